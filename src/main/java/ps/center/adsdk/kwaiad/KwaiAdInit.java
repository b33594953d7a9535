/*
 * Starts the Kuaishou SDK with the app id from the bidding config. Because KsAdSDK.init answers
 * with a boolean, the callback fires before this method returns.
 */
package ps.center.adsdk.kwaiad;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import ps.center.adsdk.InitCallback;
import ps.center.adsdk.adm.AdnType;

/**
 * 快手初始化: with the app id from the bidding config.
 */
public class KwaiAdInit {

    public void initializeKwaiAdSdk(Context context, InitCallback callback) {
        if (KsAdSDK.init(context, new SdkConfig.Builder().appId(AdnType.KWAI.appId()).build())) {
            callback.success();
        } else {
            callback.fail();
        }
    }
}
