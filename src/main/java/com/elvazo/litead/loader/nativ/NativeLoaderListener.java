package com.elvazo.litead.loader.nativ;

import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.views.nativead.NativeAdView;

/**
 * What LiteAdNativeLoader and its NativeAdView report, on the main thread.
 */
public interface NativeLoaderListener {
    void onStartRequest();

    /** The server's answer; the caller passes it on to createNativeAdView. */
    void onRequestSuccess(AdNativeAdResponse response);

    /** The view, with its images loaded. */
    void onSourceSuccess(NativeAdView view);

    void onError(int code, String msg);

    /**
     * Called on every attach of the view to a window, not once per ad.
     */
    void onShow();

    void onClick();

    /**
     * Called at most once, and after it the view reports nothing more.
     */
    void onClose();
}
