/*
 * Feeds a RecyclerView with one row per promotional goods entry plus a trailing footer row whose
 * text reports whether loading has finished. getItemCount and getItemViewType treat the position
 * equal to the list size as the footer, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills name, date, price, badges and image from the entry at that position. Row
 * taps, add taps and taps on out-of-stock rows are forwarded through three optional listeners,
 * each installed by its setter. setContext must be called before rows are bound, because sizing,
 * VIP drawables and image loading all use the stored Activity.
 */
package com.milato.ddmall.adapter;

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

/**
 * 文件描述：特惠Adapter
 */
public class RecyclerAdapterPromotionHome extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder; the footer
     * type covers exactly one position, the last.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    private OnItemClickListener mOnItemClickListener = null;
    private OnStarkNoticeClickListener mOnStarkNoticeClickListener = null;
    /**
     * Chooses the footer text; it is changed through setIsLoadAll, which rebinds all rows so the
     * footer updates.
     */
    private boolean isLoadAll = false;
    private Activity mContext = null;
    /**
     * Starts as an empty list, so a default-constructed adapter reports one item, the footer,
     * before any data arrives.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<>();
    private OnAddClickListener mOnAddClickListener = null;

    public RecyclerAdapterPromotionHome() {

    }

    public RecyclerAdapterPromotionHome(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
    }

    public void setContext(Activity context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list itself and redraws every row; click handlers read this field at tap
     * time, so later changes to the list show up there too.
     */
    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    public void setmOnStarkNoticeClickListener(OnStarkNoticeClickListener mOnStarkNoticeClickListener) {
        this.mOnStarkNoticeClickListener = mOnStarkNoticeClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnAddClickListener {
        /**
         * Receives the tapped view, the whole entry and its real price at the moment of the tap.
         */
        void OnAddClick(View view, GoodsDataEntity data, double shop_price);
    }

    public interface OnStarkNoticeClickListener {
        void OnStarkNoticeClick(View view, int position);
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FOOTER) {
            View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
            holder = new ViewHolderFooter(viewFooter);
        } else if (viewType == TYPE_NORMAL) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_promotion, null);
            // Attached once per created row view. The position comes from the tag that
            // onBindViewHolder sets on every bind, so a recycled view reports its current position
            // rather than the one it was created for.
            view.setOnClickListener(new View.OnClickListener() {// 列表项的监听事件
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(view, (Integer) view.getTag());
                    }
                }
            });
            holder = new ViewHolderPromotion(view);
        }
        return holder;
    }

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try {
            // With 3 entries, positions 0 to 2 are goods and position 3 is the footer; with an
            // empty list only position 0 exists, and it is the footer.
            if (position == listDatas.size() && viewHolder instanceof ViewHolderFooter) {
                ViewHolderFooter holderFooter = (ViewHolderFooter) viewHolder;
                if (isLoadAll) {
                    holderFooter.tvLoadMore.setText("已加载全部");
                } else {
                    holderFooter.tvLoadMore.setText("正在加载");
                }
            } else {
                // Guards the cast and the get below, so a non-footer position outside the list is
                // skipped.
                if (listDatas.size() > 0 && position < listDatas.size()) {
                    ViewHolderPromotion holder = (ViewHolderPromotion) viewHolder;
                    GoodsDataEntity mData = listDatas.get(position);
                    holder.itemView.setTag(position);
                    holder.tvGoodsName.setText(mData.getName());
                    if (mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()) {
                        holder.tvGoodsDate.setText(mData.getProduceDate() + "");
                    } else {
                        holder.tvGoodsDate.setText("暂无生产日期");
                    }
                    // A stock count of zero turns the add area into a notice button: the tip is
                    // shown, the add icon is hidden, and taps go to the OnStarkNoticeClickListener
                    // with this position.
                    if (mData.getLeft() == 0) {
                        holder.tvNoleftTip.setVisibility(View.VISIBLE);
                        holder.imgShoppingAdd.setVisibility(View.GONE);
                        holder.framAdd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnStarkNoticeClickListener != null) {
                                    mOnStarkNoticeClickListener.OnStarkNoticeClick(v, position);
                                }
                            }
                        });
                    } else {
                        holder.tvNoleftTip.setVisibility(View.GONE);
                        holder.imgShoppingAdd.setVisibility(View.VISIBLE);
                        // The listener is removed explicitly because a recycled holder may still
                        // carry the one set for an out-of-stock entry.
                        holder.framAdd.setOnClickListener(null);
                    }
                    // Every badge and the old price are hidden first, so a recycled holder does
                    // not keep badges from its previous entry; the checks below switch back on
                    // only what this entry needs.
                    holder.tvGoodsYjprice.setVisibility(View.GONE);
                    holder.imgDadouSend.setVisibility(View.GONE);
                    holder.imgDiscount.setVisibility(View.GONE);
                    holder.imgVip.setVisibility(View.GONE);
                    if (listDatas.get(position).getIsFlash() == 1) {
                        holder.imgDiscount.setVisibility(View.VISIBLE);
                    }
                    // onSale 1 shows the discount badge, the struck-through old price when it
                    // exceeds the real price, and a VIP drawable when one is set. onSale 2 shows
                    // the imgDadouSend badge, and other values add nothing.
                    switch (listDatas.get(position).getOnSale()) {
                        case 1:
                            // For example, a real price of 9.9 against a yjPrice of 12 shows 12
                            // struck through, while equal prices leave the old price hidden.
                            if (listDatas.get(position).getRealPrice() < listDatas.get(position).getYjPrice()) {
                                holder.tvGoodsYjprice.setVisibility(View.VISIBLE);
                                holder.tvGoodsYjprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(listDatas.get(position).getYjPrice())));
                                holder.tvGoodsYjprice.getPaint().setFlags(holder.tvGoodsYjprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                            holder.imgDiscount.setVisibility(View.VISIBLE);
                            // A drawable id of 0 means no VIP badge; any other value is loaded as
                            // a drawable resource through mContext.
                            if (listDatas.get(position).getGoodsVipDrwaId() != 0) {
                                holder.imgVip.setVisibility(View.VISIBLE);
                                holder.imgVip.setImageDrawable(mContext.getResources().getDrawable(listDatas.get(position).getGoodsVipDrwaId()));
                            }
                            break;
                        case 2:
                            holder.imgDadouSend.setVisibility(View.VISIBLE);
                            break;
                    }
                    holder.imgSendGoods.setVisibility(View.GONE);
                    if (listDatas.get(position).isHasGift()) {
                        holder.imgSendGoods.setVisibility(View.VISIBLE);
                    }
                    holder.tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(listDatas.get(position).getRealPrice())));
                    holder.tvGoodsStandard.setText(mData.getSpecification());
                    // A new listener replaces the old one on each bind. The entry is read from
                    // listDatas at tap time using the bound position, and the sold-allowed check
                    // runs first, so an entry that is not allowed only triggers
                    // Utils.showSoldAllowed.
                    holder.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!listDatas.get(position).isSoldAllowed()) {
                                Utils.showSoldAllowed();
                                return;
                            }
                            if (mOnAddClickListener != null) {
                                mOnAddClickListener.OnAddClick(v, listDatas.get(position), listDatas.get(position).getRealPrice());
                            }
                        }
                    });
                    // 65dp converted to pixels for this device, used as both width and height of
                    // the loaded image.
                    int width = Utils.dip2px(mContext, 65);
                    // Cancels any image request still running for this recycled view and shows the
                    // placeholder, so the previous entry's picture cannot appear in this row.
                    Glide.clear(holder.imgGoodsPhoto);
                    holder.imgGoodsPhoto.setImageResource(R.mipmap.bg_undownload);
                    // Only the first image path is used. A null or empty path list throws here,
                    // the catch below ends binding, and the row keeps the placeholder.
                    String url = listDatas.get(position).getImagePath().get(0);
                    String urlNew = Utils.getSmallImagePath(url);
                    Glide.with(mContext).load(urlNew)
                            .placeholder(R.mipmap.bg_undownload)
                            .error(R.mipmap.bg_undownload)
                            .override(width, width)
                            .into(holder.imgGoodsPhoto);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getItemCount() {
        // One more than the data size, for the footer row.
        return listDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == listDatas.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }


    /**
     * Holds the views of one goods row; the fields have package access so
     * RecyclerAdapterPromotionHome$ViewHolderPromotion$$ViewBinder can assign them.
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
        @Bind(R.id.img_vip)
        ImageView imgVip;

        public ViewHolderPromotion(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView at creation, so onBindViewHolder can use them
            // directly.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds the single text view of the footer row, whose text onBindViewHolder sets from
     * isLoadAll.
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
