/*
 * Shows a list of coupon entries as ticket rows and greys out those that cannot be chosen. A row
 * is greyed when the order price is below the coupon's minimum, or when the whole list is switched
 * to unusable. Binding writes the result back to each entity's usable flag. The selection icon's
 * click handler then reads that flag, so a click is forwarded only for a usable row. The owner
 * must call setmContext before any row is bound, because every bind reads resources through that
 * activity.
 */
package com.milato.ddmall.adapter;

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
import com.milato.ddmall.utils.DateUtil;
import com.milato.ddmall.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecycleAdapterTicketList extends RecyclerView.Adapter<RecycleAdapterTicketList.ViewHolderNomal> {

    /**
     * Starts as an empty list so getItemCount is 0 before any data arrives. setListDatas replaces
     * the list reference rather than copying the items.
     */
    private List<GetTicketListEntity.CouponCodesEntity> listDatas = new ArrayList<>();
    private OnSelectClickListener mOnselectClickListener = null;
    /**
     * Used for colors and drawables in every bind, so it must not be null once rows are shown.
     */
    private Activity mContext = null;
    /**
     * Compared with each coupon's baseline during binding.
     */
    private double priceReal = 0;
    /**
     * Starts false, which greys every row until the owner enables the list.
     */
    private boolean isUsable = false;

    public void setListDatas(List<GetTicketListEntity.CouponCodesEntity> listDatas) {
        this.listDatas = listDatas;
        notifyDataSetChanged();
    }

    public void setmOnselectClickListener(OnSelectClickListener mOnselectClickListener) {
        this.mOnselectClickListener = mOnselectClickListener;
    }

    public void setmContext(Activity mContext) {
        this.mContext = mContext;
    }


    /**
     * Does not refresh the list. A new price shows only after a later notify, such as setIsUsable
     * or setListDatas.
     */
    public void setPriceReal(double priceReal) {
        this.priceReal = priceReal;
    }

    public void setIsUsable(boolean isUsable) {
        this.isUsable = isUsable;
        notifyDataSetChanged();
    }

    public RecycleAdapterTicketList() {
        super();
    }

    @Override
    public ViewHolderNomal onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_send, null);
        ViewHolderNomal mHolder = new ViewHolderNomal(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolderNomal holder, final int position) {
        // Each field is read again from listDatas by position rather than from a cached item. The
        // list must still be the one the adapter was notified about.
        holder.tvTicketName.setText(listDatas.get(position).getName());
        holder.tvTicketCode.setText("优惠码：" + listDatas.get(position).getCode());
        holder.tvTicketTip.setText("订单满" + (listDatas.get(position).getUseBaseLine()) + "元可用");
        holder.tvTicketUseTime.setText(listDatas.get(position).getUseStart());
        holder.tvTicketValue.setText(listDatas.get(position).getValue() + "");
        // Both ends of the validity range are parsed to millis, then formatted back to text to
        // build a display range of the form start~end.
        long longStart = Utils.string2LongTime(listDatas.get(position).getUseStart());
        long longEnd = Utils.string2LongTime(listDatas.get(position).getUseEnd());
        String date = Utils.long2StringTime(longStart) + "~" + Utils.long2StringTime(longEnd);
        long longNow = System.currentTimeMillis();

        // Stays 0 if the date computation throws, so the row then reads as due in 0 days.
        int days = 0;
        try {
            days = DateUtil.daysBetween(new Date(System.currentTimeMillis()), new Date(longEnd));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Overwrites the start time set a few lines above, so the row shows the date range
        // followed by the day count.
        holder.tvTicketUseTime.setText(date + "(" + days + "天后到期）");
        // Recycled holders may carry grey styling from an earlier row. The usable look is applied
        // first, and only the unusable branch overrides it.
        holder.tvTicketName.setTextColor(mContext.getResources().getColor(R.color.black));
        holder.imgTicketSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_red_unselect));
        holder.tvTicketCode.setTextColor(mContext.getResources().getColor(R.color.blue));
        holder.tvTicketTip.setTextColor(mContext.getResources().getColor(R.color.blue));
        holder.imgLeftBg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bg_ticket_blue_left));

        // The comparison is strict. With priceReal 80 and a baseline of 100 the row is greyed, and
        // at exactly 100 it stays usable. Binding sets the entity's flag to match the greyed state.
        if (priceReal < listDatas.get(position).getUseBaseLine() || !isUsable) { //不可用的ticket
            Log.i("TicketValue = ", priceReal + "  // " + listDatas.get(position).getUseBaseLine());
            listDatas.get(position).setIsUsable(false);
            holder.tvTicketName.setTextColor(mContext.getResources().getColor(R.color.home_text_gray));
            holder.imgTicketSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_red_disable));
            holder.tvTicketCode.setTextColor(mContext.getResources().getColor(R.color.home_text_gray));
            holder.tvTicketTip.setTextColor(mContext.getResources().getColor(R.color.home_text_gray));
            /**
             * 把左边的背景变成灰色
             */
            holder.imgLeftBg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bg_ticket_gray_left));
        } else { //可用的ticket
            // The flag set here is what the click handler below checks. A row that was never bound
            // therefore keeps whatever flag the entity already had.
            listDatas.get(position).setIsUsable(true);
            // In the usable case, the icon mirrors the entity's checked state. The listener owner
            // is expected to change that state and refresh the list.
            if (listDatas.get(position).isChecked()) {
                holder.imgTicketSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_red_selected));
            } else {
                holder.imgTicketSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_red_unselect));
            }
        }


        // A new listener is attached on each bind. It uses the position captured at bind time, not
        // the holder's current adapter position.
        holder.imgTicketSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on greyed rows, or clicks made while no listener is set, are ignored.
                if (listDatas.get(position).isUsable() && mOnselectClickListener != null) {
                    mOnselectClickListener.OnSelectClick(v, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    /**
     * Fields are filled by the generated binder through ButterKnife.bind in the constructor.
     */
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


    /**
     * Receives the clicked icon view and the row position captured at bind time.
     */
    public interface OnSelectClickListener{
        public void OnSelectClick(View view, int postion);
    }

}
