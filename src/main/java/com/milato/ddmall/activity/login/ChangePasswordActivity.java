/*
 * Lets a user change their password. It checks the two fields, then sends MD5 hashes of the old
 * and new passwords to the account service with an asynchronous call. On success it clears the
 * cached token, member level, preferences and home data, broadcasts a logout action, runs
 * ExitUtil's exit and opens LoginActivity. The switch shows or hides the text of both password
 * fields together. The base class's handler gets one message before the request is sent and
 * another in whichever callback runs.
 */
package com.milato.ddmall.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.entity.LoginRegistEntity;
import com.milato.ddmall.entity.RequestChangePwd;
import com.milato.ddmall.utils.ExitUtil;
import com.milato.ddmall.utils.GsonTools;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.SharedHomeDataUtils;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {
//============================================ 全局变量/静态常量 ================================================================================================================

    @Bind(R.id.et_password_old) EditText etPasswordOld;
    /**
     * Like etPasswordOld, these fields are filled by the generated binder and set back to null by
     * its unbind, so they are only usable in between.
     */
    @Bind(R.id.et_password_new) EditText etPasswordNew;
    @Bind(R.id.btn_changePwd) Button btnChangePwd;
    @Bind(R.id.pwd_switch) Switch pwdSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and before setListener, which uses pwdSwitch and
        // so needs the views bound by then.
        setContentView(R.layout.activity_change_password);
        super.onCreate(savedInstanceState);
        setTitle("修改密码");
        setListener();

    }

    private void setListener() {
        pwdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//显示密码
                    // Checked means plain visible text in both fields; unchecked switches both
                    // back to masked password input.
                    etPasswordOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPasswordNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {//隐藏密码
                    etPasswordOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPasswordNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so both fields put it back at the
                // end of their text; for a 7-character entry the selection becomes 7.
                etPasswordNew.setSelection(etPasswordNew.getText().length());
                etPasswordOld.setSelection(etPasswordOld.getText().length());
            }
        });
    }

    @OnClick(R.id.btn_changePwd)
    public void onClick() {
        // Both values are trimmed, so leading and trailing spaces never count toward the password
        // or its length.
        final String oldPwd = etPasswordOld.getText().toString().trim();
        final String newPwd = etPasswordNew.getText().toString().trim();

        // A field holding only spaces is empty after trimming and gets the "input cannot be empty"
        // toast.
        if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd)){
            // This test runs before the length test, so an identical old and new password gets the
            // "same as old" message even when its length is also out of range.
            if (TextUtils.equals(oldPwd, newPwd)){
                ToastUtils.showToast("新密码与原密码一致");
            }else if (newPwd.length() < 6 || newPwd.length() > 16){
                ToastUtils.showToast("密码长度不符合要求");
            }else {
                handler.sendEmptyMessage(11113);
                // Only MD5 hashes of the two passwords go into the request object that is sent
                // below.
                final RequestChangePwd pwd = new RequestChangePwd(Utils.MD5(oldPwd), Utils.MD5(newPwd));
                // If serialization throws, jsonParams is left as an empty string and the request
                // still goes ahead.
                String jsonParams = "";
                try {
                    jsonParams = GsonTools.buildJsonStr(pwd);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);
                // The request object pwd itself is passed to the service call, and the result
                // arrives through the enqueue callbacks below.
                Call<LoginRegistEntity> registEntityCall = webService.changePwd(com.milato.ddmall.web.WebConect.host("https://accounts.shop.example/api/account/updateAccountPassWord"),pwd);
                registEntityCall.enqueue(new retrofit2.Callback<LoginRegistEntity>() {
                    @Override
                    public void onResponse(Call<LoginRegistEntity> call, Response<LoginRegistEntity> response) {
                        handler.sendEmptyMessage(11110);
                        // Success requires both HTTP 200 and a body status of 1; anything else
                        // goes to the error branch.
                        if (response.code() == 200 && response.body().getStatus() == 1){
                            ToastUtils.showToast("密码修改成功");
                            PreferencesUtils.putString("token_cache", ""); //清空token缓存
                            SharedVipLevelDataUtils.clearSharePre(); //清空会员等级缓存
                            try {
                                PreferencesUtils.clearSharedPrefereces(); //清空账号缓存
                                // The version code is written after clearSharedPrefereces, so it
                                // survives the wipe of the other preferences.
                                PreferencesUtils.putInt("version_code", Utils.getVersionCode()); //记录当前版本号
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SharedHomeDataUtils.clearSharePreEntity(); //清空首页缓存
                            // Any receiver registered for "action.setting.loginout" is told that
                            // the user has been logged out.
                            Intent intentLoginout = new Intent("action.setting.loginout");
                            ChangePasswordActivity.this.sendBroadcast(intentLoginout);

                            //清空内存中的数据后启动登录界面
                            try {
                                // If exit throws, the error is caught, so the login screen below
                                // still opens.
                                ExitUtil.getInstance().exit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                            startActivity(intent);
                            ChangePasswordActivity.this.finish();
                        }else {
                            try {
                                // The server's message is shown; if reading the body throws, the
                                // generic "change failed" toast is shown instead.
                                ToastUtils.showToast(response.body().getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast("密码修改失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginRegistEntity> call, Throwable t) {
                        // A network failure sends the same closing handler message as onResponse
                        // does, then shows a generic failure toast.
                        handler.sendEmptyMessage(11110);
                        ToastUtils.showToast("密码修改失败");
                    }
                });
            }
        }else {
            ToastUtils.showToast("输入不能为空");
        }
    }
}
