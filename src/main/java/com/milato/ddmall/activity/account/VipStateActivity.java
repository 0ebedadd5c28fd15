/*
 * Shows the VIP explanation as two HTML tabs, privileges and experience, in one WebView. initData
 * builds login parameters from cached credentials, shows a blocking dialog and fetches both HTML
 * bodies in a single call. On success the privilege tab is highlighted and loaded. A 401 reply
 * triggers a token request with the cached credentials, and a successful login runs initData again
 * to refetch. Tab clicks recolor the buttons and load the stored HTML, and do nothing to the
 * WebView until data has arrived.
 */
package com.milato.ddmall.activity.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.entity.UserLogin;
import com.milato.ddmall.entity.VipPrivilegesEntity;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 会员说明
 */
public class VipStateActivity extends BaseActivity {

    @Bind(R.id.button_vipstate_pro)
    Button mButtonPro;//特权
    @Bind(R.id.button_vipstate_experiencenum)
    Button mButtonExperienceNum;//经验
    @Bind(R.id.webview_vipstate)
    WebView mWebview;

    /**
     * Both HTML bodies come from one response and stay null until the first successful fetch.
     */
    private String mDataPrivilege;
    private String mDataExperience;

    private ProgressDialog mDialogLoad = null;//加载对话框
    private WebService mWebservice;
    private LoginParams loginParams = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vip_state);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setTitle("会员说明");

        mDialogLoad = new ProgressDialog(this);
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be cancelled by the user; only the network callbacks dismiss it.
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(false);
        mDialogLoad.setMessage("正在加载...");

        mWebservice = WebConect.getInstance().getmWebService();
        mWebview.getSettings().setJavaScriptEnabled(true);
    }

    private void initData() {
        // Login parameters are built before the request so getToken has them if the reply is 401.
        initShares();
        mDialogLoad.show();
        Call<VipPrivilegesEntity> callBrandResultData = mWebservice.getVipPrivileges();
        callBrandResultData.enqueue(callbackGetVipPrivileges);
    }


    @OnClick({R.id.button_vipstate_pro, R.id.button_vipstate_experiencenum})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.button_vipstate_pro://特权
                // The selected tab is shown in red and the other in black; these colors are the
                // only tab state kept.
                mButtonPro.setTextColor(getResources().getColor(R.color.home_text_red));
                mButtonExperienceNum.setTextColor(getResources().getColor(R.color.black));
                if (mDataPrivilege != null) {
                    // The HTML is loaded as a string with a null base URL, so it is not fetched
                    // from any page address.
                    mWebview.loadDataWithBaseURL(null, mDataPrivilege, "text/html", "utf-8", null);
                }
                break;
            case R.id.button_vipstate_experiencenum://经验
                mButtonPro.setTextColor(getResources().getColor(R.color.black));
                mButtonExperienceNum.setTextColor(getResources().getColor(R.color.home_text_red));
                if (mDataExperience != null) {
                    mWebview.loadDataWithBaseURL(null, mDataExperience, "text/html", "utf-8", null);
                }
                break;
        }
    }

    /**
     * 用缓存的账号密码生成登录参数
     */
    private void initShares() {
        // Missing cache entries become empty strings, so LoginParams always gets non-null phone
        // and password.
        String phone = PreferencesUtils.getString("phone_cache", "");
        String pwd = PreferencesUtils.getString("pwd_cache", "");
        loginParams = new LoginParams(phone, pwd,
                Utils.getVersionName());
    }

    private Callback<VipPrivilegesEntity> callbackGetVipPrivileges = new Callback<VipPrivilegesEntity>() {
        @Override
        public void onResponse(Call<VipPrivilegesEntity> call, Response<VipPrivilegesEntity> response) {
            // The dialog is dismissed on every HTTP reply, whatever its code.
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }

            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {

                    try {
                        if (mDialogLoad.isShowing()) {
                            mDialogLoad.dismiss();
                        }
                        // Both tabs' HTML is stored at once; the privilege tab is then selected
                        // and shown by default.
                        mDataPrivilege = response.body().getPrivilege();
                        mDataExperience = response.body().getExperience();
                        mButtonPro.setTextColor(getResources().getColor(R.color.home_text_red));
                        mButtonExperienceNum.setTextColor(getResources().getColor(R.color.black));
                        if (mDataPrivilege != null) {
                            mWebview.loadDataWithBaseURL(null, mDataPrivilege, "text/html", "utf-8", null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (response.code() == 401) {
                // A 401 starts a fresh login. When it succeeds, callbackLogin calls initData,
                // which shows the dialog and fetches again.
                getToken();
            }
        }

        @Override
        public void onFailure(Call<VipPrivilegesEntity> call, Throwable t) {
            // A failed call only logs and closes the dialog, so the tabs stay empty.
            Log.e("品牌馆加载失败！", "品牌馆加载失败!");
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
        }
    };

    //重新获取token码
    private Callback<UserLogin> callbackLogin = new Callback<UserLogin>() {
        @Override
        public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {

            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // Only HTTP 200 with status 1 repeats the fetch; any other login reply leaves
                    // the screen without data.
                    initData();
                }
            }

        }

        @Override
        public void onFailure(Call<UserLogin> call, Throwable t) {

        }
    };

    private void getToken() {
        Call<UserLogin> callLogin = mWebservice.getToken(loginParams);
        callLogin.enqueue(callbackLogin);
    }
}
