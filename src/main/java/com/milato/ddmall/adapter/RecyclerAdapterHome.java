/*
 * Feeds a RecyclerView with one header row, one row per goods entry and a trailing load-more
 * footer, so adapter positions are shifted by one against listDatas. getItemViewType chooses the
 * row kind, onCreateViewHolder builds the matching holder, and onBindViewHolder routes each
 * position to the footer binder or the goods binder. The goods binder fills name, date, prices,
 * badges, photo and supplier icon, and wires clicks to caller-set listeners that receive a
 * listDatas index rather than an adapter position. setListDatas and setIsLoadAll replace state and
 * trigger a full rebind.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.adapter.viewholder.GridGoodsNewViewHolder;
import com.milato.ddmall.adapter.viewholder.GridGoodsViewHolder;
import com.milato.ddmall.adapter.viewholder.HomeHeaderViewHolder;
import com.milato.ddmall.adapter.viewholder.LoadMoreViewHolder;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterHome extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = 1; // Footer
    private static final int TYPE_NORMAL = 0; //普通
    private static final int TYPE_HEADER = -1; //Header

    /**
     * Used for Glide loads, dp-to-px conversion and drawable lookups while binding goods rows.
     */
    private Context context;
    /**
     * Caller-supplied view shown at position 0; onCreateViewHolder wraps this same instance
     * instead of inflating a header layout.
     */
    private View header;
    /**
     * Stays null until setOnItemClickListener is called; the row click handler skips the call
     * while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnStarkNoticeClickListener mOnStarkNoticeClickListener = null;
    /**
     * Selects the footer text; it is changed only through setIsLoadAll.
     */
    private boolean isLoadAll = false;
    /**
     * Replaced by reference, not copied, in setListDatas; it must stay non-null because
     * getItemCount and the binders read it directly.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<GoodsDataEntity>();
    private RecyclerAdapterHome.OnAddClickListener mOnAddClickListener = null;

    public RecyclerAdapterHome(Context context, View headerView) {
        this.context = context;
        this.header = headerView;
    }

    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    public void setmOnAddClickListener(RecyclerAdapterHome.OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    public interface OnAddClickListener {
        void OnAddClick(View v, GoodsDataEntity mData, double realPrice);
    }

    public void setOnStarkNoticeClickListener(OnStarkNoticeClickListener onStarkNoticeClickListener) {
        mOnStarkNoticeClickListener = onStarkNoticeClickListener;
    }

    public interface OnStarkNoticeClickListener {
        void OnStarkNoticeClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int position);
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // Data size plus header and footer: with 3 goods the count is 5, with position 0 the
        // header, positions 1 to 3 the goods and position 4 the footer. An empty list still gives
        // 2 rows.
        return listDatas.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer position is listDatas.size() + 1, so with 3 goods position 4 yields
        // TYPE_FOOTER and positions 1 to 3 yield TYPE_NORMAL.
        return position == 0 ? TYPE_HEADER : (position == listDatas.size() + 1) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            holder = new HomeHeaderViewHolder(header);
        } else if (viewType == TYPE_FOOTER) {
            View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
            holder = new LoadMoreViewHolder(viewFooter);
        } else if(viewType == TYPE_NORMAL){
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_promotion_new, null);
                    // One listener per created view. It reads the tag that the binder sets to the
                    // data index, so a recycled view reports the item it currently shows.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.OnItemClick(view, (int) view.getTag());
                            }
                        }
                    });
                    holder = new GridGoodsNewViewHolder(view);
        }
        // Returns null for any other view type, but getItemViewType only yields these three.
        return holder;
    }

    public void setIsLoadAll(boolean isLoadAll) {
        // notifyDataSetChanged rebinds every row so the footer switches its text.
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // Header content comes entirely from the supplied header view, so nothing is bound at
            // position 0.
            if (isHeader(position)) return;
            // The instanceof check keeps a holder of another type from being cast to
            // LoadMoreViewHolder.
            if (position == (listDatas.size() + 1) && viewHolder instanceof LoadMoreViewHolder) {
                onBindBottomViewHolder((LoadMoreViewHolder) viewHolder);
            } else {
                // Positions 1 to size are goods rows; with an empty list no goods binding happens.
                if (listDatas.size() > 0 && position <= listDatas.size()) {
                    onBindNormalViewHolder((GridGoodsNewViewHolder) viewHolder, position);
                }
            }
        } catch (Exception e) {

        }
    }

    //底部加载中
    private void onBindBottomViewHolder(LoadMoreViewHolder holder) {
        // Shows the all-loaded text when isLoadAll is true, otherwise the loading text.
        if (isLoadAll) {
            holder.tvLoadMore.setText("已加载全部");
        } else {
            holder.tvLoadMore.setText("正在加载");
        }
    }

    //新样式
    private void onBindNormalViewHolder(final GridGoodsNewViewHolder holder, final int position) {
        // Adapter position minus one gives the data index, e.g. position 1 maps to listDatas index
        // 0. The same index goes into the tag that the row click listener reads.
        final GoodsDataEntity mData = listDatas.get(position - 1); //去掉头部
        holder.itemView.setTag(position - 1);
        // Shows the production date when it is non-null and non-empty, otherwise the fixed no-date
        // text.
        if (mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()) {
            holder.tvGoodsDate.setText("" + mData.getProduceDate());
        } else {
            holder.tvGoodsDate.setText("暂无生产日期");
        }

        // Zero stock shows the no-stock tip, hides the add icon and makes framAdd report the data
        // index to the stock-notice listener.
        if (mData.getLeft() == 0) {
            holder.tvNoLeftTip.setVisibility(View.VISIBLE);
            holder.imgShoppingAdd.setVisibility(View.GONE);
            holder.framAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnStarkNoticeClickListener.OnStarkNoticeClick(v, position - 1);
                }
            });
        } else {
            holder.tvNoLeftTip.setVisibility(View.GONE);
            holder.imgShoppingAdd.setVisibility(View.VISIBLE);
            // Holders are recycled, so when the item has stock, the listener set for an earlier
            // out-of-stock item is removed and framAdd is made non-clickable.
            holder.framAdd.setOnClickListener(null);
            holder.framAdd.setClickable(false);
        }

        // Every optional badge and the original price are hidden first, so a recycled holder does
        // not keep them from an earlier item; the checks below turn on only what this item needs.
        holder.tvGoodsYjprice.setVisibility(View.GONE);
        holder.imgDadouSend.setVisibility(View.GONE);
        holder.imgDiscount.setVisibility(View.GONE);
        holder.imgVip.setVisibility(View.GONE);

        // The name view is set up in sequence: initParam first, then any promotion, dadou-send or
        // gift flags, and setTextName last.
        holder.tvGoodsName.initParam();
        // Flash items and items whose onSale is 1 get the promotion mark.
        if (mData.getIsFlash() == 1 || mData.getOnSale() == 1) {
            holder.tvGoodsName.setPromotion(true);
            // The original price appears, struck through, only when it is higher than the real
            // price, e.g. real 8 and original 10 shows the 10 crossed out. The strike flag is ORed
            // into the paint's existing flags.
            if (mData.getRealPrice() < mData.getYjPrice()) {
                holder.tvGoodsYjprice.setVisibility(View.VISIBLE);
                holder.tvGoodsYjprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
                holder.tvGoodsYjprice.getPaint().setFlags(holder.tvGoodsYjprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            if (mData.getGoodsVipDrwaId() != 0) {
                holder.imgVip.setVisibility(View.VISIBLE);
                holder.imgVip.setImageDrawable(ContextCompat.getDrawable(context, mData.getGoodsVipHomeDrwaId()));
            }
        }

        // onSale equal to 2 adds the dadou-send flag to the name, independent of the promotion
        // check above.
        if (mData.getOnSale() == 2) {
            holder.tvGoodsName.setDadouSend(true);
        }

        if (mData.isHasGift()) {
            holder.tvGoodsName.setGiftSend(true);
        }

        holder.tvGoodsName.setTextName(mData.getName());
        // The price is formatted by numFormat, then passed through subZeroAndDot, before the yen
        // prefix is added.
        holder.tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getRealPrice())));
        holder.tvGoodsStandard.setText(mData.getSpecification());
        // The handler captures this item and its real price at bind time, and a later bind
        // replaces it. Items not allowed for sale call Utils.showSoldAllowed instead of the add
        // callback.
        holder.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mData.isSoldAllowed()) {
                    Utils.showSoldAllowed();
                } else {
                    if (mOnAddClickListener != null) {
                        mOnAddClickListener.OnAddClick(v, mData, mData.getRealPrice());
                    }
                }
            }
        });
        // 150 dp converted to pixels; Glide's override loads the photo at this square size.
        int photowidth = Utils.dip2px(context, 150);
        // Only the first image is used. An empty path list loads nothing, so the placeholder
        // shows.
        String url = mData.getImagePath().isEmpty() ? null : mData.getImagePath().get(0);
        String urlNew = url == null ? null : Utils.getXLargeImagePath(url);
        Glide.with(context).load(urlNew)
                .placeholder(R.mipmap.bg_undownload).error(R.mipmap.bg_undownload)
                .override(photowidth, photowidth).into(holder.imgGoodsPhoto);

        //供应商判断
        holder.imgSupplier.setImageResource(Utils.judgeSupplierDrawable(mData));
    }

    //老样式
    private void onBindNormalViewHolder(GridGoodsViewHolder holder, final int position) {
        final GoodsDataEntity mData = listDatas.get(position - 1); //去掉顶部
        holder.itemView.setTag(position - 1);
        holder.tvGoodsName.setText(mData.getName());

        if (mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()) {
            holder.tvGoodsDate.setText("" + mData.getProduceDate());
        } else {
            holder.tvGoodsDate.setText("暂无生产日期");
        }

        if (mData.getLeft() == 0) {
            holder.tvNoleftTip.setVisibility(View.VISIBLE);
            holder.imgShoppingAdd.setVisibility(View.GONE);
            holder.framAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnStarkNoticeClickListener.OnStarkNoticeClick(v, position - 1);
                }
            });
        } else {
            holder.tvNoleftTip.setVisibility(View.GONE);
            holder.imgShoppingAdd.setVisibility(View.VISIBLE);
        }

        holder.tvGoodsYjprice.setVisibility(View.GONE);
        holder.imgDadouSend.setVisibility(View.GONE);
        holder.imgDiscount.setVisibility(View.GONE);
        holder.imgVip.setVisibility(View.GONE);
        if (mData.getIsFlash() == 1) {
            holder.imgDiscount.setVisibility(View.VISIBLE);
        }

        switch (mData.getOnSale()) {
            case 0:
                break;
            case 1:
                if (mData.getRealPrice() < mData.getYjPrice()) {
                    holder.tvGoodsYjprice.setVisibility(View.VISIBLE);
                    holder.tvGoodsYjprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
                    holder.tvGoodsYjprice.getPaint().setFlags(holder.tvGoodsYjprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                holder.imgDiscount.setVisibility(View.VISIBLE);
                if (mData.getGoodsVipDrwaId() != 0) {
                    holder.imgVip.setVisibility(View.VISIBLE);
                    holder.imgVip.setImageDrawable(ContextCompat.getDrawable(context, mData.getGoodsVipDrwaId()));
                }
                break;
            case 2:
                holder.imgDadouSend.setVisibility(View.VISIBLE);
                break;
        }

        holder.imgSendGoods.setVisibility(View.GONE);
        if (mData.isHasGift()) {
            holder.imgSendGoods.setVisibility(View.VISIBLE);
        }

        holder.tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getRealPrice())));
        holder.tvGoodsStandard.setText(mData.getSpecification());
        holder.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mData.isSoldAllowed()) {
                    Utils.showSoldAllowed();
                } else {
                    if (mOnAddClickListener != null) {
                        mOnAddClickListener.OnAddClick(v, mData, mData.getRealPrice());
                    }
                }
            }
        });
        int photowidth = Utils.dip2px(context, 65);
        String url = mData.getImagePath().get(0);
        String urlNew = Utils.getSmallImagePath(url);
        Glide.with(context).load(urlNew)
                .placeholder(R.mipmap.bg_undownload).error(R.mipmap.bg_undownload)
                .override(photowidth, photowidth).into(holder.imgGoodsPhoto);

        holder.imgSupplier.setImageResource(Utils.judgeSupplierDrawable(mData));
    }
}
