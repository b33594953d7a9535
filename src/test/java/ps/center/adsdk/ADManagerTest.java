/*
 * Drives the launcher SplashActivity against the test server and checks which activity it leads to
 * and which config paths it requests. Each run notes server.received.size() first, so pathsSince
 * sees only the requests of that run. The served ad or app config is read from the stubs, edited,
 * and put back into server.served to steer the flow. The AdConstant timers and cache numbers it
 * sets are then read back as static fields. loadAdConfig runs only the ad config request step
 * through ObserverRequestAdConfig and waits for its callback.
 */
package ps.center.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.peltenor.project.ui.activity.MainActivity;
import com.peltenor.project.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdnType;
import ps.center.application.welcome.imp.ObserverRequestAdConfig;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AppConfig;

/**
 * The start-up ad flow from the launcher: switched off, splash only (ad_module_sw "0"), or the
 * ad configs and the networks' start; and the timers and cache numbers the ad config sets.
 */
@RunWith(RobolectricTestRunner.class)
public class ADManagerTest extends AdTestBase {

    /**
     * Returns the paths of the requests the server received from index from onward, in arrival
     * order. Callers take from as the list size just before acting.
     */
    private static List<String> pathsSince(int from) {
        return server.received.subList(from, server.received.size()).stream().map(r -> r.path).collect(Collectors.toList());
    }

    /**
     * Builds and sets up the splash screen, then waits until it has started another activity. It
     * returns that intent, taking it off the shadow's queue, whereas peek leaves it there.
     */
    private static Intent runLauncher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void adConfigsLoadNetworksStartThenHomeOpens() throws Exception {
        // Noted before the launch, so the path check ignores requests made by earlier tests.
        int from = server.received.size();
        assertEquals(MainActivity.class.getName(), runLauncher().getComponent().getClassName());
        assertTrue(pathsSince(from).containsAll(List.of("/config/ad", "/config/ad_rules", "/config/bidding")));
        // The two request bodies name the rules template and the bidding set that the served ad
        // config points to.
        assertEquals("gamesight_new", server.last("/config/ad_rules").body.get("masterplate").getAsString());
        assertEquals("gamesight_bidding", server.last("/config/bidding").body.get("bidding").getAsString());
        // These five values come from the unedited served ad config. The fallback test below shows
        // other values once its fields change.
        assertEquals(5, AdConstant.otherSplashTime);
        assertEquals(3, AdConstant.csjSplashTime);
        assertEquals(10, AdConstant.insertTime);
        assertEquals(20, AdConstant.rewardVideoTime);
        assertEquals(2, AdConstant.insertCacheNumber);
        // In the default mode, every network type gets a manager.
        for (AdnType adnType : AdnType.values()) assertNotNull(ADInitializeManager.get().getAdManager(adnType));

        // Waterfall mode starts CSJ only.
        ADInitializeManager.instance = null;
        // Because the manager was reset just above, adManagers below holds only what this second
        // launch started.
        AdConfig adConfig = served("config/ad.json", AdConfig.class);
        adConfig.ad_conf.opscreen_ad.func.ad_module_state = "3";
        server.served.put("/config/ad", new Gson().toJsonTree(adConfig));
        runLauncher();
        assertNotNull(ADInitializeManager.get().getCsjAdManager());
        assertEquals(1, ADInitializeManager.get().adManagers.size());
    }

    @Test
    public void failedAdConfigOrRulesStillOpenHome() throws Exception {
        // A bare JSON string cannot be read as the ad config, yet the launcher still reaches the
        // home screen.
        server.served.put("/config/ad", new JsonPrimitive("unreadable"));
        assertEquals(MainActivity.class.getName(), runLauncher().getComponent().getClassName());

        AdConfig adConfig = served("config/ad.json", AdConfig.class);
        // No rules are served for this template name. The rules request still goes out with that
        // name, and the launch still ends at the home screen.
        adConfig.ad_conf.opscreen_ad.func.ad_rule_masterplate = "missing";
        server.served.put("/config/ad", new Gson().toJsonTree(adConfig));
        assertEquals(MainActivity.class.getName(), runLauncher().getComponent().getClassName());
        assertEquals("missing", server.last("/config/ad_rules").body.get("masterplate").getAsString());
    }

    @Test
    public void switchedOffEndsAtOnceAndModuleOffShowsTheSplash() throws Exception {
        AppConfig config = servedConfig();
        // With is_active set to "0", the launcher goes home without requesting /config/ad.
        config.standard_conf.ad_switch.comm.is_active = "0";
        server.served.put("/config/app", new Gson().toJsonTree(config));
        // from is shared by both halves of this test, so the final path check also covers the
        // second launch.
        int from = server.received.size();
        assertEquals(MainActivity.class.getName(), runLauncher().getComponent().getClassName());
        assertFalse(pathsSince(from).contains("/config/ad"));

        config.standard_conf.ad_switch.comm.is_active = "1";
        // Ads are on but ad_module_sw is "0". The splash then puts its own view into the content
        // and starts nothing yet.
        config.standard_conf.ad_switch.func.ad_module_sw = "0";
        server.served.put("/config/app", new Gson().toJsonTree(config));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        await(() -> content.getChildCount() > 0);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Moving the main looper clock on by five seconds lets the splash end. Home is started and
        // the splash view is removed from the content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, content.getChildCount());
        // Counting from the same mark, neither launch asked for the ad config.
        assertFalse(pathsSince(from).contains("/config/ad"));
    }

    @Test
    public void timersAndCacheNumbersFallBackAsWritten() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig adConfig = served("config/ad.json", AdConfig.class);
        AdConfig.AdConfBean.OpscreenAdBean.FuncBean func = adConfig.ad_conf.opscreen_ad.func;
        // With auto_change_chaping_time set to "ten", the four timers read 4, 3, 15, 15 instead of
        // the 5, 3, 10, 20 of the unedited config. With ad_auto_cache_num set to "7", the feed
        // cache number is 2.
        func.auto_change_chaping_time = "ten";
        func.ad_auto_cache_num = "7";
        loadAdConfig(activity, adConfig);
        assertEquals(List.of(4, 3, 15, 15), List.of(AdConstant.otherSplashTime, AdConstant.csjSplashTime, AdConstant.insertTime, AdConstant.rewardVideoTime));
        assertEquals(2, AdConstant.feedCacheNumber);

        // A numeric insert time is taken as given, here 12. With ad_auto_cache_num null, the feed
        // cache number becomes 1.
        func.auto_change_chaping_time = "12";
        func.ad_auto_cache_num = null;
        loadAdConfig(activity, adConfig);
        assertEquals(12, AdConstant.insertTime);
        assertEquals(1, AdConstant.feedCacheNumber);

        // Setting ad_auto_cache_num to "3" shows up as a splash cache number of 3.
        func.ad_auto_cache_num = "3";
        loadAdConfig(activity, adConfig);
        assertEquals(3, AdConstant.splashCacheNumber);
    }

    /**
     * Serves the edited ad config and runs the config request step alone for the channel key,
     * blocking until its completion callback has run. The AtomicBoolean lets the wait read a flag
     * that the callback may set from another thread.
     */
    private static void loadAdConfig(Activity activity, AdConfig adConfig) {
        server.served.put("/config/ad", new Gson().toJsonTree(adConfig));
        AtomicBoolean ready = new AtomicBoolean();
        new ObserverRequestAdConfig().getConfig(activity, "wx_gamesight", () -> ready.set(true));
        await(ready::get);
    }
}
