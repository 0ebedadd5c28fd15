package com.milato.ddmall.activity.scancode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.Result;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.zxingCode.view.ViewfinderView;

/**
 * Scan screen. The camera preview is a device part this build has no stand-in for: the screen
 * shows the scan frame, and a decoded code arrives through handleDecode. A bar code opens its
 * goods list; the screen stays below it so the list and the input screen can come back here.
 */
public class MipcaActivityCapture extends BaseActivity implements QRCodeScanner {

    private ViewfinderView viewfinderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_capture);
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        findViewById(R.id.btn_input_barcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BarcodeInputActivity.class);
            }
        });
    }

    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        String text = result.getText();
        if (TextUtils.isEmpty(text)) {
            Utils.showMsg(context, "扫描失败");
            return;
        }
        Constant.barCodeString = text;
        startActivity(BarcodeListActivity.class);
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }
}
