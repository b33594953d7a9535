package ps.center.application.manager;

import android.app.Activity;
import android.content.Intent;

import ps.center.application.pay.PayActivity;

/**
 * Opens the pay flow for a paid feature; from names the place that asked, type the pay page.
 */
public class PayManager {

    /**
     * Used to start the pay page.
     */
    public final Activity activity;
    public final String from;
    public final int type;

    public PayManager(Activity activity, String from, int type) {
        this.activity = activity;
        this.from = from;
        this.type = type;
    }

    /**
     * Opens the pay page, which takes the flow on: plans, order, WeChat pay, order status.
     */
    public void go() {
        // PayActivity has to read the two values under these same keys, "from" and "type".
        activity.startActivity(new Intent(activity, PayActivity.class).putExtra("from", from).putExtra("type", type));
    }
}
