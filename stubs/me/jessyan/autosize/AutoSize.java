// Stand-in for AutoSize (me.jessyan.autosize): screen-density adaptation, left out here; start-up only needs the call to return.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
    }
}
