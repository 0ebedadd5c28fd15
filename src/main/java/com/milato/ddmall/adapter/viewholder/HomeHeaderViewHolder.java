/*
 * Wraps a home header item view for a RecyclerView adapter. It binds no child views, so callers
 * reach them through itemView.
 */
package com.milato.ddmall.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeHeaderViewHolder extends RecyclerView.ViewHolder {
    public HomeHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
