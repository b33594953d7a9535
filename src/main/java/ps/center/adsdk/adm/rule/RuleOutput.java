package ps.center.adsdk.adm.rule;

import android.app.Activity;

import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.adm.BaseAdManager;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdShowRulesConfig;

/**
 * Gives the rule of a scene from the show rules, and the ads the rules play from the networks'
 * caches.
 */
public class RuleOutput {

    /**
     * The scene's rule; null when the show rules have no such scene.
     */
    public static BaseRule getScenesRule(Activity activity, Scenes scenes) {
        AdShowRulesConfig rules = BusinessConstant.getAdShowRulesConfig();
        if (rules == null || rules.scenes == null) return null;
        for (AdShowRulesConfig.ScenesBean scene : rules.scenes) {
            // The first scene with a matching id wins. Each call makes a new BaseRule, starting at
            // step 0.
            if (scenes.getId().equals(scene.scene)) return new BaseRule(activity, scene);
        }
        return null;
    }

    /**
     * Takes the best-paid cached ad of a kind ("chaping", "xxl") from the started networks, or
     * from the one network media names, and starts loading its replacement; null when none is
     * cached.
     */
    public static AdInfo takeAd(String adType, String media) {
        AdInfo best = null;
        BaseAdLoad from = null;
        for (AdnType adnType : AdnType.values()) {
            BaseAdManager manager = ADInitializeManager.get().getAdManager(adnType);
            // Networks without a manager are passed over. A null or empty media allows every
            // network.
            if (manager == null || (media != null && !media.isEmpty() && !media.equals(adnType.platform))) continue;
            for (AdInfo ad : manager.getBaseAdLoad().getCache(adType)) {
                // Strict greater-than: on equal ecpm the first ad found keeps its place, in
                // AdnType order and then cache order.
                if (best == null || ad.ecpm > best.ecpm) {
                    best = ad;
                    from = manager.getBaseAdLoad();
                }
            }
        }
        if (from != null) {
            // Only the winning network's cache loses the ad and is refilled.
            from.getCache(adType).remove(best);
            from.refill();
        }
        return best;
    }
}
