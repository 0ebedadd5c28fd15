/*
 * Shows the finished order at the top of a two-column grid, followed by paged goods and a footer.
 * The order comes either from the intent extra or, when that is absent, from a fetch by order id
 * that later refreshes the adapter. getGoods appends pages of 20 to the list the adapter shares,
 * and the scroll listener asks for the next page when scrolling stops at the last item, guarded by
 * isLoadMore and isLoadAll. The red bag modal is started for the same order id in both cases.
 */
package com.milato.ddmall.activity.goodsSort;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.RedPacketModalActivity;
import com.milato.ddmall.activity.account.MyOrderActivity;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.adapter.RecycleAdapterOrderFinish;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.OrderInfoEntity;
import com.milato.ddmall.entity.OrderSubmitEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 下单成功: the placed or paid order (extra orderId; order_info when paid on delivery), buttons to
 * go shopping or to my orders, and goods the shop may like, paged.
 */
public class OrderFinishActivity extends BaseActivity {
    private RecycleAdapterOrderFinish adapter;
    private List<GoodsDataEntity> list = new ArrayList<>();
    /**
     * isLoadAll stops further paging once the end is reached; isLoadMore blocks a second request
     * while one is in flight.
     */
    private boolean isLoadAll = false, isLoadMore = false;
    /**
     * Last visible adapter position, updated on every scroll and read when scrolling stops.
     */
    private int lastVisibleItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_finish);
        super.onCreate(savedInstanceState);
        setTitle("下单成功");
        // Defaults to -1 without the extra; that value still reaches the order fetch and the
        // modal.
        int orderId = getIntent().getIntExtra("orderId", -1);
        OrderSubmitEntity orderInfo = (OrderSubmitEntity) getIntent().getSerializableExtra("order_info");
        if (orderInfo != null) {
            adapter = new RecycleAdapterOrderFinish(orderInfo, this, list);
        } else {
            adapter = new RecycleAdapterOrderFinish(this, list);
            getOrderInfo(orderId);
        }
        initViews();
        getGoods();
        // A placed order may earn red bags; the modal shows them when it does.
        RedPacketModalActivity.present(this, orderId + "");
    }

    private void initViews() {
        RecyclerView rcvView = (RecyclerView) findViewById(R.id.rcv_order_finish);
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 and the position after the last goods item take both columns; each
                // goods item takes one. Example: with 20 goods, positions 0 and 21 span the width,
                // and 1 to 20 sit two per row.
                return position == 0 || position == list.size() + 1 ? manager.getSpanCount() : 1;
            }
        });
        rcvView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new RecycleAdapterOrderFinish.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                ActivityUtils.listGoToWhere(OrderFinishActivity.this, list.get(position).getIsTopic(), list.get(position).getId());
            }
        });
        adapter.setmOnAddClickListener(new RecycleAdapterOrderFinish.OnAddClickListener() {
            @Override
            public void OnAddClick(View v, String goodsID, double money) {
                ShoppingCart.instance().setGoodsQuantity(goodsID, -1);
            }
        });
        adapter.setClickListeners(new RecycleAdapterOrderFinish.OnClickListeners() {
            @Override
            public void OnClickGoSort() {
                // Each button opens its target and closes this screen, so going back does not
                // return to the finished order.
                startActivity(new Intent(OrderFinishActivity.this, MenuActivity.class).putExtra("clickId", 1));
                finish();
            }

            @Override
            public void OnClickGoOrder() {
                startActivity(new Intent(OrderFinishActivity.this, MyOrderActivity.class));
                finish();
            }
        });
        rcvView.setAdapter(adapter);
        rcvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisibleItem = manager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when scrolling has stopped on the last adapter item,
                // the end was not reached and no request is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.getItemCount() - 1
                        && !isLoadAll && !isLoadMore) {
                    getGoods();
                }
            }
        });
    }

    /**
     * 支付后的订单信息
     */
    private void getOrderInfo(int orderId) {
        webService.getOrderInfo(orderId + "").enqueue(new Callback<OrderInfoEntity>() {
            @Override
            public void onResponse(Call<OrderInfoEntity> call, Response<OrderInfoEntity> response) {
                if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {
                    // Only a status 1 body updates the header; otherwise the adapter stays as it
                    // was built, without order data.
                    adapter.refreshItems(response.body().getOrder(), list);
                }
            }

            @Override
            public void onFailure(Call<OrderInfoEntity> call, Throwable t) {
            }
        });
    }

    /**
     * 猜你喜欢, 20 per page
     */
    private void getGoods() {
        isLoadMore = true;
        // The offset is the number of goods already loaded, so each page continues where the last
        // one ended.
        webService.getInterestList(list.size(), 20).enqueue(new Callback<GoodsInfoEntity>() {
            @Override
            public void onResponse(Call<GoodsInfoEntity> call, Response<GoodsInfoEntity> response) {
                // Reset on every answer, including failure, so the scroll listener can try again;
                // only a good body can set isLoadAll.
                isLoadMore = false;
                if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {
                    List<GoodsDataEntity> data = response.body().getData();
                    if (data != null) {
                        list.addAll(data);
                    }
                    // Example: a count of 45 loads pages of 20, 20 and 5, and the short third page
                    // ends paging. A full page that brings the total up to count also ends it.
                    isLoadAll = data == null || data.size() < 20 || list.size() >= response.body().getCount();
                    adapter.setListDatas(list);
                    adapter.setIsLoadAll(isLoadAll);
                }
            }

            @Override
            public void onFailure(Call<GoodsInfoEntity> call, Throwable t) {
                isLoadMore = false;
            }
        });
    }
}
