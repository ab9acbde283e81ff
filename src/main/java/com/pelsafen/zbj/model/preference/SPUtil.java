/*
 * Gives typed get and put pairs over one private SharedPreferences file named by FILE_NAME, so
 * every instance, however often one is created, reads and writes the same stored values. Each put
 * calls apply(), which updates the in-memory map at once and writes to disk in the background, so
 * a get right after a put already sees the new value.
 */
package com.pelsafen.zbj.model.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Reads and writes the user's state in one SharedPreferences file; a missing String reads as "".
 */
public final class SPUtil {

    private static final String FILE_NAME = "zbj_preferences";

    private final SharedPreferences preferences;

    private SPUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtil newInstance(Context context) {
        return new SPUtil(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * An absent key reads as 0, so a stored 0 and a missing value look the same.
     */
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public Set<String> getSetString(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    public void putSetString(String key, Set<String> values) {
        preferences.edit().putStringSet(key, values).apply();
    }
}
