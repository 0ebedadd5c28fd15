/*
 * One pager page of goods cells in a two-column grid, built in code with no layout file. The goods
 * list travels in the fragment's arguments and goes to RecycleAdapterCustomGoodSort. That adapter
 * reports a tap on a cell's add control, and the fragment passes it on to the ShoppingCart
 * singleton.
 */
package com.milato.ddmall.activity.goodsSort;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milato.ddmall.adapter.RecycleAdapterCustomGoodSort;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;

import java.util.ArrayList;

/**
 * One page of CustomGoodSort (热销排行 or 为你推荐): four goods cells; a cell opens the goods and its
 * + adds one to the cart.
 */
public class CustomGoodsSortFragment extends Fragment {

    /**
     * The list is stored as a Serializable in the arguments, so a page the system recreates can
     * rebuild from its arguments.
     */
    public static Fragment instance(ArrayList<GoodsDataEntity> list) {
        CustomGoodsSortFragment fragment = new CustomGoodsSortFragment();
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The cast undoes the Serializable storage done in instance().
        RecycleAdapterCustomGoodSort adapter = new RecycleAdapterCustomGoodSort(getContext(), (ArrayList<GoodsDataEntity>) getArguments().getSerializable("list"));
        adapter.setmOnAddClickListener(new RecycleAdapterCustomGoodSort.OnAddClickListener() {
            @Override
            public void OnAddClick(View v, String goodsId, double price) {
                // This is the same call, with -1 as the second argument, that the goods detail
                // screen's add button makes with a goods id string.
                ShoppingCart.instance().setGoodsQuantity(goodsId, -1);
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
