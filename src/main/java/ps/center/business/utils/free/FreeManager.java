package ps.center.business.utils.free;

import ps.center.centerinterface.bean.User;
import ps.center.centerinterface.constant.CenterConstant;

/**
 * Decides who may use the paid tools for free, and says so in the request headers.
 */
public class FreeManager {

    private static final FreeManager instance = new FreeManager();

    /**
     * Colours of the free-use dialogs: background, title, content, button, button text.
     */
    public String[] dialogColors;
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
        return user.isVip && user.vip_time * 1000L > System.currentTimeMillis();
    }

    public String getHttpHeaderToMoney() {
        return CenterConstant.getUser().isVip ? "1" : "0";
    }

    public String getHttpHeaderToIsTrial() {
        return "0";
    }

    /**
     * Told when the free time runs out.
     */
    public interface FreeTimeOverListener {
        void timeOver();
    }
}
