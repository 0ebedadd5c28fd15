/*
 * Shows one order's details as a single list: a header at position 0 with the order number, date
 * and status, one row per order line, and a footer at position size + 1 with the totals, discounts
 * and message. getItemViewType and onBindViewHolder apply the same position arithmetic to
 * listDatas, and onCreateViewHolder picks the layout from the returned type. The header and footer
 * read mOrderInfo. Line rows read both listDatas and mOrderInfo.getOrderDetails() at the same
 * index, so the two must refer to the same list, which setmOrderInfo and the order constructor
 * ensure.
 */
package com.milato.ddmall.MyAdapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.OrderInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 历史订单详情适配器
 */
public class RecycleAdapterRecordInfo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to load the header's status drawables. It is null after the order constructor
     * until setmContext is called, and it must be set before the header is bound.
     */
    private Activity mContext = null;
    /**
     * Both the header and the footer read this field. With the Activity constructor it stays null,
     * so setmOrderInfo must run before the list displays its header.
     */
    private OrderInfoEntity.OrderEntity mOrderInfo = null;
    /**
     * The size of this list drives the item count and every position check. A list of n lines
     * gives n + 2 items in total.
     */
    private List<OrderInfoEntity.OrderEntity.OrderDetailsEntity> listDatas = new ArrayList<>();

    public RecycleAdapterRecordInfo(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Takes the line list from the order itself, so listDatas and getOrderDetails() start out as
     * the same list; mContext stays unset.
     */
    public RecycleAdapterRecordInfo(OrderInfoEntity.OrderEntity mOrderInfo) {
        this.mOrderInfo = mOrderInfo;
        this.listDatas = mOrderInfo.getOrderDetails();
    }

    /**
     * Replaces the order and its line list together, then redraws every item, including the header
     * and footer.
     */
    public void setmOrderInfo(OrderInfoEntity.OrderEntity mOrderInfo) {
        this.mOrderInfo = mOrderInfo;
        this.listDatas = mOrderInfo.getOrderDetails();
        notifyDataSetChanged();
    }

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Changes only listDatas and does not notify, so the counts update on the next refresh. Row
     * names are still read from mOrderInfo's details by the same index, so both lists should
     * match.
     */
    public void setListDatas(List<OrderInfoEntity.OrderEntity.OrderDetailsEntity> listDatas) {
        this.listDatas = listDatas;
    }

    /**
     * getItemViewType returns these three values and onCreateViewHolder switches on them to choose
     * the layout and holder class.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NOMAL = 1;
    private static final int TYPE_FOOTER = 2;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        View view;
        // Any other viewType would leave mHolder null, but getItemViewType returns only the three
        // handled values.
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_info_header, null);
                mHolder = new ViewHolderHeader(view);
                break;
            case TYPE_NOMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_info, null);
                mHolder = new ViewHolderNomal(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_info_footer, null);
                mHolder = new ViewHolderFooter(view);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branches follow getItemViewType exactly, so each cast below matches the holder that
        // was created for that position.
        if (position == 0) {
            final ViewHolderHeader mHolderHeader = (ViewHolderHeader) holder;
            mHolderHeader.tvBillNum.setText("订单号:" + mOrderInfo.getId());
            mHolderHeader.tvBillDate.setText(mOrderInfo.getCreatedAt());
            // Each state code or range maps to a label and one of four drawables. For example,
            // state 3 falls in the 1–4 range and shares its drawable with state 5, while 10 and 11
            // share a label. Any unmatched value, such as 6 or -1, reaches the final branch.
            int OrderStatus = mOrderInfo.getState();
            if (OrderStatus == 0) {
                mHolderHeader.tvBillStatus.setText("待配货");
                mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_wait));
            } else if (OrderStatus >= 1 && OrderStatus <= 4) {
                mHolderHeader.tvBillStatus.setText("配货中");
                mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_status_dilivery));
            } else if (OrderStatus == 5) {
                mHolderHeader.tvBillStatus.setText("等待收货");
                mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_status_dilivery));
            } else if (OrderStatus == 10 || OrderStatus == 11) {
                mHolderHeader.tvBillStatus.setText("已送达");
                mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_ok));
            } else if (OrderStatus == 20) {
                mHolderHeader.tvBillStatus.setText("部分送达");
                mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_ok));
            } else if (OrderStatus == -201) {
                mHolderHeader.tvBillStatus.setText("已拒收");
                mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_cancel));
            } else if (OrderStatus == -99) {
                mHolderHeader.tvBillStatus.setText("订货取消");
                mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_cancel));
            } else if (OrderStatus == -100) {
                mHolderHeader.tvBillStatus.setText("供货取消");
                mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_cancel));
            } else {
                mHolderHeader.tvBillStatus.setText("正在处理");
                mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_status_dilivery));
            }

        } else if (position == listDatas.size() + 1) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            // The line total is the sum of price × amount, rounded to two decimals by Math.round(x
            // * 100) / 100.0. For example, 12.5 × 2 + 3.333 × 3 = 34.999, which becomes 3499.9,
            // rounds to 3500 and displays as "¥ 35.0", because a double's string form keeps just
            // one trailing zero.
            double moneyAll = 0;
            for (int i = 0; i < listDatas.size(); i++) {
                double money = listDatas.get(i).getPrice();
                int num = listDatas.get(i).getAmount();
                moneyAll = moneyAll + money * num;
            }
            mHolderFooter.tvMoneyBill.setText("¥ " + Math.round(moneyAll * 100) / 100.0);
            // The paid amount and each discount come straight from the order and are not rounded
            // here. Each discount is prefixed with "- ¥ " and is not subtracted from the line
            // total shown above.
            mHolderFooter.tvMoneyPay.setText("¥ " + mOrderInfo.getSum());
            mHolderFooter.tvDiscountDadouSend.setText("- ¥ " + mOrderInfo.getDadouOff());
            mHolderFooter.tvDiscountDadouUser.setText("- ¥ " + mOrderInfo.getDadouUseOff());
            mHolderFooter.tvDiscountTicket.setText("- ¥ " + mOrderInfo.getCouponCodeOff());
            mHolderFooter.tvDiscountRedBag.setText("- ¥ " + mOrderInfo.getRedGiftOff());
            mHolderFooter.tvDiscountFullcut.setText("- ¥ " + mOrderInfo.getFullCutOff());
            mHolderFooter.tvMessage.setText(mOrderInfo.getMessage());

        } else {
            // Moves past the header: adapter position 1 maps to list index 0, and position n maps
            // to index n - 1.
            int positionNomal = position - 1;
            final ViewHolderNomal mHolderNomal = (ViewHolderNomal) holder;
            // Holders are recycled, so all four badge views are hidden first; otherwise a badge
            // shown on a previous row would stay visible on this one.
            mHolderNomal.imgDadouSend.setVisibility(View.GONE);
            mHolderNomal.imgDiscount.setVisibility(View.GONE);
            mHolderNomal.imgSendGoods.setVisibility(View.GONE);
            mHolderNomal.tvSendGoodsStandard.setVisibility(View.GONE);

            //1：显示优惠标记，2：显示送豆标记
            int onSale = listDatas.get(positionNomal).getOnSale();
            // Only the values 1 and 2 show a badge. Any other value leaves both the discount and
            // the bean badges hidden.
            switch (onSale) {
                case 1:
                    mHolderNomal.imgDiscount.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mHolderNomal.imgDadouSend.setVisibility(View.VISIBLE);
                    break;
            }
            // Only the first gift's name is shown, so getGifts() must hold at least one entry
            // whenever isHasGift() is true, or get(0) throws.
            if (listDatas.get(positionNomal).isHasGift()) {
                mHolderNomal.imgSendGoods.setVisibility(View.VISIBLE);
                mHolderNomal.tvSendGoodsStandard.setVisibility(View.VISIBLE);
                mHolderNomal.tvSendGoodsStandard.setText(listDatas.get(positionNomal).getGifts().get(0).getName());
            }
            // Indexes the order's details with position - 1, the same index as positionNomal,
            // which relies on listDatas being that same list.
            mHolderNomal.tvRecordName.setText(mOrderInfo.getOrderDetails().get(position - 1).getName());
            // Appending "" passes a String to setText. TextView.setText(int) would treat the
            // amount as a resource id instead.
            mHolderNomal.tvRecordNum.setText(mOrderInfo.getOrderDetails().get(position - 1).getAmount() + "");
            mHolderNomal.tvRecordPrice.setText("¥ " + mOrderInfo.getOrderDetails().get(position - 1).getPrice());
        }
    }


    @Override
    public int getItemCount() {
        // The 2 accounts for the header and the footer, so an empty line list still yields a
        // header at 0 and a footer at 1.
        return listDatas.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 lines, position 0 is the header, positions 1–3 are lines and position 4 is the
        // footer.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == listDatas.size() + 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NOMAL;
        }
    }


    /**
     * The header's number, date and status views come from item_record_info_header and are bound
     * once per created view in the constructor.
     */
    static class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_bill_num)
        TextView tvBillNum;
        @Bind(R.id.tv_bill_date)
        TextView tvBillDate;
        @Bind(R.id.img_bill_status)
        ImageView imgBillStatus;
        @Bind(R.id.tv_bill_status)
        TextView tvBillStatus;

        ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One line's name, count, price, two sale badges and gift marker, bound from item_record_info
     * once per created view.
     */
    static class ViewHolderNomal extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_record_name)
        TextView tvRecordName;
        @Bind(R.id.tv_record_num)
        TextView tvRecordNum;
        @Bind(R.id.tv_record_price)
        TextView tvRecordPrice;
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;
        @Bind(R.id.tv_send_goods_standard)
        TextView tvSendGoodsStandard;

        ViewHolderNomal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The footer's total, paid amount, five discount texts and message, bound from
     * item_record_info_footer once per created view.
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_money_bill)
        TextView tvMoneyBill;
        @Bind(R.id.tv_discount_dadou_send)
        TextView tvDiscountDadouSend;
        @Bind(R.id.tv_discount_dadou_user)
        TextView tvDiscountDadouUser;
        @Bind(R.id.tv_discount_ticket)
        TextView tvDiscountTicket;
        @Bind(R.id.tv_money_pay)
        TextView tvMoneyPay;
        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.tv_discount_red_bag)
        TextView tvDiscountRedBag;
        @Bind(R.id.tv_discount_fullcut)
        TextView tvDiscountFullcut;

        ViewHolderFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
