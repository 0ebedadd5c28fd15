/*
 * Shows a goods list in a RecyclerView with one header row before it and one footer row after it,
 * so adapter position p maps to listDatas index p-1. onCreateViewHolder inflates one of three
 * layouts by view type, and ButterKnife fills each holder's fields. onBindViewHolder then sets a
 * goods row's name, prices, badges, stock state and photo, or the footer's status text. Each goods
 * row stores its list index in view tags; the item, add-to-cart and detail click handlers read
 * that index back and pass it to the listeners the caller set. The user's level, loaded once in
 * the constructor, decides whether an on-sale row offers add-to-cart or detail.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterThirdSubjectGoods extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context mContext = null;
	private LayoutInflater inflater = null;//加载item布局
	private OnItemClickListener mOnItemClickListener = null;
	/**
	 * Set by setIsEmpty. When true, the footer shows the no-results text whatever isLoadAll says.
	 */
	private boolean isEmpty = false;
	private List<GoodsDataEntity> listDatas = new ArrayList<>();
	/**
	 * The user's level, read when the adapter is built. Compared with each entry's belongsVip to
	 * decide whether the add button or the detail button shows. Also passed on to the add listener.
	 */
	private int vipLevel = 0;
	private boolean isShowVipTypeLine = false;
	/**
	 * Chooses between the all-loaded and the loading footer text; the caller can read it back
	 * through getIsLoadAll.
	 */
	private boolean isLoadAll = false;
	private OnDetailClickListener onDetailClickListener =null;
	private OnAddClickListener mOnAddClickListener = null;
	/**
	 * The header is -1 and the footer 1 so they differ from the goods row type 0; getItemViewType
	 * is the only place these values come from.
	 */
	private static final int TYPE_HEADER    = -1;
	private static final int TYPE_NORMAL   = 0;
	private static final int TYPE_FOOTER  = 1;
	/**
	 * Notifies the whole data set because the footer text in onBindViewHolder depends on this
	 * flag.
	 */
	public void setIsEmpty(boolean isEmpty){
		this.isEmpty = isEmpty;
		notifyDataSetChanged();
	}
	/**
	 * Replaces the context used for Glide loads and dip2px; the inflater keeps the context given
	 * to the constructor.
	 */
	public void setmContext(Activity mContext) {
		this.mContext = mContext;
	}

	public RecyclerAdapterThirdSubjectGoods(Context context){
		this.inflater = LayoutInflater.from(context);
		mContext = context;
		//获取当前用户的VIP等级
		VipLevelExperienceEntity levelExperience = SharedVipLevelDataUtils.getLevelExperience();
		// With no stored level, vipLevel stays 0. Every on-sale row with belongsVip above 0 then
		// gets the detail button instead of add-to-cart.
		if (levelExperience != null) {
			vipLevel = levelExperience.getBelongsVip();
		}
	}

	public boolean getIsLoadAll() {
		return isLoadAll;
	}
	public void setIsLoadAll(boolean isLoadAll) {
		this.isLoadAll = isLoadAll;
		notifyDataSetChanged();
	}
	/**
	 * 详情点击事件
	 * @param listener
	 */
	public void setmOnDetailClickListener(OnDetailClickListener listener){
		this.onDetailClickListener = listener;
	}
	/**
	 * 添加购物车点击事件
	 * @param mOnAddClickListener
	 */
	public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener){
		this.mOnAddClickListener =  mOnAddClickListener;
	}

	/**
	 * item通用点击事件
	 * @param l
	 */
	public void setOnItemClickListener(OnItemClickListener l){
		this.mOnItemClickListener = l;
	}
	/**
	 * Keeps the caller's list itself, so later changes to that list show after the next notify
	 * call.
	 */
	public void setListDatas(ArrayList<GoodsDataEntity> datas){
		listDatas = datas;
		notifyDataSetChanged();
	}
	/**来判断item的类型和返回不同的view */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder mHolder = null;
		View viewHeader  = null;
		View viewFooter = null;
		switch (viewType){
			case TYPE_NORMAL:
				// Goods rows use the constructor's inflater, while the header and footer below
				// inflate with the parent's context; all three pass a null root.
				final View view = inflater.inflate(R.layout.item_vip_area_layout,null);
				mHolder = new ViewHolderNomal(view);
				// The tag is read at click time, so the listener gets the list index of whatever
				// entry this recycled view was last bound to.
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(mOnItemClickListener!=null){
							mOnItemClickListener.OnItemClick(view,((Integer)view.getTag()));
						}
					}
				});
				break;
			case TYPE_HEADER:
				viewHeader = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.item_vip_area_header, null);
				mHolder = new ViewHolderHeader(viewHeader);
				break;
			case TYPE_FOOTER:
				viewFooter = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.item_footer_load_more, null);
				mHolder = new ViewHolderFooter(viewFooter);
				break;
		}
		// Only the three types from getItemViewType arrive here; any other value would leave
		// mHolder null.
		return mHolder;
	}
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if(getItemViewType(position) == TYPE_HEADER){
			ViewHolderHeader mHolderHeader = (ViewHolderHeader) holder;
		}else if(getItemViewType(position) == TYPE_FOOTER) {
			ViewHolderFooter  mHolderFooter = (ViewHolderFooter)holder;
			// isEmpty is checked first, so the no-results text wins even when isLoadAll is true.
			if(!isEmpty){
				if(isLoadAll){
					mHolderFooter.tvLoadMore.setText("已加载全部");
				}else{
					mHolderFooter.tvLoadMore.setText("正在加载");
				}
			}else{
				mHolderFooter.tvLoadMore.setText("未搜索到商品");
			}
		}else{
			// Subtract one to skip the header row: with three goods, positions 1 to 3 read indexes
			// 0 to 2.
			GoodsDataEntity mData = listDatas.get(position-1);
			ViewHolderNomal holderNomal = (ViewHolderNomal)holder;
			holderNomal.itemView.setTag(position-1);
			holderNomal.tvGoodsName.setText(mData.getName());
			holderNomal.imgShoppingAdd.setTag(R.id.tag_good_id,""+mData.getId());
			holderNomal.imgShoppingAdd.setTag(R.id.tag_position,position - 1);
			holderNomal.imgBtnDetail.setTag(R.id.tag_position,position - 1);
			// Holders are recycled, so every optional badge and button is hidden first and shown
			// again only by the checks below. Without this reset, a row could keep marks from the
			// goods it showed before.
			holderNomal.tvGoodsPriceYj.setVisibility(View.GONE);
			holderNomal.imgDadouSend.setVisibility(View.GONE);
			holderNomal.imgDiscount.setVisibility(View.GONE);
			holderNomal.imgVipLevel.setVisibility(View.GONE);
			holderNomal.tvVipLevelType.setVisibility(View.GONE);
			holderNomal.imgBtnDetail.setVisibility(View.GONE);
			holderNomal.imgSendGoods.setVisibility(View.GONE);
			// Out of stock (left equals 0) shows the tip in place of the add button. The on-sale
			// branch below may change this.
			if (mData.getLeft() == 0) {
				holderNomal.tvNoLeftTip.setVisibility(View.VISIBLE);
				holderNomal.imgShoppingAdd.setVisibility(View.GONE);
			} else {
				holderNomal.tvNoLeftTip.setVisibility(View.GONE);
				holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
			}
			if(listDatas.get(position-1).getIsFlash()==1){
				holderNomal.imgDiscount.setVisibility(View.VISIBLE);
			}
			switch (mData.getOnSale()){
				case 1:
					// The struck-through original price shows only when it differs from the member
					// price.
					holderNomal.tvGoodsPriceYj.setVisibility(mData.getVipPrice() == mData.getYjPrice() ? View.GONE : View.VISIBLE);
					holderNomal.tvGoodsPriceYj.setText("¥ "+Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
					holderNomal.tvGoodsPriceYj.getPaint().setFlags(holderNomal.tvGoodsPriceYj.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					holderNomal.imgDiscount.setVisibility(View.VISIBLE);
					int bVip = mData.getBelongsVip();
					if(bVip == 0){//非会员商品，显示加购物车
						if (mData.getLeft() == 0) {
							holderNomal.tvNoLeftTip.setVisibility(View.VISIBLE);
							holderNomal.imgShoppingAdd.setVisibility(View.GONE);
						} else {
							holderNomal.tvNoLeftTip.setVisibility(View.GONE);
							holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
						}
					}else if(bVip >0 && bVip <= vipLevel ){
						if (mData.getLeft() == 0) {
							holderNomal.tvNoLeftTip.setVisibility(View.VISIBLE);
							holderNomal.imgShoppingAdd.setVisibility(View.GONE);
						} else {
							holderNomal.tvNoLeftTip.setVisibility(View.GONE);
							holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
						}
					}else {
						// Locked row: bVip is above the user's level, or negative. The divider
						// line shows when the previous entry is free or unlocked, which marks the
						// first locked row of a run. With vipLevel 2 and levels 0,1,3,3, the row
						// at index 2 sees 1 and shows the line, and the row at index 3 sees 3 and
						// hides it. The first row has no previous entry, so lastBVip is 0 and the
						// line shows.
						int lastBVip = position > 1 ? listDatas.get(position-2).getBelongsVip() : 0;
						if(lastBVip == 0){
							holderNomal.tvVipLevelType.setVisibility(View.VISIBLE);
						}else if(lastBVip <= vipLevel && bVip > vipLevel){
							holderNomal.tvVipLevelType.setVisibility(View.VISIBLE);
						}else{
							holderNomal.tvVipLevelType.setVisibility(View.GONE);
						}
						// Locked rows never offer add-to-cart or the stock tip; the detail button
						// replaces them.
						holderNomal.imgShoppingAdd.setVisibility(View.GONE);
						holderNomal.tvNoLeftTip.setVisibility(View.GONE);
						holderNomal.imgBtnDetail.setVisibility(View.VISIBLE);
					}
					// The shown price is the member price, passed through Utils.numFormat and then
					// subZeroAndDot.
					holderNomal.tvGoodsPrice.setText("¥ "+Utils.subZeroAndDot(Utils.numFormat(mData.getVipPrice())));
					holderNomal.imgVipLevel.setVisibility(View.VISIBLE);
					// Only levels 1 to 4 set an image. Other values hide imgVipLevel.
					switch(bVip){
						case 1:
							holderNomal.imgVipLevel.setImageResource(R.mipmap.vip_1);
							break;
						case 2:
							holderNomal.imgVipLevel.setImageResource(R.mipmap.vip_2);
							break;
						case 3:
							holderNomal.imgVipLevel.setImageResource(R.mipmap.vip_3);
							break;
						case 4:
							holderNomal.imgVipLevel.setImageResource(R.mipmap.vip_4);
							break;
						default:
							holderNomal.imgVipLevel.setVisibility(View.GONE);
							break;
					}
					break;
				// onSale 2 only adds the dadou badge; any other onSale value adds no badge in this
				// switch.
				case 2:
					holderNomal.imgDadouSend.setVisibility(View.VISIBLE);
					break;
			}
			if(mData.isHasGift()){
				holderNomal.imgSendGoods.setVisibility(View.VISIBLE);
			}
			// The photo is requested at 60 dp square, converted to pixels, from the first path
			// after Utils.getSmallImagePath. The placeholder shows while it loads and on error.
			int width = Utils.dip2px(mContext,60);
			if(mData.getImagePath()!=null && !mData.getImagePath().isEmpty()){
				String url = mData.getImagePath().get(0);
				String urlNew = Utils.getSmallImagePath(url);
				Glide.with(mContext)
						.load(urlNew)
						.placeholder(R.mipmap.goods_photo)
						.error(R.mipmap.goods_photo)
						.override(width,width)
						.into(holderNomal.imgGoodsPhoto);
			}else{
				// Clearing cancels any request started for this view's earlier goods, so a late
				// load cannot replace the placeholder.
				Glide.clear(holderNomal.imgGoodsPhoto);
				holderNomal.imgGoodsPhoto.setImageResource(R.mipmap.goods_photo);
			}
			// A null or empty date falls back to a fixed no-date text.
			if(mData.getProduceDate()!=null && mData.getProduceDate()!=""&&!mData.getProduceDate().isEmpty()){
				holderNomal.tvGoodsDate.setText(mData.getProduceDate());
			}else{
				holderNomal.tvGoodsDate.setText("暂无生产日期");
			}
			holderNomal.tvGoodsStandard.setText(mData.getSpecification());
			//添加购物车点击事件
			holderNomal.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mOnAddClickListener!=null){
						mOnAddClickListener.OnAddClick(v, (String) v.getTag(R.id.tag_good_id), (Integer) v.getTag(R.id.tag_position),vipLevel);
					}
				}
			});
			holderNomal.imgBtnDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(onDetailClickListener!=null){
						onDetailClickListener.OnDetailClick(v ,(Integer)v.getTag(R.id.tag_position));
					}
				}
			});
		}
	}
	public boolean isFooter(int position) {
		// The footer is always the last position, one past the final goods row.
		return position == getItemCount() - 1;
	}
	@Override
	public int getItemCount() {
		// Two extra rows are added for the header and footer, so an empty list still gives 2.
		return listDatas.size() + 2;
	}
	/**根据位置来设置item类型*/
	@Override
	public int getItemViewType(int position) {
		int itemCount = listDatas.size();
		// Position 0 is the header and the last position is the footer; every position between
		// them is a goods row.
		if (position == 0) {
			return TYPE_HEADER;
		} else if (position == getItemCount() - 1) {
			return TYPE_FOOTER;
		}else
			return TYPE_NORMAL;
	}
	static class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.vip_header_img)
        ImageView vipHeaderImg;
		ViewHolderHeader(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	static class ViewHolderFooter extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_load_more)
		TextView tvLoadMore;
		ViewHolderFooter(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	/**item的点击事件*/
	public interface OnItemClickListener{
		/**
		 * position is the list index stored in the row's tag, not the adapter position.
		 */
		void OnItemClick(View v,int position);
	}
	/**
	 * ButterKnife.bind fills each field from the goods row layout in the constructor;
	 * onBindViewHolder resets and sets the fields for each entry.
	 */
	public static class ViewHolderNomal extends RecyclerView.ViewHolder {

		@Bind(R.id.img_shopping_add)
		ImageView imgShoppingAdd;
		@Bind(R.id.tv_no_left_tip)
		TextView tvNoLeftTip;
		@Bind(R.id.img_goods_photo)
		ImageView imgGoodsPhoto;
		@Bind(R.id.tv_vip_level_type_line)
		TextView tvVipLevelType;
		@Bind(R.id.tv_goods_name)
		TextView tvGoodsName;
		@Bind(R.id.ll_top)
		LinearLayout llTop;
		@Bind(R.id.tv_goods_date)
		TextView tvGoodsDate;
		@Bind(R.id.tv_goods_standard)
		TextView tvGoodsStandard;
		@Bind(R.id.tv_goods_price)
		TextView tvGoodsPrice;
		@Bind(R.id.tv_goods_price_yj)
		TextView tvGoodsPriceYj;
		@Bind(R.id.ll_price_date)
		LinearLayout llPriceDate;
		@Bind(R.id.img_vip_level)
		ImageView imgVipLevel;
		@Bind(R.id.img_discount)
		ImageView imgDiscount;
		@Bind(R.id.img_dadou_send)
		ImageView imgDadouSend;
		@Bind(R.id.imgBtn_detail)
		ImageButton imgBtnDetail;
		@Bind(R.id.img_send_goods)
		ImageView imgSendGoods;
		public ViewHolderNomal(View itemView){
			super(itemView);
			ButterKnife.bind(this,itemView);
		}
	}
	public interface OnDetailClickListener{
		/**
		 * position is the list index taken from the detail button's tag.
		 */
		void OnDetailClick(View v, int position);
	}
	public interface OnAddClickListener{
		/**
		 * id is the goods id as a string, position is the list index, and vipLevel is the user's
		 * level.
		 */
		void OnAddClick(View v ,String id ,int position,int vipLevel);
	}
}
