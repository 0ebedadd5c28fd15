/*
 * Wires GridGoodsNewViewHolder's fourteen public view fields to views in an item layout, then
 * clears them again. bind looks up each view by resource id in source through the finder, casts it
 * to the field's declared type and stores it on the target. unbind sets the same fourteen fields
 * back to null. A field added to the holder with @Bind therefore needs both a lookup here and a
 * null assignment in unbind.
 */
package com.milato.ddmall.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

/**
 * The type bound T extends GridGoodsNewViewHolder lets bind write the holder's public fields
 * directly.
 */
public class GridGoodsNewViewHolder$$ViewBinder<T extends GridGoodsNewViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field name in its message when source has no
        // view with this id. Assignments run top to bottom, so a miss on a later id leaves the
        // earlier fields already set on the target.
        view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
        // castView casts to the type inferred from the field being assigned. A view of an
        // incompatible class fails here, and the message names the same field.
        target.imgGoodsPhoto = finder.castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
        view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
        target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
        view = finder.findRequiredView(source, R.id.img_supplier, "field 'imgSupplier'");
        target.imgSupplier = finder.castView(view, R.id.img_supplier, "field 'imgSupplier'");
        view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
        target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
        view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
        target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
        view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
        target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        // tvGoodsName is an ImageTextView, so the view at tv_goods_name must be that class or a
        // subclass of it.
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
        target.tvGoodsStandard = finder.castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
        view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
        target.tvGoodsDate = finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
        target.tvGoodsYjprice = finder.castView(view, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
        view = finder.findRequiredView(source, R.id.img_shopping_add, "field 'imgShoppingAdd'");
        // imgShoppingAdd is declared as ImageButton in this holder, while GridGoodsViewHolder
        // declares it as ImageView. The layout used with this holder must therefore supply an
        // ImageButton at img_shopping_add.
        target.imgShoppingAdd = finder.castView(view, R.id.img_shopping_add, "field 'imgShoppingAdd'");
        view = finder.findRequiredView(source, R.id.tv_no_left_tip, "field 'tvNoLeftTip'");
        target.tvNoLeftTip = finder.castView(view, R.id.tv_no_left_tip, "field 'tvNoLeftTip'");
        view = finder.findRequiredView(source, R.id.fram_add, "field 'framAdd'");
        target.framAdd = finder.castView(view, R.id.fram_add, "field 'framAdd'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the item's views. Reading these
        // fields afterwards gives null until bind runs again.
        target.imgGoodsPhoto = null;
        target.imgVip = null;
        target.imgSupplier = null;
        target.imgDiscount = null;
        target.imgDadouSend = null;
        target.imgSendGoods = null;
        target.tvGoodsName = null;
        target.tvGoodsStandard = null;
        target.tvGoodsDate = null;
        target.tvGoodsPrice = null;
        target.tvGoodsYjprice = null;
        target.imgShoppingAdd = null;
        target.tvNoLeftTip = null;
        target.framAdd = null;
    }
}
