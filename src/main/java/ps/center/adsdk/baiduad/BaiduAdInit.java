/*
 * Starts the Baidu SDK with the app id from the bidding config, which is "" when there is none,
 * and relays its result to callback.
 */
package ps.center.adsdk.baiduad;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;

import ps.center.adsdk.InitCallback;
import ps.center.adsdk.adm.AdnType;

/**
 * 百度初始化: with the app id from the bidding config.
 */
public class BaiduAdInit {

    public void initializeBaiDuAdSdk(Context context, InitCallback callback) {
        // The listener has to be set before build(context), and init() runs on the built config,
        // so the callback hears the result of this same start.
        new BDAdConfig.Builder()
                .setAppsid(AdnType.BAIDU.appId())
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        callback.success();
                    }

                    @Override
                    public void fail() {
                        callback.fail();
                    }
                })
                .build(context)
                .init();
    }
}
