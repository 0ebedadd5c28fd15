/*
 * Backs a RecyclerView of goods search results and adds one extra row at the end as a
 * loading-state footer. Indexes below listDatas.size() are ViewHolderNomal rows bound to a
 * GoodsDataEntity. The last index is the footer, and its text depends on isEmpty and isLoadAll.
 * Each goods holder subscribes to EventBus while it is attached, and it redraws when a GoodsInfo
 * event matches its goods id, reading the current quantity from ShoppingCart. Row taps go to
 * OnItemClickListener with the tagged position. Plus and minus taps go to OnAddClickListener with
 * the goods id, the position and the real price.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.milato.ddmall.model.shopping_cart.GoodsInfo;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecyclerAdapterSearchList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;
    private Context mContext = null;

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * When true, the footer shows the no-results text no matter what isLoadAll holds.
     */
    private boolean isEmpty = false;
    /**
     * Starts empty, so getItemCount returns 1 (only the footer) before any data arrives.
     * setListDatas and the list constructor replace it with the caller's own list, without copying
     * it.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<>();
    private LayoutInflater inflater = null;

    private boolean isLoadAll = false;

    private OnAddClickListener mOnAddClickListener = null;

    public RecyclerAdapterSearchList() {

    }

    /**
     * Only this constructor sets inflater, which onCreateViewHolder uses to inflate both row
     * types.
     */
    public RecyclerAdapterSearchList(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }

    public RecyclerAdapterSearchList(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
    }

    /**
     * 设置数据为空布局
     */
    public void setIsEmpty(boolean isEmpty) {
        // notifyDataSetChanged re-binds the footer, so its text follows the new flag.
        this.isEmpty = isEmpty;
        notifyDataSetChanged();
    }

    public boolean getIsLoadAll() {
        return isLoadAll;
    }

    /**
     * 设置是否加载全部
     */
    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    /**
     * 替换并刷新指定位置的商品
     */
    public void notifyItemChange(GoodsDataEntity goodsDataEntity, int position) {
        // Removing and then inserting at the same index keeps every other item in place. position
        // must lie in 0..size-1, or remove throws IndexOutOfBoundsException. For example, position
        // 2 replaces the third goods and redraws only that row.
        listDatas.remove(position);
        listDatas.add(position, goodsDataEntity);
        notifyItemChanged(position);
    }

    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        // viewType comes from getItemViewType, so only TYPE_NORMAL and TYPE_FOOTER reach this
        // switch.
        switch (viewType) {
            case TYPE_NORMAL:
                final  View view = inflater.inflate(R.layout.item_search_list, parent, false);
                mHolder = new ViewHolderNomal(view,this);
                // The listener is attached once for each created view and reads the position from
                // the tag that onBindViewHolder sets. It therefore reports the latest bound
                // position even after the view is recycled. The footer gets no listener.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.OnItemClick(view, (int) view.getTag());
                        }
                    }
                });
                break;
            case TYPE_FOOTER:
                View viewFooter = inflater.inflate(R.layout.item_footer_load_more, parent, false);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer takes the last index, and every other index maps straight into listDatas.
        if (isFooter(position)) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            // isEmpty is checked first, so the no-results text wins over both load texts.
            if (!isEmpty) {
                if (isLoadAll) {
                    mHolderFooter.tvLoadMore.setText("已加载全部");
                } else {
                    mHolderFooter.tvLoadMore.setText("正在加载");
                }
            } else {
                mHolderFooter.tvLoadMore.setText("未搜索到商品");
            }
        } else {
            final GoodsDataEntity goods = listDatas.get(position);
            ViewHolderNomal holderNomal = (ViewHolderNomal) holder;
            // The tag has to be refreshed on every bind, because the item click listener reads it.
            holderNomal.itemView.setTag(position);
            holderNomal.tvGoodsName.setText(goods.getName());
            // Stores the goods and position in the holder, then redraws the rest of the row from
            // them.
            holderNomal.setGoodsDataEntity(goods, position);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data size, to make room for the footer. For example, 3 goods give 4
        // rows, with the footer at position 3.
        return listDatas.size() + 1;
    }

    public boolean isFooter(int position) {
        return position == listDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    /**
     * Item点击事件
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * “加号”点击事件
     */
    public interface OnAddClickListener {
        /**
         * key is the goods id as a string and price is getRealPrice(), both taken from the bound
         * GoodsDataEntity. OnMinusClick receives the same values.
         */
        void OnAddClick(View view, String key, int position, double price);

        void OnMinusClick(View view, String key, int position, double price);
    }

    /**
     * Goods row holder. Each instance subscribes to EventBus while its row is attached. It redraws
     * itself when a GoodsInfo event carries the id of the goods it currently shows.
     */
    public static class ViewHolderNomal extends RecyclerView.ViewHolder {
        /**
         * The adapter's mOnAddClickListener is read at tap time, so a listener set after the row
         * was bound still receives the taps.
         */
        RecyclerAdapterSearchList adapter;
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
        @Bind(R.id.tv_discount)
        TextView tvDiscount;
        @Bind(R.id.tv_dadou_send)
        TextView tvDadouSend;
        @Bind(R.id.tv_send_goods)
        TextView tvSendGoods;
        @Bind(R.id.img_vip)
        ImageView imgVip;
        @Bind(R.id.img_supplier)
        ImageView imgSupplier;

        /**
         * Index from the latest bind, which the plus and minus listeners read when tapped.
         */
        int position;
        /**
         * Null until the first bind. The attach callback and the event handler both skip redrawing
         * while it is null.
         */
        GoodsDataEntity goodsDataEntity;


        public ViewHolderNomal(View itemView, RecyclerAdapterSearchList adapter) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            // Registered while the row is attached to a window and unregistered when it detaches.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // EventBus throws when a subscriber that is already registered registers
                    // again, so re-attaching the same row checks first.
                    if (!EventBus.getDefault().isRegistered(ViewHolderNomal.this)) {
                        EventBus.getDefault().register(ViewHolderNomal.this);
                    }
                    // Events posted while the row was detached never reached it, so it redraws on
                    // attach to pick up the current cart quantity.
                    if (goodsDataEntity != null) {
                        updateDataSource();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (EventBus.getDefault().isRegistered(ViewHolderNomal.this)) {
                        EventBus.getDefault().unregister(ViewHolderNomal.this);
                    }
                }
            });
        }

        public void setGoodsDataEntity(GoodsDataEntity entity, int position) {
            goodsDataEntity = entity;
            this.position = position;
            updateDataSource();
        }

        @Override
        protected void finalize() throws Throwable {
            EventBus.getDefault().unregister(this);
            super.finalize();
        }

        @Subscribe
        public void onShoppingCartGoodsEntityChanged(GoodsInfo data) {
            if (goodsDataEntity == null) {
                return;
            }

            // The numeric goods id is turned into text for the comparison, so id 42 matches a data
            // id of "42". Events for any other goods are ignored.
            if (!data.getId().equals("" + goodsDataEntity.getId())) {
                return;
            }

            updateDataSource();
        }

        private void updateDataSource() {
            final GoodsDataEntity goods = goodsDataEntity;

            // Holders are reused for different goods, so every optional label is hidden first and
            // shown again only when the current goods needs it. Without this, a label from a goods
            // shown earlier would stay visible.
            tvGoodsPriceYj.setVisibility(View.GONE);
            tvDadouSend.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
            tvSendGoods.setVisibility(View.GONE);
            imgVip.setVisibility(View.GONE);
            //普通限时特价
            if (goods.getIsFlash() == 1) {
                // Flash goods show tvDiscount with the flash end time. When the flash or its end
                // time is missing, a no-time text is shown instead.
                if (goods.getFlash() != null) {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(!TextUtils.isEmpty(goods.getFlash().getEndTime()) ? "  至" + goods.getFlash().getEndTime() : "暂无特价时间");
                } else {
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText("  暂无特价时间");
                }
            }
            // onSale 1 writes tvDiscount again, replacing any flash text set above. Values other
            // than 1 and 2 add no label here.
            switch (goods.getOnSale()) {
                case 1://普通
                    // The crossed-out YjPrice appears only when the real price is lower. For
                    // example, a real price of 8 with a YjPrice of 10 shows a struck-through 10.
                    if (goods.getRealPrice() < goods.getYjPrice()) {
                        tvGoodsPriceYj.setVisibility(View.VISIBLE);
                        tvGoodsPriceYj.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(goods.getYjPrice())));
                        // OR-ing keeps the paint flags already set and adds strike-through on top.
                        tvGoodsPriceYj.getPaint().setFlags(tvGoodsPriceYj.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    tvDiscount.setVisibility(View.VISIBLE);
                    tvDiscount.setText(!goods.getEndTime().equals("") ? "  至" + goods.getEndTime() : "暂无特价时间");
                    // A non-zero getGoodsVipDrwaId() is used directly as a drawable resource id.
                    if (goods.getGoodsVipDrwaId() != 0) {
                        imgVip.setVisibility(View.VISIBLE);
                        imgVip.setImageDrawable(itemView.getContext().getResources().getDrawable(goods.getGoodsVipDrwaId()));
                    }
                    break;
                case 2:
                    tvDadouSend.setVisibility(View.VISIBLE);
                    tvDadouSend.setText("  每件立减" + goods.getDadou() / 100 + "元");
                    break;
            }

            //有赠品和赠品
            if (goods.isHasGift()) {
                tvSendGoods.setVisibility(View.VISIBLE);
                // Only the first gift's name is shown. A null gift list shows the no-gift text
                // instead.
                tvSendGoods.setText(goods.getGifts() != null ? "  " + goods.getGifts().get(0).getName() : "暂无赠品");
            }

            // 60dp converted to pixels for this screen, used for both the width and the height of
            // the requested image.
            int width = Utils.dip2px(itemView.getContext(), 60f);
            if (goods.getImagePath() != null) {
                // Only the first path is used, and a non-null list must be non-empty. When
                // getImagePath() is null, imgGoodsPhoto shows the default photo.
                String url = goods.getImagePath().get(0);
                String urlNew = Utils.getSmallImagePath(url);
                Glide.with(itemView.getContext()).
                        load(urlNew).
                        placeholder(R.mipmap.goods_photo).
                        error(R.mipmap.goods_photo).
                        override(width, width).
                        into(imgGoodsPhoto);
            } else {
                // Clearing cancels any load still pending for goods shown earlier in this reused
                // view, so that load cannot replace the default photo later.
                Glide.clear(imgGoodsPhoto);
                imgGoodsPhoto.setImageResource(R.mipmap.goods_photo);
            }

            // A null or empty date shows the fallback text. The null check comes first, so the
            // later calls never run on null.
            if (goods.getProduceDate() == null || goods.getProduceDate() == "" || goods.getProduceDate().isEmpty()) {
                tvGoodsDate.setText("暂无生产日期");
            } else {
                tvGoodsDate.setText(goods.getProduceDate());
            }

            //供应商
            imgSupplier.setImageResource(Utils.judgeSupplierDrawable(goods));

            //判断当前商品数量
            GoodsInfo scGoodsInfo = ShoppingCart.instance().getGoodsInfo("" + goods.getId());
            // A goods missing from ShoppingCart counts as 0. A quantity of 0 hides the minus
            // button and the count.
            int quantity = scGoodsInfo == null ? 0 : scGoodsInfo.getAmount();
            tvGoodsNum.setText(String.valueOf(quantity));
            if (quantity == 0) {
                imgMinus.setVisibility(View.GONE);
                tvGoodsNum.setVisibility(View.GONE);
            } else {
                imgMinus.setVisibility(View.VISIBLE);
                tvGoodsNum.setVisibility(View.VISIBLE);
            }

            //加号控件
            imgAdd.setTag("" + goods.getId());
            // The listeners are replaced on every redraw. goods is captured from this redraw,
            // while position is read from the field at tap time.
            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goods that may not be sold show Utils.showSoldAllowed() and never reach the
                    // adapter's listener.
                    if (!goods.isSoldAllowed()) {
                        Utils.showSoldAllowed();
                        return;
                    }

                    if (adapter.mOnAddClickListener != null)
                        adapter.mOnAddClickListener.OnAddClick(v, String.valueOf(goods.getId()), position,goods.getRealPrice());
                }
            });

            //减号控件
            imgMinus.setTag("" + goods.getId());
            imgMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!goods.isSoldAllowed()) {
                        Utils.showSoldAllowed();
                        return;
                    }

                    if (adapter.mOnAddClickListener != null)
                        adapter.mOnAddClickListener.OnMinusClick(v, String.valueOf(goods.getId()), position,goods.getRealPrice());
                }
            });

            //加减控件的展示
            if (goods.getLeft() == 0) {
                // A left count of zero hides the whole plus/minus group and shows the no-left tip,
                // whatever the cart quantity is.
                tvNoLeftTip.setVisibility(View.VISIBLE);
                linearEditNum.setVisibility(View.GONE);
            } else {
                tvNoLeftTip.setVisibility(View.GONE);
                linearEditNum.setVisibility(View.VISIBLE);
            }
            // The real price goes through the same Utils.numFormat and Utils.subZeroAndDot
            // formatting as the crossed-out price.
            tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(goods.getRealPrice())));
            tvGoodsStandard.setText(goods.getSpecification());
        }
    }

    /**
     * Holds only the text view that onBindViewHolder fills with the footer message.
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
