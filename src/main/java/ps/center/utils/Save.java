/*
 * Typed put and get over the private SharedPreferences file named save; instance stays null until
 * init runs.
 */
package ps.center.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app, kept in one SharedPreferences file; BaseApplication creates the
 * instance before anything reads it.
 */
public class Save {

    public static Save instance;

    public final SharedPreferences sp;

    public Save(Context context) {
        sp = context.getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new Save(context);
    }

    /**
     * Each put uses its own editor and apply, so a get right after sees the value while the disk
     * write finishes in the background.
     */
    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * def is returned only for an absent key; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }
}
