/*
 * Lists red bag entries in one row type and hands all per-row filling to
 * RedBagHelps.dataBindThirdRedBag, together with the button listener set on this adapter.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milato.ddmall.R;
import com.milato.ddmall.adapter.viewholder.ViewHolderRedBag;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.helper.RedBagHelps;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterThirdSubjectRedBag extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<RedbagEntity.RedGiftsEntity> mListRedBag = new ArrayList<>();
    private RedBagHelps.OnRedBagBtnClickListener onRedBagBtnClickListener;

    public RvAdapterThirdSubjectRedBag(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself and refreshes all rows. getItemCount reads its size
     * directly.
     */
    public void setListRedBag(List<RedbagEntity.RedGiftsEntity> mListRedBag) {
        this.mListRedBag = mListRedBag;
        notifyDataSetChanged();
    }

    /**
     * The listener is passed along on each bind, so a change reaches a row when that row is next
     * bound.
     */
    public void setOnRedBagBtnClickListener(RedBagHelps.OnRedBagBtnClickListener onRedBagBtnClickListener) {
        this.onRedBagBtnClickListener = onRedBagBtnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same item_red_bag layout and ViewHolderRedBag.
        View normalView = LayoutInflater.from(context).inflate(R.layout.item_red_bag, null);
        return new ViewHolderRedBag(normalView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderRedBag holderNormal = (ViewHolderRedBag) holder;
        // The row position is passed along with the entry.
        RedBagHelps.dataBindThirdRedBag(context, holderNormal, mListRedBag.get(position), position, onRedBagBtnClickListener);
    }

    @Override
    public int getItemCount() {
        return mListRedBag.size();
    }
}
