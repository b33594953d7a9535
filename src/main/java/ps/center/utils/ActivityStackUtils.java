/*
 * Keeps one process-wide list of activities in the order they were added, so the last entry is the
 * top and getTopActivity returns null when the list is empty.
 */
package ps.center.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The running activities, in start order; BaseApplication adds and removes them.
 */
public class ActivityStackUtils {

    private static final ActivityStackUtils instance = new ActivityStackUtils();
    public final List<Activity> activities = new ArrayList<>();

    public static ActivityStackUtils getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every activity but the one given.
     */
    public void finishAllActivity(Activity keep) {
        // Iterating a copy lets finish remove entries from the live list without breaking the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) activity.finish();
        }
    }
}
