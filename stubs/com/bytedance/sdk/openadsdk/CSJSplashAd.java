// Stand-in for the CSJ ad SDK's CSJSplashAd: shown in a container, it reports show at once, a
// click on a tap, and close on its "×" (skip) or when its 5 s are over.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.peltenor.stub.StandInAd;

public class CSJSplashAd {

    private final String codeId;
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(String codeId) {
        this.codeId = codeId;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(StandInAd.view(container.getContext(), "穿山甲开屏 " + codeId,
                () -> listener.onSplashAdClick(this), () -> close(1)));
        listener.onSplashAdShow(this);
        new Handler(Looper.getMainLooper()).postDelayed(() -> close(3), 5000);
    }

    private void close(int type) {
        if (closed) return;
        closed = true;
        listener.onSplashAdClose(this, type);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
