/*
 * Builds an ad request from device, app and screen data, and turns the response into an
 * InsertAdView. with() starts reading the WebView user agent on the main thread and returns a
 * Builder. setAdId and then build() fill the Builder's AdRequestForm, taking device identifiers
 * and app details from the SettingsListener stored in LiteAd. startLoadAd sends that form and
 * passes the raw response to onRequestSuccess; createInsertAdView then checks it, and renderBid
 * loads the first bid's image and logo before handing the view to onSourceSuccess. The static ua
 * is shared by every loader and is filled asynchronously.
 */
package com.elvazo.litead.loader.insert;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import com.elvazo.litead.LiteAd;
import com.elvazo.litead.mana.SettingsListener;
import com.elvazo.litead.mana.load.ImgLoad;
import com.elvazo.litead.mana.load.ImgLoadCallback;
import com.elvazo.litead.request.InsertHttpRequest;
import com.elvazo.litead.request.bodys.AdRequestForm;
import com.elvazo.litead.request.bodys.AppBody;
import com.elvazo.litead.request.bodys.DeviceBody;
import com.elvazo.litead.request.bodys.GeoBody;
import com.elvazo.litead.request.bodys.ImpBody;
import com.elvazo.litead.request.bodys.NativesBody;
import com.elvazo.litead.request.bodys.NetworkBody;
import com.elvazo.litead.request.bodys.UserBody;
import com.elvazo.litead.request.bodys.VideoBody;
import com.elvazo.litead.response.AdInsertAdResponse;
import com.elvazo.litead.utils.MD5Utils;
import com.elvazo.litead.views.insert.InsertAdView;

import java.io.File;
import java.util.Random;
import java.util.UUID;

public class LiteAdInsertLoader {

    /**
     * Written by the task that with() posts to the main thread and read by createDeviceBody. It
     * stays empty until that task runs, so if with() and build() are called within one main-thread
     * task, that first request uses the fallback agent.
     */
    public static String ua = "";
    public Builder builder;
    /**
     * The callbacks in this class read this field, so startLoadAd has to set it before
     * createInsertAdView or renderBid is used.
     */
    public InsertLoaderListener listener;

    public static Builder with(final Context context){

        // A WebView has to be created on the main thread, so the user agent read is posted there,
        // and the Builder is returned at once without waiting for it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadUserAgent(context);
            }
        });

        return new Builder(context);
    }

    /**
     * Creates a temporary WebView only to copy its default user agent into ua, then destroys it;
     * any failure is printed and ua keeps its previous value.
     */
    public static void loadUserAgent(Context context){
        try {
            WebView webview = new WebView(context);
            ua = webview.getSettings().getUserAgentString();
            webview.destroy();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Holds the context and one AdRequestForm that build() fills; calling build() again overwrites
     * the same form, and the new loader shares it.
     */
    public static final class Builder{
        public final Context context;

        public final AdRequestForm requestForm;

        public String adId;

        public Builder(Context context) {
            this.context = context;
            requestForm = new AdRequestForm();
        }


        public Builder setAdId(String adId){
            this.adId = adId;
            // The request id is the current time in milliseconds followed by a random 0..9999,
            // with no padding or separator, so time 1234 and random 7 give "12347".
            requestForm.setId(String.format("%s%s",System.currentTimeMillis(),new Random().nextInt(10000)));
            return this;
        }


        /**
         * adId must be set before this, because createImpBody copies it into the tag id here; a
         * later setAdId changes the request id but not the tag id already in the form.
         */
        public LiteAdInsertLoader build(){
            SettingsListener deviceProvider = LiteAd.getSettingsListener();

            // Null until LiteAd.initialize has run.
            if (deviceProvider == null){
                throw new NullPointerException("请先初始化SDK");
            }

            // 版本号
            requestForm.setVersion("1.1");

            // 设置设备参数
            requestForm.setDevice(createDeviceBody());

            //设置网络参数
            requestForm.setNetwork(createNetworkBody());

            //设置位置信息
            requestForm.setGeo(createGeoBody());

            //设置app信息
            requestForm.setApp(createAppBody());

            //设置媒体信息
            requestForm.setImp(createImpBody());

            // 初始化用户参数
            requestForm.setUser(createUserBody());

            LiteAdInsertLoader adLoader = new LiteAdInsertLoader();
            adLoader.setBuilder(this);

            return adLoader;
        }

        /**
         * Each identifier from the settings listener is stored raw and as an MD5 hash, and both
         * are set to empty strings when the listener returns null. Everything runs in one try, so
         * an exception from the listener leaves the remaining fields unset but still returns the
         * partly filled body.
         */
        public final DeviceBody createDeviceBody(){

            SettingsListener settingsListener = LiteAd.getSettingsListener();
            // Repeats build()'s check for callers that invoke this method directly.
            if(settingsListener == null){
                throw new NullPointerException("device == null");
            }

            DeviceBody device = new DeviceBody();

            try {
                String mac = settingsListener.mac();
                if (mac != null) {
                    device.setMac(mac);
                    device.setMac_md5(MD5Utils.md5(mac));
                } else {
                    device.setMac("");
                    device.setMac_md5("");
                }

                String android_id = settingsListener.androidId();
                if (android_id != null) {
                    device.setAndroid_id(android_id);
                    device.setAndroidId_md5(MD5Utils.md5(android_id));
                } else {
                    device.setAndroid_id("");
                    device.setAndroidId_md5("");
                }

                String oaid = settingsListener.oaid();
                if (oaid != null) {
                    device.setOaid(oaid);
                    device.setOaid_md5(MD5Utils.md5(oaid));
                } else {
                    device.setOaid("");
                    device.setOaid_md5("");
                }

                String imsi = settingsListener.imsi();
                if (imsi != null) {
                    device.setImsi(imsi);
                    device.setImei_md5(MD5Utils.md5(imsi));
                } else {
                    device.setImsi("");
                    device.setImei_md5("");
                }

                String imei = settingsListener.imei();
                if (imei != null) {
                    device.setImei(imei);
                    device.setImei_md5(MD5Utils.md5(imei));
                } else {
                    device.setImei("");
                    device.setImei_md5("");
                }

                // Uses the WebView agent once it has loaded, otherwise a fixed prefix plus the
                // current milliseconds, so fallback values differ from request to request.
                device.setUser_agent(ua != null && !ua.equals("") ? ua : "okhttp/3.12.5-" + System.currentTimeMillis());
                device.setScreen_orientation(1);

                try {
                    DisplayMetrics dm = new DisplayMetrics();
                    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay().getMetrics(dm);

                    int screenWidthPx = dm.widthPixels;

                    device.setScreen_density(dm.density);
                    device.setScreenWidth(screenWidthPx);
                    // Height is sent as 0.6 of the width, not the real screen height: 1080 px wide
                    // gives 648.
                    device.setScreenHeight((int) (screenWidthPx * 0.6f));
                }catch (Exception e){
                    e.printStackTrace();
                    // Used when the display can't be read: density 2.0, width 1080 and height 1080
                    // * 3 / 5 = 648, the same ratio as above.
                    device.setScreen_density(2.0);
                    device.setScreenWidth(1080);
                    device.setScreenHeight(1080 * 3 / 5);
                }

                device.setAppstoreVersion("");
                device.setOst(2);

                device.setOsv(String.valueOf(Build.VERSION.SDK_INT));

                device.setPpi(0);

                device.setMake(Build.BRAND);
                device.setModel(Build.MODEL);
                device.setBrand(Build.BRAND);

                // oaid() is called a second time for the hwoaid field; the tracking flag is set to
                // "1" only when it returns non-null and is left unset otherwise.
                String hwoaid = settingsListener.oaid();
                if (hwoaid != null) {
                    device.setHwoaid(hwoaid);
                    device.setHwisTrackingEnabled("1");
                } else {
                    device.setHwoaid("");
                }
            }catch (Exception e){e.printStackTrace();}

            return device;
        }


        /**
         * Sends fixed values, connection type 0, an empty IP and carrier 0; nothing is read from
         * the device.
         */
        public final NetworkBody createNetworkBody(){

            NetworkBody network = new NetworkBody();
            try {
                network.setConnection_type(0);
                network.setIp("");
                network.setCarrier(0);
            }catch (Exception e){e.printStackTrace();}

            return network;
        }

        public final GeoBody createGeoBody(){
            return new GeoBody();
        }


        /**
         * The app id is always "1", and packages and bundle both take the context's package name.
         * Name and version come from the settings listener, with null becoming "", and stay unset
         * when no listener is stored.
         */
        public final AppBody createAppBody(){
            AppBody body = new AppBody();

            try {

                SettingsListener settingsListener = LiteAd.getSettingsListener();

                body.setId("1");
                if (settingsListener != null) {
                    body.setName(settingsListener.appName() != null
                                    ? settingsListener.appName()
                                    : "");
                }
                body.setPackages(context.getPackageName());
                body.setBundle(context.getPackageName());
                if (settingsListener != null) {
                    body.setVer(settingsListener.appVersion() != null
                                    ? settingsListener.appVersion()
                                    : "");
                }

            }catch (Exception e){e.printStackTrace();}


            return body;
        }

        public final ImpBody createImpBody(){
            ImpBody body = new ImpBody();

            try {
                // A fresh UUID on every build, separate from the request id that setAdId creates.
                body.setId(UUID.randomUUID().toString());
                body.setTagid(adId);
                // createNativesBody has no try of its own, so a failure there lands in the catch
                // below and leaves video and dplink unset too.
                body.setNatives(createNativesBody());
                body.setVideo(createVideoBody());
                body.setDplink(1);
            }catch (Exception e){e.printStackTrace();}

            return body;
        }


        /**
         * Uses the full display size from resources, unlike the 0.6-of-width height in
         * createDeviceBody, and sets iamount to 1.
         */
        public final NativesBody createNativesBody(){
            NativesBody body = new NativesBody();


                // 获取屏幕的宽度（单位：像素）
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

                // 获取屏幕的高度（单位：像素）
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

                body.setW(screenWidth);
                body.setH(screenHeight);
                body.setIamount(1);

            return body;
        }


        public final VideoBody createVideoBody(){
            VideoBody body = new VideoBody();

            try {
                // 获取屏幕的宽度（单位：像素）
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

                // 获取屏幕的高度（单位：像素）
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                body.setW(screenWidth);
                body.setH(screenHeight);
                // Requests a video duration between 3 and 5.
                body.setMaxduration(5);
                body.setMinduration(3);
            }catch (Exception e){e.printStackTrace();}

            return body;
        }

        public final UserBody createUserBody(){
            return new UserBody();
        }

    }

    /**
     * startLoadAd does not call this; it only hands the response to onRequestSuccess. Checks the
     * response level by level and reports errors with code 0. Only the first bid of the first
     * seatbid is rendered, and that bid needs at least one image or a video.
     */
    public void createInsertAdView(AdInsertAdResponse responseContent) {


        if(responseContent == null || responseContent.seatbid == null || responseContent.seatbid.size() == 0){
            // Only this branch wraps onError in a try, so a listener failure here is printed
            // instead of thrown.
            try {
                if (responseContent == null) {
                    listener.onError(0, String.format("广告资源异常0x01: %s", "空的返回体"));
                } else {
                    if (responseContent.seatbid == null) {
                        listener.onError(0, String.format("广告资源异常0x01: 返回id：%s, 返回code：%s", responseContent.id, responseContent.code));
                    } else {
                        listener.onError(0, String.format("广告资源异常0x01: 返回id：%s, 返回code：%s, 数组长度：%s", responseContent.id, responseContent.code, responseContent.seatbid.size()));
                    }
                }
            }catch (Exception e){e.printStackTrace();}

            return;
        }else{
            if(responseContent.seatbid.get(0).bid == null || responseContent.seatbid.get(0).bid.size() == 0){
                listener.onError(0,"广告资源异常02");
                return;
            }

            AdInsertAdResponse.SeatbidBean.BidBean bid = responseContent.seatbid.get(0).bid.get(0);
            if(bid.images == null || bid.images.size() == 0){
                // 没有图片时必须有视频
                if(bid.video == null){
                    listener.onError(0, "广告资源异常03");
                    return;
                }
            }

            renderBid(bid);

        }

    }
    /**
     * onSourceSuccess fires only after the main image and, when present, the logo have both
     * loaded. Either load failing reports onError instead. A bid without images shows its video
     * and fires onSourceSuccess at once.
     */
    public final void renderBid(final AdInsertAdResponse.SeatbidBean.BidBean bid) {

        final ImgLoad imgLoad = new ImgLoad();

        // Created before any image loads, so the callbacks below can fill it in place.
        final InsertAdView adView = new InsertAdView(builder.context,1,false,bid,listener);

        // 没有图片时展示视频
        if (bid.images == null || bid.images.size() == 0) {
            // Reached through createInsertAdView, a bid without images always has a video here;
            // calling renderBid directly with neither would throw.
            adView.setVideo(bid.video.url);
            listener.onSourceSuccess(adView);
            return;
        }

        // Only the first image is loaded. The logo load is chained inside its success, so the two
        // loads never overlap and share one ImgLoad.
        imgLoad.start(builder.context, bid.images.get(0), new ImgLoadCallback() {

            @Override
            public void success(File file) {

                adView.setImage(file);

                // 是否存在logo图
                String logo = bid.logo;
                if (logo == null) {
                    // Falls back to the icon when the bid has no logo.
                    logo = bid.icon;
                }

                if (logo != null) {
                    imgLoad.start(builder.context, logo, new ImgLoadCallback() {
                        @Override
                        public void success(File logo) {
                            adView.setLogo(logo);
                            listener.onSourceSuccess(adView);
                        }

                        @Override
                        public void error() {
                            listener.onError(0, "图片渲染失败");
                        }
                    });
                } else {
                    // With neither a logo nor an icon, the view gets an explicit null logo, and
                    // success fires after the main image alone.
                    adView.setLogo(null);
                    listener.onSourceSuccess(adView);
                }

            }

            @Override
            public void error() {

                listener.onError(0, "图片渲染失败");
            }
        });

    }

    public void startLoadAd(InsertLoaderListener loaderListener){
        // Stored before the builder check, so it stays set even when this throws. The request
        // callbacks read this field, so a later call replaces the listener that an earlier pending
        // request reports to.
        listener = loaderListener;
        if(builder == null){
            throw new NullPointerException("Builder == null  请先调用setBuilder设置请求参数");
        }

        // Fires before the request is sent.
        loaderListener.onStartRequest();

        InsertHttpRequest httpRequest = new InsertHttpRequest(builder.requestForm);
        httpRequest.start(new InsertHttpRequest.InsertRequestListener() {
            @Override
            public void error(int code, String msg) {
                // Logs the code, then forwards the code and message unchanged.
                Log.e("Success:",""+code);
                listener.onError(code,msg);
            }

            @Override
            public void success(AdInsertAdResponse responseForm) {
                // The response is passed on unchecked and unrendered; checking and rendering
                // happen only in createInsertAdView.
                listener.onRequestSuccess(responseForm);
            }
        });


    }
}
