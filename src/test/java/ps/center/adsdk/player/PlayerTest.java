/*
 * Checks InsertPlayer and FeedPlayer on ads taken from the caches that startAds fills, and the
 * mine page's rule in the running app. play attaches a recording listener, shows the player in the
 * given layout, and drains the main looper so the events are in the list when it returns. Insert
 * ads of four networks open a dialog whose ad view the test clicks, while LiteAd's insert closes
 * on its own countdown. Feed ads go into separate containers, and a click in one container's ad
 * must reach only that ad's listener.
 */
package ps.center.adsdk.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elvazo.litead.views.insert.InsertAdView;
import com.google.gson.JsonParser;
import com.peltenor.project.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import ps.center.adsdk.AdTestBase;
import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.load.BaseAdLoad;

/**
 * The players: an insert ad of each network shown over the activity, LiteAd's in its dialog, a
 * feed ad of each network in its container; events reach the player of their ad by eventId. The
 * mine page's rule plays LiteAd's insert, which closes by itself, and goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AdTestBase {

    /**
     * Returns the load of one network's manager, whose caches the tests take ads from.
     */
    private static BaseAdLoad load(AdnType adnType) {
        return ADInitializeManager.get().getAdManager(adnType).getBaseAdLoad();
    }

    /**
     * Shows the player in the layout, which is null for insert players. idle() runs the posted
     * work before the recorded events are returned.
     */
    private static List<String> play(BasePlayer player, FrameLayout layout) {
        List<String> events = new ArrayList<>();
        player.setPlayerEventListener(recorder(events));
        player.show(layout);
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void insertPlayerPlaysEachNetworkAndReportsCloseOnce() throws Exception {
        AdConstant.setCacheNumber(2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        startAds(activity);
        for (AdnType adnType : List.of(AdnType.BAIDU, AdnType.CSJ, AdnType.KWAI, AdnType.TENCENT)) {
            List<String> events = play(new InsertPlayer(activity, load(adnType).insertAdCache.get(0)), null);
            // The latest dialog holds the ad view. Child 0 is clicked as the ad and child 1 as its
            // close.
            ViewGroup ad = standIn(ShadowDialog.getLatestDialog());
            ad.getChildAt(0).performClick();
            ad.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each of the four networks reports show, one click and a single close with true. The
            // network name labels any failure.
            assertEquals(adnType.name(), List.of("show", "click", "close true"), events);
        }

        // LiteAd's insert reports its show and closes when its countdown ends.
        List<String> events = play(new InsertPlayer(activity, load(AdnType.LITE).insertAdCache.remove(0)), null);
        // LiteAd's insert shows in an InsertAdDialog with an InsertAdView inside. The wait ends
        // when the dialog closes itself, with no click.
        InsertAdDialog dialog = (InsertAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.binding.insertView.getChildAt(0) instanceof InsertAdView);
        await(() -> !dialog.isShowing());
        assertEquals(List.of("show", "close true"), events);

        // A KS insert type paired with a CSJ ad object is not shown, and the player reports only
        // close false.
        AdInfo wrong = new AdInfo(AdType.KS_INSERT_AD, 0);
        wrong.ad = load(AdnType.CSJ).insertAdCache.get(0).ad;
        assertEquals(List.of("close false"), play(new InsertPlayer(activity, wrong), null));
        // A finishing activity ends the same way, and so does a null AdInfo, both without a show.
        activity.finish();
        assertEquals(List.of("close false"), play(new InsertPlayer(activity, load(AdnType.CSJ).insertAdCache.get(0)), null));
        assertEquals(List.of("close false"), play(new InsertPlayer(activity, null), null));
    }

    @Test
    public void minePageRulePlaysLiteInsertThatClosesItselfThenGoesOn() throws Exception {
        // The served rules template gets an extra entry, a chaping LiteAd ad with ad_num 1,
        // inserted before its first xxl entry.
        String rules = new String(Files.readAllBytes(Paths.get("stubs/data/config/ad_rules/gamesight_new.json")), "UTF-8");
        server.served.put("/config/ad_rules", JsonParser.parseString(rules.replace("[{\"ad_type\": \"xxl\"",
                "[{\"ad_type\": \"chaping\", \"ad_num\": \"1\", \"media\": \"litead\"}, {\"ad_type\": \"xxl\"")));
        MainActivity main = startApp().get();
        // Waits until a LiteAd insert and a CSJ feed ad are cached, so the rule has both to play.
        await(() -> !load(AdnType.LITE).insertAdCache.isEmpty() && !load(AdnType.CSJ).feedAdCache.isEmpty());
        // Opening the fourth tab runs the mine page's rule: the insert dialog shows while adLayout
        // is still empty.
        main.binding.tvTab4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InsertAdDialog dialog = (InsertAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, main.mineFragment.binding.adLayout.getChildCount());
        // Once the dialog closes by itself, the rule goes on and puts one view into adLayout.
        await(() -> !dialog.isShowing());
        assertEquals(1, main.mineFragment.binding.adLayout.getChildCount());
    }

    @Test
    public void feedPlayerFillsItsContainerAndEventsGoByEventId() throws Exception {
        // Two feed ads per cache, so AdnType.TENCENT still has one left for the second container.
        AdConstant.setCacheNumber(2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        startAds(activity);
        FrameLayout first = null;
        List<String> firstEvents = null;
        // Each network's feed ad goes into its own container, adds one view, and reports show
        // only.
        for (AdnType adnType : AdnType.values()) {
            FrameLayout container = new FrameLayout(activity);
            root.addView(container);
            List<String> events = play(new FeedPlayer(activity, load(adnType).feedAdCache.remove(0)), container);
            assertEquals(1, container.getChildCount());
            assertEquals(adnType.name(), List.of("show"), events);
            // The AdnType.TENCENT container and its events are kept to check routing below.
            if (adnType == AdnType.TENCENT) {
                first = container;
                firstEvents = events;
            }
        }

        // A second ad from the same network goes into another container, so events must be matched
        // to players by eventId and not by network.
        FrameLayout second = new FrameLayout(activity);
        root.addView(second);
        List<String> secondEvents = play(new FeedPlayer(activity, load(AdnType.TENCENT).feedAdCache.remove(0)), second);
        ViewGroup secondAd = (ViewGroup) ((ViewGroup) second.getChildAt(0)).getChildAt(0);
        // A click in the second ad adds click only to its own list. Clicking child 1 of the first
        // ad adds nothing to the first list, but empties the first container and hides it.
        secondAd.getChildAt(0).performClick();
        ViewGroup firstAd = (ViewGroup) ((ViewGroup) first.getChildAt(0)).getChildAt(0);
        firstAd.getChildAt(1).performClick();
        assertEquals(List.of("show"), firstEvents);
        assertEquals(List.of("show", "click"), secondEvents);
        assertEquals(View.GONE, first.getVisibility());
        assertEquals(0, first.getChildCount());
        assertEquals(View.VISIBLE, second.getVisibility());
    }
}
