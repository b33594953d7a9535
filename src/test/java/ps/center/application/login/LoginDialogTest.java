/*
 * Walks the WeChat login from the mine tab's user area, with the WXEntryActivity intent standing
 * in for the WeChat app's reply. The first test checks that nothing starts until the agreement box
 * is ticked, and that a DataChangeManager listener sees the login events in order. It then checks
 * that the mine tab shows the nickname, and that the phone binding dialog rejects a wrong code and
 * saves the right one on the server's user record. The second test builds the dialog directly with
 * a config whose login check is on, and follows the privacy link in its tips text to
 * NativeWebActivity.
 */
package ps.center.application.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.elvazo.quyou.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ps.center.application.AccountTestBase;
import ps.center.application.mine.MineFragment;
import ps.center.business.bean.config.AppConfig;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.views.DataChanger.DataChangeCallBack;
import ps.center.views.DataChanger.DataChangeManager;
import ps.center.views.activity.webview.NativeWebActivity;

/**
 * WeChat login from the mine page's user area: the agreement tick, the WeChat stand-in's code
 * through WXEntryActivity, the login events, the phone binding offered after it; the forced
 * dialog and the agreement links.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest extends AccountTestBase {

    @Test
    public void weChatLoginSignsInAfterTheTickThenOffersBinding() throws Exception {
        MineFragment mine = openMine(servedConfig());
        // With nobody signed in, tapping the user area shows a LoginDialog, which ShadowDialog
        // keeps as the latest dialog.
        mine.binding.userInfoLayout.performClick();
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        dialog.binding.loginBtn.performClick();
        assertEquals("请先勾选同意协议和条款", ShadowToast.getTextOfLatestToast());
        // The box is not ticked yet, so the login button only toasts and no activity is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        dialog.binding.checkbox.performClick();
        dialog.binding.loginBtn.performClick();
        // The dialog starts WXEntryActivity, and the test later builds that activity itself with
        // this same intent.
        Intent weChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), weChat.getComponent().getClassName());
        List<Integer> events = new ArrayList<>();
        // The listener is registered before WXEntryActivity runs and removed once the dialog
        // closes, so events holds only the keys sent during this login.
        DataChangeCallBack listener = (key, value) -> events.add(key);
        DataChangeManager.get().registerChangCallBack(listener);
        Robolectric.buildActivity(WXEntryActivity.class, weChat).setup();
        await(() -> !dialog.isShowing());
        DataChangeManager.get().unregisterChangCallBack(listener);
        // The keys arrive in the order 2, 3, 1; a change in that order fails here.
        assertEquals(List.of(2, 3, 1), events);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        long uid = CenterConstant.getUser().uid;
        assertTrue(uid != 0);
        // The mine tab shows the nickname of the user that CenterConstant now holds.
        assertEquals(CenterConstant.getUser().nickname, mine.binding.userName.getText().toString());

        // No phone on the WeChat account: binding one is offered.
        LoginNumberDialog bind = (LoginNumberDialog) ShadowDialog.getLatestDialog();
        assertEquals("绑 定", bind.binding.title.getText().toString());
        bind.binding.checkbox.performClick();
        bind.binding.phone.setText("13900139000");
        bind.binding.sendCode.performClick();
        await(() -> server.codes.containsKey("13900139000"));
        String code = server.codes.get("13900139000");
        // The code is made wrong on purpose by picking whichever of "0000" and "1111" differs from
        // the served code. If the server sent "0000" the test types "1111"; otherwise it types
        // "0000".
        bind.binding.code.setText(code.equals("0000") ? "1111" : "0000");
        bind.binding.loginBtn.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the dialog open with its button enabled again, so the user can
        // retry.
        assertTrue(bind.isShowing() && bind.binding.loginBtn.isEnabled());
        bind.binding.code.setText(code);
        bind.binding.loginBtn.performClick();
        await(() -> !bind.isShowing());
        // server.users is keyed by uid, and the bound phone is stored under "tel".
        assertEquals("13900139000", server.users.get(uid).get("tel").getAsString());
    }

    @Test
    public void forcedDialogStaysAndLinksOpenThePages() throws Exception {
        AppConfig config = servedConfig();
        // The served config's is_check is set to "1" before the home screen opens, so the dialog
        // reads it when it is shown.
        config.standard_conf.login_mode.func.is_check = "1";
        openMine(config);
        LoginDialog dialog = new LoginDialog(main, false, true);
        dialog.show();
        dialog.onBackPressed();
        // Back does not close this dialog, so it has to be closed with dismiss below.
        assertTrue(dialog.isShowing());
        // The phone login button is not shown in this dialog.
        assertFalse(dialog.binding.numberLoginBtn.isShown());
        dialog.binding.loginBtn.performClick();
        assertEquals(WXEntryActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        dialog.dismiss();

        Spanned tips = (Spanned) dialog.binding.tipsText.getText();
        // getSpans returns the clickable spans that overlap characters 20 to 26 of the tips text;
        // the first of them is the privacy policy link, and clicking it starts a page from main.
        tips.getSpans(20, 26, ClickableSpan.class)[0].onClick(dialog.binding.tipsText);
        Intent page = shadowOf(main).getNextStartedActivity();
        NativeWebActivity web = Robolectric.buildActivity(NativeWebActivity.class, page).setup().get();
        assertEquals("隐私政策", web.binding.title.getText().toString());
        // The web page loads the privacy_policy URL of the config the test served.
        assertEquals(config.standard_conf.agreement_content.func.privacy_policy,
                shadowOf(web.binding.webView).getLastLoadedUrl());
    }
}
