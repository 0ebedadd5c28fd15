/*
 * Shows the user's browsing history as a paged list grouped by date, with pull-to-refresh and
 * loading of more entries when the user scrolls to the bottom. onCreate sets up the list and, if a
 * network is available, requests the first page. The refresh listener, the scroll listener and the
 * retry buttons send the same paged request. One shared callback then appends each page to
 * mListBean, advances offset by the page size and rebuilds the adapter rows through
 * formatListData. A refresh must zero offset and clear mListBean before it requests, so that the
 * next response starts a new list.
 */
package com.milato.ddmall.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.adapter.RecycleAdapterBrowsingHistory;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.ListItemDecoration;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.BrowsHistoryEntity;
import com.milato.ddmall.entity.BrowsingHistoryListEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description：浏览记录
 */

public class BrowsingHistoryActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageButton leftButton;
    @Bind(R.id.header_name)
    TextView headerName;
    @Bind(R.id.right_button)
    ImageButton rightButton;
    @Bind(R.id.rightBtn)
    Button rightBtn;
    @Bind(R.id.rv_history)
    RecyclerView rvHistory;
    @Bind(R.id.swipe_search_list)
    MaterialRefreshLayout swipeSearchList;

    private RecycleAdapterBrowsingHistory mAdapter;
    private LinearLayoutManager mLayoutManager;
    private WebService mWebService;
    private Context mContext;
    /**
     * Position of the next group to request. It grows by the size of each successful page and is
     * reset to 0 on refresh and on destroy.
     */
    private int offset;
    /**
     * Updated on every scroll, so the idle check can tell whether the last adapter position is on
     * screen.
     */
    private int lastVisibleItem;
    /**
     * Every date group received since the last refresh, in arrival order; the adapter rows are
     * rebuilt from this whole list.
     */
    private List<BrowsingHistoryListEntity.DataBean> mListBean = new ArrayList<>();
    /**
     * Holds the groups from the latest page only, and its size decides whether another page may
     * exist. It starts empty, which the load-more check accepts as a reason to request.
     */
    private List<BrowsingHistoryListEntity.DataBean> mNewListBean = new ArrayList<>();
    /**
     * Set while a load-more request is in flight so idle scroll events do not queue duplicates. It
     * is cleared when the request completes or fails.
     */
    private boolean isLoadMore;
    /**
     * Page size sent with every request and compared with each page's length to detect the last
     * page.
     */
    private int limit = 15;
    private int countTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_browsing_history);
        super.onCreate(savedInstanceState);
        initView();
        if (Utils.isNetworkConnected(this)) {
            // Message 11111 goes to the inherited handler before a request. The callback's
            // success, status-failure and network-failure paths send 11110.
            handler.sendEmptyMessage(11111);
            initData();
        } else {
            Utils.showMsg(this, "网络不可用");
            setEmptyOrError(1);
        }
        initListener();
    }

    private void initView() {
        setTitle("浏览记录");
        mWebService = WebConect.getInstance().getmWebService();
        mAdapter = new RecycleAdapterBrowsingHistory(this);
        mContext = this;
        initRecycleView();
    }


    private void initData() {
        Call<BrowsingHistoryListEntity> callHistoryList = mWebService.getBrowsingHistoryList(offset, limit);
        callHistoryList.enqueue(callBackHistoryList);
    }

    private void initListener() {

        swipeSearchList.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Reset before the request so the response replaces the list instead of appending
                // to old groups. The adapter keeps its old rows until that response arrives.
                offset = 0;
                mListBean.clear();
                if (Utils.isNetworkConnected(mContext)) {
                    handler.sendEmptyMessage(11111);
                    initData();
                } else {
                    if (swipeSearchList.isRefreshing()) {
                        swipeSearchList.setRefreshing(false);
                    }
                    Utils.showMsg(mContext, "网络不可用");
                    setEmptyOrError(1);
                }
            }
        });

        /**
         * 上拉刷新
         */
        rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A page is requested only when scrolling stops with the last adapter position
                // visible, the previous page was full or empty, and no load is running. Example
                // with limit 15: a first page of 15 groups allows a request at offset 15. A page
                // of 7 groups fails this check, so no further loads are sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == mAdapter.getItemCount() - 1
                        && (mNewListBean.size() >= limit || mNewListBean.size() == 0) && !isLoadMore) {
                    isLoadMore = true;
                    if (swipeSearchList.isRefreshing()) {
                        swipeSearchList.setRefreshing(false);
                    }
                    Call<BrowsingHistoryListEntity> callHistoryList = mWebService.getBrowsingHistoryList(offset, limit);
                    callHistoryList.enqueue(callBackHistoryList);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

    }


    private void initRecycleView() {
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new RecycleAdapterBrowsingHistory(this);
        rvHistory.setLayoutManager(mLayoutManager);
        rvHistory.addItemDecoration(new ListItemDecoration(ContextCompat.getDrawable(this, R.drawable.item_decoration_griy), 1));
        rvHistory.setAdapter(mAdapter);
    }

    Callback<BrowsingHistoryListEntity> callBackHistoryList = new Callback<BrowsingHistoryListEntity>() {
        @Override
        public void onResponse(Call<BrowsingHistoryListEntity> call, Response<BrowsingHistoryListEntity> response) {
            // Data is added only for HTTP 200 with status 1. Any other status shows the error
            // state (2) only when nothing has been loaded yet, while a non-200 code shows it
            // unconditionally.
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    handler.sendEmptyMessage(11110);
                    isLoadMore = false;
                    if (swipeSearchList != null) {
                        if (swipeSearchList.isRefreshing()) {
                            swipeSearchList.setRefreshing(false);
                        }
                    }
                    // Kept separately so the scroll check can see the size of this last page.
                    mNewListBean = response.body().getData();
                    countTotal = response.body().getCount();
                    mListBean.addAll(mNewListBean);
                    // offset advances by the number of date groups in this page, for example from
                    // 15 to 30 after a second full page.
                    offset += response.body().getData().size();
                    if (mListBean.size() <= 0)
                        setEmptyOrError(2);
                    if (mListBean.size() == 0) {
                        mAdapter.setIsEmpty(true);
                    }
                    // A page shorter than limit is taken as the final one, so the adapter is told
                    // that everything has loaded.
                    if (mNewListBean.size() < limit) {
                        mAdapter.setIsLoadAll(true);
                    }
                    // The whole accumulated list is flattened again on each page, rather than
                    // appending only the new rows.
                    mAdapter.setListData(formatListData(mListBean));
                } else {
                    handler.sendEmptyMessage(11110);
                    isLoadMore = false;
                    if (swipeSearchList != null && swipeSearchList.isRefreshing()) {
                        swipeSearchList.setRefreshing(false);
                    }
                    if (mListBean.size() <= 0)
                        setEmptyOrError(2);
                }
            } else {
                setEmptyOrError(2);
            }
        }

        @Override
        public void onFailure(Call<BrowsingHistoryListEntity> call, Throwable t) {
            handler.sendEmptyMessage(11110);
            isLoadMore = false;
            if (swipeSearchList != null && swipeSearchList.isRefreshing()) {
                swipeSearchList.setRefreshing(false);
            }
            // The failure path shows the no-network state (1) only when nothing is displayed, so a
            // failed load-more keeps the existing rows.
            Utils.showMsg(mContext, "网络不可用");
            if (mListBean.size() <= 0)
                setEmptyOrError(1);
        }
    };

    @OnClick({R.id.txt_no_network_try_again, R.id.rel_setting, R.id.txt_empty_try_again})
    public void onclick(View view) {
        // Both retry ids resend the request with the current offset and limit. rel_setting calls
        // Utils.openSetting and hides the inherited relSetting view when it is bound.
        switch (view.getId()) {
            case R.id.rel_setting:
                Utils.openSetting(this);
                if (relSetting != null) {
                    relSetting.setVisibility(View.GONE);
                }
                break;
            case R.id.txt_no_network_try_again:
                initData();
                break;
            case R.id.txt_empty_try_again:
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * 把获取到的数据重新组合成
     * @param listBean
     * @return
     */
    private List<BrowsHistoryEntity> formatListData(List<BrowsingHistoryListEntity.DataBean> listBean){
        List<BrowsHistoryEntity> newListData = new ArrayList<>();
        List<GoodsDataEntity> oldListGoods = new ArrayList<>();
        BrowsHistoryEntity newDataTop;
        BrowsHistoryEntity newDataNormal;
        GoodsDataEntity oldData;
        // Each date group becomes one header row (type 1, carrying the date) followed by one row
        // per goods item (type 2). Example: groups with 2 goods and 1 good yield five rows:
        // header, goods, goods, header, goods.
        for (int i = 0; i < listBean.size(); i++) {
            newDataTop = new BrowsHistoryEntity();
            newDataTop.setType(1);
            newDataTop.setBuyData(listBean.get(i).getDate());
            newListData.add(newDataTop);
            oldListGoods = listBean.get(i).getValue();
            for (int j = 0; j < oldListGoods.size(); j++) {
                newDataNormal = new BrowsHistoryEntity();
                oldData = oldListGoods.get(j);
                newDataNormal.setType(2);
                newDataNormal.setGoodsData(oldData);
                newListData.add(newDataNormal);
            }
        }
        return newListData;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paging state is cleared along with the activity.
        offset=0;
        mListBean.clear();
    }
}
