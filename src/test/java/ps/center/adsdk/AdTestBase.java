/*
 * Shared setup for the ad tests. Before each test it clears the static singletons and listener
 * lists the ad code keeps, empties the server's served overrides, and sets the cache number to 1.
 * It also installs the served app config and a freshly made User. The helpers read stub JSON with
 * the server's address filled in, start all networks and wait for the LiteAd caches, record player
 * events as strings, and reach the ad view inside a dialog.
 */
package ps.center.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.peltenor.project.AppTestBase;

import org.junit.Before;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.adm.RuleManager;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.adsdk.view.ADEventManager;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;

/**
 * Base of the ad tests: the ad singletons start afresh, with the served app config and a guest.
 */
public abstract class AdTestBase extends AppTestBase {

    @Before
    public void resetAds() throws Exception {
        // Static fields outlive a single test in the same JVM. Clearing them here keeps managers,
        // rules, callbacks and listeners from one test out of the next.
        ADInitializeManager.instance = null;
        RuleManager.instance = null;
        AdDataSource.callBack = null;
        ADEventManager.listeners.clear();
        // Tests put their own answers into served, and clearing it means no answer set by an
        // earlier test is left behind.
        server.served.clear();
        // Sets the baseline of one cached ad per type. Tests that need two raise it themselves.
        AdConstant.setCacheNumber(1);
        useConfig(servedConfig());
        CenterConstant.setUser(new User());
    }

    /**
     * Reads a file under stubs/data as UTF-8 and replaces every {base} with the running server's
     * address. It then parses the result with Gson into the given type.
     */
    public static <T> T served(String file, Class<T> type) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/data", file)), "UTF-8");
        return new Gson().fromJson(json.replace("{base}", server.address()), type);
    }

    /**
     * The served ad configs, and the five networks started on the activity with their caches
     * full.
     */
    public static void startAds(Activity activity) throws Exception {
        // The ad config, rules config and bidding config are all set before initializeAll runs.
        BusinessConstant.setAdConfig(served("config/ad.json", AdConfig.class));
        BusinessConstant.setAdShowRulesConfig(served("config/ad_rules/gamesight_new.json", AdShowRulesConfig.class));
        BusinessConstant.setAdBidding(served("config/bidding/gamesight_bidding.json", AdBidding.class));
        ADInitializeManager.get().initializeAll(activity, "wx_gamesight");
        BaseAdLoad lite = ADInitializeManager.get().getAdManager(AdnType.LITE).getBaseAdLoad();
        // Waits only on the LiteAd load, until its insert and feed caches reach the counts in
        // AdConstant.
        await(() -> lite.insertAdCache.size() == AdConstant.insertCacheNumber && lite.feedAdCache.size() == AdConstant.feedCacheNumber);
    }

    /**
     * A player listener that writes down what it hears.
     */
    public static PlayerEventListener recorder(List<String> events) {
        // Each callback appends one string. onClose adds its flag, for example "close true".
        return new PlayerEventListener() {
            @Override
            public void onShow() {
                events.add("show");
            }

            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onClose(boolean isFinish) {
                events.add("close " + isFinish);
            }
        };
    }

    /**
     * The view of the stand-in ad a dialog shows: child 0 its name, child 1 its close.
     */
    public static ViewGroup standIn(Dialog dialog) {
        // The dialog's content view holds the ad as its first child, and this returns that child.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }
}
