/*
 * Base class for screens that show a clock-in-for-VIP entry. On each onResume it requests the
 * clock configuration through BusHttp.config() and calls the subclass's showClock with a flag and
 * the configured icon. Request errors and exceptions are only logged, and in those cases showClock
 * is not called.
 */
package ps.center.application.clock.clockReceiveVip;

import androidx.viewbinding.ViewBinding;

import ps.center.business.bean.ClockConfig;
import ps.center.business.http.base.BusHttp;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.library.http.base.Result;
import ps.center.utils.LogUtils;
import ps.center.views.activity.BaseActivityVB;

public abstract class BaseClockPayActivity<T extends ViewBinding> extends BaseActivityVB<T> {

    /**
     * 加载打卡领会员配置
     */
    public final void loadClockConfig(){
        BusHttp.config().getClockConfig(new Result<ClockConfig>() {
            @Override
            public void success(ClockConfig data) {
                try {
                    // is_active must equal "1". A null anywhere along data.clock_in.clocked throws
                    // into the catch below, so showClock is skipped and only a log line is
                    // written.
                    if (data.clock_in.clocked.comm.is_active.equals("1")) {
                        boolean isVip = CenterConstant.getUser().isVip;
                        if (1 == 0) {
                            showClock(true, data.clock_in.clocked.func.clock_in_icon);
                        }else {
                            showClock(false,data.clock_in.clocked.func.clock_in_icon);
                        }
                    }else {
                        showClock(false,data.clock_in.clocked.func.clock_in_icon);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.e("打卡领会员配置异常：%s", e.getMessage());
                }
            }

            @Override
            public void err(int code, String msg) {
                LogUtils.e("打卡配置获取失败, code：%s, message:%s", code, msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sends a fresh request, so showClock can run many times during the activity's
        // life and must handle repeat calls.
        loadClockConfig();
    }

    /**
     * @param isClock 是否开启打卡领会员
     * @param icon 图标
     */
    public abstract void showClock(boolean isClock, String icon);
}
