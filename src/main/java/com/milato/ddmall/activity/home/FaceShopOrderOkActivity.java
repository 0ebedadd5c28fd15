/*
 * Shows an order confirmation screen whose adapter gets the OrderStateEntity from the intent
 * extras plus a goods list, laid out in a two-column grid. onCreate builds the grid first, then
 * initDatas requests goods asynchronously. callbackPromotion appends them to mGoodsInfo and
 * refreshes the adapter. Tapping an item opens it through ActivityUtils.
 */
package com.milato.ddmall.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.adapter.FaceShoppingOrderOkAdapter;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.OrderStateEntity;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.view.MarginDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 确认订单
 */

public class FaceShopOrderOkActivity extends BaseActivity {

    @Bind(R.id.recycler_order)
    RecyclerView recyclerOrder;

    private FaceShoppingOrderOkAdapter adapter;
    private List<GoodsDataEntity> mGoodsInfo = null; //访问到的商品数据
    private GridLayoutManager layoutGridManager = null; //网格展示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_face_shop_order_ok);
        super.onCreate(savedInstanceState);
        initViews();
        initDatas();
    }

    private void initViews() {
        mGoodsInfo = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        OrderStateEntity entity = (OrderStateEntity) bundle.get("orderState");
        adapter = new FaceShoppingOrderOkAdapter(context, mGoodsInfo, entity);
        layoutGridManager = new GridLayoutManager(context, 2);
        recyclerOrder.setHasFixedSize(false);//尺寸不固定
        recyclerOrder.addItemDecoration(new MarginDecoration(this));
        recyclerOrder.setLayoutManager(layoutGridManager);

        recyclerOrder.setAdapter(adapter);

        layoutGridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows take all span columns (2) so they fill a whole row; every other item
                // takes one, giving two goods per row.
                return adapter.isHeader(position) ? layoutGridManager.getSpanCount() : 1;
            }
        });

        adapter.setOnItemClickListener(new FaceShoppingOrderOkAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Adapter positions run one ahead of list indexes because of the header: position
                // 1 maps to mGoodsInfo.get(0).
                ActivityUtils.listGoToWhere(context, mGoodsInfo.get(position - 1).getIsTopic(), mGoodsInfo.get(position - 1).getId());
            }
        });
    }

    private void initDatas() {
        // 11111 is sent before the request and 11110 in both callbacks.
        handler.sendEmptyMessage(11111);
        Call<GoodsInfoEntity> callPromotion = webService.getInterestList(0, 20);
        callPromotion.enqueue(callbackPromotion);
    }

    private retrofit2.Callback<GoodsInfoEntity> callbackPromotion = new retrofit2.Callback<GoodsInfoEntity>() {
        @Override
        public void onResponse(Call<GoodsInfoEntity> call, Response<GoodsInfoEntity> response) {
            handler.sendEmptyMessage(11110);

            if (response.code() == 200 && response.body().getStatus() == 1) {
                // Results are appended, not replaced; initDatas runs once per onCreate, so the
                // list is filled once.
                mGoodsInfo.addAll(response.body().getData());
                adapter.refreshItem(mGoodsInfo);
            }
        }

        @Override
        public void onFailure(Call<GoodsInfoEntity> call, Throwable t) {
            // Failure only sends 11110; the grid keeps whatever it already shows.
            handler.sendEmptyMessage(11110);
        }
    };


}
