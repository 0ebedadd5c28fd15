/*
 * Shows a fixed list of 30 rows built from the load-more footer layout, each labeled with a fixed
 * text prefix followed by its position, independent of any data.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RvTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public RvTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its view type, uses item_footer_load_more, whose views the holder
        // binds.
        View footerView = LayoutInflater.from(context).inflate(R.layout.item_footer_load_more, null);
        ViewHolderNormal viewHolderNormal = new ViewHolderNormal(footerView);
        return viewHolderNormal;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderNormal viewHolderNormal = (ViewHolderNormal) holder;
        // For position 4 the text is the prefix followed by 4.
        viewHolderNormal.tvLoadMore.setText("内容" + position);
    }

    @Override
    public int getItemCount() {
        // The count is constant, so positions run from 0 to 29.
        return 30;
    }

    static class ViewHolderNormal extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;
        @Bind(R.id.rl_load_more)
        RelativeLayout rlLoadMore;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
