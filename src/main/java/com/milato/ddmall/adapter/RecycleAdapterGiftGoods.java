/*
 * Shows the goods of one gift entity as grid items. The constructor reads everything once from
 * that entity: the goods list, whether the gift badge shows (state equal to 0), the isIn flag and
 * the type. onBindViewHolder then fills each item with name, date, prices, quantity and image, and
 * sets the badge from those stored flags. A null entity or a null goods list yields an empty
 * adapter.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.GiftGoodsEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;

public class RecycleAdapterGiftGoods extends RecyclerView.Adapter<RecycleAdapterGiftGoods.MyViewHolder> {
    private ArrayList<GoodsDataEntity> list;
    public Context context;
    private int type;
    private boolean isIn;
    private boolean isHasGift;


    /**
     * With a null entity or a null goods list, only an empty list is created, so isHasGift, isIn
     * and type keep their default false and 0 values.
     */
    public RecycleAdapterGiftGoods(Context context, GiftGoodsEntity giftGoodsEntity) {

        this.context = context;

        if (giftGoodsEntity == null || giftGoodsEntity.getFullCutGoods() == null) {
            list = new ArrayList<>();
        } else {

            // The entity's own list is kept, not copied, so changes made to it later show once
            // setDatas is called.
            list = (ArrayList<GoodsDataEntity>) giftGoodsEntity.getFullCutGoods();
            isHasGift = false;
            // The badge shows only when the entity's state is 0; any other state hides it.
            if (giftGoodsEntity.getState() == 0) {
                isHasGift = true;
            }
            isIn = giftGoodsEntity.isIn();
            type = giftGoodsEntity.getType();

        }

    }

    /**
     * Redraws every item from the current list without replacing it.
     */
    public void setDatas() {
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //添加布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_gift_goods_grid, null);
        MyViewHolder mHolder = new MyViewHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The size check only guards against an empty list, since getItemCount already returns 0
        // in that case.
        if (list != null && list.size() > 0) {
            GoodsDataEntity mData = list.get(position);
            holder.itemView.setTag(position);
            holder.tvGoodsName.setText(list.get(position).getName());
            if (TextUtils.isEmpty(mData.getProduceDate())) {
                holder.tvGoodsProduct.setText("暂无生产日期");
            } else {
                holder.tvGoodsProduct.setText("" + mData.getProduceDate());
            }
            // The sale price text is always "¥ 0", while the entity's own price is shown in the
            // second price field with a "售价¥ " prefix.
            holder.tvGoodsSaleprice.setText("¥ 0");
            holder.tvGoodsCostprice.setText("售价¥ " + mData.getPrice());
            holder.tvGoodsSpecification.setText(mData.getSpecification());
            // Quantity and unit are joined as text; for example, amount 2 and unit box give "x2
            // box".
            holder.tvGoodsUtils.setText(String.format("x%s %s", mData.getAmount(), mData.getUnit()));
            // The first image path, if any, is loaded at 65dp square. Without one the placeholder shows.
            String url = (mData.getImagePath() == null || mData.getImagePath().isEmpty()) ? null : mData.getImagePath().get(0);
            String urlNew = url == null ? null : Utils.getSmallImagePath(url);
            int width = Utils.dip2px(context, 65);
            Glide.with(context).load(urlNew)
                    .placeholder(R.mipmap.bg_undownload)
                    .error(R.mipmap.bg_undownload)
                    .override(width, width)
                    .into(holder.ivGoodsImage);

            //是否显示礼物
            if (isHasGift) {
                // Once visible, the badge image depends on type and isIn: type 1 with isIn false
                // shows the empty gift icon, and every other combination shows the filled one.
                holder.ivGoodsState.setVisibility(View.VISIBLE);
                if (type == 1 && !isIn) {
                    holder.ivGoodsState.setImageResource(R.mipmap.icon_has_full_gift_empty);
                } else {
                    holder.ivGoodsState.setImageResource(R.mipmap.icon_has_full_gift);
                }
            } else {
                // The badge is hidden when isHasGift is false, and that flag is the same for every
                // item.
                holder.ivGoodsState.setVisibility(View.GONE);

            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @Bind(R.id.iv_goods_state)
        ImageView ivGoodsState;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_goods_specification)
        TextView tvGoodsSpecification;
        @Bind(R.id.tv_goods_product)
        TextView tvGoodsProduct;
        @Bind(R.id.tv_goods_saleprice)
        TextView tvGoodsSaleprice;
        @Bind(R.id.tv_goods_costprice)
        TextView tvGoodsCostprice;
        @Bind(R.id.ll_goods_price)
        LinearLayout llGoodsPrice;
        @Bind(R.id.ll_goods_data)
        LinearLayout llGoodsData;
        @Bind(R.id.rv_sales_promotional)
        RelativeLayout rvSalesPromotional;
        @Bind(R.id.tv_goods_utils)
        TextView tvGoodsUtils;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
