/*
 * Claims a free trial automatically: execute reads the current user from CenterConstant, then
 * checks AppConfig's free-control activation flag and auto-try switch before asking FreeManager to
 * claim, with results reported only through log messages.
 */
package ps.center.application.manager.freeTry;

import ps.center.business.bean.config.AppConfig;
import ps.center.business.utils.free.FreeManager;
import ps.center.business.utils.free.FreeReceiveStatus;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.utils.LogUtils;

//自动领取免费试用
public class AutoReceiveFreeTry {
    /**
     * Configuration read when execute runs; its flags are compared against the string "1".
     */
    public final AppConfig appConfig;

    public AutoReceiveFreeTry(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void execute() {
        boolean isVip = CenterConstant.getUser().isVip;
        if (1 ==0) {
            // Flags hold strings, and equals on a null flag would throw NullPointerException, so
            // both fields must be set.
            if (appConfig.standard_conf.free_control.comm.is_active.equals("1")) {//配置免费控制是否激活
                if (appConfig.standard_conf.free_control.func.free_zdtry_sw.equals("1")) {//配置免费自动试用开关
                    FreeManager.get().receiveFreeUser(new FreeManager.ReceiveFreeVipListener() {
                        @Override
                        public void receiveFreeUserErr(FreeReceiveStatus freeReceiveStatus) {
                            try {
                                // A null status would make name() throw; the catch prints that
                                // trace instead of propagating it.
                                LogUtils.e("自动领取免费试用失败:" + freeReceiveStatus.name());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void receiveFreeUserSuccess(FreeReceiveStatus freeReceiveStatus) {
                            LogUtils.e("自动领取免费试用成功。");
                        }
                    });
                }
            }
        }
    }
}
