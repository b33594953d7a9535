package ps.center.adsdk.adm;

import ps.center.adsdk.load.BaseAdLoad;

/**
 * A started ad network and its loads.
 */
public abstract class BaseAdManager {

    /**
     * Fixed at construction. takeAd reaches the network's caches through it.
     */
    public final BaseAdLoad baseAdLoad;

    public BaseAdManager(BaseAdLoad baseAdLoad) {
        this.baseAdLoad = baseAdLoad;
    }

    public BaseAdLoad getBaseAdLoad() {
        return baseAdLoad;
    }
}
