/*
 * Builds styled text: mStart records where the latest appended chunk begins, and each style call
 * spans from there to the current end.
 */
package com.milato.ddmall.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

/**
 * 链式拼接富文本：样式设置作用于最近一次 append 的文字
 */
public class SpanUtils {

    private SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * For example, append("¥99").append("¥199").setStrikethrough() strikes only "¥199". Styling
     * before any append covers an empty range.
     */
    private int mStart = 0;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    /**
     * 追加 size 个空格
     */
    public SpanUtils appendSpace(int size) {
        mStart = mBuilder.length();
        for (int i = 0; i < size; i++) {
            mBuilder.append(' ');
        }
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    public SpanUtils setStrikethrough() {
        return setSpan(new StrikethroughSpan());
    }

    private SpanUtils setSpan(Object span) {
        // Exclusive-exclusive bounds keep text appended later from taking on this style.
        mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
