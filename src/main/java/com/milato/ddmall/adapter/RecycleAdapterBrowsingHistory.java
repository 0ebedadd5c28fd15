/*
 * Shows a browsing history as one list of date headers and goods rows, followed by a single footer
 * row. Each entry's type picks its row kind, with 1 for a header and 2 for goods, and the position
 * equal to the list size is always the footer, so there is always one more row than entries.
 * onCreateViewHolder inflates a layout per view type, and onBindViewHolder casts the holder by the
 * same getItemViewType result. The footer text depends on two flags that the setters only store,
 * so a change appears the next time the footer is bound, for instance after setListData.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.BrowsHistoryEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.DateUtil;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecycleAdapterBrowsingHistory extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BrowsHistoryEntity> mListData = new ArrayList<>();
    /**
     * When true, the footer reads "无记录" (no records) whatever isLoadAll holds.
     */
    private boolean isEmpty = false;
    /**
     * When isEmpty is false, this picks between "已加载全部" (all loaded) and "正在加载" (loading) in the
     * footer.
     */
    private boolean isLoadAll = false;
    /**
     * These adapter view types are separate from entity types, though entity type 1 maps to TOP
     * and 2 maps to NORMAL.
     */
    private static final int VIEWHOLDER_NORMAL = 2;
    private static final int VIEWHOLDER_TOP = 1;
    private static final int VIEWHOLDER_FOOTER = 3;

    public RecycleAdapterBrowsingHistory(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference and redraws all rows; it must not be null, because getItemCount
     * and getItemViewType call size on it.
     */
    public void setListData(List<BrowsHistoryEntity> data) {
        mListData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        Log.i("viewType", viewType + "");
        View view;
        // There is no default case, so an unknown type would return null; getItemViewType only
        // ever returns these three constants.
        switch (viewType) {
            case RecycleAdapterBrowsingHistory.VIEWHOLDER_TOP:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_browsing_time, null);
                mHolder = new ViewHolderTop(view);
                break;
            case RecycleAdapterBrowsingHistory.VIEWHOLDER_NORMAL:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_history_normal, null);
                mHolder = new ViewHolderNormal(view);
                break;
            case RecycleAdapterBrowsingHistory.VIEWHOLDER_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from position with the same method RecyclerView used to create
        // the holder, so each cast matches the holder's real class.
        switch (getItemViewType(position)) {
            case RecycleAdapterBrowsingHistory.VIEWHOLDER_TOP:
                RecycleAdapterBrowsingHistory.ViewHolderTop mHolderTop = (RecycleAdapterBrowsingHistory.ViewHolderTop) holder;
                // A fixed time is appended so DateUtil.parseDateisYesterday receives a full
                // date-time string; a date d becomes "d 00:00:01".
                mHolderTop.tvTime.setText(DateUtil.parseDateisYesterday(mListData.get(position).getBuyData()+" 00:00:01"));
                break;
            case RecycleAdapterBrowsingHistory.VIEWHOLDER_NORMAL:
                RecycleAdapterBrowsingHistory.ViewHolderNormal mHolderNormal = (RecycleAdapterBrowsingHistory.ViewHolderNormal) holder;
                GoodsDataEntity mData = mListData.get(position).getGoodsData();
                mHolderNormal.itemView.setTag(position);
                initView(mHolderNormal, mData);
                break;
            case RecycleAdapterBrowsingHistory.VIEWHOLDER_FOOTER:
                RecycleAdapterBrowsingHistory.ViewHolderFooter mHolderFooter = (RecycleAdapterBrowsingHistory.ViewHolderFooter) holder;
                // For example, isEmpty false with isLoadAll true shows "已加载全部", while isEmpty true
                // always shows "无记录".
                if (! isEmpty) {//是否是空数据
                    if (isLoadAll) {
                        mHolderFooter.tvLoadMore.setText("已加载全部");
                    }
                    else {
                        mHolderFooter.tvLoadMore.setText("正在加载");
                    }
                }
                else {
                    mHolderFooter.tvLoadMore.setText("无记录");
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still yields one row.
        return mListData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // The position just past the last entry is the footer; the type test runs only for real
        // entries.
        if (position == mListData.size()) {
            viewType = VIEWHOLDER_FOOTER;
        }
        else {
            switch (mListData.get(position).getType()) {
                case 1://日期标题
                    viewType = VIEWHOLDER_TOP;
                    break;
                case 2:
                    viewType = VIEWHOLDER_NORMAL;
                    break;
                // An entry whose type is neither 1 nor 2 is drawn as a footer row with the footer
                // text.
                default:
                    viewType = VIEWHOLDER_FOOTER;
                    break;
            }
        }
        return viewType;
    }

    /**
     * True only for the position equal to the list size, the same test getItemViewType applies
     * first; entries of unknown type also render as footers but return false here.
     */
    public boolean isFooter(int position) {
        return position == mListData.size();
    }

    /**
     * Holds the date header's text view, which ButterKnife binds in the constructor.
     */
    public static class ViewHolderTop extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_time)
        TextView tvTime;

        public ViewHolderTop(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills a goods row. Every badge and the struck-through price is first hidden and then shown
     * only when the data calls for it, because a reused holder would otherwise keep the visibility
     * set for the previous goods.
     */
    private void initView(RecycleAdapterBrowsingHistory.ViewHolderNormal holderNomal, GoodsDataEntity mData) {
        holderNomal.tvGoodsCostprice.setVisibility(View.GONE);
        holderNomal.imgDadouSend.setVisibility(View.GONE);
        holderNomal.imgDiscount.setVisibility(View.GONE);
        /*
        添加vip
         */
        holderNomal.imgVip.setVisibility(View.GONE);

        holderNomal.tvGoodsName.setText(mData.getName());
        // Shows the original price only when it is higher than the sale price; for example, price
        // 80 with yjPrice 100 shows the 100 value, formatted through Utils.numFormat and
        // subZeroAndDot and struck through.
        if (mData.getPrice() < mData.getYjPrice()) {
            holderNomal.tvGoodsCostprice.setVisibility(View.VISIBLE);
            holderNomal.tvGoodsCostprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
            // The OR keeps the paint's other flags; the strike flag is never removed, and the view
            // is hidden at the top of every call.
            holderNomal.tvGoodsCostprice.getPaint().setFlags(holderNomal.tvGoodsCostprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Either a flash item or onSale 1 shows the discount badge.
        if (mData.getIsFlash() == 1) {
            holderNomal.imgDiscount.setVisibility(View.VISIBLE);
        }
        // onSale 1 shows the discount badge, plus the VIP badge when getGoodsVipDrwaId is a
        // nonzero drawable id; onSale 2 shows the imgDadouSend badge; any other value shows
        // neither.
        switch (mData.getOnSale()) {
            case 1://显示打折图片
                holderNomal.imgDiscount.setVisibility(View.VISIBLE);
                if (mData.getGoodsVipDrwaId() != 0) {
                    holderNomal.imgVip.setVisibility(View.VISIBLE);
                    holderNomal.imgVip.setImageDrawable(mContext.getResources().getDrawable(mData.getGoodsVipDrwaId()));
                }
                break;
            case 2://显示送豆图片

                holderNomal.imgDadouSend.setVisibility(View.VISIBLE);

                break;
            default:
        }
        holderNomal.imgSendGoods.setVisibility(View.GONE);
        if (mData.isHasGift()) {
            holderNomal.imgSendGoods.setVisibility(View.VISIBLE);
        }
        // Converts 60 dp to pixels and uses it as both sides of the Glide target size.
        int width = Utils.dip2px(mContext, 60);
        // Only the first image path is used, mapped through Utils.getSmallImagePath, and
        // goods_photo serves as both the placeholder and the error image.
        if (mData.getImagePath() != null && mData.getImagePath().size() > 0) {
            String url = mData.getImagePath().get(0);
            String urlNew = Utils.getSmallImagePath(url);
            Glide.with(mContext)
                    .load(urlNew)
                    .placeholder(R.mipmap.goods_photo)
                    .error(R.mipmap.goods_photo)
                    .override(width, width)
                    .into(holderNomal.ivGoodsImage);
        }
        else {
            // Cancels any pending Glide load on this reused view before showing the default image,
            // so a late load for earlier goods cannot replace it.
            Glide.clear(holderNomal.ivGoodsImage);
            holderNomal.ivGoodsImage.setImageResource(R.mipmap.goods_photo);
        }
        // A null or empty production date shows "暂无生产日期" (no production date yet) instead.
        if (mData.getProduceDate() == null || mData.getProduceDate() == "" || mData.getProduceDate().isEmpty()) {
            holderNomal.tvGoodsProduct.setText("暂无生产日期");
        }
        else {
            holderNomal.tvGoodsProduct.setText(mData.getProduceDate());
        }
        holderNomal.tvGoodsSaleprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getPrice())));
        holderNomal.tvGoodsSpecification.setText(mData.getSpecification());
    }

    /**
     * Holds the goods row views, and ButterKnife binds all twelve in the constructor.
     */
    public static class ViewHolderNormal extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_specification)
        TextView tvGoodsSpecification;
        @Bind(R.id.tv_goods_saleprice)
        TextView tvGoodsSaleprice;
        @Bind(R.id.tv_goods_costprice)
        TextView tvGoodsCostprice;
        @Bind(R.id.rl_goods_price)
        RelativeLayout rlGoodsPrice;
        @Bind(R.id.img_vip)
        ImageView imgVip;
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;
        @Bind(R.id.tv_goods_product)
        TextView tvGoodsProduct;
        @Bind(R.id.rv_browsing_history)
        RelativeLayout rvBrowsingHistory;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the footer's single text view, whose text onBindViewHolder picks from isEmpty and
     * isLoadAll.
     */
    public static class ViewHolderFooter extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Only stores the flag and triggers no redraw, so the footer shows it on its next bind.
     */
    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * Like setIsEmpty, this takes effect only when the footer is bound again.
     */
    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
    }
}
