/*
 * Thin wrappers over one app-private SharedPreferences file named by PREFERENCE_NAME. The file is
 * fetched from MyApplication.context on every call, so that context must be set before any use.
 * Each put uses commit, which writes synchronously on the calling thread and returns whether the
 * write succeeded.
 */
package com.milato.ddmall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.milato.ddmall.MyApplication;

/**
 * SharedPreferences 读写封装（应用级存储，文件名 PREFERENCE_NAME）
 */
public class PreferencesUtils {

    /**
     * Because this is assignable, a new name makes every later call read and write a different
     * preferences file.
     */
    public static String PREFERENCE_NAME = "SHDDMailPreName";

    private static SharedPreferences getPreferences() {
        return MyApplication.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(String key, String value) {
        return getPreferences().edit().putString(key, value).commit();
    }

    /**
     * 没有该键时返回null
     */
    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static boolean putInt(String key, int value) {
        return getPreferences().edit().putInt(key, value).commit();
    }

    /**
     * 没有该键时返回-1
     */
    public static int getInt(String key) {
        return getInt(key, -1);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static boolean putLong(String key, long value) {
        return getPreferences().edit().putLong(key, value).commit();
    }

    /**
     * 没有该键时返回-1
     */
    public static long getLong(String key) {
        return getLong(key, -1);
    }

    public static long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        return getPreferences().edit().putBoolean(key, value).commit();
    }

    /**
     * 没有该键时返回false
     */
    public static boolean getBoolean(String key) {
        // Unlike the other getters, this one has no overload that takes a default.
        return getPreferences().getBoolean(key, false);
    }

    /**
     * 清空全部数据
     */
    public static boolean clearSharedPrefereces() {
        // Removes every key in the file, including keys written by other callers through the same
        // name.
        return getPreferences().edit().clear().commit();
    }
}
