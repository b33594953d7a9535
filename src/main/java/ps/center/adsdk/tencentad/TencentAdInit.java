/*
 * Initialises the Tencent ad SDK in two steps, initWithoutStart with the app id and then start,
 * and reports the start's result to the callback, which must not be null.
 */
package ps.center.adsdk.tencentad;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

import ps.center.adsdk.InitCallback;
import ps.center.adsdk.adm.AdnType;

/**
 * 腾讯(优量汇)初始化: with the app id from the bidding config.
 */
public class TencentAdInit {

    public void initializeTencentAdSdk(Context context, InitCallback callback) {
        GDTAdSdk.initWithoutStart(context, AdnType.TENCENT.appId());
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                callback.success();
            }

            @Override
            public void onStartFailed(Exception e) {
                callback.fail();
            }
        });
    }
}
