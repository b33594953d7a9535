/*
 * Binds BaseAdManager to a TencentAdLoad for Tencent insert and feed ads.
 */
package ps.center.adsdk.tencentad;

import ps.center.adsdk.adm.BaseAdManager;

/**
 * 腾讯广告管理
 */
public class TencentAdManager extends BaseAdManager {

    public TencentAdManager() {
        super(new TencentAdLoad());
    }
}
