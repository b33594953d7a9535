package ps.center.business.utils.free;

import android.app.Activity;

import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;
import ps.center.centerinterface.http.CenterHttp;
import ps.center.library.http.base.Result;

/**
 * Decides who may use the paid tools for free, and says so in the request headers.
 */
public class FreeManager {

    private static final FreeManager instance = new FreeManager();

    /**
     * Colours of the free-use dialogs: background, title, content, button, button text.
     */
    public String[] dialogColors;
    /**
     * There is only one listener; registering again replaces it.
     */
    private FreeTimeOverListener freeTimeOverListener;

    public static FreeManager get() {
        return instance;
    }

    public void setDialogColors(String backColor, String titleColor, String contentColor, String btnColor, String btnTextColor) {
        dialogColors = new String[]{backColor, titleColor, contentColor, btnColor, btnTextColor};
    }

    public void registerFreeTimeOverListener(FreeTimeOverListener listener) {
        freeTimeOverListener = listener;
    }

    public FreeTimeOverListener getFreeTimeOverListener() {
        return freeTimeOverListener;
    }

    /**
     * A user whose VIP time has not run out.
     */
    public boolean isFreeUser() {
        User user = CenterConstant.getUser();
        // vip_time is in seconds, so it is scaled to milliseconds before comparing with the clock:
        // 1700000000 s becomes 1700000000000 ms. isVip alone is not enough.
        return user.isVip && user.vip_time * 1000L > System.currentTimeMillis();
    }

    public String getHttpHeaderToMoney() {
        // This header follows the isVip flag only; vip_time is not checked here.
        return CenterConstant.getUser().isVip ? "1" : "0";
    }

    public String getHttpHeaderToIsTrial() {
        return CenterConstant.getUser().is_trial ? "1" : "0";
    }

    /**
     * Claims the free trial for the signed-in user; the user centre decides whether it is given.
     */
    public void receiveFreeUser(ReceiveFreeVipListener listener) {
        // This is checked before any request, so no call is made for uid 0.
        if (CenterConstant.getUser().uid == 0) {
            listener.receiveFreeUserErr(FreeReceiveStatus.NOT_LOGIN);
            return;
        }
        CenterHttp.get().tryVip(new Result<User>() {
            @Override
            public void success(User user) {
                listener.receiveFreeUserSuccess(FreeReceiveStatus.SUCCESS);
            }

            @Override
            public void err(int code, String msg) {
                // Every error, whatever its code, is reported as REFUSED.
                listener.receiveFreeUserErr(FreeReceiveStatus.REFUSED);
            }
        });
    }

    /**
     * The gate of a paid tool: a free user goes on (success), anyone else is told notFree.
     */
    public <T> void us(Activity activity, UsFreeListener<T> listener) {
        if (isFreeUser()) {
            // success always gets null; the gate passes no value.
            listener.success(null);
        } else {
            listener.notFree();
        }
    }

    /**
     * Answer of the us gate.
     */
    public abstract static class UsFreeListener<T> {
        public abstract void success(T t);

        public abstract void notFree();
    }

    /**
     * Answer of receiveFreeUser.
     */
    public interface ReceiveFreeVipListener {
        void receiveFreeUserErr(FreeReceiveStatus freeReceiveStatus);

        void receiveFreeUserSuccess(FreeReceiveStatus freeReceiveStatus);
    }

    /**
     * Told when the free time runs out.
     */
    public interface FreeTimeOverListener {
        void timeOver();
    }
}
