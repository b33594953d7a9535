/*
 * Decides whether the current user counts as an old user, then loads the ad rule template that
 * matches that status and the VIP flag. The mode is saved under oldUserStatus. Mode "2" measures
 * time since the first recorded start, mode "3" counts starts, and any other value means the user
 * is never old. execute must run first to store the mode, and startApp on each launch to record
 * the time or count. updateUserAdRuleTemplate then picks one of four templates.
 */
package ps.center.adsdk.adm;

import ps.center.business.BusinessConstant;
import ps.center.business.bean.config.AdConfig;
import ps.center.business.bean.config.AdShowRulesConfig;
import ps.center.business.http.base.BusHttp;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.library.http.base.Result;
import ps.center.utils.LogUtils;
import ps.center.utils.Save;

public class OldUserManager {

    public static void execute(){
        AdConfig config = BusinessConstant.getAdConfig();
        // "NULL" marks a value that was never saved, so old_users_sw is copied only once. Later
        // config changes do not alter the stored mode.
        if(Save.instance.getString("oldUserStatus","NULL").equals("NULL")){
            Save.instance.put("oldUserStatus",config.ad_conf.opscreen_ad.func.old_users_sw);
        }
    }

    public static boolean isOldUser(){
        // Integer.parseInt throws on a non-numeric condition. When this runs from
        // updateUserAdRuleTemplate, the exception is caught and logged there.
        int condition=Integer.parseInt(BusinessConstant.getAdConfig().ad_conf.opscreen_ad.func.old_users_condition);
        String oldUserStatus = Save.instance.getString("oldUserStatus","1");
        if(oldUserStatus.equals("2")){
            long oldUser_StartAppTime=Save.instance.getLong("oldUser_StartAppTime",0L);
            // The condition is in minutes. With condition 30, the user becomes old 30*1000*60 =
            // 1,800,000 ms after the first start. If no start time is stored, the default 0 makes
            // the test pass at once.
            return System.currentTimeMillis() > oldUser_StartAppTime+(condition*1000L*60);
        }else if(oldUserStatus.equals("3")){
            int count=Save.instance.getInt("oldUser_StartAppCount",0);
            // The test is strictly greater, so with condition 3 the user becomes old from the
            // fourth counted start.
            return count > condition;
        }else{
            return false;
        }
    }

    public static void startApp(){
        String oldUserStatus = Save.instance.getString("oldUserStatus","1");
        if(oldUserStatus.equals("2")){
            Long currentTime= System.currentTimeMillis();
            long startTime=Save.instance.getLong("oldUser_StartAppTime",0L);
            // Only the first start is stored, so in mode "2" the time window always runs from the
            // first launch.
            if(startTime==0L)Save.instance.put("oldUser_StartAppTime",currentTime);
        }else if(oldUserStatus.equals("3")){
            // In mode "3" every call adds one, so this has to run once per launch for the count to
            // match the number of launches.
            int count=Save.instance.getInt("oldUser_StartAppCount",0)+1;
            Save.instance.put("oldUser_StartAppCount",count);
        }
    }

    public static void updateUserAdRuleTemplate(){
        AdConfig config = BusinessConstant.getAdConfig();
        if(config==null)return;
        try {
            String configValue="";
            // Old or new status and the VIP flag together select one of four template fields. For
            // example, an old non-VIP user gets ad_old_rule_masterplate.
            boolean isOldUser = isOldUser();
            if(isOldUser){
                boolean isVip= CenterConstant.getUser().isVip;
                if(isVip){
                    configValue = config.ad_conf.opscreen_ad.func.ad_old_vip_rule_masterplate;
                }else{
                    configValue = config.ad_conf.opscreen_ad.func.ad_old_rule_masterplate;
                }
            }else{
                boolean isVip= CenterConstant.getUser().isVip;
                if(isVip){
                    configValue = config.ad_conf.opscreen_ad.func.ad_vip_rule_masterplate;
                }else{
                    configValue = config.ad_conf.opscreen_ad.func.ad_rule_masterplate;
                }
            }
            loadAdShowRule(configValue);
        }catch (Exception e){
            LogUtils.e("解析规则模板错误: %s",e.getMessage());
            e.printStackTrace();
        }
    }

    public static void loadAdShowRule(String configValue){
        // Both callbacks are empty, so whatever the request returns, success or error, is not used
        // in this class.
        BusHttp.config().getAdShowRuleConfig(configValue, new Result<AdShowRulesConfig>(){
            @Override
            public void success(AdShowRulesConfig data) {}
            @Override
            public void err(int code, String msg) {}
        });
    }
}
