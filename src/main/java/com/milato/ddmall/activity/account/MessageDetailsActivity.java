/*
 * Lists the messages of one kind, given by the "kind" intent extra, in pages of limt rows
 * requested with webService.getMessageDetails. The list field accumulates pages: pull-to-refresh
 * and the retry labels reset offset to 0 and reload from the start, while stopping a scroll on the
 * last item requests the next page at offset list.size(). The first page of each successful load
 * also sends setMessageRead for the kind. setEmptyOrError switches the MultiStateView only while
 * no rows are held, so a failed load leaves the rows already shown.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.adapter.RecycleAdapterMessageDetail;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.MessageDetailsEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.utils.Utils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description：消息详情列表
 */

public class MessageDetailsActivity extends BaseActivity {

    @Bind(R.id.message_rcv)
    RecyclerView messageRcv;
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    @Bind(R.id.rel_setting)
    RelativeLayout relSetting;
    @Bind(R.id.refresh_message_details)
    MaterialRefreshLayout refreshMessageDetails;
    private String title;
    /**
     * Read from the intent in initDatas and used for the title fallback, every page request and
     * the read mark.
     */
    private String kind;
    /**
     * All rows received so far; the adapter is given this same list after each successful page.
     */
    private ArrayList<MessageDetailsEntity> list = new ArrayList<>();
    private LinearLayoutManager manager;
    private RecycleAdapterMessageDetail adapter;
    /**
     * Last visible adapter position, updated on every scroll and compared with the last item when
     * scrolling stops.
     */
    private int lastVisibleItemAll;
    /**
     * Index of the first row requested; 0 means a fresh load that replaces the list.
     */
    private int offset = 0;
    private int limt = 15;
    /**
     * Row count reported by the server in the latest successful reply.
     */
    private int totalCount;
    /**
     * True while a page request started by scrolling is pending, so repeated idle events do not
     * send it twice.
     */
    private boolean isLoadAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // initDatas must run first because initViews and getDatas both read kind.
        initDatas();
        initViews();
        getDatas();
    }

    private void initDatas() {
        kind = getIntent().getStringExtra("kind");
    }

    /**
     * Maps the four known kinds to titles; null, empty or other kinds give an empty title.
     */
    private String getCurrentTitle(String kind) {
        if (!TextUtils.isEmpty(kind)) {
            if (kind.equals("activity")) {
                return "活动消息";
            } else if (kind.equals("order")) {
                return "订单消息";
            } else if (kind.equals("system")) {
                return "系统消息";
            } else if (kind.equals("notice")) {
                return "提醒消息";
            }
        }
        return "";
    }

    private void initViews() {
        title = getIntent().getStringExtra("title");
        // An explicit "title" extra wins; otherwise the title follows kind.
        if (TextUtils.isEmpty(title)) {
            setTitle(getCurrentTitle(kind));
        } else {
            setTitle(title);
        }

        manager = new LinearLayoutManager(MessageDetailsActivity.this);
        messageRcv.setLayoutManager(manager);
        // The adapter starts without data and receives list after the first successful reply.
        adapter = new RecycleAdapterMessageDetail(null, MessageDetailsActivity.this);
        messageRcv.setAdapter(adapter);
        refreshMessageDetails.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refresh();
            }
        });
        messageRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page loads only when scrolling has stopped on the last adapter item,
                // fewer rows than the server count are held, and no page request is pending.
                // isLoadAll is set here and cleared when the request ends or cannot be sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemAll == adapter.getItemCount()-1 && list.size()<totalCount && !isLoadAll) {
                    isLoadAll = true;
                    adapter.setIsAllLoad(false);
                    // Next offset equals rows held: with totalCount 40 and 15 rows, the request
                    // asks for 15 rows from offset 15; after 30 rows it asks from 30, gets 10, and
                    // list.size() reaching 40 marks the adapter all loaded and stops further page
                    // loads.
                    offset = list.size();
                    getDatas();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemAll = manager.findLastVisibleItemPosition();
            }
        });
    }

    private void getDatas() {
        if (Utils.isNetworkConnected(this)) {
            handler.sendEmptyMessage(11111);
            Call<ResponseEntity<ArrayList<MessageDetailsEntity>>> callMessageList = webService.getMessageDetails(kind, offset, limt);
            callMessageList.enqueue(new retrofit2.Callback<ResponseEntity<ArrayList<MessageDetailsEntity>>>() {
                @Override
                public void onResponse(Call<ResponseEntity<ArrayList<MessageDetailsEntity>>> call, Response<ResponseEntity<ArrayList<MessageDetailsEntity>>> response) {
                    if (!isFinishing()) {
                        handler.sendEmptyMessage(11110);
                        // Rows are cleared when the response ends a pull-to-refresh or brings the
                        // first page; page loads append to the list.
                        if (refreshMessageDetails != null && refreshMessageDetails.isRefreshing()) {
                            list.clear();
                            refreshMessageDetails.setRefreshing(false);
                        }
                        if (response.code() == 200 && response.body().getStatus() == 1) {
                            // The read mark is sent with each first-page reply, including every
                            // refresh.
                            if (offset == 0) {
                                list.clear();
                                setMessageRead();
                            }
                            // Content state is set before the rows are added; if the page is
                            // empty, setEmptyOrError(2) below then switches to the empty view, and
                            // if rows arrive it leaves content shown.
                            setEmptyOrError(0);
                            isLoadAll = false;
                            list.addAll(response.body().getData());
                            totalCount = response.body().getCount();
                            // Only exact equality marks the end; the scroll check also stops
                            // requesting once list.size() is not below totalCount.
                            if (list.size() == totalCount) {
                                adapter.setIsAllLoad(true);
                            }
                            adapter.setDataList(list);
                        } else {
                            // A rejected reply keeps the held rows; with none held, the empty view
                            // rather than the error view is shown below.
                            isLoadAll = false;
                            handler.sendEmptyMessage(11110);
                        }
                        setEmptyOrError(2);
                    }

                }

                @Override
                public void onFailure(Call<ResponseEntity<ArrayList<MessageDetailsEntity>>> call, Throwable t) {
                    Log.i("onFailure = ", "" + t);
                    // Failure also clears the flag so the next idle scroll on the last item can
                    // retry the same offset.
                    isLoadAll = false;
                    handler.sendEmptyMessage(11110);
                    setEmptyOrError(2);
                    if (refreshMessageDetails != null && refreshMessageDetails.isRefreshing()) {
                        refreshMessageDetails.setRefreshing(false);
                    }
                }
            });
        } else {
            isLoadAll = false;
            // Offline, the error view is shown even when rows are already held, unlike
            // setEmptyOrError.
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            if (refreshMessageDetails != null && refreshMessageDetails.isRefreshing()) {
                refreshMessageDetails.setRefreshing(false);
            }
            if (relSetting != null) {
                relSetting.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * type 0 shows content, 1 shows the error view and the settings banner, 2 shows the empty
     * view; other values and any call while rows are held change nothing.
     */
    @Override
    public void setEmptyOrError(int type) {
        if (list.size() == 0) {
            if (multiStateView != null) {
                if (type == 2) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                } else if (type == 1) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    if (relSetting != null) {
                        relSetting.setVisibility(View.VISIBLE);
                    }
                } else if (type == 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            }


        }
    }

    @OnClick({R.id.txt_no_network_try_again, R.id.txt_empty_try_again, R.id.rel_setting})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.txt_no_network_try_again:
                refresh();
                break;
            case R.id.txt_empty_try_again:
                refresh();
                break;
            case R.id.rel_setting:
                Utils.openSetting(this);
                if (relSetting != null) {
                    relSetting.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void refresh() {
        // Only the offset is reset here; rows stay on screen until the reply arrives.
        offset = 0;
        getDatas();
    }

    private void setMessageRead() {
        // Posts {"type": kind}; both callbacks are empty, so the outcome is not checked and the
        // list is unaffected.
        HashMap<String,String> map = new HashMap<>();
        map.put("type",kind);
        Call<ResponseEntity> callMessageList = webService.setMessageRead(map);
        callMessageList.enqueue(new retrofit2.Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {

            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {

            }
        });
    }
}
