/*
 * Shows sales records as a grouped list. Each SaleInfoEntity is a group: a header shows its month
 * and total, one row follows for each DayBean, and a single load-more footer ends the list.
 * setData stores the groups, and getViewType flattens them into itemMesList with one ItemMessage
 * per row. getItemCount, getItemViewType and onBindViewHolder all read that list by adapter
 * position. setIsEmpty and setLoadAll choose the footer text. Taps on day rows go to
 * OnItemClickListener with the group and day indexes taken from the row's tag.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.SaleInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 售货信息
 */
public class RecyclerAdapterSaleInfo extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext = null;
    private boolean isLoadAll = false;
    private boolean isEmpty = false;
    private List<SaleInfoEntity> mListData = new ArrayList<>();
    /**
     * Flattened row list built by getViewType. It stays empty until setData runs, so before then
     * the adapter shows no rows, not even the footer.
     */
    private List<ItemMessage> itemMesList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final static int TYPE_NORMAL = 0;
    private final static int TYPE_FOOTER = 1;
    private final static int TYPE_HEADER = 2;
    /* 第一个分组的头部 */
    public static final int FIRST_STICKY_VIEW = 31;
    /* 其他分组的头部 */
    public static final int HAS_STICKY_VIEW = 32;
    /* 非头部条目 */
    public static final int NONE_STICKY_VIEW = 33;

    public static class ViewHolderNormal extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_count)
        TextView tvOrderCount;
        @Bind(R.id.tv_order_price)
        TextView tvOrderPrice;
        @Bind(R.id.tv_order_data)
        TextView tvOrderData;

        public ViewHolderNormal(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolderFoot extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;
        @Bind(R.id.rl_load_more)
        RelativeLayout rlLoadMore;

        public ViewHolderFoot(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderHead extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_month)
        TextView tvMonth;
        @Bind(R.id.tv_sale_allprice)
        TextView tvSaleAllprice;

        public ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Describes one flattened row: its view type, its sticky type, and the group and day indexes
     * into mListData. The footer uses -1 for both indexes.
     */
    public static class ItemMessage {
        private int viewType;
        private int stickyType;
        private int groupPosition;
        private int childPosition;

        public ItemMessage(int viewType, int stickyType, int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.viewType = viewType;
            this.stickyType = stickyType;
        }

        public int getStickyType() {
            return stickyType;
        }

        public void setStickyType(int stickyType) {
            this.stickyType = stickyType;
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

    public RecyclerAdapterSaleInfo(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Rebuilds itemMesList from the new groups before notifyDataSetChanged, so the item count and
     * view types match the data when rows are rebound.
     */
    public void setData(List<SaleInfoEntity> arrayList) {
        this.mListData = arrayList;
        this.itemMesList.clear();
        itemMesList = getViewType();
        notifyDataSetChanged();
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        notifyDataSetChanged();
    }

    /**
     * Does not notify; the new footer text appears the next time the footer is bound.
     */
    public void setLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_info_normal, null);
                mHolder = new ViewHolderNormal(view);
                // The tag is the ItemMessage set in onBindViewHolder, so a click reports the group
                // and day indexes of the entry the row currently shows.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(view, ((ItemMessage) view.getTag()).getGroupPosition(), ((ItemMessage) view.getTag()).getChildPosition());
                        }
                    }
                });
                break;
            case TYPE_FOOTER:
                final View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, null);
                mHolder = new ViewHolderFoot(viewFooter);
                break;
            case TYPE_HEADER:
                // The header passes parent with attachToRoot false, so its XML layout attributes
                // are resolved against the RecyclerView; the other two types inflate with a null
                // root.
                final View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_info_head, parent, false);
                mHolder = new ViewHolderHead(viewHeader);
                break;
            // getViewType produces only the three types above; any other value leaves the holder
            // null.
            default:
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (itemMesList.get(position).getViewType()) {
            case TYPE_NORMAL:
                ViewHolderNormal viewHolderNormal = (ViewHolderNormal) holder;
                // Finds the day entry through the row's group index, then through its child index
                // within that group's getDay list.
                SaleInfoEntity.DayBean entity = mListData.get(itemMesList.get(position).getGroupPosition()).getDay().get(itemMesList.get(position).getChildPosition());
                viewHolderNormal.itemView.setTag(itemMesList.get(position));
                viewHolderNormal.tvOrderData.setText("" + entity.getOrderDate());
                viewHolderNormal.tvOrderCount.setText(entity.getCount() + " ");
                viewHolderNormal.tvOrderPrice.setText("" + entity.getSum());
                break;
            case TYPE_FOOTER:
                ViewHolderFoot viewHolderFoot = (ViewHolderFoot) holder;
                // Footer text is "无记录" when isEmpty is set. Otherwise it is "已加载全部" once isLoadAll
                // is set, and "正在加载" in all other cases.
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
            case TYPE_HEADER:
                ViewHolderHead viewHolderHead = (ViewHolderHead) holder;
                viewHolderHead.tvMonth.setText(mListData.get(itemMesList.get(position).getGroupPosition()).getMon() + "");
                viewHolderHead.itemView.setTag(itemMesList.get(position));
                viewHolderHead.tvSaleAllprice.setText("总额:" + mListData.get(itemMesList.get(position).getGroupPosition()).getSum());
                break;
            default:
                break;
        }
    }

    /**
     * Emits a header for each group, then that group's day rows, then one footer. The first header
     * is marked FIRST_STICKY_VIEW and the rest HAS_STICKY_VIEW. Example: groups with 2 and 1 days
     * give header 0, rows (0,0) and (0,1), header 1, row (1,0) and the footer, six items. Empty
     * data gives only the footer.
     */
    private List<ItemMessage> getViewType() {
        List<ItemMessage> itemMesList = new ArrayList<>();
        for (int i = 0; i < mListData.size(); i++) {
            int stickType;
            if (i == 0) {
                stickType = RecyclerAdapterSaleInfo.FIRST_STICKY_VIEW;
            } else {
                stickType = RecyclerAdapterSaleInfo.HAS_STICKY_VIEW;
            }
            itemMesList.add(new ItemMessage(TYPE_HEADER, stickType, i, 0));
            for (int j = 0; j < mListData.get(i).getDay().size(); j++) {
                itemMesList.add(new ItemMessage(TYPE_NORMAL, NONE_STICKY_VIEW, i, j));
            }
        }
        // The footer is always appended, so after setData the item count is at least one.
        itemMesList.add(new ItemMessage(TYPE_FOOTER, NONE_STICKY_VIEW, -1, -1));
        return itemMesList;
    }

    @Override
    public int getItemCount() {
        return itemMesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemMesList.get(position).getViewType();
    }

    /**
     * groupposition indexes mListData, and childposition indexes that group's getDay list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int groupposition, int childposition);
    }
}
