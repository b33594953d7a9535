package ps.center.adsdk.load;

import android.content.Context;

import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdType;
import ps.center.adsdk.player.PlayerEventListener;
import ps.center.adsdk.view.ADEventManager;

/**
 * Loads one ad type of one network into its cache, up to AdConstant's number for that kind.
 */
public abstract class CacheLoad extends BaseLoad<AdInfo> {

    public final Context context;
    public final AdType type;
    public final AD ad;

    public CacheLoad(Context context, AdType type, AD ad, BaseAdLoad baseAdLoad) {
        super(baseAdLoad);
        this.context = context;
        this.type = type;
        this.ad = ad;
    }

    @Override
    public boolean isMeet() {
        // "xxl" uses feedCacheNumber, and every other type uses insertCacheNumber.
        int number = type.adType.equals("xxl") ? AdConstant.feedCacheNumber : AdConstant.insertCacheNumber;
        // Counts the shared cache, so ads already there from another load count too.
        return baseAdLoad.getCache(type.adType).size() >= number;
    }

    @Override
    public void loaded(AdInfo data) {
        // A type that getCache does not know lands in a throwaway list, so the ad is not kept.
        baseAdLoad.getCache(type.adType).add(data);
    }

    /**
     * A new ad of this load, priced at the bidding's ecpm.
     */
    public final AdInfo newAdInfo() {
        // The price comes from the bidding config, not from the network's response.
        return new AdInfo(type, ad.ecpm);
    }

    /**
     * The player registered for the ad's events, or null.
     */
    public static PlayerEventListener player(AdInfo adInfo) {
        // Null when eventId is null or no player is registered.
        return ADEventManager.onEvent(adInfo.eventId);
    }
}
