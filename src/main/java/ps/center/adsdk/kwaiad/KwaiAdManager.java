/*
 * Binds BaseAdManager to a KwaiAdLoad, which loads Kwai insert and feed ads.
 */
package ps.center.adsdk.kwaiad;

import ps.center.adsdk.adm.BaseAdManager;

/**
 * 快手广告管理
 */
public class KwaiAdManager extends BaseAdManager {

    public KwaiAdManager() {
        super(new KwaiAdLoad());
    }
}
