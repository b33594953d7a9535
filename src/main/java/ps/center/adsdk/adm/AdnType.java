package ps.center.adsdk.adm;

import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;

/**
 * The ad networks, by their media_platform name in the bidding config.
 */
public enum AdnType {
    /**
     * platform is matched against media_platform in the bidding config and against a rule step's
     * media in takeAd.
     */
    BAIDU("baidu"), CSJ("csj"), KWAI("kuaishou"), TENCENT("tencent"), LITE("litead");

    public final String platform;

    AdnType(String platform) {
        this.platform = platform;
    }

    /**
     * The network's app id (media_appid) from the bidding config; "" without one.
     */
    public String appId() {
        // The first match in ad_state_cfg order wins. Entries without a state_list or a
        // media_appid are passed over.
        AdBidding bidding = BusinessConstant.getAdBidding();
        if (bidding != null && bidding.ad_state_cfg != null) {
            for (AdBidding.AdStateCfgBean cfg : bidding.ad_state_cfg) {
                if (cfg.state_list == null) continue;
                for (AdBidding.AdStateCfgBean.StateListBean state : cfg.state_list) {
                    if (platform.equals(state.media_platform) && state.media_appid != null) return state.media_appid;
                }
            }
        }
        return "";
    }
}
