/*
 * Shows a paged list of unused coupons with pull-to-refresh and load-more on scroll. onCreateView
 * binds the views, initViews sets up the list and its refresh and scroll listeners, and initDatas
 * asks for the first page. Each request goes through getTicket, and each reply goes through the
 * shared callbackTicketList. The callback discards old entries when the reply ends a refresh,
 * appends the page, and marks the end on a short page. isLoadMore and isLoadAll keep at most one
 * page request pending and stop paging at the end.
 */
package com.milato.ddmall.activity.account;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.MyAdapter.RecyclerAdapterTicketUnused;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.shoppingCart.ItemDecorationRedbag;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.GetTicketListEntity;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 优惠券 —> 未使用
 */

public class TicketUnusedFragment extends Fragment {

    //层级变量
    private LinearLayoutManager mLayoutManager = null;
    private RecyclerAdapterTicketUnused mAdpter = null;
    //逻辑变量
    private WebService mWebService = null;
    /**
     * Refreshed in onScrolled with the last visible adapter position, then read when scrolling
     * goes idle.
     */
    private int lastVisibleItem = 0;
    private List<GetTicketListEntity.CouponCodesEntity> listDatas = new ArrayList<>();
    private List<GetTicketListEntity.CouponCodesEntity> listNew = new ArrayList<>();
    /**
     * Reset only by the pull-to-refresh listener; once true, idle scroll events send no request.
     */
    private boolean isLoadAll = false;//是否加载完全部
    /**
     * Set when a next-page request starts and cleared when the request completes, so idle scroll
     * events do not fire duplicate requests.
     */
    private boolean isLoadMore = false; //防止多次加载
    //绑定控件
    @Bind(R.id.recyclerview_ticket_unused)
    RecyclerView recyclerviewTicketUnused;
    @Bind(R.id.swipe_ticket)
    SwipeRefreshLayout swipeTicket;

    //结果回调
    private Callback<GetTicketListEntity> callbackTicketList = new Callback<GetTicketListEntity>() {
        @Override
        public void onResponse(Response<GetTicketListEntity> response, Retrofit retrofit) {
            isLoadMore = false;
            // ButterKnife.unbind in onDestroyView nulls swipeTicket, so a reply that arrives after
            // the view is gone returns here.
            if (swipeTicket == null) {
                return;
            }
            // Apart from the paging flag, only an HTTP 200 response with body status 1 changes any state.
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    //关闭上滑加载标志符
                    isLoadMore = false;
                    // The layout is still refreshing only when this reply answers a
                    // pull-to-refresh, so that is when the old entries are discarded.
                    if (swipeTicket.isRefreshing()) {
                        swipeTicket.setRefreshing(false);
                        listDatas.clear();
                    }
                    listNew = response.body().getCouponCodes();
                    //如果加载完全部数据后，不显示上滑布局
                    if (listNew.size() < 10) {
                        // The threshold of 10 is below the page limit of 15: a page of 7 ends
                        // paging, while a page of 12 keeps it going.
                        isLoadAll = true;
                        mAdpter.setIsLoadAll(isLoadAll);
                    }
                    listDatas.addAll(listNew);
                    mAdpter.setListDatas(listDatas);
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            isLoadMore = false;
            // Unlike a successful reply, a failure leaves listDatas and isLoadAll as they were;
            // only the spinner and the paging flag reset.
            if (swipeTicket != null && swipeTicket.isRefreshing()) {
                swipeTicket.setRefreshing(false);
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_unused, container, false);
        ButterKnife.bind(this, view);
        initViews();
        initDatas();
        return view;
    }

    /**
     * details:初始化控件
     */
    private void initViews() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mAdpter = new RecyclerAdapterTicketUnused();
        recyclerviewTicketUnused.setLayoutManager(mLayoutManager);
        recyclerviewTicketUnused.setAdapter(mAdpter);
        recyclerviewTicketUnused.addItemDecoration(new ItemDecorationRedbag(getActivity(), R.drawable.bg_item_decoration));
        mWebService = WebConect.getInstance().getmWebService();
        // 设置下拉时圆圈的颜色，可以设置多种
        swipeTicket.setColorSchemeResources(R.color.blue_old, R.color.text_red_cart, R.color.black);
        // 设置下拉监听
        swipeTicket.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoadAll = false;
                mAdpter.setIsLoadAll(isLoadAll);
                initDatas();
            }
        });
        recyclerviewTicketUnused.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当拖动至屏幕底部时，加载更多数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdpter.getItemCount() - 1) {
                    //如果没有全部加载完且不在加载中
                    if (!isLoadAll && !isLoadMore) {
                        isLoadMore = true;
                        // The offset equals the entries already held, so with 30 held the next
                        // request asks for offset 30, limit 15.
                        getTicket(listDatas.size(), 15);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //提供动态检测拖动的最后一个位置的方法，能够提供刷新是及时获得加载位置的参数
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * details:初始化数据
     */
    public void initDatas() {
        // Runs on creation and on each pull-to-refresh; it clears the held entries, then asks for
        // the first page from offset 0.
        listDatas.clear();
        getTicket(0, 15);
    }

    /**
     * details:获取优惠券
     */
    private void getTicket(int offset, int limit) {
        // Every request sends the literals "unused" and "1" along with the paging values; all
        // replies go to callbackTicketList.
        Call<GetTicketListEntity> callTicketList = mWebService.getTicketList(Constant.token, "unused", offset, limit, "1");
        callTicketList.enqueue(callbackTicketList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
