/*
 * Shows coupon entries in a RecyclerView as one row per coupon plus a trailing footer that reports
 * whether more are loading. setListDatas swaps in a new list and refreshes all rows, and
 * setIsLoadAll picks the footer wording. isFooter marks the slot at listDatas.size(), and
 * getItemViewType and onBindViewHolder both branch on it, so holder type and bound content stay
 * matched. Each coupon row shows its name, code, spend threshold, value and validity range, with
 * no remaining-days count.
 */
package com.milato.ddmall.MyAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.GetTicketListEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterTicketUsed extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference once setListDatas runs, and it must be non-null because getItemCount and
     * isFooter both read its size.
     */
    private List<GetTicketListEntity.CouponCodesEntity> listDatas = new ArrayList<GetTicketListEntity.CouponCodesEntity>();

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Read only while the footer is bound. Changing it without a later refresh leaves the visible
     * footer text as it was.
     */
    private boolean isLoadAll = false;// 加载全部数据

    public void setIsLoadAll(boolean isLoadAll) {
        this.isLoadAll = isLoadAll;
    }

    public void setListDatas(List<GetTicketListEntity.CouponCodesEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder = null;
        // getItemViewType returns only TYPE_NORMAL or TYPE_FOOTER, so every request lands in one
        // of these two cases.
        switch (viewType) {
            case TYPE_NORMAL:
                View viewNomal = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ticket_list_used, parent, false);
                mHolder = new ViewHolderNomal(viewNomal);
                break;
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_footer_load_more, parent, false);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
            default:
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions below listDatas.size() are coupons. The one at listDatas.size() is the footer.
        if (isFooter(position)) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            if (isLoadAll) {
                mHolderFooter.tvLoadMore.setText("已加载全部");
            } else {
                mHolderFooter.tvLoadMore.setText("正在加载");
            }
        } else {
            ViewHolderNomal mHolderNomal = (ViewHolderNomal) holder;
            mHolderNomal.tvTicketName.setText(listDatas.get(position).getName());
            // Prefixes the coupon code with its label. The next line puts the base-line value into
            // the order-minimum sentence.
            mHolderNomal.tvTicketCode.setText("优惠码：" + listDatas.get(position).getCode());
            mHolderNomal.tvTicketTip.setText("订单满" + listDatas.get(position).getUseBaseLine() + "元可用");
            mHolderNomal.tvTicketValue.setText(listDatas.get(position).getValue() + "");
            String date;
            // Start and end pass through Utils twice: first from the entity's string to a long,
            // then back to display text, joined with "~".
            long longStart = Utils.string2LongTime(listDatas.get(position).getUseStart());
            long longEnd = Utils.string2LongTime(listDatas.get(position).getUseEnd());
            date = Utils.long2StringTime(longStart) + "~" + Utils.long2StringTime(longEnd);
            mHolderNomal.tvTicketUseTime.setText(date);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, so a list of 4 coupons gives 5 items and an empty list
        // gives 1.
        return listDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    public boolean isFooter(int position) {
        // For a list of size n, only position n is the footer. With 2 coupons that is position 2.
        return position == listDatas.size();
    }

    static class ViewHolderNomal extends RecyclerView.ViewHolder {

        @Bind(R.id.img_left_bg)
        ImageView imgLeftBg;
        @Bind(R.id.tv_ticket_value)
        TextView tvTicketValue;
        @Bind(R.id.tv_money_tip)
        TextView tvMoneyTip;
        @Bind(R.id.fl_left)
        FrameLayout flLeft;
        @Bind(R.id.tv_ticket_name)
        TextView tvTicketName;
        @Bind(R.id.tv_ticket_code)
        TextView tvTicketCode;
        @Bind(R.id.tv_ticket_tip)
        TextView tvTicketTip;
        @Bind(R.id.img_dash_horization)
        ImageView imgDashHorization;
        @Bind(R.id.tv_ticket_use_time)
        TextView tvTicketUseTime;

        ViewHolderNomal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderFooter extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_load_more)
        TextView tvLoadMore;

        /**
         * Binding at construction makes tvLoadMore ready for the footer text set in
         * onBindViewHolder.
         */
        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
