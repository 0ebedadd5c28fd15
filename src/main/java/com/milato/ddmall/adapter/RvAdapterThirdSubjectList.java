/*
 * Shows a list of goods as rows followed by one footer row. setListData stores the list and
 * goodsType and refreshes. getItemCount and getItemViewType make position size() the footer (type
 * 3) and each earlier position a goods row (type 2), and onCreateViewHolder and onBindViewHolder
 * build and fill the matching holder. Goods rows report clicks through OnItemClickListener using a
 * position tag written at bind time, and the cart button reports through OnAddClickListener. The
 * footer text depends on isEmpty and isAllLoad, which callers set separately.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterThirdSubjectList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so later changes made by the caller show up after a notify
     * call. setListData never leaves it null.
     */
    private List<GoodsDataEntity> mListData = new ArrayList<>();
    /**
     * Only the value 11 makes the footer visible; any other value hides it.
     */
    private int goodsType;
    private boolean isEmpty = false;
    /**
     * isEmpty takes priority over isAllLoad when the footer text is chosen.
     */
    private boolean isAllLoad = false;
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    /**
     * Called without a null check when the cart button of an in-stock item is tapped, so it has to
     * be set before such rows can be clicked.
     */
    private OnAddClickListener onAddClickListener;

    public RvAdapterThirdSubjectList(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(RvAdapterThirdSubjectList.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Neither this setter nor setAllLoad calls notify, so the footer text changes only on its next
     * bind, for example after setListData.
     */
    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setAllLoad(boolean allLoad) {
        isAllLoad = allLoad;
    }

    public void setListData(List<GoodsDataEntity> mListData, int goodsType) {
        this.mListData = mListData;
        // A null list becomes empty, which leaves getItemCount at 1 so only the footer is shown.
        if (this.mListData == null)
            this.mListData = new ArrayList<>();
        this.goodsType = goodsType;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 2:
                View normalView = LayoutInflater.from(context).inflate(R.layout.item_third_subject_grid, null);
                viewHolder = new ViewHolderNormal(normalView);
                // The row listener is attached once per created view. It reads the position from
                // the tag instead of capturing it, so it stays correct when the view is rebound to
                // another position.
                normalView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.OnItemClick(view, (Integer) view.getTag());
                        }
                    }
                });
                break;
            case 3:
                View footerView = LayoutInflater.from(context).inflate(R.layout.item_footer_load_more, null);
                viewHolder = new ViewHolderFooter(footerView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        /**
         * ===========================================================================================
         * 判断recyclerView显示的视图类型，填充相应的数据
         * ===========================================================================================
         */
        if (position == mListData.size()) {
            // Position size() is always created as type 3, so this cast matches the footer holder.
            ViewHolderFooter viewHolderFooter = (ViewHolderFooter) holder;
            if (goodsType == 11) {
                viewHolderFooter.itemView.setVisibility(View.VISIBLE);
                // For example, isEmpty false with isAllLoad true shows the all-loaded text, and
                // isEmpty true shows the no-goods text whatever isAllLoad is.
                if (!isEmpty) {
                    if (isAllLoad) {
                        viewHolderFooter.tvLoadMore.setText("已加载全部");
                    } else {
                        viewHolderFooter.tvLoadMore.setText("正在加载");
                    }
                } else {
                    viewHolderFooter.tvLoadMore.setText("未搜索到商品");
                }
            } else
                viewHolderFooter.itemView.setVisibility(View.GONE);
        } else {
            final ViewHolderNormal viewHolderNormal = (ViewHolderNormal) holder;
            // Read back by the row click listener in onCreateViewHolder to report the position.
            viewHolderNormal.itemView.setTag(position);
            final GoodsDataEntity mData = mListData.get(position);
            viewHolderNormal.tvGoodsName.setText(mData.getName());
            // Recycled holders keep the state of their previous row, so the cost price and every
            // optional badge are hidden first and then shown only when this item needs them.
            viewHolderNormal.tvGoodsCostprice.setVisibility(View.GONE);
            viewHolderNormal.imgDadouSend.setVisibility(View.GONE);
            viewHolderNormal.imgDiscount.setVisibility(View.GONE);
            viewHolderNormal.imgVip.setVisibility(View.GONE);
            // Flash items show the discount badge even when onSale is not 1.
            if (mData.getIsFlash() == 1) {
                viewHolderNormal.imgDiscount.setVisibility(View.VISIBLE);
            }
            switch (mData.getOnSale()) {
                case 0:
                    break;
                case 1://特价
                    // The former price appears only if it is above the real price. For realPrice 8
                    // and yjPrice 10 it shows 10, formatted by Utils.numFormat and
                    // Utils.subZeroAndDot after a ¥ sign, drawn with a line through it.
                    if (mData.getRealPrice() < mData.getYjPrice()) {
                        viewHolderNormal.tvGoodsCostprice.setVisibility(View.VISIBLE);
                        viewHolderNormal.tvGoodsCostprice.setText("¥" + Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
                        viewHolderNormal.tvGoodsCostprice.getPaint().setFlags(viewHolderNormal.tvGoodsCostprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    viewHolderNormal.imgDiscount.setVisibility(View.VISIBLE);
                    // A nonzero value is used directly as a drawable resource id; zero leaves the
                    // VIP badge hidden.
                    if (mData.getGoodsVipDrwaId() != 0) {
                        viewHolderNormal.imgVip.setVisibility(View.VISIBLE);
                        viewHolderNormal.imgVip.setImageDrawable(context.getResources().getDrawable(mData.getGoodsVipDrwaId()));
                    }
                    break;
                case 2://打豆送豆
                    viewHolderNormal.imgDadouSend.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    break;
            }
            viewHolderNormal.imgSendGoods.setVisibility(View.GONE);
            if (mData.isHasGift())
                viewHolderNormal.imgSendGoods.setVisibility(View.VISIBLE);
            // 60 dp converted to pixels, used as both the width and the height of the requested
            // image.
            int width = Utils.dip2px(context, 60);
            // Only the first image path is used. With a null or empty list, any pending load is
            // cleared and the placeholder image is shown.
            if (mData.getImagePath() != null && mData.getImagePath().size() > 0) {
                String url = mData.getImagePath().get(0);
                String urlNew = Utils.getSmallImagePath(url);
                Glide.with(context)
                        .load(urlNew)
                        .placeholder(R.mipmap.goods_photo)
                        .error(R.mipmap.goods_photo)
                        .override(width,width)
                        .into(viewHolderNormal.ivGoodsImage);
            } else {
                Glide.clear(viewHolderNormal.ivGoodsImage);
                viewHolderNormal.ivGoodsImage.setImageResource(R.mipmap.goods_photo);
            }
            // An empty or null date shows a placeholder text in place of the date.
            if (TextUtils.isEmpty(mData.getProduceDate())) {
                viewHolderNormal.tvGoodsProduct.setText("暂无生产日期");
            } else {
                viewHolderNormal.tvGoodsProduct.setText(mData.getProduceDate());
            }
            viewHolderNormal.tvGoodsSaleprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getRealPrice())));
            viewHolderNormal.tvGoodsSpecification.setText(mData.getSpecification());
            // A left value of 0 shows the gray cart icon and, through the check in the listener,
            // makes the button ignore taps.
            if (mData.getLeft() == 0) {
                viewHolderNormal.ivBuyNow.setImageResource(R.mipmap.ic_goods_shopcart_gray);
            } else {
                viewHolderNormal.ivBuyNow.setImageResource(R.mipmap.ic_goods_shopcart);
            }
            // A new listener is set on every bind and replaces the one from the holder's previous
            // row. It captures this row's item and position.
            viewHolderNormal.ivBuyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mData.getLeft() != 0) {
                        onAddClickListener.OnAddClick(v,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        /**
         * ===========================================================================================
         * 多返回了一个布局，设为最后一条item的布局
         * ===========================================================================================
         */
        return null == mListData ? 1 : mListData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount and onBindViewHolder: only the last position is the footer.
        if (null == mListData || position == mListData.size()) {
            return 3;
        } else {
            return 2;
        }
    }

    /**
     * position is the adapter position stored in the row's tag.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    public interface OnAddClickListener {
        void OnAddClick(View view,int position);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinder, so each id has to exist in item_third_subject_grid.
     */
    static class ViewHolderNormal extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_select)
        ImageView ivGoodsSelect;
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;
        @Bind(R.id.ll_icons)
        LinearLayout llIcons;
        @Bind(R.id.img_vip)
        ImageView imgVip;
        @Bind(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @Bind(R.id.rl_goods_image)
        RelativeLayout rlGoodsImage;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_specification)
        TextView tvGoodsSpecification;
        @Bind(R.id.tv_goods_saleprice)
        TextView tvGoodsSaleprice;
        @Bind(R.id.tv_goods_costprice)
        TextView tvGoodsCostprice;
        @Bind(R.id.ll_goods_price)
        LinearLayout llGoodsPrice;
        @Bind(R.id.img_supplier)
        ImageView imgSupplier;
        @Bind(R.id.tv_goods_product)
        TextView tvGoodsProduct;
        @Bind(R.id.tv_goods_product_clear)
        TextView tvGoodsProductClear;
        @Bind(R.id.ll_goods_data)
        LinearLayout llGoodsData;
        @Bind(R.id.iv_buy_now)
        ImageView ivBuyNow;
        @Bind(R.id.rv_sales_promotional)
        RelativeLayout rvSalesPromotional;
        @Bind(R.id.item_sale_promotion)
        LinearLayout itemSalePromotion;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inflated from item_footer_load_more; its only field is the load-more text.
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
