/*
 * Shows a list of GoodsDataEntity items as promotion cards in a RecyclerView. The caller supplies
 * the list through the constructor or setListDatas, and must set the Activity with setContext
 * before any binding, because size conversion and image loading use it. onCreateViewHolder
 * inflates item_home_promotion and attaches a row click that reads the position stored in the
 * view's tag. onBindViewHolder fills text, stock, label and image views from the item and
 * refreshes that tag. Row clicks go to OnItemClickListener, and cart-button clicks go to
 * OnAddClickListener with the item id as text and its price.
 */
package com.milato.ddmall.MyAdapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterPromotionHome extends RecyclerView.Adapter<RecyclerAdapterPromotionHome.ViewHolderPromotion> {
	/**
	 * While this is null, row taps do nothing.
	 */
	private OnItemClickListener mOnItemClickListener = null;
	private Activity mContext = null;
	private List<GoodsDataEntity> listDatas = new ArrayList<>();
	private OnAddClickListener mOnAddClickListener = null;

	/**
	 * Keeps the empty default list, so getItemCount is 0 until setListDatas is called.
	 */
	public RecyclerAdapterPromotionHome() {
		super();
	}

	public RecyclerAdapterPromotionHome(List<GoodsDataEntity> listDatas) {
		this.listDatas = listDatas;
	}


	public void setContext(Activity mContext) {
		this.mContext = mContext;
	}

	/**
	 * Holds the caller's list object itself, so later changes to it appear only after another
	 * notify.
	 */
	public void setListDatas(List<GoodsDataEntity> listDatas) {
		this.listDatas = listDatas;
		this.notifyDataSetChanged();
	}

	public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
		this.mOnAddClickListener = mOnAddClickListener;
	}

	@Override
	public ViewHolderPromotion onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_promotion, null);
		ViewHolderPromotion myViewHolder = new ViewHolderPromotion(view);
		// The listener is attached once per holder and reads the tag when the tap happens. A
		// recycled holder therefore reports the position it was last bound to.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.OnItemClick(view, (Integer) view.getTag());
				}
			}
		});
		return myViewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolderPromotion holder, final int position) {
		GoodsDataEntity mData = listDatas.get(position);
		holder.itemView.setTag(position);
		holder.tvGoodsName.setText(mData.getName());
		// A null or empty produce date shows the fallback text instead of an empty field.
		if (mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()) {
			holder.tvGoodsDate.setText("" + mData.getProduceDate());
		} else {
			holder.tvGoodsDate.setText("暂无生产日期");
		}
		// A stock of exactly 0 shows the out-of-stock tip and hides the add button. Any other
		// value, negative included, shows the button.
		if (mData.getLeft() == 0) {//库存为0时显示缺货提示
			holder.tvNoleftTip.setVisibility(View.VISIBLE);
			holder.imgShoppingAdd.setVisibility(View.GONE);
		} else {
			holder.tvNoleftTip.setVisibility(View.GONE);
			holder.imgShoppingAdd.setVisibility(View.VISIBLE);
		}

		//商品标签
		holder.tvGoodsYjprice.setVisibility(View.GONE);
		holder.imgDadouSend.setVisibility(View.GONE);
		holder.imgDiscount.setVisibility(View.GONE);
		// All three labels are hidden just above on every bind, because holders are reused. onSale
		// 1 then shows the struck-through original price and the discount badge, 2 shows the other
		// badge, and any other value leaves all three hidden.
		switch (listDatas.get(position).getOnSale()) {
			case 1: //促销
				holder.tvGoodsYjprice.setVisibility(View.VISIBLE);
				holder.tvGoodsYjprice.setText("¥ " + listDatas.get(position).getYjPrice());
				// OR-ing the flag adds strike-through and keeps the paint's other flags.
				holder.tvGoodsYjprice.getPaint().setFlags(holder.tvGoodsYjprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				holder.imgDiscount.setVisibility(View.VISIBLE);
				break;
			case 2:
				holder.imgDadouSend.setVisibility(View.VISIBLE);
				break;
		}
		// The gift badge is reset for the same reuse reason and shown only when isHasGift is true.
		holder.imgSendGoods.setVisibility(View.GONE);
		if (listDatas.get(position).isHasGift()) {
			holder.imgSendGoods.setVisibility(View.VISIBLE);
		}
		holder.tvGoodsPrice.setText("¥" + mData.getPrice());
		holder.tvGoodsStandard.setText(mData.getSpecification());

		//购物车按钮事件监听
		holder.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnAddClickListener != null) {
					// The id becomes text by concatenation, so id 42 is passed as "42". position
					// is the value captured at this bind.
					mOnAddClickListener.OnAddClick(view, listDatas.get(position).getId() + "", listDatas.get(position).getPrice());
				}
			}
		});

		//加载图片
		int width = Utils.dip2px(mContext, 65);
		// The item needs at least one image path. The first path goes through
		// Utils.getSmallImagePath and loads into a square of 65dp converted to pixels, and the
		// placeholder covers both loading and failure.
		String url = listDatas.get(position).getImagePath().get(0);
		String urlNew = Utils.getSmallImagePath(url);
		Glide.with(mContext).load(urlNew)
				.placeholder(R.mipmap.bg_undownload)
				.error(R.mipmap.bg_undownload)
				.override(width, width)
				.into(holder.imgGoodsPhoto);

	}

	@Override
	public int getItemCount() {
		// One row per item, with no extra footer row.
		return listDatas.size();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	/**
	 * Every field is filled by ButterKnife.bind in the constructor, so the item layout must
	 * contain every listed id.
	 */
	public static class ViewHolderPromotion extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_no_left_tip)
		TextView tvNoleftTip;
		@Bind(R.id.tv_goods_name)
		TextView tvGoodsName;
		@Bind(R.id.tv_goods_standard)
		TextView tvGoodsStandard;
		@Bind(R.id.tv_goods_price)
		TextView tvGoodsPrice;
		@Bind(R.id.tv_goods_yjprice)
		TextView tvGoodsYjprice;
		@Bind(R.id.ll_price)
		LinearLayout llPrice;
		@Bind(R.id.img_goods_photo)
		ImageView imgGoodsPhoto;
		@Bind(R.id.img_discount)
		ImageView imgDiscount;
		@Bind(R.id.img_dadou_send)
		ImageView imgDadouSend;
		@Bind(R.id.img_send_goods)
		ImageView imgSendGoods;
		@Bind(R.id.img_shopping_add)
		ImageView imgShoppingAdd;
		@Bind(R.id.fram_add)
		FrameLayout framAdd;
		@Bind(R.id.tv_goods_date)
		TextView tvGoodsDate;

		public ViewHolderPromotion(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public interface OnItemClickListener {
		void OnItemClick(View view, int position);
	}

	public interface OnAddClickListener {
		void OnAddClick(View view, String id, double price);
	}

}
