// Stand-in for blankj utilcode 1.x (package com.blankj.utilcode.utils, not served by any
// registry): only the methods the app calls.
package com.blankj.utilcode.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
