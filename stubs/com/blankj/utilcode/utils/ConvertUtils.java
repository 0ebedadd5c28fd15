// Stand-in for blankj utilcode 1.x (package com.blankj.utilcode.utils, not served by any
// registry): only the methods the app calls.
package com.blankj.utilcode.utils;

import android.content.Context;

public class ConvertUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
