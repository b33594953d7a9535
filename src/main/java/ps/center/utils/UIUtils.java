package ps.center.utils;

import android.content.Context;

public class UIUtils {

    /**
     * Resource id of the named resource of the given type in the app's package, 0 if none.
     */
    public static int stringToResourceId(Context context, String type, String name) {
        // Name lookup at run time; type is a resource type such as "drawable", and name carries no
        // extension.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
