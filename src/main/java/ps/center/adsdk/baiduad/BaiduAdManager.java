/*
 * Pairs the Baidu network with a fresh BaiduAdLoad that holds its caches.
 */
package ps.center.adsdk.baiduad;

import ps.center.adsdk.adm.BaseAdManager;

/**
 * 百度广告管理
 */
public class BaiduAdManager extends BaseAdManager {

    public BaiduAdManager() {
        super(new BaiduAdLoad());
    }
}
