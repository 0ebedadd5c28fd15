/*
 * Shows the current shop's ID, name and today's write-off count, and lets staff type or scan a
 * card number and look the card up. The shop fields are read from ShopInfo on every resume and
 * whenever ShopInfo reports a change through the listener registered in onCreate and removed in
 * onDestroy. The scan button opens QRScannerActivity for a result whose code extra fills the card
 * field. The query button sends the number to Api.getCardInfo, and a successful reply to the
 * latest query opens VeriteActivity with that number.
 */
package com.milato.dabianli.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.milato.dabianli.utils.Api;
import com.milato.dabianli.utils.ShopInfo;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.scancode.QRScannerActivity;
import com.milato.ddmall.utils.ToastUtils;

public class HomeActivity extends BaseActivity {

    static String TAG = HomeActivity.class.getSimpleName();

    private TextView shopIDView;
    private TextView shopNameView;
    private TextView shopVeriteCountView;
    private Button veriteRecordButton;
    private ImageButton qrScanButton;
    private Button veriteQueryButton;
    private EditText cardNoInput;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dbl_activity_home);
        // The layout must be set before initView, because every findViewById there reads from it.
        initNavItems();
        initView();

        // 添加监听，当门店信息刷新时，触发界面信息重新设置
        ShopInfo.addListener(this, new ShopInfo.OnChangeListener() {
            // ShopInfo calls this when its data changes; the listener is keyed by this activity,
            // so removeListener in onDestroy can drop it.
            @Override
            public void onChange() {
                updateShopInfo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also refreshes on every return to this screen, so values that changed while another
        // activity was on top are shown even without a change notification.
        updateShopInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码返回，填入卡号
        if (data != null) {
            // requestCode and resultCode are not checked, so any returned intent with a code extra
            // replaces the typed card number. A result without data leaves the field as it is.
            String code = data.getStringExtra("code");
            if (code != null) {
                cardNoInput.setText(code);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 界面销毁，取消监听
        ShopInfo.removeListener(this);
    }

    /**
     * 初始化界面控件
     */
    @SuppressLint("ResourceAsColor")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        View navView = (View) findViewById(R.id.dbl_nav_bar);
        TextView headerTitle = (TextView) findViewById(R.id.header_name);
        ImageView leftButton = (ImageView) findViewById(R.id.left_button);

        shopIDView = (TextView) findViewById(R.id.dbl_shop_id);
        shopNameView = (TextView) findViewById(R.id.dbl_shop_name);
        shopVeriteCountView = (TextView) findViewById(R.id.dbl_shop_verite_count);
        veriteRecordButton = (Button) findViewById(R.id.dbl_verite_record_btn);
        qrScanButton = (ImageButton) findViewById(R.id.dbl_qr_scan_btn);
        veriteQueryButton = (Button) findViewById(R.id.dbl_verite_query_btn);
        cardNoInput = (EditText) findViewById(R.id.dbl_cardno_input);

        veriteRecordButton.setOnClickListener(onOpenVeriteRecord);
        qrScanButton.setOnClickListener(onScanQRCode);
        veriteQueryButton.setOnClickListener(onQueryCardNo);

        // Tints the header and switches its back arrow and title to white; 0xFFFFFFFF is opaque
        // white in ARGB.
        navView.setBackgroundResource(R.color.dbl_tint);
        leftButton.setImageResource(R.mipmap.arrowhead_back_white);
        headerTitle.setTextColor(0xFFFFFFFF);
    }

    /**
     * 刷新门店信息
     */
    private void updateShopInfo() {
        Log.i(TAG, "updateShopInfo: ");
        shopIDView.setText("店铺ID：" + ShopInfo.getShopId());
        shopNameView.setText("您的店铺：" + ShopInfo.getShopName());
        // Joining the count to an empty string turns it into text; passing an int straight to
        // setText would be read as a string resource ID.
        shopVeriteCountView.setText("" + ShopInfo.getVeriteToday());
    }

    /**
     * 点击进入核销记录列表
     */
    private View.OnClickListener onOpenVeriteRecord = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(HomeActivity.this, VeriteRecordsActivity.class));
        }
    };

    /**
     * 点击打开扫描
     */
    private View.OnClickListener onScanQRCode = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Request code 0 is the only one used; the scanned value comes back through
            // onActivityResult.
            startActivityForResult(new Intent(HomeActivity.this, QRScannerActivity.class), 0);
        }
    };

    /**
     * 点击查询输入卡号
     */
    private View.OnClickListener onQueryCardNo = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkoutCardInfo(cardNoInput.getText().toString());
        }
    };

    /**
     * 查询卡号，跳转到核销
     * @param cardNo 卡号
     */
    private void checkoutCardInfo(String cardNo) {
        // An empty field is rejected with a toast, and no request is sent.
        if (cardNo == null || cardNo.length() ==0) {
            ToastUtils.showToast("请输入卡号！");
            return;
        }
        // Each query takes the next number from REQUESTID, and a reply is acted on only if no
        // later query has started. For example, if queries 1 and 2 are both sent, the reply to 1
        // arrives while REQUESTID is 2 and is dropped.
        final int requestId = ++ REQUESTID;
        Api.getCardInfo(cardNo).on(new Api.OnResult() {
            @Override
            public void onSuccess(Api.ApiResponse response) {
                if (requestId == REQUESTID) {
                    Log.i(TAG, "handleMessage: " + response.data);
                    Intent intent = new Intent(HomeActivity.this, VeriteActivity.class);
                    intent.putExtra("cardNo", cardNo);
                    startActivityForResult(intent, 0);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // The server's failure message is shown as a toast; this path does not make the
                // request-number check used in onSuccess.
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Counts the card queries sent from this screen; it is only compared, never reset.
     */
    private int REQUESTID = 0;

}
