/*
 * Sets up the application when the process starts. onCreate runs the base class first, then
 * initApp, then a long builder of colours, drawables and texts for ApplicationConfig, and last the
 * free-trial dialog colours. initApp sets toast and logging defaults and screen adaptation. It
 * also registers a process-wide foreground/background observer and gives HttpManager a header
 * builder and a response decoder. The header builder reads uid, param and access_token from Save
 * each time HttpManager calls it, so values saved after startup reach later requests. Lifecycle
 * changes become local broadcasts named Foreground_Action and Background_Action, which other
 * components in this process can receive.
 */
package com.peltenor.project;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.peltenor.gamesight.R;
import com.umeng.common.OO3;

import java.net.URLDecoder;
import java.util.HashMap;

import me.jessyan.autosize.AutoSize;

import ps.center.application.BaseApplication;
import ps.center.application.config.ApplicationConfig;
import ps.center.business.utils.free.FreeManager;
import ps.center.library.http.base.HttpManager;
import ps.center.utils.LogUtils;
import ps.center.utils.ManifestUtils;
import ps.center.utils.Save;
import ps.center.utils.Super;
import ps.center.utils.ToastUtils;

import rikka.sui.Sui;

public class BaseApp extends BaseApplication {

    static {
        // Static initializer, so it runs once when the class is loaded, before any instance method
        // including onCreate; the package name is passed as a literal rather than read from the
        // context.
        Sui.init("com.peltenor.gamesight");
    }

    /**
     * Called only from onCreate after super.onCreate(); the lifecycle observer and both HTTP
     * callbacks are registered nowhere else, so requests issued before onCreate would not get
     * these headers or this decoding.
     */
    public final void initApp() {
        // Toast display time in milliseconds, here 1500 ms.
        ToastUtils.setToastTime(1500);
        LogUtils.DEBUG = false;
        // A different LogUtils class from the one above with the same simple name; both flags must
        // be cleared to silence app logs and HTTP library logs.
        ps.center.library.http.LogUtils.DEBUG = false;
        // Initialises AutoSize screen adaptation in its multi-process-compatible form, so layouts
        // scale the same in every process of the app.
        AutoSize.initCompatMultiProcess(this);
        // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP some
        // time after the last one stops, so the observer sees app-level foreground/background
        // changes rather than per-activity ones.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationLifecycleObserver());

        HttpManager.initHttp(new HttpManager.Headers() {
            @Override
            public HashMap<String, String> add(HashMap<String, String> data) {
                long uid = Save.instance.getLong("uid", 0L);
                // A missing uid reads back as 0 and is sent as the string "0"; any other value is
                // sent in decimal, e.g. 12345 becomes "12345".
                data.put("uid", uid == 0L ? "0" : "" + uid);
                data.put("param", Save.instance.getString("param", ""));
                // app_id and packet come from manifest meta-data; if a key is absent, an empty
                // string is sent for it.
                data.put("app_id", ManifestUtils.getMetaDataValue(Super.getContext(), "CENTER_APP_ID", ""));
                data.put("version", Super.getSelfVersion());
                data.put("packet", ManifestUtils.getMetaDataValue(Super.getContext(), "PACKET", ""));
                data.put("os", "1");
                // Free users always send the fixed value "5"; everyone else sends whatever
                // FreeManager reports for this field.
                data.put("money", (FreeManager.get().isFreeUser() ?
                        "5" : FreeManager.get().getHttpHeaderToMoney()));
                data.put("is_trial", (FreeManager.get().getHttpHeaderToIsTrial()));
                data.put("access_token", (Save.instance.getString("access_token", "")));
                data.put("Content-Type", "application/json;charset=utf-8");
                // The map passed in is filled and returned, so any entries it already holds under
                // these keys, Content-Type included, are overwritten.
                return data;
            }
        }, new HttpManager.Encrypt() {
            @Override
            public String deCode(String result) {
                // The response is first URL-decoded as UTF-8 and then passed to OO3.deCode. If
                // either step throws, the stack trace is printed and "" is returned, so callers
                // get an empty string rather than an exception.
                String decoded = "";
                try {
                    decoded = OO3.deCode(URLDecoder.decode(result, "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return decoded;
            }
        });
    }

    /**
     * Static nested class, so it holds no reference to the application instance. Both handlers use
     * LocalBroadcastManager, so only receivers registered in this process hear the actions.
     */
    public static class ApplicationLifecycleObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onAppForeground() {
            LogUtils.e("App foreground");
            Intent intent = new Intent("Foreground_Action");
            // The top activity is the context here because at ON_START an activity has just
            // started; the background handler below has to fall back to the application context.
            LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intent);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onAppBackground() {
            LogUtils.e("App background");
            Intent intent = new Intent("Background_Action");
            // Runs at ON_STOP, after the last activity has stopped and possibly been destroyed, so
            // there may be no top activity; the application context is used instead.
            LocalBroadcastManager.getInstance(Super.getContext()).sendBroadcast(intent);
        }

    }

    @Override
    public void onCreate() {
        // The base class is initialised before initApp and the theming below; the header callback
        // registered in initApp runs only later, when requests are made.
        super.onCreate();
        initApp();
        // Theme settings for shared screens: permission dialog, guide page, mine page, service and
        // score dialogs, login and pay pages. Colours are hex strings, some with alpha, such as
        // #80FFFFFF for half-transparent white. The settings are applied only by the build() call
        // at the end of the chain.
        ApplicationConfig.with(getApplicationContext())
                .setPermissionDialogCancelDrawable(R.drawable.default_cancel_btn_bg)
                .setPermissionDialogCancelTextColor("#CCCCCC")
                .setPermissionDialogSubmitDrawable(R.drawable.default_btn_bg)
                .setPermissionDialogSubmitTextColor("#ffffff")
                .setPermissionDialogBackColor("#1B1F34")
                .setPermissionDialogTitleColor("#FFFFFF")
                .setPermissionDialogContentTextColor("#999999")
                .setPermissionDialogClickTextColor("#2B9ADF")


                .setGuidePageSubmitDrawable(R.drawable.default_btn_bg)
                .setGuidePageSubmitTextColor("#ffffff")
                .setGuidePageSubmitOffsetX(0.1f)
                .setGuidePageSubmitText("下一步")


                .setMinePageThemeColor("#12162C")
                .setMineTopThemeImage(R.mipmap.img_mine_top)
                .setMineVipImage(R.mipmap.vip_banner)
                .setMineNicknameColor("#FFFFFF")
                .setMineUserInfoJumpBtnDrawable(R.mipmap.img_mine_right)
                .setMineVipBtnDrawable(R.drawable.bg_vip_go)
                .setMineUserDefaultIcon(R.mipmap.img_mine_avatar)
                .setMineVipTitleTextColor("#0A223F")
                .setMineVipTipsTextColor("#0A223F")
                .setMineVipBtnTextColor("#FFFFFF")
                .setMineVipBannerLogoIcon(R.mipmap.img_mine_vip_left)
                .setMineListTextColor("#FFFFFF")
                .setMineListItemJumpIcon(R.mipmap.img_mine_item_right)
                .setMineListFeedbackIcon(R.mipmap.img_mine_comment)
                .setMineListAboutIcon(R.mipmap.img_mine_aboat)
                .setMineListShareIcon(R.mipmap.img_mine_share)
                .setMineListOnlineServiceIcon(R.mipmap.web_service)
                .setMineListPhoneServiceIcon(R.mipmap.phone_service)
                .setMineListScoreIcon(R.mipmap.img_mine_score)
                .setMineListFreePlayIcon(R.mipmap.img_mine_free)
                .setMineListIdentityAuthenticationIcon(R.mipmap.img_mine_shiming)
                .setMineBeiAnTextColor("#333333")

                .setServiceDialogCopyBtnDrawable(R.drawable.default_btn_bg)
                .setServiceDialogCopyBtnTextColor("#ffffff")
                .setServiceDialogBackColor("#12162C")
                .setServiceDialogContentColor("#FFFFFF")
                .setServiceDialogCloseBtnImage(R.mipmap.img_dialog_close)

                .setScoreDialogBackImage(R.mipmap.img_score_top_bg)

                .setLoginPageThemeBackDrawable(R.drawable.bg_login_bg)
                .setLoginPageThemeTextColor("#ffffff")
                .setLoginPageThemeBtnTextColor("#ffffff")
                .setLoginOneKeyWechatBtnDrawable(R.drawable.default_btn_bg)
                .setLoginOneKeyWechatIcon(R.mipmap.img_login_btn_wechat)
                .setLoginOneKeyWechatTextColor("#ffffff")
                .setLoginPageThemeBtnDrawable(R.drawable.default_btn_bg)
                .setLoginSMSPageEditBackDrawable(R.drawable.bg_edit_)
                .setLoginSMSPageEditTextColor("#ffffff")
                .setLoginPhoneNumberIcon(R.mipmap.img_login_phone)
                .setLoginCodeNumberIcon(R.mipmap.img_login_code)
                .setLoginCheckBoxSelectImage(R.mipmap.login_checkbox_on)
                .setLoginCheckBoxDefaultImage(R.mipmap.login_checkbox_off)
                .setLoginPageReturnBtnDrawable(R.mipmap.back_img_black)
                .setLoginOneKeyNumberTextColor("#FFFFFF")


                .setPayItemListOffsetTopLocation(1.33f)
                .setPayPageDefaultBackColor("#12162C")
                .setPaySubmitBtnTextColor("#ffffff")
                .setPayOtherTextColor("#ffffff")
                .setPayBigTitleFreeDayTextColor("#ffffff")
                .setPaySpareLabelTextColor("#80FFFFFF")
                .setPayFreeDayTextColor("#ffffff")
                .setPayDingYueTextColor("#999999")
                .setPayAgreementTextColor("#2B9ADF")
                .setPayTypeWeChatTextColor("#ffffff")
                .setPayTypeZFBTextColor("#ffffff")
                .setPayLoginBtnTextColor("#ffffff")

                .setPayPageDanMuIsShow(false)
                .setPayPageDanMuItemHeaderImageIsShow(false)
                .setPayPageDanMuMaxLine(0)
                .setPayPageDanMuItemTextColor("#ffffff")
                .setPaySubmitBtnDrawable(R.drawable.default_btn_bg)

                .setPay1ItemSelectTitleTextColor("#333333")
                .setPay1ItemSelectPriceTextColor("#FF3F22")
                .setPay1ItemSelectBottomTextColor("#784F00")
                .setPay1ItemDefaultTitleTextColor("#FFFFFF")
                .setPay1ItemDefaultPriceTextColor("#FFFFFF")
                .setPay1ItemDefaultBottomTextColor("#FFFFFF")
                .setPay1ItemSelectBackRes(R.drawable.bg_pay_y)
                .setPay1ItemDefaultBackRes(R.drawable.bg_pay_n)

                .setPay3ItemSelectTitleTextColor("#333333")
                .setPay3ItemSelectPriceTextColor("#FF3F22")
                .setPay3ItemSelectBottomTextColor("#784F00")
                .setPay3ItemDefaultTitleTextColor("#FFFFFF")
                .setPay3ItemDefaultPriceTextColor("#FFFFFF")
                .setPay3ItemDefaultBottomTextColor("#FFFFFF")
                .setPay3ItemSelectBackRes(R.mipmap.bg_pay_y)
                .setPay3ItemDefaultBackRes(R.mipmap.bg_pay_n)
                .build();
        // Five colour strings for FreeManager's dialogs, passed by position, so each value's
        // meaning follows the parameter order of setDialogColors.
        FreeManager.get().setDialogColors("#ffffff", "#000000", "#000000","#0686FF", "#ffffff");
    }

}
