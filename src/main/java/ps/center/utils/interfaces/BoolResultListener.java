/*
 * Callback that receives a single true or false result.
 */
package ps.center.utils.interfaces;

public interface BoolResultListener {
    void result(boolean b);
}
