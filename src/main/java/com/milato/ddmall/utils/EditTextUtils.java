/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager obtained
 * from the context.
 */
package com.milato.ddmall.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class EditTextUtils {

    //打开输入法
    private void openInputMethod(Context mContext, View mEditText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);

    }
    //关闭输入法
    private void closeInputMethod(Context mContext, View mEditText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding works through the view's window token, so the view must be attached to a window
        // for this to take effect.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(),0); //隐藏键盘
    }

}
