/*
 * Starts the CSJ SDK with the app id from the bidding config and reports only whether the start
 * worked.
 */
package ps.center.adsdk.csjad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ps.center.adsdk.InitCallback;
import ps.center.adsdk.adm.AdnType;

/**
 * 穿山甲初始化: with the app id from the bidding config.
 */
public class CsjAdInit {

    public void initializeCsjAdSdk(Context context, InitCallback callback) {
        // init must come before start; when the config has no CSJ entry, the app id is "".
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(AdnType.CSJ.appId()).build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                callback.success();
            }

            @Override
            public void fail(int code, String msg) {
                // The SDK's code and message are dropped here, because InitCallback.fail takes no
                // arguments.
                callback.fail();
            }
        });
    }
}
