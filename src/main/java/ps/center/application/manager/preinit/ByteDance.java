/*
 * Holds a static startup hook taking a Context, whose body is empty.
 */
package ps.center.application.manager.preinit;

import android.content.Context;

public class ByteDance {

    //头条
    public static void initByteDanceTheApp(Context context) {
        //空实现
    }
}
