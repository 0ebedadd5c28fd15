/*
 * Shows red packets for selection, one card per entry, each with its amount, spending threshold,
 * name, validity range and days until expiry. A packet whose threshold is above the real price
 * passed to the constructor is drawn gray with a disabled mark. Otherwise its selector image is
 * clickable and forwards the click with its position to the registered listener. The listener
 * reports its choice back through setSelectPosition, which moves the selected mark and redraws all
 * rows.
 */
package com.milato.ddmall.MyAdapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.utils.Utils;

import java.util.List;

/**
 * 选择红包的Adapter
 */
public class RecycleAdapterRedBagUsable extends RecyclerView.Adapter<RecycleAdapterRedBagUsable.ViewHolderRedbag> {


    /**
     * Entries are read by position in onBindViewHolder and counted in getItemCount, so the list
     * given to the constructor must not be null.
     */
    private List<RedbagEntity.RedGiftsEntity> listRegs = null;

    public RecycleAdapterRedBagUsable(List<RedbagEntity.RedGiftsEntity> listRegs, Activity mContext, double priceReal) {
        this.listRegs = listRegs;
        this.mContext = mContext;
        this.priceReal = priceReal;

    }

    private int selectPosition = 0;  //初始化选中第一条数据

    /**
     * Redraws every row through notifyDataSetChanged, so the previous selection loses its mark and
     * the new one gains it. A position outside the list leaves no row marked, since no bind
     * position will equal it.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    private Activity mContext = null;
    /**
     * Order amount compared against each packet's use threshold; a threshold equal to this value
     * still counts as usable.
     */
    private double priceReal = 0.0;
    private OnSelectClickListener mOnSelectClickListener = null;

    public void setOnSelectClickListener(OnSelectClickListener mOnSelectClickListener) {
        this.mOnSelectClickListener = mOnSelectClickListener;
    }

    public interface OnSelectClickListener {
        void OnSelectClick(View view, int position);
    }

    @Override
    public ViewHolderRedbag onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_packet, parent, false);
        ViewHolderRedbag mHolder = new ViewHolderRedbag(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolderRedbag holder, final int position) {
        holder.tvMoneyNum.setText(listRegs.get(position).getValue() + "");
        holder.tvRedType.setText("满" + listRegs.get(position).getUseBaseLine() + "元可用");
        holder.tvRedInfo.setText(listRegs.get(position).getName());

        long longStart = Utils.string2LongTime(listRegs.get(position).getUseStart());
        long longEnd = Utils.string2LongTime(listRegs.get(position).getUseEnd());
        String date = Utils.long2StringTime(longStart) + "~" + Utils.long2StringTime(longEnd);

        long currentTime = System.currentTimeMillis();
        // Whole days left, truncated by integer division: an end 60 hours away is 216,000,000 ms,
        // which becomes 216,000 s, then 3,600 min, then 60 h, then 2 days.
        long days = (longEnd - currentTime) / 1000 / 60 / 60 / 24;

        holder.tvLife.setText(date + "(" + days + "天后到期）");
        holder.imgRedSelected.setTag(position);

        Log.i("redBagId ", position + "  =" + listRegs.get(position).getId());

        if (position == selectPosition) {  //标识选中的position
            holder.imgRedSelected.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_red_selected));
        } else {   // 其他的为未选中

            holder.imgRedSelected.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.flag_red_unselect));

        }

        // A threshold above the price disables the card. For example, a threshold of 100 with a
        // price of 80 hides the selector, shows the disabled mark and grays the amount. No click
        // listener is attached in this branch.
        if (listRegs.get(position).getUseBaseLine() > priceReal) {

            holder.imgRedSelected.setVisibility(View.GONE);

            holder.imgRedDisable.setVisibility(View.VISIBLE);

            holder.rlParent.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_red_packet_overtime));
            holder.tvMoneyFlag.setTextColor(mContext.getResources().getColor(R.color.home_text_gray));
            holder.tvMoneyNum.setTextColor(mContext.getResources().getColor(R.color.home_text_gray));

        } else {

            // The handler captures this bind's position and does nothing until
            // setOnSelectClickListener has supplied a listener.
            holder.imgRedSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSelectClickListener != null) {
                        mOnSelectClickListener.OnSelectClick(v, position);
                    }
                }
            });

            holder.imgRedSelected.setVisibility(View.VISIBLE);
            holder.imgRedDisable.setVisibility(View.GONE);

            holder.rlParent.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_red_packet));
            holder.tvMoneyFlag.setTextColor(mContext.getResources().getColor(R.color.blue));
            holder.tvMoneyNum.setTextColor(mContext.getResources().getColor(R.color.blue));

        }
    }

    @Override
    public int getItemCount() {
        return listRegs.size();
    }

    /**
     * Holds the eight views of one card; the constructor fills them through ButterKnife using the
     * matching ViewBinder.
     */
    static class ViewHolderRedbag extends RecyclerView.ViewHolder {
        @Bind(R.id.img_red_selected)
        ImageView imgRedSelected;
        @Bind(R.id.tv_life)
        TextView tvLife;
        @Bind(R.id.tv_money_flag)
        TextView tvMoneyFlag;
        @Bind(R.id.tv_money_num)
        TextView tvMoneyNum;
        @Bind(R.id.tv_red_info)
        TextView tvRedInfo;
        @Bind(R.id.tv_red_type)
        TextView tvRedType;
        @Bind(R.id.img_red_disable)
        ImageView imgRedDisable;
        @Bind(R.id.rl_parent)
        RelativeLayout rlParent;

        ViewHolderRedbag(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
