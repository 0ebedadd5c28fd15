/*
 * Runs the online payment screen for one order. On start it asks the server which pay channels are
 * offered and shows only those rows. If that succeeds it fetches the order's amount and time to
 * live, then runs a countdown that marks the order expired. The user picks one channel, which sets
 * payWayCur. Confirming posts the order id and channel to the payment endpoint, and the server's
 * data is handed to the matching SDK. Alipay and RenbeNix results come back as messages on
 * mHandler, which reads the order id stored in the shared ExampleConfig.ORDER_ID.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.goodsSort.OrderFinishActivity;
import com.milato.ddmall.constant.ExampleConfig;
import com.milato.ddmall.dapay.alipay.AlipayAPI;
import com.milato.ddmall.dapay.alipay.PayResult;
import com.milato.ddmall.dapay.renbenix.RenbeNixApi;
import com.milato.ddmall.dapay.wechatpay.WechatPayAPI;
import com.milato.ddmall.entity.AlipayResponseEntity;
import com.milato.ddmall.entity.OrderTimerEntity;
import com.milato.ddmall.entity.PayTypeEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.params.PaymentParams;
import com.milato.ddmall.utils.CountDownHelper;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.renbenix.sdk.app.PayResultStatus;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class PayOrderActivity extends BaseActivity {

    /**
     * Message what for Alipay results. mHandler's case 2 handles RenbeNix results; those what values
     * are separate from the pay-way codes below.
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * These codes are sent to the server as the payType in PaymentParams and matched again by the
     * literal cases 2, 3 and 4 in paymentOrder's switch.
     */
    private static final int payWayWx = 2;
    private static final int payWayAli = 3;
    private static final int payWayRenbenix = 4;
    CountDownHelper countDownHelper;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.tv_enter)
    TextView tvEnter;
    @Bind(R.id.tv_last_time)
    TextView tvLastTime;
    @Bind(R.id.tv_cashier)
    TextView tvCashier;
    @Bind(R.id.iv_sel_alipay)
    ImageView ivSelAlipay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.iv_sel_wechat)
    ImageView ivSelWechat;
    @Bind(R.id.rl_wechatpay)
    RelativeLayout rlWechatpay;
    @Bind(R.id.iv_sel_renbenix)
    ImageView ivSelRenbenix;
    @Bind(R.id.rl_renbenix)
    RelativeLayout rlRenbenix;
    /**
     * Holds the order total from the timer query. It is shown in tvPayMoney after formatting with
     * Utils.numFormat.
     */
    private double topUpMoney;
    /**
     * A value of -1 means no channel has been chosen yet. Pressing tv_enter in that state shows a
     * prompt instead of paying.
     */
    private int payWayCur = -1;
    /**
     * Starts at -1, becomes the server ttl once the timer loads, and is set to 0 when the
     * countdown finishes. Only 0 blocks payment: if the server returns ttl 0, lastTime is 0 and
     * tv_enter reports the order as expired.
     */
    private long lastTime = -1;
    /**
     * Read from the launching intent with a default of 0. An intent without "orderId" leaves it at
     * 0, and tv_enter then refuses to pay.
     */
    int resultOrderId;
    OrderTimerEntity orderTimer;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw result map from the Alipay SDK, which PayResult wraps to
                    // read the status and result strings.
                    PayResult payResult = new PayResult((Map) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShortToastSafe("支付成功");
                        // The order id comes from ExampleConfig.ORDER_ID, which getOrderTinerInfo
                        // wrote as a string, not from resultOrderId. It must already hold a
                        // numeric id when a success result arrives.
                        startActivity(new Intent(context, OrderFinishActivity.class)
                                .putExtra("orderId", Integer.parseInt(ExampleConfig.ORDER_ID)));
                    }
                    break;
                }

                // The RenbeNix case expects msg.obj to be the RenbeNix PayResult.
                case 2: {
                    com.renbenix.sdk.model.PayResult payResult = (com.renbenix.sdk.model.PayResult) msg.obj;
                    // 同步返回需要验证的信息
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // RenbeNix has three outcomes: a success status opens OrderFinishActivity, a
                    // failure status logs and toasts a failure, and any other status shows the
                    // SDK's result text as given.
                    if (TextUtils.equals(resultStatus, PayResultStatus.REQ_SUCCESS_CODE.getText())) {
                        ToastUtils.showShortToastSafe("支付成功");
                        startActivity(new Intent(context, OrderFinishActivity.class)
                                .putExtra("orderId", Integer.parseInt(ExampleConfig.ORDER_ID)));
                    } else if (TextUtils.equals(resultStatus, PayResultStatus.REQ_FAIL_CODE.getText())) {
                        LogUtils.e(payResult);
                        ToastUtils.showShortToastSafe("支付失败");
                    } else {
                        ToastUtils.showShortToastSafe(resultInfo);
                    }
                    break;
                }
            }
        }
    };
    //微信支付注册
    public static IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and ButterKnife binds the fields before initView runs. initView's
        // callbacks set visibility on rlAlipay and the other rows, so those fields must already be
        // bound.
        setContentView(R.layout.activity_pay_money_enter);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();

        // api is static, so each onCreate replaces the instance that any other holder of
        // PayOrderActivity.api sees.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setTitle("在线支付");
        // The order id travels as an int extra. Sending it as a string would leave it at the
        // default of 0.
        resultOrderId = getIntent().getIntExtra("orderId", 0);

        // The two server calls are chained. Only a successful pay-type response with status 1
        // triggers getOrderTinerInfo, so any failure here leaves the timer, amount and ORDER_ID
        // unset.
        webService.getSupportPayType().enqueue(new Callback<ResponseEntity<PayTypeEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<PayTypeEntity>> call, retrofit2.Response<ResponseEntity<PayTypeEntity>> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            if (response.body().getStatus() == 1) {
                                PayTypeEntity payTypeEntity = response.body().getData();
                                // Each row follows its server flag independently, so all three can
                                // be hidden at once, leaving nothing to select.
                                rlAlipay.setVisibility(payTypeEntity.isAPPAliPay() ? View.VISIBLE : View.GONE);
                                rlWechatpay.setVisibility(payTypeEntity.isAPPWeChatPay() ? View.VISIBLE : View.GONE);
                                rlRenbenix.setVisibility(payTypeEntity.isAPPYfPay() ? View.VISIBLE : View.GONE);

                                getOrderTinerInfo(resultOrderId);
                            } else {
                                ToastUtils.showShortToastSafe(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // 11110 is sent on every path out of this callback, including a non-200 code, a
                // null body and a caught exception. No 11111 is sent before this request.
                handler.sendEmptyMessage(11110);
            }

            @Override
            public void onFailure(Call<ResponseEntity<PayTypeEntity>> call, Throwable t) {
                handler.sendEmptyMessage(11110);
            }
        });
    }

    @OnClick({R.id.rl_wechatpay, R.id.rl_alipay, R.id.rl_renbenix, R.id.tv_enter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wechatpay:
                checkOffPayWay(payWayWx);
                break;
            case R.id.rl_alipay:
                checkOffPayWay(payWayAli);
                break;
            case R.id.rl_renbenix:
                checkOffPayWay(payWayRenbenix);
                break;
            case R.id.tv_enter:
                // A tap on tv_enter needs both a non-zero lastTime and a non-zero resultOrderId.
                // With lastTime still -1 because the timer has not loaded, and resultOrderId 57, a
                // chosen channel goes straight to paymentOrder("57", payWayCur).
                if (lastTime != 0 && resultOrderId != 0) {
                    if (payWayCur == -1) {
                        ToastUtils.showShortToastSafe("请选择支付方式");
                    } else {
                        paymentOrder(resultOrderId + "", payWayCur);
                    }
                } else {
                    ToastUtils.showShortToastSafe("支付过期");
                }
                break;
        }
    }

    /**
     * Exactly one of the three icons shows the pressed image after each call, and payWayCur
     * records that channel. A code other than the three constants changes nothing.
     */
    private void checkOffPayWay(int toPayWay) {
        switch (toPayWay) {
            case payWayWx:
                ivSelAlipay.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_sel_unpress));
                ivSelWechat.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_sel_pressed));
                ivSelRenbenix.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_sel_unpress));
                payWayCur = payWayWx;
                break;
            case payWayAli:
                ivSelAlipay.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_sel_pressed));
                ivSelWechat.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_sel_unpress));
                ivSelRenbenix.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_sel_unpress));
                payWayCur = payWayAli;
                break;
            case payWayRenbenix:
                ivSelAlipay.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_sel_unpress));
                ivSelWechat.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_sel_unpress));
                ivSelRenbenix.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_sel_pressed));
                payWayCur = payWayRenbenix;
                break;
        }
    }

    /**
     * 当界面销毁时,停止倒计时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownHelper is null if the timer query never succeeded, so the check keeps onDestroy
        // from failing in that case.
        if (countDownHelper != null) {
            countDownHelper.cancelTimer();
        }
    }

    /**
     * 查询订单支付倒计时
     */
    private void getOrderTinerInfo(int orderId) {
        // 11111 is sent before the request and 11110 from both callbacks, so the two always come
        // in pairs. The offline branch sends neither and only shows a toast.
        if (NetworkUtils.isConnected(context)) {
            handler.sendEmptyMessage(11111);
            Call<ResponseEntity<OrderTimerEntity>> call = webService.queryOrderTimer(orderId + "");
            call.enqueue(new Callback<ResponseEntity<OrderTimerEntity>>() {
                @Override
                public void onResponse(Call<ResponseEntity<OrderTimerEntity>> call, retrofit2.Response<ResponseEntity<OrderTimerEntity>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus() == 1) {
                                orderTimer = response.body().getData();
                                if (orderTimer != null) {
                                    // This overwrites the static ORDER_ID that mHandler reads when
                                    // a payment succeeds, so the success screen uses the id the
                                    // server returned here.
                                    ExampleConfig.ORDER_ID = orderTimer.getId() + "";
                                    topUpMoney = orderTimer.getSum();
                                    tvPayMoney.setText(Utils.numFormat(topUpMoney));
                                    lastTime = orderTimer.getTtl();
                                    // The helper counts down from ttl into tvLastTime. When it
                                    // finishes, the listener replaces the text and sets lastTime
                                    // to 0, which makes tv_enter report the order as expired.
                                    countDownHelper = new CountDownHelper(tvLastTime, orderTimer.getTtl());
                                    countDownHelper.startTimer();
                                    countDownHelper.setOnFinishListener(new CountDownHelper.OnFinishListener() {
                                        @Override
                                        public void onFinish() {
                                            tvLastTime.setText("支付超时");
                                            lastTime = 0;
                                        }
                                    });
                                }
                            } else {
                                ToastUtils.showShortToastSafe(response.body().getMessage());
                            }
                        }
                    }
                    handler.sendEmptyMessage(11110);
                }

                @Override
                public void onFailure(Call<ResponseEntity<OrderTimerEntity>> call, Throwable t) {
                    handler.sendEmptyMessage(11110);
                }
            });
        } else {
            ToastUtils.showShortToastSafe("网络不可用");
        }
    }

    /**
     * 确认支付
     */
    private void paymentOrder(String id, final int payType) {
        // payType is final because the asynchronous callback reads it to choose the SDK. id is the
        // order id already turned into a string.
        if (NetworkUtils.isConnected(context)) {
            handler.sendEmptyMessage(11111);
            PaymentParams params = new PaymentParams(id, payType);
            Call<ResponseEntity<AlipayResponseEntity>> call = webService.payment(params);
            call.enqueue(new Callback<ResponseEntity<AlipayResponseEntity>>() {
                @Override
                public void onResponse(Call<ResponseEntity<AlipayResponseEntity>> call, final retrofit2.Response<ResponseEntity<AlipayResponseEntity>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus() == 1) {
                                AlipayResponseEntity alipayResponse = response.body().getData();
                                // 请求响应处理
                                if (alipayResponse != null) {
                                    // The same response type serves all channels. WeChat receives
                                    // it without any check, while Alipay and RenbeNix first need a
                                    // non-empty codeUrl.
                                    switch (payType) {
                                        case 2:
                                            WechatPayAPI.pay(PayOrderActivity.this, alipayResponse);
                                            break;
                                        case 3:
                                            // With an empty codeUrl the Alipay branch does
                                            // nothing, and only the 11110 message follows.
                                            if (!TextUtils.isEmpty(alipayResponse.getCodeUrl())) {
                                                AlipayAPI.alipay(PayOrderActivity.this, mHandler, alipayResponse);
                                            }
                                            break;
                                        case 4:
                                            // Cashier text is requested on every RenbeNix attempt,
                                            // even when codeUrl turns out empty. Its result fills
                                            // tvCashier through requestObserver.
                                            RenbeNixApi.getCashierContent(PayOrderActivity.this, requestObserver, errorListener);
                                            if (!TextUtils.isEmpty(alipayResponse.getCodeUrl())) {
                                                LogUtils.e(alipayResponse.getCodeUrl().toString());
                                                RenbeNixApi.renbenix(PayOrderActivity.this, mHandler, alipayResponse);
                                            } else {
                                                ToastUtils.showShortToastSafe("未获取到订单信息！请联系客服");
                                            }
                                            break;
                                    }
                                }
                            } else {
                                ToastUtils.showShortToastSafe(response.body().getMessage());
                            }
                        }
                    }
                    handler.sendEmptyMessage(11110);
                }

                @Override
                public void onFailure(Call<ResponseEntity<AlipayResponseEntity>> call, Throwable t) {
                    handler.sendEmptyMessage(11110);
                }
            });
        } else {
            ToastUtils.showShortToastSafe("网络不可用");
        }
    }

    /**
     * Handles the cashier-text request as a JSON string. A responseCode of "0000" leads to parsing
     * responseData, which is itself a JSON string, to read cashierContent. An empty value hides
     * tvCashier.
     */
    Response.Listener<String> requestObserver = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            try {
                JSONObject jsonObject = new JSONObject(response);
                // Any other responseCode leaves tvCashier as it was. A missing key or malformed
                // JSON throws and is caught below.
                if (jsonObject.getString("responseCode").equals("0000")) {
                    String data = jsonObject.getString("responseData");
                    JSONObject dataObject = new JSONObject(data);
                    String cashierContent = dataObject.getString("cashierContent");
                    if (!TextUtils.isEmpty(cashierContent)) {
                        tvCashier.setVisibility(View.VISIBLE);
                        tvCashier.setText(cashierContent);

                    } else {
                        tvCashier.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    };

    /**
     * On a network or server error from the cashier request, this only writes a log line and
     * leaves tvCashier unchanged.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            Log.e("----", "-------");
        }
    };
}
