/*
 * Starts the bidding loaders for splash, feed and insert ads. Each one starts only when
 * getBiddingStatus returns an entry marked isBidding, and that entry's adCode is passed as the ad
 * id.
 */
package ps.center.adsdk.litead;

import android.content.Context;

import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.load.AD;
import ps.center.adsdk.load.BaseAdLoad;

/**
 * 程序化广告加载工具
 */
public class LiteAdLoad extends BaseAdLoad {

    public LiteSplashLoad splashLoad;
    public LiteInsertLoad insertLoad;
    public LiteNativeLoad nativeLoad;

    @Override
    public void load(Context context) {
        startBiddingLoads(context);
    }

    /**
     * Each loader field doubles as a once-only guard: a later call skips any type whose loader
     * already exists, even if its status has changed since.
     */
    public final void startBiddingLoads(Context context){
        //开屏
        AD splashAd = getBiddingStatus(AdType.LITE_SPLASH_AD);
        if (splashLoad == null && splashAd != null && splashAd.isBidding){
            splashLoad = new LiteSplashLoad(context, splashAd.adCode, this);
            splashLoad.startLoad();
        }
        //信息流
        AD feedAd = getBiddingStatus(AdType.LITE_FEED_AD);
        if (nativeLoad == null && feedAd != null && feedAd.isBidding){
            nativeLoad = new LiteNativeLoad(context, feedAd.adCode, this);
            nativeLoad.startLoad();
        }
        //插屏
        AD insertAd = getBiddingStatus(AdType.LITE_INSERT_AD);
        if (insertLoad == null && insertAd != null && insertAd.isBidding){
            insertLoad = new LiteInsertLoad(context, insertAd.adCode, this);
            insertLoad.startLoad();
        }
    }
}
