/*
 * Shows a launch advertisement in an overlay window added directly through WindowManager. A
 * countdown label counts down and hides the window when it ends. The window can also be closed by
 * a close button, the back key, or a click on the image that opens the banner ad. showPopupWindow
 * inflates the layout, creates the Handler, starts the image load and countdown, and then adds the
 * view. The isShown flag is shared by show and hide so that neither acts twice.
 */
package com.milato.ddmall.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.milato.ddmall.R;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.utils.OSUtils;
import com.milato.ddmall.utils.Utils;

/**
 *
 * 利用WindowManager全屏加载广告
 */
public class LaunchADWindowManager {
    private final String LOG_TAG = "LaunchADWindowManager";

    private View mView = null;
    private WindowManager mWindowManager = null;
    private Context mContext = null;
    /**
     * Guards against adding the view twice. hidePopupWindow resets it, as does a failed add.
     */
    public Boolean isShown = false;
    private ImageView imgAdview = null;
    private TextView tvCountDown = null;
    private Handler handler = null;
    private int countdownNum = 3;


    /**
     * show Pop window
     */
    public void showPopupWindow(Context context) throws Exception {
        // A second call while the window is up returns without doing anything.
        if (isShown) {
            Log.i(LOG_TAG, "return cause already shown");
            return;
        }
        // Set before any work, so a re-entrant call is rejected; the catch around addView clears
        // it again.
        isShown = true;
        Log.i(LOG_TAG, "showPopupWindow");
        mContext = context;

        // The handler must exist before showDialogAtCenter, which posts the countdown to it.
        handler = new Handler(mContext.getMainLooper());
        // Resets the countdown so each showing starts again from 3.
        countdownNum = 3;

        // 获取WindowManager
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // Inflating here also fills imgAdview and tvCountDown, which showDialogAtCenter uses next.
        mView = setUpView(context);

        //显示广告
        showDialogAtCenter(context, Constant.LAUNCH_AD_IMG_URL);

        // The type given here is replaced two lines below; the window is full width and only as
        // tall as its content.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, //宽度铺满屏幕
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.CENTER;
        // Picks TYPE_SYSTEM_ALERT when the ROM info string is "MIUI", and TYPE_TOAST otherwise.
        params.type = OSUtils.getRomInfo( ).equals( "MIUI" ) ? WindowManager.LayoutParams.TYPE_SYSTEM_ALERT : WindowManager.LayoutParams.TYPE_TOAST;


        try {
            // The countdown was already posted by showDialogAtCenter, so a failed add must cancel
            // it before rethrowing to the caller.
            mWindowManager.addView(mView, params);
        } catch (Exception e) {
            isShown = false;
            handler.removeCallbacks(countdownRunable);
            throw e;
        }

        Log.i(LOG_TAG, "add view");
    }

    public void hidePopupWindow() {

        try {
            // The guard makes later calls no-ops, so the close button, back key, countdown and ad
            // click can all call this safely.
            if (isShown && mView != null) {
                mWindowManager.removeView(mView);
                isShown = false;
                // Stops pending ticks so the countdown cannot run on a removed view.
                handler.removeCallbacks(countdownRunable);

                Log.i(LOG_TAG, "hidePopupWindow" + "hide " + isShown);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化view
     *
     * @param context
     * @return
     */
    private View setUpView(Context context) {
        Log.i(LOG_TAG, "setUp view");
        // With a null parent, the layout's root layout params are not applied; the window's own
        // params set the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_launch_ad_img, null);

        //设置控件布局
        initView(view);
        return view;
    }

    /**
     * 设置控件布局
     *
     * @param view
     */
    private void initView(View view) {
        //获取控件
        imgAdview = (ImageView) view.findViewById(R.id.img_launch_ad);
        tvCountDown = (TextView) view.findViewById(R.id.tv_count_down);
        view.findViewById(R.id.del_popwin_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopupWindow();
            }
        });

        view.setOnKeyListener(new View.OnKeyListener() {//如果要获取到按键事件，就要让当前view成为焦点，即requestFocus()
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Back closes the overlay and the event is consumed.
                        LaunchADWindowManager.this.hidePopupWindow();
                        handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * 全屏显示广告
     */
    public void showDialogAtCenter(Context context, String url) {
        // Glide loads asynchronously, so the countdown below starts right away, whether or not the
        // image has arrived.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgAdview);

        handler.post(countdownRunable);

        imgAdview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件，跳入对应的页面
                if (Constant.bannerAd != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hidePopupWindow();
                            Utils.bannerAdClick((Activity) context, Constant.bannerAd);
                        }
                    });
                }
            }
        });
    }


    /**
     * The first run is immediate and shows 3, then 2, 1, 0, -1 at one-second steps. The window
     * hides on -1, about 4 s after showing. showPopupWindow resets countdownNum, so each showing
     * counts down again.
     */
    private Runnable countdownRunable = new Runnable() {
        public void run() {
            tvCountDown.setText(countdownNum + " 秒");
            if (countdownNum < 0) {
                hidePopupWindow();
                handler.removeCallbacks(countdownRunable);
            } else {
                handler.postDelayed(countdownRunable, 1000);
            }
            countdownNum--;
        }
    };

}
