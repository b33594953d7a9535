/*
 * Gets each event DataChangeManager sends: an int key and a value.
 */
package ps.center.views.DataChanger;

public interface DataChangeCallBack {
    void change(int key, Object value);
}
