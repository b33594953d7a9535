package ps.center.library.http.base;

import android.app.Activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Turns a response envelope into success(data) or err(code, msg), then end(). A failed request
 * (no connection, a body that does not decode) reaches err with code -1. Nothing is delivered
 * once the activity it was made for is gone.
 */
public abstract class HttpObserver<T> implements Observer<BaseResponse<T>> {

    /**
     * Null when built without an activity; results are then always delivered.
     */
    private final Activity activity;

    public HttpObserver() {
        this(null);
    }

    public HttpObserver(Activity activity) {
        this.activity = activity;
    }

    public abstract void success(T data);

    public abstract void err(int code, String msg);

    public void end() {
    }

    private boolean gone() {
        // Only a destroyed activity stops delivery; a finishing activity still receives results.
        return activity != null && activity.isDestroyed();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // When the activity is gone, neither success, err nor end runs.
        if (gone()) return;
        // Any other code, including other 2xx values, counts as an error.
        if (response.code == 200) {
            success(response.data);
        } else {
            err(response.code, response.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (gone()) return;
        // String.valueOf gives "null" for an exception without a message.
        err(-1, String.valueOf(e.getMessage()));
        // RxJava never calls onComplete after onError, so end has to run here.
        end();
    }

    @Override
    public void onComplete() {
        if (!gone()) end();
    }
}
