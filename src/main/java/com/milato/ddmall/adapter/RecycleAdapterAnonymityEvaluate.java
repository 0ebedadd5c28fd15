/*
 * Shows evaluation labels as buttons in one of two modes. In evaluate mode, which is the default,
 * each row comes from a DataEntity list, and tapping a button flips that entity's isCheck flag and
 * redraws every row. Checked labels get a filled background with white text, and unchecked ones
 * get an empty background with dark text. In the other mode the labels come from one string split
 * on "|", and every button is drawn filled. getItemCount uses the same mode test as
 * onBindViewHolder, so the row count and the data source always agree.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.EvaluateLabelEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价页面 标签
 * 匿名评价标签adapter
 */
public class RecycleAdapterAnonymityEvaluate extends RecyclerView
        .Adapter<RecycleAdapterAnonymityEvaluate.MyViewHolder> {

    private Context mContext;
    private List<EvaluateLabelEntity.DataEntity> mListData = new ArrayList<>();
    /**
     * Points to the entity of the row bound most recently; each onBindViewHolder call in evaluate
     * mode overwrites it.
     */
    private EvaluateLabelEntity.DataEntity mData;
    private boolean isEvaluate = true;  //是否是评论
    /**
     * Holds the labels joined by "|", and is read only when isEvaluate is false; for example,
     * "A|B|C" yields three rows.
     */
    private String LabelString;                //用于可追加评论时

    public RecycleAdapterAnonymityEvaluate(Context mContext) {
        this.mContext = mContext;
    }

    public RecycleAdapterAnonymityEvaluate(Context mContext, List<EvaluateLabelEntity.DataEntity> mListData) {
        this.mListData = mListData;
        this.mContext = mContext;
    }

    public boolean isEvaluate() {
        return isEvaluate;
    }

    /**
     * Changes the mode and the label string together, then redraws all rows, because the item
     * count depends on both.
     */
    public void setIsEvaluate(boolean isEvaluate, String LabelString) {
        this.isEvaluate = isEvaluate;
        this.LabelString = LabelString;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference rather than copying it, and redraws; in evaluate mode,
     * getItemCount calls size on this list, so it must not be null.
     */
    public void setDatas(List<EvaluateLabelEntity.DataEntity> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    @Override
    public RecycleAdapterAnonymityEvaluate.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_label, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecycleAdapterAnonymityEvaluate.MyViewHolder holder, final int position) {
        if (isEvaluate) {
            // Tags the row view with the id of the entity at this position.
            holder.itemView.setTag(mListData.get(position).getId());
            if (mListData == null || mListData.size() <= 0) return;
            mData = mListData.get(position);
            holder.mButton.setText(mData.getName());
            // The background and text color both follow the isCheck flag, so a reused holder
            // always shows the state of its current entity.
            if (! mData.isCheck()) {
                holder.mButton.setBackground(mContext.getResources().getDrawable(R.drawable.shape_button_labelempty));
                holder.mButton.setTextColor(mContext.getResources().getColor(R.color.black_tab));
            }
            else {
                holder.mButton.setBackground(mContext.getResources().getDrawable(R.drawable.shape_button_labelfull));
                holder.mButton.setTextColor(mContext.getResources().getColor(R.color.white));
            }

            // The listener captures the bind-time position and toggles that entity's flag;
            // notifyDataSetChanged then rebinds every row so the new colors appear.
            holder.mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListData.get(position).isCheck()) {
                        mListData.get(position).setIsCheck(false);
                    }
                    else {
                        mListData.get(position).setIsCheck(true);
                    }
                    notifyDataSetChanged();
                }
            });
        }
        else {
            // The bar is escaped because split takes a regex; position indexes the parts, and
            // getItemCount counts the same parts, so "A|B" gives indexes 0 and 1.
            String[] ds = LabelString.split("\\|");
            holder.mButton.setText(ds[position]);
            holder.mButton.setBackground(mContext.getResources().getDrawable(R.drawable.shape_button_labelfull));
            holder.mButton.setTextColor(mContext.getResources().getColor(R.color.white));
        }

    }

    @Override
    public int getItemCount() {
        // In evaluate mode this is the list size; otherwise a null or empty LabelString gives 0,
        // and "A|B" gives 2.
        return isEvaluate ? mListData.size() : TextUtils.isEmpty(LabelString) ? 0 : LabelString.split("\\|").length;
    }

    /**
     * Holds the one label button, which ButterKnife binds from Adapter_Button in the constructor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.Adapter_Button)
        Button mButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
