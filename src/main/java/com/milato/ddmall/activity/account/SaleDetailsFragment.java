/*
 * Shows one page of sale orders for one date, with the order type taken from the arguments, and
 * supports pull-to-refresh and load-more on scroll. initView reads the arguments and sets up the
 * list. initDatas requests a page from the web service at the current offset once the view is
 * prepared and the fragment is visible. callbackDetail merges each reply into the accumulated list
 * and hands it to the adapter. offset, isLoadMore and the latest page are shared by the refresh
 * listener, the scroll listener and the callback, which together drive paging.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseFragment;
import com.milato.ddmall.adapter.RvAdapterSaleDetails;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.ListItemDecoration;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.SaleDetailEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaleDetailsFragment extends BaseFragment {
    @Bind(R.id.recyclerView) RecyclerView mRecyclerView;
    @Bind(R.id.swipe_view) MaterialRefreshLayout swipeView;

    public static final int TYPE_LOCALORDER = 1;
    public static final int TYPE_NETORDER = 2;
    private static final String ARG_TYPE = "ARG_TYPE";
    private static final String ARG_DATE = "ARG_DATE";

    private RvAdapterSaleDetails mAdapter;

    private int lastVisibleItem = 0;
    /**
     * Count of orders loaded so far, sent as the request offset; the callback sets it to the list
     * size after each reply, and refresh resets it to zero.
     */
    private int offset;
    private LinearLayoutManager mLayoutManager;
    private int mType;
    private String mDate;
    private boolean isLoadMore = false;
    /**
     * Page size sent with each request; a reply with fewer orders than this is treated as the last
     * page.
     */
    private int limit = 15;
    private List<SaleDetailEntity.OrdersBean> mListOrderBean = new ArrayList<>();
    /**
     * Holds only the most recent page; its size decides whether reaching the bottom asks for
     * another page.
     */
    private List<SaleDetailEntity.OrdersBean> mListOrderBeanNew = new ArrayList<>();
    private SaleDetailEntity mEntity;
    private SaleDetailEntity.OrderTypeBean mOrderTypeBean;
    /**
     * Set once the view exists, so initDatas only requests data after the views are in place.
     */
    private boolean isPrepare;
    /**
     * The most recent request, kept so the callback can tell a stale reply from the latest one.
     */
    private Call<ResponseEntity<SaleDetailEntity>> mCallDetail;

    public static SaleDetailsFragment newInstance(int position, String date) {
        SaleDetailsFragment fragment = new SaleDetailsFragment();
        Bundle args = new Bundle();
        // Position 0 becomes the store-order type and 1 the online-order type; any other position
        // leaves the type unset, so getInt later reads 0.
        switch (position) {
            case 0:
                args.putInt(ARG_TYPE, TYPE_LOCALORDER);
                break;
            case 1:
                args.putInt(ARG_TYPE, TYPE_NETORDER);
                break;
            default:
                break;
        }
        args.putString(ARG_DATE, date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view as ready before the first load, since initDatas does nothing until this
        // flag and visibility are both true.
        isPrepare = true;
        initDatas();
        initListener();
    }

    @Override
    protected void lazyResumeLoad() {
        initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sale_details;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        mDate = getArguments().getString(ARG_DATE);

        mAdapter = new RvAdapterSaleDetails(mContext, mType);

        mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new ListItemDecoration(mContext, 1, 1));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initDatas() {
        // Both flags must hold, so a page the user cannot see, or whose view is not yet created,
        // sends no request.
        if (isVisible && isPrepare) {
            mType = getArguments().getInt(ARG_TYPE);
            mDate = getArguments().getString(ARG_DATE);

            // Example: the first load sends offset 0 and limit 15; after a 15-order reply the next
            // load sends offset 15.
            Call<ResponseEntity<SaleDetailEntity>> callDetail = webService.getStatisticsDetail(mDate, mType, offset, limit);
            // Stored before enqueue so that a reply from any earlier call no longer matches and is
            // ignored.
            mCallDetail = callDetail;
            callDetail.enqueue(callbackDetail);
        }
    }

    @Override
    protected void initListener() {
        swipeView.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh restarts paging at the first page; the callback clears the old list when
                // it sees offset zero.
                offset = 0;
                initDatas();
            }
        });

        //子条目点击事件
        mAdapter.setOnOrderTopClickListener(new RvAdapterSaleDetails.OnOrderTopClickListener() {
            @Override
            public void onOrderTopClick(View view, int groupPosition, int childPosition) {
                final ImageView ivEnter = (ImageView) view.findViewById(R.id.iv_enter);
                Animation animation;
                // The tag on the clicked row tells whether its group is expanded; a click
                // collapses an open group and expands a closed one, rotating the arrow to match.
                if (((RvAdapterSaleDetails.ItemMessage) view.getTag()).isShow()) {
                    mAdapter.setItemGone(groupPosition);
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_center_left);
                } else {
                    mAdapter.setItemVisiable(groupPosition);
                    animation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_center_right);
                }
                animation.setFillAfter(true);// 设置动画结束后保持当前的位置（即不返回到动画开始前的位置)
                ivEnter.startAnimation(animation);
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more is considered only when scrolling has stopped with the last adapter
                // item on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    // A full last page means more may follow, and isLoadMore blocks a second
                    // request while one is pending; otherwise the adapter is told all orders are
                    // loaded.
                    if ((mListOrderBeanNew.size() >= limit) && !isLoadMore) {
                        isLoadMore = true;
                        initDatas();
                    } else {
                        mAdapter.setLoadAll(true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * One callback serves every request: first loads, refreshes and load-more alike.
     */
    Callback<ResponseEntity<SaleDetailEntity>> callbackDetail = new Callback<ResponseEntity<SaleDetailEntity>>() {
        @Override
        public void onResponse(Call<ResponseEntity<SaleDetailEntity>> call, Response<ResponseEntity<SaleDetailEntity>> response) {
            // Only the reply to the latest request is applied.
            // The call handed back is the one under the adapter, so the requests are compared.
            if (call.request() != mCallDetail.request()) return;
            // Ends the refresh spinner whether or not the reply succeeded.
            if (swipeView != null) if (swipeView.isRefreshing()) swipeView.finishRefresh();
            // Only a successful HTTP reply whose body reports status 1 changes the list; any other
            // reply leaves the shown data as it was.
            if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 1) {
                isLoadMore = false;
                // offset is zero on the first load or after a refresh, so the old orders are
                // dropped rather than appended to.
                if (offset == 0) mListOrderBean.clear();
                mEntity = response.body().getData();

                mOrderTypeBean = mEntity.getOrderType();
                mAdapter.setOrderType(mOrderTypeBean);

                mListOrderBeanNew = mEntity.getOrders();
                if (mListOrderBeanNew.size() > 0) mListOrderBean.addAll(mListOrderBeanNew);
                // Example: 15 orders and then a 7-order page give offset 22, and since 7 is under
                // 15 the adapter is also told everything is loaded.
                offset = mListOrderBean.size();//记录偏移位置 懒加载基于此

                if (mListOrderBean.size() == 0) mAdapter.setEmpty(true);
                if (mListOrderBeanNew.size() < limit) mAdapter.setLoadAll(true);

                mAdapter.setListData(mListOrderBean);
            }
        }

        @Override
        public void onFailure(Call<ResponseEntity<SaleDetailEntity>> call, Throwable t) {
            // Clears the pending flag so a later scroll to the bottom can try again.
            isLoadMore = false;
            if (swipeView != null) if (swipeView.isRefreshing()) swipeView.finishRefresh();
        }
    };
}
