/*
 * Checks the ad loaders of every network after initializeAll, and LiteAd's loaders on their own.
 * The first test raises the cache number to 2, edits the bidding config, and reads each network's
 * insert, feed and splash caches, the ad object classes, the ecpm values and the requests the
 * server saw. The second serves an answer with no bids so the LiteAd loads end empty, then drops
 * that answer and refills. The third hands built answers straight to the loaders' view builders,
 * then serves an empty body, and collects each error as its code followed by its message.
 */
package ps.center.adsdk.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elvazo.litead.loader.insert.InsertLoaderListener;
import com.elvazo.litead.loader.insert.LiteAdInsertLoader;
import com.elvazo.litead.loader.nativ.LiteAdNativeLoader;
import com.elvazo.litead.loader.nativ.NativeLoaderListener;
import com.elvazo.litead.response.AdInsertAdResponse;
import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.views.insert.InsertAdView;
import com.elvazo.litead.views.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ps.center.adsdk.AdTestBase;
import ps.center.adsdk.adm.ADInitializeManager;
import ps.center.adsdk.adm.AdConstant;
import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.adm.AdnType;
import ps.center.adsdk.litead.LiteAdInit;
import ps.center.adsdk.litead.LiteAdLoad;
import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdBidding;
import ps.center.business.bean.config.AdConfig;

/**
 * Loading: every network fills its caches up to the cache number for the ad types that bidding
 * enables; LiteAd asks the ad server and loads the bid's images, or shows its video when it has
 * none; a LiteAd answer without a seatbid, a bid, or an image or video, or an empty one, is an
 * error.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest extends AdTestBase {

    @Test
    public void cachesFillUpToTheNumberForTheBiddingTypes() throws Exception {
        // Every count checked below should reach 2, not the 1 set in setup.
        AdConstant.setCacheNumber(2);
        AdBidding bidding = served("config/bidding/gamesight_bidding.json", AdBidding.class);
        // After this edit to the strategy of the first state in the second state config, the
        // checks below expect the CSJ insert cache to be empty.
        bidding.ad_state_cfg.get(1).state_list.get(0).strategy = "ad_cold";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Marks the request log so that only requests from this load are scanned for tag ids.
        int from = server.received.size();
        BusinessConstant.setAdConfig(served("config/ad.json", AdConfig.class));
        BusinessConstant.setAdBidding(bidding);
        ADInitializeManager.get().initializeAll(activity, "wx_gamesight");
        BaseAdLoad lite = ADInitializeManager.get().getLiteAdManager().getBaseAdLoad();
        // Only LiteAd's caches are waited on, and the other networks are checked right after.
        await(() -> lite.insertAdCache.size() == 2 && lite.feedAdCache.size() == 2);

        // For each network, index 0 is the expected class of an insert ad and index 1 the expected
        // class of a feed ad.
        Map<AdnType, List<Class<?>>> classes = Map.of(
                AdnType.BAIDU, List.of(ExpressInterstitialAd.class, ExpressResponse.class),
                AdnType.CSJ, List.of(TTFullScreenVideoAd.class, TTNativeExpressAd.class),
                AdnType.KWAI, List.of(KsInterstitialAd.class, KsFeedAd.class),
                AdnType.TENCENT, List.of(UnifiedInterstitialAD.class, NativeExpressADView.class),
                AdnType.LITE, List.of(InsertAdView.class, NativeAdView.class));
        for (AdnType adnType : AdnType.values()) {
            BaseAdLoad load = ADInitializeManager.get().getAdManager(adnType).getBaseAdLoad();
            // CSJ holds no insert ads here, and every other cache holds 2.
            assertEquals(adnType == AdnType.CSJ ? 0 : 2, load.insertAdCache.size());
            assertEquals(2, load.feedAdCache.size());
            for (AdInfo ad : load.insertAdCache) assertEquals(classes.get(adnType).get(0), ad.ad.getClass());
            for (AdInfo ad : load.feedAdCache) {
                assertEquals(classes.get(adnType).get(1), ad.ad.getClass());
                // Each feed ad also records the network it came from.
                assertEquals(adnType, ad.type.adnType);
            }
            // initializeAll leaves every splash cache empty.
            assertEquals(0, load.splashAdCache.size());
        }
        // The ecpm values come from the served data: 300 for the first LiteAd insert and 200 for
        // the first CSJ feed ad.
        assertEquals(300, lite.insertAdCache.get(0).ecpm);
        // The titles are read from the bids behind the first LiteAd insert view and the first
        // native view.
        assertEquals(List.of("GameSight 测量工具", "GameSight 分贝仪"), List.of(((InsertAdView) lite.insertAdCache.get(0).ad).bid.title,
                ((NativeAdView) lite.feedAdCache.get(0).ad).bid.title));
        assertEquals(200, ADInitializeManager.get().getCsjAdManager().getBaseAdLoad().feedAdCache.get(0).ecpm);

        List<String> tags = new ArrayList<>();
        // Collects the imp.tagid of each /get/ad request since the mark. The LiteAd insert and
        // native ad ids must both be among them.
        server.received.subList(from, server.received.size()).stream().filter(r -> r.path.equals("/get/ad"))
                .forEach(r -> tags.add(r.body.getAsJsonObject("imp").get("tagid").getAsString()));
        assertTrue(tags.containsAll(List.of("lite_insert_310", "lite_native_310")));
        // The server was also asked for /litead/logo.png.
        assertTrue(server.received.stream().anyMatch(r -> r.path.equals("/litead/logo.png")));
    }

    @Test
    public void liteNoFillEndsTheLoadsSoARefillLoadsAgain() throws Exception {
        // An answer with an empty seatbid list gives no fill.
        server.served.put("/get/ad", JsonParser.parseString("{\"id\":\"a\",\"code\":200,\"seatbid\":[]}"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessConstant.setAdConfig(served("config/ad.json", AdConfig.class));
        BusinessConstant.setAdBidding(served("config/bidding/gamesight_bidding.json", AdBidding.class));
        ADInitializeManager.get().initializeAll(activity, "wx_gamesight");
        LiteAdLoad lite = (LiteAdLoad) ADInitializeManager.get().getLiteAdManager().getBaseAdLoad();
        // Waits until both loaders exist and have stopped running, so the check below sees their
        // final state and not a load still in progress.
        await(() -> lite.insertLoad != null && lite.nativeLoad != null && !lite.insertLoad.running && !lite.nativeLoad.running);
        // No fill leaves both LiteAd caches empty.
        assertEquals(0, lite.insertAdCache.size() + lite.feedAdCache.size());

        server.served.remove("/get/ad");
        // With the override gone, refill loads one insert and one feed ad, matching the cache
        // number of 1 from setup.
        lite.refill();
        await(() -> lite.insertAdCache.size() == 1 && lite.feedAdCache.size() == 1);
    }

    @Test
    public void liteAnswersWithoutSeatbidBidOrMediaAreErrorsAndVideoAloneShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only LiteAd is started. Its loaders are built for fixed ad ids, and their listeners are
        // swapped for recording ones.
        new LiteAdInit().initializeLiteAd(activity, "wx_gamesight");
        List<String> errors = new ArrayList<>();
        List<Integer> videos = new ArrayList<>();
        LiteAdInsertLoader insert = LiteAdInsertLoader.with(activity).setAdId("lite_insert_310").build();
        // onSourceSuccess records the visibility of the video layout, and onError records the code
        // joined to the message.
        insert.listener = new InsertLoaderListener() {
            public void onStartRequest() {}
            public void onRequestSuccess(AdInsertAdResponse response) {}
            public void onSourceSuccess(InsertAdView view) { videos.add(view.videoLayout.getVisibility()); }
            public void onError(int code, String msg) { errors.add(code + msg); }
            public void onShow() {}
            public void onClick() {}
            public void onClose() {}
        };
        LiteAdNativeLoader nativ = LiteAdNativeLoader.with(activity).setAdId("lite_native_310").build();
        nativ.listener = new NativeLoaderListener() {
            public void onStartRequest() {}
            public void onRequestSuccess(AdNativeAdResponse response) {}
            public void onSourceSuccess(NativeAdView view) { videos.add(view.videoLayout.getVisibility()); }
            public void onError(int code, String msg) { errors.add(code + msg); }
            public void onShow() {}
            public void onClick() {}
            public void onClose() {}
        };
        // Three answers in turn: one without seatbid, one with an empty bid list, and one whose
        // bid has no images and no video. Each goes to both loaders, so each error appears twice,
        // in this order.
        for (String answer : List.of("{\"id\":\"a\",\"code\":200}", "{\"id\":\"a\",\"code\":200,\"seatbid\":[{\"bid\":[]}]}",
                "{\"id\":\"a\",\"code\":200,\"seatbid\":[{\"bid\":[{\"title\":\"t\",\"images\":[]}]}]}")) {
            insert.createInsertAdView(new Gson().fromJson(answer, AdInsertAdResponse.class));
            nativ.createNativeAdView(new Gson().fromJson(answer, AdNativeAdResponse.class));
        }
        assertEquals(List.of("0广告资源异常0x01: 返回id：a, 返回code：200", "0广告资源异常0x01: 返回id：a, 返回code：200",
                "0广告资源异常02", "0广告资源异常02", "0广告资源异常03", "0广告资源异常03"), errors);

        // A bid with no images but a video is not an error, and both views come back with the
        // video layout visible.
        String video = "{\"id\":\"a\",\"code\":200,\"seatbid\":[{\"bid\":[{\"title\":\"t\",\"images\":[],\"video\":{\"url\":\"v.mp4\"}}]}]}";
        insert.createInsertAdView(new Gson().fromJson(video, AdInsertAdResponse.class));
        nativ.createNativeAdView(new Gson().fromJson(video, AdNativeAdResponse.class));
        assertEquals(List.of(View.VISIBLE, View.VISIBLE), videos);

        errors.clear();
        // A JsonElement whose text is empty. With it, the loaders get code 200 and report the
        // message body == null.
        server.served.put("/get/ad", new JsonElement() {
            public JsonElement deepCopy() { return this; }
            public String toString() { return ""; }
        });
        // startLoadAd goes through the server request, so the errors come later, hence the wait
        // for two.
        insert.startLoadAd(insert.listener);
        nativ.startLoadAd(nativ.listener);
        await(() -> errors.size() == 2);
        assertEquals(List.of("200body == null", "200body == null"), errors);
    }
}
