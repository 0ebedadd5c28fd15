/*
 * Shows goods in a RecyclerView, one row per GoodsDataEntity followed by one footer row that
 * reports paging state. getItemCount and getItemViewType both treat position listDatas.size() as
 * the footer, and onBindViewHolder uses the same test to cast the holder. The owner supplies data
 * through setListDatas and drives the footer through setIsLoadAll and setIsLoadLast, each of which
 * redraws every row. Row taps open GoodsInfoActivity, the cart button reports to
 * OnAddClickListener and the footer's tv_load_all view reports to OnLoadMoreClickListener; a row's
 * position reaches its tap handler through the item view's tag.
 */
package com.milato.ddmall.MyAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.goodsSort.GoodsInfoActivity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 注：有一个footer
 */

public class RecyclerAdapterGoodsListSort extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps the list it is given rather than a copy; it must not be null, because
     * getItemCount calls size() on it.
     */
    List<GoodsDataEntity> listDatas = new ArrayList<>();
    /**
     * Used to start GoodsInfoActivity and to load images; with the list-only constructor it stays
     * null until onCreateViewHolder takes it from the parent's context.
     */
    private Activity mContext = null;
    private OnAddClickListener mOnAddClickListener = null;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_NORMAL = 0;

    /**
     * Together with isLoadLast this picks which footer text is shown; see onBindViewHolder.
     */
    private boolean isLoadAll = false;
    private boolean isLoadLast = false;
    private OnLoadMoreClickListener mOnLoadMoreClickListener = null;

    public RecyclerAdapterGoodsListSort(Activity mContext) {
        this.mContext = mContext;
    }

    public RecyclerAdapterGoodsListSort(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
    }

    public RecyclerAdapterGoodsListSort(List<GoodsDataEntity> listDatas, Activity mContext) {
        this.listDatas = listDatas;
        this.mContext = mContext;
    }

    /**
     * 设置加载更多点击事件
     *
     * @param mOnLoadMoreClickListener
     */
    public void setmOnLoadMoreClickListener(OnLoadMoreClickListener mOnLoadMoreClickListener) {
        this.mOnLoadMoreClickListener = mOnLoadMoreClickListener;
    }

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    public void setIsLoadLast(boolean isLoadLast) {
        this.isLoadLast = isLoadLast;
        notifyDataSetChanged();
    }


    /**
     * 设置添加购物车点击事件
     *
     * @param mOnAddClickListener
     */
    public void setOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    /**
     * Replaces the list reference and redraws; the footer moves to the new size, so 20 items put
     * the footer at position 20.
     */
    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder mHolder = null;
        // Fills mContext only when no constructor set it, so the tap handler and Glide calls have
        // an Activity; a parent context that is not an Activity leaves it null.
        if (mContext == null && parent.getContext() instanceof Activity) {
            mContext = (Activity) parent.getContext();
        }
        switch (viewType) {
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_list, null);
                mHolder = new ViewHolderGoodsListNormal(view);
                // The tap reads the position stored as the item view's tag in onBindViewHolder,
                // looks up that item's id and passes it to GoodsInfoActivity as the "goodsId"
                // extra.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsInfoActivity.class);
                        intent.putExtra("goodsId", listDatas.get((int) v.getTag()).getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more_sort, null);
                mHolder = new ViewHolderFooter(viewFooter);
                // The load-more callback is attached to the tv_load_all view, the one shown when
                // isLoadAll is set and isLoadLast is not; taps are ignored while no listener is
                // set.
                TextView tvLoadMore = (TextView) viewFooter.findViewById(R.id.tv_load_all);
                tvLoadMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnLoadMoreClickListener != null) {
                            mOnLoadMoreClickListener.OnLoadMoreClick(v);
                        }
                    }
                });
                break;
        }

        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position equal to the list size is the footer, matching getItemViewType; with 5 items,
        // positions 0 to 4 are goods and position 5 is the footer.
        if (position == listDatas.size()) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            // Reset to the loading text first, because a recycled footer may still carry the
            // all-loaded text from the isLoadLast branch.
            mHolderFooter.tvLoadMore.setText("正在加载");
            // isLoadLast true shows tvLoadMore with the all-loaded text whatever isLoadAll is;
            // otherwise isLoadAll true shows only tvLoadAll, and both false shows tvLoadMore with
            // the loading text.
            if (!isLoadLast) {
                if (isLoadAll) {
                    mHolderFooter.tvLoadMore.setVisibility(View.GONE);
                    mHolderFooter.tvLoadAll.setVisibility(View.VISIBLE);
                } else {
                    mHolderFooter.tvLoadAll.setVisibility(View.GONE);
                    mHolderFooter.tvLoadMore.setVisibility(View.VISIBLE);
                }
            } else {
                mHolderFooter.tvLoadAll.setVisibility(View.GONE);
                mHolderFooter.tvLoadMore.setVisibility(View.VISIBLE);
                mHolderFooter.tvLoadMore.setText("已加载全部");
            }
        } else {
            ViewHolderGoodsListNormal holderNomal = (ViewHolderGoodsListNormal) holder;

            holderNomal.tvGoodsName.setText(listDatas.get(position).getName());

            if (listDatas.get(position).getProduceDate() != null && !"".equals(listDatas.get(position).getProduceDate())) {
                holderNomal.tvGoodsDate.setText("" + listDatas.get(position).getProduceDate());
            } else {
                holderNomal.tvGoodsDate.setText("暂无生产日期");
            }
            // Hide all three badges first, since a recycled row may still show those of an earlier
            // item; the switch then turns on only the ones for this item.
            holderNomal.tvGoodsPriceYj.setVisibility(View.GONE);
            holderNomal.imgDadouSend.setVisibility(View.GONE);
            holderNomal.imgDiscount.setVisibility(View.GONE);

            // onSale 1 shows the struck-through original price from getYjPrice plus the discount
            // image, 2 shows imgDadouSend, and 3 or any other value leaves all three hidden.
            switch (listDatas.get(position).getOnSale()) {
                case 1:
                    holderNomal.tvGoodsPriceYj.setVisibility(View.VISIBLE);
                    holderNomal.tvGoodsPriceYj.setText("¥ " + listDatas.get(position).getYjPrice());
                    // Strike-through is added to the existing paint flags.
                    holderNomal.tvGoodsPriceYj.getPaint().setFlags(holderNomal.tvGoodsPriceYj.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holderNomal.imgDiscount.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holderNomal.imgDadouSend.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    break;
            }
            // Same reset-then-show pattern: the gift image is visible only when isHasGift is true.
            holderNomal.imgSendGoods.setVisibility(View.GONE);
            if (listDatas.get(position).isHasGift()) {
                holderNomal.imgSendGoods.setVisibility(View.VISIBLE);
            }

            holderNomal.tvGoodsPrice.setText("¥ " + listDatas.get(position).getPrice());
            holderNomal.tvGoodsStandard.setText(listDatas.get(position).getSpecification());

            // Read back by the row tap handler from onCreateViewHolder to find this item.
            holderNomal.itemView.setTag(position);

            holderNomal.imgShoppingAdd.setTag(listDatas.get(position).getId() + "");
            // A new listener is set on each bind; it reports the item's id as a string and its
            // price, using the position captured at bind time.
            holderNomal.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddClickListener != null) {
                        mOnAddClickListener.OnAddClick(v, listDatas.get(position).getId() + "", listDatas.get(position).getPrice());
                    }
                }
            });

            // A left count of exactly 0 hides the add button and shows the no-stock tip; any other
            // value shows the button and hides the tip.
            if (listDatas.get(position).getLeft() == 0) {
                holderNomal.tvNoLeftTip.setVisibility(View.VISIBLE);
                holderNomal.imgShoppingAdd.setVisibility(View.GONE);
            } else {
                holderNomal.tvNoLeftTip.setVisibility(View.GONE);
                holderNomal.imgShoppingAdd.setVisibility(View.VISIBLE);
            }

            //商品图片
            int width = Utils.dip2px(mContext, 60);
            // Only the first image path is used; it goes through Utils.getSmallImagePath and is
            // sized to the Utils.dip2px result for 60 in both width and height, with goods_photo
            // shown while loading and on failure.
            if (listDatas.get(position).getImagePath() != null && !listDatas.get(position).getImagePath().isEmpty()) {
                String url = listDatas.get(position).getImagePath().get(0);
                String urlNew = Utils.getSmallImagePath(url);
                Glide.with(mContext).load(urlNew).override(width, width).placeholder(R.mipmap.goods_photo).error(R.mipmap.goods_photo).into(holderNomal.imgGoodsPhoto);
            } else {
                // Cancels any pending Glide load on this recycled view before setting the default
                // picture, so an earlier item's request cannot replace it.
                Glide.clear(holderNomal.imgGoodsPhoto);
                holderNomal.imgGoodsPhoto.setImageResource(R.mipmap.goods_photo);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer, so an empty list still yields one row: the footer at
        // position 0.
        return listDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == listDatas.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    /**
     * Holder for a goods row; ButterKnife.bind fills its fields through
     * RecyclerAdapterGoodsListSort$ViewHolderGoodsListNormal$$ViewBinder.
     */
    static class ViewHolderGoodsListNormal extends RecyclerView.ViewHolder {
        @Bind(R.id.img_shopping_add)
        ImageView imgShoppingAdd;
        @Bind(R.id.tv_no_left_tip)
        TextView tvNoLeftTip;
        @Bind(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.ll_top)
        LinearLayout llTop;
        @Bind(R.id.tv_goods_standard)
        TextView tvGoodsStandard;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_price_yj)
        TextView tvGoodsPriceYj;
        @Bind(R.id.tv_goods_date)
        TextView tvGoodsDate;
        @Bind(R.id.ll_price_date)
        LinearLayout llPriceDate;
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;

        ViewHolderGoodsListNormal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder with both status texts; onBindViewHolder makes exactly one of them visible in
     * each state.
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;
        @Bind(R.id.tv_load_all)
        TextView tvLoadAll;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 加入购物车接口
     */
    public interface OnAddClickListener {
        /**
         * Receives the tapped button, the item's id as a string and its price; called only when a
         * listener is set.
         */
        public void OnAddClick(View View, String id, double price);
    }

    /**
     * 加载更多接口
     */
    public interface OnLoadMoreClickListener {
        /**
         * Receives the tapped tv_load_all view.
         */
        public void OnLoadMoreClick(View View);
    }
}
