/*
 * Shows the overtime red packets as a paged list with pull-to-refresh and load-more on scroll.
 * onCreateView binds the views, gives the adapter the shared listDatas and sends the first page
 * request. The refresh listener and the scroll listener send later requests, and every request
 * reports to the one callback field. That callback treats a response as a refresh if the layout is
 * spinning and as an append otherwise, then hands the grown list to the adapter. Pages are ten
 * items, with the offset equal to the items already held.
 */
package com.milato.ddmall.activity.account;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.adapter.RecycleViewAdapterRedPackage;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedbagOvertimeFragment extends Fragment {

    @Bind(R.id.recyclerview_red_bag_overtime)
    RecyclerView recyclerviewRedBagOvertime;
    @Bind(R.id.swipe_red)
    MaterialRefreshLayout mSwipeRed;

    /**
     * Kept as a field because the scroll listener asks it for the last visible position on every
     * scroll.
     */
    private LinearLayoutManager mLayoutManager = null;
    private RecycleViewAdapterRedPackage mAdpter = null;
    private WebService mWebservice = null;

    /**
     * One list owned by the fragment and passed to the adapter; it is cleared only on a refresh
     * response and grows by each successful page.
     */
    private List<RedbagEntity.RedGiftsEntity> listDatas = new ArrayList<RedbagEntity.RedGiftsEntity>();
    /**
     * Refreshed on each scroll event and compared with the last adapter position once scrolling
     * stops.
     */
    private int lastVisibleItem = 0;
    /**
     * Set when a page comes back with fewer than 10 items; it blocks load-more until a refresh
     * response resets it.
     */
    private boolean isLoadAll = false;
    private boolean isLoadMore = false;

    public RedbagOvertimeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redbag_overtime, container, false);
        ButterKnife.bind(this, view);

        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewRedBagOvertime.setLayoutManager(mLayoutManager);
        mAdpter = new RecycleViewAdapterRedPackage(listDatas, getActivity(), 0.0, 2);
        recyclerviewRedBagOvertime.setAdapter(mAdpter);
        mWebservice = WebConect.getInstance().getmWebService();

        mSwipeRed.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh asks for the first ten from offset 0; isLoadAll is reset only later,
                // when the successful response arrives.
                Call<RedbagEntity> call = mWebservice.getRedbag("overtime", 0, 10, null);
                call.enqueue(callback);
            }
        });

        recyclerviewRedBagOvertime.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped with the last adapter position in view;
                // for example, with 10 items held, position 9 must be visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdpter.getItemCount() - 1) {
                    // 判断一下，全部加载完成，就不请求服务器
                    if (!isLoadAll && !isLoadMore) {
                        // Set before the request goes out, so further idle events at the bottom do
                        // not enqueue another page until the response or failure clears it.
                        isLoadMore = true;
                        // The offset is the count already held, so with 20 items this asks for
                        // items 20 to 29.
                        Call<RedbagEntity> call = mWebservice.getRedbag("overtime", listDatas.size(), 10, null);
                        call.enqueue(callback);
                    }
                }
            }
        });

        // First load: the layout is not spinning, so the callback appends this page to the empty
        // list instead of clearing it.
        Call<RedbagEntity> call = mWebservice.getRedbag("overtime", 0, 10, null);
        call.enqueue(callback);
        return view;
    }

    /**
     * 向服务器请求超时红包回调
     */
    private Callback<RedbagEntity> callback = new Callback<RedbagEntity>() {
        @Override
        public void onResponse(Call<RedbagEntity> call, Response<RedbagEntity> response) {
            // Only HTTP 200 with status 1 counts as success; any other response just stops the
            // spinner and frees the load-more guard.
            if (response.code() == 200 && response.body().getStatus() == 1) {
                isLoadMore = false;
                // A refresh is recognised by the spinning layout, not by which call answered. The
                // null check covers responses that arrive after unbind has nulled the field.
                if (mSwipeRed != null && mSwipeRed.isRefreshing()) {
                    mSwipeRed.setRefreshing(false);
                    listDatas.clear(); // 下拉刷新，要先清空数据；加载更多则不执行
                    isLoadAll = false;
                    mAdpter.setIsLoadAll(isLoadAll);
                }

                List<RedbagEntity.RedGiftsEntity> listNew = response.body().getRedGifts();
                // A short page marks the end: 7 items sets isLoadAll, while exactly 10 lets
                // scrolling request the next page.
                if (listNew.size() < 10) {
                    isLoadAll = true;
                    mAdpter.setIsLoadAll(isLoadAll);
                }
                // 添加到加载数据源中
                listDatas.addAll(listNew);
                mAdpter.setListDatas(listDatas);
            } else {
                isLoadMore = false;
                if (mSwipeRed != null) {
                    mSwipeRed.setRefreshing(false);
                }
            }
        }

        @Override
        public void onFailure(Call<RedbagEntity> call, Throwable t) {
            isLoadMore = false;
            if (mSwipeRed != null) {
                mSwipeRed.setRefreshing(false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mSwipeRed and the list field, and the callback's null checks depend on
        // that.
        ButterKnife.unbind(this);
    }
}
