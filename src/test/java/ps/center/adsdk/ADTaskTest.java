/*
 * Checks the hot-start splash ad in two ways. One moves MainActivity through its lifecycle so the
 * app leaves and re-enters the foreground. The other calls ADTask.loadKaiPingAd directly with a
 * callback that appends "show" and "over" to events. Because events is shared by every task in a
 * test, each assertion reads the whole order of calls so far. Switches are flipped on the
 * AppConfig object already in use, and later tasks see the change.
 */
package ps.center.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.peltenor.project.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AppConfig;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;

/**
 * The hot start: back in the foreground, after every activity stopped, the home screen opens the
 * splash ad once, which ends over; the switches (and VIP's own switch) decide whether it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ADTaskTest extends AdTestBase {

    /**
     * This list is never cleared between tasks, so indexes keep counting across the test, and the
     * last check reads index 4.
     */
    private final List<String> events = new ArrayList<>();
    private final ADTask.CallBack callBack = new ADTask.CallBack() {
        @Override
        public void show() {
            events.add("show");
        }

        @Override
        public void over() {
            events.add("over");
        }
    };

    /**
     * Every activity stops, then the home screen starts again: the next activity it opens.
     */
    private static Intent leaveAndComeBack(ActivityController<MainActivity> main) {
        // Pausing and stopping the only activity sends the app to the background. idleFor then
        // runs the work posted during that second before the restart.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the next started intent and removes it from the queue, or null if nothing was
        // started.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void backInForegroundShowsTheSplashAdOnceUntilItIsOver() throws Exception {
        // The first, cold start opens no splash ad activity.
        ActivityController<MainActivity> first = startApp();
        assertNull(shadowOf(first.get()).getNextStartedActivity());
        // Back is pressed twice, each as a down then an up event, and after that the activity is
        // finishing.
        for (int press = 0; press < 2; press++) {
            first.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            first.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        assertTrue(first.get().isFinishing());
        // The first home screen is fully destroyed before a new one is started.
        first.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ActivityController<MainActivity> main = startApp();
        Intent next = leaveAndComeBack(main);
        // Coming back to the foreground opens AdActivity exactly once, since the queue is empty
        // afterwards.
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        // The ad activity is built from the very intent that MainActivity started.
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class, next).setup();
        ViewGroup content = ad.get().findViewById(android.R.id.content);
        // Its content holds a single view, the splash ad.
        assertEquals(1, content.getChildCount());
        // After five seconds on the main looper, the ad ends and the activity finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();

        AppConfig config = BusinessConstant.getConfig();
        // Turning kaiping off on the live config means the next return to the foreground opens
        // nothing.
        config.standard_conf.ad_switch.func.kaiping = "0";
        assertNull(leaveAndComeBack(main));
    }

    @Test
    public void switchesDecideAndOverIsReportedOnce() throws Exception {
        // A plain Activity is all ADTask needs, and the test reads from its shadow what it starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig config = servedConfig();
        config.standard_conf.ad_switch.func.kaiping = "0";
        useConfig(config);
        // With kaiping set to "0", the task reports over at once and starts no activity.
        new ADTask(activity, callBack).loadKaiPingAd(LaunchType.HOT);
        assertEquals(List.of("over"), events);
        assertNull(shadowOf(activity).getNextStartedActivity());

        User vip = new User();
        vip.isVip = true;
        CenterConstant.setUser(vip);
        config.standard_conf.ad_switch.func.kaiping = "1";
        new ADTask(activity, callBack).loadKaiPingAd(LaunchType.HOT);
        // A VIP user with kaiping on still gets only over, until pay_kaiping_sw is turned on
        // below.
        assertEquals(List.of("over", "over"), events);

        // With pay_kaiping_sw set to "1", the ad also shows for the VIP user, and an AdActivity
        // intent is started.
        config.standard_conf.ad_switch.func.pay_kaiping_sw = "1";
        new ADTask(activity, callBack).loadKaiPingAd(LaunchType.HOT);
        Intent next = shadowOf(activity).getNextStartedActivity();
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, next).setup().get();
        // The splash view is the first child of the content's first child, and the click below
        // hits its child at index 1.
        ViewGroup splash = (ViewGroup) ((ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        splash.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After the click and five more seconds, this task has added show and then exactly one
        // over.
        assertEquals(List.of("over", "over", "show", "over"), events);
        assertTrue(ad.isFinishing());

        // With is_active set to "0", the fifth event is again an immediate over.
        config.standard_conf.ad_switch.comm.is_active = "0";
        new ADTask(activity, callBack).loadKaiPingAd(LaunchType.HOT);
        assertEquals("over", events.get(4));
    }
}
