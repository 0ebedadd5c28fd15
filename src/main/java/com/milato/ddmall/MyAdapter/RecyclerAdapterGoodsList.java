/*
 * Feeds a RecyclerView a flat list of goods, one row per GoodsDataEntity, with no header or
 * footer, using a layout id chosen by the caller. Adapter position equals list index.
 * onBindViewHolder writes name, date, stock state, price and a combined price/spec line, and
 * stores the position as the item tag. The item click listener reads that tag back, and the add
 * button reports the goods id. Both listeners are optional and are skipped while null.
 */
package com.milato.ddmall.MyAdapter;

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

/**
 * Every view type shares the single caller-supplied layout, so getItemViewType is not overridden.
 */
public class RecyclerAdapterGoodsList extends RecyclerView.Adapter<RecyclerAdapterGoodsList.ViewHolderPromotion >{
    private OnItemClickListener mOnItemClickListener = null;
    //用于添加选购的接口
    private OnAddClickListener mOnAddClickListener =null;
    public void setmOnAddClickListener(OnAddClickListener mOnAddClickListener){
        this.mOnAddClickListener =mOnAddClickListener;
    }
    public interface OnAddClickListener{
        /**
         * Unlike the FullCut adapter's listener, only the goods id is passed, with no position.
         */
        public void OnAddClick(View view, String goodsId);
    }

    public interface OnItemClickListener{
        public void OnItemClick(View view,int position);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
       this.mOnItemClickListener =mOnItemClickListener;
    }

    /**
     * Held by reference; getItemCount and the add handler read it live, so changes show only after
     * a notify call by the owner.
     */
    List<GoodsDataEntity> listDatas =null;
    /**
     * Must name a layout holding every id the ViewHolderPromotion binder requires.
     */
    int itemLayoutId =0;
    public RecyclerAdapterGoodsList(List<GoodsDataEntity> listDatas,int itemLayoutId){
        this.listDatas =listDatas;
        this.itemLayoutId =itemLayoutId;
    }

    @Override
    public ViewHolderPromotion  onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId,null);
        ViewHolderPromotion myViewHolder = new ViewHolderPromotion(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(mOnItemClickListener !=null){
                        // The tag is the adapter position set in onBindViewHolder, which here
                        // equals the list index.
                        mOnItemClickListener.OnItemClick(view, (Integer)view.getTag());
                    }
            }
        });
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolderPromotion holder, final int position) {
        GoodsDataEntity mData =listDatas.get(position);
        holder.itemView.setTag(position);
        holder.tvGoodsName.setText(mData.getName());
        if(mData.getProduceDate() !=null && mData.getProduceDate() !="" && !mData.getProduceDate().isEmpty()) {
            holder.tvGoodsDate.setText("" + mData.getProduceDate());
        }else{
            holder.tvGoodsDate.setText("暂无生产日期");
        }
        if(mData.getLeft() ==0){
            holder.tvNoleftTip.setVisibility(View.VISIBLE);
            holder.imgShoppingAdd.setVisibility(View.GONE);
        }else{
            holder.tvNoleftTip.setVisibility(View.GONE);
            holder.imgShoppingAdd.setVisibility(View.VISIBLE);
        }
        holder.tvGoodsPrice.setText("¥ " + mData.getPrice());
        // The standard line joins the original price and the specification. For example, yjPrice
        // 12.5 and spec "500g" give "|¥12.5|500g".
        holder.tvGoodsStandard.setText("|¥" + mData.getYjPrice() + "|" + mData.getSpecification());
        holder.imgShoppingAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAddClickListener !=null){
                    // Uses the position captured at this bind and looks the item up again in the
                    // list when clicked.
                    mOnAddClickListener.OnAddClick(v,""+listDatas.get(position).getId());
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // No extra rows, so an empty list shows nothing.
        return listDatas.size();
    }

    public static class ViewHolderPromotion extends RecyclerView.ViewHolder{
        //商品名称
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        //商品规格
        @Bind(R.id.tv_goods_standard)
        TextView tvGoodsStandard;
        //商品价格
        @Bind(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        //商品图片
        @Bind(R.id.img_goods_photo)
        ImageView imgGoodsPhoto;
        //添加购物车按钮
        @Bind(R.id.img_shopping_add)
        ImageView imgShoppingAdd;

        @Bind(R.id.tv_goods_date)
        TextView tvGoodsDate;
        @Bind(R.id.tv_no_left_tip)
        TextView tvNoleftTip;

        public ViewHolderPromotion(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }


}
