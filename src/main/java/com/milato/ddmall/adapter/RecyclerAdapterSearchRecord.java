/*
 * Shows a list of search-record strings, one text row each, and reports taps through
 * OnItemClickListener. onBindViewHolder stores each row's position in its item view's tag, and the
 * click listener from onCreateViewHolder reads that tag back. The reported position is therefore
 * the one from the latest bind. setListRecords swaps in the caller's list and redraws every row.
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

import java.util.List;

public class RecyclerAdapterSearchRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int ITEMTYPENORMAL = 1;
    private Context mContext;
    private List<String> listRecords;
    private OnItemClickListener mOnItemClickListener = null;

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * Keeps the passed list itself, not a copy. The list may be null, which getItemCount treats as
     * no rows.
     */
    public RecyclerAdapterSearchRecord(Context mContext, List<String> listRecords) {
        this.listRecords = listRecords;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public void setListRecords(List<String> listRecords) {
        this.listRecords = listRecords;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderSearchRecord holderNormal = (ViewHolderSearchRecord) holder;
        holderNormal.tvSearchRecordItem.setText(listRecords.get(position));
        holderNormal.itemView.setTag(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_record, null);
        RecyclerView.ViewHolder holder = new ViewHolderSearchRecord(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The tag holds the Integer set in onBindViewHolder. With no listener set,
                    // taps are ignored.
                    mOnItemClickListener.OnItemClick(v, (Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
    // A null list and an empty list both give 0, so the RecyclerView shows no rows.
    return listRecords != null && listRecords.size() > 0 ? listRecords.size() : 0;
    }

    public static class ViewHolderSearchRecord extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_search_record_item)
        TextView tvSearchRecordItem;

        ViewHolderSearchRecord(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
