/*
 * Shows a list of search-record strings, one text row each, and reports taps through
 * OnItemClickListener. onBindViewHolder writes the string and tags the row with its position. The
 * click listener attached in onCreateViewHolder reads that tag back and passes the position along.
 */
package com.milato.ddmall.MyAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;

import java.util.List;

/**
 * 搜索记录的adapter
 */
public class RecyclerAdapterSearchRecord extends RecyclerView.Adapter<RecyclerAdapterSearchRecord.ViewHolderSearchRecord> {
	/**
	 * The constructor stores this reference, and the adapter never calls notifyDataSetChanged
	 * itself, so callers that change the list must notify the adapter.
	 */
	private List<String> listRecords;
	private OnItemClickListener mOnItemClickListener = null;

	public static class ViewHolderSearchRecord extends RecyclerView.ViewHolder{
		@Bind(R.id.tv_search_record_item)
		TextView tvSearchRecordItem;

		ViewHolderSearchRecord(View itemView) {
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}
	public interface OnItemClickListener {
		void OnItemClick(View view, int position);
	}

	public RecyclerAdapterSearchRecord(List<String> listRecords) {
		this.listRecords = listRecords;
	}

	@Override
	public void onBindViewHolder(ViewHolderSearchRecord holder, int position) {
		holder.tvSearchRecordItem.setText(listRecords.get(position));
		holder.itemView.setTag(position);
	}
	@Override
	public ViewHolderSearchRecord onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_record, null);
		ViewHolderSearchRecord mViewHolder = new ViewHolderSearchRecord(view);
		// The handler calls the listener without a null check, so setOnItemClickListener must be
		// called before any row can be tapped.
		view.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										mOnItemClickListener.OnItemClick(v, (Integer) v.getTag());
									}
		});
		return mViewHolder;
	}

	@Override
	public int getItemCount() {
		return listRecords.size();
	}
}
