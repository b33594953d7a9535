package ps.center.adsdk.load;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Loads one kind of ad of one network, one at a time, until its cache holds enough.
 */
public abstract class BaseLoad<T> {

    public final BaseAdLoad baseAdLoad;
    /**
     * True while a round is in flight; it keeps startLoad from opening a second one.
     */
    public boolean running;

    public BaseLoad(BaseAdLoad baseAdLoad) {
        this.baseAdLoad = baseAdLoad;
        baseAdLoad.loads.add(this);
    }

    /** Whether the cache holds enough. */
    public abstract boolean isMeet();

    /** Loads one ad: onNext with it, then onComplete, or an error. */
    public abstract void loading(ObservableEmitter<T> emitter);

    /** Puts a loaded ad into the cache. */
    public abstract void loaded(T data);

    /**
     * Loads ads one after another until isMeet; a failed load ends the round, and a later
     * startLoad (after an ad is taken) begins a new one.
     */
    public void startLoad() {
        if (running || isMeet()) return;
        running = true;
        // There is no scheduler, so loading runs on the calling thread. An error clears running
        // and does not retry.
        Observable.create(this::loading).subscribe(this::loaded, e -> running = false, () -> {
            // Must be cleared before the recursive call, or the guard above would return at once.
            running = false;
            startLoad();
        });
    }
}
