/*
 * Wraps two private SharedPreferences files, "user" and "app". init must run before any instance
 * is made, because the constructor reads the static context and throws a NullPointerException
 * while it is null. Each userInstance or noUserInstance call makes a new wrapper over the same
 * file. Writes use apply, so they are saved in the background.
 */
package com.callalia.yuandiyoupin.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Two stores of settings: the user's, which logging out clears, and the app's, which stays.
 */
public class SPUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is stored so that no activity is kept alive by this static
        // field.
        SPUtils.context = context.getApplicationContext();
    }

    public static SPUtils userInstance() {
        return new SPUtils("user");
    }

    public static SPUtils noUserInstance() {
        return new SPUtils("app");
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A key that was never stored reads as "".
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * Empties only this wrapper's file; for example, userInstance().clear() leaves every key in
     * "app".
     */
    public void clear() {
        sp.edit().clear().apply();
    }
}
