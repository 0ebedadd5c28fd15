/*
 * Shows the user's messages as a list loaded ten at a time, with pull-to-refresh and loading of
 * further pages when the list is scrolled to its end. initDatas restarts from the first page on
 * every resume and every refresh, and the scroll listener asks for the next page. Both requests
 * share callbackMessageList, which appends each page to listDatas and hands the list to the
 * adapter. isLoadMore allows only one next-page request at a time, and the adapter's load-all flag
 * stops paging once a short page arrives. Tapping an item stores its id in Constant.messageId and
 * opens NewsInfoActivity.
 */
package com.milato.ddmall.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.shoppingCart.ItemDecorationRedbag;
import com.milato.ddmall.adapter.RecyclerAdapterNews;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.MessageListEntity;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewsActivity extends AppCompatActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview_news)
    RecyclerView recyclerviewNews;
    @Bind(R.id.swipe_news)
    MaterialRefreshLayout swipeNews;
    private LinearLayoutManager mLayoutManager = null;
    private RecyclerAdapterNews mAdapter = null;
    private List<MessageListEntity.InfoEntity> listDatas = new ArrayList<MessageListEntity.InfoEntity>();
    /**
     * Holds the last visible adapter position. It is refreshed on each scroll and compared with
     * the last item when scrolling stops.
     */
    private int lastVisibleItem = 0;
    /**
     * True while a next-page request is in flight. Both the callback and initDatas clear it.
     */
    private boolean isLoadMore = false;
    private WebService mWebservice = null;
    private Call<MessageListEntity> mCallLoadMore = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        tvTitle.setText("我的消息");
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        initDatas();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initDatas() {
        // A next-page reply that arrived after the list was cleared would append a page from an
        // old offset, so that call is cancelled first.
        if (mCallLoadMore != null) {
            mCallLoadMore.cancel();
            mCallLoadMore = null;
        }
        isLoadMore = false;
        mAdapter.setIsLoadAll(false);
        listDatas.clear();
        // The first argument is the count already loaded, 0 here, and the second is the page size
        // of 10.
        Call<MessageListEntity> callMessageList = mWebservice.getMessageList(0, 10);
        callMessageList.enqueue(callbackMessageList);
    }

    @OnClick({R.id.img_back})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void initView() {
        mWebservice = WebConect.getInstance().getmWebService();
        mLayoutManager = new LinearLayoutManager(this);
        recyclerviewNews.setLayoutManager(mLayoutManager);
        mAdapter = new RecyclerAdapterNews();
        mAdapter.setOnItemClickListener(new RecyclerAdapterNews.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The id is handed over through Constant.messageId rather than the intent, so it
                // must be set before startActivity.
                Constant.messageId=listDatas.get(position).getId()+"";
                Intent intent=new Intent(NewsActivity.this,NewsInfoActivity.class);
                startActivity(intent);
            }
        });
        swipeNews.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initDatas();
            }
        });
        recyclerviewNews.setAdapter(mAdapter);
        recyclerviewNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All four conditions must hold: scrolling has stopped, the last position is
                // visible, more pages may exist, and no request is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1 && !mAdapter.getIsLoadAll() && !isLoadMore) {
                    isLoadMore = true;
                    // For example, with 20 messages loaded, this asks for offset 20 and count 10.
                    Call<MessageListEntity> callMessageList = mWebservice.getMessageList(listDatas.size(), 10);
                    mCallLoadMore = callMessageList;
                    callMessageList.enqueue(callbackMessageList);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        recyclerviewNews.addItemDecoration(new ItemDecorationRedbag(this, R.drawable.bg_item_decoration));
    }

    private retrofit2.Callback<MessageListEntity> callbackMessageList = new retrofit2.Callback<MessageListEntity>() {
        @Override
        public void onResponse(Call<MessageListEntity> call, Response<MessageListEntity> response) {
            // isLoadMore is cleared on any reply, so a page that was rejected can be requested
            // again by scrolling.
            isLoadMore = false;
            // Stops the pull-to-refresh spinner once the server answers.
            if (swipeNews.isRefreshing()) {
                swipeNews.setRefreshing(false);
            }
            if (response.code() == 200 && response.body().getStatus() == 1) {
                List<MessageListEntity.InfoEntity> listNew = response.body().getInfo();
                // A page shorter than 10, such as 7 items or an empty page, marks the list
                // complete and stops next-page requests until initDatas resets the flag.
                if (listNew.size() < 10) {
                    mAdapter.setIsLoadAll(true);
                }
                listDatas.addAll(listNew);
                mAdapter.setListDatas(listDatas);
            }
        }

        @Override
        public void onFailure(Call<MessageListEntity> call, Throwable t) {
            // A cancelled next-page call is ignored, because initDatas has already reset the flags
            // that this path would reset.
            if (call.isCanceled()) {
                return;
            }
            isLoadMore = false;
            if (swipeNews.isRefreshing()) {
                swipeNews.setRefreshing(false);
            }
        }
    };

}
