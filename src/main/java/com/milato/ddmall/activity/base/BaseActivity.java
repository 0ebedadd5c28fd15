package com.milato.ddmall.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.jpush.android.api.JPushInterface;

import com.kennyc.view.MultiStateView;
import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.home.FaceShopOrderOkActivity;
import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.DeviceRegEntity;
import com.milato.ddmall.entity.OrderStateEntity;
import com.milato.ddmall.entity.UserLogin;
import com.milato.ddmall.entity.params.DeviceRegParams;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.utils.ExitUtil;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.popwin.FaceShoppingPopWin;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.milato.ddmall.web.inter.VariationInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the mall screens. Subclasses set their layout before super.onCreate, so the views are
 * bound here; the title bar views are optional because not every layout has one.
 */
public class BaseActivity extends AppCompatActivity implements VariationInterface {

    /** Time between two order state requests while the face-to-face QR code is shown. */
    private static final long ORDER_STATE_PERIOD = 3000;

    protected Context context;
    protected WebService webService;

    /** Shown by the face-to-face order screens; polled by message 188888. */
    protected FaceShoppingPopWin popWin;
    protected int orderId;

    // Title bar and state views, bound by BaseActivity$$ViewBinder when the layout has them.
    protected View leftBtn;
    protected ImageButton rightBtn;
    protected TextView headerName;
    protected View relSetting;
    protected MultiStateView multiStateView;

    private ProgressDialog progressDialog;

    /**
     * Main-thread handler for the workers: 11111 loading, 11113 submitting and 11117 logging in
     * dialogs, 11110 closes the dialog, 11118 no network toast, 188888/188889 start/stop polling
     * the state of orderId.
     */
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11111:
                    showProgress("加载中...");
                    break;
                case 11113:
                    showProgress("正在提交...");
                    break;
                case 11117:
                    showProgress("正在登录...");
                    break;
                case 11110:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                case 11118:
                    Utils.showMsg(context, "网络不可用");
                    break;
                case 188888:
                    handler.removeCallbacks(orderStateRunnable);
                    handler.post(orderStateRunnable);
                    break;
                case 188889:
                    handler.removeCallbacks(orderStateRunnable);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message 0 leaves the start screen: the menu when a phone and password are cached, else the
     * login screen.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && !isFinishing()) {
                if (!TextUtils.isEmpty(PreferencesUtils.getString("phone_cache"))
                        && !TextUtils.isEmpty(PreferencesUtils.getString("pwd_cache"))) {
                    startActivity(MenuActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                finish();
            }
        }
    };

    /**
     * Asks for the order state while the QR code popup is open; a paid order closes the popup
     * and opens the confirmation screen.
     */
    private Runnable orderStateRunnable = new Runnable() {
        @Override
        public void run() {
            if (Constant.isShutdown || popWin == null) {
                return;
            }
            webService.getOrderState(orderId).enqueue(new Callback<OrderStateEntity>() {
                @Override
                public void onResponse(Call<OrderStateEntity> call, Response<OrderStateEntity> response) {
                    if (Constant.isShutdown || isFinishing()) {
                        return;
                    }
                    if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1
                            && response.body().getState() > 0) {
                        popWin.dismiss();
                        startActivity(new Intent(context, FaceShopOrderOkActivity.class)
                                .putExtra("orderState", response.body()));
                    } else {
                        handler.postDelayed(orderStateRunnable, ORDER_STATE_PERIOD);
                    }
                }

                @Override
                public void onFailure(Call<OrderStateEntity> call, Throwable t) {
                    if (!Constant.isShutdown && !isFinishing()) {
                        handler.postDelayed(orderStateRunnable, ORDER_STATE_PERIOD);
                    }
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        webService = WebConect.getInstance().getmWebService();
        // Most subclasses set their layout before this call; the few that set it afterwards bind
        // themselves.
        if (getWindow().peekDecorView() != null) {
            ButterKnife.bind(this);
        }
        ExitUtil.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        ExitUtil.getInstance().remove(this);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private void showProgress(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void setTitle(String title) {
        if (headerName != null) {
            headerName.setText(title);
        }
    }

    /**
     * Shows the text button of the title bar.
     */
    public void setRightBtnText(String text) {
        Button button = (Button) findViewById(R.id.rightBtn);
        if (button != null) {
            button.setText(text);
            button.setVisibility(View.VISIBLE);
        }
    }

    public void onLeftBtnClicked() {
        finish();
    }

    public void onRightBtnClicked() {
    }

    /**
     * @param type 0 content, 1 error (with the network settings entry), 2 empty
     */
    public void setEmptyOrError(int type) {
        if (multiStateView == null) {
            return;
        }
        if (type == 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else if (type == 1) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            if (relSetting != null) {
                relSetting.setVisibility(View.VISIBLE);
            }
        } else if (type == 2) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Gets a new token with the cached phone and password (MD5).
     */
    @Override
    public void refreshToken() {
        LoginParams params = new LoginParams(PreferencesUtils.getString("phone_cache", ""),
                PreferencesUtils.getString("pwd_cache", ""), Utils.getVersionName());
        WebConect.getInstance().getmWebService().getToken(params).enqueue(new Callback<UserLogin>() {
            @Override
            public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {
                    Constant.token = response.body().getToken();
                    PreferencesUtils.putString("token_cache", Constant.token);
                }
            }

            @Override
            public void onFailure(Call<UserLogin> call, Throwable t) {
            }
        });
    }

    @Override
    public void refreshVipLevelInfo() {
        MyApplication.getVipLevelInfoAndSave();
    }

    /**
     * Registers this device's push id with the account. Called on a worker thread after login.
     */
    @Override
    public void updateDevice() {
        DeviceRegParams params = new DeviceRegParams(JPushInterface.getRegistrationID(getApplicationContext()));
        WebConect.getInstance().getmWebService().regDevice(params).enqueue(new Callback<DeviceRegEntity>() {
            @Override
            public void onResponse(Call<DeviceRegEntity> call, Response<DeviceRegEntity> response) {
            }

            @Override
            public void onFailure(Call<DeviceRegEntity> call, Throwable t) {
            }
        });
    }

    /**
     * Patches are delivered by Bugly's Beta (MyApplication); nothing calls this.
     */
    @Override
    public void checkApkApatch() {
    }

    /**
     * A full-window transparent layer over the content for the fly-to-cart ball.
     */
    public ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        animLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Places view at the window coordinates location inside the layer.
     */
    public View addViewToAnimLayout(ViewGroup parent, View view, int[] location) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = location[0];
        lp.topMargin = location[1];
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Flies ball from startLocation to target (the cart badge) on a new layer, which is removed
     * at the end. animParent is not used: every flight gets its own layer.
     */
    public void setAnim(ViewGroup animParent, View target, final View ball, int[] startLocation) {
        final ViewGroup layer = createAnimLayout();
        layer.addView(ball);
        View view = addViewToAnimLayout(layer, ball, startLocation);
        int[] endLocation = new int[2];
        target.getLocationInWindow(endLocation);
        TranslateAnimation translateX = new TranslateAnimation(0, endLocation[0] - startLocation[0], 0, 0);
        translateX.setInterpolator(new LinearInterpolator());
        TranslateAnimation translateY = new TranslateAnimation(0, 0, 0, endLocation[1] - startLocation[1]);
        translateY.setInterpolator(new AccelerateInterpolator());
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateY);
        set.addAnimation(translateX);
        set.setDuration(500);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ball.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ball.setVisibility(View.GONE);
                layer.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) getWindow().getDecorView()).removeView(layer);
                    }
                });
            }
        });
        view.startAnimation(set);
    }
}
