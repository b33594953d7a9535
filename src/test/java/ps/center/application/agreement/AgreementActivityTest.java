/*
 * Drives the agreement page the way a user reaches it, from the mine tab through more settings. It
 * checks that the page's title comes from the extras and that its WebView gets HTML fetched for
 * the id. It then passes a link to the WebView client and checks that the load is taken over by
 * the jump dialog, whose copy button fills the clipboard and closes it. Last, it builds the page
 * twice more with bad extras and checks the toasts.
 */
package ps.center.application.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ps.center.application.AccountTestBase;
import ps.center.application.dialog.BusinessJumpUrlTipsDialog;
import ps.center.application.mine.MineFragment;
import ps.center.application.setting.MoreSettingActivity;

/**
 * The agreement page from the more-settings screen: the HTML the config API serves for its id, a
 * tapped link held in the jump dialog, and the toasts for a missing extra or an unknown id.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest extends AccountTestBase {

    @Test
    public void showsAgreementByIdAndHoldsLinksInTheJumpDialog() throws Exception {
        MineFragment mine = openMine(servedConfig());
        // Row 1 of the mine settings list starts MoreSettingActivity; the test builds that
        // activity itself from the intent the home screen started.
        tapRow(mine.binding.settings, 1);
        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.binding.item2.performClick();
        // item2 is the entry that leads to the agreement; its intent carries the title and id
        // extras used below.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals("用户协议", page.binding.title.getText().toString());
        // The HTML arrives after a request to the test server, so the test waits until
        // loadDataWithBaseURL has been called at all before reading its data.
        await(() -> shadowOf(page.binding.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page.binding.webView).getLastLoadDataWithBaseURL().data.contains("GameSight 用户协议"));

        String link = server.address() + "/page/vip_rules.html";
        // A true return means the client took over the load instead of letting the WebView open
        // the link.
        assertTrue(shadowOf(page.binding.webView).getWebViewClient().shouldOverrideUrlLoading(page.binding.webView, link));
        BusinessJumpUrlTipsDialog tips = (BusinessJumpUrlTipsDialog) ShadowDialog.getLatestDialog();
        assertEquals(link, tips.binding.url.getText().toString());
        // Copy puts the link on the clipboard and also closes the dialog, as the assertion on
        // isShowing shows.
        tips.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(tips.isShowing());

        // With no id extra the toast is shown during setup, so it can be read at once without
        // waiting.
        Robolectric.buildActivity(AgreementActivity.class, new Intent().putExtra("title", "用户协议")).setup();
        assertEquals("not id.", ShadowToast.getTextOfLatestToast());
        // The copied intent keeps the title and replaces the id with one the server has no
        // agreement for; that toast only comes after the server answers, hence the await.
        Robolectric.buildActivity(AgreementActivity.class, new Intent(intent).putExtra("id", "../app")).setup();
        await(() -> "协议不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
