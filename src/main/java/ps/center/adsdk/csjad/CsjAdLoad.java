/*
 * Makes at most one CacheLoad for each kind, and only when the bidding config enables that kind.
 * The insert kind is a full-screen video ad, and the feed kind is an express ad. Each loading()
 * turns one SDK request into a single emitted AdInfo or an error.
 */
package ps.center.adsdk.csjad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import io.reactivex.ObservableEmitter;

import java.util.List;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.AD;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.adsdk.load.CacheLoad;

/**
 * 穿山甲广告加载: full-screen video (insert) and feed ads, for the types that bidding enables.
 */
public class CsjAdLoad extends BaseAdLoad {

    public BaseLoad<AdInfo> insertLoad;
    public BaseLoad<AdInfo> feedLoad;

    @Override
    public void load(Context context) {
        AD insertAd = getBiddingStatus(AdType.CSJ_INSERT_AD);
        // When insertLoad is already set, a repeated load call won't make a second loader.
        if (insertLoad == null && insertAd != null && insertAd.isBidding) {
            insertLoad = new CacheLoad(context, AdType.CSJ_INSERT_AD, insertAd, this) {
                @Override
                public void loading(ObservableEmitter<AdInfo> emitter) {
                    AdInfo adInfo = newAdInfo();
                    AdSlot adSlot = new AdSlot.Builder().setCodeId(ad.adCode).build();
                    // A new TTAdNative is made for each request, from the context given to load.
                    TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            // tryOnError ignores errors that come after the emitter has been
                            // disposed or has finished.
                            emitter.tryOnError(new Throwable(msg));
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd videoAd) {
                            // The loaded video ad is stored before it is emitted, so whoever takes
                            // the AdInfo can show it.
                            adInfo.ad = videoAd;
                            emitter.onNext(adInfo);
                            emitter.onComplete();
                        }
                    });
                }
            };
            insertLoad.startLoad();
        }
        AD feedAd = getBiddingStatus(AdType.CSJ_FEED_AD);
        if (feedLoad == null && feedAd != null && feedAd.isBidding) {
            feedLoad = new CacheLoad(context, AdType.CSJ_FEED_AD, feedAd, this) {
                @Override
                public void loading(ObservableEmitter<AdInfo> emitter) {
                    AdInfo adInfo = newAdInfo();
                    AdSlot adSlot = new AdSlot.Builder().setCodeId(ad.adCode).build();
                    TTAdSdk.getAdManager().createAdNative(context).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            emitter.tryOnError(new Throwable(msg));
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            // A null or empty list counts as no fill and fails the run.
                            if (ads == null || ads.isEmpty()) {
                                emitter.tryOnError(new Throwable("穿山甲信息流无填充"));
                                return;
                            }
                            // Only the first express ad is cached; the rest of the list is
                            // ignored.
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
