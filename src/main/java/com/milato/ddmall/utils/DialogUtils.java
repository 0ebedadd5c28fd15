/*
 * Shows a non-cancelable single sign-on dialog from a static helper and hands its two buttons to
 * the caller's listener. The shared static field keeps at most one such dialog showing at a time.
 */
package com.milato.ddmall.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.utils.ConvertUtils;
import com.milato.ddmall.R;

/**
 * Dialog 工具类
 */
public class DialogUtils {

    public static int step = 0;
    /**
     * Holds the dialog until it is dismissed, so a second call while it is still showing creates nothing.
     */
    public static  AlertDialog dialog = null;

    public interface SingleSignOnListener {
        void onAgainLogin(AlertDialog dialog) ;
        void onGoLogin(AlertDialog dialog);
    }


    /**
     *  弹出 单点登录 Dialog
     */
    public static synchronized AlertDialog showSingleSignOnDialog(Context context, final SingleSignOnListener listener) {
        // A new dialog is built only when none is held or the held one is no longer showing;
        // otherwise the call returns null.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new AlertDialog.Builder(context).create();
            dialog.setCancelable(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Clears the field only if it still refers to this dialog, so a newer dialog
                    // is not forgotten.
                    if (dialog == d) {
                        dialog = null;
                    }
                }
            });
            View mView = LayoutInflater.from(context).inflate(R.layout.dialog_single_sign_on, null);

            dialog.setView(mView);
            dialog.show();
            WindowManager.LayoutParams lp =  dialog.getWindow().getAttributes();
            // Window attributes are set after show(), with the width fixed at 280 dp converted to
            // pixels.
            lp.width =  ConvertUtils.dp2px(context,280);
            dialog.getWindow().setAttributes(lp);

            mView.findViewById(R.id.btn_again_login).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The buttons do not dismiss the dialog; the listener receives it and must
                    // dismiss it itself.
                    listener.onAgainLogin(dialog);
                }
            });
            mView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGoLogin(dialog);
                }
            });
            return dialog;
        }
        return null;
    }
}
