/*
 * Starts a payment through the imported SDK and fetches cashier parameters, both using one app ID
 * constant. renbenix makes the synchronous pay call on a new thread. It hands the PayResult back
 * through the caller's Handler as a message tagged SN_PAY_FLAG, so the receiving handleMessage
 * must check that what value. getCashierContent passes the same ID to the SDK's cashier task,
 * which reports through the given Volley listeners.
 */
package com.milato.ddmall.dapay.renbenix;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.milato.ddmall.entity.AlipayResponseEntity;
import com.renbenix.sdk.app.CashierContentTask;
import com.renbenix.sdk.app.PayTask;
import com.renbenix.sdk.model.PayResult;

public class RenbeNixApi {
    /**
     * 支付结果消息标识
     */
    public static final int SN_PAY_FLAG = 2;

    private static final String RENBENIX_APP_ID = "YOUR_RENBENIX_APP_ID";

    /***
     * sn pay 支付
     */
    public static void renbenix(final Context context, final Handler mHandler, final AlipayResponseEntity orderInfo) {
        // With an empty app ID no payment starts, and the dialog's button does nothing beyond
        // dismissing it.
        if (TextUtils.isEmpty(RENBENIX_APP_ID)) {
            new AlertDialog.Builder(context).setTitle("警告").setMessage("需要配置ExampleConfig.RENBENIX_APP_ID | " +
                    "ExampleConfig.RSA_PRIVATE")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialoginterface, int i) {

                        }
                    }).show();
        } else {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // The context passed in must be an Activity, or this cast throws
                    // ClassCastException on the worker thread.
                    PayTask renbenix = new PayTask((Activity) context);
                    Log.i("orderInfo.getCodeUrl()", orderInfo.getCodeUrl());
                    PayResult result = renbenix.pay(orderInfo.getCodeUrl(), true);
                    Log.i("msp", result + "");

                    // msg.obj carries the PayResult; the Handler delivers it on its own looper
                    // thread, not on this worker.
                    Message msg = new Message();
                    msg.what = SN_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /***
     * 获取收银台参数
     */
    public static void getCashierContent(Activity activity, Response.Listener<String> requestObserver,
                                         Response.ErrorListener errorListener) {
        CashierContentTask task = new CashierContentTask(activity);
        task.getCashierContent(RENBENIX_APP_ID, requestObserver, errorListener);
    }
}
