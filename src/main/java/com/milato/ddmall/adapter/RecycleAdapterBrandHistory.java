/*
 * Lists brand search-history strings as text rows and reports taps to an optional listener.
 * onBindViewHolder stores each row's adapter position in its view's tag. The click handler,
 * attached once per view in onCreateViewHolder, reads that tag, so the reported position follows
 * the row a reused view currently shows. setDatas replaces the list and redraws everything.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌页面 搜索历史adapter
 */
public class RecycleAdapterBrandHistory extends RecyclerView.Adapter<RecycleAdapterBrandHistory.MyViewHolder> {

    private Context mContext;
    private int width;
    private List<String> mHistory = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;



    public RecycleAdapterBrandHistory(Context mContext) {
        this.mContext = mContext;
        width = Utils.dip2px(mContext, 5);
    }

    /**
     * Keeps the caller's list reference and redraws; getItemCount calls size on it, so it must not
     * be null.
     */
    public void setDatas(List<String> mHistory) {
        this.mHistory = mHistory;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecycleAdapterBrandHistory.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_brand_history_item, null);
        RecycleAdapterBrandHistory.MyViewHolder mHolder = new RecycleAdapterBrandHistory.MyViewHolder(view);
        // Attaches one listener per created view rather than per bind; the position comes from the
        // tag, not from a captured variable.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Unboxes the Integer tag set in onBindViewHolder; a tap with no listener
                    // registered does nothing.
                    mOnItemClickListener.OnItemClick(view, (int) view.getTag());
                }
            }
        });
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecycleAdapterBrandHistory.MyViewHolder holder, int position) {
        // Sets the tag before the text so the click handler always reads this bind's position.
        holder.itemView.setTag(position);
        // With a null or empty list, the text is left unchanged.
        if (mHistory != null && mHistory.size() > 0) {
            holder.txtHistory.setText(mHistory.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mHistory.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txt_history)
        TextView txtHistory;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 自定义RecycleView点击事件回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped row view and its adapter position.
         */
        void OnItemClick(View v, int position);//暴露点击的布局和位置
    }
}
