package com.milato.ddmall.dapay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.milato.ddmall.entity.AlipayResponseEntity;

import java.util.Map;

/**
 * Starts an Alipay payment with the order string the server put in codeUrl.
 */
public class AlipayAPI {
    /**
     * 支付结果消息标识, the same as PayOrderActivity.SDK_PAY_FLAG
     */
    public static final int SDK_PAY_FLAG = 1;

    /***
     * 支付宝支付: the SDK call blocks, so it runs on its own thread; the result Map is posted to
     * mHandler with what == SDK_PAY_FLAG.
     */
    public static void alipay(final Activity activity, final Handler mHandler, final AlipayResponseEntity orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo.getCodeUrl(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }
}
