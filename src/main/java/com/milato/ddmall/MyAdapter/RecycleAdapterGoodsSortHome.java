/*
 * Feeds a home-page list of goods categories, where each row shows a category name and that
 * category's mobile image loaded through Picasso. The data comes from a constructor or from
 * setDatas, and setDatas redraws every row. Clicks reach an optional listener through a click
 * handler attached once per created view. The handler reads the row's position from the view tag,
 * which onBindViewHolder writes on every bind.
 */
package com.milato.ddmall.MyAdapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.CatalogHomeEntity;
import com.milato.ddmall.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页商品分类列表适配器
 */
public class RecycleAdapterGoodsSortHome extends RecyclerView.Adapter<RecycleAdapterGoodsSortHome.MyViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives. The second
     * constructor and setDatas store the caller's list reference in its place.
     */
    List<CatalogHomeEntity.DataEntity> mDatas = new ArrayList<>();
    Activity mcontext = null;

    public RecycleAdapterGoodsSortHome(Activity mcontext) {
        this.mcontext = mcontext;
    }

    public RecycleAdapterGoodsSortHome(Activity mcontext, List<CatalogHomeEntity.DataEntity> mDatas) {
        this.mcontext = mcontext;
        this.mDatas = mDatas;
    }


    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called; until then, taps on rows are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The list must be non-null, because getItemCount calls size() on it. notifyDataSetChanged
     * rebinds all visible rows rather than only the items that changed.
     */
    public void setDatas(List<CatalogHomeEntity.DataEntity> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_sort_recyclerview, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        // The handler is attached when the view is created, not when it is bound, so each view
        // gets only one handler. The handler reads the position from the tag instead of capturing
        // it, because the same view is reused for other positions.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The tag holds the Integer position stored by onBindViewHolder. The unboxing
                    // cast therefore depends on the view having been bound before it is tapped.
                    mOnItemClickListener.OnItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvGoodsSort.setText(mDatas.get(position).getName());
        // The pixel size returned for 42 is used for both the width and the height in resize(),
        // which gives a square image. The same drawable is shown while the image loads and if the
        // load fails.
        int size = Utils.dip2px(mcontext, 42);
        Picasso.with(mcontext).load(mDatas.get(position).getMobileImage()).
                error(R.mipmap.img_null_home_sort).
                placeholder(R.mipmap.img_null_home_sort).
                resize(size, size).
                into(holder.imgGoodsSort);
        // The position is rewritten on every bind, so a recycled view reports its current position
        // to the click handler, not the one it had before.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * The ImageView and TextView fields are filled by ButterKnife.bind in the constructor, through
     * the matching ViewBinder, once per created row view.
     */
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
