/*
 * Lets the user pick a feedback category from three radio buttons, type a message and send both to
 * the web service, with Umeng page tracking in onResume and onPause. The radio listener keeps
 * feedbackType equal to the trimmed label of the checked button. doClick either closes the screen
 * or sends the params, and the callback closes the screen only when the server reports status 1.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.FeedbackEntity;
import com.milato.ddmall.entity.params.FeedbackParams;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description :意见反馈
 */
public class FeedbackActivity extends AppCompatActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.radio_button_opinion)
    RadioButton radioButtonOpinion;
    @Bind(R.id.radio_button_error)
    RadioButton radioButtonError;
    @Bind(R.id.radio_button_complaint)
    RadioButton radioButtonComplaint;
    @Bind(R.id.rg_feedback)
    RadioGroup rgFeedback;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.et_information)
    EditText etInformation;
    @Bind(R.id.btn_ok_feedback)
    Button btnOkFeedback;

    /**
     * Holds the checked button's label text. onCreate checks the first option, so this is filled
     * before any submit.
     */
    private String feedbackType = "";
    private WebService mWebService = null;

    /**
     * 页面流量统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Umeng counts page visits from the paired onResume and onPause calls, so both calls must
        // stay in place.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        tvTitle.setText("意见反馈");
        rgFeedback.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId)
                {
                    case R.id.radio_button_opinion:
                        feedbackType = radioButtonOpinion.getText().toString().trim();
                        break;
                    case R.id.radio_button_error:
                        feedbackType = radioButtonError.getText().toString().trim();
                        break;
                    case R.id.radio_button_complaint:
                        feedbackType = radioButtonComplaint.getText().toString().trim();
                        break;

                    default:
                        break;
                }
            }
        });
        // Checking the button after the listener is attached makes the listener set feedbackType
        // to this option's label.
        radioButtonOpinion.setChecked(true);

        mWebService = WebConect.getInstance().getmWebService();//webService

    }

    @OnClick({R.id.img_back, R.id.btn_ok_feedback})
    public void doClick(View view) {
        Utils.hideSoftKeyboard(FeedbackActivity.this);//影藏键盘
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.btn_ok_feedback:
                String information = etInformation.getText().toString().trim();
                // Blank or whitespace-only input is rejected here because the text was trimmed
                // first, and nothing is sent.
                if (information == "" || information.isEmpty()) {
                    Utils.showMsg(this, "请输入您的宝贵意见");
                    return;
                }
                Log.i("params = ", feedbackType + " / " + information);
                FeedbackParams params = new FeedbackParams(feedbackType, information);
                // The request is sent asynchronously, and the screen stays open until the callback
                // sees a successful status.
                Call<FeedbackEntity> call = mWebService.feedback(params);
                call.enqueue(callback);
                break;
        }
    }

    /**
     * 回调：反馈
     */
    private Callback<FeedbackEntity> callback = new Callback<FeedbackEntity>() {
        @Override
        public void onResponse(Call<FeedbackEntity> call, Response<FeedbackEntity> response) {
            // Non-200 codes, or a body status other than 1, leave the screen open and show no
            // message.
            if (response.code() == 200) {
                if(response.body().getStatus()==1) {
                    Utils.showMsg(FeedbackActivity.this, "感谢您的宝贵意见");
                    FeedbackActivity.this.finish();
                }
            }
        }

        @Override
        public void onFailure(Call<FeedbackEntity> call, Throwable t) {
            // Only transport failures reach this point, such as no network; server error responses
            // go through onResponse.
            Utils.showMsg(FeedbackActivity.this, "提交失败，请检查网络后重试");
        }
    };
}
