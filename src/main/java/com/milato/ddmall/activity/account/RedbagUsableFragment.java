/*
 * Shows the unused red packets as a paged list with pull-to-refresh and load-more on scroll.
 * initDatas serves both the first load and each refresh: it resets isLoadAll and asks for page
 * one. The scroll listener asks for the next page at offset listDatas.size(). Every request
 * reports to the one callback field, which clears listDatas only when the refresh layout is
 * spinning, records the ids of items flagged new in listRedId, and then appends the page and
 * passes the list to the adapter.
 */
package com.milato.ddmall.activity.account;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class RedbagUsableFragment extends Fragment {

    @Bind(R.id.recyclerview_red_bag_usable)
    RecyclerView recyclerviewRedBagUsable;
    @Bind(R.id.swipe_red)
    MaterialRefreshLayout mSwipeRed;

    private LinearLayoutManager mLayoutManager = null;
    private RecycleViewAdapterRedPackage mAdpter = null;
    private WebService mWebservice = null;

    /**
     * Shared with the adapter; it is cleared only when a successful response arrives during a
     * refresh.
     */
    private List<RedbagEntity.RedGiftsEntity> listDatas = new ArrayList<RedbagEntity.RedGiftsEntity>();
    private int lastVisibleItem = 0;
    private boolean isLoadAll = false;
    private boolean isLoadMore = false;
    /**
     * Ids of items flagged new, each added once; nothing here clears it, so it persists across
     * refreshes.
     */
    private ArrayList<Integer> listRedId = new ArrayList<>();

    public RedbagUsableFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redbag_usable, container, false);
        ButterKnife.bind(this, view);

        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewRedBagUsable.setLayoutManager(mLayoutManager);
        mAdpter = new RecycleViewAdapterRedPackage(listDatas, getActivity(), 0.0, 0);
        recyclerviewRedBagUsable.setAdapter(mAdpter);
        mWebservice = WebConect.getInstance().getmWebService();

        mSwipeRed.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initDatas();
            }
        });

        recyclerviewRedBagUsable.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdpter.getItemCount() - 1) {
                    // 判断一下，全部加载完成，就不请求服务器
                    if (!isLoadAll && !isLoadMore) {
                        isLoadMore = true;
                        // Uses the same query as initDatas, but the offset is the count held, so
                        // with 30 items this asks from 30.
                        Call<RedbagEntity> call = mWebservice.getRedbag("unused", listDatas.size(), 10, "1");
                        call.enqueue(callback);
                    }
                }
            }
        });

        // 首次加载数据，下拉刷新复用此方法
        initDatas();

        return view;
    }

    /**
     * 加载数据，首次和下拉刷新使用
     */
    private void initDatas(){
        // isLoadAll is reset before the request goes out, so load-more is enabled again even if
        // this refresh then fails.
        isLoadAll = false;
        mAdpter.setIsLoadAll(isLoadAll);
        // This is always page one; whether the old items are dropped is decided in the callback by
        // the refresh state.
        Call<RedbagEntity> call = mWebservice.getRedbag("unused", 0, 10, "1");
        call.enqueue(callback);
    }

    /**
     * 向服务器请求未使用的红包回调
     */
    private Callback<RedbagEntity> callback = new Callback<RedbagEntity>() {
        @Override
        public void onResponse(Call<RedbagEntity> call, Response<RedbagEntity> response) {
            Log.i("responseCode = ", "" + response.code());
            // Cleared before the status check, so any HTTP response, success or not, frees the
            // load-more guard.
            isLoadMore = false;
            if (response.code() == 200 && response.body().getStatus() == 1) {
                // A spinning layout marks a refresh; on the first load it is not spinning, so the
                // page is appended to the empty list.
                if (mSwipeRed != null && mSwipeRed.isRefreshing()) {
                    mSwipeRed.setRefreshing(false);
                    listDatas.clear(); // 下拉刷新，要先清空数据；加载更多则不执行
                }

                List<RedbagEntity.RedGiftsEntity> listNew = response.body().getRedGifts();
                for (int i = 0; i < listNew.size(); i++) {
                    // 若是新红包，和之前的contains方法做判断，不存在的再添加，和旧数据重叠的不做处理
                    if (listNew.get(i).getIsNew() && !listRedId.contains(listNew.get(i).getId())) {
                        // Checking contains first keeps each id once, even when a refresh returns
                        // pages already seen.
                        listRedId.add(listNew.get(i).getId());
                    }
                }
                // For example, 4 items ends paging, while a full page of 10 lets scrolling request
                // another.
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
            // layout untouched.
            if (mSwipeRed != null && mSwipeRed.isRefreshing()) {
                mSwipeRed.setRefreshing(false);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mSwipeRed, which the callback's null checks rely on.
        ButterKnife.unbind(this);
    }

}
