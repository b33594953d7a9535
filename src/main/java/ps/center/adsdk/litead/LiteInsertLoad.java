/*
 * Loads one insert ad through the SDK's insert loader and hands it, wrapped in an AdInfo, to an
 * RxJava emitter; loaded then appends it to the shared insertAdCache. Loading runs in two steps: a
 * bid response supplies the price and asks the loader to build the view, and only the built view
 * completes the emission. The generated eventId links later show, click and close callbacks from
 * the SDK to whatever PlayerEventListener is registered under that id in ADEventManager. Events
 * fired while no listener is registered for that id are dropped.
 */
package ps.center.adsdk.litead;

import android.content.Context;

import com.elvazo.litead.loader.insert.InsertLoaderListener;
import com.elvazo.litead.loader.insert.LiteAdInsertLoader;
import com.elvazo.litead.response.AdInsertAdResponse;
import com.elvazo.litead.views.insert.InsertAdView;

import io.reactivex.ObservableEmitter;

import java.util.Random;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.BaseAdLoad;
import ps.center.adsdk.load.BaseLoad;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.adsdk.view.ADEventManager;
import ps.center.utils.LogUtils;

public class LiteInsertLoad extends BaseLoad<AdInfo> {

    public Context context;
    public String adId;

    public LiteInsertLoad(Context context, String adId, BaseAdLoad baseAdLoad){
        super(baseAdLoad);
        this.context = context;
        this.adId = adId;
    }

    @Override
    public boolean isMeet() {
        // True once the cache holds at least insertCacheNumber ads. With a limit of 2, a cache of
        // 2 or 3 counts as met while 1 does not.
        return baseAdLoad.insertAdCache.size() >= AdConstant.insertCacheNumber;
    }

    @Override
    public void loading(ObservableEmitter<AdInfo> emitter) {
        LiteAdInsertLoader liteAdInsertLoader = LiteAdInsertLoader.with(context).setAdId(adId).build();
        AdInfo adInfo = new AdInfo();
        // Millisecond time followed by a random number from 0 to 999998, joined as text without
        // padding. For example, time 1000 and random 42 give "100042", so ids can differ in
        // length.
        adInfo.eventId = System.currentTimeMillis() +"" + new Random().nextInt(999999);
        adInfo.type = AdType.LITE_INSERT_AD;
        LogUtils.e("程序化信息流生成id：%s", adInfo.eventId);
        liteAdInsertLoader.startLoadAd(new InsertLoaderListener() {
            @Override
            public void onStartRequest() {
            }

            @Override
            public void onRequestSuccess(AdInsertAdResponse response) {
                try {
                    // The price comes from the first bid of the first seatbid. An empty or missing
                    // list throws here and is caught, so no view is built and the load ends with
                    // the error.
                    adInfo.ecpm = response.seatbid.get(0).bid.get(0).price;
                    // The built view arrives later through onSourceSuccess, which is what
                    // completes the load.
                    liteAdInsertLoader.createInsertAdView(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("程序化加载失败，无填充");
                    emitter.tryOnError(e);
                }
            }

            @Override
            public void onSourceSuccess(InsertAdView view) {
                adInfo.ad = view;
                // The ad is emitted only here, after the view exists, and onComplete follows so
                // each load yields at most one AdInfo.
                emitter.onNext(adInfo);
                emitter.onComplete();
            }

            @Override
            public void onError(int code, String msg) {
                LogUtils.w("程序化信息流加载失败，code=%s， message=%s", code, msg);
                // A disposed emitter means the subscriber is gone, so the error is not passed on.
                if (!emitter.isDisposed())
                    emitter.tryOnError(new Throwable(msg));
            }

            @Override
            public void onShow() {
                PlayerEventListener playerEventListener = ADEventManager.onEvent(adInfo.eventId);
                if (playerEventListener != null)
                    playerEventListener.onShow();
            }

            @Override
            public void onClick() {
                PlayerEventListener playerEventListener = ADEventManager.onEvent(adInfo.eventId);
                if (playerEventListener != null)
                    playerEventListener.onClick();
            }

            @Override
            public void onClose() {
                LogUtils.e("关闭程序化广告1-%s", adInfo.eventId);
                PlayerEventListener playerEventListener = ADEventManager.onEvent(adInfo.eventId);
                LogUtils.e("playerEventListener=%s", playerEventListener);
                // The close is always reported with true, whatever the SDK's reason.
                if (playerEventListener != null)
                    playerEventListener.onClose(true);
            }
        });
    }

    @Override
    public void loaded(AdInfo data) {
        baseAdLoad.insertAdCache.add(data);
        LogUtils.w("程序化开屏加载成功, ecpm=%s", data.ecpm);
    }
}
