package ps.center.library.http.base;

/**
 * The envelope every server answers with: code 200 carries data, any other code an error msg.
 */
public class BaseResponse<T> {
    /**
     * HttpObserver treats exactly 200 as success; any other value goes to err with msg.
     */
    public int code;
    public String msg;
    /**
     * Handed to success as it is, null included.
     */
    public T data;
}
