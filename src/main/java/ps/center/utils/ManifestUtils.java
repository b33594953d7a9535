/*
 * Reads application meta-data values from the manifest through the package manager and returns
 * them as text.
 */
package ps.center.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ManifestUtils {

    public static String getMetaDataValue(Context context, String name) {
        return getMetaDataValue(context, name, null);
    }

    /**
     * Reads an application meta-data value as text; def when it is missing.
     */
    public static String getMetaDataValue(Context context, String name, String def) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A null bundle and an absent key both fall through to def; any other value goes
            // through String.valueOf, so an integer 3 comes back as "3".
            if (info.metaData != null && info.metaData.get(name) != null) {
                return String.valueOf(info.metaData.get(name));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return def;
    }
}
