package ps.center.adsdk.load;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;

/**
 * One network's loads and the caches they fill.
 */
public abstract class BaseAdLoad {

    /**
     * The caches are shared by every load of this network, and getCache maps config names to them.
     */
    public final List<AdInfo> splashAdCache = new ArrayList<>();
    public final List<AdInfo> insertAdCache = new ArrayList<>();
    public final List<AdInfo> feedAdCache = new ArrayList<>();
    /**
     * Every BaseLoad adds itself here in its constructor, and refill walks this list.
     */
    public final List<BaseLoad<?>> loads = new ArrayList<>();

    /** Starts the loads of the ad types that bidding enables. */
    public abstract void load(Context context);

    /**
     * The ad type's entry for its network in the bidding config: its ad code, and isBidding when
     * the network is approved (state "1") and bidding (strategy "ad_bidden"); null without one.
     */
    public AD getBiddingStatus(AdType type) {
        AdBidding bidding = BusinessConstant.getAdBidding();
        if (bidding == null || bidding.ad_state_cfg == null) return null;
        for (AdBidding.AdStateCfgBean cfg : bidding.ad_state_cfg) {
            // Matches on the type's config name; an entry without a state_list is skipped.
            if (!type.adType.equals(cfg.ad_type) || cfg.state_list == null) continue;
            for (AdBidding.AdStateCfgBean.StateListBean state : cfg.state_list) {
                // The first state whose platform matches wins, and later duplicates are never
                // read.
                if (!type.adnType.platform.equals(state.media_platform)) continue;
                AD ad = new AD();
                ad.adCode = state.ad_code;
                // Both conditions must hold. State "1" with another strategy still returns the
                // code and ecpm, but with isBidding false.
                ad.isBidding = "1".equals(state.state) && "ad_bidden".equals(state.strategy);
                try {
                    // A null or non-integer ecpm makes parseInt throw, which leaves 0.
                    ad.ecpm = Integer.parseInt(state.ecpm);
                } catch (Exception e) {
                    ad.ecpm = 0;
                }
                return ad;
            }
        }
        return null;
    }

    /**
     * The cache of a kind of ad by its config name; an empty list for other kinds.
     */
    public List<AdInfo> getCache(String adType) {
        // A null type is treated like any unknown name.
        switch (adType == null ? "" : adType) {
            case "kaiping":
                return splashAdCache;
            case "chaping":
                return insertAdCache;
            case "xxl":
                return feedAdCache;
            default:
                // A new list on each call, so adding to it stores nothing and its size is always
                // 0.
                return new ArrayList<>();
        }
    }

    /**
     * Loads again what has been taken from the caches.
     */
    public void refill() {
        // startLoad returns at once for loads that are already running or whose cache is full.
        for (BaseLoad<?> load : loads) load.startLoad();
    }
}
