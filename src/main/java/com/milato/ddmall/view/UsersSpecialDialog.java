/*
 * A dialog that leads a new user through claiming welcome rewards in two panels, and it cannot be
 * closed with the back key or an outside touch. onCreate inflates and binds the layout, sizes the
 * window and calls getFirstOff, which puts a discount amount into the first panel. Tapping the
 * first button swaps llFirstWelfare for llSecondTakeWelfare at the measured size and calls
 * getUserRedPackage to show the two reward items. The yellow button then calls allPicking to claim
 * them, or opens UserSpecialActivity once isGet is true. The Retrofit callbacks and onClick share
 * the beans, isGet and the measured width and height.
 */
package com.milato.ddmall.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.home.UserSpecialActivity;
import com.milato.ddmall.entity.NewUserGetInfo;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.UserOff;
import com.milato.ddmall.utils.DensityUtil;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsersSpecialDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.del_dialog_btn)
    ImageButton del_dialog_btn;
    @Bind(R.id.tv_price)
    TextView tvSavingPrice;
    @Bind(R.id.the_new_welfare_btn)
    Button theNewWelfareBtn;
    @Bind(R.id.ll_first_welfare)
    LinearLayout llFirstWelfare;
    @Bind(R.id.img_the_new_dadou)
    ImageView imgTheNewDadou;
    @Bind(R.id.tv_the_new_dadou_title)
    TextView tvTheNewDadouTitle;
    @Bind(R.id.img_the_new_red_packet)
    ImageView imgTheNewRedPacket;
    @Bind(R.id.tv_the_new_red_packet_title)
    TextView tvTheNewRedPacketTitle;
    @Bind(R.id.the_new_welfare_yellow_btn)
    Button theNewWelfareYellowBtn;
    @Bind(R.id.ll_second_take_welfare)
    LinearLayout llSecondTakeWelfare;
    @Bind(R.id.ll_the_new_dialog)
    LinearLayout llTheNewDialog;
    @Bind(R.id.tv_the_new_red_packet_price)
    TextView tvTheNewRedPacketPrice;
    @Bind(R.id.rel_dadou)
    RelativeLayout relDadou;
    @Bind(R.id.rel_red_package)
    RelativeLayout relRedPackage;

    /**
     * Root of the inflated layout; every bound view is looked up inside it.
     */
    private View localView;
    private Context context;
    private Handler handler = null;

    private WebService webService;

    /**
     * Both stay null until getUserRedPackage succeeds, and allPicking checks them for null before
     * reading their statuses.
     */
    private NewUserGetInfo.DadouBean dadouBean;
    private NewUserGetInfo.RedGiftBean redGiftBean;

    /**
     * Last measured size of llFirstWelfare, written by the global layout listener; both stay 0
     * until the first layout pass.
     */
    int width = 0;
    int height = 0;
    /**
     * Set true only by a successful allPicking; it decides whether the yellow button navigates
     * away or claims the rewards.
     */
    boolean isGet = false;

    /**
     * Only the context is stored here; the view, handler and web service are created in onCreate.
     */
    public UsersSpecialDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        handler = new Handler(context.getMainLooper());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        localView = inflater.inflate(R.layout.dialog_user_special_layout, null);
        localView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_center_in));
        setContentView(localView);
        // Binding has to follow inflation and come before initView and initListener, since both
        // read bound fields.
        ButterKnife.bind(this, localView);
        // webService must be assigned before initView, because getFirstOff calls it straight away.
        webService = WebConect.getInstance().getmWebService();
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);// 设置window背景
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_TOAST);
        dialogWindow.setGravity(Gravity.CENTER);
        // Example: on a 1080 by 1920 screen the params become 1070 by 1820.
        int myWidth = DensityUtil.getScreenWidth(context);
        int myHeight = DensityUtil.getScreenHeight(context);
        // 设置宽度
        lp.width = myWidth - 10;
        lp.height = myHeight - 100;
        initView();
        initListener();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private void initListener() {
        // Consumes the back key so it neither cancels nor dismisses the dialog; every other key
        // returns false and gets default handling.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; //Do the default
                }
            }
        });
        // The listener stays registered and fires on every layout pass, so width and height follow
        // the first panel's latest size for onClick to copy.
        ViewTreeObserver vto = llFirstWelfare.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                width = llFirstWelfare.getWidth();
                height = llFirstWelfare.getHeight();
            }
        });
    }

    private void initView() {
        getFirstOff();
    }

    /**
     * 在中间展示 Dialog
     */
    public void showDialogAtCenter() {
        show();
    }

    @Override
    @OnClick({R.id.the_new_welfare_btn, R.id.the_new_welfare_yellow_btn, R.id.del_dialog_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.the_new_welfare_btn:
                // Gives the second panel the first panel's size so the swap does not resize the
                // dialog; if no layout pass has run yet, both are 0.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                llSecondTakeWelfare.setLayoutParams(params);
                llFirstWelfare.setVisibility(View.GONE);
                llSecondTakeWelfare.setVisibility(View.VISIBLE);
                // The panels are switched before the request so that llSecondTakeWelfare.isShown()
                // is already true when the response is applied.
                getUserRedPackage();
                break;
            case R.id.the_new_welfare_yellow_btn:
                if (isGet) {
                    Intent intent = new Intent();
                    intent.setClass(context, UserSpecialActivity.class);
                    context.startActivity(intent);
                    // The dialog closes after the activity is started from the stored context.
                    cancel();
                } else {
                    allPicking();
                }
                break;
            case R.id.del_dialog_btn:
                cancel();
                dismiss();
                break;
        }
    }

    /**
     * 获取首次打开优惠金额
     */
    private void getFirstOff() {
        // Retrofit runs the callback later on the main thread, so the label is set only if the
        // first panel is still on screen when the reply arrives.
        Call<ResponseEntity<UserOff>> call = webService.getUserSpecialOff();
        call.enqueue(new Callback<ResponseEntity<UserOff>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserOff>> call, Response<ResponseEntity<UserOff>> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getStatus() == 1) {
                        if (llFirstWelfare.isShown()) {
                            tvSavingPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(response.body().getData().getOff())));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserOff>> call, Throwable t) {
            }
        });
    }

    /**
     * 获取用户红包抵用金信息
     */
    private void getUserRedPackage() {
        Call<ResponseEntity<NewUserGetInfo>> call = webService.getUserRedPackage();
        call.enqueue(new Callback<ResponseEntity<NewUserGetInfo>>() {
            @Override
            public void onResponse(Call<ResponseEntity<NewUserGetInfo>> call, Response<ResponseEntity<NewUserGetInfo>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {
                    // These are stored so a later allPicking can check both statuses.
                    dadouBean = response.body().getData().getDadou();
                    redGiftBean = response.body().getData().getRedGift();
                    // Both reward rows become visible on any successful reply, even when the
                    // status block below is skipped.
                    relDadou.setVisibility(View.VISIBLE);
                    relRedPackage.setVisibility(View.VISIBLE);
                    // Status handling only runs while the second panel is visible.
                    if (llSecondTakeWelfare.isShown()) {
                        // A status of 1 on either item keeps isGet false, so the yellow button
                        // claims the rewards instead of navigating.
                        if (dadouBean.getStatus() == 1 || redGiftBean.getStatus() == 1) {
                            isGet = false;
                        }
                        // When both items report -10, the isFirstLogin preference is cleared.
                        if (dadouBean.getStatus() == -10 && redGiftBean.getStatus() == -10) {
                            PreferencesUtils.putBoolean("isFirstLogin", false);
                        }

                        if (dadouBean.getStatus() == -10 && dadouBean.getStatus() == -10) {
                            imgTheNewDadou.setImageResource(R.mipmap.ic_the_new_gray_dadou);
                            tvTheNewDadouTitle.setTextColor(ContextCompat.getColor(context, R.color.the_new_gray_color));
                        }
                        // Missing data, or a value of zero or less, leaves the price label
                        // unchanged.
                        if (redGiftBean != null && redGiftBean.getData() != null && redGiftBean.getData().getValue() > 0) {
                            tvTheNewRedPacketPrice.setText(String.valueOf(redGiftBean.getData().getValue()));
                        }
                        // Status -10 only greys the red packet; -100 also hides its price and
                        // replaces its title with fixed text.
                        if (redGiftBean.getStatus() == -10) {
                            imgTheNewRedPacket.setImageResource(R.mipmap.ic_the_new_gray_red_packet);
                            tvTheNewRedPacketTitle.setTextColor(ContextCompat.getColor(context, R.color.the_new_gray_color));
                        } else if (redGiftBean.getStatus() == -100) {
                            tvTheNewRedPacketPrice.setVisibility(View.GONE);
                            tvTheNewRedPacketTitle.setText("暂无红包活动");
                            imgTheNewRedPacket.setImageResource(R.mipmap.ic_the_new_gray_red_packet);
                            tvTheNewRedPacketTitle.setTextColor(ContextCompat.getColor(context, R.color.the_new_gray_color));
                        }
                        // isGet can only be true here if an earlier allPicking succeeded, so the
                        // label shows whether the rewards were already claimed.
                        if (isGet) {
                            theNewWelfareYellowBtn.setText("新人福利");
                        } else {
                            theNewWelfareYellowBtn.setText("立即领取");
                        }
                    }
                } else {
                    // A non-200 code, an empty body and a status other than 1 all lead to the same
                    // failure toast.
                    ToastUtils.showToast("获取失败", Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<NewUserGetInfo>> call, Throwable t) {
                ToastUtils.showToast("获取失败", Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });
    }

    //处理返回键
    @Override
    public void onBackPressed() {
        // Dialog's own back handling runs first; dismiss is then called again only if the dialog
        // is still showing, and any exception is printed instead of thrown.
        super.onBackPressed();
        try {
            if (this.isShowing()) {
                this.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 一键领取
     */
    private void allPicking() {
        // Claims both rewards in one request; on success both items are greyed, isGet becomes true
        // and the button label changes, so the next tap opens UserSpecialActivity.
        Call<ResponseEntity<NewUserGetInfo>> call = webService.PickingAll();
        call.enqueue(new Callback<ResponseEntity<NewUserGetInfo>>() {
            @Override
            public void onResponse(Call<ResponseEntity<NewUserGetInfo>> call, Response<ResponseEntity<NewUserGetInfo>> response) {
                if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {
                    tvTheNewDadouTitle.setTextColor(ContextCompat.getColor(context, R.color.the_new_gray_color));
                    imgTheNewDadou.setImageResource(R.mipmap.ic_the_new_gray_dadou);
                    // The -100 check reads the red gift status from this response, not from the
                    // stored redGiftBean.
                    if (response.body().getData().getRedGift().getStatus() == -100) {
                        tvTheNewRedPacketPrice.setVisibility(View.GONE);
                        tvTheNewRedPacketTitle.setText("暂无红包活动");
                    }
                    tvTheNewRedPacketTitle.setTextColor(ContextCompat.getColor(context, R.color.the_new_gray_color));
                    imgTheNewRedPacket.setImageResource(R.mipmap.ic_the_new_gray_red_packet);
                    isGet = true;
                    theNewWelfareYellowBtn.setText("新人福利");
                    // isFirstLogin is cleared only when getUserRedPackage has filled both beans,
                    // each status is 1, -10 or -100, and the flag is currently true; otherwise it
                    // is left as it is.
                    if (redGiftBean != null && dadouBean != null &&
                            (redGiftBean.getStatus() == 1 || redGiftBean.getStatus() == -10 || redGiftBean.getStatus() == -100) &&
                            (dadouBean.getStatus() == 1 || dadouBean.getStatus() == -10 || dadouBean.getStatus() == -100) && PreferencesUtils.getBoolean("isFirstLogin")) {
                        PreferencesUtils.putBoolean("isFirstLogin", false);
                    }
                    ToastUtils.showToast("您已领取成功", Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    // Any unsuccessful reply and any network failure show the same retry toast,
                    // leaving isGet and the views unchanged.
                    ToastUtils.showToast("获取失败,请重试！", Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<NewUserGetInfo>> call, Throwable t) {
                ToastUtils.showToast("获取失败,请重试！", Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        });
    }
}
