/*
 * Shows one order as a RecyclerView list: a header row with the order number, date, status badge
 * and courier or salesperson line, one row per order detail item, and a footer with totals and
 * discounts. getItemCount and getItemViewType lay out positions as 0 for the header, 1 to n for
 * the n details, and n+1 for the footer. onBindViewHolder uses the same position tests to cast the
 * holder and fill it. All three row kinds read the shared OrderEntity in mOrderInfo, while
 * listDatas supplies the count, the footer subtotal and the item flags. The activity in mContext
 * supplies drawables and screen density and starts dial intents, so both it and the order must be
 * set before the header is bound.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.OrderInfoEntity;
import com.milato.ddmall.utils.SpanUtils;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base ViewHolder type so that one adapter can return three unrelated holder classes,
 * chosen by the view type codes below.
 */
public class RecycleAdapterRecordInfo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every header binding path reads a drawable through this activity, and the footer reads
     * density from it. It is only set by the Activity constructor or setmContext.
     */
    private Activity mContext = null;
    /**
     * Stays null until the second constructor or setmOrderInfo runs. Any bind call before that
     * fails on the first order read.
     */
    private OrderInfoEntity.OrderEntity mOrderInfo = null;

    /**
     * Holds the n detail entries. Its size fixes the item count and the footer position, so an
     * empty list still gives two rows, header and footer.
     */
    private List<OrderInfoEntity.OrderEntity.OrderDetailsEntity> listDatas = new ArrayList<OrderInfoEntity.OrderEntity.OrderDetailsEntity>();

    /**
     * The values are only used to match getItemViewType against onCreateViewHolder, so they just
     * need to be distinct.
     */
    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_NOMAL = 1;
    private static final int TYPE_FOOTER = 2;

    public RecycleAdapterRecordInfo(Activity context) {
        this.mContext = context;
    }

    /**
     * Takes both the order and its details list, but leaves mContext null, so setmContext must
     * follow before binding.
     */
    public RecycleAdapterRecordInfo(OrderInfoEntity.OrderEntity orderInfo) {
        this.mOrderInfo = orderInfo;
        this.listDatas = orderInfo.getOrderDetails();
    }

    /**
     * Replaces the order and its details together, then refreshes every row, since header, rows
     * and footer all depend on the order.
     */
    public void setmOrderInfo(OrderInfoEntity.OrderEntity orderInfo) {
        this.mOrderInfo = orderInfo;
        this.listDatas = orderInfo.getOrderDetails();
        notifyDataSetChanged();
    }

    public void setmContext(Activity context) {
        this.mContext = context;
    }

    /**
     * Does not call notifyDataSetChanged. Detail rows read flags from this list but name, amount
     * and price from mOrderInfo's own details at the same index, so the list passed here must line
     * up with that one.
     */
    public void setListDatas(List<OrderInfoEntity.OrderEntity.OrderDetailsEntity> listDatas) {
        this.listDatas = listDatas;
    }

    /**
     * Each layout is inflated without a parent, so the root's layout attributes from XML are not
     * applied as LayoutParams. A view type outside the three constants returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder mHolder = null;
        View view = null;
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


    /**
     * The position tests here must mirror getItemViewType, because each branch casts the holder to
     * the class created for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position == 0) {
            final ViewHolderHeader mHolderHeader = (ViewHolderHeader) holder;
            mHolderHeader.tvBillNum.setText("订单号:" + mOrderInfo.getId());
            mHolderHeader.tvBillDate.setText(mOrderInfo.getCreatedAt());

            // 获取详细信息
            int state = mOrderInfo.getState();
            // The header reads pay info unconditionally, so getPayInfoBean must not return null
            // for an order shown here.
            int orderType = mOrderInfo.getOrderType();
            int payType = mOrderInfo.getPayInfoBean().getPayType();
            int payState = mOrderInfo.getPayInfoBean().getState();
            boolean isComment = mOrderInfo.isComment();
            String stateInfo = mOrderInfo.getStateInfo();

            // States 5 and above show the courier line with a tap-to-dial number. Lower states
            // hide it, though the orderType 1 branch below can show it again.
            if (state >= 5) {
                mHolderHeader.linearCourier.setVisibility(View.VISIBLE);
                mHolderHeader.tvCourierName.setText(mOrderInfo.getCourierName());
                mHolderHeader.tvCourierTel.setText(mOrderInfo.getCourierPhoneNum());

                mHolderHeader.tvCourierType.setText("配送员：");
                mHolderHeader.tvCourierTel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOrderInfo.getCourierPhoneNum()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                mHolderHeader.linearCourier.setVisibility(View.GONE);
            }

            // Order type 21 shows the booking icon and the salesperson line. Both are set in each
            // branch, so a reused holder never keeps the other order's state.
            if (orderType == 21) {
                mHolderHeader.ivBooking.setVisibility(View.VISIBLE);
                mHolderHeader.tvSalesMan.setText("业务员：" + mOrderInfo.getMaintainerName());
                mHolderHeader.tvSalesMan.setVisibility(View.VISIBLE);
            } else {
                mHolderHeader.ivBooking.setVisibility(View.GONE);
                mHolderHeader.tvSalesMan.setVisibility(View.GONE);
            }

            // A commented order overrides every state check. Otherwise the early returns below end
            // binding once a pay-specific status is set.
            if (isComment) {
                mHolderHeader.tvBillStatus.setText("已完成");
                mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.end_assess));
            } else {
                // State 0 returns early only for "待支付", when payType is not 1 and payState is 1.
                // For example, state 0 with payType 1 falls through to the order-type section
                // below.
                if (state == 0) {
                    if (payType != 1 && payState == 1) {
                        mHolderHeader.tvBillStatus.setText("待支付");
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_wait_pay));
                        return;
                    }
                } else if (state == -99 || state == -201 || state == -100) {
                    if (payType == 1) {
                        mHolderHeader.tvBillStatus.setText("订货取消");
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_cancel));
                        return;
                    }
                    if (payState == -10) {
                        mHolderHeader.tvBillStatus.setText("退款中");
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_cancel));
                        return;
                    }
                    if (payState == -99) {
                        mHolderHeader.tvBillStatus.setText("退款完成");
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_cancel));
                        return;
                    }
                    if (payState == -5) {
                        mHolderHeader.tvBillStatus.setText("订货取消");
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_cancel));
                        return;
                    }
                }
                // Order type 1 uses fixed texts: state 0 and -99 hide the courier line, and every
                // other state shows it relabelled with a dial listener of its own.
                if (orderType == 1) {
                    if (state == 0) {
                        mHolderHeader.linearCourier.setVisibility(View.GONE);
                        mHolderHeader.tvBillStatus.setText("待成交");
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_no_payment));
                    } else if (state == -99) {
                        mHolderHeader.linearCourier.setVisibility(View.GONE);
                        mHolderHeader.tvBillStatus.setText(stateInfo);
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_cancel));
                    } else {
                        if (!isComment) {
                            mHolderHeader.tvBillStatus.setText("待评价");
                            mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.assess));
                        } else {
                            mHolderHeader.tvBillStatus.setText("已完成");
                            mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.end_assess));
                        }
                        mHolderHeader.linearCourier.setVisibility(View.VISIBLE);
                        mHolderHeader.tvCourierType.setText("业务员：");
                        mHolderHeader.tvCourierName.setText(mOrderInfo.getCourierName());
                        mHolderHeader.tvCourierTel.setText(mOrderInfo.getCourierPhoneNum());
                        mHolderHeader.tvCourierTel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mOrderInfo.getPhoneNum()));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else {
                    mHolderHeader.tvBillStatus.setText(stateInfo);
                    if (state == 0) {
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_wait));
                    } else if (state >= 1 && state <= 4) {
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_status_dilivery));
                    } else if (state == 5) {
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_status_dilivery));
                    } else if (state == -99 || state == -201 || state == -100) {
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_order_cancel));
                    } else if (state == 10 || state == 11 || state == 20) {
                        mHolderHeader.tvBillStatus.setText("待评价");
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.assess));
                    } else {
                        mHolderHeader.imgBillStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_status_dilivery));
                    }
                }
            }
        } else if (position == listDatas.size() + 1) {

            final ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;

            // Sums price times amount over the items whose fullGiftId is 0 or below. For example,
            // 10.0 × 2 plus 5.5 × 1, with a third item carrying gift id 7 skipped, gives 25.5.
            double priceAll = 0;
            for (int i = 0; i < listDatas.size(); i++) {
                if (listDatas.get(i).getFullGiftId() <= 0) {
                    double price = listDatas.get(i).getPrice();
                    priceAll += price * listDatas.get(i).getAmount();
                }
            }
            mHolderFooter.tvMoneyBill.setText("¥ " + Utils.numFormat(priceAll));

            int state = mOrderInfo.getState();
            int orderType = mOrderInfo.getOrderType();

            // For order type 1, states 0 and -99 replace the subtotal with 0.0, and the discount
            // block is hidden for every state of that type.
            if (orderType == 1) {
                if (state == 0 || state == -99) {
                    mHolderFooter.tvMoneyBill.setText("¥ " + 0.0);
                }
                mHolderFooter.llPreferenceItem.setVisibility(View.GONE);
            } else {
                mHolderFooter.llPreferenceItem.setVisibility(View.VISIBLE);

                // 实付
                mHolderFooter.tvMoneyPay.setText("¥ " + Utils.numFormat(mOrderInfo.getSum()));
                mHolderFooter.tvDiscountDadouSend.setText("- ¥ " + mOrderInfo.getDadouOff());
                mHolderFooter.tvDiscountDadouUser.setText("- ¥ " + mOrderInfo.getDadouUseOff());
                mHolderFooter.tvDiscountTicket.setText("- ¥ " + mOrderInfo.getCouponCodeOff());
                mHolderFooter.tvDiscountRedBag.setText("- ¥ " + mOrderInfo.getRedGiftOff());
                mHolderFooter.tvDiscountFullDiscountOff.setText("- ¥ " + Utils.numFormat(mOrderInfo.getFullDiscountOff()));
                mHolderFooter.tvDiscountFullcut.setText("- ¥ " + Utils.numFormat(mOrderInfo.getFullCutOff()));
                mHolderFooter.tvMessage.setText(mOrderInfo.getMessage());

                // A missing freight description is made INVISIBLE, keeping its space, and the
                // bottom block is pulled up by 50dp converted to pixels, for example -150 px at
                // density 3. The else branch resets the shift to 0 because holders are reused.
                if (mOrderInfo.getFreightDescp() == null) {
                    mHolderFooter.freightDescp.setVisibility(View.INVISIBLE);
                    float finalMScale = mContext.getResources().getDisplayMetrics().density;
                    mHolderFooter.llBottom.setTranslationY(-50*finalMScale);
                } else {
                    mHolderFooter.freightDescp.setVisibility(View.VISIBLE);
                    mHolderFooter.llBottom.setTranslationY(0);
                    mHolderFooter.freightDescp.setText(mOrderInfo.getFreightDescp());
                }
            }
        } else {
            // Detail rows are offset by one for the header, so position 1 maps to index 0.
            int positionNomal = position - 1;
            ViewHolderNomal mHolderNomal = (ViewHolderNomal) holder;

            int orderType = mOrderInfo.getOrderType();
            int state = mOrderInfo.getState();

            // Every badge is hidden first because a recycled holder keeps the visibility from its
            // previous item. Only the checks below turn badges back on.
            mHolderNomal.llSendDiscountDadou.setVisibility(orderType == 1 ? View.GONE : View.VISIBLE);
            mHolderNomal.imgDadouSend.setVisibility(View.GONE);
            mHolderNomal.imgDiscount.setVisibility(View.GONE);
            mHolderNomal.imgSendGoods.setVisibility(View.GONE);
            mHolderNomal.tvSendGoodsStandard.setVisibility(View.GONE);
            mHolderNomal.txtFullGift.setVisibility(View.GONE);
            mHolderNomal.ivTail.setVisibility(View.GONE);
            mHolderNomal.tvNoReturn.setVisibility(View.GONE);

            // A tail item shows only the tail and no-return marks, skipping all promotion badges.
            if (listDatas.get(positionNomal).getIsTail()) {
                mHolderNomal.ivTail.setVisibility(View.VISIBLE);
                mHolderNomal.tvNoReturn.setVisibility(View.VISIBLE);
            } else {
                if (listDatas.get(positionNomal).getIsFlash() != 0) {
                    mHolderNomal.imgDiscount.setVisibility(View.VISIBLE);
                }
                if (listDatas.get(positionNomal).getDadou() != 0) {
                    mHolderNomal.imgDadouSend.setVisibility(View.VISIBLE);
                }
                // When both gift ids are non-zero, the second setText runs last, so "活动满赠" is what
                // shows.
                if (listDatas.get(positionNomal).getFullGiftId() != 0 || listDatas.get(positionNomal).getFullGiftAssignId() != 0) {
                    if (listDatas.get(positionNomal).getFullGiftId() != 0) {

                        mHolderNomal.txtFullGift.setText("订单满赠");
                    }
                    if (listDatas.get(positionNomal).getFullGiftAssignId() != 0) {
                        mHolderNomal.txtFullGift.setText("活动满赠");
                    }
                    mHolderNomal.txtFullGift.setVisibility(View.VISIBLE);
                } else {
                    // The on-sale discount badge is only checked for non-gift items. A gift item
                    // never gets it from this switch, though a non-zero getIsFlash above can still
                    // show the same badge.
                    switch (listDatas.get(positionNomal).getOnSale()) {
                        case 1:
                            mHolderNomal.imgDiscount.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
                if (listDatas.get(positionNomal).isHasGift()) {
                    mHolderNomal.imgSendGoods.setVisibility(View.VISIBLE);
                }
            }
            mHolderNomal.tvRecordName.setText(mOrderInfo.getOrderDetails().get(position - 1).getName());
            mHolderNomal.tvRecordNum.setText("" + mOrderInfo.getOrderDetails().get(position - 1).getAmount());

            // The struck-through original amount appears only when it differs from the current
            // amount. For example, original 5 and amount 3 shows a struck-through 5 beside 3.
            mHolderNomal.tvRecordOriginalNum.setVisibility(View.GONE);
            if (mOrderInfo.getOrderDetails().get(position - 1).getOriginalAmount() != mOrderInfo.getOrderDetails().get(position - 1).getAmount()) {
                mHolderNomal.tvRecordOriginalNum.setVisibility(View.VISIBLE);
                mHolderNomal.tvRecordOriginalNum.setText(new SpanUtils()
                        .append(mOrderInfo.getOrderDetails().get(position - 1).getOriginalAmount() + "")
                        .setStrikethrough()
                        .create());
            }

            mHolderNomal.tvRecordPrice.setText("¥ " + Utils.numFormat(mOrderInfo.getOrderDetails().get(position - 1).getPrice()));
            mHolderNomal.tvRecordPrice.setVisibility(View.VISIBLE);

            // Order type 1 hides the unit price in states 0 and -99. Other types keep the VISIBLE
            // set just above.
            if (orderType == 1) {
                if (state == 0 || state == -99) {
                    mHolderNomal.tvRecordPrice.setVisibility(View.GONE);
                } else {
                    mHolderNomal.tvRecordPrice.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Adds one row for the header and one for the footer around the n detail rows.
     */
    @Override
    public int getItemCount() {
        return listDatas.size() + 2;
    }

    /**
     * Must agree with onBindViewHolder's position tests. With three details, positions 0, 1–3 and
     * 4 give header, normal and footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == listDatas.size() + 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NOMAL;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching $$ViewBinder class, which
     * requires every id and casts to each field's type.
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
        @Bind(R.id.tv_courier_name)
        TextView tvCourierName;
        @Bind(R.id.tv_courier_type)
        TextView tvCourierType;
        @Bind(R.id.tv_courier_tel)
        TextView tvCourierTel;
        @Bind(R.id.linear_courier)
        LinearLayout linearCourier;
        @Bind(R.id.tv_sales_man)
        TextView tvSalesMan;
        @Bind(R.id.iv_booking)
        ImageView ivBooking;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fields are package-private because the binder class assigns them directly. ivTail is bound
     * to R.id.img_tail.
     */
    static class ViewHolderNomal extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_record_name)
        TextView tvRecordName;
        @Bind(R.id.tv_record_num)
        TextView tvRecordNum;
        @Bind(R.id.tv_record_OriginalNum)
        TextView tvRecordOriginalNum;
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
        @Bind(R.id.txt_full_gift)
        TextView txtFullGift;
        @Bind(R.id.img_tail)
        ImageView ivTail;
        @Bind(R.id.tv_no_return)
        TextView tvNoReturn;
        @Bind(R.id.ll_send_discount_dadou)
        LinearLayout llSendDiscountDadou;

        ViewHolderNomal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the subtotal, the six discount lines, the amount paid, the message and the freight
     * note. llBottom is the block shifted up when the freight note is absent.
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_money_bill)
        TextView tvMoneyBill;
        @Bind(R.id.tv_discount_dadou_send)
        TextView tvDiscountDadouSend;
        @Bind(R.id.tv_discount_fullcut)
        TextView tvDiscountFullcut;
        @Bind(R.id.tv_discount_dadou_user)
        TextView tvDiscountDadouUser;
        @Bind(R.id.tv_discount_ticket)
        TextView tvDiscountTicket;
        @Bind(R.id.tv_discount_red_bag)
        TextView tvDiscountRedBag;
        @Bind(R.id.tv_discount_fullDiscountOff)
        TextView tvDiscountFullDiscountOff;
        @Bind(R.id.tv_money_pay)
        TextView tvMoneyPay;
        @Bind(R.id.ll_bottom)
        LinearLayout llBottom;
        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.ll_preference_item)
        LinearLayout llPreferenceItem;
        @Bind(R.id.freight_descp)
        TextView freightDescp;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
