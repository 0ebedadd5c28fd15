/*
 * Shows one order's details in a RecyclerView by flattening its branch orders and their line items
 * into a single list of rows. setData stores the order, builds a list of ItemMessage entries (for
 * each branch order, a header, then its matching items, then a footer) and notifies the view.
 * getItemCount and getItemViewType read that list, and onCreateViewHolder inflates one of three
 * layouts by type. onBindViewHolder then uses each entry's parent and child indices to pick the
 * branch order or order detail it shows. Order-wide fields appear only in the first header, and
 * the buyer message only in the footer at the computed last position.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.OrderInfoEntity;
import com.milato.ddmall.utils.SpanUtils;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecycleAdapterBranchRecordInfo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type codes stored in each ItemMessage and returned by getItemViewType. onCreateViewHolder
     * and onBindViewHolder both switch on these same three values.
     */
    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_NOMAL = 1;
    private static final int TYPE_FOOTER = 2;  //说明是带有Footer的

    /**
     * Null until setData runs. Before that, mListMes is empty and getItemCount is 0, so no bind
     * ever reads this field while it is null.
     */
    private OrderInfoEntity.OrderEntity mData;
    private int orderType;
    /**
     * Used to start the dialer from a header row and to read the screen density in the footer.
     * setContext can replace it after construction.
     */
    private Activity mContext = null;

    /**
     * Row map built by getListMes. Its index is the adapter position and its size is the item
     * count.
     */
    private List<ItemMessage> mListMes = new ArrayList<>();

    public RecycleAdapterBranchRecordInfo(Activity context) {
        mContext = context;
    }

    /**
     * Rebuilds the row map before notifyDataSetChanged, so the counts and types that the
     * RecyclerView requests after the notification already describe the new order. A null order
     * throws inside getListMes.
     */
    public void setData(OrderInfoEntity.OrderEntity data) {
        mData = data;
        mListMes = getListMes(data);
        notifyDataSetChanged();
    }

    public void setContext(Activity context) {
        mContext = context;
    }

    /**
     * Inflates the layout for viewType into parent without attaching it, then wraps it in the
     * matching holder, whose constructor binds the fields. Any other type falls through and
     * returns null. getItemViewType only reports types that getListMes stored, and those are
     * always one of the three constants.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        View view = null;
        switch (viewType) {
            case TYPE_NOMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_record_info, parent, false);
                mHolder = new ViewHolderNormal(view);
                break;
            case TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_record_info_header, parent, false);
                mHolder = new ViewHolderHeader(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_record_info_footer, parent, false);
                mHolder = new ViewHolderFooter(view);
                break;
        }
        return mHolder;
    }

    /**
     * Chooses what to bind from the type recorded in mListMes, so each cast below relies on the
     * holder having been created for that same type. Holders are reused across positions, so every
     * visibility and text that depends on the data is set on each pass.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (mListMes.get(position).getViewType()) {
            case TYPE_HEADER:
                // parentPosition indexes the branch order list directly, because getListMes stores
                // its loop index i there.
                ViewHolderHeader holderHeader = (ViewHolderHeader) holder;
                // 分流订单信息
                final OrderInfoEntity.OrderEntity.BranchOrdersBean branchOrder = mData.getBranchOrdersBean().get(mListMes.get(position).getParentPosition());
                // getListMes always puts the first branch's header at position 0. That header
                // alone shows the order-wide block, and every later header hides rlTop.
                if (position == 0) {
                    holderHeader.rlTop.setVisibility(View.VISIBLE);
                    // 订单信息
                    holderHeader.tvOrderId.setText("订单编号：" + mData.getId());// 订单编号
                    holderHeader.tvOrderDate.setText(mData.getCreatedAt());// 下单日期
                    holderHeader.tvOrderAmount.setText("￥" + Utils.numFormat(mData.getSum()));// 订单金额
                    OrderInfoEntity.OrderEntity.PayInfoBean payInfo = mData.getPayInfoBean();
                    // Any pay type other than 0 to 3 leaves tvPayType's text unchanged.
                    switch (payInfo.getPayType()) {
                        case 0: // 在线支付
                            holderHeader.tvPayType.setText("在线支付");// 支付方式
                            break;
                        case 1: // 货到付款
                            holderHeader.tvPayType.setText("货到付款");// 支付方式
                            break;
                        case 2: // 微信支付
                            holderHeader.tvPayType.setText("微信支付");// 支付方式
                            break;
                        case 3: // 支付宝支付
                            holderHeader.tvPayType.setText("支付宝支付");// 支付方式
                            break;
                    }
                    // 业务员代替customer
                    if (mData.getOrderType() == 21) {
                        holderHeader.tvSalesmanMes.setText("业务员：" + mData.getMaintainerName());// 业务员信息
                        holderHeader.tvReplace.setVisibility(View.VISIBLE);
                        holderHeader.tvSalesmanMes.setVisibility(View.VISIBLE);
                    } else {
                        holderHeader.tvReplace.setVisibility(View.GONE);//业务员代替customer下单
                        holderHeader.tvSalesmanMes.setVisibility(View.GONE);
                    }
                } else {
                    holderHeader.rlTop.setVisibility(View.GONE);//非第一个分流订单不显示订单信息
                }

                // 分流订单信息
                holderHeader.tvBranchId.setText("分流订单：" + branchOrder.getId());// 分流订单id
                // 配送员
                if (TextUtils.isEmpty(branchOrder.getDiliverInfo().getName())) {
                    holderHeader.tvCourierMsg.setVisibility(View.GONE);// 配送员信息
                } else {
                    holderHeader.tvCourierMsg.setVisibility(View.VISIBLE);// 配送员信息
                    holderHeader.tvCourierMsg.setText("配送员：" + branchOrder.getDiliverInfo().getName() + "    " + branchOrder.getDiliverInfo().getPhone());// 配送员信息
                    // A new listener is attached on every bind. It captures this pass's
                    // branchOrder, so tapping a reused holder dials for the order now shown, not
                    // an earlier one.
                    holderHeader.tvCourierMsg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 联系配送员
                            // 开启拨号界面
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + branchOrder.getDeliveryManPhone()));
                            // ACTION_DIAL only opens the dialer with the number filled in and does
                            // not place a call. The flag starts that screen as a new task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    });
                }
                holderHeader.tvBranchOrderState.setText(branchOrder.getStateInfo());// 分流订单状态
                // Hidden first so that orders with pay type 1, which skip the block below, never
                // keep a refund line left on a reused holder.
                holderHeader.tvBranchOrderRefundState.setVisibility(View.GONE);
                // 退款信息
                OrderInfoEntity.OrderEntity.PayInfoBean payInfo = mData.getPayInfoBean();
                if (payInfo.getPayType() != 1) {
                    holderHeader.tvBranchOrderRefundState.setVisibility(View.VISIBLE);
                    // Refund state 1 and refund state 10 each show a line with the refund amount,
                    // passed through numFormat and subZeroAndDot. Any other state hides the line
                    // again.
                    int refoundState = branchOrder.getRefundState();
                    if (refoundState == 1) {
                        holderHeader.tvBranchOrderRefundState.setText(String.format("退款中：¥%s", Utils.subZeroAndDot(Utils.numFormat(branchOrder.getRefund()))));// 退款状态
                    } else if (refoundState == 10) {
                        holderHeader.tvBranchOrderRefundState.setText(String.format("退款成功：¥%s", Utils.subZeroAndDot(Utils.numFormat(branchOrder.getRefund()))));// 退款状态
                    } else {
                        holderHeader.tvBranchOrderRefundState.setVisibility(View.GONE);
                    }
                }

                break;
            case TYPE_NOMAL:
                // childPosition is an index into the full getOrderDetails list, not into this
                // branch's items, because getListMes records the outer detail index j.
                ViewHolderNormal holderNormal = (ViewHolderNormal) holder;
                // 订单信息
                OrderInfoEntity.OrderEntity.OrderDetailsEntity orderDetail = mData.getOrderDetails().get(mListMes.get(position).getChildPosition());

                // Every badge is reset to hidden before the checks below turn some of them on,
                // since a reused holder may still show badges from another item.
                holderNormal.llSendDiscountDadou.setVisibility(View.VISIBLE);
                holderNormal.imgDadouSend.setVisibility(View.GONE);
                holderNormal.imgDiscount.setVisibility(View.GONE);
                holderNormal.imgSendGoods.setVisibility(View.GONE);
                holderNormal.tvSendGoodsStandard.setVisibility(View.GONE);
                holderNormal.txtFullGift.setVisibility(View.GONE);
                holderNormal.ivTail.setVisibility(View.GONE);// 尾货
                holderNormal.tvNoReturn.setVisibility(View.GONE);// 不支持退货，退款

                // A tail item shows only the tail badge and the no-return notice. It skips every
                // promotion badge in the else branch.
                if (orderDetail.getIsTail()) {
                    // 尾货
                    holderNormal.ivTail.setVisibility(View.VISIBLE);// 尾货
                    holderNormal.tvNoReturn.setVisibility(View.VISIBLE);// 不支持退货，退款
                } else {
                    if (orderDetail.getIsFlash() != 0) {
                        // 限时折扣
                        holderNormal.imgDiscount.setVisibility(View.VISIBLE);// 折扣
                    }
                    if (orderDetail.getDadou() != 0) {
                        // 赠送大豆
                        holderNormal.imgDadouSend.setVisibility(View.VISIBLE);// 赠送大豆
                    }
                    // If both full-gift ids are non-zero, the second setText runs last and its
                    // label wins. onSale decides a badge only when there is no full gift, and it
                    // can only add to the flash and dadou badges set above. For example, isFlash
                    // 0, dadou 0 and onSale 2 still show the dadou badge.
                    if (orderDetail.getFullGiftId() != 0 || orderDetail.getFullGiftAssignId() != 0) {
                        // 满赠活动
                        if (orderDetail.getFullGiftId() != 0) {
                            // 订单满赠
                            holderNormal.txtFullGift.setText("订单满赠");
                        }
                        if (orderDetail.getFullGiftAssignId() != 0) {
                            // 活动满赠
                            holderNormal.txtFullGift.setText("活动满赠");
                        }
                        holderNormal.txtFullGift.setVisibility(View.VISIBLE);
                    } else {

                        switch (orderDetail.getOnSale()) {
                            case 1://1：限时折扣,2：赠送大豆
                                holderNormal.imgDiscount.setVisibility(View.VISIBLE);// 折扣
                                break;
                            case 2:
                                holderNormal.imgDadouSend.setVisibility(View.VISIBLE);// 赠送大豆
                                break;
                        }
                    }

                    if (orderDetail.isHasGift()) {
                        // 适用赠品
                        holderNormal.imgSendGoods.setVisibility(View.VISIBLE);// 送
                    }
                }

                holderNormal.tvRecordName.setText(orderDetail.getName());// 商品名称
                holderNormal.tvRecordNum.setText(orderDetail.getAmount() + "");// 商品数量
                // The struck-through original count appears only when it is larger than the
                // current amount. For example, an original amount of 5 with an amount of 3 shows a
                // crossed-out 5, while equal or smaller values hide the view.
                if (orderDetail.getOriginalAmount() > orderDetail.getAmount()) {
                    holderNormal.tvRecordOriginalNum.setVisibility(View.VISIBLE);
                    SpannableStringBuilder stringBuilder = new SpanUtils().append(orderDetail.getOriginalAmount() + "").setStrikethrough().create();
                    holderNormal.tvRecordOriginalNum.setText(stringBuilder);// 商品原始数量
                } else {
                    holderNormal.tvRecordOriginalNum.setVisibility(View.GONE);// 商品原始数量
                }
                holderNormal.tvRecordPrice.setText("¥ " + Utils.numFormat(orderDetail.getPrice()));// 商品价格
                holderNormal.tvRecordPrice.setVisibility(View.VISIBLE);
                break;
            case TYPE_FOOTER:
                ViewHolderFooter holderFooter = (ViewHolderFooter) holder;
                // Picks this footer's branch order through its parentPosition, the same way the
                // header does.
                OrderInfoEntity.OrderEntity.BranchOrdersBean branchOrderFoot = mData.getBranchOrdersBean().get(mListMes.get(position).getParentPosition());
                // Finds the last footer by arithmetic: the row count is the number of details plus
                // one header and one footer per branch. With 2 branches and 3 details, the last
                // index is 3 + 2*2 - 1 = 6. This matches the real last position only when each
                // detail's branchOrderId matched exactly one branch in getListMes.
                if (position == mData.getOrderDetails().size() + mData.getBranchOrdersBean().size() * 2 - 1) {
                    holderFooter.llBottom.setVisibility(View.VISIBLE);
                    // 买家留言
                    holderFooter.tvMessage.setText(mData.getMessage());// 买家留言
                } else {
                    holderFooter.llBottom.setVisibility(View.GONE);
                }
                // A branch order in state -201 hides the original-sum row, and any other state
                // shows it, which also resets a reused holder.
                if (branchOrderFoot.getState() == -201) {
                    holderFooter.tvOriginalSumLl.setVisibility(View.GONE);
                } else {
                    holderFooter.tvOriginalSumLl.setVisibility(View.VISIBLE);
                }
                // The bill total adds the dadou discount and the other discount back onto the
                // original sum. For example, originalSum 90, dadouOff 5 and off 5 display
                // numFormat(100).
                holderFooter.tvMoneyBill.setText("¥ " + Utils.numFormat(branchOrderFoot.getOriginalSum() + branchOrderFoot.getDadouOff() + branchOrderFoot.getOff()));
                {
                    holderFooter.llPreferenceItem.setVisibility(View.VISIBLE);
                    holderFooter.tvMoneyPay.setText("¥ " + Utils.numFormat(branchOrderFoot.getOriginalSum()));
                    holderFooter.tvOriginalSum.setText("¥ " + Utils.numFormat(branchOrderFoot.getSum()));
                    // These discount values are joined to the text as they are, while the full-cut
                    // line below goes through numFormat.
                    holderFooter.tvDiscountDadouSend.setText("- ¥ " + branchOrderFoot.getDadouOff());
                    holderFooter.tvDiscountDadouUser.setText("- ¥ " + branchOrderFoot.getDadouUseOff());
                    holderFooter.tvDiscountTicket.setText("- ¥ " + branchOrderFoot.getCouponCodeOff());
                    holderFooter.tvDiscountRedBag.setText("- ¥ " + branchOrderFoot.getRedGiftOff());
                    holderFooter.tvDiscountFullDiscountOff.setText("- ¥ " + branchOrderFoot.getFullDiscountOff());
                    holderFooter.tvDiscountFullcut.setText("- ¥ " + Utils.numFormat(branchOrderFoot.getFullCutOff()));
                }
                // With no freight description, the text keeps its space as INVISIBLE and the
                // bottom block moves up by 50 times the screen density in pixels, so density 2.0
                // gives -100. The else branch sets the offset back to 0, because a reused holder
                // may still carry that shift.
                if (mData.getFreightDescp() == null) {
                    holderFooter.freightDescp.setVisibility(View.INVISIBLE);
                    float density = mContext.getResources().getDisplayMetrics().density;
                    holderFooter.llBottom.setTranslationY(-50 * density);
                } else {
                    holderFooter.freightDescp.setText(mData.getFreightDescp());
                    holderFooter.freightDescp.setVisibility(View.VISIBLE);
                    holderFooter.llBottom.setTranslationY(0);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows in the flattened map, that is, headers, items and footers together.
        return mListMes.size();
    }

    // 这个方法，是获取当前的type是普通类型还是header还是footer
    @Override
    public int getItemViewType(int position) {
        // Returns the type stored when getListMes built the row. onCreateViewHolder receives this
        // value, and onBindViewHolder reads the same entry again.
        return mListMes.get(position).getViewType();
    }

    /**
     * For each branch order, scans the whole detail list for items whose branchOrderId equals that
     * branch's id, so the work grows with branches times details. Branches with ids 7 and 9 and
     * details in branches 7, 9, 7 give: header 0, item (0,0), item (0,2), footer 0, header 1, item
     * (1,1), footer 1. A detail that matches no branch gets no row, and a branch with no details
     * still gets a header and a footer.
     */
    private static List<ItemMessage> getListMes(OrderInfoEntity.OrderEntity mData) {
        List<ItemMessage> listaMes = new ArrayList<ItemMessage>();
        // 第一层循环是分流订单
        for (int i = 0; i < mData.getBranchOrdersBean().size(); i++) {
            // 增加分流订单item
            ItemMessage itemMessageHead = new ItemMessage(TYPE_HEADER, i, -1);
            listaMes.add(itemMessageHead);
            // 第二层循环是订单项
            for (int j = 0; j < mData.getOrderDetails().size(); j++) {
                // The branch id depends only on i, so it is the same on every pass of this inner
                // loop.
                int branchId = mData.getBranchOrdersBean().get(i).getId();
                if (mData.getOrderDetails().get(j).getBranchOrderId() == branchId) {
                    // 增加订单项
                    ItemMessage itemMesNormal = new ItemMessage(TYPE_NOMAL, i, j);
                    listaMes.add(itemMesNormal);
                }
            }
            // 增加分流订单item
            ItemMessage itemMesFoot = new ItemMessage(TYPE_FOOTER, i, -1);
            listaMes.add(itemMesFoot);
        }
        return listaMes;
    }

    /**
     * Holder for the branch header layout. Its constructor binds all annotated fields, so they are
     * set before onBindViewHolder first uses the holder.
     */
    static class ViewHolderHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_courier)
        LinearLayout linearCourier;
        @Bind(R.id.tv_branch_order_state)
        TextView tvBranchOrderState;
        @Bind(R.id.tv_branch_id)
        TextView tvBranchId;
        @Bind(R.id.tv_salesman_mes)
        TextView tvSalesmanMes;
        @Bind(R.id.tv_replace)
        TextView tvReplace;
        @Bind(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @Bind(R.id.tv_pay_type)
        TextView tvPayType;
        @Bind(R.id.tv_courier_msg)
        TextView tvCourierMsg;
        @Bind(R.id.tv_order_date)
        TextView tvOrderDate;
        @Bind(R.id.tv_order_id)
        TextView tvOrderId;
        @Bind(R.id.rl_top)
        RelativeLayout rlTop;
        @Bind(R.id.tv_order_refund_state)
        TextView tvBranchOrderRefundState;

        ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one ordered item row. Its fields are bound in the constructor from the item
     * layout.
     */
    static class ViewHolderNormal extends RecyclerView.ViewHolder {
        @Bind(R.id.img_tail)
        ImageView ivTail;
        @Bind(R.id.rl_top)
        PercentRelativeLayout rlTop;
        @Bind(R.id.tv_record_OriginalNum)
        TextView tvRecordOriginalNum;
        @Bind(R.id.tv_no_return)
        TextView tvNoReturn;
        @Bind(R.id.tv_send_goods_standard)
        TextView tvSendGoodsStandard;
        @Bind(R.id.img_dadou_send)
        ImageView imgDadouSend;
        @Bind(R.id.txt_full_gift)
        TextView txtFullGift;
        @Bind(R.id.ll_send_discount_dadou)
        LinearLayout llSendDiscountDadou;
        @Bind(R.id.tv_record_price)
        TextView tvRecordPrice;
        @Bind(R.id.img_discount)
        ImageView imgDiscount;
        @Bind(R.id.tv_record_num)
        TextView tvRecordNum;
        @Bind(R.id.tv_record_name)
        TextView tvRecordName;
        @Bind(R.id.img_send_goods)
        ImageView imgSendGoods;

        ViewHolderNormal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the branch footer with its amounts and discounts. The footer at the computed last
     * position also uses llBottom for the buyer message.
     */
    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_discount_dadou_send)
        TextView tvDiscountDadouSend;
        @Bind(R.id.tv_discount_dadou_user)
        TextView tvDiscountDadouUser;
        @Bind(R.id.tv_discount_ticket)
        TextView tvDiscountTicket;
        @Bind(R.id.tv_discount_red_bag)
        TextView tvDiscountRedBag;
        @Bind(R.id.tv_discount_fullDiscountOff)
        TextView tvDiscountFullDiscountOff;
        @Bind(R.id.tv_discount_fullcut)
        TextView tvDiscountFullcut;
        @Bind(R.id.tv_money_pay)
        TextView tvMoneyPay;
        @Bind(R.id.tv_original_sum)
        TextView tvOriginalSum;
        @Bind(R.id.tv_original_sum_ll)
        LinearLayout tvOriginalSumLl;
        @Bind(R.id.tv_money_bill)
        TextView tvMoneyBill;
        @Bind(R.id.ll_preference_item)
        LinearLayout llPreferenceItem;
        @Bind(R.id.ll_top)
        LinearLayout llTop;
        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.ll_bottom)
        LinearLayout llBottom;
        @Bind(R.id.freight_descp)
        TextView freightDescp;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One flattened row: its view type, the index of the branch order it belongs to and, for item
     * rows, the index into the full detail list. Header and footer rows store -1 as childPosition,
     * and onBindViewHolder never reads it for them.
     */
    private static class ItemMessage {
        // 视图类型
        private int viewType;
        // 父层
        private int parentPosition;
        // 子层,没有子层则为-1
        private int childPosition;

        public ItemMessage(int viewType, int parentPosition, int childPosition) {
            this.viewType = viewType;
            this.parentPosition = parentPosition;
            this.childPosition = childPosition;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getParentPosition() {
            return parentPosition;
        }

        public void setParentPosition(int parentPosition) {
            this.parentPosition = parentPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }
    }
}
