/*
 * Shows RecordLableEntity labels as checkable buttons in a RecyclerView, with adapter position 8
 * drawn as a separator line instead. getItemViewType and onBindViewHolder both rely on isHeader,
 * so that row gets a ViewHolderLine and every other row gets a ViewHolderRecordNomal. Button rows
 * store their position as the view tag while binding, and a tap hands that tag to the
 * OnItemClickListener. Each entity's checked state picks the button background and text colour.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.RecordLableEntity;

import java.util.ArrayList;
import java.util.List;

public class RecordLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty so getItemCount works before any list is given.
     */
    private List<RecordLableEntity> listDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;


    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_TYPE_LINE = 1;


    public RecordLableAdapter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list itself, so the updates below change that list too.
     */
    public RecordLableAdapter(Context context, List<RecordLableEntity> listDatas) {
        this.mContext = context;
        this.listDatas = listDatas;
    }

    public void setListDatas(List<RecordLableEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Replaces the entry at position in the held list and redraws all rows; position must lie
     * within the list.
     */
    public void notifyItemChangedItem(int position, RecordLableEntity lable) {
        listDatas.remove(position);
        listDatas.add(position, lable);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new list but redraws only the two given rows, so entries at every other
     * position must be unchanged.
     */
    public void notifyItemChangedItem(int positionNew, int positionOld, List<RecordLableEntity> listDatas) {
        this.listDatas = listDatas;
        notifyItemChanged(positionNew);
        notifyItemChanged(positionOld);
    }

    /**
     * item点击监听事件
     */
    public interface OnItemClickListener {
        /**
         * @param view
         * @param position item点击位置
         */
        void OnItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_lable_normal_item, null);
                mHolder = new ViewHolderRecordNomal(view);
                // The tag read here is set to the adapter position in onBindViewHolder, so the
                // callback gets the position from the last bind.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.OnItemClick(view, (Integer) view.getTag());
                    }
                });
                break;
            case TYPE_TYPE_LINE:
                View viewLine = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_lable_line_item, null);
                mHolder = new ViewHolderLine(viewLine);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mholder, int position) {
        if (isHeader(position)) {
            ViewHolderLine holdeLine = (ViewHolderLine) mholder;
            //此处什么也没做;
        } else {
            ViewHolderRecordNomal holde = (ViewHolderRecordNomal) mholder;
            holde.itemView.setTag(position);
            // The entry at index 8 is never read because that row shows the line layout. Other
            // rows keep their own indices, so position 9 reads index 9.
            RecordLableEntity lable = listDatas.get(position);
            holde.btnLable.setText(lable.getLableName());
            if (lable.isChecked()) {
                holde.btnLable.setBackgroundResource(R.drawable.check_circle_translucent_bg);
                holde.btnLable.setTextColor(mContext.getResources().getColor(R.color.text_red));
            } else {
                holde.btnLable.setBackgroundResource(R.drawable.check_circle_gray_bg);
                holde.btnLable.setTextColor(mContext.getResources().getColor(R.color.record_info_black));
            }
        }
    }


    /**
     * Only position 8 counts, so a list with fewer than nine entries shows no line row.
     */
    public boolean isHeader(int position) {
        return position == 8;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_TYPE_LINE : TYPE_NORMAL;
    }


    @Override
    public int getItemCount() {
        return listDatas.size();
    }


    static class ViewHolderRecordNomal extends RecyclerView.ViewHolder {
        @Bind(R.id.btn_lable)
        Button btnLable;

        ViewHolderRecordNomal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderLine extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_lable_line)
        TextView tvLableLine;

        ViewHolderLine(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
