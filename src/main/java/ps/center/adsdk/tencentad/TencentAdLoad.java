/*
 * Starts, at most once each, a cached loader for Tencent unified interstitial ads and one for
 * native express feed ads, each only when the bidding config marks that type approved and bidding.
 * Each round's loading makes a fresh AdInfo priced at the bidding ecpm, creates the SDK object
 * with the ad code, and completes the emitter when the SDK reports an ad. BaseLoad then adds the
 * ad to the insert or feed cache and loads again until the cache is full. The exposure, click and
 * close callbacks can fire long after loading, when the cached ad is shown, and look up the player
 * at that moment.
 */
package ps.center.adsdk.tencentad;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import io.reactivex.ObservableEmitter;

import java.util.List;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.AD;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.adsdk.load.CacheLoad;
import ps.center.adsdk.player.PlayerEventListener;

/**
 * 腾讯广告加载: insert and feed ads, for the types that bidding enables. Tencent reports an ad's
 * events to the listener it was loaded with, so they go on to the player by the ad's eventId.
 * Its insert ads load with an activity.
 */
public class TencentAdLoad extends BaseAdLoad {

    /**
     * Kept so that repeated load calls reuse the existing loader instead of registering a second
     * one in loads.
     */
    public BaseLoad<AdInfo> insertLoad;
    public BaseLoad<AdInfo> feedLoad;

    @Override
    public void load(Context context) {
        AD insertAd = getBiddingStatus(AdType.TENCENT_INSERT_AD);
        if (insertLoad == null && insertAd != null && insertAd.isBidding) {
            insertLoad = new CacheLoad(context, AdType.TENCENT_INSERT_AD, insertAd, this) {
                @Override
                public void loading(ObservableEmitter<AdInfo> emitter) {
                    AdInfo adInfo = newAdInfo();
                    // The context must be an Activity; any other context fails the cast inside
                    // Observable.create and ends the round as an error.
                    UnifiedInterstitialAD interstitialAD = new UnifiedInterstitialAD((Activity) context, ad.adCode, new UnifiedInterstitialADListener() {
                        @Override
                        public void onADReceive() {
                            emitter.onNext(adInfo);
                            emitter.onComplete();
                        }

                        @Override
                        public void onNoAD(AdError error) {
                            emitter.tryOnError(new Throwable(error.getErrorMsg()));
                        }

                        @Override
                        public void onADExposure() {
                            // Looked up on each event, so a player registered after loading still
                            // receives it; with no registered player the event is dropped.
                            PlayerEventListener player = player(adInfo);
                            if (player != null) player.onShow();
                        }

                        @Override
                        public void onADClicked() {
                            PlayerEventListener player = player(adInfo);
                            if (player != null) player.onClick();
                        }

                        @Override
                        public void onADClosed() {
                            // Close is always reported as a finished play, true.
                            PlayerEventListener player = player(adInfo);
                            if (player != null) player.onClose(true);
                        }
                    });
                    // Set before loadAD so the AdInfo already holds the ad object when onADReceive
                    // emits it.
                    adInfo.ad = interstitialAD;
                    interstitialAD.loadAD();
                }
            };
            insertLoad.startLoad();
        }
        AD feedAd = getBiddingStatus(AdType.TENCENT_FEED_AD);
        // Same checks as the insert type, but against the Tencent feed entry.
        if (feedLoad == null && feedAd != null && feedAd.isBidding) {
            feedLoad = new CacheLoad(context, AdType.TENCENT_FEED_AD, feedAd, this) {
                @Override
                public void loading(ObservableEmitter<AdInfo> emitter) {
                    AdInfo adInfo = newAdInfo();
                    // FULL_WIDTH with AUTO_HEIGHT lets the view fill its container's width and
                    // size its own height; the loadAD(1) at the end asks for a single ad.
                    new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), ad.adCode, new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onADLoaded(List<NativeExpressADView> views) {
                            // Only the first view is kept; a null or empty list counts as no fill.
                            if (views == null || views.isEmpty()) {
                                emitter.tryOnError(new Throwable("腾讯信息流无填充"));
                                return;
                            }
                            adInfo.ad = views.get(0);
                            emitter.onNext(adInfo);
                            emitter.onComplete();
                        }

                        @Override
                        public void onNoAD(AdError error) {
                            emitter.tryOnError(new Throwable(error.getErrorMsg()));
                        }

                        @Override
                        public void onADExposure(NativeExpressADView view) {
                            PlayerEventListener player = player(adInfo);
                            if (player != null) player.onShow();
                        }

                        @Override
                        public void onADClicked(NativeExpressADView view) {
                            PlayerEventListener player = player(adInfo);
                            if (player != null) player.onClick();
                        }

                        @Override
                        public void onADClosed(NativeExpressADView view) {
                            PlayerEventListener player = player(adInfo);
                            if (player != null) player.onClose(true);
                        }
                    }).loadAD(1);
                }
            };
            feedLoad.startLoad();
        }
    }
}
