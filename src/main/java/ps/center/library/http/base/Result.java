package ps.center.library.http.base;

import ps.center.library.http.LogUtils;

/**
 * Callback of one request: success with the data, or err with the code and message; end after
 * either.
 */
public abstract class Result<T> {

    public abstract void success(T data);

    /**
     * The default only logs; override it to react to errors.
     */
    public void err(int code, String msg) {
        LogUtils.e("err " + code + ": " + msg);
    }

    /**
     * Runs after success or err, whichever came.
     */
    public void end() {
    }
}
