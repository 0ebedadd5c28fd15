// Stand-in for blankj utilcode 1.x (package com.blankj.utilcode.utils, not served by any
// registry): only the methods the app calls.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Safe from any thread: the toast is shown on the main thread. */
    public static void showShortToastSafe(final Context context, final CharSequence text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showShortToast(context, text);
            }
        });
    }
}
