package ps.center.adsdk;

/**
 * Where AdActivity reports to: the callback of the ADTask that opened it.
 */
public class AdDataSource {

    /**
     * Holds one callback at a time. Setting a new one replaces any callback not yet reported.
     */
    public static ADTask.CallBack callBack;

    public static void setCallBack(ADTask.CallBack callBack) {
        AdDataSource.callBack = callBack;
    }

    /**
     * show can be reported any number of times, unlike over.
     */
    public static void show() {
        if (callBack != null) callBack.show();
    }

    /**
     * Reports over once: the callback is cleared first.
     */
    public static void over() {
        ADTask.CallBack over = callBack;
        callBack = null;
        if (over != null) over.over();
    }
}
