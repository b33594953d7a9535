/*
 * One shared list of callbacks; registering the same callback twice keeps a single entry, and
 * change calls each in registration order.
 */
package ps.center.views.DataChanger;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide event bus: change(key, value) reaches every registered callback.
 */
public class DataChangeManager {

    private static final DataChangeManager instance = new DataChangeManager();
    private final List<DataChangeCallBack> callBacks = new ArrayList<>();

    public static DataChangeManager get() {
        return instance;
    }

    public void registerChangCallBack(DataChangeCallBack callBack) {
        if (!callBacks.contains(callBack)) callBacks.add(callBack);
    }

    public void unregisterChangCallBack(DataChangeCallBack callBack) {
        callBacks.remove(callBack);
    }

    public void change(int key, Object value) {
        // A copy lets a callback register or unregister during dispatch; ones added now hear only
        // later events.
        for (DataChangeCallBack callBack : new ArrayList<>(callBacks)) {
            callBack.change(key, value);
        }
    }
}
