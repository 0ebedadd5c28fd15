/*
 * Shows one order as a vertical list with three kinds of row. The header row shows status text,
 * creation time, supplier name and a step progress bar. Next comes one row per order detail. The
 * footer row shows full-gift goods, discount amounts, the total, courier details and order
 * information. getItemCount adds two to the number of details, getItemViewType maps position 0 to
 * the header and the last position to the footer, onCreateViewHolder inflates the layout for that
 * type, and onBindViewHolder fills it. Every row reads the single order held in mData, so that
 * order must be set before the list asks for its count.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.percent.PercentRelativeLayout;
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
import com.milato.ddmall.customwidget.StateProgressView;
import com.milato.ddmall.entity.OrderInfoEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecycleAdapterThirdPartyInfo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view type codes: getItemViewType returns one of them and onCreateViewHolder
     * switches on them, so a new row kind needs a code here and a case in both methods.
     */
    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_NOMAL = 1;
    private static final int TYPE_FOOTER = 2;
    private Context mContext;
    private LayoutInflater inflater;
    private OrderInfoEntity.OrderEntity mData;

    /**
     * A single list is shared by every header bind; getStateTitle clears and refills this same
     * instance each time instead of creating a new one.
     */
    private ArrayList<String> stateTitle = new ArrayList<>(3);

    /**
     * This constructor leaves mData null, so setmOrderInfo has to be called before the list is
     * laid out, because getItemCount dereferences mData.
     */
    public RecycleAdapterThirdPartyInfo(Activity mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Sets the order immediately, so the adapter can be attached to a RecyclerView straight away.
     */
    public RecycleAdapterThirdPartyInfo(Activity mContext, OrderInfoEntity.OrderEntity data) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        mData = data;
    }


    /**
     * Replaces the order and redraws every row, because the row count and the contents of the
     * header, item and footer rows all depend on it.
     */
    public void setmOrderInfo(OrderInfoEntity.OrderEntity mOrderInfo) {
        this.mData = mOrderInfo;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //进行判断显示类型，来创建返回不同的View
        View view;
        // Stays null only for a viewType outside the three codes, and getItemViewType never
        // returns such a value.
        RecyclerView.ViewHolder baseViewHodler = null;

        switch (viewType) {
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.item_third_party_record_info_header, parent, false);

                baseViewHodler = new ViewHolderHeader(view);

                break;
            case TYPE_NOMAL:

                view = inflater.inflate(R.layout.item_record_info, parent, false);
                baseViewHodler = new ViewHolderNormal(view);
                break;
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.item_third_party_record_info_footer, parent, false);

                baseViewHodler = new ViewHolderFooter(view);
                break;
        }
        return baseViewHodler;
    }

    /**
     * Chooses the progress step titles and the highlighted step from the order state. States 0 to
     * 4 give submitted, allocating and delivering, with step 0 lit for state 0 and step 1 lit for
     * states 1 to 4. States 5 and above give allocating, delivering and completed, with step 1 lit
     * for states below 10 and step 2 lit from 10 upward. Any negative state, such as -99, gives
     * submitted and cancelled with step 1 lit.
     */
    private ArrayList<String> getStateTitle(ArrayList<String> stateTitle, int state, StateProgressView view) {
        // Clearing first stops titles from an earlier header bind from piling up in the shared
        // list.
        stateTitle.clear();
        if (state >= 0 && state <= 4) {
            stateTitle.add("订单已提交");
            stateTitle.add("正在配货");
            stateTitle.add("配送中");
            if (state == 0) {
                view.setSelectPosition(0);
            } else {

                view.setSelectPosition(1);
            }
        } else if (state >= 5) {
            stateTitle.add("正在配货");
            stateTitle.add("配送中");
            stateTitle.add("已完成");
            if (state < 10) {

                view.setSelectPosition(1);
            } else {
                view.setSelectPosition(2);
            }
        } else {
            stateTitle.add("订单已提交");
            stateTitle.add("订单已取消");
            view.setSelectPosition(1);
        }

        return stateTitle;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position >= 0) {
            //判断是Header
            if (getItemViewType(position) == TYPE_HEADER) {
                ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;


                viewHolderHeader.tvBillStatus.setText(mData.getStateInfo());
                viewHolderHeader.tvBillDate.setText(mData.getCreatedAt());
                viewHolderHeader.txtThirdPartyName.setText(mData.getSupplierName());


                // getStateTitle runs before setData receives the titles, so the selected step is
                // set on the same view first, then the step labels are passed in.
                viewHolderHeader.state.setData(getStateTitle(stateTitle, mData.getState(), viewHolderHeader.state));

            }
            //判断是Normal
            else if (getItemViewType(position) == TYPE_NOMAL) {


                ViewHolderNormal footerNomal = (ViewHolderNormal) holder;


                int orderType = mData.getOrderType();
                int state = mData.getState();
                // The discount/dadou strip is hidden for orderType 1 and shown for any other
                // orderType.
                footerNomal.llSendDiscountDadou.setVisibility(orderType == 1 ? View.GONE : View.VISIBLE);
                // Item rows are recycled, so each optional badge is reset to hidden before this
                // detail decides what to show; without the reset, a badge from an earlier row
                // could stay visible.
                footerNomal.imgDadouSend.setVisibility(View.GONE);
                footerNomal.imgDiscount.setVisibility(View.GONE);
                footerNomal.imgSendGoods.setVisibility(View.GONE);
                footerNomal.tvSendGoodsStandard.setVisibility(View.GONE);
                footerNomal.txtFullGift.setVisibility(View.GONE);
                footerNomal.imgTail.setVisibility(View.GONE);
                footerNomal.tvNoReturn.setVisibility(View.GONE);
                ArrayList<OrderInfoEntity.OrderEntity.OrderDetailsEntity> listDatas = (ArrayList<OrderInfoEntity.OrderEntity.OrderDetailsEntity>) mData.getOrderDetails();
                // position - 1 skips the header at position 0, so position 1 reads detail 0 and
                // position n reads detail n-1. Of all the badges, only the dadou badge is switched
                // back on here, when getDadou is nonzero.
                if (listDatas.get(position - 1).getDadou() != 0) {
                    footerNomal.imgDadouSend.setVisibility(View.VISIBLE);
                }

                footerNomal.tvRecordName.setText(listDatas.get(position - 1).getName());
                footerNomal.tvRecordNum.setText("" + listDatas.get(position - 1).getAmount());
                footerNomal.tvRecordPrice.setText("¥ " + Utils.numFormat((listDatas.get(position - 1).getPrice())));
                // The price is made visible on every bind so that a recycled row whose price was
                // hidden shows it again. Only orderType 1 with state 0 or -99 hides it; for
                // example, orderType 1 at state 3 keeps the price shown.
                footerNomal.tvRecordPrice.setVisibility(View.VISIBLE);
                if (orderType == 1) {
                    if (state == 0 || state == -99) {

                        footerNomal.tvRecordPrice.setVisibility(View.GONE);
                    } else {
                        footerNomal.tvRecordPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
            //Footer
            else {
                ViewHolderFooter footer = (ViewHolderFooter) holder;
                // Gift rows are built only when the order has at least one detail and the first
                // detail has a full gift. The isEmpty check protects get(0) for an order with no
                // details, which still has a header and a footer.
                if (!mData.getOrderDetails().isEmpty() && mData.getOrderDetails().get(0).isHasFullGift()) {
                    footer.llGiftInfo.setVisibility(View.VISIBLE);


                    // Removing the old children first stops a rebind of the same footer from
                    // doubling the gift rows.
                    footer.llGiftParent.removeAllViews();


                    // Only the first full-gift entry of the first detail is listed, so gift goods
                    // attached to other details or other entries do not appear.
                    List<OrderInfoEntity.OrderEntity.OrderDetailsEntity.FullGiftsBean.GiftGoodsBean> giftsBeen = mData.getOrderDetails().get(0).getFullGifts().get(0).getGiftGoods();
                    for (OrderInfoEntity.OrderEntity.OrderDetailsEntity.FullGiftsBean.GiftGoodsBean giftsBean : giftsBeen
                            ) {
                        // Each gift good gets its own inflated row showing its name, "x" plus its
                        // amount, and its price; rows are appended in list order.
                        View preferentialSetItemView = inflater.inflate(R.layout.item_record_gift_layout, null);
                        TextView tvName = (TextView) preferentialSetItemView.findViewById(R.id.tv_record_name);
                        tvName.setText(giftsBean.getName());
                        TextView tvGoodsAmount = (TextView) preferentialSetItemView.findViewById(R.id.tv_record_num);
                        tvGoodsAmount.setText("x" + giftsBean.getAmount());
                        TextView tvGoodsPrice = (TextView) preferentialSetItemView.findViewById(R.id.tv_record_price);
                        tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(giftsBean.getPrice())));
                        footer.llGiftParent.addView(preferentialSetItemView);
                    }
                    footer.llGiftParent.invalidate();
                } else {
                    footer.llGiftInfo.setVisibility(View.GONE);
                }



                //赠豆显示
                footer.tvSendDadouMoney.setText(String.format("赠豆：-¥ %s", Utils.numFormat(mData.getDadouOff())));

                //满减显示
                footer.tvFullCutMoney.setText(String.format("满减：-¥ %s", Utils.numFormat(mData.getFullCutOff())));
                //红包优惠
                footer.tvRedGiftMoney.setText(String.format("红包：-¥ %s", Utils.numFormat(mData.getRedGiftOff())));
                //合计付款显示
                footer.tvMoneyPay.setText("¥ " + Utils.numFormat(mData.getSum()));
                //配送员信息
                if (mData.getState() > 5) {
                    // The courier block appears only for states above 5. At state 5 it stays
                    // hidden, even though the header already shows the allocating, delivering and
                    // completed steps for that state.
                    footer.linDiliveryman.setVisibility(View.VISIBLE);
                    footer.txtDiliveryman.setText(String.format("配送员：%s", mData.getCourierName()));
                    footer.txtDiliverymanPhone.setText(String.format("电话：%s", mData.getCourierPhoneNum()));
                } else {
                    footer.linDiliveryman.setVisibility(View.GONE);
                }

                //订单信息
                //订单号
                footer.txtOrderId.setText(String.format("订单号：%s", mData.getId()));
                //支付方式
                footer.txtOrderPayType.setText(String.format("支付方式：%s", mData.getPayInfoBean().getPayTypeString()));
                //下单时间
                footer.txtOrderTime.setText(String.format("下单时间：%s", mData.getCreatedAt()));
                //备注
                footer.tvMessage.setText(mData.getMessage());
            }


        }
    }

    /**
     * The header and footer add two rows. For example, 3 details give 5 rows: position 0 is the
     * header, positions 1 to 3 are items, and position 4 is the footer. An empty detail list gives
     * only the header and footer, and a null detail list gives no rows.
     */
    @Override
    public int getItemCount() {
        //列表上面有一个header，底部有一个footer，所以要 + 2
        return mData.getOrderDetails() == null ? 0 : mData.getOrderDetails().size() + 2;
    }

    /**
     * The footer position is derived from getItemCount, so with 0 details position 1 is the footer
     * and there are no item rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NOMAL;
    }

    static class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.img_bill_status)
        ImageView imgBillStatus;
        @Bind(R.id.lin_state)
        LinearLayout linState;
        @Bind(R.id.tv_bill_status)
        TextView tvBillStatus;
        @Bind(R.id.tv_bill_date)
        TextView tvBillDate;
        @Bind(R.id.state)
        StateProgressView state;
        @Bind(R.id.txt_third_party_name)
        TextView txtThirdPartyName;
        @Bind(R.id.tv_sales_man)
        TextView tvSalesMan;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }

    /**
     * Holds one detail row's views. The adapter resets the visibility of these badges on every
     * bind, because the same holder is reused for different details.
     */
    static class ViewHolderNormal extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_record_name)
        TextView tvRecordName;
        @Bind(R.id.tv_record_num)
        TextView tvRecordNum;
        @Bind(R.id.tv_record_price)
        TextView tvRecordPrice;
        @Bind(R.id.rl_top)
        PercentRelativeLayout rlTop;
        @Bind(R.id.img_tail)
        ImageView imgTail;
        @Bind(R.id.tv_no_return)
        TextView tvNoReturn;
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;
        @Bind(R.id.ll_send_discount_dadou)
        LinearLayout llSendDiscountDadou;
        @Bind(R.id.tv_send_goods_standard)
        TextView tvSendGoodsStandard;
        @Bind(R.id.txt_full_gift)
        TextView txtFullGift;

        ViewHolderNormal(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Holds the footer row's views. llGiftParent receives the dynamically inflated gift rows,
     * while llGiftInfo is the container whose visibility shows or hides the whole gift section.
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_gift_parent)
        LinearLayout llGiftParent;
        @Bind(R.id.ll_gift_info)
        LinearLayout llGiftInfo;
        @Bind(R.id.tv_send_dadou_money)
        TextView tvSendDadouMoney;
        @Bind(R.id.tv_full_cut_money)
        TextView tvFullCutMoney;
        @Bind(R.id.tv_red_gift_money)
        TextView tvRedGiftMoney;
        @Bind(R.id.tv_money_pay)
        TextView tvMoneyPay;
        @Bind(R.id.txt_diliveryman)
        TextView txtDiliveryman;
        @Bind(R.id.txt_diliveryman_phone)
        TextView txtDiliverymanPhone;
        @Bind(R.id.txt_order_id)
        TextView txtOrderId;
        @Bind(R.id.txt_order_pay_type)
        TextView txtOrderPayType;
        @Bind(R.id.txt_order_time)
        TextView txtOrderTime;
        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.lin_diliveryman)
        LinearLayout linDiliveryman;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
