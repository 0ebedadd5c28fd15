/*
 * View holder for a grid goods item whose fifteen annotated fields give an adapter direct access
 * to the item's text, image and layout views. The constructor binds them through ButterKnife,
 * which uses GridGoodsViewHolder$$ViewBinder.
 */
package com.milato.ddmall.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class GridGoodsViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_no_left_tip)
    public TextView tvNoleftTip;
    @Bind(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @Bind(R.id.tv_goods_standard)
    public TextView tvGoodsStandard;
    @Bind(R.id.tv_goods_price)
    public TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_yjprice)
    public TextView tvGoodsYjprice;
    @Bind(R.id.ll_price)
    public LinearLayout llPrice;
    @Bind(R.id.img_goods_photo)
    public ImageView imgGoodsPhoto;
    @Bind(R.id.img_discount)
    public ImageView imgDiscount;
    @Bind(R.id.img_dadou_send)
    public ImageView imgDadouSend;
    @Bind(R.id.img_send_goods)
    public ImageView imgSendGoods;
    @Bind(R.id.img_shopping_add)
    public ImageView imgShoppingAdd;
    @Bind(R.id.fram_add)
    public FrameLayout framAdd;
    @Bind(R.id.tv_goods_date)
    public TextView tvGoodsDate;
    @Bind(R.id.img_vip)
    public ImageView imgVip;
    @Bind(R.id.img_supplier)
    public ImageView imgSupplier;

    /**
     * The layout behind itemView must contain all fifteen ids, each with a compatible view class,
     * or construction throws. The fields are ready once the constructor returns.
     */
    public GridGoodsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
