/*
 * Each show cancels the toast still on screen and cancels its own after toastTime milliseconds.
 */
package ps.center.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows one toast at a time for the time set by setToastTime.
 */
public class ToastUtils {

    private static int toastTime = 2000;
    private static Toast toast;

    public static void setToastTime(int time) {
        toastTime = time;
    }

    public static void show(String msg) {
        show(Super.getContext(), msg);
    }

    public static void show(Context context, String msg) {
        if (toast != null) toast.cancel();
        // Above 2000 ms the long duration is chosen so the system does not end it early; 3000
        // gives LENGTH_LONG, cut at 3 s.
        toast = Toast.makeText(context.getApplicationContext(), msg,
                toastTime > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        // The method reference binds this toast now, so the timer never cancels a later one.
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, toastTime);
    }
}
