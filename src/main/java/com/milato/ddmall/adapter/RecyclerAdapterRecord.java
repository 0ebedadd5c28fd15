/*
 * Feeds a RecyclerView with a list of orders, an optional history row and a trailing load-more
 * footer. getItemCount and getItemViewType turn adapter positions into rows using mIndexHistory,
 * isShowHistory and the list size, and onBindViewHolder maps a normal row back to a list index by
 * skipping the history row. The owning screen sets mIndexHistory, isShowHistory and isAllLoad and
 * then has to trigger a refresh, since only setListDatas notifies. Normal rows report cancel and
 * pay taps with the list index kept in view tags, and a row tap opens RecordInfoActivity after
 * writing Constant.orderId.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.record.RecordInfoActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.OrderEntity;
import com.milato.ddmall.utils.CountDownHelper;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：订单列表
 */
public class RecyclerAdapterRecord extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any other value makes onCreateViewHolder return null.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_HISTORY = 2;
    /**
     * Starts as an empty list so the one-argument constructor gives a count of 1 before
     * setListDatas runs; the other constructor and setListDatas store the caller's list reference
     * itself, so outside changes appear after the next notify.
     */
    private List<OrderEntity.DatasEntity> listDatas = new ArrayList<>();
    private Activity mContext;
    /**
     * Adds one to getItemCount when true, and picks between the 50dp entry row and the 20dp label
     * in the history row.
     */
    private boolean isShowHistory;//是否显示了历史记录
    private OnCancelClickListener mOnCancelClickListener = null;
    private OnPaymentClickListener onPaymentClickListener = null;
    private OnHistoryRecordClickListener mOnHistoryRecordClickListener = null;
    /**
     * Read only when the footer binds, to choose its text.
     */
    private boolean isAllLoad;//是否已加载全部
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Adapter position of the history row; -1 means none, and positions after it are shifted back
     * by one to find their list element.
     */
    private int mIndexHistory = -1;//历史记录条目的位置

    public RecyclerAdapterRecord(Activity context, List<OrderEntity.DatasEntity> listDatas) {
        this.mContext = context;
        this.listDatas = listDatas;
    }

    public RecyclerAdapterRecord(Activity context) {
        this.mContext = context;
    }

    /**
     * None of the three plain setters notifies the adapter, so a change shows only after the
     * caller runs a notify method or setListDatas.
     */
    public void setIsShowHistory(boolean isShowHistory) {
        this.isShowHistory = isShowHistory;
    }

    public void setIsAllLoad(boolean isAllLoad) {
        this.isAllLoad = isAllLoad;
    }

    public void setIndexHistory(int indexHistory) {
        mIndexHistory = indexHistory;
    }

    /*普通订单的取消订单*/
    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        mOnCancelClickListener = onCancelClickListener;
    }

    /*普通订单的付款*/
    public void setOnPaymentClickListener(OnPaymentClickListener onPaymentClickListener) {
        this.onPaymentClickListener = onPaymentClickListener;
    }

    /*条目点击事件*/
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /*展开历史记录事件*/
    public void setOnHistoryRecordClickListener(OnHistoryRecordClickListener onHistoryRecordClickListener) {
        mOnHistoryRecordClickListener = onHistoryRecordClickListener;
    }

    /**
     * Replaces the list reference and redraws every row, so positions, view types and tags are all
     * recomputed on the next bind.
     */
    public void setListDatas(List<OrderEntity.DatasEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();//更新适配器
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached here once per holder and read the row's list index from view tags
        // at click time, so a recycled holder acts on the order it last bound.
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false);
                mHolder = new ViewHolderRecordNomal(view);
                //点击条目进入订单详情
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the list index written in onBindViewHolder; an index that no
                        // longer exists in listDatas, for instance after a shorter list was set,
                        // is swallowed and nothing opens.
                        try {
                            Intent intent = new Intent(mContext, RecordInfoActivity.class);
                            // The order id is handed over through the static Constant.orderId
                            // rather than an intent extra, and it is written before startActivity.
                            Constant.orderId = listDatas.get((Integer) v.getTag()).getId() + "";
                            mContext.startActivity(intent);
                        } catch (IndexOutOfBoundsException exception) {

                        }
                    }
                });
                // Same view as holder.btnCancelBill, so its tag is the list index set at bind
                // time; with no listener registered the tap does nothing.
                Button btnCancel = (Button) view.findViewById(R.id.btn_cancel_bill);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnCancelClickListener != null) {
                            // Passes the list index stored in the tag.
                            mOnCancelClickListener.OnCancelClick(v, (Integer) v.getTag());
                        }
                    }
                });

                // The pay button is only made visible while a payment countdown runs, but every
                // normal holder gets this listener.
                Button payBtn = (Button) view.findViewById(R.id.btn_order_pay);

                payBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPaymentClickListener != null) {

                            // Same as cancel: the tag holds the list index set at bind time.
                            onPaymentClickListener.OnPayClick(v, (Integer) v.getTag());
                        }
                    }
                });
                break;
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, parent, false);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
            // The history row's click listener is attached in onBindViewHolder on each bind, not
            // here.
            case TYPE_HISTORY:
                //展开历史订单
                View viewHistory = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_history, parent, false);
                mHolder = new ViewHolderHistory(viewHistory);
                break;
        }

        // Null for a view type outside the three constants.
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder mholder, final int position) {
        OrderEntity.DatasEntity orderData;
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                //历史记录条目之后的position要减一
                if (position > mIndexHistory) {
                    orderData = listDatas.get(position - 1);
                } else {
                    orderData = listDatas.get(position);
                }

                //将holder转型
                final ViewHolderRecordNomal holder = (ViewHolderRecordNomal) mholder;

                holder.tvOrderTitle.setText(orderData.getSupplierInfo().getSupplierName());
                holder.tvOrderTime.setText(orderData.getCreatedAt());
                holder.tvOrderSum.setText(orderData.getSum() + "");
                int state = orderData.getState();
                //显示逻辑：该状态显示什么，其他的不显示
                holder.btnCancelBill.setVisibility(View.GONE);
                holder.tvOrderState.setVisibility(View.VISIBLE);
                holder.btnOrderPay.setVisibility(View.INVISIBLE);
                if (holder.helper != null) {
                    holder.helper.cancelTimer();
                }
                holder.relOrderSecond.setVisibility(View.GONE);
                holder.tvBranchOrderFirstTitle.setVisibility(View.GONE);
                holder.tvBranchOrderFirstId.setVisibility(View.GONE);
                holder.tvOrderRefundState.setVisibility(View.GONE);
                holder.tvBranchOrderSecondRefundState.setVisibility(View.GONE);
                boolean isComment = orderData.isIsComment();
                // A commented order shows 已完成 whatever its type or state, and the branch-order
                // views stay hidden from the reset.
                if (isComment) {
                    holder.tvOrderState.setText("已完成");//已经评论为已完成
                } else {
                    // Order type 1 reads the order's own state; states other than 0, 10 and -99
                    // fall back to getStateInfo().
                    if (orderData.getOrderType() == 1) { //订单类型为1

                        if (orderData.getState() == 0) {//待成交的状态，取消订单
                            // A pending type-1 order shows a sum of 0.0 instead of getSum().
                            holder.tvOrderSum.setText("0.0");
                            holder.tvOrderState.setText("待成交");
                            holder.btnCancelBill.setText("取消订单");
                            holder.btnCancelBill.setVisibility(View.VISIBLE);
                            holder.btnCancelBill.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray));
                        } else if (orderData.getState() == 10) { //待评价的状态，评价订单
                            holder.tvOrderState.setText("待评价");
                            // The same btnCancelBill carries the review label here, and its tap
                            // still goes to OnCancelClick with the list index, so the cancel
                            // listener receives both cases.
                            holder.btnCancelBill.setVisibility(View.VISIBLE);
                            holder.btnCancelBill.setText("评价订单");
                            holder.btnCancelBill.setTextColor(ContextCompat.getColor(mContext, R.color.blue_old));
                        } else if (orderData.getState() == -99) {
                            holder.tvOrderState.setText("订货取消");
                            holder.tvOrderSum.setText("0.0");

                        } else {
                            holder.tvOrderState.setText(orderData.getStateInfo());
                        }

                    } else {//其他订单
                        // Other order types start from getStateInfo(), and the switch below may
                        // overwrite it; states it does not list keep that text.
                        holder.tvOrderState.setText(orderData.getStateInfo());
                        holder.btnOrderPay.setVisibility(View.INVISIBLE);

                        switch (state) {

                            case 0://待成交的状态，根据支付信息显示
                                if (holder.helper != null) {
                                    holder.helper.cancelTimer();
                                }
                                holder.btnCancelBill.setText("取消订单");
                                holder.btnCancelBill.setVisibility(View.VISIBLE);
                                holder.btnCancelBill.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_gray));
                                holder.tvOrderState.setBackgroundResource(R.drawable.shape_white_bg);
                                // With no payInfo the state text stays getStateInfo(). payType 1
                                // is checked before the payInfo state; otherwise payInfo state 1
                                // means awaiting payment and 10 means awaiting delivery.
                                if (orderData.getPayInfo() != null) {
                                    if (orderData.getPayInfo().getPayType() == 1) { //payType为1

                                        holder.tvOrderState.setText("待配货");
                                    } else if (orderData.getPayInfo().getState() == 1) { //payinfo中的state为1，待支付，显示倒计时

                                        holder.tvOrderState.setText("待支付");

                                        // A positive ttl swaps the state text for the pay button,
                                        // which CountDownHelper drives from that ttl; a ttl of 0
                                        // or less leaves 待支付 showing and starts no timer.
                                        if (orderData.getPayInfo().getTtl() > 0) {

                                            holder.tvOrderState.setVisibility(View.GONE);
                                            holder.btnOrderPay.setVisibility(View.VISIBLE);
                                            holder.btnOrderPay.setBackgroundResource(R.drawable.circular_red_bg_button);
                                            holder.btnOrderPay.setTextColor(ContextCompat.getColor(mContext, R.color.text_red_cart));
                                            // The helper is kept on the holder so the next bind of
                                            // this holder can cancel it.
                                            holder.helper = new CountDownHelper(holder.btnOrderPay, orderData.getPayInfo().getTtl());
                                            holder.helper.startTimer();
                                            Log.d("AdapterTimer:", "" + orderData.getPayInfo().getTtl());
                                            // When the countdown ends the row switches to 支付超时 and
                                            // hides both buttons; the callback writes to whatever
                                            // order the holder shows at that moment, which is why
                                            // each bind cancels the old timer first.
                                            holder.helper.setOnFinishListener(new CountDownHelper.OnFinishListener() {
                                                @Override
                                                public void onFinish() {
                                                    holder.tvOrderState.setVisibility(View.VISIBLE);
                                                    holder.btnOrderPay.setVisibility(View.INVISIBLE);
                                                    holder.tvOrderState.setText("支付超时");
                                                    holder.btnCancelBill.setVisibility(View.GONE);
                                                }
                                            });
                                        }

                                    } else if (orderData.getPayInfo().getState() == 10) { //payinfo中的state为10，待配货
                                        holder.tvOrderState.setText("待配货");
                                    }

                                }
                                break;
                            case 10:
                            case 11:
                            case 20:
                                // States 10, 11 and 20 all read 已送达 with the cancel button hidden.
                                holder.tvOrderState.setText("已送达");
                                holder.btnCancelBill.setVisibility(View.GONE);
                                break;
                            case -99:
                            case -201:
                                // payType 1 shows 订货取消; otherwise payInfo state -5, -10 and -99
                                // map to cancelled, refunding and refunded, and any other payInfo
                                // state keeps getStateInfo().
                                if (orderData.getPayInfo().getPayType() == 1) {
                                    holder.tvOrderState.setText("订货取消");

                                } else {
                                    if (orderData.getPayInfo().getState() == -5) {
                                        holder.tvOrderState.setVisibility(View.VISIBLE);
                                        holder.tvOrderState.setText("订货取消");
                                    } else if (orderData.getPayInfo().getState() == -10) {

                                        holder.tvOrderState.setText("退款中");
                                    } else if (orderData.getPayInfo().getState() == -99) {
                                        holder.tvOrderState.setText("退款成功");

                                    }
                                }

                                break;

                        }

                        //存在子订单情况
                        if (orderData.getBranchOrders() != null && orderData.getBranchOrders().size() > 0) {

                            holder.tvBranchOrderFirstTitle.setVisibility(View.VISIBLE);
                            holder.tvBranchOrderFirstId.setVisibility(View.VISIBLE);
                            OrderEntity.DatasEntity.BranchOrdersBean branchOrder = orderData.getBranchOrders().get(0);
                            holder.tvBranchOrderFirstId.setText(branchOrder.getTakeCode());
                            holder.tvOrderState.setText(branchOrder.getStateInfo());
                            // The refund views were hidden in the reset above, so they stay hidden
                            // unless Utils.showRefundState shows them for this branch.
                            Utils.showRefundState(holder.tvOrderRefundState, branchOrder, branchOrder.getRefundState());

                            if (orderData.getBranchOrders().size() > 1) {
                                holder.relOrderSecond.setVisibility(View.VISIBLE);
                                OrderEntity.DatasEntity.BranchOrdersBean branchSecondOrder = orderData.getBranchOrders().get(1);
                                Utils.showRefundState(holder.tvBranchOrderSecondRefundState, branchSecondOrder, branchSecondOrder.getRefundState());
                                holder.tvBranchOrderSecondId.setText(branchSecondOrder.getTakeCode());
                                holder.tvBranchOrderSecondState.setText(branchSecondOrder.getStateInfo());
                            }

                        }

                    }
                }

                // Visibility is reset because a recycled holder may have hidden the seal: type 1
                // uses ic_seal, 21 uses ic_booking, and every other type hides it.
                holder.imgSeal.setVisibility(View.VISIBLE);

                if (orderData.getOrderType() == 1) {
                    holder.imgSeal.setImageResource(R.mipmap.ic_seal);

                } else if (orderData.getOrderType() == 21) {
                    holder.imgSeal.setImageResource(R.mipmap.ic_booking);
                } else {
                    holder.imgSeal.setVisibility(View.GONE);
                }

                // Set after all other binding so the click listeners from onCreateViewHolder read
                // this row's order.
                holder.itemView.setTag(listDatas.indexOf(orderData));
                // All three tags hold the same index from indexOf, the first element equal to
                // orderData; with mIndexHistory = 3, position 4 stores 3, not 4, and that is what
                // the callbacks receive.
                holder.btnOrderPay.setTag(listDatas.indexOf(orderData));
                holder.btnCancelBill.setTag(listDatas.indexOf(orderData));

                break;
            case TYPE_FOOTER:
                // The footer shows 已加载全部 once isAllLoad is set, otherwise 正在加载; it does not start
                // any loading itself.
                ViewHolderFooter holderFooter = (ViewHolderFooter) mholder;
                if (isAllLoad)
                    //true，就是已加载全部
                    holderFooter.tvLoadMore.setText("已加载全部");
                else
                    holderFooter.tvLoadMore.setText("正在加载");
                break;
            case TYPE_HISTORY:
                ViewHolderHistory holderHistory = (ViewHolderHistory) mholder;
                // The row height is changed through its existing LayoutParams: 50dp with a white
                // background and arrow while history is collapsed, and a 20dp transparent label
                // without arrow once it is shown.
                ViewGroup.LayoutParams params = holderHistory.rlHistory.getLayoutParams();
                //未展开历史记录的时候显示查看入口
                if (!isShowHistory) {
                    params.height = Utils.dip2px(mContext, 50);
                    holderHistory.rlHistory.setLayoutParams(params);
                    holderHistory.rlHistory.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    holderHistory.tvHistory.setText("点击查看历史订单");
                    holderHistory.ivArrow.setVisibility(View.VISIBLE);
                } else {
                    params.height = Utils.dip2px(mContext, 20);
                    holderHistory.rlHistory.setLayoutParams(params);
                    holderHistory.rlHistory.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                    holderHistory.tvHistory.setText("三个月之前的订单");
                    holderHistory.ivArrow.setVisibility(View.GONE);
                }

                // Re-attached on every bind; the tap reports only the view, with no position.
                holderHistory.rlHistory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnHistoryRecordClickListener.OnHistoryRecordClick(v);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With mIndexHistory = 3 and 5 orders, positions 0 to 2 and 4 to 5 are normal, 3 is
        // history and 6 (size + 1) is the footer.
        int viewType = TYPE_NORMAL;
        if (mIndexHistory != -1) {
            //历史记录条目之前和之后的位置分别处理
            if (position <= mIndexHistory) {
                // The history test comes before the footer test, so with mIndexHistory = 5 and 5
                // orders, position 5 is the history row and no footer row is produced.
                if (position == mIndexHistory) {
                    viewType = TYPE_HISTORY;
                } else if (position == listDatas.size()) {
                    viewType = TYPE_FOOTER;
                }
            } else {
                if (position == mIndexHistory) {
                    viewType = TYPE_HISTORY;
                } else if (position == listDatas.size() + 1) {
                    //如果是到了最后
                    viewType = TYPE_FOOTER;
                }
                
            }

        } else {
            //没有历史记录位置时都显示为footer
            viewType = TYPE_FOOTER;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {

        // An empty list gives one row. Otherwise there is one extra row, or two when isShowHistory
        // is true, so 5 orders give 6 rows collapsed and 7 expanded; the count never reads
        // mIndexHistory, so getItemViewType only matches it when the caller sets both to agree.
        int count = 0;
        if (listDatas.size() == 0) {
            //只显示footer
            count = 1;
        } else {
            if (isShowHistory) {
                //如果展示了历史记录footer和header
                count = listDatas.size() + 2;
            } else {
                count = listDatas.size() + 1;
            }


        }
        return count;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    /**
     * position is the list index from the tag.
     */
    public interface OnCancelClickListener {
        void OnCancelClick(View view, int position);
    }

    public interface OnPaymentClickListener {
        /**
         * position is the list index from the tag.
         */
        void OnPayClick(View view, int position);
    }

    /**
     * Receives only the tapped history row view; the adapter passes no position.
     */
    public interface OnHistoryRecordClickListener {
        void OnHistoryRecordClick(View view);
    }

    /**
     * 普通订单的holder
     */
    static class ViewHolderRecordNomal extends RecyclerView.ViewHolder {

        /**
         * These fields are filled by ButterKnife.bind in the constructor through the matching
         * ViewBinder, which fails if any id is missing from the inflated item_record view.
         */
        @Bind(R.id.btn_cancel_bill)
        Button btnCancelBill;
        @Bind(R.id.tv_order_id)
        TextView tvOrderId;
        @Bind(R.id.tv_order_sum)
        TextView tvOrderSum;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.img_face_shopping_seal)
        ImageView imgSeal;
        @Bind(R.id.tv_order_state)
        TextView tvOrderState;
        @Bind(R.id.btn_order_pay)
        Button btnOrderPay;
        @Bind(R.id.rel_order_first)
        RelativeLayout relOrderFirst;
        @Bind(R.id.tv_branch_order_first_title)
        TextView tvBranchOrderFirstTitle;
        @Bind(R.id.tv_branch_order_first_id)
        TextView tvBranchOrderFirstId;
        @Bind(R.id.rel_order_second)
        RelativeLayout relOrderSecond;
        @Bind(R.id.tv_branch_order_second_id)
        TextView tvBranchOrderSecondId;
        @Bind(R.id.tv_branch_order_second_state)
        TextView tvBranchOrderSecondState;
        @Bind(R.id.tv_order_title)
        TextView tvOrderTitle;
        @Bind(R.id.tv_order_refund_state)
        TextView tvOrderRefundState;
        @Bind(R.id.tv_branch_order_second_refund_state)
        TextView tvBranchOrderSecondRefundState;

        /**
         * Countdown for the pay button of the order last bound; null until an order awaiting
         * payment with a positive ttl binds, and cancelled at the start of every normal bind.
         */
        CountDownHelper helper;


        ViewHolderRecordNomal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        /**
         * Filled by ButterKnife.bind from item_footer_load_more; its text is set on each footer
         * bind.
         */
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderHistory extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_history)
        TextView tvHistory;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;
        /**
         * rlHistory is the clickable container whose height, background and listener
         * onBindViewHolder sets on each bind.
         */
        @Bind(R.id.rl_history)
        RelativeLayout rlHistory;

        ViewHolderHistory(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
