// Stand-in for the Kuaishou ad SDK's KsLoadManager: each load hands back one stand-in ad, or
// reports an error for a position id that is not positive.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        // Answers before returning; the SDK calls back later, after loading over the network.
        if (scene.posId <= 0) listener.onError(40003, "posId is invalid");
        else listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene.posId)));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (scene.posId <= 0) listener.onError(40003, "posId is invalid");
        else listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(context, scene.posId)));
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }
}
