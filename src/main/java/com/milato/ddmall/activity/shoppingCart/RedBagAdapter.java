/*
 * Feeds the activity's dataList to a RecyclerView, reading the list through the activity on every
 * call so a replaced list shows after notifyDataSetChanged. Each row inflates item_red_bag and is
 * filled by RedbagViewHolder.setData.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milato.ddmall.R;

class RedBagAdapter extends RecyclerView.Adapter<RedbagViewHolder> {

    private RedBagActivity mActivity;

    public RedBagAdapter(RedBagActivity activity) {
        mActivity = activity;
    }

    @Override
    public RedbagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with attachToRoot false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_red_bag, parent, false);
        return new RedbagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RedbagViewHolder holder, int position) {
        holder.setData(mActivity.dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mActivity.dataList.size();
    }
}
