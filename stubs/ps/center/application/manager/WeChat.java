// Stand-in for the WeChat SDK's sign-in and pay (no WeChat app or server here): login hands a new
// one-time code, and pay a result that is not paid, to the app's entry activity in the wxapi
// package, as the WeChat app does.
package ps.center.application.manager;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

import ps.center.centerinterface.bean.PayOrder;
import ps.center.utils.Super;

public class WeChat {

    /** The package WeChat finds the entry activities in. */
    public static final String ENTRY_PACKAGE = "com.elvazo.quyou.wxapi.";

    private static final WeChat instance = new WeChat();

    public enum Type {
        LOGIN_DEFAULT
    }

    public static WeChat getInstance() {
        return instance;
    }

    public void login(Type type) {
        open("WXEntryActivity", new Intent().putExtra("code", UUID.randomUUID().toString()));
    }

    /**
     * errCode -2: the user left WeChat without paying.
     */
    public void pay(PayOrder order) {
        open("WXPayEntryActivity", new Intent().putExtra("errCode", -2).putExtra("order_no", order.order_no));
    }

    private static void open(String entry, Intent intent) {
        Context context = Super.getContext();
        context.startActivity(intent.setClassName(context, ENTRY_PACKAGE + entry).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
