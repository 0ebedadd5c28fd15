/*
 * Shows a four-row message summary, one row each for order, notice, activity and system messages,
 * fetched with webService.getMessageNew and shown through RecycleAdapterMessage in a RecyclerView.
 * onCreate binds the views, sets the title and settings icon, sends the first request and then
 * creates the adapter. Each callback rebuilds listNew through initList from the last successfully
 * received MessageCountEntity, filling placeholder rows where data is absent. Pull-to-refresh, the
 * retry labels and an OK result from MessageSettingActivity all call getDatas again.
 */
package com.milato.ddmall.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.adapter.RecycleAdapterMessage;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.MessageCountEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.utils.Utils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的 - 消息盒子
 */

public class MessageActivity extends BaseActivity {
    @Bind(R.id.message_rev_view)
    RecyclerView messageRevView;
    @Bind(R.id.refresh)
    MaterialRefreshLayout refresh;
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    @Bind(R.id.rel_setting)
    RelativeLayout relSetting;

    private RecycleAdapterMessage adapterMessage;
    /**
     * Last data from a successful response; failed or rejected requests rebuild the list from it,
     * so earlier rows survive an error and placeholders appear only while it is still null.
     */
    private MessageCountEntity countEntity;
    private final int SET_MESSAGE = 1111;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind, which looks up every bound view in it.
        setContentView(R.layout.activity_message);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
        // getDatas runs before initDatas creates the adapter; only the Retrofit callbacks touch
        // adapterMessage, and on Android they are delivered later on the main thread, after
        // onCreate returns.
        getDatas();
        initDatas();

    }

    private void initViews() {
        setTitle("消息中心");
        rightBtn.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_message_setting));
        rightBtn.setVisibility(View.VISIBLE);
        // Pull-to-refresh re-sends the request; each branch of getDatas turns the spinner off
        // again.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                getDatas();
            }
        });
    }

    private void initDatas() {
        adapterMessage = new RecycleAdapterMessage();
        LinearLayoutManager manager = new LinearLayoutManager(MessageActivity.this);
        messageRevView.setLayoutManager(manager);
        messageRevView.setAdapter(adapterMessage);

    }


    private void getDatas() {
        if (Utils.isNetworkConnected(this)) {
            // 11111 is posted to handler before the request and 11110 once it ends in either
            // callback.
            handler.sendEmptyMessage(11111);
            Call<ResponseEntity<MessageCountEntity>> callMessageList = webService.getMessageNew();
            callMessageList.enqueue(new retrofit2.Callback<ResponseEntity<MessageCountEntity>>() {
                @Override
                public void onResponse(Call<ResponseEntity<MessageCountEntity>> call, Response<ResponseEntity<MessageCountEntity>> response) {
                    // Callbacks arriving after the activity began finishing change nothing.
                    if (!isFinishing()) {
                        handler.sendEmptyMessage(11110);
                        // multiStateView is null once the views are unbound, so the list is not
                        // rebuilt then.
                        if (multiStateView!=null){
                            if (refresh!=null && refresh.isRefreshing()) {
                                refresh.setRefreshing(false);
                            }
                            // Only HTTP 200 with status 1 replaces countEntity; any other reply
                            // keeps the previous value for initList.
                            if (response.code() == 200 && response.body().getStatus() == 1) {
                                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                                countEntity = response.body().getData();
                            } else {
                                handler.sendEmptyMessage(11110);
                            }
                            initList(countEntity);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseEntity<MessageCountEntity>> call, Throwable t) {
                    if (!isFinishing()) {
                        handler.sendEmptyMessage(11110);
                        if (refresh!=null && refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                        initList(countEntity);
                    }

                }
            });
        } else {
            // Offline, no request is sent and the list is left as it was; the error view is shown
            // and the relSetting banner is made visible.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            if (refresh!=null && refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
            if(relSetting!=null){
                relSetting.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reused for every rebuild and handed to the adapter each time, so it is cleared at the start
     * of initList.
     */
    List<MessageCountEntity.MessageBean> listNew = new ArrayList<>();

    /**
     * Always produces exactly four rows in the order order, notice, activity, system. A server
     * bean is kept only if its content is non-empty; otherwise a placeholder with count 0 and
     * "暂无消息" is built, taking the bean's name when the bean exists and the default title when it
     * is null. For example, a notice bean with a name but empty content becomes a placeholder
     * under that name, while a null countEntity yields the four default rows from createNullData.
     */
    private void initList(MessageCountEntity countEntity) {
        listNew.clear();
        if (countEntity == null) {
            createNullData();
        } else {
            if (countEntity.getOrderMessage() != null && !TextUtils.isEmpty(countEntity.getOrderMessage().getContent())) {
                listNew.add(countEntity.getOrderMessage());
            } else {
                listNew.add(new MessageCountEntity.MessageBean("order", countEntity.getOrderMessage() != null ? countEntity.getOrderMessage().getName() : "订单消息", 0, "暂无消息", ""));
            }

            if (countEntity.getNoticeMessage() != null && !TextUtils.isEmpty(countEntity.getNoticeMessage().getContent())) {
                listNew.add(countEntity.getNoticeMessage());
            } else {
                listNew.add(new MessageCountEntity.MessageBean("notice", countEntity.getNoticeMessage() != null ? countEntity.getNoticeMessage().getName() : "提醒消息", 0, "暂无消息", ""));
            }

            if (countEntity.getActivityMessage() != null && !TextUtils.isEmpty(countEntity.getActivityMessage().getContent())) {
                listNew.add(countEntity.getActivityMessage());
            } else {
                listNew.add(new MessageCountEntity.MessageBean("activity", countEntity.getActivityMessage() != null ? countEntity.getActivityMessage().getName() : "活动消息", 0, "暂无消息", ""));
            }

            if (countEntity.getSystemMessage() != null && !TextUtils.isEmpty(countEntity.getSystemMessage().getContent())) {
                listNew.add(countEntity.getSystemMessage());
            } else {
                listNew.add(new MessageCountEntity.MessageBean("system", countEntity.getSystemMessage() != null ? countEntity.getSystemMessage().getName() : "系统通知", 0, "暂无消息", ""));
            }
        }
        adapterMessage.setListDatas(listNew);
    }

    /**
     * 没有数据时创建默认的消息列表
     */
    private ArrayList<MessageCountEntity.MessageBean> createNullData() {
        // Appends to listNew in place; initList ignores the returned reference and relies on these
        // additions, so listNew must already be cleared.
        listNew.add(new MessageCountEntity.MessageBean("order", "订单消息", 0, "暂无消息", ""));
        listNew.add(new MessageCountEntity.MessageBean("notice", "提醒消息", 0, "暂无消息", ""));
        listNew.add(new MessageCountEntity.MessageBean("activity", "活动消息", 0, "暂无消息", ""));
        listNew.add(new MessageCountEntity.MessageBean("system", "系统通知", 0, "暂无消息", ""));
        return (ArrayList<MessageCountEntity.MessageBean>) listNew;
    }

    @Override
    public void onRightBtnClicked() {
        super.onRightBtnClicked();
        // Started for a result so that an OK result can trigger a reload.
        startActivityForResult(new Intent(this, MessageSettingActivity.class), SET_MESSAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for SET_MESSAGE reloads; cancelling leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == SET_MESSAGE) {
            getDatas();
        }
    }

    /**
     * Both retry labels reload the summary. The settings banner calls Utils.openSetting and hides
     * itself; it is shown again only by a later offline attempt.
     */
    @OnClick({R.id.txt_no_network_try_again, R.id.txt_empty_try_again, R.id.rel_setting})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.txt_no_network_try_again:
                getDatas();
                break;
            case R.id.txt_empty_try_again:
                getDatas();
                break;
            case R.id.rel_setting:
                Utils.openSetting(this);
                if(relSetting!=null){
                    relSetting.setVisibility(View.GONE);
                }
                break;
        }
    }
}
