/*
 * Receives WeChat SDK callbacks and reacts to payment results. On creation or on a new intent, the
 * activity hands its intent to the IWXAPI, which then calls back onReq or onResp on this handler.
 * A successful payment shows a toast and opens the order-finished screen with the stored order id.
 * A failed one shows a dialog with the error code and closes the activity once that dialog is
 * dismissed.
 */
package com.milato.ddmall.wxapi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.utils.ToastUtils;
import com.milato.ddmall.activity.goodsSort.OrderFinishActivity;
import com.milato.ddmall.constant.ExampleConfig;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    //微信支付
    private static final String TAG = "wechartPay";
    /**
     * Created in onCreate; onNewIntent relies on it already being set.
     */
    public IWXAPI api;
    //        设置填写支付时注册的APP_ID
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Passing this activity as the handler makes the SDK deliver its request and response
        // callbacks to onReq and onResp here.
        api.handleIntent(getIntent(),this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means later getIntent calls see the newest intent rather
        // than the one that first started the activity.
        setIntent(intent);
        api.handleIntent(intent,this);

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * errCode等于0就是支付成功
     */
    @Override
    public void onResp(BaseResp resp) {

        // 5: 微信支付的回调类型
        if(resp.getType() == 5){
            if(resp.errCode == 0){
                ToastUtils.showShortToastSafe(WXPayEntryActivity.this,"支付成功");

                Intent intent = new Intent(this, OrderFinishActivity.class);
                Bundle bundle = new Bundle();
                // ORDER_ID is held as text and parsed here, so a non-numeric value throws
                // NumberFormatException before the next screen starts.
                bundle.putInt("orderId", Integer.parseInt(ExampleConfig.ORDER_ID));
                startActivity(intent.putExtras(bundle));
            }    else    {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("标题");
                builder.setMessage(String.valueOf(resp.errCode));
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
                builder.show();
                // Returning skips the finish below, so a failed payment keeps the activity open
                // until the dialog's dismiss listener closes it.
                return;
            }

            // A paid type 5 response closes the activity here, a failed one once its dialog is
            // dismissed. Other types leave it open.
            finish();
        }
    }

}
