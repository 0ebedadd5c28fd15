/*
 * Turns a list of sale orders into the rows of a RecyclerView: one summary row, then for each
 * order a header, one row per detail and a totals row, then a load-more footer. Each row is an
 * ItemMessage in mListItemMes that records its view type and the order (group) and detail (child)
 * indexes it reads from. getItemCount, getItemViewType and onBindViewHolder all read that list.
 * setListData rebuilds it and collapses every order to its header; setItemVisiable and setItemGone
 * then expand or collapse one order by inserting or removing its rows. Header clicks pass the
 * row's indexes to OnOrderTopClickListener through the view tag.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.LogUtils;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.SaleDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Row positions are indexes into mListItemMes, not into mListData.
 */
public class RvAdapterSaleDetails extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values serve both as ItemMessage view types and as the values getItemViewType returns.
     */
    private final static int TYPE_TOP = 0;
    private final static int TYPE_HEADER = 1;
    private final static int TYPE_NORMAL = 2;
    private final static int TYPE_BOTTOM = 3;
    private final static int TYPE_FOOTER = 4;
    /**
     * Held by reference; the group indexes in each ItemMessage point into this list.
     */
    private List<SaleDetailEntity.OrdersBean> mListData;
    /**
     * When null, the top row shows "0" for both the count and the sales total.
     */
    private SaleDetailEntity.OrderTypeBean mOrderTypeBean;
    /**
     * Only the value 1 shows the discount row in each order's totals row.
     */
    private int orderType;
    private boolean isLoadAll = false;
    private boolean isEmpty = false;
    private OnOrderTopClickListener onOrderTopClickListener;
    /**
     * The rows currently shown, in display order; setListData replaces this list with a newly
     * built one.
     */
    private List<ItemMessage> mListItemMes = new ArrayList<>();
    private Context context;


    /**
     * orderType is set only here; setOrderType replaces the summary bean, not this value.
     */
    public RvAdapterSaleDetails(Context context, int orderType) {
        this.context = context;
        this.orderType = orderType;

    }

    /**
     * Only the last row is redrawn, and that is the footer whenever the list came from
     * setListData.
     */
    public void setLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
        notifyItemChanged(mListItemMes.size() - 1);
    }

    /**
     * Like setLoadAll, only the last row is refreshed, and isEmpty takes priority over isLoadAll
     * when the footer is bound.
     */
    public void setEmpty(boolean empty) {
        isEmpty = empty;
        notifyItemChanged(mListItemMes.size() - 1);
    }

    /**
     * No refresh is triggered; the new totals appear the next time the top row is bound, for
     * example after setListData.
     */
    public void setOrderType(SaleDetailEntity.OrderTypeBean orderType) {
        mOrderTypeBean = orderType;
    }

    /**
     * A null list leaves the current rows untouched. Example: two orders with 3 and 1 details
     * build top, H0, N, N, N, B0, H1, N, B1, footer (10 rows); collapsing then leaves top, H0, H1,
     * footer (4 rows) before the full refresh.
     */
    public void setListData(List<SaleDetailEntity.OrdersBean> orders) {
        mListData = orders;
        if (mListData != null) {
            mListItemMes.clear();
            mListItemMes = getItemMessage();
            for (int i = 0; i < mListItemMes.size(); i++) {
                LogUtils.i("LISTYPE", mListItemMes.get(i).getViewType() + "");
            }
            setAllItemGone();
            notifyDataSetChanged();
        }
    }


    public void setOnOrderTopClickListener(OnOrderTopClickListener onOrderTopClickListener) {
        this.onOrderTopClickListener = onOrderTopClickListener;
    }

    /**
     * An unknown view type falls through every case, and null is returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        View view;
        switch (viewType) {
            case TYPE_TOP:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_detail_top, parent, false);
                mHolder = new ViewHolderTop(view);
                break;

            case TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_detail_head, parent, false);
                mHolder = new ViewHolderHead(view);
                // The tag is read at click time, so it names the row last bound into this recycled
                // view; a header's childPosition is always -1. The listener is also checked at
                // click time, so it may be set after holders exist.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ItemMessage itemMessage = (ItemMessage) view.getTag();
                        if (onOrderTopClickListener != null) {
                            onOrderTopClickListener.onOrderTopClick(view, itemMessage.getGroupPosition(), itemMessage.getChildPosition());
                        }
                    }
                });
                break;

            case TYPE_NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_detail_normal, parent, false);
                mHolder = new ViewHolderNormal(view);
                break;

            case TYPE_BOTTOM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_detail_bottom, parent, false);
                mHolder = new ViewHolderBottom(view);
                break;

            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, parent, false);
                mHolder = new ViewHolderFoot(view);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is set before any binding so that header clicks see the current row.
        holder.itemView.setTag(mListItemMes.get(position));

        ItemMessage itemMessage = mListItemMes.get(position);
        SaleDetailEntity.OrdersBean ordersBean = null;
        SaleDetailEntity.OrdersBean.DetailsBean goodsBean = null;
        // Top and footer rows carry group -1, so ordersBean stays null for them; header and totals
        // rows carry child -1, so goodsBean stays null. Each case reads only the bean its row type
        // has.
        if (itemMessage.getGroupPosition() != -1) {
            ordersBean = mListData.get(itemMessage.getGroupPosition());
            if (itemMessage.getChildPosition() != -1) {
                goodsBean = ordersBean.getDetails().get(itemMessage.getChildPosition());
            }
        }
        switch (mListItemMes.get(position).getViewType()) {

            case TYPE_TOP:
                ViewHolderTop viewHolderTop = (ViewHolderTop) holder;
                viewHolderTop.tvLeft.setText(mOrderTypeBean != null ? (mOrderTypeBean.getCount() + "") : "0");
                viewHolderTop.tvRight.setText(mOrderTypeBean != null ? ("销售额:￥" + mOrderTypeBean.getSum()) : "0");

                break;
            case TYPE_HEADER:

                ViewHolderHead viewHolderHead = (ViewHolderHead) holder;

                viewHolderHead.tvOrderId.setText(ordersBean.getOrderId() + "");
                viewHolderHead.tvMoney.setText("￥" + ordersBean.getSum());
                viewHolderHead.tvTime.setText(ordersBean.getCreatedAt());
                viewHolderHead.ivPayType.setVisibility(View.VISIBLE);
                // A pay type of 2 shows icon_wx, 3 shows icon_sale_alipay, and any other value
                // hides the icon; it is made visible again first because the view may be recycled
                // from a hidden state.
                switch (ordersBean.getPayInfo().getPayType()) {
                    case 2:
                        viewHolderHead.ivPayType.setImageResource(R.mipmap.icon_wx);
                        break;
                    case 3:
                        viewHolderHead.ivPayType.setImageResource(R.mipmap.icon_sale_alipay);
                        break;
                    default:
                        viewHolderHead.ivPayType.setVisibility(View.GONE);
                        break;
                }
                break;
            case TYPE_NORMAL:

                ViewHolderNormal viewHolderNormal = (ViewHolderNormal) holder;

                viewHolderNormal.tvOrderName.setText(goodsBean.getName());
                viewHolderNormal.tvOrderCount.setText("X" + goodsBean.getAmount());
                viewHolderNormal.tvOrderPrice.setText("￥" + goodsBean.getSum());
                break;

            case TYPE_BOTTOM:
                ViewHolderBottom viewHolderBottom = (ViewHolderBottom) holder;
                viewHolderBottom.tvPackagePrice.setText("￥" + ordersBean.getExtraSumDetail().getPkSum());
                viewHolderBottom.tvSendPrice.setText("￥" + ordersBean.getExtraSumDetail().getDvSum());
                viewHolderBottom.tvPrice.setText("￥" + ordersBean.getSum());
                // The discount row's visibility is set in both branches, so a recycled holder
                // never keeps the previous order's state.
                if (orderType == 1) {
                    viewHolderBottom.rlOff.setVisibility(View.VISIBLE);
                    viewHolderBottom.tvOff.setText("￥" + ordersBean.getOff());
                } else {
                    viewHolderBottom.rlOff.setVisibility(View.GONE);
                }
                break;

            case TYPE_FOOTER:
                ViewHolderFoot viewHolderFoot = (ViewHolderFoot) holder;
                // With isEmpty set the footer shows its no-records text whatever isLoadAll says;
                // otherwise isLoadAll picks between the loaded-all and loading texts.
                if (!isEmpty) {

                    if (isLoadAll) {
                        viewHolderFoot.tvLoadMore.setText("已加载全部");
                    } else {
                        viewHolderFoot.tvLoadMore.setText("正在加载");
                    }
                } else {
                    viewHolderFoot.tvLoadMore.setText("无记录");

                }
                break;
        }

    }


    /**
     * Expands one order. A fresh full row list supplies that order's detail rows and totals row in
     * order; these go right after the first matching header in mListItemMes. Example: rows top,
     * H0, H1, footer; expanding order 1 with two details finds H1 at index 2 and inserts N, N, B
     * at 3 to 5, then notifyItemRangeInserted(3, 3). If no header matches, showFirstIndex stays 0
     * and the rows go in after the top row.
     */
    public void setItemVisiable(int position) {
        List<ItemMessage> listMes = getItemMessage();
        List<ItemMessage> addListMes = new ArrayList<>();
        int showFirstIndex = 0;
        boolean isFirstIndex = true;
        for (int i = 0; i < listMes.size(); i++) {
            if (listMes.get(i).getGroupPosition() == position && listMes.get(i).getViewType() != TYPE_HEADER) {
                addListMes.add(listMes.get(i));
            }
        }
        for (int i = 0; i < mListItemMes.size(); i++) {
            if (mListItemMes.get(i).getGroupPosition() == position && mListItemMes.get(i).getViewType() == TYPE_HEADER) {
                mListItemMes.get(i).setShow(true);
                if (isFirstIndex) showFirstIndex = i;
                isFirstIndex = false;
            }
        }
        mListItemMes.addAll(showFirstIndex + 1, addListMes);
        notifyItemRangeInserted(showFirstIndex + 1, addListMes.size());

    }

    /**
     * Collapses one order by removing every non-header row whose group matches and flagging the
     * header not shown. The notification covers one block from the first removed index, which
     * relies on those rows being next to each other. Example: top, H0, H1, N, N, B, footer with
     * position 1 gives goneFirstIndex 3 and goneNum 3.
     */
    public void setItemGone(int position) {
        List<ItemMessage> itemMessages = new ArrayList<>();
        boolean isFirstIndex = true;
        int goneFirstIndex = 0;
        int goneNum = 0;
        for (int i = 0; i < mListItemMes.size(); i++) {
            if (mListItemMes.get(i).getGroupPosition() == position) {
                if (mListItemMes.get(i).getViewType() != TYPE_HEADER) {
                    if (isFirstIndex) goneFirstIndex = i;
                    goneNum++;
                    isFirstIndex = false;
                    itemMessages.add(mListItemMes.get(i));
                } else {
                    mListItemMes.get(i).setShow(false);
                }
            }
        }
        // ItemMessage does not override equals, so removeAll drops these exact instances.
        mListItemMes.removeAll(itemMessages);
        notifyItemRangeRemoved(goneFirstIndex, goneNum);

    }

    /**
     * Leaves only the top row, the headers and the footer; it sends no notification, so the caller
     * must refresh, as setListData does.
     */
    public void setAllItemGone() {
        List<ItemMessage> messageList = new ArrayList<>();
        for (int i = 0; i < mListItemMes.size(); i++) {
            if (mListItemMes.get(i).getViewType() == TYPE_NORMAL || mListItemMes.get(i).getViewType() == TYPE_BOTTOM) {
                messageList.add(mListItemMes.get(i));
                LogUtils.i("ITEM_REMOVE", i + "");
            }
        }
        mListItemMes.removeAll(messageList);
    }

    /**
     * Counts only the rows now shown, so it shrinks and grows as orders collapse and expand.
     */
    @Override
    public int getItemCount() {
        return mListItemMes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mListItemMes.get(position).getViewType();
    }

    /**
     * 获取全部Item的数据类型 及对应groupPosition 和 childPosition
     */
    private List<ItemMessage> getItemMessage() {
        List<ItemMessage> list = new ArrayList<>();
        try {
            // The top row uses -1 for both indexes, so onBindViewHolder fetches no order for it.
            list.add(new ItemMessage(TYPE_TOP, -1, -1));
            for (int i = 0; i < mListData.size(); i++) {
                list.add(new ItemMessage(TYPE_HEADER, i, -1));
                // The null check runs on every pass; an order with null details gets a header and
                // totals row but no detail rows.
                for (int j = 0; mListData.get(i).getDetails() != null && j < mListData.get(i).getDetails().size(); j++) {
                    list.add(new ItemMessage(TYPE_NORMAL, i, j));
                }
                list.add(new ItemMessage(TYPE_BOTTOM, i, -1));

            }
            // The footer always comes last, which setLoadAll and setEmpty rely on when they
            // refresh the final position.
            list.add(new ItemMessage(TYPE_FOOTER, -1, -1));
        } catch (NullPointerException e) {
            // missing data: keep the items collected so far
        }

        return list;

    }

    public static class ViewHolderTop extends RecyclerView.ViewHolder {
        @Bind(R.id.text_left)
        TextView textLeft;
        @Bind(R.id.tv_left)
        TextView tvLeft;
        @Bind(R.id.tv_right)
        TextView tvRight;

        public ViewHolderTop(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onBindViewHolder writes the order id, money, time and pay icon; textOrderId, ivEnter and
     * rlHead are bound but not set there.
     */
    public static class ViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.text_order_id)
        TextView textOrderId;
        @Bind(R.id.tv_order_id)
        TextView tvOrderId;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_pay_type)
        ImageView ivPayType;
        @Bind(R.id.iv_enter)
        ImageView ivEnter;
        @Bind(R.id.rl_sale_detail_head)
        RelativeLayout rlHead;


        public ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Filled from the detail at the row's child index.
     */
    public static class ViewHolderNormal extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_name)
        TextView tvOrderName;
        @Bind(R.id.tv_order_count)
        TextView tvOrderCount;
        @Bind(R.id.tv_order_price)
        TextView tvOrderPrice;


        public ViewHolderNormal(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * rlOff wraps the discount text and is hidden or shown as a whole according to orderType.
     */
    public static class ViewHolderBottom extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_send_price)
        TextView tvSendPrice;
        @Bind(R.id.tv_package_price)
        TextView tvPackagePrice;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_off)
        TextView tvOff;
        @Bind(R.id.rl_off)
        RelativeLayout rlOff;

        public ViewHolderBottom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only tvLoadMore is written when binding; rlLoadMore is bound but left as the layout defines
     * it.
     */
    public static class ViewHolderFoot extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;
        @Bind(R.id.rl_load_more)
        RelativeLayout rlLoadMore;

        public ViewHolderFoot(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Only header rows call this, so childPosition arrives as -1 and groupPosition indexes the
     * order list passed to setListData.
     */
    public interface OnOrderTopClickListener {
        void onOrderTopClick(View v, int groupPosition, int childPosition);
    }

    /**
     * Describes one row: its view type plus group and child indexes into the order list, where -1
     * means none. isShow starts false and is changed only on header rows, by setItemVisiable and
     * setItemGone.
     */
    public static class ItemMessage {
        private int groupPosition;
        private int childPosition;
        private int viewType;
        private boolean isShow;

        public ItemMessage(int viewType, int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.viewType = viewType;
            this.isShow = false;
        }


        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }


        public int getGroupPosition() {
            return groupPosition;
        }

        public void setGroupPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }
    }

}
