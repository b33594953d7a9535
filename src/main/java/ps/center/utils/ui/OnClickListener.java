package ps.center.utils.ui;

import android.view.View;

/**
 * Click listener that drops clicks coming sooner than the interval after the last one taken.
 */
public abstract class OnClickListener implements View.OnClickListener {

    private final long interval;
    private long lastClickTime;

    public OnClickListener() {
        this(500);
    }

    public OnClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // Zero means no click has been taken, so the first one always passes. With 500 ms, clicks
        // at 1000, 1300 and 1600 take 1000 and 1600. A wall clock set back makes the difference
        // negative, so clicks drop until it catches up.
        if (lastClickTime != 0 && now - lastClickTime < interval) return;
        lastClickTime = now;
        click(v);
    }

    public abstract void click(View v);
}
