/*
 * Shows a list of red packets, each with a selection flag the user can tap. setDatas replaces the
 * list and refreshes the view. For each row, RedBagHelps fills in the packet data in an orange or
 * gray style, picked by whether the packet's condition is met. The adapter then sets the flag icon
 * from the item's checked state. A tap on the flag goes to the registered listener with the row
 * position, which the bind step stores as the icon's tag.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.adapter.viewholder.ViewHolderRedBag;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.helper.RedBagHelps;

import java.util.List;

/**
 * 可用红包列表适配器
 */
public class RecycleAdapterRedBag extends RecyclerView.Adapter<ViewHolderRedBag> {

    private Context mContext = null;
    private List<RedbagEntity.RedGiftsEntity> listRegs = null;

    /**
     * Style codes passed to RedBagHelps: orange when the packet's condition is met, gray
     * otherwise.
     */
    private static final int COLOR_ORANGE = 1;
    private static final int COLOR_GRAY = 2;

    public RecycleAdapterRedBag(Context context) {
        mContext = context;
    }

    public interface OnSelectClickListener {
        /**
         * @param position 被点击红包的索引
         */
        void OnSelectClick(View view, int position);
    }

    private OnSelectClickListener mOnSelectClickListener = null;

    public void setDatas(List<RedbagEntity.RedGiftsEntity> listRegs) {
        this.listRegs = listRegs;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolderRedBag onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_red_bag, parent, false
        );
        ViewHolderRedBag mHolder = new ViewHolderRedBag(view);
        // One listener is made per holder. The position comes from the tag set in
        // onBindViewHolder, so a recycled holder still reports the row it is currently bound to.
        mHolder.ivSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectClickListener != null) {
                    mOnSelectClickListener.OnSelectClick(v, (int) v.getTag());
                }
            }
        });
        return mHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolderRedBag holder, int position) {
        boolean isChecked = listRegs.get(position).isChecked(); // 是否被选择到
        boolean isContent = listRegs.get(position).isContent(); // 是不是满足满减的条件

        int isClick = isContent ? COLOR_ORANGE : COLOR_GRAY;
        // 填充红包数据
        RedBagHelps.dataBingSelectedRedBag(mContext, isClick, holder, listRegs.get(position));

        // The tag must be set on every bind, because the click listener above casts it to int.
        holder.ivSel.setTag(position); // 设置当前索引
        holder.ivSel.setVisibility(View.VISIBLE);
        Drawable ivSelImg = ContextCompat.getDrawable(MyApplication.context,
                isChecked ? R.mipmap.flag_red_selected_small : R.mipmap.flag_red_unselect_small);
        holder.ivSel.setImageDrawable(ivSelImg);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setDatas call, gives zero rows.
        return listRegs == null ? 0 : listRegs.size();
    }

    public void setOnSelectClickListener(OnSelectClickListener mOnSelectClickListener) {
        this.mOnSelectClickListener = mOnSelectClickListener;
    }

}
