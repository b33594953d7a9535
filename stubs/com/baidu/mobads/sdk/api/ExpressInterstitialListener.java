// Stand-in for the Baidu ad SDK's ExpressInterstitialListener: what an insert ad reports while
// it loads and plays.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    default void onAdCacheSuccess() {
    }

    default void onAdCacheFailed() {
    }

    default void onADLoaded() {
    }

    default void onNoAd(int code, String msg) {
    }

    default void onADExposureFailed() {
    }

    default void onAdClick() {
    }

    default void onAdClose() {
    }

    default void onADExposed() {
    }

    default void onLpClosed() {
    }

    default void onAdFailed(int code, String msg) {
    }

    default void onVideoDownloadSuccess() {
    }

    default void onVideoDownloadFailed() {
    }
}
