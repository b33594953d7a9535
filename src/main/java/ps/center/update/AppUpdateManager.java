package ps.center.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * The update prompt: the new version's name and notes, and a button that opens its link. A
 * forced update cannot be dismissed.
 */
public class AppUpdateManager {

    public static AlertDialog show(Activity activity, boolean forced, String link, String name, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(name)
                .setMessage(content)
                .setCancelable(!forced)
                .setPositiveButton("立即更新", null);
        // Only an optional update gets the second button, which dismisses by default.
        if (!forced) builder.setNegativeButton("以后再说", null);
        AlertDialog dialog = builder.show();
        // Set after show so that the button does not close a forced prompt.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            // A forced prompt stays open after the link opens.
            if (!forced) dialog.dismiss();
        });
        return dialog;
    }
}
