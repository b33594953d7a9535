/*
 * Starts, at most once each, a cached loader for the Kwai SDK's interstitial ads and one for its
 * feed ads, each only when the bidding config marks that type approved and bidding. Each loader is
 * a CacheLoad whose loading builds a KsScene from the position id, asks KsAdSDK's load manager for
 * ads, and wraps the first one in an AdInfo priced at the bidding ecpm. BaseLoad then adds each ad
 * to this object's insert or feed cache and keeps loading until the cache is full; refill restarts
 * both loaders after ads are taken.
 */
package ps.center.adsdk.kwaiad;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import io.reactivex.ObservableEmitter;

import java.util.List;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.AD;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.adsdk.load.CacheLoad;

/**
 * 快手广告加载: insert and feed ads, for the types that bidding enables. Kuaishou's position ids
 * are numbers; a code that is not one fails the load.
 */
public class KwaiAdLoad extends BaseAdLoad {

    /**
     * Held so that a second load call does not build a second loader; each CacheLoad also adds
     * itself to loads, which is where refill finds it.
     */
    public BaseLoad<AdInfo> insertLoad;
    public BaseLoad<AdInfo> feedLoad;

    @Override
    public void load(Context context) {
        AD insertAd = getBiddingStatus(AdType.KS_INSERT_AD);
        // A null entry (no config for this type on this network) or isBidding false skips the type
        // entirely.
        if (insertLoad == null && insertAd != null && insertAd.isBidding) {
            insertLoad = new CacheLoad(context, AdType.KS_INSERT_AD, insertAd, this) {
                @Override
                public void loading(ObservableEmitter<AdInfo> emitter) {
                    AdInfo adInfo = newAdInfo();
                    // Long.parseLong throws on a non-numeric code; because it is thrown inside
                    // Observable.create, it arrives as an error that ends the round and clears
                    // running.
                    KsScene scene = new KsScene.Builder(Long.parseLong(ad.adCode)).build();
                    KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            emitter.tryOnError(new Throwable(msg));
                        }

                        @Override
                        public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
                            // A null or empty list counts as no fill, so only a non-empty list
                            // completes with an ad.
                            if (ads == null || ads.isEmpty()) {
                                emitter.tryOnError(new Throwable("快手插屏无填充"));
                                return;
                            }
                            adInfo.ad = ads.get(0);
                            emitter.onNext(adInfo);
                            emitter.onComplete();
                        }
                    });
                }
            };
            insertLoad.startLoad();
        }
        AD feedAd = getBiddingStatus(AdType.KS_FEED_AD);
        // Same checks as the insert type, but against the Kwai feed entry.
        if (feedLoad == null && feedAd != null && feedAd.isBidding) {
            feedLoad = new CacheLoad(context, AdType.KS_FEED_AD, feedAd, this) {
                @Override
                public void loading(ObservableEmitter<AdInfo> emitter) {
                    AdInfo adInfo = newAdInfo();
                    KsScene scene = new KsScene.Builder(Long.parseLong(ad.adCode)).build();
                    KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            emitter.tryOnError(new Throwable(msg));
                        }

                        @Override
                        public void onFeedAdLoad(List<KsFeedAd> ads) {
                            if (ads == null || ads.isEmpty()) {
                                emitter.tryOnError(new Throwable("快手信息流无填充"));
                                return;
                            }
                            adInfo.ad = ads.get(0);
                            emitter.onNext(adInfo);
                            emitter.onComplete();
                        }
                    });
                }
            };
            feedLoad.startLoad();
        }
    }
}
