/*
 * Holds four configs (the app config, the ad config, the ad show rules and the ad bidding), each
 * as a static cache backed by its own Save key. A getter parses the stored JSON on first use and
 * returns the cached object after that. A setter replaces the cache and rewrites the stored JSON,
 * keeping the two in step. BusHttp calls the setters as each config arrives.
 */
package ps.center.business;

import com.google.gson.Gson;

import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.business.bean.config.AppConfig;
import ps.center.utils.Save;

/**
 * The configs the app runs on, kept in Save as JSON so that they outlive the process.
 */
public class BusinessConstant {

    private static AppConfig config;
    private static AdConfig adConfig;
    private static AdShowRulesConfig adShowRulesConfig;
    private static AdBidding adBidding;

    public static AppConfig getConfig() {
        // The cache is filled only when parsing gives an object; a null result is not kept, so the
        // next call reads Save again.
        if (config == null) config = new Gson().fromJson(Save.instance.getString("app_config", ""), AppConfig.class);
        return config;
    }

    public static void setConfig(AppConfig appConfig) {
        // The cache is set before saving, so code in this process sees the new value at once.
        config = appConfig;
        Save.instance.put("app_config", new Gson().toJson(appConfig));
    }

    public static AdConfig getAdConfig() {
        if (adConfig == null) adConfig = new Gson().fromJson(Save.instance.getString("ad_config", ""), AdConfig.class);
        return adConfig;
    }

    public static void setAdConfig(AdConfig config) {
        adConfig = config;
        Save.instance.put("ad_config", new Gson().toJson(config));
    }

    public static AdShowRulesConfig getAdShowRulesConfig() {
        if (adShowRulesConfig == null) adShowRulesConfig = new Gson().fromJson(Save.instance.getString("ad_show_rules", ""), AdShowRulesConfig.class);
        return adShowRulesConfig;
    }

    public static void setAdShowRulesConfig(AdShowRulesConfig config) {
        adShowRulesConfig = config;
        Save.instance.put("ad_show_rules", new Gson().toJson(config));
    }

    public static AdBidding getAdBidding() {
        if (adBidding == null) adBidding = new Gson().fromJson(Save.instance.getString("ad_bidding", ""), AdBidding.class);
        return adBidding;
    }

    public static void setAdBidding(AdBidding bidding) {
        adBidding = bidding;
        Save.instance.put("ad_bidding", new Gson().toJson(bidding));
    }
}
