package com.milato.ddmall.dapay.wechatpay;

import android.app.Activity;

import com.milato.ddmall.activity.shoppingCart.PayOrderActivity;
import com.milato.ddmall.entity.AlipayResponseEntity;
import com.milato.ddmall.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Hands a WeChat payment to the WeChat app through PayOrderActivity.api (registered in its
 * onCreate). The answer comes back to wxapi.WXPayEntryActivity.
 */
public class WechatPayAPI {
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /***
     * 微信支付: the server's codeUrl is the prepay id.
     */
    public static void pay(Activity activity, AlipayResponseEntity orderInfo) {
        PayReq req = new PayReq();
        req.appId = WECHAT_APP_ID;
        req.prepayId = orderInfo.getCodeUrl();
        // sendReq fails when WeChat is not installed.
        if (PayOrderActivity.api == null || !PayOrderActivity.api.sendReq(req)) {
            ToastUtils.showShortToastSafe("请先安装微信");
        }
    }
}
