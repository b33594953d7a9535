/*
 * Pairs the CSJ network with a fresh CsjAdLoad that holds its caches.
 */
package ps.center.adsdk.csjad;

import ps.center.adsdk.adm.BaseAdManager;

/**
 * 穿山甲广告管理
 */
public class CsjAdManager extends BaseAdManager {

    public CsjAdManager() {
        super(new CsjAdLoad());
    }
}
