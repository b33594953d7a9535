/*
 * A singleton that runs the ad rule tied to a scene and always hands control back through the
 * RulePlayListener. executeRule first checks the global ad switches. It refuses to start a new
 * rule while currentRule is unfinished, unless an ad layout is given or the scene is exempt.
 * Otherwise it fetches the scene's rule from RuleOutput and starts it. Every path that skips the
 * rule calls onSuccess at once. onKeyDown builds the back-key behavior on top of scene 21.
 */
package ps.center.adsdk.adm;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import ps.center.adsdk.adm.rule.BaseRule;
import ps.center.adsdk.adm.rule.RuleOutput;
import ps.center.adsdk.adm.rule.RulePlayListener;
import ps.center.adsdk.adm.rule.Scenes;
import ps.center.adsdk.view.dialog.ExitAppAdDialog;
import ps.center.business.BusinessConstant;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.ActivityUtils;
import ps.center.utils.LogUtils;

/**
 * <h2>广告规则及展示管理类</h2>
 */
public class RuleManager {

    /**
     * Holds the rule started last. executeRule reads its finish flag to decide whether a new scene
     * may start, and forceStopRule is the only place that sets it to null.
     */
    public BaseRule currentRule;
    public static volatile RuleManager instance;
    public static final Object instanceLock = new Object();
    /**
     * Same double-checked locking as ADInitializeManager: the volatile field plus the second null
     * check inside the lock give a single instance.
     */
    public static RuleManager get(){
        if(instance==null){
            synchronized (instanceLock){
                if(instance==null){
                    instance = new RuleManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断广告展示开关
     */
    public boolean isShowBannerAd(){
        // Checks elsewhere require is_active to equal "1", but here any value other than "0"
        // counts as on.
        if(BusinessConstant.getConfig().standard_conf.ad_switch.comm.is_active.equals("0")){
            // 主开关关闭时，全部停止展示
            return false;
        }
        if(BusinessConstant.getConfig().standard_conf.ad_switch.func.ad_module_sw.equals("0")){
            // 广告开关关闭时，全部停止展示
            return false;
        }
        return true;
    }

    /**
     * @param activity Activity
     * @param keyCode Int
     * @param intervalTime Int 退出时的时间间隔
     */
    public boolean onKeyDown(Activity activity, int keyCode,int intervalTime) {
        // Only the back key is handled and consumed by returning true. Every other key returns
        // false so the caller can pass it on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When exit retention is on at both switches, scene 21 runs first. The exit dialog
            // opens from its listener, that is, after the rule reports done.
            if(BusinessConstant.getConfig().standard_conf.uninstall_retain.comm.is_active.equals("1") && BusinessConstant.getConfig().standard_conf.uninstall_retain.func.exit_retention_popup_sw.equals("1") ){
                // 执行退出场景
                get().executeRule(activity,Scenes.Scenes_21,()->{
                    // 展示退出弹框
                    showExitDialog(activity);
                });
            }else{
                // Double-press exit. With intervalTime 2000, a press that comes more than 2 s
                // after the recorded time runs scene 21, and the time is recorded when the rule
                // finishes. A second press within 2 s goes to the home screen. Because the time is
                // stored from the listener, the window starts when the rule completes, not at the
                // press.
                if (System.currentTimeMillis() - lastBackTime > intervalTime) {
                    // 执行退出场景
                    get().executeRule(activity,Scenes.Scenes_21,()->{
                        // 记录返回键时间
                        recordBackTime();
                    });
                }else{
                    // 返回桌面
                    ActivityUtils.jumpPhoneHome(activity);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Starts at 0, so the first back press always takes the scene-21 branch.
     */
    public long lastBackTime=0;
    private void recordBackTime(){
        lastBackTime=System.currentTimeMillis();
    }

    /**
     * 展示自定义退出弹框
     */
    public static void showExitDialog(Activity activity){
        new ExitAppAdDialog(activity).show();
    }

    /**
     * 例外的场景：15，16不受正在运行的规则限制
     */
    public final boolean isExemptScene(Scenes scenes){
        return scenes==Scenes.Scenes_15 || scenes==Scenes.Scenes_16;
    }

    /**
     * 执行规则
     * @param activity 当前Activity
     * @param scenes 当前场景
     * @param rulePlayListener 执行后回调
     */
    public void executeRule(Activity activity, FrameLayout adLayout, Scenes scenes, RulePlayListener rulePlayListener){
        // With no listener, nothing runs at all, not even the switch checks, since every outcome
        // is reported through the listener.
        if(rulePlayListener==null){
            return;
        }

        // Locking on the instance makes the busy check, the replacement of currentRule and
        // startRule one step per call. Two scenes triggered together cannot both pass the busy
        // check.
        synchronized (RuleManager.this){
            if(!BusinessConstant.getConfig().standard_conf.ad_switch.comm.is_active.equals("0") && !BusinessConstant.getConfig().standard_conf.ad_switch.func.ad_module_sw.equals("0")){
                // A running rule blocks only calls that have no layout and a non-exempt scene. A
                // call with an adLayout, or for scene 15 or 16, replaces currentRule even while it
                // runs. A blocked call still reports onSuccess so the caller moves on.
                if(currentRule!=null && !currentRule.isFinish() && adLayout==null && !isExemptScene(scenes)){
                    LogUtils.e("触发场景：%s, 但当前已有正在运行的规则未结束，当前场景启动失败。",scenes.getId());
                    // 上一个规则尚未结束
                    rulePlayListener.onSuccess();
                    return;
                }
                // The fetched rule becomes currentRule before it is checked, so a null or finished
                // result also frees the busy check for the next call.
                currentRule = RuleOutput.getScenesRule(activity,scenes);
                if(currentRule==null || currentRule.isFinish()){
                    // 规则关闭或者配置为空
                    LogUtils.e("场景%s对应的规则关闭或者为空，执行跳过。",scenes.getId());
                    rulePlayListener.onSuccess();
                    return;
                }
                // For VIP users a rule with vipShow false is skipped, and marked finished so it
                // does not hold up later scenes; its layout is cleared and hidden so no empty
                // space is left.
                if(currentRule.vipShow()==false && CenterConstant.getUser().isVip==true){
                    LogUtils.e("跳过场景%s, 因为本规则关闭了会员展示广告，您当前是会员。",scenes.getId());
                    currentRule.setFinish(true);
                    if(adLayout!=null){
                        adLayout.removeAllViews();
                        adLayout.setVisibility(View.GONE);
                    }
                    rulePlayListener.onSuccess();
                    return;
                }
                if(!currentRule.isFinish()){
                    // The listener and layout are attached before startRule, so the rule already
                    // has both when it begins.
                    currentRule.setRulePlayListener(rulePlayListener);
                    currentRule.setAdLayout(adLayout);
                    LogUtils.e("触发场景：%s，规则执行，start",scenes.getId());
                    currentRule.startRule();
                }else{
                    rulePlayListener.onSuccess();
                }
            }else{
                LogUtils.e("ad_module_sw 广告模式主开关或标配广告 is_active 主开关未开启，%s场景触发无效；",scenes.getId());
                rulePlayListener.onSuccess();
                return;
            }
        }
    }

    /**
     * 执行规则
     * @param scenes 当前场景
     * @param rulePlayListener 执行后回调
     */
    public void executeRule(Activity activity,Scenes scenes, RulePlayListener rulePlayListener){
        // A null layout means the running-rule check applies to this call unless the scene is
        // exempt.
        executeRule(activity,null,scenes,rulePlayListener);
    }

    /**
     * 当前强制中断逻辑
     */
    @Deprecated
    public void forceStopRule(){
        // The rule is marked finished before the reference is dropped, so anything still holding
        // it sees it as ended. Clearing currentRule lets the next non-exempt scene start.
        if(currentRule!=null){
            currentRule.setFinish(true);
            currentRule=null;
            LogUtils.e("已执行强制中断逻辑；");
        }
    }

}
