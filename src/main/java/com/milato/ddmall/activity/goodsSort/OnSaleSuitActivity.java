/*
 * Loads the packages for one goods id from the web service, flattens each package into rows tagged
 * by their place in it, and shows them in a vertical list. onCreate wires the add button before
 * the first fetch. getDatas rebuilds the list that is handed to the adapter, and the click handler
 * reads that same list, so a clicked position maps straight onto its row.
 */
package com.milato.ddmall.activity.goodsSort;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.adapter.OnSaleAdapter;
import com.milato.ddmall.entity.OnSaleSuitEntity;
import com.milato.ddmall.entity.OnSaleSuitModel;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 优惠组合: the packages that hold one goods item (extra suit_goods_id). Each package is listed
 * as its goods rows, the suit price on its last row, and adding a package puts the package's own
 * goods id into the cart.
 */
public class OnSaleSuitActivity extends BaseActivity {
    private OnSaleAdapter adapter;
    /**
     * Flat rows of every package in server order; the click handler indexes it by adapter
     * position, so it must hold exactly the rows last passed to the adapter.
     */
    private List<OnSaleSuitModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_on_sale_suit);
        super.onCreate(savedInstanceState);
        setTitle("优惠组合");
        RecyclerView rcvView = (RecyclerView) findViewById(R.id.rcv_on_sale_suit);
        rcvView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OnSaleAdapter(this);
        adapter.setmOnAddClickListener(new OnSaleAdapter.OnAddClickListener() {
            @Override
            public void OnAddClick(View view, int position) {
                // Every row of a package carries that package's id, so pressing add on any of its
                // rows puts the same package into the cart.
                final String suitId = list.get(position).getSuitId() + "";
                ShoppingCart.instance().setGoodsQuantity(suitId, -1);
                // The done listener is built with the same id given to setGoodsQuantity, and only
                // a successful event shows the toast; a failed one stays silent here.
                new ShoppingCart.AddToShoppingCartDoneEvent.Listener(suitId) {
                    @Override
                    public void onDone(ShoppingCart.AddToShoppingCartDoneEvent event) {
                        if (event.isSuccess()) {
                            ToastUtils.showToast("商品添加购物车成功！");
                        }
                    }
                };
            }
        });
        rcvView.setAdapter(adapter);
        // Without the extra the id is -1, and it is still sent to the service.
        getDatas(getIntent().getIntExtra("suit_goods_id", -1));
    }

    private void getDatas(int goodsId) {
        handler.sendEmptyMessage(11111);
        webService.getGoodsPackageInfo(goodsId).enqueue(new Callback<OnSaleSuitEntity>() {
            @Override
            public void onResponse(Call<OnSaleSuitEntity> call, Response<OnSaleSuitEntity> response) {
                // Sent on both the response and the failure path, so each request pairs its 11111
                // message with one 11110.
                handler.sendEmptyMessage(11110);
                if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1 && response.body().getData() != null) {
                    // Cleared only after a good response, so a failed or 401 reload keeps the rows
                    // already shown; a 401 asks for a new token without repeating the request.
                    list.clear();
                    for (OnSaleSuitEntity.DataEntity suit : response.body().getData()) {
                        addSuit(suit);
                    }
                    adapter.setListData(list);
                } else if (response.code() == 401) {
                    refreshToken();
                }
            }

            @Override
            public void onFailure(Call<OnSaleSuitEntity> call, Throwable t) {
                handler.sendEmptyMessage(11110);
                ToastUtils.showToast("网络不可用");
            }
        });
    }

    /**
     * Flattens one package into adapter rows. OnSaleAdapter's codes: 4 a one-row package with its
     * price, 1 the first row without the price, 2 the last row with the price, 3 a middle row.
     */
    private void addSuit(OnSaleSuitEntity.DataEntity suit) {
        List<OnSaleSuitModel> goods = suit.getGoods();
        if (goods == null) {
            return;
        }
        // Example: three goods get codes 1, 3, 2; two goods get 1, 2; an empty goods list adds no
        // rows.
        for (int i = 0; i < goods.size(); i++) {
            OnSaleSuitModel model = goods.get(i);
            model.setSuitId(suit.getId());
            model.setSuitPrice(suit.getPrice());
            model.setSuitYjPrice(suit.getYjPrice());
            if (goods.size() == 1) {
                model.setIsHeadFoot(4);
            } else if (i == 0) {
                model.setIsHeadFoot(1);
            } else if (i == goods.size() - 1) {
                model.setIsHeadFoot(2);
            } else {
                model.setIsHeadFoot(3);
            }
            list.add(model);
        }
    }
}
