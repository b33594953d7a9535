/*
 * Binds BaseAdManager to a LiteAdLoad, the loader for programmatic ads.
 */
package ps.center.adsdk.litead;

import ps.center.adsdk.adm.BaseAdManager;

/**
 * 程序化广告管理
 */
public class LiteAdManager extends BaseAdManager {

    public LiteAdManager() {
        super(new LiteAdLoad());
    }
}
