/*
 * Account security screen that sets its title, reads the installed version name and code, and
 * opens ChangePasswordActivity when the change-password button is tapped.
 */
package com.milato.ddmall.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.login.ChangePasswordActivity;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

public class SettingAccountActivity extends BaseActivity {

    private AlertDialog mAlertLogout = null;
    public static String PREFERENCE_NAME = "SHDDMailPreName";
    private WebService mWebservice = null;
    private AlertDialog mAlertAPK = null;
    private int versionCodeNew;
    private int versionCode;
    private String versionNow, updateMessage;
    private String loadUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, the same order the other account screens use.
        setContentView(R.layout.activity_setting_account);
        super.onCreate(savedInstanceState);
        setTitle("账户安全");
        // Keeps the web service held by the WebConect singleton.
        mWebservice = WebConect.getInstance().getmWebService();
        versionNow = Utils.getVersionName();
        versionCode = Utils.getVersionCode();
    }


    /**
     * The binder calls this with no arguments, since only one view is wired to it.
     */
    @OnClick(R.id.btn_changePwd)
    public void onClick() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }
}
