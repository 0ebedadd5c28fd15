/*
 * Shows one gift tier: a note comparing the tier's threshold with the qualifying amount, then the
 * tier's gift goods in a two-column grid. The tier entity and the amount are passed in through the
 * arguments by newInstance. onCreateView reads them back, builds the note and gives the entity to
 * RecycleAdapterGiftGoods.
 */
package com.milato.ddmall.activity.goodsSort;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milato.ddmall.R;
import com.milato.ddmall.adapter.RecycleAdapterGiftGoods;
import com.milato.ddmall.entity.GiftGoodsEntity;
import com.milato.ddmall.utils.Utils;

/**
 * One 满赠 tier of GiftGoodsActivity: the tier's threshold against the amount that counts
 * (enjoyFavourableAll), then its gift goods in a two-column grid.
 */
public class GiftGoodsFragment extends Fragment {

    /**
     * Both values go into the arguments rather than fields, so a fragment the system recreates
     * still has them.
     */
    public static GiftGoodsFragment newInstance(GiftGoodsEntity entity, double enjoyFavourableAll) {
        GiftGoodsFragment fragment = new GiftGoodsFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putDouble("enjoyFavourableAll", enjoyFavourableAll);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_goods, container, false);
        GiftGoodsEntity entity = (GiftGoodsEntity) getArguments().getSerializable("entity");
        double enjoyFavourableAll = getArguments().getDouble("enjoyFavourableAll");
        // limitMoney is the tier's threshold, and the note is built from it.
        double limitMoney = entity.getLimitMoney();
        String note = "满¥" + Utils.subZeroAndDot(Utils.numFormat(limitMoney)) + "送以下赠品";
        // Reaching the threshold exactly counts as met, because the test is >=.
        if (enjoyFavourableAll >= limitMoney) {
            note += "，已满足";
        } else {
            // The shortfall is the threshold minus the counted amount. For example, a threshold of
            // 100 and a counted amount of 60 gives a shortfall of 40, which is then formatted
            // through Utils.
            note += "，还差¥" + Utils.subZeroAndDot(Utils.numFormat(limitMoney - enjoyFavourableAll));
        }
        ((TextView) view.findViewById(R.id.tv_gift_goods_note)).setText(note);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rcv_gift_goods);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter receives the whole tier entity and takes its gift goods from it.
        recyclerView.setAdapter(new RecycleAdapterGiftGoods(getContext(), entity));
        return view;
    }
}
