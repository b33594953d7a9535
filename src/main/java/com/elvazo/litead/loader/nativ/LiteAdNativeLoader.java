/*
 * Builds a native ad request from app, device and settings data, sends it, and turns the first bid
 * of the response into a NativeAdView. A caller gets a Builder from with(), sets the ad id and
 * calls build(), which fills the shared AdRequestForm and hands the Builder to a new loader.
 * startLoadAd() then sends that form and reports back through the listener. createNativeAdView()
 * checks a response and, through renderAd(), downloads images before passing the finished view to
 * the listener. The static user-agent string is shared by every loader and is filled
 * asynchronously on the main thread.
 */
package com.elvazo.litead.loader.nativ;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.elvazo.litead.LiteAd;
import com.elvazo.litead.mana.SettingsListener;
import com.elvazo.litead.mana.load.ImgLoad;
import com.elvazo.litead.mana.load.ImgLoadCallback;
import com.elvazo.litead.request.NativeHttpRequest;
import com.elvazo.litead.request.bodys.AdRequestForm;
import com.elvazo.litead.request.bodys.AppBody;
import com.elvazo.litead.request.bodys.DeviceBody;
import com.elvazo.litead.request.bodys.GeoBody;
import com.elvazo.litead.request.bodys.ImpBody;
import com.elvazo.litead.request.bodys.NativesBody;
import com.elvazo.litead.request.bodys.NetworkBody;
import com.elvazo.litead.request.bodys.UserBody;
import com.elvazo.litead.request.bodys.VideoBody;
import com.elvazo.litead.response.AdNativeAdResponse;
import com.elvazo.litead.utils.MD5Utils;
import com.elvazo.litead.views.nativead.NativeAdView;

import java.io.File;
import java.util.Random;
import java.util.UUID;

public class LiteAdNativeLoader {
    /**
     * Shared by all instances and empty until initUserAgent runs; createDeviceBody sends a
     * generated value instead while it is null or empty.
     */
    public static String ua = "";
    /**
     * Set by startLoadAd; createNativeAdView and renderAd call it without a null check, so
     * startLoadAd has to run first.
     */
    public NativeLoaderListener listener;
    public Builder builder;

    /**
     * 初始化UA
     */
    public static void initUserAgent(Context context){
        try {
            // The WebView exists only to read the platform default user agent and is destroyed
            // right after; any failure leaves ua unchanged.
            WebView webView = new WebView(context);
            ua = webView.getSettings().getUserAgentString();
            webView.destroy();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取Builder
     * @return  Builder
     */
    public static Builder with(final Context context){
        // 初始化UA
        Handler uaHandler = new Handler(Looper.getMainLooper());
        // WebView must be created on the main thread, so the read is posted to the main looper and
        // runs later; a build() made before it runs sees the old ua value.
        uaHandler.post(() -> initUserAgent(context));

        return new Builder(context);
    }

    public void createNativeAdView(final AdNativeAdResponse response){
        // Checks go from outer to inner: a missing response or empty seatbid, then an empty first
        // bid list, then a bid with neither images nor video; each failure reports code 0 and
        // stops.
        if(response == null || response.seatbid == null || response.seatbid.size() == 0){
            // The try wraps formatting and the listener call, so an exception thrown there is only
            // printed.
            try {
                if(response == null){
                    listener.onError(0, String.format("广告资源异常0x01: %s", "空的返回体"));
                }else if(response.seatbid == null){
                    listener.onError(0, String.format("广告资源异常0x01: 返回id：%s, 返回code：%s",
                            response.id, response.code));
                }else {
                    listener.onError(0, String.format("广告资源异常0x01: 返回id：%s, 返回code：%s, 数组长度：%s",
                            response.id, response.code, response.seatbid.size()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return;
        }
        if(response.seatbid.get(0).bid == null || response.seatbid.get(0).bid.size() == 0){
            listener.onError(0, "广告资源异常02");
            return;
        }

        // Only the first bid of the first seat is rendered; any further seats and bids are
        // ignored.
        AdNativeAdResponse.SeatbidBean.BidBean bidBean = response.seatbid.get(0).bid.get(0);
        if( (bidBean.images == null || bidBean.images.size() == 0) && bidBean.video == null){
            listener.onError(0, "广告资源异常03");
            return;
        }

        renderAd(bidBean);
    }

    /**
     * 渲染信息流广告
     * @param bidBean   广告信息
     */
    public final void renderAd(final AdNativeAdResponse.SeatbidBean.BidBean bidBean){
        final ImgLoad imgLoader = new ImgLoad();
        // The view is created before any image is loaded so both callbacks below fill the same
        // instance.
        final NativeAdView adView = new NativeAdView(builder.context, 1, false, bidBean, listener);

        // 没有图片时展示视频
        if (bidBean.images == null || bidBean.images.size() == 0) {
            // Coming from createNativeAdView, video is non-null here, because bids with neither
            // images nor video were rejected; the view is delivered at once with no download.
            adView.videoLayout.setVisibility(View.VISIBLE);
            listener.onSourceSuccess(adView);
            return;
        }

        // Only the first image URL is used. The logo load is nested in this success callback, so
        // onSourceSuccess fires once, after both downloads, and a failure in either reports 图片渲染失败
        // without calling onSourceSuccess.
        imgLoader.start(builder.context, bidBean.images.get(0), new ImgLoadCallback() {
            @Override
            public void error() {
                listener.onError(0, "图片渲染失败");
            }

            @Override
            public void success(File imgLocal) {
                // 设置图片
                adView.setImage(imgLocal);

                // The logo URL falls back to the icon URL; if both are null the view gets no logo
                // and is delivered right away.
                String url = bidBean.logo;
                if(url == null) {
                    url = bidBean.icon;
                    if(url == null) {
                        adView.setLogo(null);
                        listener.onSourceSuccess(adView);
                        return;
                    }
                }

                imgLoader.start(builder.context, url, new ImgLoadCallback() {
                    @Override
                    public void error() {
                        listener.onError(0, "图片渲染失败");
                    }

                    @Override
                    public void success(File imgLocal) {
                        adView.setLogo(imgLocal);
                        listener.onSourceSuccess(adView);
                    }
                });
            }
        });
    }

    public void startLoadAd(NativeLoaderListener listener){
        // The listener is stored before the builder check, so it stays set even when the exception
        // below is thrown.
        this.listener = listener;

        if(builder == null){
            throw new NullPointerException("Builder == null  请先调用setBuilder设置请求参数");
        }

        listener.onStartRequest();

        // The form was filled by build() and is sent as is, so every request from this loader
        // repeats the same request id and impression id.
        NativeHttpRequest request = new NativeHttpRequest(builder.requestForm);
        NativeHttpRequest.NativeRequestListener requestListener = new NativeHttpRequest.NativeRequestListener() {
            @Override
            public void error(int code, String msg) {
                Log.e("Success:", code + "");
                LiteAdNativeLoader.this.listener.onError(code, msg);
            }

            @Override
            public void success(AdNativeAdResponse response) {
                // On success the response is only passed on; rendering happens only when
                // createNativeAdView is called with it.
                LiteAdNativeLoader.this.listener.onRequestSuccess(response);
            }
        };

        request.start(requestListener);
    }

    /**
     * Holds the context and the request form; each create method returns one part of the form, and
     * build() calls them in a fixed order.
     */
    public static final class Builder {

        public final Context context;
        public final AdRequestForm requestForm;
        /**
         * Read by createImpBody as the impression tag id, so setAdId has to be called before
         * build().
         */
        public String adId;

        public final AppBody createAppBody(){
            AppBody body = new AppBody();

            try {
                // Settings may be absent; then name and version stay unset, while the id "1",
                // package and bundle are still filled.
                SettingsListener listener = LiteAd.getSettingsListener();

                body.setId("1");
                if(listener != null) {
                    body.setName(listener.appName() == null ? "" : listener.appName());
                }
                body.setPackages(context.getPackageName());
                body.setBundle(context.getPackageName());
                if(listener != null) {
                    body.setVer(listener.appVersion() == null ? "" : listener.appVersion());
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            return body;
        }

        public final DeviceBody createDeviceBody(){
            SettingsListener listener = LiteAd.getSettingsListener();
            // Unlike the other bodies, missing settings are an error here; build() checks the same
            // condition first with its own message.
            if(listener == null){
                throw new NullPointerException("device == null");
            }

            DeviceBody body = new DeviceBody();

            try {
                // mac
                String content = listener.mac();
                // Each identifier is sent raw and as an MD5 hash; a null value becomes empty
                // strings for both rather than null fields.
                if(content != null) {
                    body.setMac(content);
                    body.setMac_md5(MD5Utils.md5(content));
                }else {
                    body.setMac("");
                    body.setMac_md5("");
                }
                // Android id
                content = listener.androidId();
                if(content != null){
                    body.setAndroid_id(content);
                    body.setAndroidId_md5(MD5Utils.md5(content));
                }else {
                    body.setAndroid_id("");
                    body.setAndroidId_md5("");
                }
                // Oaid
                content = listener.oaid();
                if(content != null){
                    body.setOaid(content);
                    body.setOaid_md5(MD5Utils.md5(content));
                }else {
                    body.setOaid("");
                    body.setOaid_md5("");
                }
                // Imsi
                content = listener.imsi();
                if(content != null){
                    body.setImsi(content);
                    body.setImei_md5(MD5Utils.md5(content));
                }else {
                    body.setImsi("");
                    body.setImei_md5("");
                }
                // Imei
                content = listener.imei();
                if(content != null){
                    body.setImei(content);
                    body.setImei_md5(MD5Utils.md5(content));
                }else {
                    body.setImei("");
                    body.setImei_md5("");
                }
                // User agent
                String ag = (ua == null || ua.equals(""))
                        ? "okhttp/3.12.5-"+System.currentTimeMillis() : ua;
                // ag is a fixed prefix followed by the current time in milliseconds whenever the
                // shared ua has not been filled yet.
                body.setUser_agent(ag);

                // Screen orientation
                body.setScreen_orientation(1);

                // Screen density、 screen width...
                try {
                    DisplayMetrics metrics = new DisplayMetrics();
                    WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(metrics);
                    int screenWidth = metrics.widthPixels;
                    // Height is derived as 60 percent of the width and truncated: a 1080 pixel
                    // wide screen gives 648, the same pair used as the fallback below.
                    int screenHeight = (int)(screenWidth * 0.6f);
                    body.setScreen_density(metrics.density);
                    body.setScreenWidth(screenWidth);
                    body.setScreenHeight(screenHeight);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 设置默认值
                    body.setScreen_density(2.0);
                    body.setScreenWidth(1080);
                    body.setScreenHeight(648);
                }

                // appstore version
                body.setAppstoreVersion("");
                // os type
                body.setOst(2);
                // os version
                body.setOsv(String.valueOf(Build.VERSION.SDK_INT));
                // ppi
                body.setPpi(0);
                // make
                String make = Build.BRAND;
                // The brand string is sent as both make and brand.
                body.setMake(make);
                // model
                body.setModel(Build.MODEL);
                // brand
                body.setBrand(make);

                // huawei oaid
                content = listener.oaid();
                // The same oaid value fills the hwoaid field, and the tracking flag is set only
                // when that value is present.
                if(content != null){
                    body.setHwoaid(content);
                    body.setHwisTrackingEnabled("1");
                }else {
                    body.setHwoaid("");
                }

            }catch (Exception e){
                // Any exception leaves the remaining fields at their defaults, and the partly
                // filled body is still returned.
                e.printStackTrace();
            }


            return body;
        }

        public final NetworkBody createNetworkBody(){
            NetworkBody body = new NetworkBody();

            try {
                // 网络访问类型
                body.setConnection_type(0);
                body.setIp("");
                body.setCarrier(0);
            }catch (Exception e){
                e.printStackTrace();
            }

            return body;
        }

        public final GeoBody createGeoBody(){
            return new GeoBody();
        }

        public final UserBody createUserBody(){
            return new UserBody();
        }

        public final ImpBody createImpBody(){
            ImpBody body = new ImpBody();

            try {
                // A new random id is made on each build; the tag id is null if setAdId was never
                // called.
                body.setId(UUID.randomUUID().toString());
                body.setTagid(adId);
                // 原生体
                NativesBody nativesBody = createNativesBody();
                body.setNatives(nativesBody);
                // 视频体
                VideoBody videoBody = createVideoBody();
                body.setVideo(videoBody);
                // dp链接
                body.setDplink(1);
            }catch (Exception e){
                e.printStackTrace();
            }

            return body;
        }

        public final NativesBody createNativesBody(){
            NativesBody body = new NativesBody();

            // Native size is the full display in pixels, unlike the device body, whose height is
            // derived from the width.
            body.setW(context.getResources().getDisplayMetrics().widthPixels);
            body.setH(context.getResources().getDisplayMetrics().heightPixels);
            body.setIamount(1);

            return body;
        }

        public final VideoBody createVideoBody(){
            VideoBody body = new VideoBody();

            try {
                body.setW(context.getResources().getDisplayMetrics().widthPixels);
                body.setH(context.getResources().getDisplayMetrics().heightPixels);
                // Asks for videos with a duration between a minimum of 3 and a maximum of 5.
                body.setMaxduration(5);
                body.setMinduration(3);
            }catch (Exception e){
                e.printStackTrace();
            }

            return body;
        }

        public Builder(Context context) {
            this.context = context;
            this.requestForm = new AdRequestForm();
        }

        public Builder setAdId(String adId){
            this.adId = adId;
            // The request id is the current millis joined to a random number from 0 to 9999
            // without padding, so its length varies: millis 1000 and random 42 give 100042. It is
            // regenerated on every setAdId call.
            requestForm.setId(String.format("%s%s", System.currentTimeMillis(), new Random().nextInt(10000)));
            return this;
        }

        public LiteAdNativeLoader build(){
            // This check comes before createDeviceBody, which needs the settings listener.
            if(LiteAd.getSettingsListener() == null) throw new NullPointerException("请先初始化SDK");

            requestForm.setVersion("1.1");

            // Each part is created fresh and replaces the earlier one, so a second build()
            // rebuilds the same form in place, and earlier loaders from this builder see the
            // change.
            requestForm.setDevice(createDeviceBody());

            requestForm.setNetwork(createNetworkBody());

            requestForm.setGeo(createGeoBody());

            requestForm.setApp(createAppBody());

            requestForm.setImp(createImpBody());

            requestForm.setUser(createUserBody());

            LiteAdNativeLoader loader = new LiteAdNativeLoader();
            loader.setBuilder(this);
            return loader;
        }
    }

    /**
     * build() sets this; startLoadAd and renderAd then read the builder's form and context through
     * it.
     */
    public final void setBuilder(Builder builder) {
        this.builder = builder;
    }

}
