/*
 * Formats ratios as percentage strings and builds colored or resized spans over a character range
 * of a string.
 */
package com.milato.ddmall.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文本工具类
 */
public class StringUtils {

    /**
     * 小数转百分比，最多两位小数，如 0.2531 → "25.31%"，0.25 → "25%"
     */
    public static String prasePercentage(double rate) {
        // For example, 0.5 becomes 50.00 and then "50%". Rounding to two decimals happens before
        // the trailing zeros are removed.
        return Utils.subZeroAndDot(Utils.numFormat(rate * 100)) + "%";
    }

    /**
     * 小数转百分比，保留一位小数，如 0.2531 → "25.3%"
     */
    public static String prasePerceForOne(double rate) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(rate * 100) + "%";
    }

    /**
     * start 到 end 之间的文字设为 color 颜色
     */
    public static SpannableStringBuilder getText(String text, int color, int start, int end) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // start is inclusive and end exclusive. Both must lie within text, or setSpan throws
        // IndexOutOfBoundsException.
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * start 到 end 之间的文字设为 color 颜色、size 像素大小
     */
    public static SpannableStringBuilder getTextBySize(String text, int color, int size, int start, int end) {
        SpannableStringBuilder builder = getText(text, color, start, end);
        // AbsoluteSizeSpan with a single int argument reads size as pixels, not sp.
        builder.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
