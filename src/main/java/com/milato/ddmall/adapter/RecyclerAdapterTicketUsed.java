/*
 * Shows a list of coupons in a RecyclerView, followed by one footer row. The caller supplies the
 * coupon list and the load state. The adapter reports the list size plus one as its item count,
 * maps the position just past the last coupon to the footer type, and inflates and binds each row
 * by that type. The page index given to the constructor sets the look of every coupon row: page 0
 * gets blue styling and a days-left note, and any other value gets gray styling without the note.
 */
package com.milato.ddmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.GetTicketListEntity;
import com.milato.ddmall.utils.DateUtil;
import com.milato.ddmall.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 优惠券列表:已使用/过期 适配器
 */
public class RecyclerAdapterTicketUsed extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these two values, and onCreateViewHolder switches on the same pair.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;
    private boolean isLoadAll = false;

    private List<GetTicketListEntity.CouponCodesEntity> listDatas = new ArrayList<>();

    /**
     * The constructor always replaces -1. The value is compared only with 0, so any nonzero page
     * gets the gray style.
     */
    private int pageIndex = -1;

    public RecyclerAdapterTicketUsed(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * 底部布局：加载中/已加载完全 标识
     */
    public void setIsLoadAll(boolean isLoadAll) {
        // No notify call is made here, so the footer text changes only when that row is bound
        // again, for example after setListDatas.
        this.isLoadAll = isLoadAll;
    }

    public void setListDatas(List<GetTicketListEntity.CouponCodesEntity> listDatas) {
        // Keeps the caller's list object itself and then rebinds every row. The footer position
        // moves to the new list size.
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder mHolder = null;

        switch (viewType) {
            case TYPE_NORMAL:
                View viewNomal = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_list_used, parent, false);
                mHolder = new ViewHolderNomal(viewNomal);
                break;
            case TYPE_FOOTER:
                View viewFooter = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_load_more, parent, false);
                mHolder = new ViewHolderFooter(viewFooter);
                break;
            // getItemViewType never yields any other type, so this null holder is reached only for
            // a type the adapter does not produce.
            default:
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // 是不是Footer
        if (isFooter(position)) {
            ViewHolderFooter mHolderFooter = (ViewHolderFooter) holder;
            if (isLoadAll) {
                mHolderFooter.tvLoadMore.setText("已加载全部");
            } else {
                mHolderFooter.tvLoadMore.setText("正在加载");
            }

        } else {
            ViewHolderNomal mHolderNomal = (ViewHolderNomal) holder;
            // 两种背景
            mHolderNomal.imgLeftBg.setImageDrawable(pageIndex == 0 ? MyApplication.context.getResources().getDrawable(R.mipmap.bg_ticket_blue_left) :  // 蓝色可使用券

                    MyApplication.context.getResources().getDrawable(R.mipmap.bg_ticket_gray_left));  // 灰色其他券

            mHolderNomal.tvTicketCode.setTextColor(pageIndex == 0 ? MyApplication.context.getResources().getColor(R.color.blue) :  // 蓝色可使用券

                    MyApplication.context.getResources().getColor(R.color.black_tab));  // 灰色其他券

            mHolderNomal.tvTicketTip.setTextColor(pageIndex == 0 ? MyApplication.context.getResources().getColor(R.color.blue) :  // 蓝色可使用券

                    MyApplication.context.getResources().getColor(R.color.black_tab));  // 灰色其他券

            mHolderNomal.tvTicketValue.setTextColor(pageIndex == 0 ? MyApplication.context.getResources().getColor(R.color.white) :  // 蓝色可使用券

                    MyApplication.context.getResources().getColor(R.color.black_tab));  // 灰色其他券

            mHolderNomal.tvMoneyTip.setTextColor(pageIndex == 0 ? MyApplication.context.getResources().getColor(R.color.white) :  // 蓝色可使用券

                    MyApplication.context.getResources().getColor(R.color.black_tab));  // 灰色其他券

            // Here position is below listDatas.size(), so it indexes the coupon directly.
            mHolderNomal.tvTicketName.setText(listDatas.get(position).getName());
            mHolderNomal.tvTicketCode.setText("优惠码：" + listDatas.get(position).getCode());
            mHolderNomal.tvTicketTip.setText("订单满" + listDatas.get(position).getUseBaseLine() + "元可用");
            mHolderNomal.tvTicketValue.setText(listDatas.get(position).getValue() + "");

            // The start and end strings become millisecond times and are then formatted back and
            // joined by a tilde. longEnd is also reused for the days-left count.
            long longStart = Utils.string2LongTime(listDatas.get(position).getUseStart());
            long longEnd = Utils.string2LongTime(listDatas.get(position).getUseEnd());
            String date = Utils.long2StringTime(longStart) + "~" + Utils.long2StringTime(longEnd);

            // DateUtil.daysBetween can throw ParseException. When it does, the catch block works
            // out the day count itself.
            try {
                mHolderNomal.tvTicketUseTime.setText(date +
                        (pageIndex == 0 ? ("(" + DateUtil.daysBetween(new Date(System.currentTimeMillis()), new Date(longEnd)) +
                                "天后到期)") : ""));
            } catch (ParseException e) {
                e.printStackTrace();
                // The fallback divides the remaining milliseconds down to whole days and
                // truncates. An end 3 days 5 hours away gives 277200000 / 1000 / 60 / 60 / 24 = 3,
                // shown as (3天后到期). An end that has already passed gives zero or a negative count.
                mHolderNomal.tvTicketUseTime.setText(date +
                        (pageIndex == 0 ? ("(" + (longEnd - System.currentTimeMillis()) / 1000 / 60 / 60 / 24 +
                                "天后到期)") : ""));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot holds the footer, so the count is never below 1.
        return listDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    public boolean isFooter(int position) {
        // Only the slot just past the last coupon counts as the footer.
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

        ViewHolderFooter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
