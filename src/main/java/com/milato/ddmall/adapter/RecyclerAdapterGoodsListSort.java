/*
 * Shows a paged goods list with one extra footer row after the goods, so position equals the list
 * size only for the footer. Goods rows are bound by their holder, which stores the goods, its
 * position and the adapter itself. Its add, minus and stock-notice buttons call the listeners set
 * on the adapter, and a row tap opens the goods using the position stored as the row's tag. Each
 * attached goods row is subscribed to EventBus and redraws its cart count and minus button from
 * ShoppingCart whenever a cart event arrives. Two flags passed in from outside choose what the
 * footer shows.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.model.shopping_cart.GoodsInfo;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.ImageTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecyclerAdapterGoodsListSort extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Read only while binding the footer. Its effect shows only when isLoadLast is false.
     */
    private boolean isLoadAll = false; // 商品是否全部加载完成
    /**
     * When true it takes priority over isLoadAll, and the footer shows its finished text.
     */
    private boolean isLoadLast = false; // 是否已加载到最后

    private OnLoadMoreClickListener mOnLoadMoreClickListener = null;

    private OnStarkNoticeClickListener mOnStarkNoticeClickListener = null;

    /**
     * Starts as an empty list, so an adapter built from the Activity alone shows only the footer
     * until setListDatas is called.
     */
    List<GoodsDataEntity> listDatas = new ArrayList<>();

    private Activity mContext = null;
    private OnAddClickListener mOnAddClickListener = null;

    public RecyclerAdapterGoodsListSort(Activity eContext) {
        mContext = eContext;
    }

    /**
     * This constructor leaves mContext null, and that null is what the row tap handler passes on.
     */
    public RecyclerAdapterGoodsListSort(List<GoodsDataEntity> list) {
        listDatas = list;
    }

    public RecyclerAdapterGoodsListSort(List<GoodsDataEntity> list, Activity eContext) {
        listDatas = list;
        mContext = eContext;
    }

    //加载更多点击事件对象
    public void setmOnLoadMoreClickListener(OnLoadMoreClickListener mOnLoadMoreClickListener) {
        this.mOnLoadMoreClickListener = mOnLoadMoreClickListener;
    }

    /**
     * The whole data set is redrawn here because only the footer reads this flag and no single
     * position is updated.
     */
    public void setIsLoadAll(boolean isloadAll) {
        this.isLoadAll = isloadAll;
        this.notifyDataSetChanged();
    }

    public void setIsLoadLast(boolean loadLast) {
        isLoadLast = loadLast;
        this.notifyDataSetChanged();
    }

    // 缺货提醒点击事件对象
    public void setmOnStarkNoticeClickListener(OnStarkNoticeClickListener mOnStarkNoticeClickListener) {
        this.mOnStarkNoticeClickListener = mOnStarkNoticeClickListener;
    }

    //加减购物车事件对象
    public void setOnAddClickListener(OnAddClickListener listener) {
        mOnAddClickListener = listener;
    }


    /**
     * Keeps the given list itself, not a copy, so changes the caller later makes to it show up on
     * the next bind.
     */
    public void setListDatas(List<GoodsDataEntity> datas) {
        listDatas = datas;
        this.notifyDataSetChanged();
    }

    //替换item更新数据
    public void notifyItemChange(GoodsDataEntity goods, int pos) {
        // Replaces the entry in place. The size stays the same, so the footer position does not
        // move. pos must be between 0 and size-1, or remove throws.
        listDatas.remove(pos);
        listDatas.add(pos, goods);
        this.notifyItemChanged(pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
       switch (viewType){
           case TYPE_NORMAL:
               // Inflating with a null parent means the row root's layout params from the XML are
               // not applied.
               final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_sort_list, null);
               mHolder=new ViewHolderGoodsListNormal(view);
               view.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // The tag is the position stored by updateGoodsInfo. It is unboxed here and
                       // used to index listDatas, and any failure, such as a stale index, is
                       // caught and only printed.
                       try {
                           ActivityUtils.listGoToWhere(mContext,listDatas.get((int) v.getTag()).getIsTopic(), listDatas.get((int) v.getTag()).getId());
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }
               });
               break;
           case TYPE_FOOTER:
               View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more_sort, null);
               mHolder = new ViewHolderFooter(viewFooter);
               // The click handler is attached to the load-all text, not the loading text, so only
               // the footer's load-all state can be tapped.
               TextView tvLoadMore = (TextView) viewFooter.findViewById(R.id.tv_load_all);
               tvLoadMore.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       if (mOnLoadMoreClickListener != null) {
                           mOnLoadMoreClickListener.OnLoadMoreClick(view);
                       }
                   }
               });
               break;

       }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: with 3 goods, positions 0 to 2 are goods rows and position 3 is the footer.
        if (position == listDatas.size()) {
            // footer
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            // The text is reset on every bind because a recycled footer may still show the
            // finished text from an earlier state.
            mHolderFooter.tvLoadMore.setText("正在加载");
            // Outcomes: isLoadLast true shows the loading view with finished text; otherwise
            // isLoadAll true shows only the load-all view; with both false, the loading view shows
            // its loading text.
            if (!isLoadLast) {
                if (isLoadAll) {
                    // 加载已完成
                    mHolderFooter.tvLoadMore.setVisibility(View.GONE);
                    mHolderFooter.tvLoadAll.setVisibility(View.VISIBLE);
                } else {
                    mHolderFooter.tvLoadAll.setVisibility(View.GONE);
                    mHolderFooter.tvLoadMore.setVisibility(View.VISIBLE);
                }
            } else {
                // 已加载到最后
                mHolderFooter.tvLoadAll.setVisibility(View.GONE);
                mHolderFooter.tvLoadMore.setVisibility(View.VISIBLE);
                mHolderFooter.tvLoadMore.setText("已加载全部");
            }
        } else {
            // item
            ViewHolderGoodsListNormal holderNomal=(ViewHolderGoodsListNormal)holder;
            GoodsDataEntity goods = listDatas.get(position);
            holderNomal.updateGoodsInfo(this,goods,position);
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so the count is at least 1 even when the list is empty.
        return listDatas.size() + 1;
    }

    // 最后一项为footer
    @Override
    public int getItemViewType(int position) {
        // This test must match the one in onBindViewHolder, or a holder would be cast to the wrong
        // type.
        return position == listDatas.size() ? TYPE_FOOTER : TYPE_NORMAL;
    }

    public static class ViewHolderGoodsListNormal extends RecyclerView.ViewHolder {




        @Bind(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @Bind(R.id.img_vip)
        ImageView imgVip;
        @Bind(R.id.tv_goods_name)
        ImageTextView tvGoodsName;

        @Bind(R.id.tv_goods_standard)
        TextView tvGoodsStandard;
        @Bind(R.id.tv_goods_date)
        TextView tvGoodsDate;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_price_yj)
        TextView tvGoodsPriceYj;
        @Bind(R.id.ll_price_date)
        LinearLayout llPriceDate;
        @Bind(R.id.img_minus)
        ImageButton imgMinus;
        @Bind(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @Bind(R.id.img_add)
        ImageButton imgAdd;
        @Bind(R.id.linear_edit_num)
        LinearLayout linearEditNum;
        @Bind(R.id.tv_no_left_tip)
        TextView tvNoLeftTip;
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_dadou_send)
        TextView tvDadouSend;
        @Bind(R.id.tv_send_goods)
        TextView tvSendGoods;

        /**
         * Together with goods, adapter and position, this is set only by updateGoodsInfo. The cart
         * event handlers and button listeners read these values after binding.
         */
        int goodsId;
        GoodsDataEntity goods;
        RecyclerAdapterGoodsListSort adapter;
        int position = 0;

        ViewHolderGoodsListNormal(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registered while the row is attached, so every shown holder receives each cart event.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The holder is registered only while attached, so rows recycled off screen
                    // get no cart events. The refresh is skipped for a holder that has never been
                    // bound, because goods is still null then.
                    EventBus.getDefault().register(ViewHolderGoodsListNormal.this);
                    if (goods != null) {
                        updateActionView();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    EventBus.getDefault().unregister(ViewHolderGoodsListNormal.this);
                }
            });
        }

        /**
         * Unregisters once more in case the holder is collected while still registered.
         */
        protected void finalize() throws Throwable {
            EventBus.getDefault().unregister(this);
            super.finalize();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCardGoodsInfoChange(GoodsInfo event) {
            // The cart sends ids as strings, so goodsId is turned into one for the match; goodsId
            // 42 matches an event id of "42" only.
            if (event.getId().equals("" + this.goodsId)) {
                this.tvGoodsNum.setText("" + event.getAmount());
                updateActionView();
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCardGoodsInfoChange(ShoppingCart.RefreshEvent event) {
            Log.i(getClass().getSimpleName(),"onCardGoodsInfoChange: ");
            updateActionView();
        }

        // 更新购物车按钮view
        private void updateActionView() {
            // Goods that are not in the cart count as 0. At 0 the minus button and count are
            // hidden, so only the add button shows.
            GoodsInfo goodsInfo = ShoppingCart.instance().getGoodsInfo("" + goodsId);
            int goodnums = 0;
            if (goodsInfo != null) {
                goodnums = goodsInfo.getAmount();
            }
            if (goodnums == 0) {
                imgMinus.setVisibility(View.GONE);
                tvGoodsNum.setVisibility(View.GONE);
            } else {
                imgMinus.setVisibility(View.VISIBLE);
                tvGoodsNum.setVisibility(View.VISIBLE);
            }
            tvGoodsNum.setText("" + goodnums);

            // New listeners replace the old ones on each call, so they always act on the goods and
            // position from the latest bind.
            imgAdd.setTag(goodsId + "");
            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goods that are not allowed for sale show a notice and never reach the
                    // adapter's listener.
                    if (!goods.isSoldAllowed()){
                        Utils.showSoldAllowed();
                        return;
                    }
                    if( adapter.mOnAddClickListener!=null){
                        adapter.mOnAddClickListener.OnAddClick(v, String.valueOf(goods.getId()), position, goods.getRealPrice());
                    }
                }
            });

            // This reads goods directly, so the method needs a prior updateGoodsInfo call.
            imgMinus.setTag(goods.getId() + "");
            imgMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!goods.isSoldAllowed()){
                        Utils.showSoldAllowed();
                        return;
                    }
                    if( adapter.mOnAddClickListener!=null){
                        adapter.mOnAddClickListener.OnMinusClick(v, String.valueOf(goods.getId()), position, goods.getRealPrice());
                    }
                }
            });
        }

        /**
         * Stores the goods first, because the cart refresh and the click handlers it sets up read
         * these fields.
         */
        void updateGoodsInfo(RecyclerAdapterGoodsListSort adapter,GoodsDataEntity goods,final int position){

            goodsId = goods.getId();
            this.goods = goods;
            this.adapter = adapter;
            this.position = position;
            tvGoodsName.setSupplierDrawable(goods);
            tvGoodsName.setTextName(goods.getName());

            if (goods.getProduceDate() != null && !goods.getProduceDate().equals("")) {
                tvGoodsDate.setText(String.format("日期：%s", goods.getProduceDate()));
            } else {
                tvGoodsDate.setText("暂无生产日期");
            }

            // Every optional label is hidden first because the holder may be recycled from a row
            // that showed them. Each rule below only turns labels back on.
            tvGoodsPriceYj.setVisibility(View.GONE);
            tvDadouSend.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
            imgVip.setVisibility(View.GONE);
            tvSendGoods.setVisibility(View.GONE);


            // A flash item shows its end time, or fallback text if the flash data or its end time
            // is missing.
            if (goods.getIsFlash() == 1) {
                if (goods.getFlash() != null) {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(!TextUtils.isEmpty(goods.getFlash().getEndTime()) ? "  至" + goods.getFlash().getEndTime() : "暂无特价时间");

                } else {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText("  暂无特价时间");

                }
            }

            // onSale 1 can overwrite the discount text set by the flash check above. onSale 2
            // shows the per-item reduction. Any other value adds nothing here.
            switch (goods.getOnSale()) {
                case 1:
                    // The original price is struck through only when the real price is lower. For
                    // example, a real price of 8 and an original price of 10 shows the struck 10.
                    if (goods.getRealPrice() < goods.getYjPrice()) {
                        tvGoodsPriceYj.setVisibility(View.VISIBLE);
                        tvGoodsPriceYj.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(goods.getYjPrice())));
                        // The strike flag is ORed into the paint's existing flags, so other paint
                        // settings are kept.
                        tvGoodsPriceYj.getPaint().setFlags(tvGoodsPriceYj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(!goods.getEndTime().equals("") ? "  至" + goods.getEndTime() : "暂无特价时间");
                    if (goods.getGoodsVipDrwaId() != 0) {
                        imgVip.setVisibility(View.VISIBLE);
                        imgVip.setImageDrawable(ContextCompat.getDrawable(MyApplication.context, goods.getGoodsVipHomeDrwaId()));
                    }
                    break;
                case 2:
                    tvDadouSend.setVisibility(View.VISIBLE);
                    // getDadou() divided by 100 is shown as the yuan amount taken off each item.
                    tvDadouSend.setText("  每件立减" + goods.getDadou() / 100 + "元");

                    break;

                default:
                    break;
            }

            if (goods.isHasGift()) {
                tvSendGoods.setVisibility(View.VISIBLE);

                // Only the first gift is named. When the gift list is null, fallback text is
                // shown.
                tvSendGoods.setText(goods.getGifts() != null ? "  " + goods.getGifts().get(0).getName() : "暂无赠品");

            }

            tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(goods.getRealPrice())));
            tvGoodsStandard.setText(String.format("规格：%s", goods.getSpecification()));
            // Row taps read this tag in onCreateViewHolder to find the goods to open.
            itemView.setTag(position);
            updateActionView();



            // Sold-out goods swap the quantity controls for the stock-notice tip. The tip calls
            // the adapter's stock-notice listener without a null check, so that listener must be
            // set before the tip is tapped.
            if (goods.getLeft() == 0) {
                tvNoLeftTip.setVisibility(View.VISIBLE);
                linearEditNum.setVisibility(View.GONE);
                tvNoLeftTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.mOnStarkNoticeClickListener.OnStarkNoticeClick(v, position);
                    }
                });
            } else {
                tvNoLeftTip.setVisibility(View.GONE);
                linearEditNum.setVisibility(View.VISIBLE);
            }

            // Images are requested at 100dp converted to pixels for both sides, and the default
            // photo is used while loading and on error.
            int width = Utils.dip2px(itemView.getContext(), 100);
            if (goods.getImagePath() != null && !goods.getImagePath().isEmpty()) {
                String url = goods.getImagePath().get(0);
                String urlNew = Utils.getXLargeImagePath(url);
                Glide.with(itemView.getContext()).load(urlNew)
                        .override(width, width).placeholder(R.mipmap.goods_photo)
                        .error(R.mipmap.goods_photo).into(imgGoodsPhoto);
            } else {
                // Clearing cancels any load still pending for a recycled view, so an old request
                // cannot overwrite the default photo.
                Glide.clear(imgGoodsPhoto);
                imgGoodsPhoto.setImageResource(R.mipmap.goods_photo);
            }

        }

    }

    // 普通item buynum点击事件
    public interface OnAddClickListener {
        /**
         * Receives the goods id as a string, the adapter position and the real price. The holder
         * calls these only for goods allowed for sale.
         */
        void OnAddClick(View v, String goodsId, int position,double goodsPrice);
        void OnMinusClick(View v, String goodsId, int position,double goodsPrice);
    }

    //没有货提醒点击事件
    public interface OnStarkNoticeClickListener {
        /**
         * position is the goods row's adapter position, and it always points at a sold-out item.
         */
        void OnStarkNoticeClick(View v, int position);
    }

    /**
     * The footer holder keeps both text views because onBindViewHolder switches between them.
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

    //上拉加载More_item点击事件
    public interface OnLoadMoreClickListener{
        /**
         * Called only from the footer's load-all text, and only when a listener is set.
         */
        void OnLoadMoreClick(View v);

    }
}
