package ps.center.application.manager;

import android.app.Activity;

/**
 * Opens the pay flow for a paid feature; from names the place that asked, type the pay page.
 */
public class PayManager {

    public final Activity activity;
    public final String from;
    public final int type;

    public PayManager(Activity activity, String from, int type) {
        this.activity = activity;
        this.from = from;
        this.type = type;
    }

    public void go() {
    }
}
