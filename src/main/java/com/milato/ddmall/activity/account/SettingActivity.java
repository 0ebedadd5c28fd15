/*
 * Settings screen that shows the app version and cache size and handles four taps. Clearing the
 * cache deletes the cache folder and measures it again. The update row asks the server for the
 * latest version code and, if it is higher than the installed one, offers a dialog that passes the
 * download URL, notes and new code to DownLoadDialog. Logging out asks for confirmation, then
 * empties the local cart table on a background thread, clears the stored home data, broadcasts a
 * logout action, opens the login screen and closes the other activities except the login one. Both
 * dialogs are built once in onCreate and reused.
 */
package com.milato.ddmall.activity.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.DownLoadDialog;
import com.milato.ddmall.entity.CheckUpdateEntity;
import com.milato.ddmall.utils.ExecutorPoolUtils;
import com.milato.ddmall.utils.ExitUtil;
import com.milato.ddmall.utils.SharedHomeDataUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import retrofit2.Call;
import retrofit2.Response;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.tv_version_num)
    TextView tvVersionNum;
    @Bind(R.id.tv_cache_size)
    TextView tvCacheSize;
    @Bind(R.id.btn_login_out)
    Button btnLoginOut;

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
        setContentView(R.layout.activity_setting);
        super.onCreate(savedInstanceState);
        setTitle("设置");
        // If measuring fails, the error is only printed and the size text stays as the layout set
        // it.
        try {
            tvCacheSize.setText(Utils.getCacheSize(getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebservice = WebConect.getInstance().getmWebService();
        versionNow = Utils.getVersionName();
        versionCode = Utils.getVersionCode();
        tvVersionNum.setText(versionNow);

        //下载最新版本弹窗
        mAlertAPK = new AlertDialog.Builder(this).setTitle("发现新版本，是否下载？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DownLoadDialog d = new DownLoadDialog(SettingActivity.this);
                        d.show("", updateMessage, loadUrl, versionCodeNew);
                    }
                }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();

        mAlertLogout = new AlertDialog.Builder(this).setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //删除购物车里的物品
                delGoodsInfo();
                // The cart deletion runs on a background thread, so it may still be running after
                // the stored data is cleared and the login screen opens.
                SharedHomeDataUtils.clearSharePreEntity();

                // Other components listening for this action can react to the logout.
                Intent intentLoginout = new Intent("action.setting.loginout");
                sendBroadcast(intentLoginout);
                startActivity(LoginActivity.class);
                // The login screen is already started, so a failure here is only printed.
                try {
                    ExitUtil.getInstance().exitExcludeLoginActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setTitle("确定要退出当前账户？").create();
    }


    @OnClick({R.id.ll_goods_return, R.id.ll_clear_cache, R.id.ll_update, R.id.btn_login_out})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.ll_goods_return:
                //服务规则
                Intent intent = new Intent(this, GoodsReturnRulesActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_clear_cache:
                //清除缓存
                Utils.deleteFolderFile(getCacheDir().getAbsolutePath(), true);
                try {
                    // The folder is measured again so the label shows what remains after deletion.
                    tvCacheSize.setText(Utils.getCacheSize(getCacheDir()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.showMsg(this, "清除成功");

                break;
            case R.id.ll_update:
                Call<CheckUpdateEntity> callCheckUpdate;
                // Sends the installed version code; the answer is handled by callbackCheckUpdate.
                callCheckUpdate = mWebservice.checkUpdate(1, Utils.getVersionCode());
                callCheckUpdate.enqueue(callbackCheckUpdate);
                break;
            case R.id.btn_login_out:
                // Only opens the confirmation; the logout itself runs in the dialog's positive
                // button.
                mAlertLogout.show();
                break;
            default:
                break;
        }
    }

    /**
     * 版本检查更新回调接口
     */
    private retrofit2.Callback<CheckUpdateEntity> callbackCheckUpdate = new retrofit2.Callback<CheckUpdateEntity>() {

        @Override
        public void onResponse(Call<CheckUpdateEntity> call,
                               Response<CheckUpdateEntity> response) {
            // Only a 200 answer with status 1 gives feedback; any other answer is ignored without
            // a message.
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    int code = response.body().getInfo().getCode();
                    // With installed code 12, a server code of 13 stores the update details and
                    // offers the download, while a server code of 12 shows the latest-version
                    // toast.
                    if (versionCode < code) {
                        loadUrl = response.body().getInfo().getUrl();
                        versionCodeNew = response.body().getInfo().getCode();
                        updateMessage = response.body().getInfo().getContent();
                        // If a download is already running, a toast is shown instead of a second
                        // download dialog. A screen left before the answer shows no dialog.
                        if (!Constant.isDownload) {
                            if (!isFinishing()) {
                                mAlertAPK.show();
                            }
                        } else {
                            ToastUtils.showToast("正在下载，请稍后...", Toast.LENGTH_SHORT, Gravity.CENTER);
                        }
                    } else {
                        ToastUtils.showToast("当前为最新版本", Toast.LENGTH_SHORT, Gravity.CENTER);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<CheckUpdateEntity> call, Throwable t) {
            // Failures are only logged; String.valueOf turns a null message into the text "null".
            Log.d("SettingActivity", String.valueOf(t.getMessage()));
        }
    };

    private void delGoodsInfo() {
        // deleteAll runs on the pool so the dialog's click handler does not wait for the database.
        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {
                MyApplication.getDaoSession().getGoodsEntityDao().deleteAll();
            }
        });
    }
}
