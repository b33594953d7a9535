// Stand-in for the Tencent ad SDK's UnifiedInterstitialAD: loadAD hands back the ad (no ad
// without a position id); shown over the activity, it reports show, a click on a tap and close
// to the listener it was made with.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.peltenor.stub.StandInAd;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        // Answers at once, unlike the SDK's network load.
        if (posId == null || posId.isEmpty()) listener.onNoAD(new AdError(5004, "没有广告"));
        else listener.onADReceive();
    }

    public void show(Activity activity) {
        StandInAd.show(activity, "腾讯插屏 " + posId, listener::onADExposure, listener::onADClicked, listener::onADClosed);
    }
}
