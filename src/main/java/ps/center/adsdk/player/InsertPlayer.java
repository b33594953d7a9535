/*
 * Shows an interstitial ad that adInfo already holds and turns each ad SDK's own callbacks into
 * the shared callOnShow, callOnClick and callOnClose reports inherited from BasePlayer. show picks
 * a branch by adInfo.type, casts adInfo.ad to that SDK's ad class, and attaches or registers a
 * listener before calling the SDK's display method on the context cast to an Activity. Two
 * branches get their events from ADEventManager under adInfo.eventId instead of from a listener on
 * the ad object. Any exception during setup or display is caught and reported as a failed close.
 * An unknown type does nothing and reports nothing.
 */
package ps.center.adsdk.player;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.kwad.components.core.internal.api.VideoPlayConfigImpl;
import com.kwad.sdk.api.KsInterstitialAd;
import com.elvazo.litead.views.insert.InsertAdView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import ps.center.adsdk.adm.AdInfo;
import ps.center.adsdk.view.ADEventManager;
import ps.center.business.BusinessConstant;
import ps.center.utils.LogUtils;

public class InsertPlayer extends BasePlayer {

    public InsertPlayer(Context context, AdInfo adInfo) {
        super(context, adInfo);
    }

    /**
     * callOnClose(true) means the ad ran and was closed; callOnClose(false) means it could not be
     * shown or broke while playing.
     */
    @Override
    public void show(FrameLayout layout) {
        // Without ad info there is nothing to show, so the caller is released at once with a
        // failed close.
        if (null == adInfo) {
            callOnClose(false);
            return;
        }
        try {
            // The type decides the class adInfo.ad is cast to; if they do not match, a
            // ClassCastException is thrown and the outer catch turns it into callOnClose(false).
            switch (adInfo.type){
                case BAIDU_INSERT_AD://百度插屏
                    // A finishing Activity cannot host the ad, so this case is reported as a
                    // failed close before any SDK call; the same guard opens every branch.
                    if (null != context && ((Activity) context).isFinishing()) {
                        callOnClose(false);
                        return;
                    }
                    ExpressInterstitialAd baiduInsertAd = (ExpressInterstitialAd) adInfo.ad;
                    // Only exposure, exposure failure, click, close and failure are forwarded; the
                    // cache, load, no-ad, landing-page and video-download callbacks are left
                    // empty.
                    baiduInsertAd.setLoadListener(new ExpressInterstitialListener() {
                        @Override
                        public void onAdCacheSuccess() {

                        }

                        @Override
                        public void onAdCacheFailed() {

                        }

                        @Override
                        public void onADLoaded() {

                        }

                        @Override
                        public void onNoAd(int i, String s) {

                        }

                        @Override
                        public void onADExposureFailed() {
                            // An exposure failure ends the ad with a failed close, so the caller
                            // is not left waiting for a close that never comes.
                            callOnClose(false);
                            LogUtils.e("由于SDK原因百度插屏展示出错，已强制优化");
                        }

                        @Override
                        public void onAdClick() {
                            callOnClick();
                        }

                        @Override
                        public void onAdClose() {
                            callOnClose(true);
                        }

                        @Override
                        public void onADExposed() {
                            callOnShow();
                        }

                        @Override
                        public void onLpClosed() {

                        }

                        @Override
                        public void onAdFailed(int i, String s) {
                            callOnClose(false);
                            LogUtils.e("百度插屏出错：code=%s, msg=%s", i, s);
                        }

                        @Override
                        public void onVideoDownloadSuccess() {

                        }

                        @Override
                        public void onVideoDownloadFailed() {

                        }
                    });
                    baiduInsertAd.show((Activity) context);
                    break;
                case CSJ_INSERT_AD://穿山甲插屏
                    if (null != context && ((Activity) context).isFinishing()) {
                        callOnClose(false);
                        return;
                    }
                    TTFullScreenVideoAd csjInsertAd = (TTFullScreenVideoAd) adInfo.ad;
                    // When the mediation layer says the ad is not ready, nothing is shown and a
                    // failed close is reported.
                    if (!csjInsertAd.getMediationManager().isReady()) {
                        callOnClose(false);
                        return;
                    }
                    csjInsertAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            try {
                                // When the config's ad_module_state is "3", the slot id of the ad
                                // actually shown is copied into adInfo.nativeAdId before
                                // callOnShow, so show listeners can read it. A null field in the
                                // config chain or in the ECPM info throws and is swallowed here,
                                // leaving nativeAdId unchanged.
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    adInfo.nativeAdId = csjInsertAd.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callOnShow();
                            try {
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    // Ad details are printed after callOnShow in a separate try,
                                    // so a failure here cannot hold back the show report.
                                    printAdInfo(csjInsertAd.getMediationManager().getShowEcpm());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            try {
                                // The slot id is copied the same way before callOnClick, so the
                                // click report carries the shown ad's id.
                                if (BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.ad_module_state.equals("3")) {
                                    adInfo.nativeAdId = csjInsertAd.getMediationManager().getShowEcpm().getSlotId();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            callOnClick();
                        }

                        @Override
                        public void onAdClose() {
                            callOnClose(true);
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {
                            // Skipping the video counts as a finished close, just like onAdClose.
                            callOnClose(true);
                        }
                    });
                    csjInsertAd.showFullScreenVideoAd((Activity) context);
                    break;
                case KS_INSERT_AD://快手插屏
                    if (null != context && ((Activity) context).isFinishing()) {
                        callOnClose(false);
                        return;
                    }
                    KsInterstitialAd ksInsertAd = (KsInterstitialAd) adInfo.ad;
                    ksInsertAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            callOnClick();
                        }

                        @Override
                        public void onAdShow() {
                            callOnShow();
                        }

                        @Override
                        public void onAdClosed() {
                            callOnClose(true);
                        }

                        @Override
                        public void onPageDismiss() {

                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            // A video play error is reported as a failed close so the caller can
                            // move on.
                            callOnClose(false);
                            LogUtils.e("快手插屏(视频类型)播放失败，已强制优化");
                        }

                        @Override
                        public void onVideoPlayEnd() {

                        }

                        @Override
                        public void onVideoPlayStart() {

                        }

                        @Override
                        public void onSkippedAd() {

                        }

                    });
                    // VideoPlayConfigImpl is passed with its default settings.
                    ksInsertAd.showInterstitialAd((Activity) context, new VideoPlayConfigImpl());
                    break;
                case TENCENT_INSERT_AD://腾讯插屏
                    if (null != context && ((Activity) context).isFinishing()) {
                        callOnClose(false);
                        return;
                    }
                    UnifiedInterstitialAD tencentInsertAd = (UnifiedInterstitialAD) adInfo.ad;
                    // Events for this ad arrive through ADEventManager under adInfo.eventId, not
                    // from the ad object. onClose reports true whatever playerFinish holds.
                    ADEventManager.registerEvent(adInfo.eventId, new PlayerEventListener() {
                        @Override
                        public void onShow() {
                            callOnShow();
                        }

                        @Override
                        public void onClose(boolean playerFinish) {
                            callOnClose(true);
                        }

                        @Override
                        public void onClick() {
                            callOnClick();
                        }
                    });
                    tencentInsertAd.show((Activity) context);
                    break;
                case LITE_INSERT_AD://Lite插屏
                    if (null != context && ((Activity) context).isFinishing()) {
                        callOnClose(false);
                        return;
                    }
                    InsertAdView liteInsertAd = (InsertAdView) adInfo.ad;
                    // The Lite ad is a view shown inside this dialog. Its show, click and close
                    // arrive through ADEventManager keyed by eventId, as Tencent's do; its close
                    // dismisses the dialog, and the dialog's close is reported.
                    InsertAdDialog insertAdDialog = new InsertAdDialog(context);
                    // The dialog's close is the only place this branch reports a close, and it
                    // always reports a finished close.
                    insertAdDialog.setInsertAdListener(new InsertAdDialog.InsertAdListener() {
                        @Override
                        public void close() {
                            callOnClose(true);
                        }
                    });
                    ADEventManager.registerEvent(adInfo.eventId, new PlayerEventListener() {
                        @Override
                        public void onShow() {
                            callOnShow();
                        }

                        @Override
                        public void onClose(boolean playerFinish) {
                            insertAdDialog.dismiss();
                        }

                        @Override
                        public void onClick() {
                            callOnClick();
                        }
                    });
                    // showDialog returns the container for the ad view; it is emptied first so
                    // only this InsertAdView sits in it. If the view already has a parent, addView
                    // throws and the outer catch reports a failed close.
                    ViewGroup bottomGroup = insertAdDialog.showDialog();
                    bottomGroup.removeAllViews();
                    bottomGroup.addView(liteInsertAd);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            // Any failure while casting, registering or showing is reported as a failed close, so
            // the caller never waits forever.
            e.printStackTrace();
            callOnClose(false);
        }
    }
}
