package ps.center.adsdk.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvazo.litead.views.nativead.NativeAdView;
import com.peltenor.project.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import ps.center.adsdk.AdTestBase;
import ps.center.adsdk.adm.rule.BaseRule;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.adsdk.view.dialog.ExitAppAdDialog;
import ps.center.application.R;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;

/**
 * The show rules: the mine page's feed ad, a scene's rule playing the best cached insert, the
 * switches, a running rule, the exempt scenes and VIP, and the back key's exit scene.
 */
@RunWith(RobolectricTestRunner.class)
public class RuleManagerTest extends AdTestBase {

    private final AtomicInteger done = new AtomicInteger();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String adName(Dialog dialog) {
        return ((TextView) standIn(dialog).getChildAt(0)).getText().toString();
    }

    @Test
    public void minePageShowsTheBestFeedAd() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        startAds(main);
        // tvTab4 opens the mine page, whose layout must then hold a LiteAd native view.
        main.binding.tvTab4.performClick();
        idle();
        FrameLayout adLayout = main.mineFragment.binding.adLayout;
        assertTrue(adLayout.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
    }

    @Test
    public void sceneRulePlaysTheBestCachedInsertThenSucceeds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        startAds(activity);
        RuleManager.get().executeRule(activity, Scenes.Scenes_21, done::incrementAndGet);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("穿山甲插屏 957310001", adName(dialog));
        // The callback waits for the dialog to close.
        assertEquals(0, done.get());
        dialog.dismiss();
        idle();
        assertEquals(1, done.get());
        assertTrue(RuleManager.get().currentRule.isFinish());
        // After the show, CSJ's insert cache holds one ad.
        assertEquals(1, ADInitializeManager.get().getCsjAdManager().getBaseAdLoad().insertAdCache.size());
    }

    @Test
    public void switchesRunningRuleExemptScenesAndVip() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        startAds(activity);
        // Module off: the callback runs at once and no rule is kept.
        BusinessConstant.getConfig().standard_conf.ad_switch.func.ad_module_sw = "0";
        RuleManager.get().executeRule(activity, Scenes.Scenes_21, done::incrementAndGet);
        assertEquals(1, done.get());
        assertNull(RuleManager.get().currentRule);

        BusinessConstant.getConfig().standard_conf.ad_switch.func.ad_module_sw = "1";
        // While Scenes_15's rule runs, Scenes_21 is answered at once and does not replace it.
        // Another Scenes_15 replaces it without calling back.
        RuleManager.get().executeRule(activity, Scenes.Scenes_15, done::incrementAndGet);
        BaseRule running = RuleManager.get().currentRule;
        RuleManager.get().executeRule(activity, Scenes.Scenes_21, done::incrementAndGet);
        assertEquals(2, done.get());
        assertSame(running, RuleManager.get().currentRule);
        RuleManager.get().executeRule(activity, Scenes.Scenes_15, done::incrementAndGet);
        assertNotSame(running, RuleManager.get().currentRule);
        assertEquals(2, done.get());

        User vip = new User();
        vip.isVip = true;
        CenterConstant.setUser(vip);
        FrameLayout layout = new FrameLayout(activity);
        layout.addView(new View(activity));
        // For a VIP on Scenes_16 the layout is emptied and hidden, and the callback runs.
        RuleManager.get().executeRule(activity, layout, Scenes.Scenes_16, done::incrementAndGet);
        assertEquals(3, done.get());
        assertEquals(0, layout.getChildCount());
        assertEquals(View.GONE, layout.getVisibility());

        // An empty rules config still calls back.
        BusinessConstant.setAdShowRulesConfig(new AdShowRulesConfig());
        RuleManager.get().executeRule(activity, layout, Scenes.Scenes_16, done::incrementAndGet);
        assertEquals(4, done.get());

        // A scene skipped for VIPs does not hold up the next one, which VIPs see.
        BusinessConstant.setAdShowRulesConfig(served("config/ad_rules/gamesight_new_vip.json", AdShowRulesConfig.class));
        RuleManager.get().executeRule(activity, Scenes.Scenes_15, done::incrementAndGet);
        RuleManager.get().executeRule(activity, Scenes.Scenes_21, done::incrementAndGet);
        assertEquals(5, done.get());
    }

    @Test
    public void backKeyRunsTheExitSceneThenTheDialogOrTheDoublePress() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        startAds(activity);
        // The back key is handled: an insert shows first, and after it closes the exit dialog with
        // a native ad appears. Submitting the exit dialog finishes the activity.
        assertTrue(RuleManager.get().onKeyDown(activity, KeyEvent.KEYCODE_BACK, 2000));
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        ExitAppAdDialog exit = (ExitAppAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(((FrameLayout) exit.findViewById(R.id.exitAdLayout)).getChildAt(0) instanceof NativeAdView);
        exit.findViewById(R.id.exitSubmitBtn).performClick();
        assertTrue(activity.isFinishing());

        // Retain off: there is no exit dialog. The first back shows the insert, and the second
        // back sends the user home.
        BusinessConstant.getConfig().standard_conf.uninstall_retain.comm.is_active = "0";
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        RuleManager.get().onKeyDown(second, KeyEvent.KEYCODE_BACK, 2000);
        idle();
        Dialog insert = ShadowDialog.getLatestDialog();
        assertFalse(insert instanceof ExitAppAdDialog);
        insert.dismiss();
        idle();
        assertNull(shadowOf(second).getNextStartedActivity());
        RuleManager.get().onKeyDown(second, KeyEvent.KEYCODE_BACK, 2000);
        assertTrue(shadowOf(second).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // Other keys are not handled.
        assertFalse(RuleManager.get().onKeyDown(second, KeyEvent.KEYCODE_VOLUME_UP, 2000));
    }
}
