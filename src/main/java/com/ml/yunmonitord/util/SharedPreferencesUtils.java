/*
 * Thin wrappers that write, read and remove single keys in a named preferences file taken from
 * PreferenceController; every write uses apply(), so the in-memory value changes at once while the
 * disk write finishes later.
 */
package com.ml.yunmonitord.util;

import com.ml.yunmonitord.controller.PreferenceController;

public class SharedPreferencesUtils {

    public static void setSharedPreferencesDataBool(String name, String key, boolean value) {
        PreferenceController.getSharedPreferences(name).edit().putBoolean(key, value).apply();
    }

    public static void setSharedPreferencesDataString(String name, String key, String value) {
        PreferenceController.getSharedPreferences(name).edit().putString(key, value).apply();
    }

    /** The stored string, or "" when there is none. */
    public static String getSharedPreferencesDataString(String name, String key) {
        // Because a missing key reads as "", a caller cannot tell an absent key from a stored
        // empty string.
        return PreferenceController.getSharedPreferences(name).getString(key, "");
    }

    public static void removeSharedPreferencesKey(String name, String key) {
        PreferenceController.getSharedPreferences(name).edit().remove(key).apply();
    }
}
