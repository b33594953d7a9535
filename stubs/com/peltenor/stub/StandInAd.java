// Stand-in helper for the ad SDK stand-ins (Baidu, CSJ, Kuaishou, Tencent): the view of an ad
// they hand back, and the dialog a full-screen ad is shown in.
package com.peltenor.stub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StandInAd {

    /**
     * The ad's view: its name; a tap on the name is a click, a tap on its "×" (child 1) a close.
     */
    public static LinearLayout view(Context context, String name, Runnable click, Runnable close) {
        LinearLayout view = new LinearLayout(context);
        view.setBackgroundColor(0xFFEEEEEE);
        TextView body = new TextView(context);
        body.setText(name);
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> click.run());
        TextView x = new TextView(context);
        x.setText("×");
        x.setOnClickListener(v -> close.run());
        view.addView(body, new LinearLayout.LayoutParams(0, 300, 1f));
        view.addView(x);
        return view;
    }

    /**
     * A full-screen ad, in a dialog over the activity: show when the dialog shows, a tap a click,
     * the "×" or back a close.
     */
    public static Dialog show(Activity activity, String name, Runnable show, Runnable click, Runnable close) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, name, click, dialog::dismiss));
        dialog.setOnShowListener(d -> show.run());
        dialog.setOnDismissListener(d -> close.run());
        dialog.show();
        return dialog;
    }
}
