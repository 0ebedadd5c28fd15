/*
 * Splash screen that shows the app version and, for a user with a cached phone and password,
 * fetches launch ads and shows the first one full screen with a 3 second countdown. The request
 * callback stores the first banner in Constant's static fields. downloadImage then blocks on a
 * background thread until Glide has the image, and hands off to showDialogAtCenter, which displays
 * it and starts countdownRunable. Every exit path ends by sending message 0 to mHandler: no cached
 * login, a failed or empty request, a failed download, the close button, or the countdown reaching
 * zero. Tapping the image instead opens the banner and finishes the activity.
 */
package com.milato.ddmall.activity.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.base.OnNetworkDatasLoadListener;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.BannersEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.utils.DensityUtil;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * app 第一个
 */

public class HelloActivity extends BaseActivity implements OnNetworkDatasLoadListener {

    private static final String TAG = "HelloActivity";

    @Bind(R.id.tv_version_name)
    TextView tvVersionName;
    @Bind(R.id.img_launch_ad)
    ImageView imgLaunchAd;
    @Bind(R.id.del_popwin_btn)
    Button delPopwinBtn;
    @Bind(R.id.tv_count_down)
    TextView tvCountDown;
    @Bind(R.id.launch_ad_rel)
    RelativeLayout launchAdRel;

    /**
     * Starts at 3 and drops by one on each countdown tick. Nothing resets it, so the countdown
     * runs once per activity instance.
     */
    private int countdownNum = 3; // 倒计时数字
    private boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before setContentView, or Android rejects the window
        // feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_hello);
        super.onCreate(savedInstanceState);

        // Clears the stored "isUpdateCancel" flag on every launch.
        PreferencesUtils.putBoolean("isUpdateCancel", false);

        initData();
    }


    private void initData() {
        refreshVipLevelInfo();

        loadFullScreenAd();

        tvVersionName.setText("v" + Utils.getVersionName());
    }

    @Override
    public void loadNetWrokDatas() {

    }

    /**
     * 加载大图片
     */
    private void loadFullScreenAd() {
        // Both cached values are needed to request ads. If either is missing, the request is
        // skipped and message 0 is sent after 1500 ms.
        String oldPhone = PreferencesUtils.getString("phone_cache");
        String oldPwd = PreferencesUtils.getString("pwd_cache");
        if(TextUtils.isEmpty(oldPhone) || TextUtils.isEmpty(oldPwd)) {
            mHandler.sendEmptyMessageDelayed(0, 1500);
            return;
        }

        Call<ResponseEntity<ArrayList<BannersEntity>>> responseAdsCall = webService.getLaunchAds();

        responseAdsCall.enqueue(new Callback<ResponseEntity<ArrayList<BannersEntity>>>() {
            @Override
            public void onResponse(Call<ResponseEntity<ArrayList<BannersEntity>>> call, Response<ResponseEntity<ArrayList<BannersEntity>>> response) {
                // Only an HTTP 200 response with a body, status 1 and a non-empty list goes on to
                // show the ad. Every other case sends message 0 after 1000 ms.
                if (response.code() == 200 && response.body() != null) {
                    if(response.body().getStatus() == 1) {
                        try {
                            ArrayList<BannersEntity> popAds = response.body().getData();
                            if(popAds != null && !popAds.isEmpty()) {
                                // Only the first banner is used. It is stored in static Constant
                                // fields because onViewClicked and showDialogAtCenter read it
                                // later, outside this callback.
                                BannersEntity banner = popAds.get(0);
                                banner.setLaunchAd(true);

                                Constant.bannerAd = banner;
                                Constant.LAUNCH_AD_IMG_URL = popAds.get(0).getAppImage();
                                downloadImage(HelloActivity.this, popAds.get(0).getAppImage(), handler);
                            }else {
                                mHandler.sendEmptyMessageDelayed(0, 1000);
                            }
                        } catch (Exception e) {
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                            e.printStackTrace();
                        }
                    } else {
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } else {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ArrayList<BannersEntity>>> call, Throwable t) {
                // A network failure takes the same 1000 ms fallback as a bad response.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    /**
     *  下载完成后显示
     *
     * @param context Context
     * @param url String
     * @param handler Handler
     */
    public void downloadImage(final Context context, final String url, final Handler handler) {
        // FutureTarget.get() blocks until the download finishes, so it runs on its own thread
        // rather than the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File imageFile = null;
                try {
                    // The download size is half the screen in each dimension. For example, a
                    // 1080x1920 screen requests 540x960.
                    int myWidth = DensityUtil.getScreenWidth(context)/2;
                    int myHeight = DensityUtil.getScreenHeight(context)/2;
                    FutureTarget<File> target = Glide.with(context)
                            .load(url)
                            .downloadOnly(myWidth, myHeight);
                    imageFile = target.get();
                    // An empty file counts as a failed download. A non-empty one schedules
                    // showDialogAtCenter 500 ms later through the passed handler.
                    if(imageFile.length() > 0){
                        handler.postDelayed(new Runnable(){

                            @Override
                            public void run() {
                                try {

                                    showDialogAtCenter();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500);
                    }else {
                        mHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                } catch (Exception e) {
                    // Errors thrown by get(), such as an interrupted or failed download, send
                    // message 0 so the splash does not hang.
                    e.printStackTrace();
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }).start();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showDialogAtCenter() {
        // The ad is skipped only when context is an Activity that is already destroyed.
        // isDestroyed needs API 17, hence the annotation.
        if(context == null || !(context instanceof Activity) || !((Activity) context).isDestroyed()) {
            Glide.with(context)
                    .load(Constant.LAUNCH_AD_IMG_URL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgLaunchAd);//加载
            launchAdRel.setVisibility(View.VISIBLE);
            // The first tick runs at once and shows "3 秒".
            handler.post(countdownRunable);
        }
    }

    @OnClick({R.id.img_launch_ad, R.id.del_popwin_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_launch_ad:
                // Without a stored banner, a tap on the image does nothing. Otherwise the
                // countdown is cancelled first, so it cannot send message 0 after the ad has been
                // opened.
                if(Constant.bannerAd != null) {
                    handler.removeCallbacks(countdownRunable);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Utils.bannerAdClick((Activity) context, Constant.bannerAd);
                            finish();
                        }
                    });
                }
                break;
            case R.id.del_popwin_btn:
                // Closing cancels the countdown and sends message 0 after 100 ms, without waiting
                // for the remaining seconds.
                handler.removeCallbacks(countdownRunable);
                mHandler.sendEmptyMessageDelayed(0, 100);
                break;
        }
    }

    private Runnable countdownRunable = new Runnable() {

        @Override
        public void run() {
            // Once the views are unbound this is null, and the runnable stops without posting
            // itself again.
            if(tvCountDown != null) {
                tvCountDown.setText(countdownNum + " 秒");
                // Trace from 3: it shows 3, 2 and 1 at one second intervals, rescheduling each
                // time. It then shows "0 秒", cancels itself and sends message 0 at once, about 3
                // seconds after the ad appeared.
                if(countdownNum <= 0) {
                    handler.removeCallbacks(countdownRunable);
                    mHandler.sendEmptyMessage(0);
                }else {
                    handler.postDelayed(countdownRunable, 1000);
                }
                // The count drops after the check, so the zero tick still displays "0 秒" before
                // the count becomes -1.
                countdownNum -- ;
            }
        }
    };
}
