/*
 * Shows toast messages through a single shared Toast instance, so a new message replaces the text
 * of the current one instead of stacking a new toast. Public overloads take a string or a string
 * resource plus duration and gravity, with a centred short default. A main-looper Handler lets
 * background threads post messages. cancelToast drops the instance so the next call builds a fresh
 * one.
 */
package com.milato.ddmall.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.milato.ddmall.MyApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:消息显示封装类
 */
public class ToastUtils {
    /**
     * Shared across all calls; it is null until the first message and again after cancelToast.
     */
    private static Toast  mToast;
    @IntDef({
            View.VISIBLE,
            View.INVISIBLE,
            View.GONE
    })@Retention(RetentionPolicy.SOURCE)public @interface ViewState{}
    @IntDef({
            Gravity.CENTER,
            Gravity.BOTTOM,
            Gravity.TOP,
            Gravity.LEFT,
            Gravity.RIGHT,
            Gravity.CENTER_HORIZONTAL,
            Gravity.CENTER_VERTICAL
    })@Retention(RetentionPolicy.SOURCE)public @interface position{}

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * posts them.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());
    private static boolean isJumpWhenMore;

    /**
     * 显示Toast
     * @param text
     * @param duration Toast的显示时间
     * @param positon
     *            @see  Gravity
     */
    public static void showToast (String text,int duration, @position int positon){
        // The first call creates the toast with LENGTH_SHORT, but the setDuration below overrides
        // that with the caller's duration.
        if (mToast != null) {
            mToast.setText(text);
        }else {
            mToast = Toast.makeText(MyApplication.context, text, Toast.LENGTH_SHORT);
        }
        // Gravity comes from the position constants, with zero x and y offsets.
        mToast.setGravity(positon, 0,0);
        mToast.setDuration(duration);
        mToast.show();
    }

    /**
     * 从Resource中读取字符串显示
     */
    public static void showToast(@StringRes int resId,int duration,@position int positon) {
        // Resolves the resource through the application context, then takes the same path as the
        // string overload.
        String s = MyApplication.context.getResources().getString(resId);
        showToast(s,duration,positon);
    }

    /**
     * 默认在中间显示
     */
    public static void showToast(String text){
        // Short duration, centred.
        showToast(text,Toast.LENGTH_SHORT,Gravity.CENTER);
    }

    /**
     * 安全的在子线程显示时间非常短 的Toast
     * @param text  Toast文本
     */
    public static void showShortToastSafe(final CharSequence text) {
        // Posting rather than calling directly is what makes this usable off the UI thread.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                showToast(text, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 显示Toast
     */
    private static void showToast(CharSequence text, int duration) {

        // When isJumpWhenMore is true, the old toast is cancelled and discarded, so the branch
        // below always creates a new one.
        if (isJumpWhenMore){
            cancelToast();
        }
        if (mToast==null) {
            mToast = Toast.makeText(MyApplication.context, text, duration);
        }else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }

        mToast.show();
    }

    /**
     * Nulling the field after cancel forces the next show to create a new Toast instead of reusing
     * the cancelled one.
     */
    public static void cancelToast(){
        if (mToast!=null){
            mToast.cancel();
            mToast=null;
        }
    }
}
