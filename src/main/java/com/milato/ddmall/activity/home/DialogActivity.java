/*
 * Offers two choices through btnAgainLogin and btnConfirm: log in again with the phone and
 * password cached in preferences, or open LoginActivity and close the other screens through
 * ExitUtil. onCreate passes an anonymous SingleSignOnListener to initListener, which wires each
 * button to one of its two callbacks. A successful re-login stores the returned session id, posts
 * a LoginSuccessEvent on EventBus and finishes this screen; a failed one falls back to the login
 * screen. The static context points at the live instance while it exists.
 */
package com.milato.ddmall.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.utils.ToastUtils;
import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.params.LoginUserParams;
import com.milato.ddmall.utils.DialogUtils;
import com.milato.ddmall.utils.ExitUtil;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.async_manager.AsyncOftenHttpManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 单点退出对话框
 */

public class DialogActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.btn_again_login)
    Button btnAgainLogin;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    public static Context context;

    public static void startSingleDialogAct(Activity activity){
        Intent intent = new Intent(activity,DialogActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate; initListener below relies on btnAgainLogin and
        // btnConfirm already being bound when it runs.
        setContentView(R.layout.dialog_single_sign_on);
        super.onCreate(savedInstanceState);
        context = this;
        initListener(new SingleSignOnListener() {
             @Override
             public void onAgainLogin(AlertDialog dialog) {
                 // If either cached value is missing, this button does nothing.
                 if (!TextUtils.isEmpty(PreferencesUtils.getString("phone_cache"))
                         && !TextUtils.isEmpty(PreferencesUtils.getString("pwd_cache"))){

                     final AsyncOftenHttpManager oftenHttpManager = new AsyncOftenHttpManager(DialogActivity.this, MyApplication.mWebservice);
                     // Handler message 11117 goes out before the request; 11110 follows in both
                     // outcome callbacks.
                     handler.sendEmptyMessage(11117);
                     oftenHttpManager.LoginUser(new LoginUserParams(PreferencesUtils.getString("phone_cache"),
                             PreferencesUtils.getString("pwd_cache"))
                             , new AsyncOftenHttpManager.AsyncCallback() {
                                 @Override
                                 public void onSuccess(ResponseEntity response) {
                                     // 记录当前登录用户的sessionId
                                     PreferencesUtils.putString("sessionId", (String) response.getData());
                                     ToastUtils.showShortToast(DialogActivity.this,"登录成功！");
                                     handler.sendEmptyMessage(11110);
                                     // 发送登录成功事件
                                     EventBus.getDefault().post(new WebConect.LoginSuccessEvent());
                                     finish();
                                 }

                                 @Override
                                 public void onFailure(String msg) {
                                     // On failure the returned message is toasted and the user is
                                     // sent to LoginActivity, the same path as onGoLogin.
                                     ToastUtils.showShortToast(DialogActivity.this,msg);

                                     handler.sendEmptyMessage(11110);

                                     DialogActivity.this.startActivity(new Intent(DialogActivity.this,LoginActivity.class));
                                     //清除所有非LoginActivity的Activity
                                     ExitUtil.getInstance().exitExcludeLoginActivity();
                                 }
                             });
                 }
             }

             @Override
             public void onGoLogin(AlertDialog dialog) {
                 DialogActivity.this.startActivity(new Intent(DialogActivity.this,LoginActivity.class));
                 //清除所有非LoginActivity的Activity
                 ExitUtil.getInstance().exitExcludeLoginActivity();
             }
         });
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // A newer DialogActivity may already have replaced context; clearing only a matching
        // reference keeps that newer one.
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    /**
     * 对话框是否点击了按钮的接口回调
     */
    public interface SingleSignOnListener
    {
         void onAgainLogin(AlertDialog dialog);

         void onGoLogin(AlertDialog dialog);
    }

    /**
     * Each button forwards DialogUtils.dialog to its callback; the click handlers hold the
     * listener for as long as the views live.
     */
    public void initListener(final SingleSignOnListener listener)
    {
        btnAgainLogin.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View v)
             {
                 listener.onAgainLogin(DialogUtils.dialog);
             }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener()
        {
             @Override
             public void onClick(View v)
             {
                 listener.onGoLogin(DialogUtils.dialog);
             }
        });
    }

}
