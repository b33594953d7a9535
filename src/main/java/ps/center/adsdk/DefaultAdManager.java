/*
 * Shows the CSJ splash ad on top of an activity. loadSplashAd starts the SDK with the manifest app
 * id, and only after start succeeds does it call showSplash. showSplash lays a full-screen
 * container over the activity's content, loads the splash with the manifest slot id and shows it
 * there once rendered. Start failures and load failures both go to startCallback.fail. Show and
 * close go to splashCallBack, and the container is removed before over is reported.
 */
package ps.center.adsdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import ps.center.adsdk.adm.AdConstant;
import ps.center.utils.ManifestUtils;

/**
 * 默认开屏: the CSJ splash ad with the app's own CSJ ids (manifest meta-data CSJ_APP_ID and
 * CSJ_SPLASH_ID), for when no ad config is used.
 */
public class DefaultAdManager {

    /**
     * Starts CSJ and shows its splash ad over the activity's content. startCallback hears CSJ's
     * start and every failure; splashCallBack hears show and, when the ad closes, over.
     */
    public void loadSplashAd(Activity activity, TTAdSdk.Callback startCallback, ADTask.CallBack splashCallBack) {
        // When CSJ_APP_ID is missing from the manifest meta-data, the app id falls back to "".
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId(ManifestUtils.getMetaDataValue(activity, "CSJ_APP_ID", "")).build());
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                startCallback.success();
                // Success is passed on to the caller before the splash load starts, so the caller
                // hears it even if the load later fails.
                showSplash(activity, startCallback, splashCallBack);
            }

            @Override
            public void fail(int code, String msg) {
                startCallback.fail(code, msg);
            }
        });
    }

    public final void showSplash(Activity activity, TTAdSdk.Callback startCallback, ADTask.CallBack splashCallBack) {
        FrameLayout container = new FrameLayout(activity);
        // addContentView stacks the container over the existing content rather than replacing it,
        // which is why it must be taken out again on close.
        activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdSlot adSlot = new AdSlot.Builder().setCodeId(ManifestUtils.getMetaDataValue(activity, "CSJ_SPLASH_ID", "")).build();
        // The timeout passed with this request is csjSplashTime seconds turned into milliseconds,
        // so the default of 3 gives 3000.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // A load failure reaches startCallback rather than splashCallBack, so a caller
                // that closes on fail, as AdActivity does, also closes when no splash loads.
                startCallback.fail(error.getCode(), error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        splashCallBack.show();
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int type) {
                        ((ViewGroup) container.getParent()).removeView(container);
                        splashCallBack.over();
                    }
                });
                // The ad renders into the container added above, so it covers the activity until
                // onSplashAdClose removes it.
                ad.showSplashView(container);
            }
        }, AdConstant.csjSplashTime * 1000);
    }
}
