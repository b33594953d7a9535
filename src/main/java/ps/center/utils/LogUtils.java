/*
 * Debug logging under one tag, off when DEBUG is false.
 */
package ps.center.utils;

import android.util.Log;

public class LogUtils {

    public static boolean DEBUG = true;

    /**
     * Formats with String.format when arguments are given.
     */
    public static void e(String msg, Object... args) {
        // Without arguments the text is logged as is, so a lone % does not make String.format
        // throw.
        if (DEBUG) Log.e("LogUtils", args.length == 0 ? String.valueOf(msg) : String.format(msg, args));
    }

    public static void w(String msg, Object... args) {
        if (DEBUG) Log.w("LogUtils", args.length == 0 ? String.valueOf(msg) : String.format(msg, args));
    }

    public static void ww(String msg) {
        w(msg);
    }
}
