/*
 * Declares what a scanning screen must offer: handleDecode for a ZXing Result with its bitmap,
 * viewfinder access and redraw, a Handler, and Activity-style startActivity, setResult and finish.
 */
package com.milato.ddmall.activity.scancode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.milato.ddmall.zxingCode.view.ViewfinderView;
import com.google.zxing.Result;

public interface QRCodeScanner {
    public void handleDecode(Result result, Bitmap barcode);

    public void drawViewfinder();

    public void startActivity(Intent intent);

    public Handler getHandler();

    public void finish();

    public void setResult(int resultOk, Intent intent);

    public ViewfinderView getViewfinderView();
}
