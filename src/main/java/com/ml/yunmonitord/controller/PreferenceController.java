/*
 * Static helpers that open a private SharedPreferences file by name through the application
 * instance. They read or write four keys in it: a first-time flag, a privacy policy update stamp,
 * and a tid and uid pair. Writes use apply, so they are saved in the background and the call does
 * not wait for the disk.
 */
package com.ml.yunmonitord.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.aliyun.iot.aep.sdk.framework.AApplication;

/**
 * Named preference files and the keys that the launch and login steps keep in them.
 */
public class PreferenceController {

    public static SharedPreferences getSharedPreferences(String name) {
        return AApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getFirstTime(SharedPreferences sp) {
        return sp.getBoolean("first_time", false);
    }

    public static void setFirstTime(SharedPreferences sp, boolean firstTime) {
        sp.edit().putBoolean("first_time", firstTime).apply();
    }

    public static int getLastPrivacyPolicyUpdate(SharedPreferences sp) {
        return sp.getInt("last_update", 0);
    }

    public static void setLastPrivacyPolicyUpdate(SharedPreferences sp, int time) {
        sp.edit().putInt("last_update", time).apply();
    }

    public static String getTid(SharedPreferences sp) {
        // Returns an empty string, not null, when nothing was saved; setTidUid writes tid and uid
        // together in one edit.
        return sp.getString("tid", "");
    }

    public static String getUid(SharedPreferences sp) {
        return sp.getString("uid", "");
    }

    public static void setTidUid(SharedPreferences sp, String tid, String uid) {
        sp.edit().putString("tid", tid).putString("uid", uid).apply();
    }
}
