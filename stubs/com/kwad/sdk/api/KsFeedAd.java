// Stand-in for the Kuaishou ad SDK's KsFeedAd: render hands over its view and reports show; a
// tap is a click, its "×" the dislike choice.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.peltenor.stub.StandInAd;

public class KsFeedAd {

    private final View view;
    private AdInteractionListener listener;

    KsFeedAd(Context context, long posId) {
        view = StandInAd.view(context, "快手信息流 " + posId, this::click, this::dislike);
    }

    private void click() {
        if (listener != null) listener.onAdClicked();
    }

    private void dislike() {
        if (listener != null) listener.onDislikeClicked();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render(AdRenderListener renderListener) {
        renderListener.onAdRenderSuccess(view);
        if (listener != null) listener.onAdShow();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }
}
