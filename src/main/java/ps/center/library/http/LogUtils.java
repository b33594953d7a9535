/*
 * Logs HTTP messages under one tag while DEBUG is on.
 */
package ps.center.library.http;

import android.util.Log;

public class LogUtils {

    public static boolean DEBUG = true;

    public static void e(String msg) {
        if (DEBUG) Log.e("Http", String.valueOf(msg));
    }
}
