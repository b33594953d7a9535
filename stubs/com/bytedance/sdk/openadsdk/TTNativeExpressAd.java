// Stand-in for the CSJ ad SDK's TTNativeExpressAd: a feed ad whose view reports render and show
// on render, a click on a tap, and the dislike choice on its "×".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.peltenor.stub.StandInAd;

public class TTNativeExpressAd {

    private final View view;
    private final MediationBaseManager mediationManager;
    private AdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, String codeId) {
        view = StandInAd.view(context, "穿山甲信息流 " + codeId, this::click, this::dislike);
        mediationManager = new MediationBaseManager(codeId);
    }

    private void click() {
        if (listener != null) listener.onAdClicked(view, 0);
    }

    private void dislike() {
        if (dislike != null) dislike.onSelected(0, "不感兴趣", false);
    }

    /**
     * This stub ignores the activity and shows no dislike dialog; a tap on the × reports one fixed
     * choice at position 0.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        return view;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /**
     * This stub reports render success at once with width and height 0, then show; the SDK renders
     * asynchronously and passes the real size.
     */
    public void render() {
        if (listener == null) return;
        listener.onRenderSuccess(view, 0, 0);
        listener.onAdShow(view, 0);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
