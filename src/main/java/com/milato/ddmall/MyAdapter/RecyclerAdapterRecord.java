/*
 * Shows order records in a RecyclerView followed by one load-more footer row. getItemCount reports
 * one more than the list size, and getItemViewType marks the last position as the footer.
 * onCreateViewHolder and onBindViewHolder therefore pick the holder type with the same position
 * test. Row taps store the order id in Constant.orderId and open RecordInfoActivity, and cancel
 * taps go to OnCancelClickListener. setListDatas replaces the list and setIsAllLoad switches the
 * footer text, and both redraw every row.
 */
package com.milato.ddmall.MyAdapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.record.RecordInfoActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.OrderEntity.DatasEntity;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final int TYPE_NORMAL = 0;
	private static final int TYPE_FOOTER = 1;
	/**
	 * With the one-argument constructor this stays empty, and the adapter shows only the footer.
	 */
	private List<DatasEntity> listDatas = new ArrayList<>();
	private OnCancelClickListener mOnCancelClickListener = null;
	private Activity mContext;
	/**
	 * Picks which of the two footer texts onBindViewHolder shows.
	 */
	private boolean isAllLoad = false;
	private OnItemClickListener mOnItemClickListener = null;

	public RecyclerAdapterRecord(Activity context, List<DatasEntity> listDatas) {
		this.mContext = context;
		this.listDatas = listDatas;
	}

	public RecyclerAdapterRecord(Activity context) {
		this.mContext = context;
	}

	public void setIsAllLoad(boolean isAllLoad) {
		this.isAllLoad = isAllLoad;
		this.notifyDataSetChanged();
	}

	public interface OnCancelClickListener {
		void OnCancelClick(View view, int position);
	}

	public void setOnCancelClickListener(OnCancelClickListener listener) {
		this.mOnCancelClickListener = listener;
	}

	public void setListDatas(List<DatasEntity> listDatas) {
		this.listDatas = listDatas;
		this.notifyDataSetChanged();
	}

	public interface OnItemClickListener {
		void OnItemClick(View view, int position);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder mHolder = null;
		switch (viewType) {
			case TYPE_FOOTER:
				View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, parent, false);
				mHolder = new ViewHolderFooter(viewFooter);
				break;
			case TYPE_NORMAL:
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
				mHolder = new ViewHolderRecordNomal(view);
				// The position comes from the tag at tap time, and the list is read at that moment
				// too.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(mContext, RecordInfoActivity.class);
						// The id reaches the next screen through the shared Constant.orderId
						// field, not the Intent, and is set before startActivity.
						Constant.orderId = "" + listDatas.get((Integer) view.getTag()).getId();
						mContext.startActivity(intent);
					}
				});
				// The button's tag is the order id set in onBindViewHolder, not a position.
				// OnCancelClick therefore receives the id, so order 1057 passes 1057.
				Button btnCancel = (Button) view.findViewById(R.id.btn_cancel_bill);
				btnCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnCancelClickListener != null) {
							mOnCancelClickListener.OnCancelClick(v, (Integer) v.getTag());
						}
					}
				});
				break;
		}
		return mHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder mholder, final int position) {
		// The index one past the last item is the footer. It is the same test getItemViewType
		// uses, so the cast matches the created holder.
		if (position == listDatas.size()) {
			ViewHolderFooter holderFooter = (ViewHolderFooter) mholder;
			if (isAllLoad) {
				holderFooter.tvLoadMore.setText("已加载全部");
			} else {
				holderFooter.tvLoadMore.setText("正在加载");
			}
		} else {
			ViewHolderRecordNomal holder = (ViewHolderRecordNomal) mholder;
			holder.tvOrderId.setText("" + listDatas.get(position).getId());
			holder.tvOrderTime.setText(listDatas.get(position).getCreatedAt());
			holder.tvOrderSum.setText("" + listDatas.get(position).getSum());
			// Only state 0 shows the cancel button. States 1 to 4 share one text, as do 10 and 11.
			// Any unlisted value, for example 7, falls through to the last branch.
			int state = listDatas.get(position).getState();
			// The button is hidden first because holders are reused, and a row bound earlier with
			// state 0 would otherwise keep it visible.
			holder.btnCancelBill.setVisibility(View.GONE);
			if (state == 0) {
				holder.tvOrderState.setText("待配货");
				holder.btnCancelBill.setVisibility(View.VISIBLE);
			} else if (state >= 1 && state <= 4) {
				holder.tvOrderState.setText("配货中");
			} else if (state == 5) {
				holder.tvOrderState.setText("等待收货");
			} else if (state == 10 || state == 11) {
				holder.tvOrderState.setText("已送达");
			} else if (state == 20) {
				holder.tvOrderState.setText("部分送达");
			} else if (state == -201) {
				holder.tvOrderState.setText("已拒收");
			} else if (state == -99) {
				holder.tvOrderState.setText("订货取消");
			} else if (state == -100) {
				holder.tvOrderState.setText("供货取消");
			} else {
				holder.tvOrderState.setText("正在处理");
			}
			// Both tags are refreshed on every bind so the click listeners, attached once at
			// creation, read current values.
			holder.itemView.setTag(position);
			holder.btnCancelBill.setTag(listDatas.get(position).getId());
		}
	}

	@Override
	public int getItemViewType(int position) {
		// With an empty list, position 0 is the footer.
		if (position == listDatas.size()) {
			return TYPE_FOOTER;
		} else {
			return TYPE_NORMAL;
		}
	}

	@Override
	public int getItemCount() {
		// The extra 1 is the footer row, so the count is never below 1.
		return listDatas.size() + 1;
	}

	static class ViewHolderFooter extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_load_more)
		TextView tvLoadMore;

		ViewHolderFooter(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	static class ViewHolderRecordNomal extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_order_id)
		TextView tvOrderId;
		@Bind(R.id.tv_order_sum)
		TextView tvOrderSum;
		@Bind(R.id.tv_order_time)
		TextView tvOrderTime;
		@Bind(R.id.tv_order_state)
		TextView tvOrderState;
		@Bind(R.id.btn_cancel_bill)
		Button btnCancelBill;

		ViewHolderRecordNomal(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
