// Stand-in for the Baidu ad SDK's ExpressInterstitialAd: load hands back a stand-in ad (no ad
// without an ad place id); show puts it up over the activity and reports show, click and close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.peltenor.stub.StandInAd;

public class ExpressInterstitialAd {

    private final String adPlaceId;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (adPlaceId == null || adPlaceId.isEmpty()) {
            listener.onNoAd(-1, "adPlaceId is empty");
        } else {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        }
    }

    public void show(Activity activity) {
        StandInAd.show(activity, "百度插屏 " + adPlaceId, () -> listener.onADExposed(),
                () -> listener.onAdClick(), () -> listener.onAdClose());
    }
}
