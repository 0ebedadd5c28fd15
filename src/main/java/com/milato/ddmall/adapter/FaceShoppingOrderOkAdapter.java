/*
 * Lists a confirmed order: adapter position 0 is a header with the consignee's name and phone, the
 * total to pay and the item count, and every later position shows one goods row taken from
 * listDatas, offset by one. The header reads orderStateEntity and the static values
 * Constant.tempOrderPrice and Constant.tempOrderCount, so these must be set before the list is
 * bound. Each goods row is tagged with its adapter position, which the row click passes to
 * OnItemClickListener. The add icon sends the goods id and real price to OnAddClickListener, or
 * shows a notice when sale is not allowed. The header's button opens RecordInfoActivity through
 * mContext.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.record.RecordInfoActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.OrderStateEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FaceShoppingOrderOkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType only ever returns these two values; onCreateViewHolder would return null for
     * any other.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_NORMAL = 0;

    private OnItemClickListener mOnItemClickListener = null;
    private boolean isLoadAll = false;
    private OrderStateEntity orderStateEntity = null;

    private Context mContext = null;
    /**
     * The constructor replaces this list, and the list must not be null because getItemCount calls
     * size() on it.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<GoodsDataEntity>();
    private OnAddClickListener mOnAddClickListener = null;

    /**
     * Keeps references to the caller's list and entity rather than copies; orderStateEntity must
     * be non-null, since binding position 0 reads it.
     */
    public FaceShoppingOrderOkAdapter(Context mContext, List<GoodsDataEntity> listDatas, OrderStateEntity orderStateEntity) {
        this.mContext = mContext;
        this.listDatas = listDatas;
        this.orderStateEntity = orderStateEntity;
    }

    /**
     * Swaps in the new list and rebinds every position, the header included.
     */
    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void refreshItem(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    /**
     * Position 0 is the header whatever the data holds, so even an empty list shows a header.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_shopping_order_header, null);
            holder = new ViewHolderHeader(viewHeader);
        } else if(viewType == TYPE_NORMAL) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_ok_promotion, null);
            // Set once per created view, this listener reads the tag only at click time, so a
            // recycled view reports the position from its latest bind. The tag is the adapter
            // position, so the first goods row reports 1 and the list index is position minus 1.
            view.setOnClickListener(new View.OnClickListener() {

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
        // Goods rows index the list at position minus 1; for example, position 3 shows
        // listDatas.get(2).
        if (position == 0) {
            final ViewHolderHeader holderHeader = (ViewHolderHeader) viewHolder;
            holderHeader.tvConsignee.setText(orderStateEntity.getName());
            holderHeader.tvMoneyPay.setText("¥ " + Utils.numFormat(Constant.tempOrderPrice));
            holderHeader.tvConsigneeTel.setText(orderStateEntity.getPhone());
            // The count from Constant.tempOrderCount is placed inside the Chinese text, not taken
            // from listDatas.size().
            holderHeader.tvOrderCount.setText("共" + Constant.tempOrderCount + "件商品");
        } else {

            ViewHolderPromotion holder = (ViewHolderPromotion) viewHolder;
            final GoodsDataEntity mData = listDatas.get(position - 1);
            holder.itemView.setTag(position);
            holder.tvGoodsName.setText(mData.getName());

            // A null or empty production date shows the fallback text instead.
            if (mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()) {
                holder.tvGoodsDate.setText("" + mData.getProduceDate());
            } else {
                holder.tvGoodsDate.setText("暂无生产日期");
            }
            // Holders are recycled, so every badge is hidden first and then shown only for this
            // item; otherwise a previous row's badges would remain.
            holder.imgShoppingAdd.setVisibility(View.GONE);
            holder.tvNoleftTip.setVisibility(View.GONE);
            holder.tvGoodsYjprice.setVisibility(View.GONE);
            holder.imgDadouSend.setVisibility(View.GONE);
            holder.imgDiscount.setVisibility(View.GONE);
            holder.imgVip.setVisibility(View.GONE);
            //如果是限时折扣显示折扣图标
            if (mData.getIsFlash() == 1) {
                holder.imgDiscount.setVisibility(View.VISIBLE);
            }
            // When onSale is 1, the discount icon is always shown, the original price appears only
            // if the real price is lower (for example real 8 and original 10 shows a
            // struck-through 10), and the VIP icon appears when its drawable id is non-zero. When
            // onSale is 2, only the send icon appears; other values add no badge.
            switch (mData.getOnSale()) {
                case 1:
                    if (mData.getRealPrice() < mData.getYjPrice()) {
                        holder.tvGoodsYjprice.setVisibility(View.VISIBLE);
                        holder.tvGoodsYjprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
                        // Combines the strike-through flag with the existing paint flags so the
                        // other flags are kept.
                        holder.tvGoodsYjprice.getPaint().setFlags(holder.tvGoodsYjprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    holder.imgDiscount.setVisibility(View.VISIBLE);
                    // The value is used as a drawable resource id, and 0 means no VIP icon.
                    if (mData.getGoodsVipDrwaId() != 0) {
                        holder.imgVip.setVisibility(View.VISIBLE);
                        holder.imgVip.setImageDrawable(mContext.getResources().getDrawable(mData.getGoodsVipDrwaId()));
                    }
                    break;
                case 2:
                    holder.imgDadouSend.setVisibility(View.VISIBLE);
                    break;
            }
            // Reset before the gift check for the same recycling reason as the other badges.
            holder.imgSendGoods.setVisibility(View.GONE);
            if (mData.isHasGift()) {
                holder.imgSendGoods.setVisibility(View.VISIBLE);
            }
            holder.tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getRealPrice())));
            holder.tvGoodsStandard.setText(mData.getSpecification());
            // A new listener is attached on each bind and captures this row's mData, so a click
            // always acts on the item currently shown.
            holder.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!mData.isSoldAllowed()) {
                        Utils.showSoldAllowed();
                    } else {
                        if (mOnAddClickListener != null) {
                            // The numeric id is turned into a String by concatenation before it is
                            // passed on.
                            mOnAddClickListener.OnAddClick(v, mData.getId() + "", mData.getRealPrice());
                        }
                    }
                }
            });
            // 65dp is converted to pixels and used as both width and height in override, so Glide
            // loads a square image at that size.
            int width = Utils.dip2px(mContext, 65.0F);
            // Only the first image path is used. An empty list shows the placeholder.
            String url = mData.getImagePath().isEmpty() ? null : mData.getImagePath().get(0);
            String urlNew = url == null ? null : Utils.getSmallImagePath(url);
            Glide.with(mContext)
                    .load(urlNew)
                    .placeholder(R.mipmap.bg_undownload)
                    .error(R.mipmap.bg_undownload)
                    .override(width, width)
                    .into((holder.imgGoodsPhoto));

        }
    }

    @Override
    public int getItemCount() {
        // One extra position for the header; an empty list gives a count of 1.
        return listDatas.size() + 1;
    }

    //判断当前item是否是HeadView
    @Override
    public int getItemViewType(int position) {

        return isHeader(position) ? TYPE_HEADER : TYPE_NORMAL;
    }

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
            // Fills the @Bind fields through the matching ViewBinder; no field can be used before
            // this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Not static, because the button listener needs the adapter's mContext.
     */
    class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_consignee)
        TextView tvConsignee;
        @Bind(R.id.tv_consignee_tel)
        TextView tvConsigneeTel;
        @Bind(R.id.tv_money_pay)
        TextView tvMoneyPay;
        @Bind(R.id.tv_order_count)
        TextView tvOrderCount;
        @Bind(R.id.btn_check_order)
        Button btnCheckOrder;

        ViewHolderHeader(View view) {
            super(view);
            // Must come before setOnClickListener, because btnCheckOrder stays null until binding.
            ButterKnife.bind(this, view);
            btnCheckOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看订单
                    Intent intent = new Intent(mContext, RecordInfoActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position, in which the header counts as 0.
         */
        void OnItemClick(View view, int position);
    }

    //监听器
    public interface OnAddClickListener {
        /**
         * Receives the clicked icon, the goods id as a String and the item's real price.
         */
        void OnAddClick(View view, String goodsId, double price);
    }
}
