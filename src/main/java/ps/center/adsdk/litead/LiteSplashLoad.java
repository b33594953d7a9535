/*
 * Fetches one splash ad at a time through LiteAdNativeLoader in two steps: the request's response
 * supplies the price, then the loader turns that response into a NativeAdView. The view is emitted
 * and added to the network's splashAdCache. BaseLoad repeats this until the cache reaches
 * AdConstant.splashCacheNumber. The show, click and close callbacks of the same listener reach a
 * player only through ADEventManager, keyed by the AdInfo's eventId.
 */
package ps.center.adsdk.litead;

import android.content.Context;

import com.elvazo.litead.loader.nativ.LiteAdNativeLoader;
import com.elvazo.litead.loader.nativ.NativeLoaderListener;
import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.views.nativead.NativeAdView;

import io.reactivex.ObservableEmitter;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.adsdk.view.ADEventManager;
import ps.center.utils.LogUtils;

/**
 * Loads programmatic splash ads (the ad server's native ad for the splash slot) into the shared
 * splashAdCache.
 */
public class LiteSplashLoad extends BaseLoad<AdInfo> {

    public final Context context;
    public final String adId;

    /**
     * super registers this load in baseAdLoad.loads, so refill restarts it even though nothing
     * here starts it.
     */
    public LiteSplashLoad(Context context, String adId, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.adId = adId;
    }

    @Override
    public boolean isMeet() {
        return baseAdLoad.splashAdCache.size() >= AdConstant.splashCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<AdInfo> emitter) {
        LiteAdNativeLoader loader = LiteAdNativeLoader.with(context).setAdId(adId).build();
        // ecpm starts at 0 and is replaced only when the response carries a bid price.
        AdInfo adInfo = new AdInfo(AdType.LITE_SPLASH_AD, 0);
        loader.startLoadAd(new NativeLoaderListener() {
            @Override
            public void onStartRequest() {
            }

            @Override
            public void onRequestSuccess(AdNativeAdResponse response) {
                try {
                    // A response with no seatbid or no bid throws here; the ad keeps ecpm 0 and
                    // the view is still built.
                    adInfo.ecpm = response.seatbid.get(0).bid.get(0).price;
                } catch (Exception e) {
                    LogUtils.e("程序化开屏加载失败，无填充");
                }
                loader.createNativeAdView(response);
            }

            @Override
            public void onSourceSuccess(NativeAdView view) {
                adInfo.ad = view;
                emitter.onNext(adInfo);
                emitter.onComplete();
            }

            @Override
            public void onError(int code, String msg) {
                // Only an emitter that is still live gets the error; BaseLoad then clears running,
                // so a later startLoad can begin a new round.
                if (!emitter.isDisposed()) emitter.tryOnError(new Throwable(msg));
            }

            @Override
            public void onShow() {
                // Until a player registers under this ad's eventId, onEvent returns null and the
                // event is dropped.
                PlayerEventListener listener = ADEventManager.onEvent(adInfo.eventId);
                if (listener != null) listener.onShow();
            }

            @Override
            public void onClick() {
                PlayerEventListener listener = ADEventManager.onEvent(adInfo.eventId);
                if (listener != null) listener.onClick();
            }

            @Override
            public void onClose() {
                PlayerEventListener listener = ADEventManager.onEvent(adInfo.eventId);
                if (listener != null) listener.onClose(true);
            }
        });
    }

    @Override
    public void loaded(AdInfo data) {
        // Appends to the shared splash cache, which isMeet counts against the splash limit.
        baseAdLoad.splashAdCache.add(data);
    }
}
