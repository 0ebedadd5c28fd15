/*
 * Feeds a RecyclerView of goods-sort entries, each shown as a name and an icon. onCreateViewHolder
 * inflates the row and attaches one click listener that reads the row's position from the view
 * tag. onBindViewHolder writes that tag on every bind, so a click reports the position last bound
 * to that row. setDatas swaps in a new list and refreshes the whole view, and the listener set
 * through setOnItemClickListener is optional.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.HomeImageEntity;

import java.util.ArrayList;
import java.util.List;

public class RecycleAdapterGoodsSortHome extends RecyclerView.Adapter<RecycleAdapterGoodsSortHome.MyViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives; setDatas and the
     * two-argument constructor assign the caller's list itself instead of copying it.
     */
    List<HomeImageEntity.DataEntity> mDatas = new ArrayList<HomeImageEntity.DataEntity>();
    Activity mcontext = null;

    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        public void OnItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    public RecycleAdapterGoodsSortHome(Activity context) {
        this.mcontext = context;
    }

    public RecycleAdapterGoodsSortHome(Activity context, List<HomeImageEntity.DataEntity> datas) {
        this.mcontext = context;
        this.mDatas = datas;
    }

    public void setDatas(List<HomeImageEntity.DataEntity> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
//create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_sort_recyclerview, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while no listener is registered; the Integer cast relies on
                // onBindViewHolder having already set the tag.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvGoodsSort.setText(mDatas.get(position).getName());

        HomeImageEntity.DataEntity dataEntity = mDatas.get(position);
        // A non-empty URL is loaded remotely, with the entry's local resource image as the error
        // fallback; an empty or null URL loads that resource image directly, with the generic
        // placeholder as the fallback.
        if (!"".equals(dataEntity.getIconUrl()) && dataEntity.getIconUrl() != null) {
            Glide.with(mcontext).load(dataEntity.getIconUrl()).placeholder(R.mipmap.img_null_home_sort).error(dataEntity.getResourceImgId()).centerCrop().into(holder.imgGoodsSort);
        } else {
            Glide.with(mcontext).load(dataEntity.getResourceImgId()).placeholder(R.mipmap.img_null_home_sort).error(R.mipmap.img_null_home_sort).centerCrop().into(holder.imgGoodsSort);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_goods_sort)
        ImageView imgGoodsSort;
        @Bind(R.id.tv_goods_sort)
        TextView tvGoodsSort;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
