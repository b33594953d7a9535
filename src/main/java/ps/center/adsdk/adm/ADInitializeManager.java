/*
 * A process-wide holder that initializes the ad network SDKs and keeps one manager per network in
 * a map keyed by AdnType. initializeAll does its setup only while the map is still null. It always
 * initializes CSJ, and also Baidu, Kwai, Lite and Tencent unless the opening-screen
 * ad_module_state is "3". Each SDK's success callback creates that network's manager, stores it
 * and starts its loading with the saved context. An SDK that fails never gets an entry, so the
 * getters return null for it.
 */
package ps.center.adsdk.adm;

import android.content.Context;

import java.util.HashMap;

import ps.center.adsdk.InitCallback;
import ps.center.adsdk.baiduad.BaiduAdInit;
import ps.center.adsdk.baiduad.BaiduAdManager;
import ps.center.adsdk.csjad.CsjAdInit;
import ps.center.adsdk.csjad.CsjAdManager;
import ps.center.adsdk.kwaiad.KwaiAdInit;
import ps.center.adsdk.kwaiad.KwaiAdManager;
import ps.center.adsdk.litead.LiteAdInit;
import ps.center.adsdk.litead.LiteAdManager;
import ps.center.adsdk.tencentad.TencentAdInit;
import ps.center.adsdk.tencentad.TencentAdManager;
import ps.center.business.BusinessConstant;
import ps.center.utils.LogUtils;

/**
 * 各广告平台初始化管理单例
 */
public final class ADInitializeManager {

    /**
     * 单例对象
     */
    public static volatile ADInitializeManager instance;
    /**
     * instance锁
     */
    public static final Object instanceLock = new Object();
    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * object. The second check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ADInitializeManager get(){
        if(instance==null){
            synchronized (instanceLock){
                if(instance==null){
                    instance = new ADInitializeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Saved by initializeAll and used by every init call and by each manager's load once its SDK
     * reports success.
     */
    public Context context;

    /**
     * Stays null until initializeAll or getBaseAdManagers runs. Entries are added only from SDK
     * success callbacks, so they may appear after initializeAll has returned.
     */
    public HashMap<AdnType, BaseAdManager> adManagers;

    /**
     * A second call only replaces the saved context. Because the map already exists, no SDK is set
     * up again.
     */
    public void initializeAll(Context context, String mixConfigId) {
        this.context = context;
        if (adManagers == null) {
            adManagers = new HashMap<>();
            // In mode "3" only a log line is written here and the other four networks are skipped.
            if(BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")){
                LogUtils.ww("当前模式为瀑布流，仅初始化穿山甲");
            }else{
                initBaiduAd();
                initKwaiAd();
                initLiteAd(mixConfigId);
                initTencentAd();
            }
            // CSJ sits outside the branch, so it is initialized in both modes.
            initCsjAd();
        }
    }

    public final void initBaiduAd() {
        new BaiduAdInit().initializeBaiDuAdSdk(context, new InitCallback() {
            @Override
            public void success() {
                // A manager is registered only on success, and its load starts right after it is
                // stored. The empty fail callback leaves no entry for this network.
                BaiduAdManager baiduAdManager = new BaiduAdManager();
                adManagers.put(AdnType.BAIDU, baiduAdManager);
                baiduAdManager.getBaseAdLoad().load(context);
            }

            @Override
            public void fail() {

            }
        });
    }

    public final void initKwaiAd() {
        new KwaiAdInit().initializeKwaiAdSdk(context, new InitCallback() {
            @Override
            public void success() {

                KwaiAdManager kwaiAdManager = new KwaiAdManager();
                adManagers.put(AdnType.KWAI, kwaiAdManager);
                kwaiAdManager.getBaseAdLoad().load(context);
            }

            @Override
            public void fail() {

            }

        });
    }

    public final void initLiteAd(String liteAdConfigId) {
        // The mix config id given to initializeAll is forwarded to the Lite SDK only.
        new LiteAdInit().initializeLiteAd(context, liteAdConfigId, new InitCallback() {
            @Override
            public void success() {

                LiteAdManager liteAdManager = new LiteAdManager();
                adManagers.put(AdnType.LITE, liteAdManager);
                liteAdManager.getBaseAdLoad().load(context);
            }

            @Override
            public void fail() {

            }
        });
    }

    public final void initTencentAd() {
        new TencentAdInit().initializeTencentAdSdk(context, new InitCallback() {
            @Override
            public void success() {

                TencentAdManager tencentAdManager = new TencentAdManager();
                adManagers.put(AdnType.TENCENT, tencentAdManager);
                tencentAdManager.getBaseAdLoad().load(context);
            }

            @Override
            public void fail() {

            }
        });
    }

    public final void initCsjAd() {
        new CsjAdInit().initializeCsjAdSdk(context, new InitCallback() {
            @Override
            public void success() {

                CsjAdManager csjAdManager = new CsjAdManager();
                adManagers.put(AdnType.CSJ, csjAdManager);
                csjAdManager.getBaseAdLoad().load(context);
            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Creates an empty map if none exists. If this runs before initializeAll, that call then finds
     * a non-null map and sets up no SDK at all, so initializeAll has to come first.
     */
    public HashMap<AdnType, BaseAdManager> getBaseAdManagers() {
        if (adManagers == null) {
            adManagers = new HashMap<>();
        }
        return adManagers;
    }

    /**
     * Returns null both before any map exists and for a network with no entry, whether its SDK
     * failed, is still pending, or was skipped in mode "3".
     */
    public BaseAdManager getAdManager(AdnType adnType) {
        if (adManagers != null) {
            return adManagers.get(adnType);
        }
        return null;
    }

    public TencentAdManager getTencentManager() {
        // Each typed getter checks for an entry before casting, so it returns null instead of
        // casting a missing value. The cast holds because every key is stored only with its own
        // manager class.
        if (adManagers != null && adManagers.get(AdnType.TENCENT) != null) {
            return (TencentAdManager) adManagers.get(AdnType.TENCENT);
        }
        return null;
    }

    public CsjAdManager getCsjAdManager() {
        if (adManagers != null && adManagers.get(AdnType.CSJ) != null) {
            return (CsjAdManager) adManagers.get(AdnType.CSJ);
        }
        return null;
    }

    public LiteAdManager getLiteAdManager() {
        if (adManagers != null && adManagers.get(AdnType.LITE) != null) {
            return (LiteAdManager) adManagers.get(AdnType.LITE);
        }
        return null;
    }

    public BaiduAdManager getBaiduAdManager() {
        if (adManagers != null && adManagers.get(AdnType.BAIDU) != null) {
            return (BaiduAdManager) adManagers.get(AdnType.BAIDU);
        }
        return null;
    }

    public KwaiAdManager getKwaiAdManager() {
        if (adManagers != null && adManagers.get(AdnType.KWAI) != null) {
            return (KwaiAdManager) adManagers.get(AdnType.KWAI);
        }
        return null;
    }

}
