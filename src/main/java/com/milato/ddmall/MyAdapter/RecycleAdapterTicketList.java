/*
 * Shows coupon tickets in a list and decides per row whether each one can be picked. Callers
 * supply the Activity, price and usability flag through setters, then the list through
 * setListDatas. Each bind formats the name, code, threshold, value and validity, and grays the row
 * when the price is below the ticket's threshold or the whole list is flagged unusable. It writes
 * that verdict into the entity, and the select image's click handler reads the stored verdict,
 * forwarding clicks only for usable tickets and leaving each entity's checked state to the
 * listener.
 */
package com.milato.ddmall.MyAdapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class RecycleAdapterTicketList extends RecyclerView.Adapter<RecycleAdapterTicketList.ViewHolderNomal> {
    /**
     * Starts as an empty list, so the adapter reports zero rows before setListDatas is called.
     */
    private List<GetTicketListEntity.CouponCodesEntity> listDatas = new ArrayList<>();

    public void setListDatas(List<GetTicketListEntity.CouponCodesEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    private OnSelectClickListener mOnselectClickListener = null;

    private Activity mContext = null;

    private double priceReal = 0.0;

    /**
     * Starts false, so every ticket is drawn unusable until setIsUsable(true) is called.
     */
    private boolean isUsable = false;

    public void setmOnselectClickListener(OnSelectClickListener mOnselectClickListener) {
        this.mOnselectClickListener = mOnselectClickListener;
    }

    /**
     * Must be set before any row is bound, because onBindViewHolder loads every color and drawable
     * through this Activity.
     */
    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Setting the price does not redraw rows; it takes effect at the next bind. Set it before
     * setListDatas or setIsUsable, which both call notifyDataSetChanged.
     */
    public void setPriceReal(double priceReal) {
        this.priceReal = priceReal;
    }

    public void setIsUsable(boolean isUsable) {
        this.isUsable = isUsable;
        notifyDataSetChanged();
    }

    public interface OnSelectClickListener {
        void OnSelectClick(View view, int position);
    }

    @Override
    public ViewHolderNomal onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_send, parent, false);
        ViewHolderNomal mHolder = new ViewHolderNomal(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolderNomal holder, final int position) {
        holder.tvTicketName.setText(listDatas.get(position).getName());
        holder.tvTicketCode.setText("优惠码：" + listDatas.get(position).getCode());
        holder.tvTicketTip.setText("订单满" + listDatas.get(position).getUseBaseLine() + "元可用");
        holder.tvTicketUseTime.setText(listDatas.get(position).getUseStart());
        holder.tvTicketValue.setText(listDatas.get(position).getValue() + "");

        long longStart = Utils.string2LongTime(listDatas.get(position).getUseStart());
        long longEnd = Utils.string2LongTime(listDatas.get(position).getUseEnd());
        String date = Utils.long2StringTime(longStart) + "~" + Utils.long2StringTime(longEnd);

        long currentTime = System.currentTimeMillis();
        // Truncates to whole days; an end 36 hours away gives 129,600,000 ms, which becomes 1 day.
        long days = (longEnd - currentTime) / 1000 / 60 / 60 / 24;

        holder.tvTicketUseTime.setText(date + "(" + days + "天后到期）");

        // Every bind first restores the usable styling, because a recycled holder may still carry
        // gray colors or another mark from its previous row.
        holder.tvTicketName.setTextColor(mContext.getResources().getColor(R.color.black));
        holder.imgTicketSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_red_unselect));
        holder.tvTicketCode.setTextColor(mContext.getResources().getColor(R.color.blue));
        holder.tvTicketTip.setTextColor(mContext.getResources().getColor(R.color.blue));
        holder.imgLeftBg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bg_ticket_blue_left));


        // Either condition disables the row. With a price of 50 and a threshold of 80 the ticket
        // is gray even when isUsable is true, and with isUsable false every ticket is gray
        // regardless of price.
        if (priceReal < listDatas.get(position).getUseBaseLine() || !isUsable) {  //未达到最低使用金额，或者整体不可用，显示不可用

            Log.i("TicketValue = ", priceReal + "  // " + listDatas.get(position).getUseBaseLine());
            // The verdict is saved on the entity so the click handler, which runs later, can check
            // it without recomputing.
            listDatas.get(position).setIsUsable(false);
            holder.tvTicketName.setTextColor(mContext.getResources().getColor(R.color.home_text_gray));
            holder.imgTicketSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_red_disable));
            holder.tvTicketCode.setTextColor(mContext.getResources().getColor(R.color.home_text_gray));
            holder.tvTicketTip.setTextColor(mContext.getResources().getColor(R.color.home_text_gray));
            holder.imgLeftBg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bg_ticket_gray_left));
        } else {
            listDatas.get(position).setIsUsable(true);

            // Only usable tickets can show the checked mark; the checked flag itself is never
            // changed anywhere in this adapter.
            if (listDatas.get(position).isChecked()) {
                holder.imgTicketSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_red_selected));
            } else {
                holder.imgTicketSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_red_unselect));
            }
        }

        holder.imgTicketSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on gray tickets are dropped here, and a click with no listener registered
                // is ignored as well.
                if (listDatas.get(position).isUsable()) {  //点击select 做点击控制

                    if (mOnselectClickListener != null) {
                        mOnselectClickListener.OnSelectClick(v, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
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
        @Bind(R.id.img_ticket_select)
        ImageView imgTicketSelect;

        ViewHolderNomal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
