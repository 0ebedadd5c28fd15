/*
 * Fetches the store's QR code image address from the server and shows it. A loading dialog covers
 * the request until either callback closes it. A status of 1 loads the returned address into the
 * image; any other status shows the server's message, and a failed call shows a no network toast.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.entity.QRCodeEntity;
import com.milato.ddmall.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的二维码: the store's QR code image, whose address the server gives.
 */
public class MycodeActivity extends BaseActivity {

    private ImageView imgMyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the base class binds headerName, which
        // setTitle writes.
        setContentView(R.layout.activity_my_code);
        super.onCreate(savedInstanceState);
        setTitle("我的二维码");
        imgMyCode = (ImageView) findViewById(R.id.img_my_code);
        // Message 11111 opens the loading dialog; both callbacks send 11110 first so it always
        // closes.
        handler.sendEmptyMessage(11111);
        webService.getQRCode().enqueue(new Callback<QRCodeEntity>() {
            @Override
            public void onResponse(Call<QRCodeEntity> call, Response<QRCodeEntity> response) {
                handler.sendEmptyMessage(11110);
                // A non-200 code or an empty body only closes the dialog and leaves the image
                // empty.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        // Glide is given the application context, so the load follows the
                        // application's lifecycle rather than this screen's.
                        Glide.with(getApplicationContext()).load(response.body().getData()).into(imgMyCode);
                    } else {
                        Utils.showMsg(context, response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<QRCodeEntity> call, Throwable t) {
                handler.sendEmptyMessage(11110);
                Utils.showMsg(context, "网络不可用");
            }
        });
    }
}
