/*
 * Screen sizes and unit conversions, read from the context's display metrics; dip2px and sp2px
 * delegate to Utils, which rounds.
 */
package com.milato.ddmall.utils;

import android.content.Context;

/**
 * 屏幕尺寸与单位换算
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return Utils.dip2px(context, dpValue);
    }

    /**
     * dp转px，不四舍五入
     */
    public static int dip2px2(Context context, float dpValue) {
        // Truncates instead of rounding: at density 1.5, 15dp gives 22 here but 23 from dip2px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density);
    }

    public static int sp2px(Context context, float spValue) {
        return Utils.sp2px(context, spValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
