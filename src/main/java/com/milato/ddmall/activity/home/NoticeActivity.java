/*
 * Shows one notice. onCreate binds the views, builds the progress dialog and reads the notice id.
 * Only when the network is up does it show the dialog and queue a request through the shared web
 * service. The callback closes the dialog and then fills the title, formatted creation time and
 * HTML body, or shows a failure message. onDestroy cancels the request and closes the dialog so
 * neither outlives the activity, and Umeng analytics is told when the page resumes and pauses.
 */
package com.milato.ddmall.activity.home;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.NoticeInfoEntity;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Response;

/**
 *类名：NoticeActivity
 * 功能：公告
 *
 */
public class NoticeActivity extends AppCompatActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    private int noticeId;
    @Bind(R.id.web_notice)
    WebView webNotice;
    @Bind(R.id.tv_time_notice)
    TextView tvTimeNotice;

    private WebService mWebsevice=null;
    private ProgressDialog mDialog=null;
    private LoginParams loginParams=null;
    private Call<NoticeInfoEntity> mCall=null;
    //获取服务器返回的数据
    private retrofit2.Callback<NoticeInfoEntity> callback= new retrofit2.Callback<NoticeInfoEntity>() {
        @Override
        public void onResponse(Call<NoticeInfoEntity> call, Response<NoticeInfoEntity> response) {
            // The dialog is closed before the status checks so it does not stay up after a non-200
            // or non-1 reply.
            if (mDialog.isShowing()){
                mDialog.dismiss();
            }
            if (response.code()==200){
                if (response.body().getStatus()==1){
                    tvNoticeTitle.setText(response.body().getData().getTitle());
                    String time=response.body().getData().getCreatedAt();
                    // The server time text is parsed to a long and formatted back, so the shown
                    // text follows Utils' display format rather than the server's.
                    String timeNew=Utils.long2StringTime(Utils.string2LongTime(time));
                    tvTimeNotice.setText(timeNew);
                    webNotice.getSettings().setJavaScriptEnabled(true);
                    // A null base URL loads the notice content as inline HTML in UTF-8. JavaScript
                    // is enabled just before, so scripts in that content can run.
                    webNotice.loadDataWithBaseURL(null, response.body().getData().getContent(), "text/html", "utf-8", null);
                }
            }
        }

        @Override
        public void onFailure(Call<NoticeInfoEntity> call, Throwable t) {
            // A call cancelled in onDestroy ends here; returning early avoids touching the dialog
            // or showing a message for a closing screen.
            if (call.isCanceled()){
                return;
            }
            if (mDialog.isShowing()){
                mDialog.dismiss();
            }
            Utils.showMsg(NoticeActivity.this,"加载失败，请稍后重试");
        }
    };
    @OnClick({R.id.img_back})
    public void doClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initViews();
        if (Utils.isNetworkConnected(this)){
            // The dialog is built in initViews, so initViews must run before this show.
            mDialog.show();
            initDatas();
        }else {
            // Without a network no request is queued and the dialog is never shown.
            Utils.showMsg(this,"网络不可用");
        }
    }
    private void initViews(){

        tvTitle.setText("公告");
        mDialog=new ProgressDialog(this);
        // 0 is ProgressDialog.STYLE_SPINNER. With cancelling turned off, only the callback or
        // onDestroy closes the dialog.
        mDialog.setProgressStyle(0);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("正在加载...");

        String phone= PreferencesUtils.getString("phone_cache","");
        String pwd= PreferencesUtils.getString("pwd_cache","");
        loginParams=new LoginParams(phone,pwd, Utils.getVersionName());

        mWebsevice= WebConect.getInstance().getmWebService();
        // Defaults to 0 when the intent has no noticeId extra.
        noticeId=getIntent().getIntExtra("noticeId",0);
    }
    private void initDatas(){
        Call<NoticeInfoEntity> call=mWebsevice.getNoticeInfo(noticeId);
        mCall=call;
        call.enqueue(callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause to report the time this page is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (mCall!=null){
            mCall.cancel();
        }
        // Dismissing an open dialog here keeps its window from outliving the activity.
        if (mDialog!=null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        super.onDestroy();
    }
}
