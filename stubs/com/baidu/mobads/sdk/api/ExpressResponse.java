// Stand-in for the Baidu ad SDK's ExpressResponse: a feed ad whose view reports render and
// exposure on render and a click on a tap; its close takes the view off the screen.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.peltenor.stub.StandInAd;

public class ExpressResponse {

    private final View view;
    private ExpressInteractionListener listener;

    public ExpressResponse(Context context, String adPlaceId) {
        view = StandInAd.view(context, "百度信息流 " + adPlaceId, this::click, this::close);
    }

    private void click() {
        if (listener != null) listener.onAdClick();
    }

    private void close() {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        if (listener == null) return;
        listener.onAdRenderSuccess(view, 0, 0);
        listener.onAdExposed();
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String msg, int code);

        void onAdUnionClick();
    }
}
