/*
 * Drives a RecyclerView of VIP-area goods in which the backing list itself holds the header and
 * footer slots: position 0 renders as the header, the last position as the load-more footer, and
 * every index between them as a goods row. The owner supplies the list, the activity and the empty
 * and loaded-all flags through setters, and every list or flag change triggers a full refresh.
 * Binding a goods row compares the item's member level with the user's level, read once in the
 * constructor, to choose between the add and detail buttons. The rows' click handlers read
 * positions from view tags and pass them to the three listener interfaces.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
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

/**
 * Recycler适配器,会员专区接口中使用
 *
 */
public class RecyclerAdapterVipAreas extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	//类型标志
	private static final int TYPE_NORMAL = 0;
	/**
	 * The header type is -1, so it cannot clash with the row types 0 and 1 returned by
	 * getItemViewType.
	 */
	private final static int TYPE_HEADER = -1;
	private static final int TYPE_FOOTER = 1;
	private Activity mContext = null;
	//点击监听
	private OnItemClickListener mOnItemClickListener = null;
		//判断列表是否为空
	private boolean isEmpty = false;

	//判断是否是最后一页了
	private boolean isLoadAll = false;
    //当前数据列表
	private List<GoodsDataEntity> listDatas = new ArrayList<>();
	/**
	 * The current user's member level, which stays 0 when no level record is stored. It is
	 * assigned only in the constructor, so a later level change is not seen by this adapter.
	 */
	private int vipLevel = 0;

	//是否显示会员级别处理
	private boolean isShowVipTypeLine = false;
    //查看详情事件
	private OnDetailClickListener onDetailClickListener = null;

	private OnAddClickListener mOnAddClickListener = null;

	public RecyclerAdapterVipAreas() {
		//获取当前用户的VIP等级
		VipLevelExperienceEntity levelExperience = SharedVipLevelDataUtils.getLevelExperience();
		if (levelExperience != null) {
			vipLevel = levelExperience.getBelongsVip();
		}
	}

	/**
	 * This flag affects only the footer text: true shows the no-results message whatever isLoadAll
	 * says.
	 */
	public void setIsEmpty(boolean isE){
		isEmpty = isE;
		notifyDataSetChanged();
	}

	/**
	 * Must be set before any goods row is bound, because binding passes mContext to Utils.dip2px
	 * and Glide.with.
	 */
	public void setmContext(Activity mContext) {
		this.mContext = mContext;
	}

	public boolean getIsLoadAll() {
		return isLoadAll;
	}

	/**
	 * Switches the footer between its loading text and its all-loaded text; the owner can read the
	 * flag back through getIsLoadAll.
	 */
	public void setIsLoadAll(boolean isAll){
		isLoadAll = isAll;
		notifyDataSetChanged(); // 刷新当前视图
	}

	public void setmOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
		this.onDetailClickListener = onDetailClickListener;
	}

	public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
		this.mOnAddClickListener = mOnAddClickListener;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	/**初始化数据*/
	public void setListDatas(List<GoodsDataEntity> listData){
		// Keeps the caller's list object itself rather than a copy. Its first and last entries are
		// taken as the header and footer slots and are never shown as goods.
		listDatas = listData;
		notifyDataSetChanged();
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder mHolder = null;

		switch (viewType){
			case TYPE_HEADER:
				// Inflated with a null parent, so the root layout parameters from the layout file
				// are not applied against the RecyclerView.
				View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_area_header,null);
				mHolder = new ViewHolderHeader(viewHeader);
				break;
			case TYPE_NORMAL:
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_area_layout,null);
				mHolder = new ViewHolderNomal(view);
				//设置点击事件
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(mOnItemClickListener!=null){
							//注意这里要使用getTag方法获取数据
							mOnItemClickListener.OnItemClick(view, (int)view.getTag());
						}
					}
				});
				break;

			case TYPE_FOOTER:
				View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more,null);
				mHolder = new ViewHolderFooter(viewFooter);
				break;
		}
	    return mHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// The header holder is only cast here; its image stays as the layout defines it.
		if(getItemViewType(position) == TYPE_HEADER){
			ViewHolderHeader header = (ViewHolderHeader) holder;
		}
		else if (getItemViewType(position) == TYPE_FOOTER) {
			ViewHolderFooter mHolderFooter = (ViewHolderFooter)holder;
			// Footer text: an empty result takes priority, then isLoadAll picks the finished or
			// the loading message.
			if(!isEmpty) {
				if (isLoadAll)
					mHolderFooter.tvLoadMore.setText("已加载全部");
				else
					mHolderFooter.tvLoadMore.setText("正在加载");
			}
			else
				mHolderFooter.tvLoadMore.setText("未搜索到商品");
		}
		else {
			// Goods rows occur only at positions 1 to size-2, so this index, and position-1
			// further down, stay in range.
			final GoodsDataEntity mData = listDatas.get(position);
			final ViewHolderNomal holderNomal = (ViewHolderNomal)holder;

			// Position tags are rewritten here because holders are reused, and the click handlers
			// read these tags instead of capturing the position.
			holderNomal.itemView.setTag(position);
			holderNomal.tvGoodsName.setText(mData.getName());
			holderNomal.imgShoppingAdd.setTag(R.id.tag_good_id, ""+mData.getId());
			holderNomal.imgShoppingAdd.setTag(R.id.tag_position, position);

			//详情按钮记录位置
			holderNomal.imgBtnDetail.setTag(R.id.tag_position, position);

			// Every optional badge and button is hidden first so that a recycled holder does not
			// keep another item's state. The branches below turn on only what this item needs.
			holderNomal.tvGoodsPriceYj.setVisibility(View.GONE);
			holderNomal.imgDadouSend.setVisibility(View.GONE);
			holderNomal.imgDiscount.setVisibility(View.GONE);
			holderNomal.imgVipLevel.setVisibility(View.GONE);
			holderNomal.tvVipLevelType.setVisibility(View.GONE);
			holderNomal.imgBtnDetail.setVisibility(View.GONE);
			holderNomal.imgSendGoods.setVisibility(View.GONE);

			// Default stock rule: zero stock shows the sold-out tip and hides the add button.
			// Items with onSale 1 apply this again or override it below.
			if(mData.getLeft() == 0){
				holderNomal.tvNoLeftTip.setVisibility(View.VISIBLE);
				holderNomal.imgShoppingAdd.setVisibility(View.GONE);
			}
			else {
				holderNomal.tvNoLeftTip.setVisibility(View.GONE);
				holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
			}
			if(listDatas.get(position).getIsFlash() == 1)
				holderNomal.imgDiscount.setVisibility(View.VISIBLE);
			switch (mData.getOnSale()){
				case 1:
					// The struck-through original price appears only when it differs from the VIP
					// price.
					holderNomal.tvGoodsPriceYj.setVisibility(mData.getVipPrice() == mData.getYjPrice()?View.GONE:View.VISIBLE);
					holderNomal.tvGoodsPriceYj.setText("¥ "+ Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
					//添加删除线
					holderNomal.tvGoodsPriceYj.getPaint().setFlags(holderNomal.tvGoodsPriceYj.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					holderNomal.imgDiscount.setVisibility(View.VISIBLE);

					int bVip = mData.getBelongsVip();

					// Level 0 goods and goods at or below the user's level follow the stock rule.
					// Any other level, such as 3 for a level 2 user, cannot be added, and the row
					// shows the detail button instead.
					if(bVip == 0){
						if(mData.getLeft() == 0){
							holderNomal.tvNoLeftTip.setVisibility(View.VISIBLE);
							holderNomal.imgShoppingAdd.setVisibility(View.GONE);
						}
						else {
							holderNomal.tvNoLeftTip.setVisibility(View.GONE);
							holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
						}
					}
					else if(bVip > 0 && bVip <= vipLevel){//商品等级不高于当前VIP等级时可以购买
						if(mData.getLeft() == 0){
							holderNomal.tvNoLeftTip.setVisibility(View.VISIBLE);
							holderNomal.imgShoppingAdd.setVisibility(View.GONE);
						}
						else {
							holderNomal.tvNoLeftTip.setVisibility(View.GONE);
							holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
						}
					}
					else {
						// The separator line marks the first locked item in a run, judged from the
						// previous item's level. Example with vipLevel 2 and levels 0, 3, 3 at
						// positions 1 to 3: position 2 sees 0 and shows the line, and position 3
						// sees 3 and hides it. At position 1 the previous entry is the header slot
						// at index 0.
						int lastBVip = listDatas.get(position - 1).getBelongsVip();

						if(lastBVip == 0) {//上一个0级别，当前是不可以购买
							holderNomal.tvVipLevelType.setVisibility(View.VISIBLE);
						}
						else if (lastBVip <= vipLevel && bVip > vipLevel){
							holderNomal.tvVipLevelType.setVisibility(View.VISIBLE);
						}
						else {
							holderNomal.tvVipLevelType.setVisibility(View.GONE);
						}
						holderNomal.imgShoppingAdd.setVisibility(View.GONE);
						holderNomal.tvNoLeftTip.setVisibility(View.GONE);
						holderNomal.imgBtnDetail.setVisibility(View.VISIBLE);
					}

					// Only onSale 1 items set the tvGoodsPrice text in this method.
					holderNomal.tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getVipPrice())));
					holderNomal.imgVipLevel.setVisibility(View.VISIBLE);
					// Levels other than 1 to 4 have no badge image, so the view is hidden for them.
					switch (bVip) {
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
				// Bean items only add their badge; their price and level views stay as they were
				// reset above.
				case 2://打豆商品
					holderNomal.imgDadouSend.setVisibility(View.VISIBLE);
					break;

			}
			if(mData.isHasGift())
				holderNomal.imgSendGoods.setVisibility(View.VISIBLE); //有赠品要显示

			// The image request is sized to a 60 dp square in pixels, for example 120 px at
			// density 2. Only the first image path is loaded, in its small-image form.
			int width = Utils.dip2px(mContext, 60);
			int height = width;
			//加载小图
			if(mData.getImagePath()!=null && !mData.getImagePath().isEmpty())
			{
				String url = mData.getImagePath().get(0);
				String urlNew = Utils.getSmallImagePath(url);
				Glide.with(mContext)
						.load(urlNew)
						.placeholder(R.mipmap.goods_photo)
						.error(R.mipmap.goods_photo)
						.override(width, height)
						.into(holderNomal.imgGoodsPhoto);
			}
			else {
				// Clearing cancels any request a recycled holder still has pending, so a late
				// image for another item cannot replace the placeholder.
				Glide.clear(holderNomal.imgGoodsPhoto);
				holderNomal.imgGoodsPhoto.setImageResource(R.mipmap.goods_photo);
			}
			// The != "" test compares references; it is isEmpty() that catches an empty date.
			if(mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()) {
				holderNomal.tvGoodsDate.setText(mData.getProduceDate());
			}
			else {
				holderNomal.tvGoodsDate.setText("暂无生产日期");
			}

			holderNomal.tvGoodsStandard.setText(mData.getSpecification());


			//设置加入购物车的功能
			holderNomal.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnAddClickListener != null) {
						mOnAddClickListener.OnAddClick(v,
								(String) v.getTag(R.id.tag_good_id),
								(int) v.getTag(R.id.tag_position),vipLevel);
					}
				}
			});

			holderNomal.imgBtnDetail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onDetailClickListener != null) {
						onDetailClickListener.OnDetailClick(v,
								(int) v.getTag(R.id.tag_position));
					}
				}
			});
		}
	}

	/**是否是底层*/
	public boolean isFooter(int position) {
		// Uses the same rule as the footer case in getItemViewType: the last list index.
		return position == listDatas.size() - 1;
	}

	@Override
	public int getItemCount() {
		// The header and footer are counted because they are list entries themselves, so an empty
		// list shows no rows at all.
		return listDatas.size();
	}

	@Override
	public int getItemViewType(int position) {
		int dataItemCount = listDatas.size();

		// This compares with TYPE_NORMAL only because its value is 0, which makes position 0 the
		// header. Example: size 5 gives header 0, goods rows 1 to 3 and footer 4. With a single
		// entry, that entry is the header and no footer appears.
		if (position == TYPE_NORMAL) {
			return TYPE_HEADER;
		} else if (position == dataItemCount - 1) {
			return TYPE_FOOTER;
		} else {
			return TYPE_NORMAL;
		}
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

	public static class ViewHolderNomal extends RecyclerView.ViewHolder {
		//加入购物车
		@Bind(R.id.img_shopping_add)
		ImageView imgShoppingAdd;
		//无库存提示
		@Bind(R.id.tv_no_left_tip)
		TextView tvNoLeftTip;

		//商品图片
		@Bind(R.id.img_goods_photo)
		ImageView imgGoodsPhoto;
		//会员等级分隔文字
		@Bind(R.id.tv_vip_level_type_line)
		TextView tvVipLevelType;
		//商品名称
		@Bind(R.id.tv_goods_name)
		TextView tvGoodsName;
		//商品Top区域
		@Bind(R.id.ll_top)
		LinearLayout llTop;
		//生产日期文字
		@Bind(R.id.tv_goods_date)
		TextView tvGoodsDate;
		//商品规格
		@Bind(R.id.tv_goods_standard)
		TextView tvGoodsStandard;
		//商品价格
		@Bind(R.id.tv_goods_price)
		TextView tvGoodsPrice;
		//原价价格
		@Bind(R.id.tv_goods_price_yj)
		TextView tvGoodsPriceYj;
		//日期与商品显示
		@Bind(R.id.ll_price_date)
		LinearLayout llPriceDate;

		/**会员等级*/
		@Bind(R.id.img_vip_level)
		ImageView imgVipLevel;
		/**特价标识*/
		@Bind(R.id.img_discount)
		ImageView imgDiscount;
		//打豆标识
		@Bind(R.id.img_dadou_send)
		ImageView imgDadouSend;

		//详情按钮
		@Bind(R.id.imgBtn_detail)
		ImageButton imgBtnDetail;

		//赠品标识
		@Bind(R.id.img_send_goods)
		ImageView imgSendGoods;

		public ViewHolderNomal(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/*************************** 监听模块***********************************/
	/** item点击事件接口*/
	public interface OnItemClickListener {

		/**
		 * The position is the item view's tag, which is the list index counted with the header
		 * slot.
		 */
		public void OnItemClick(View view, int position);
	}

	//查看详情事件,直接查看当前的商品信息即可
	public interface OnDetailClickListener {
		/**
		 *
		 * @param v 当前选中的View，可以取出当前使用的位置
		 */
		void OnDetailClick(View v, int position);
	}


	/** item添加事件接口*/
	public interface OnAddClickListener {

		/**
		 *
		 * @param v 当前选中的View，可以取出当前使用的位置
		 * @param goodId 商品ID
		 */
		void OnAddClick(View v, String goodId, int position, int vipLevel);
	}
}
