/*
 * Drives the list on the order-success screen: position 0 is a header describing the order,
 * positions 1 through n show the goods in listDatas, and position n+1 is a load-more footer, for
 * n+2 items in all. The header is filled from an OrderSubmitEntity given to the three-argument
 * constructor, or, when that is null, from an OrderEntity supplied later through refreshItems.
 * Callers register callbacks for item taps, add-to-cart taps and the two header buttons; each is
 * checked for null only at click time, so the setters may be called before or after binding.
 * refreshItems, setListDatas and setIsLoadAll replace state and redraw the whole list.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.content.ContextCompat;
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
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.OrderInfoEntity;
import com.milato.ddmall.entity.OrderSubmitEntity;
import com.milato.ddmall.utils.StringUtils;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单成功界面列表适配器
 */
public class RecycleAdapterOrderFinish extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Submitted-order result; when non-null it takes priority over mOrderInfo in the header. Only
     * the three-argument constructor sets it.
     */
    private OrderSubmitEntity orderStateEntity = null;
    private Context mContext = null;
    /**
     * Must not be null once the adapter is used, since item count and binding call size() on it.
     * The setters store the caller's list itself, so later changes to that list appear after the
     * next notify.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<>();
    LayoutInflater inflater;

    /**
     * Paid-order details, shown in the header only while orderStateEntity is null; only
     * refreshItems sets this.
     */
    private OrderInfoEntity.OrderEntity mOrderInfo;

    /**
     * The header uses -1 so it cannot clash with the goods type 0 or the footer type 1;
     * onCreateViewHolder treats any value other than these two as a goods card.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Goods card width in pixels: half the screen width after taking off 30dp, computed once in
     * the constructor.
     */
    private int width;

    public RecycleAdapterOrderFinish(OrderSubmitEntity orderStateEntity, Context mContext, List<GoodsDataEntity> datas) {
        this.orderStateEntity = orderStateEntity;
        this.mContext = mContext;
        this.listDatas = datas;
        this.inflater = LayoutInflater.from(mContext);
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        // Example: if getDensityWidth returns 1080 and 30dp is 90px, width = (1080 - 90) / 2 =
        // 495.
        width = (Utils.getDensityWidth((Activity) mContext) - Utils.dip2px(mContext, 30)) / 2;
    }

    /**
     * Leaves orderStateEntity null, so the header keeps its layout defaults until refreshItems
     * supplies an order entity.
     */
    public RecycleAdapterOrderFinish(Context mContext, List<GoodsDataEntity> datas) {
        this.mContext = mContext;
        this.listDatas = datas;
        this.inflater = LayoutInflater.from(mContext);
        width = (Utils.getDensityWidth((Activity) mContext) - Utils.dip2px(mContext, 30)) / 2;
    }

    /**
     * Sets the goods and the order entity in one step, then redraws. The entity only shows if this
     * adapter was built without an OrderSubmitEntity.
     */
    public void refreshItems(OrderInfoEntity.OrderEntity orderEntity,List<GoodsDataEntity> datas) {
        this.listDatas = datas;
        this.mOrderInfo = orderEntity;
        notifyDataSetChanged();
    }

    /**
     * Chooses the footer text; it starts false, so the footer reads as loading until the caller
     * sets it.
     */
    private boolean isLoadAll = false;

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyDataSetChanged();
    }

    /**
     * 加入购物车
     */
    public interface OnAddClickListener {
        /**
         * Receives the tapped view, the goods id as a string and the goods' real price.
         */
        void OnAddClick(View v, String goodsID, double money);
    }

    private OnAddClickListener mOnAddClickListener = null;

    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener) {
        this.mOnAddClickListener = mOnAddClickListener;
    }

    public void setListDatas(List<GoodsDataEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    /**
     * ItemClick点击接口
     */
    public interface OnItemClickListener {
        /**
         * position is the index into listDatas, not the adapter position, because it comes from
         * the tag set during binding.
         */
        void OnItemClick(View v, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 继续购物或查看订单点击事件
     */
    public interface OnClickListeners {
        void OnClickGoSort();

        void OnClickGoOrder();
    }

    private OnClickListeners mClickListeners = null;

    public void setClickListeners(OnClickListeners listeners) {
        this.mClickListeners = listeners;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view=null;
        if (viewType == TYPE_HEADER) {
            // Inflating with a null parent means the layout's root layout_* attributes are not
            // applied; the goods card sets its own size in onBindViewHolder.
            view = inflater.inflate(R.layout.order_finish_head_layout, null);
            holder = new HeadViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
            holder = new ViewHolderFooter(viewFooter);
        } else {
            view = inflater.inflate(R.layout.item_face_ok_promotion, null);
            holder = new ViewHolderPromotion(view);
            // The listener is attached once per created view and reads the tag at click time, so
            // it follows whichever item the reused view currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The tag holds the Integer set in onBindViewHolder; unboxing it assumes
                        // the view was bound before it was clicked.
                        mOnItemClickListener.OnItemClick(v, (int) v.getTag());
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer check runs first. For an empty list the footer sits at position 1, so it
        // never clashes with the header at 0.
        if (position == listDatas.size()+1) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) viewHolder;
            if (isLoadAll) {
                mHolderFooter.tvLoadMore.setText("已加载全部");
            } else {
                mHolderFooter.tvLoadMore.setText("正在加载");
            }
        } else if (position == 0) {
            HeadViewHolder holderHeader = (HeadViewHolder) viewHolder;
            // If both order sources are null, the header keeps its layout's default texts and only
            // the buttons are wired.
            if (orderStateEntity != null) {
                OrderSubmitEntity.BaseInfoBean baseInfoBean = orderStateEntity.getBaseInfo();
                holderHeader.txtReceiveAddress.setText(baseInfoBean.getAddress());
                holderHeader.txtReceiveName.setText(String.format("%s", baseInfoBean.getStoreName()));
                holderHeader.txtReceivePhone.setText(baseInfoBean.getPhoneNum());
                holderHeader.txtSum.setText(String.format("¥%s", Utils.subZeroAndDot(Utils.numFormat(orderStateEntity.getOrderSum()))));
                String num = String.format("共%s件商品", orderStateEntity.getTotalAmount());
                // Colors the part of the text from index 1 to length - 3. For a total of 12 the
                // text is "共12件商品", length 6, so the range is 1 to 3, which covers "12".
                holderHeader.txtNum.setText(StringUtils.getText(num, ContextCompat.getColor(mContext, R.color.red_home_new), 1, num.length() - 3));
                // The note icon and text appear only when isEqualFrontMoney is false.
                if (orderStateEntity.isEqualFrontMoney()) {
                    holderHeader.imgNote.setVisibility(View.GONE);
                    holderHeader.txtNote.setVisibility(View.GONE);
                } else {
                    holderHeader.imgNote.setVisibility(View.VISIBLE);
                    holderHeader.txtNote.setVisibility(View.VISIBLE);
                }
                holderHeader.txtOrderTitle.setText("下单成功，我们会尽快为您发货！");
            } else if (mOrderInfo != null) {
                holderHeader.txtReceiveAddress.setText(mOrderInfo.getStoreAddress());
                holderHeader.txtReceiveName.setText(String.format("%s", mOrderInfo.getStoreName()));
                holderHeader.txtReceivePhone.setText(mOrderInfo.getStorePhoneNum());
                holderHeader.txtSum.setText(String.format("¥%s", Utils.subZeroAndDot(Utils.numFormat(mOrderInfo.getSum()))));
                holderHeader.txtOrderTitle.setText("支付成功，我们会尽快为您发货！");
                // This branch hides the count and the note, since the paid-order entity supplies
                // only address, store name, phone and sum.
                holderHeader.txtNum.setVisibility(View.GONE);
                holderHeader.imgNote.setVisibility(View.GONE);
                holderHeader.txtNote.setVisibility(View.GONE);
            }
            // Listeners are set again on each header bind; the callback field is read only when a
            // button is tapped.
            holderHeader.btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //继续购买（去逛逛）
                    if (mClickListeners != null) {
                        mClickListeners.OnClickGoSort();
                    }
                }
            });
            holderHeader.btnGoMyOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去我的订单
                    if (mClickListeners != null) {
                        mClickListeners.OnClickGoOrder();
                    }
                }
            });
        } else {
            ViewHolderPromotion holder = (ViewHolderPromotion) viewHolder;
            // Sets the card height to 1.02 times its width, truncated to an int: a width of 495
            // gives 504.
            holder.per.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width * 1.02)));
            // Adapter positions are shifted by one for the header, so position 1 maps to listDatas
            // index 0. The same index goes into the tag that the item click listener reads.
            final GoodsDataEntity mData = listDatas.get(position - 1);
            holder.itemView.setTag(position - 1);
            holder.tvGoodsName.setText(mData.getName());
            // A null or empty production date falls back to the placeholder text.
            if (mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()) {
                holder.tvGoodsDate.setText("" + mData.getProduceDate());
            } else {
                holder.tvGoodsDate.setText("暂无生产日期");
            }

            // Every optional badge is hidden first because holders are reused; the checks below
            // then show only what this item needs.
            holder.imgShoppingAdd.setVisibility(View.GONE);
            holder.tvNoleftTip.setVisibility(View.GONE);
            holder.tvGoodsYjprice.setVisibility(View.GONE);
            holder.imgDadouSend.setVisibility(View.GONE);
            holder.imgDiscount.setVisibility(View.GONE);
            holder.imgVip.setVisibility(View.GONE);
            // Only a stock of exactly zero shows the sold-out tip in place of the add button.
            if (mData.getLeft() == 0) {
                holder.tvNoleftTip.setVisibility(View.VISIBLE);
            } else {
                holder.imgShoppingAdd.setVisibility(View.VISIBLE);
            }

            // A flash item shows the discount badge whatever its onSale value.
            if (listDatas.get(position - 1).getIsFlash() == 1) {
                holder.imgDiscount.setVisibility(View.VISIBLE);
            }
            // onSale 1 shows the discount badge, and possibly the struck-through original price
            // and the VIP icon; 2 shows the dadou badge; any other value adds nothing.
            switch (mData.getOnSale()) {
                case 1:
                    // The original price is shown, struck through, only when it is higher than the
                    // real price.
                    if (mData.getRealPrice() < mData.getYjPrice()) {
                        holder.tvGoodsYjprice.setVisibility(View.VISIBLE);
                        holder.tvGoodsYjprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getYjPrice())));
                        holder.tvGoodsYjprice.getPaint().setFlags(holder.tvGoodsYjprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }
                    holder.imgDiscount.setVisibility(View.VISIBLE);
                    //vip图标
                    if (mData.getGoodsVipDrwaId() != 0) {
                        holder.imgVip.setVisibility(View.VISIBLE);
                        holder.imgVip.setImageDrawable(mContext.getResources().getDrawable(mData.getGoodsVipDrwaId()));
                    }
                    break;
                case 2:
                    //dadou_send
                    holder.imgDadouSend.setVisibility(View.VISIBLE);
                    break;
            }
            //送商品
            holder.imgSendGoods.setVisibility(View.GONE);
            // The gift badge is hidden above and shown here only for items that have a gift.
            if (mData.isHasGift()) {
                holder.imgSendGoods.setVisibility(View.VISIBLE);
            }

            holder.tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(mData.getRealPrice())));
            holder.tvGoodsStandard.setText(mData.getSpecification());
            // mData is captured for each bind and each bind replaces the listener, so a reused
            // view's button always acts on the goods it last showed.
            holder.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items not allowed for sale stop here with a message, and the add callback is
                    // not called.
                    if (!mData.isSoldAllowed()) {
                        Utils.showSoldAllowed();
                        return;
                    }

                    if (mOnAddClickListener != null) {
                        // The numeric id becomes a String through concatenation with "".
                        mOnAddClickListener.OnAddClick(v, mData.getId() + "", mData.getRealPrice());
                    }
                }
            });

            // This local width shadows the card width field. From here on width means 65dp, the
            // pixel size Glide scales the photo to.
            int width = Utils.dip2px(mContext, 65);
            // Only the first image path is used. An empty list shows the placeholder,
            // and a non-String element throws ClassCastException.
            String url = mData.getImagePath().isEmpty() ? null : mData.getImagePath().get(0);
            String urlNew = url == null ? null : Utils.getSmallImagePath(url);
            // Both the loading image and the failure image are bg_undownload, and the photo is
            // decoded at width by width pixels.
            Glide.with(mContext).load(urlNew).placeholder(R.mipmap.bg_undownload).error(R.mipmap.bg_undownload).override(width,width).into(holder.imgGoodsPhoto);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the branches in onBindViewHolder: 0 is the header, size + 1 the footer,
        // everything between a goods card. With 3 goods the types are -1, 0, 0, 0, 1.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == listDatas.size() + 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // Two extra slots for the header and the footer, so an empty list still shows both.
        return listDatas.size() + 2;
    }

    /**
     * Fields are package-private so the binder class in the same package can assign them;
     * ButterKnife.bind in the constructor fills them.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_receive_address)
        TextView txtReceiveAddress;
        @Bind(R.id.txt_receive_name)
        TextView txtReceiveName;
        @Bind(R.id.img_note)
        ImageView imgNote;
        @Bind(R.id.txt_note)
        TextView txtNote;
        @Bind(R.id.txt_sum)
        TextView txtSum;
        @Bind(R.id.txt_num)
        TextView txtNum;
        @Bind(R.id.btn_continue)
        Button btnContinue;
        @Bind(R.id.btn_go_my_order)
        Button btnGoMyOrder;
        @Bind(R.id.txt_receive_phone)
        TextView txtReceivePhone;
        @Bind(R.id.tv_pay_order_title)
        TextView txtOrderTitle;

        HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Holds only the footer text, which onBindViewHolder switches between loaded-all and loading.
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Public, unlike the other holders. Its constructor binds all fifteen card views so
     * onBindViewHolder can use them directly.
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
        @Bind(R.id.per)
        PercentRelativeLayout per;

        public ViewHolderPromotion(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
