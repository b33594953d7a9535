// Stand-in for the CSJ ad SDK's TTFullScreenVideoAd: shown over the activity, it reports show,
// a click on a tap and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.peltenor.stub.StandInAd;

public class TTFullScreenVideoAd {

    private final String codeId;
    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
        mediationManager = new MediationBaseManager(codeId);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub reports only show, bar click and close; it never calls onVideoComplete or
     * onSkippedVideo, which the SDK sends when the video ends or is skipped.
     */
    public void showFullScreenVideoAd(Activity activity) {
        StandInAd.show(activity, "穿山甲插屏 " + codeId, () -> listener.onAdShow(),
                () -> listener.onAdVideoBarClick(), () -> listener.onAdClose());
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
