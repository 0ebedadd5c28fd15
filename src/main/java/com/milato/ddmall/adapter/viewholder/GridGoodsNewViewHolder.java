/*
 * Holds references to the views of one grid goods item so an adapter can fill them without
 * repeated lookups. The constructor binds all fourteen annotated fields through ButterKnife, which
 * dispatches to GridGoodsNewViewHolder$$ViewBinder. The fields are set as soon as construction
 * returns.
 */
package com.milato.ddmall.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.view.ImageTextView;

public class GridGoodsNewViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.img_goods_photo)
    public ImageView imgGoodsPhoto;
    @Bind(R.id.img_vip)
    public ImageView imgVip;
    @Bind(R.id.img_supplier)
    public ImageView imgSupplier;
    @Bind(R.id.img_discount)
    public ImageView imgDiscount;
    @Bind(R.id.img_dadou_send)
    public ImageView imgDadouSend;
    @Bind(R.id.img_send_goods)
    public ImageView imgSendGoods;
    @Bind(R.id.tv_goods_name)
    public ImageTextView tvGoodsName;
    @Bind(R.id.tv_goods_standard)
    public TextView tvGoodsStandard;
    @Bind(R.id.tv_goods_date)
    public TextView tvGoodsDate;
    @Bind(R.id.tv_goods_price)
    public TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_yjprice)
    public TextView tvGoodsYjprice;
    @Bind(R.id.img_shopping_add)
    public ImageButton imgShoppingAdd;
    @Bind(R.id.tv_no_left_tip)
    public TextView tvNoLeftTip;
    @Bind(R.id.fram_add)
    public FrameLayout framAdd;

    /**
     * The layout behind itemView must contain every id listed above, each with a view of a
     * compatible class, or construction throws.
     */
    public GridGoodsNewViewHolder(View itemView) {
        super(itemView);
        // Binding runs after super, so itemView is already stored on the holder when the fields
        // are filled.
        ButterKnife.bind(this, itemView);
    }
}
