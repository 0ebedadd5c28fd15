/*
 * Shows the used red packets as a paged list with pull-to-refresh and load-more on scroll.
 * onCreateView sets up the adapter over the shared listDatas and sends the first page request. The
 * refresh listener resets isLoadAll and asks for page one, while the scroll listener asks for the
 * next page. Each request reports to the one callback field, which clears the list only when the
 * refresh layout is spinning, then appends the page and sets isLoadAll when fewer than ten items
 * return.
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

public class RedbagUsedFragment extends Fragment {

    @Bind(R.id.recyclerview_red_bag_used)
    RecyclerView recyclerviewRedBagUsed;
    @Bind(R.id.swipe_red)
    MaterialRefreshLayout mSwipeRed;

    private LinearLayoutManager mLayoutManager = null;
    private RecycleViewAdapterRedPackage mAdpter = null;
    private WebService mWebservice = null;

    /**
     * Shared with the adapter and grown by each successful page; it is cleared only on a refresh
     * response.
     */
    private List<RedbagEntity.RedGiftsEntity> listDatas = new ArrayList<RedbagEntity.RedGiftsEntity>();
    private int lastVisibleItem = 0;
    private boolean isLoadAll = false;
    private boolean isLoadMore = false;

    public RedbagUsedFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redbag_used, container, false);
        ButterKnife.bind(this, view);

        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewRedBagUsed.setLayoutManager(mLayoutManager);
        mAdpter = new RecycleViewAdapterRedPackage(listDatas, getActivity(), 0.0, 1);
        recyclerviewRedBagUsed.setAdapter(mAdpter);
        mWebservice = WebConect.getInstance().getmWebService();

        mSwipeRed.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // isLoadAll is reset as the pull starts, before any response, so scrolling may
                // request more pages again.
                isLoadAll = false;
                mAdpter.setIsLoadAll(isLoadAll);
                Call<RedbagEntity> call = mWebservice.getRedbag("used", 0, 10, null);
                call.enqueue(callback);
            }
        });

        recyclerviewRedBagUsed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requires scrolling to have stopped with the last adapter position showing, e.g.
                // position 19 of 20 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdpter.getItemCount() - 1) {
                    // 判断一下，全部加载完成，就不请求服务器
                    if (!isLoadAll && !isLoadMore) {
                        // Blocks further next-page requests while one is in flight. A
                        // successful response or a network failure resets it.
                        isLoadMore = true;
                        // The offset is the count already held: with 10 items this fetches items
                        // 10 to 19.
                        Call<RedbagEntity> call = mWebservice.getRedbag("used", listDatas.size(), 10, null);
                        call.enqueue(callback);
                    }
                }
            }
        });

        // First load: nothing is spinning yet, so the callback appends to the empty list.
        Call<RedbagEntity> call = mWebservice.getRedbag("used", 0, 10, null);
        call.enqueue(callback);
        return view;
    }

    /**
     * 向服务器请求已使用的红包回调
     */
    private Callback<RedbagEntity> callback = new Callback<RedbagEntity>() {
        @Override
        public void onResponse(Call<RedbagEntity> call, Response<RedbagEntity> response) {
            // Only HTTP 200 with status 1 updates the list and flags.
            if (response.code() == 200 && response.body().getStatus() == 1) {
                isLoadMore = false;
                // A spinning layout marks a refresh response; the null check covers responses that
                // arrive after unbind.
                if (mSwipeRed != null && mSwipeRed.isRefreshing()) {
                    mSwipeRed.setRefreshing(false);
                    listDatas.clear(); // 下拉刷新，要先清空数据；加载更多则不执行
                }

                List<RedbagEntity.RedGiftsEntity> listNew = new ArrayList<>();
                // The empty list made just above is replaced by the body's list, and that list is
                // what gets appended.
                listNew = response.body().getRedGifts();
                // A page of 6 sets isLoadAll; only a full page of 10 allows another load-more.
                if (listNew.size() < 10) {
                    isLoadAll = true;
                    mAdpter.setIsLoadAll(isLoadAll);
                }
                // 添加到加载数据源中
                listDatas.addAll(listNew);
                mAdpter.setListDatas(listDatas);
            }
        }

        @Override
        public void onFailure(Call<RedbagEntity> call, Throwable t) {
            isLoadMore = false;
            // The spinner is stopped only if it is running, so a failed load-more leaves the
            // layout unchanged.
            if (mSwipeRed != null && mSwipeRed.isRefreshing()) {
                mSwipeRed.setRefreshing(false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mSwipeRed, which the callback's null checks depend on.
        ButterKnife.unbind(this);
    }
}
