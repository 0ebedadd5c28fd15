/*
 * Login screen. On start it fetches the customer-service number and working hours and shows them.
 * The login button or the keyboard's action key goes through a phone-state permission check. After
 * that, login runs on a pooled thread: it makes a blocking login request, stores the session id,
 * phone number and password hash, then makes blocking requests for new-user info and the
 * online-payment flag. Only after those return does it post to the main thread to open
 * MenuActivity and post a LoginSuccessEvent. Other taps open the lost-password web page or dial
 * the service number. Back must be pressed twice within two seconds to close the screen.
 */
package com.milato.ddmall.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.home.WebViewClientActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.entity.HomeNewStoreInfo;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.ServicePwdEntity;
import com.milato.ddmall.entity.params.LoginUserParams;
import com.milato.ddmall.utils.ExecutorPoolUtils;
import com.milato.ddmall.utils.PermissionsUtils;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.popwin.ApplyAccountPopWin;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {



//============================================ 全局变量/常量静态 ================================================================================================================


    @Bind(R.id.et_user_name_login) EditText etUserNameLogin;
    /**
     * Like etUserNameLogin, these views are assigned by the generated binder and cleared by its
     * unbind.
     */
    @Bind(R.id.et_password_login) EditText etPasswordLogin;
    @Bind(R.id.btn_login) Button btnLogin;
    @Bind(R.id.tv_lost_pwd) TextView tvLostPwd;
    @Bind(R.id.call_up_service_num_tv) TextView tvCallUPNum;
    @Bind(R.id.tv_timework) TextView tvTimeWork;
    @Bind(R.id.ll_parent_login) LinearLayout llParentLogin;
    private ApplyAccountPopWin popWin; //弹出窗口
    /**
     * Starts empty and is replaced by the service response; while it is empty, dialing falls back
     * to the number in the string resources.
     */
    private String phoneNum = "";
    private String timeWork = ""; //时间
    private WebService mWebservice = null;
    /**
     * Set on the main thread in login() before the background task starts, then read on the worker
     * thread by syncLoginAndBlalala.
     */
    private LoginUserParams loginParams = null;  // 登陆账号密码
    private Call<ResponseEntity<String>> callLogin = null;
    private ProgressDialog mDialog = null;
    /**
     * Assigned at construction, so it refers to this activity wherever it is used.
     */
    private Context mContext = this;

//============================================ 重写方法/回调接口 ================================================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initDatas, because initView sets mWebservice and initDatas
        // calls it straight away.
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        initView();
        initDatas();
        setListener();
    }

    private void setListener() {
        // 登陆的软键盘中登陆按钮
        etPasswordLogin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null when the action comes from the keyboard's action button, and
                // then any action starts login. A real key event starts login only on Enter
                // key-down, so the matching key-up returns false.
                if (event != null) {
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        goLogin();
                        return true;
                    }
                } else {
                    goLogin();
                    return true;
                }
                return false;
            }
        });
    }

    private void initView(){
        // The dialog is configured as a spinner that neither Back nor an outside touch can cancel.
        mDialog = new ProgressDialog(this);
        //设置进度条风格，风格为圆形，旋转的
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        //设置ProgressDialog 是否可以按退回按键取消
        mDialog.setCancelable(false);
        //点击外部不取消
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("正在登录...");
        // Underlines the lost-password link text.
        tvLostPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mWebservice = WebConect.getInstance().getmWebService();

        // 申请账号弹窗
        popWin = new ApplyAccountPopWin(mContext, tvLostPwd);
    }

    private void initDatas(){
        // The call is always created but only enqueued when a network is available; offline, the
        // number and hours stay empty.
        Call<ServicePwdEntity> callService = mWebservice.getServicePwd();
        if (Utils.isNetworkConnected(mContext)){
            callService.enqueue(callbackService);
        }else {
            Utils.showMsg(mContext, "网络不可用");
        }
    }

    private retrofit2.Callback<ServicePwdEntity> callbackService = new retrofit2.Callback<ServicePwdEntity>() {
        @Override
        public void onResponse(Call<ServicePwdEntity> call, Response<ServicePwdEntity> response) {
            // Only HTTP 200 is handled, and any exception while reading the body is caught,
            // leaving the displayed text unchanged.
            if (response.code() == 200) {
              try {
                  if (response.body().getStatus() == 1 && response.body() != null && response.body().getData() != null) {
                          phoneNum = response.body().getData().getNumber() ;
                          timeWork = response.body().getData().getTime();
                          tvCallUPNum.setText(phoneNum);
                          tvTimeWork.setText(timeWork);
                  }
              }catch (Exception e){
                  e.printStackTrace();
              }
            }
        }

        // A failure is ignored, so phoneNum stays empty and dialing uses the fallback number.
        @Override
        public void onFailure(Call<ServicePwdEntity> call, Throwable t) {
        }
    };

//============================================ 常用的点击方法/内部类回调接口 ================================================================================================================

    @OnClick({R.id.btn_login, R.id.tv_lost_pwd, R.id.call_up_service_num_tv})
    public void doClick(View v){
        // All three clickable views share this handler and are told apart by id.
        switch (v.getId()) {
            case R.id.btn_login: //开始登录
                goLogin();
                break;
            case R.id.tv_lost_pwd:
                String url = "https://www.shop.example/app/pwd";
                // The lost-password page only opens when a network is available; its address goes
                // to WebViewClientActivity in the "url" extra.
                if (Utils.isNetworkConnected(this)) {
                    Intent intent = new Intent(this, WebViewClientActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    Utils.showMsg(this, "网络不可用");
                }
                break;
            case R.id.call_up_service_num_tv:    //拨打客服电话
                // A null or empty phoneNum, meaning the service request has not filled it, falls
                // back to the number in service_tel_num_text.
                Utils.callUpTel(phoneNum == null || phoneNum.isEmpty()
                        ? MyApplication.context.getString(R.string.service_tel_num_text) : phoneNum);
                break;
        }
    }

    private void goLogin(){
        // login runs only from permissionFinish, so it waits for PermissionsUtils to report the
        // phone-state request as finished; the static isDenied flag is set to true first.
        PermissionsUtils.askPhoneState(this, new PermissionsUtils.NotifyListener() {
            @Override
            public void permissionFinish() {
                PermissionsUtils.isDenied = true;
                login(); //执行登录方法
            }
        });
    }

    //点击登陆
    private void login(){
        //获取用户名和密码
        String userName = etUserNameLogin.getText().toString().trim();
        String pwd = etPasswordLogin.getText().toString().trim();
        // Trimming first means whitespace-only input fails isEmpty. The user name is checked
        // first, so when both fields are empty only the user-name message appears.
        if (userName == null ||  userName == "" || userName.isEmpty()){
            Utils.showMsg(this , "用户名不能为空");
            return;
        }else if(pwd == null || pwd == "" || pwd.isEmpty()){
            Utils.showMsg(this , "密码不能为空");
            return;
        }
        // Only the MD5 hash of the password is put into loginParams, so the hash, not the typed
        // text, is what gets sent and cached.
        String pwdMd5 = Utils.MD5(pwd);

        loginParams = new LoginUserParams(userName, pwdMd5);
        // The requests use execute(), which blocks, so they run on a pooled thread, and every UI
        // change is posted back through the handler.
        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {
                // With no network, no request is attempted and only message 11118 is sent.
                if (Utils.isNetworkConnected(mContext)){
                    handler.sendEmptyMessage(11117);
                    Response<ResponseEntity<String>> response = null;
                    try {
                        // If the request throws, a failure toast is posted and response stays
                        // null, so the success branch is skipped while 11110 is still sent.
                        response = syncLoginAndBlalala();
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast("登录失败");
                            }
                        });
                    }
                    // The menu opens only for HTTP 200 with status 1; other statuses were already
                    // toasted inside syncLoginAndBlalala.
                    if(response != null && response.code() == 200 && response.body() != null){
                        if(response.body().getStatus() == 1){ //登录成功后逻辑
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast("登录成功");
                                    startActivity(MenuActivity.class);
                                    // Subscribers get a LoginSuccessEvent just before this screen
                                    // finishes.
                                    EventBus.getDefault().post(new WebConect.LoginSuccessEvent());
                                    LoginActivity.this.finish();
                                }
                            });

                        }
                    }
                    // Sent on every path that had a network, including after the success work has
                    // been posted.
                    handler.sendEmptyMessage(11110);
                }else {
                    handler.sendEmptyMessage(11118);
                }
            }
        });

    }

    /**
     * Errors are only printed, so a failed payment-mode query never stops the login.
     */
    private void requestPayOnline(){
        try {
            getPayOnline();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure shows a toast but, like the payment query, does not stop the login.
     */
    private void requestHomeNewStore() {
        try {
            getSyncHomeNewStore();
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("新人专享信息获取失败");
                }
            });
        }
    }

    // 同步登陆和新人专享,在线支付方式
    private Response<ResponseEntity<String>> syncLoginAndBlalala() throws IOException {
        //同步登陆
        callLogin = mWebservice.login1(WebConect.host("https://accounts.shop.example/api/user/login"), loginParams);
        // Runs synchronously on the calling thread, so this method must not be called on the main
        // thread.
        Response<ResponseEntity<String>> response = callLogin.execute();
        if (response != null && response.code() == 200 && response.body() != null) {
            // On status 1 it stores the returned data as sessionId, along with the phone number
            // and password hash. The follow-up requests then run one after another on this same
            // thread, so the caller gets the response only after all of them return.
            if (response.body().getStatus() == 1) {
                PreferencesUtils.putString("sessionId", response.body().getData());
                PreferencesUtils.putString("phone_cache", loginParams.getPhoneNum());//保存手机号码
                PreferencesUtils.putString("pwd_cache", loginParams.getPwd());//保存密码的md5
                updateDevice();//提交devicetoken
                requestHomeNewStore();//新人专享查询
                requestPayOnline(); //查询是否开启在线支付
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A rejected login shows the server's message on the main thread and still
                        // returns the response, which login() then ignores because the status is
                        // not 1.
                        ToastUtils.showToast(response.body().getMessage());
                    }
                });
            }
        }
        return response;
    }


    //查询新人专享会员
    private void getSyncHomeNewStore() throws Exception {
        Call<HomeNewStoreInfo> callLogin = mWebservice.getHomeNewStoreInfo();
        Response<HomeNewStoreInfo> response = callLogin.execute();
        // orderTimes and isFirstLogin are only overwritten when the reply is 200 with a body;
        // otherwise the earlier stored values stay.
        if (response.code() == 200 && response.body() != null) {
            PreferencesUtils.putInt("orderTimes", response.body().getOrderTimes());
            PreferencesUtils.putBoolean("isFirstLogin",response.body().isIsFirstLogin());
        }
    }

    private void getPayOnline() throws Exception{
        Call<ResponseEntity<Boolean>> callLogin = mWebservice.queryIsPayonline();
        Response<ResponseEntity<Boolean>> response = callLogin.execute();
        // isPayOnline is stored only when the status is 1; otherwise the earlier value stays.
        if (response.code() == 200 && response.body().getStatus() == 1) {
            PreferencesUtils.putBoolean("isPayOnline", response.body().getData());
        }
    }

    /**
     * Permission results, including those for the request started in goLogin, are passed to
     * PermissionsUtils unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Two Back presses must be less than this many milliseconds apart to close the screen.
     */
    private long waitTime = 2000;
    private long touchTime = 0;
    @Override
    // 按两次退出
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // For example, a first press at 10000 with touchTime 0 shows the hint and sets touchTime
        // to 10000. A second press at 11500 is 1500 apart, under 2000, so the screen finishes. A
        // press at 12500 instead would be 2500 apart, so the hint would show again and the timer
        // would restart.
        if ((currentTime - touchTime) >= waitTime) {
            Utils.showMsg(this,"再按一次退出");
            touchTime = currentTime;
        } else {
            finish();
        }
    }

    /**
     * Sets the alpha of the whole window, from 0 for fully transparent to 1 for opaque.
     */
    private void windowAlpha(float alphaValue){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alphaValue;
        getWindow().setAttributes(lp);
    }

}
