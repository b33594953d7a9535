/*
 * Puts an already loaded feed ad into a FrameLayout and turns the ad network's own callbacks into
 * the shared callOnShow, callOnClick and callOnClose reporting. show keeps the container, and
 * renderAd picks a branch by adInfo.type, casting adInfo.ad to the matching SDK type. For
 * TENCENT_FEED_AD and LITE_FEED_AD, events arrive through a PlayerEventListener registered in
 * ADEventManager under adInfo.eventId; the other branches set listeners on the ad object itself.
 * The outer catch swallows any failure, such as a wrong cast.
 */
package ps.center.adsdk.player;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;
import com.elvazo.litead.views.nativead.NativeAdView;
import com.qq.e.ads.nativ.NativeExpressADView;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.view.ADEventManager;
import ps.center.business.BusinessConstant;
import ps.center.utils.LogUtils;

/**
 * 原生广告播放器
 */
public class FeedPlayer extends BasePlayer {

    /**
     * Set by show and used by the event callbacks long after renderAd returns, to hide or clear
     * the ad.
     */
    public FrameLayout container;

    public FeedPlayer(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    @Override
    public void show(FrameLayout frameLayout) {
        // A null container leaves the ad unrendered and unregistered, and no event is reported.
        if (frameLayout == null )
            return;
        container = frameLayout;
        renderAd();
    }

    public final void renderAd(){
        try {
            // Arrow cases do not fall through, and a type with no case renders nothing.
            switch (adInfo.type){
                case TENCENT_FEED_AD -> {
                    NativeExpressADView ad = (NativeExpressADView) adInfo.ad;
                    // Registered under eventId before render is called, so it is in place for any
                    // event routed by that id.
                    ADEventManager.registerEvent(adInfo.eventId, new PlayerEventListener() {

                        @Override
                        public void onShow() {
                            callOnShow();
                        }

                        @Override
                        public void onClick() {
                            callOnClick();
                        }

                        @Override
                        public void onClose(boolean isClick) {
                            // Ignores isClick, and unlike LITE_FEED_AD makes no callOnClose;
                            // closing just clears and hides the container.
                            if (container != null){
                                container.removeAllViews();
                                container.setVisibility(View.GONE);
                            }
                        }
                    });
                    try {
                        if (container != null){
                            container.setVisibility(View.VISIBLE);
                            container.removeAllViews();
                            container.addView(ad);
                            // Render is called only after the view is added; a failure in either
                            // step is printed and nothing else is reported.
                            ad.render();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                case BAIDU_FEED_AD -> {
                    ExpressResponse ad = (ExpressResponse) adInfo.ad;
                    ad.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdClick() {
                            callOnClick();
                        }
                        @Override
                        public void onAdExposed() {
                            callOnShow();
                        }
                        @Override
                        public void onAdRenderSuccess(View view, float v, float v1) {
                            LogUtils.e("百度信息流渲染成功");
                        }
                        @Override
                        public void onAdRenderFail(View view, String s, int i) {
                            LogUtils.e("百度信息流渲染失败 code=%s, message=%s",i ,s);
                        }
                        @Override
                        public void onAdUnionClick() {
                        }
                    });
                    try {
                        if (container != null){
                            container.setVisibility(View.VISIBLE);
                            container.removeAllViews();
                            container.addView(ad.getExpressAdView());
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // Unlike the TENCENT_FEED_AD branch, render sits outside the inner try, so it
                    // runs even if adding the view failed, and an exception from it reaches the
                    // outer catch.
                    ad.render();
                }
                case KS_FEED_AD -> {
                    KsFeedAd ad = (KsFeedAd) adInfo.ad;
                    ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            callOnClick();
                        }

                        @Override
                        public void onAdShow() {
                            callOnShow();
                        }

                        @Override
                        public void onDislikeClicked() {

                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });
                    try {
                        // The KS_FEED_AD view exists only after render succeeds, so the container
                        // is shown and filled from the success callback; a failed render leaves it
                        // untouched.
                        ad.render(new KsFeedAd.AdRenderListener() {
                            @Override
                            public void onAdRenderSuccess(View view) {
                                if (container != null){
                                    container.setVisibility(View.VISIBLE);
                                    container.removeAllViews();
                                    container.addView(view);
                                }
                            }

                            @Override
                            public void onAdRenderFailed(int i, String s) {
                            }
                        });
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                case CSJ_FEED_AD -> {
                    TTNativeExpressAd ad = (TTNativeExpressAd) adInfo.ad;
                    // The cast requires the player's context to be an Activity; otherwise the
                    // outer catch ends the branch before any listener is set or view added.
                    ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            // Choosing a dislike reason removes the ad from the screen.
                            if (container != null){
                                container.removeAllViews();
                                container.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, int i) {
                            // When ad_module_state is "3", the slot id of the shown ad is stored
                            // in nativeAdId before callOnClick. Its own try keeps a failure in
                            // that lookup from blocking the click report.
                            try {
                                // ECPM模式聚合id获取
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")){
                                    adInfo.nativeAdId = ad.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                            callOnClick();
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            // Same slot id capture as on click, done before callOnShow so
                            // nativeAdId is filled when the show is reported. The info print after
                            // it has a separate try for the same reason.
                            try {
                                // ECPM模式聚合id获取
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")){
                                    adInfo.nativeAdId = ad.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                            callOnShow();
                            // ECPM模式打印广告信息
                            try {
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")){
                                    printAdInfo(ad.getMediationManager().getShowEcpm());
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            LogUtils.e("穿山甲信息流渲染失败 code=%s, message=%s",i ,s);
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            LogUtils.e("穿山甲信息流渲染成功");
                        }

                        @Override
                        public void onAdDismiss() {
                            // Dismiss clears and hides the container, just as a dislike selection
                            // does.
                            if (container != null){
                                container.removeAllViews();
                                container.setVisibility(View.GONE);
                            }
                        }
                    });
                    try {
                        if (container != null){
                            container.setVisibility(View.VISIBLE);
                            container.removeAllViews();
                            container.addView(ad.getExpressAdView());
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    // Render follows outside the inner try, as in the BAIDU_FEED_AD branch.
                    ad.render();
                }
                case LITE_FEED_AD -> {
                    NativeAdView ad = (NativeAdView) adInfo.ad;
                    LogUtils.e("程序化注册时的id：%s", adInfo.eventId);
                    // Registered before attaching, under the eventId that LiteNativeLoad uses, so
                    // its show, click and close callbacks reach this listener.
                    ADEventManager.registerEvent(adInfo.eventId, new PlayerEventListener() {

                        @Override
                        public void onShow() {
                            LogUtils.e("show:%s", adInfo.eventId);
                            callOnShow();
                        }

                        @Override
                        public void onClick() {
                            callOnClick();
                        }

                        @Override
                        public void onClose(boolean isClick) {
                            LogUtils.e("关闭程序化广告");
                            // When ad_exit_btn is "1", the close from the SDK is ignored here and
                            // the container stays as it is; any other value reports
                            // callOnClose(true).
                            if (!BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_exit_btn.equals("1")){
                                callOnClose(true);
                            }
                        }
                    });
                    try {
                        container.setVisibility(View.VISIBLE);
                        container.removeAllViews();
                        container.addView(ad);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If attaching fails, the ad is reported closed at once with
                        // callOnClose(true).
                        callOnClose(true);
                    }
                }
            }
        } catch (Exception e){
            // Catches failures from the casts and listener setup of every branch, printing them
            // without reporting any event.
            e.printStackTrace();
        }
    }
}
