/*
 * Shows a paged list of suppliers fetched from webService.getSupplier, and opens a supplier's list
 * screen when a row is tapped. Pull-to-refresh restarts at offset 0, and scrolling to the last row
 * requests the next page starting at the current list size. Responses, failures and the offline
 * case all go through getdatas, which shares datas, countTotal and isLoadMore with the listeners
 * to decide whether to append, replace or stop paging.
 */
package com.milato.ddmall.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.adapter.RecyclerAdapterThirdSubject;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.SupplierEntity;
import com.milato.ddmall.utils.Utils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 第三方旗舰店
 */
public class ThirdSubjectActivity extends BaseActivity {
    @Bind(R.id.recycle_sales_promotio)
    RecyclerView recycleSalesPromotio;
    @Bind(R.id.refresh_sales)
    MaterialRefreshLayout refreshSales;
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    @Bind(R.id.tv_shopp_cart_num)
    TextView tvShoppCartNum;
    @Bind(R.id.activity_third_subject)
    LinearLayout activityThirdSubject;
    private LinearLayoutManager mLayoutManger = null;
    private RecyclerAdapterThirdSubject adapter;
    private ArrayList<SupplierEntity> datas;
    private int offset = 0;//起始位置
    private int limit = 15;//加载条数
    private int lastVisibleItem = 0;
    /**
     * Blocks a second load-more request while one is pending. It is cleared when any response
     * or a failure arrives, or when no request can be sent.
     */
    private boolean isLoadMore = false;//是否加载更多
    /**
     * Total count reported by the server on the last successful response. Paging stops once datas
     * holds this many rows, and while it is 0 no load-more is sent.
     */
    private int countTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already runs with
        // this content view in place.
        setContentView(R.layout.activity_third_subject);
        super.onCreate(savedInstanceState);
        initView();
        initDatas();
        // initView must run before this, since it creates the adapter and layout manager that the
        // listeners use.
        initListener();
    }

    /**
     * 加载数据
     */
    private void initDatas() {
        datas=new ArrayList<>();
        getdatas(offset, limit);
    }

    private void initListener() {
        //item点击事件
        adapter.setOnItemClickListener(new RecyclerAdapterThirdSubject.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // A null entry falls back to id 0, which is still sent to ThirdSubjectListActivity
                // under "supplierId".
                int supplierId=0;
                if (datas.get(position)!=null){
                    supplierId=datas.get(position).getId();
                }
                Intent intent=new Intent(context,ThirdSubjectListActivity.class).putExtra("supplierId", supplierId);
                startActivity(intent);
            }
        });
        refreshSales.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Restarting at offset 0 relies on onResponse seeing the layout still refreshing;
                // that clears datas, so the first page replaces the list instead of being
                // appended.
                offset = 0;
                limit = 15;
                getdatas(offset, limit);
            }
        });

        recycleSalesPromotio.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with limit 15 and countTotal 40, the first page gives 15 rows. Each
                // time scrolling stops with the adapter's last position visible, offset becomes
                // 15, then 30. Once the third reply brings datas to 40 rows, the datas.size() <
                // countTotal test blocks further requests.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && datas.size() < countTotal && !isLoadMore) {
                    isLoadMore = true;
                    offset = datas.size();
                    getdatas(offset, limit);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManger.findLastVisibleItemPosition();
            }
        });
    }


    private void initView() {
        setTitle("示例旗舰店");
        adapter = new RecyclerAdapterThirdSubject(context);
        mLayoutManger = new LinearLayoutManager(context);
        recycleSalesPromotio.setLayoutManager(mLayoutManger);
        recycleSalesPromotio.setItemAnimator(new DefaultItemAnimator());
        recycleSalesPromotio.setAdapter(adapter);
    }
    private void getdatas(int offset, final int limit) {
        if (Utils.isNetworkConnected(this)) {
            try {
                // Sent before the call; both onResponse and onFailure send 11110 when the request
                // ends.
                handler.sendEmptyMessage(11111);
                Call<ResponseEntity<ArrayList<SupplierEntity>>> call = webService.getSupplier(offset, limit);
                call.enqueue(new Callback<ResponseEntity<ArrayList<SupplierEntity>>>() {
                    @Override
                    public void onResponse(Call<ResponseEntity<ArrayList<SupplierEntity>>> call, Response<ResponseEntity<ArrayList<SupplierEntity>>> response) {
                        handler.sendEmptyMessage(11110);
                        // Only a refresh in progress clears the list, so a load-more reply is
                        // appended to the existing rows.
                        if (refreshSales != null &&refreshSales.isRefreshing()) {
                            refreshSales.setRefreshing(false);
                            datas.clear();
                        }
                        multiStateView.setViewState(0);
                        isLoadMore = false;
                        // A non-200 reply or an empty body leaves datas and the adapter unchanged,
                        // though the spinner and isLoadMore have already been reset above.
                        if (response.code() == 200 && response.body() != null) {
                            countTotal = response.body().getCount();
                            datas.addAll(response.body().getData());
                            if(datas.size()==0){
                                // With no rows the adapter gets the empty flag, and the check
                                // further down also sets state 2 on multiStateView.
                                adapter.setIsEmpty(true);//空布局
                            }
                            adapter.setListDatas(datas);
                            // Paging is marked finished only on an exact match with countTotal.
                            if (datas.size() == countTotal) {//全部加载完成
                                adapter.setIsLoadAll(true);
                            }
                            if (datas.isEmpty()) {
                                multiStateView.setViewState(2);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity<ArrayList<SupplierEntity>>> call, Throwable t) {
                        try {
                            handler.sendEmptyMessage(11110);
                            isLoadMore = false;
                            if (refreshSales != null && refreshSales.isRefreshing()) {
                                refreshSales.setRefreshing(false);
                            }
                            // Rows that are already shown stay visible after a failed load-more or
                            // refresh. The empty state appears only when the list holds nothing.
                            if (datas.isEmpty()) {
                                multiStateView.setViewState(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline, no request is made, so isLoadMore is cleared here to let a later scroll
            // retry.
            isLoadMore = false;
            if (refreshSales != null && refreshSales.isRefreshing()) {
                refreshSales.setRefreshing(false);
            }
            Utils.showMsg(this, "网络不可用");
            multiStateView.setViewState(1);
            // relSetting is not declared in this class and may be null; when present it is made
            // visible alongside the offline state.
            if (relSetting != null) {
                relSetting.setVisibility(View.VISIBLE);
            }
        }
    }

}
