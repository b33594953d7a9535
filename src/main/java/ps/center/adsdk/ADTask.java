/*
 * Launches the standalone splash-ad screen when the config switches allow it, and otherwise ends
 * at once through the CallBack. checkAndShowAd needs is_active "1". After that, ordinary users
 * need kaiping "1" and VIP users need pay_kaiping_sw "1". For example, a VIP user with
 * pay_kaiping_sw "0" gets over() and no screen. Each refusal calls over() and then clears the
 * field, so repeated refusals report at most once.
 */
package ps.center.adsdk;

import android.app.Activity;
import android.content.Intent;

import ps.center.business.BusinessConstant;
import ps.center.centerinterface.constant.CenterConstant;

/**
 * 独立开屏广告任务
 */
public class ADTask {

    public interface CallBack{

        void show();
        void over();
    }

    public final Activity activity;

    public CallBack callBack;

    public  ADTask(Activity activity, CallBack callBack){
        this.activity=activity;
        this.callBack = callBack;
        // The same callback is also handed to AdDataSource.setCallBack, so code outside this class
        // holds it as well.
        AdDataSource.setCallBack(callBack);
    }

    /**
     * The launch type is not used; every call goes straight on to startAd and the switch checks.
     */
    public void loadKaiPingAd(LaunchType type){
        startAd();
    }

    public final void startAd(){
        checkAndShowAd();
    }

    public final void checkAndShowAd(){
        if(!BusinessConstant.getConfig().standard_conf.ad_switch.comm.is_active.equals("1")){
            if(this.callBack!=null){
                this.callBack.over();
                this.callBack=null;
            }
            return;
        }

        boolean isVip = CenterConstant.getUser().isVip;

        if(!isVip){
            if(!BusinessConstant.getConfig().standard_conf.ad_switch.func.kaiping.equals("1")){
                if(this.callBack!=null){
                    this.callBack.over();
                    this.callBack=null;
                }
                return;
            }
        }else{
            if(!BusinessConstant.getConfig().standard_conf.ad_switch.func.pay_kaiping_sw.equals("1")){
                if(this.callBack!=null){
                    this.callBack.over();
                    this.callBack=null;
                }
                return;
            }
        }

        Intent intent=new Intent(activity, AdActivity.class);
        activity.startActivity(intent);

        try {
            // Passing 0 for both animations turns off the transition of the launch just started,
            // so this call has to follow startActivity. Any exception is printed and ignored.
            activity.overridePendingTransition(0,0);
        }catch (Exception ee){
            ee.printStackTrace();
        }

    }

}
