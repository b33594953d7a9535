/*
 * For each of the two kinds, insert and feed, makes at most one CacheLoad, and only when
 * getBiddingStatus returns an AD whose isBidding is true. Each loading() wraps one Baidu request
 * as an Rx emitter. It emits a single AdInfo and completes, or it fails with a Throwable carrying
 * the SDK's message.
 */
package ps.center.adsdk.baiduad;

import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import io.reactivex.ObservableEmitter;

import java.util.List;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.AD;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.adsdk.load.CacheLoad;

/**
 * 百度广告加载: insert and feed ads, for the types that bidding enables.
 */
public class BaiduAdLoad extends BaseAdLoad {

    /**
     * Stays null until load finds the kind enabled; once set, it makes later load calls skip the
     * kind.
     */
    public BaseLoad<AdInfo> insertLoad;
    public BaseLoad<AdInfo> feedLoad;

    @Override
    public void load(Context context) {
        AD insertAd = getBiddingStatus(AdType.BAIDU_INSERT_AD);
        // The null check on insertLoad keeps a repeated load call from starting a second insert
        // loader.
        if (insertLoad == null && insertAd != null && insertAd.isBidding) {
            insertLoad = new CacheLoad(context, AdType.BAIDU_INSERT_AD, insertAd, this) {
                @Override
                public void loading(ObservableEmitter<AdInfo> emitter) {
                    AdInfo adInfo = newAdInfo();
                    ExpressInterstitialAd interstitialAd = new ExpressInterstitialAd(context, ad.adCode);
                    // The interstitial is stored on the AdInfo before it is loaded, so the
                    // instance that loads is the one that ends up cached and shown.
                    adInfo.ad = interstitialAd;
                    interstitialAd.setLoadListener(new ExpressInterstitialListener() {
                        @Override
                        public void onADLoaded() {
                            // One onNext followed by onComplete means each loading run gives
                            // exactly one ad.
                            emitter.onNext(adInfo);
                            emitter.onComplete();
                        }

                        @Override
                        public void onNoAd(int code, String msg) {
                            // tryOnError is used so that an error arriving after the emitter is
                            // disposed or finished is dropped instead of being thrown.
                            emitter.tryOnError(new Throwable(msg));
                        }

                        @Override
                        public void onAdFailed(int code, String msg) {
                            emitter.tryOnError(new Throwable(msg));
                        }
                    });
                    interstitialAd.load();
                }
            };
            insertLoad.startLoad();
        }
        AD feedAd = getBiddingStatus(AdType.BAIDU_FEED_AD);
        if (feedLoad == null && feedAd != null && feedAd.isBidding) {
            feedLoad = new CacheLoad(context, AdType.BAIDU_FEED_AD, feedAd, this) {
                @Override
                public void loading(ObservableEmitter<AdInfo> emitter) {
                    AdInfo adInfo = newAdInfo();
                    // The request goes out with default RequestParameters and the slot id from the
                    // bidding entry's adCode.
                    new BaiduNativeManager(context, ad.adCode).loadExpressAd(new RequestParameters.Builder().build(), new BaiduNativeManager.ExpressAdListener() {
                        @Override
                        public void onNativeLoad(List<ExpressResponse> list) {
                            // A callback with a null or empty list counts as no fill and ends the
                            // run with an error rather than an ad.
                            if (list == null || list.isEmpty()) {
                                emitter.tryOnError(new Throwable("百度信息流无填充"));
                                return;
                            }
                            // Only the first express response is kept; any further responses in
                            // the list are not cached.
                            adInfo.ad = list.get(0);
                            emitter.onNext(adInfo);
                            emitter.onComplete();
                        }

                        @Override
                        public void onNativeFail(int code, String msg, ExpressResponse response) {
                            emitter.tryOnError(new Throwable(msg));
                        }
                    });
                }
            };
            feedLoad.startLoad();
        }
    }
}
