/*
 * Picks the ad start path from the app config and reports the outcome through a single AdCallback.
 * execute reads two switches. When is_active is "1" and ad_module_sw is anything but "0", it
 * requests the ad config. When is_active is "1" and ad_module_sw is "0", it loads a splash ad. Any
 * other is_active reports adOver(false) at once. setAdCallback has to run before execute, because
 * the switch-off path and the config path call the callback without a null check.
 */
package ps.center.adsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import ps.center.application.welcome.imp.ObserverRequestAdConfig;
import ps.center.application.welcome.imp.ObserverRequestAdResult;
import ps.center.business.bean.config.AppConfig;

/**
 * 广告相关管理类
 */
public class ADManager {

    public Activity activity;
    public AdCallback adCallback;

    public  ADManager(Activity activity) {
        this.activity=activity;
    }

    public void execute(AppConfig appConfig){
        if(appConfig.standard_conf.ad_switch.comm.is_active.equals("1")){
            if(!appConfig.standard_conf.ad_switch.func.ad_module_sw.equals("0")){
                loadAdConfig(appConfig.config.wechat.wechat_appid);
            }else{
                loadSplashAd();
            }
        }else{
            adCallback.adOver(false);
        }
    }

    public final void loadAdConfig(String wechatAppId){
        new ObserverRequestAdConfig().getConfig(activity,wechatAppId,new ObserverRequestAdResult(){
            @Override
            public void requestSuccess(){
                // The loaded config reports true; a failed one and the splash paths report false.
                notifyOverShown();
            }

            @Override
            public void requestFail(){
                adCallback.adOver(false);
            }
        });
    }

    public void setAdCallback(AdCallback callback){
        this.adCallback=callback;
    }

    /**
     * 通知广告展示完成
     */
    private void notifyOverShown(){
        adCallback.adOver(true);
    }

    public final void loadSplashAd(){
        // The SDK success callback and show() do nothing, so only fail and over end this path.
        new DefaultAdManager().loadSplashAd(activity,new TTAdSdk.Callback(){

            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
                // The callback is cleared after its first report. A later fail or over from the
                // same splash load therefore cannot call adOver a second time.
                if(adCallback!=null){
                    adCallback.adOver(false);
                    adCallback=null;
                }
            }
        },new ADTask.CallBack(){
            @Override
            public void show() {

            }

            @Override
            public void over() {
                if(adCallback!=null){
                    adCallback.adOver(false);
                    adCallback=null;
                }
            }
        });
    }

}
