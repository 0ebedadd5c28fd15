/*
 * View holder for a load-more row. The constructor binds tvLoadMore through ButterKnife, so it is
 * usable right after construction.
 */
package com.milato.ddmall.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_load_more)
    public TextView tvLoadMore;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
