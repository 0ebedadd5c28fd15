package com.milato.ddmall.activity.scancode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.Result;
import com.milato.ddmall.R;
import com.milato.ddmall.utils.Utils;

/**
 * The scan screen started for a result by the voucher screens: a decoded code goes back as extra
 * "code" with RESULT_OK.
 */
public class QRScannerActivity extends MipcaActivityCapture {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_input_barcode).setVisibility(View.GONE);
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        if (TextUtils.isEmpty(result.getText())) {
            Utils.showMsg(context, "扫描失败");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("code", result.getText()));
        finish();
    }
}
