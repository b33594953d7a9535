// Stand-in for the Kuaishou ad SDK's KsInterstitialAd: shown over the activity, it reports
// show, a click on a tap and close.
package com.kwad.sdk.api;

import android.app.Activity;

import com.peltenor.stub.StandInAd;

public class KsInterstitialAd {

    private final long posId;
    private AdInteractionListener listener;

    KsInterstitialAd(long posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        // The play config is ignored here; in the SDK it sets how the ad's video plays.
        StandInAd.show(activity, "快手插屏 " + posId, () -> listener.onAdShow(),
                () -> listener.onAdClicked(), () -> listener.onAdClosed());
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
