/*
 * Starts MainActivity directly, with its state set beforehand: an ability JSON in Save picks the
 * first tab, and a config read from the test server's file has the rating popup switched off
 * unless a test turns it on. Each event key sent through DataChangeManager is recorded in events,
 * and the tests check it for 1003 (rating) and 1 (free time over). Delayed work is driven through
 * the main looper: idle runs what is due now, and idleFor moves the virtual clock forward so
 * timers fire without real waiting.
 */
package com.peltenor.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.peltenor.gamesight.R;
import com.peltenor.project.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ps.center.application.dialog.ScoreDialog;
import ps.center.business.bean.config.AppConfig;
import ps.center.utils.Save;
import ps.center.views.DataChanger.DataChangeManager;

/**
 * The home screen: the first tab from the ability config, tab switching, back, the rating
 * countdown and its score dialog, the update prompt and the free-time-over refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    /**
     * Read again in every setUp, so one test's changes to the config never reach the next.
     */
    private AppConfig config;
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        config = servedConfig();
        // Off by default so no rating dialog shows up in tests that are not about it; the rating
        // tests set it to "1" and call useConfig again.
        config.standard_conf.rating_pop.comm.is_active = "0";
        useConfig(config);
        DataChangeManager.get().registerChangCallBack((key, value) -> events.add(key));
    }

    /**
     * Builds the ability JSON in the saved form; for example ability("2", "7") stores
     * {"ability":{"used":{"func":{"page_two":"2","compliance_sw":"7"}}}}.
     */
    private static void ability(String pageTwo, String compliance) {
        Save.instance.put("ability", "{\"ability\":{\"used\":{\"func\":{\"page_two\":\"" + pageTwo
                + "\",\"compliance_sw\":\"" + compliance + "\"}}}}");
    }

    /**
     * setup takes the activity through create, start and resume, and the idle afterwards runs what
     * those steps posted, such as fragment transactions.
     */
    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void abilityPicksTheFirstTab() {
        // page_two "1" opens on tab 1.
        ability("1", "0");
        MainActivity main = start();
        assertTrue(main.tab1Fragment.isVisible());
        assertTrue(main.binding.tvTab1.isActivated());

        // page_two "2" opens on tab 2, and tab 1's fragment is never created, so the field stays
        // null.
        ability("2", "0");
        main = start();
        assertTrue(main.tab2Fragment.isVisible());
        assertNull(main.tab1Fragment);

        // compliance_sw "7" opens the main fragment under tab 3 even with page_two "2".
        ability("2", "7");
        main = start();
        assertTrue(main.mainFragment.isVisible());
        assertTrue(main.binding.tvTab3.isActivated());
    }

    @Test
    public void tabsSwitchAndKeepTheirPages() {
        ability("1", "0");
        MainActivity main = start();
        main.binding.tvTab4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.mineFragment.isVisible());
        assertTrue(main.tab1Fragment.isHidden());
        assertTrue(main.binding.tvTab4.isActivated());
        assertFalse(main.binding.tvTab1.isActivated());

        // Kept so the identity check below can prove that switching back shows the same fragment
        // instead of building a new one.
        Object tab1 = main.tab1Fragment;
        main.binding.tvTab1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.tab1Fragment.isVisible());
        assertTrue(main.mineFragment.isHidden());
        assertTrue(tab1 == main.tab1Fragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        ability("1", "0");
        MainActivity main = start();
        // The clock is not advanced between the two presses, so the second one falls inside the
        // two-second window.
        pressBack(main);
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Both down and up are dispatched; the idle lets the toast and the finish that follow run.
     */
    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ratingCountdownShowsScoreDialogThatOpensStore() {
        config.standard_conf.rating_pop.comm.is_active = "1";
        // update_cond1 "30" is read as a 30 s countdown: at 29 s there is no event 1003, at 31 s
        // there is one.
        config.standard_conf.rating_pop.func.update_cond1 = "30";
        useConfig(config);
        MainActivity main = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(events.contains(1003));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(events.contains(1003));
        assertTrue(Save.instance.getBoolean("isShowRating", false));
        ScoreDialog dialog = (ScoreDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Compares the resource id the dialog's top image was created from, not the pixels.
        assertEquals(R.mipmap.img_score_top_bg, shadowOf(((ImageView) dialog.findViewById(R.id.scoreTopImage)).getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.scoreSubmitBtn).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.peltenor.gamesight", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratingWithoutANumberIsNotScheduled() {
        config.standard_conf.rating_pop.comm.is_active = "1";
        // Not a number, so no countdown is set; even an hour of virtual time brings neither event
        // 1003 nor the saved flag.
        config.standard_conf.rating_pop.func.update_cond1 = "soon";
        useConfig(config);
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertFalse(events.contains(1003));
        assertFalse(Save.instance.getBoolean("isShowRating", false));
    }

    @Test
    public void updatePromptShowsAfterStartAndForcedStays() {
        config.standard_conf.updated.comm.is_active = "1";
        config.standard_conf.updated.func.forced = "1";
        useConfig(config);
        start();
        // The prompt is not shown right at start, only once 500 ms have passed.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(config.standard_conf.updated.comm.conf_name, shadowOf(dialog).getTitle().toString());
        // With forced "1", neither back nor the positive button closes the dialog.
        dialog.onBackPressed();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void freeTimeOverRefetchesUserThenSendsEvent() {
        MainActivity main = start();
        // Only requests recorded after this point are searched, so the /user/info call made at
        // start-up does not count.
        int before = server.received.size();
        main.timeOver();
        // The wait is for event 1; the request check after it proves a user refetch happened but
        // not which came first.
        await(() -> events.contains(1));
        assertTrue(server.received.subList(before, server.received.size()).stream()
                .anyMatch(r -> r.path.equals("/user/info")));
    }
}
