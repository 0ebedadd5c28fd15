/*
 * Shows the title, push time and content of one message, fetched by the id held in the static
 * Constant.messageId. The loading dialog is opened before the request and closed in both
 * callbacks.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.MessageInfoEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One push message of NewsActivity, whose id it takes from Constant.messageId.
 */
public class NewsInfoActivity extends BaseActivity {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout comes before super.onCreate so the base class can bind the title bar for
        // setTitle.
        setContentView(R.layout.activity_news_info);
        super.onCreate(savedInstanceState);
        setTitle("消息详情");
        tvTitle = (TextView) findViewById(R.id.tv_news_info_title);
        tvTime = (TextView) findViewById(R.id.tv_news_info_time);
        tvContent = (TextView) findViewById(R.id.tv_news_info_content);
        handler.sendEmptyMessage(11111);
        // The id is read once here; the screen does not react if Constant.messageId changes later.
        webService.getMessageInfo(Constant.messageId).enqueue(new Callback<MessageInfoEntity>() {
            @Override
            public void onResponse(Call<MessageInfoEntity> call, Response<MessageInfoEntity> response) {
                handler.sendEmptyMessage(11110);
                // The texts are filled only for a 200 response with status 1. Any other outcome
                // leaves the layout's own texts.
                if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {
                    MessageInfoEntity.InfoEntity info = response.body().getInfo();
                    tvTitle.setText(info.getTitle());
                    tvTime.setText(info.getPushTime());
                    tvContent.setText(info.getContent());
                }
            }

            @Override
            public void onFailure(Call<MessageInfoEntity> call, Throwable t) {
                // A failed call only closes the dialog and shows no message.
                handler.sendEmptyMessage(11110);
            }
        });
    }
}
