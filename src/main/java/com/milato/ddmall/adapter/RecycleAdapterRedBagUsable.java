/*
 * Lists red packets so one can be chosen against the price priceReal given at construction. Each
 * row shows the value, the threshold, the validity range and the days left. A packet whose
 * threshold exceeds that price is drawn gray with no checkbox. Every other packet gets a checkbox
 * that reports its position to the listener. Which row shows as checked comes only from
 * selectPosition, so the caller moves the checkmark by calling setSelectPosition, which rebinds
 * every row.
 */
package com.milato.ddmall.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.utils.GlideRoundTransform;
import com.milato.ddmall.utils.Utils;

import java.util.List;

/**
 * 可用红包选择列表适配器
 */
public class RecycleAdapterRedBagUsable extends RecyclerView.Adapter<RecycleAdapterRedBagUsable.ViewHolderRedbag> {
    private List<RedbagEntity.RedGiftsEntity> listRegs = null;

    /**
     * Index of the checked row. It starts at 0, so the first row shows as checked until
     * setSelectPosition is called.
     */
    private int selectPosition = 0; // 选择了的
    private Activity mContext = null;

    /**
     * Amount compared with each packet's threshold to decide whether that packet is usable.
     */
    private double priceReal = 0.0;

    public RecycleAdapterRedBagUsable(List<RedbagEntity.RedGiftsEntity> listRegs, Activity mContext, double priceReal) {
        this.listRegs = listRegs;
        this.mContext = mContext;
        this.priceReal = priceReal;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public interface OnSelectClickListener {
        void OnSelectClick(View view, int position);
    }

    private OnSelectClickListener mOnSelectClickListener = null;

    public void setOnSelectClickListener(OnSelectClickListener mOnSelectClickListener) {
        this.mOnSelectClickListener = mOnSelectClickListener;
    }

    public void setDatas(List<RedbagEntity.RedGiftsEntity> listRegs) {
        this.listRegs = listRegs;
        notifyDataSetChanged();
    }



    @Override
    public ViewHolderRedbag onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.use_red_package_item, parent, false
        );
        ViewHolderRedbag mHolder = new ViewHolderRedbag(view);

        return mHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolderRedbag holder, final int position) {
        holder.tvMoneyNum.setText(listRegs.get(position).getValue() + "");
        holder.txtTitle.setText(String.format("订单满%s元可用", listRegs.get(position).getUseBaseLine()));
        long longStart = Utils.string2LongTime(listRegs.get(position).getUseStart());
        long longEnd = Utils.string2LongTime(listRegs.get(position).getUseEnd());
        String date = Utils.long2StringTime(longStart) + "~" + Utils.long2StringTime(longEnd);
        long currentTime = System.currentTimeMillis();
        // Whole days left until the end time, truncated by integer division. With 36 hours left
        // this gives 1; with 20 hours left it gives 0, which shows the due-today text.
        long days = (longEnd - currentTime) / 1000 / 60 / 60 / 24;
        holder.txtTime.setText(date);
        holder.txtDay.setText(days != 0 ? "(" + days + "天后到期)" : "(今天到期)");
        Log.i("redBagId ", position + "  =" + listRegs.get(position).getId());
        // The used-id and used-date fields are hidden on every row of this list.
        holder.txtUsedDate.setVisibility(View.GONE);
        holder.txtUsedId.setVisibility(View.GONE);

        // Set on every bind, not only for the checked row, because a recycled holder may still
        // carry the previous row's state.
        if (position == selectPosition) {
            holder.cbxRedPackage.setChecked(true);
        } else {
            holder.cbxRedPackage.setChecked(false);
        }

        // For example, a threshold of 100 against a priceReal of 99.5 is unusable, while a
        // threshold equal to the price is usable.
        if (listRegs.get(position).getUseBaseLine() > priceReal) {// 不能用
            holder.cbxRedPackage.setVisibility(View.GONE);
            Glide.with(mContext).load(R.mipmap.red_package_used_bg)
                    .transform(new GlideRoundTransform(mContext))
                    .into(holder.imgRedState);
            holder.txtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            holder.txtTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
            holder.txtDay.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
        } else {
            holder.cbxRedPackage.setVisibility(View.VISIBLE);
            // The click listener is attached only in this usable branch. position is captured as a
            // final value, so the callback reports the index from bind time.
            holder.cbxRedPackage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSelectClickListener != null) {
                        mOnSelectClickListener.OnSelectClick(v, position);
                    }
                }
            });
            Glide.with(mContext).load(R.mipmap.red_package_bg)
                    .transform(new GlideRoundTransform(mContext))
                    .into(holder.imgRedState);
            holder.txtTitle.setTextColor(ContextCompat.getColor(mContext, R.color.red_home_new));
            // Restores the layout's own text colors saved in the holder, undoing any gray a
            // recycled holder had from an unusable row.
            holder.txtTime.setTextColor(holder.timeColors);
            holder.txtDay.setTextColor(holder.dayColors);
        }
    }

    @Override
    public int getItemCount() {
        return listRegs.size();
    }

    static class ViewHolderRedbag extends RecyclerView.ViewHolder {
        @Bind(R.id.img_red_state)
        ImageView imgRedState;
        @Bind(R.id.tv_money_num)
        TextView tvMoneyNum;
        @Bind(R.id.img_vip)
        ImageView imgVip;
        @Bind(R.id.txt_title)
        TextView txtTitle;
        @Bind(R.id.txt_time)
        TextView txtTime;
        @Bind(R.id.txt_day)
        TextView txtDay;
        @Bind(R.id.txt_used_id)
        TextView txtUsedId;
        @Bind(R.id.txt_used_date)
        TextView txtUsedDate;
        @Bind(R.id.lin_used)
        LinearLayout linUsed;
        @Bind(R.id.cbx_red_package)
        CheckBox cbxRedPackage;
        /**
         * Text colors of the layout as inflated, saved before any bind changes them so usable rows
         * can go back to them.
         */
        ColorStateList timeColors;
        ColorStateList dayColors;

        ViewHolderRedbag(View view) {
            super(view);
            // Binding must run before the next lines, because they read txtTime and txtDay.
            ButterKnife.bind(this, view);
            timeColors = txtTime.getTextColors();
            dayColors = txtDay.getTextColors();
        }

    }


}
