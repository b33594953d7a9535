// Stand-in for the CSJ ad SDK's TTAdNative: each load hands back one stand-in ad, or reports an
// error without a code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (adSlot.isEmpty()) listener.onError(40006, "code id is empty");
        else listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(adSlot.codeId));
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (adSlot.isEmpty()) listener.onError(40006, "code id is empty");
        else listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, adSlot.codeId)));
    }

    /**
     * This stub ignores timeout and calls the listener at once; the SDK loads over the network and
     * gives up after the timeout.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        if (adSlot.isEmpty()) listener.onSplashLoadFail(new CSJAdError(40006, "code id is empty"));
        else listener.onSplashRenderSuccess(new CSJSplashAd(adSlot.codeId));
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);
    }
}
