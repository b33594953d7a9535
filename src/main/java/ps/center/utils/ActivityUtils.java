package ps.center.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {

    /**
     * Sends the user to the launcher's home screen, leaving the app in the background.
     */
    public static void jumpPhoneHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // The launcher runs in its own task, so NEW_TASK starts it there rather than in the app's
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
