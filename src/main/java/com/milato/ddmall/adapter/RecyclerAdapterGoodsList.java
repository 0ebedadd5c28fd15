/*
 * Shows a list of goods entities in a RecyclerView, one inflated item per entry, and reports two
 * kinds of taps to optional listeners. onCreateViewHolder inflates the caller's layout and
 * attaches an item click handler that reads the position from the view's tag, which
 * onBindViewHolder writes on every bind. onBindViewHolder fills in the name, date, price and stock
 * state, and wires the add button to pass the entity id as a string.
 */
package com.milato.ddmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.GoodsDataEntity;

import java.util.List;

public class RecyclerAdapterGoodsList extends RecyclerView.Adapter<RecyclerAdapterGoodsList.ViewHolderPromotion> {
    private OnItemClickListener mOnItemClickListener = null;
    private OnAddClickListener mOnAddClickListener = null;
    /**
     * The caller's list is kept by reference, and both getItemCount and binding read it directly.
     */
    List<GoodsDataEntity> listDatas = null;
    /**
     * Layout resource inflated for every item; it must contain all ids bound by
     * ViewHolderPromotion.
     */
    int itemLayoutId = 0;
    /***
     * constructor: add datas
     * @param list
     */
    public RecyclerAdapterGoodsList(List<GoodsDataEntity> list, int itemLayoutId) {
        this.listDatas = list;
        this.itemLayoutId = itemLayoutId;
    }
    /**********************************************
     * click listener*/
    public interface  OnItemClickListener {
        void OnItemClick(View view, int position);
    }
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
    public interface OnAddClickListener {
        void  OnAddClick(View view , String id);
    }
    public void  setmOnAddClickListener(final OnAddClickListener onAddClickListener){
        this.mOnAddClickListener = onAddClickListener;
    }

    @Override
    public ViewHolderPromotion onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters on the item root in the XML are
        // not applied.
        final View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, null );
        final ViewHolderPromotion myViewHolder = new ViewHolderPromotion(view);
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (mOnItemClickListener != null){
                    //注意这里使用getTag方法获取position
                    mOnItemClickListener.OnItemClick(view, (Integer)view.getTag());
                }
            }
        });
        return myViewHolder;
    }
    /*********************************
     * data(promotion)
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final ViewHolderPromotion holder,final  int position) {
        GoodsDataEntity mData = listDatas.get(position);
        // Stores the position for the item click handler set in onCreateViewHolder, which casts
        // the tag to Integer.
        holder.itemView.setTag(position);
        holder.tvGoodsName.setText(mData.getName());
        // A missing or empty production date shows a placeholder text instead.
        if(mData.getProduceDate() != null && mData.getProduceDate() != "" && !mData.getProduceDate().isEmpty()){
            holder.tvGoodsDate.setText("" + mData.getProduceDate());
        }else {
            holder.tvGoodsDate.setText("暂无生产日期");
        }
        // Only a stock of exactly zero shows the sold-out tip and hides the add button; any other
        // value, including a negative one, shows the button.
        if(mData.getLeft() == 0){
            holder.tvNoleftTip.setVisibility(View.VISIBLE);
            holder.imgShoppingAdd.setVisibility(View.GONE);
        }else {
            holder.tvNoleftTip.setVisibility(View.GONE);
            holder.imgShoppingAdd.setVisibility(View.VISIBLE);
        }
        holder.tvGoodsPrice.setText("¥ " + mData.getPrice() );
        // For example, a yjPrice of 15 and a specification of 500g give "|¥15|500g".
        holder.tvGoodsStandard.setText("|¥" + mData.getYjPrice() + "|" + mData.getSpecification());
        holder.imgShoppingAdd.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(mOnAddClickListener != null){
                    // Uses the position captured when this item was bound; the id becomes a string
                    // through concatenation, so 42 becomes "42".
                    mOnAddClickListener.OnAddClick(v, "" + listDatas.get(position).getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    public static class ViewHolderPromotion extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @Bind(R.id.tv_goods_standard)
        TextView tvGoodsStandard;
        @Bind(R.id.img_shopping_add)
        ImageView imgShoppingAdd;
        @Bind(R.id.tv_goods_date)
        TextView tvGoodsDate;
        @Bind(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        @Bind(R.id.tv_no_left_tip)
        TextView tvNoleftTip;
        public ViewHolderPromotion(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
        }
    }
}
