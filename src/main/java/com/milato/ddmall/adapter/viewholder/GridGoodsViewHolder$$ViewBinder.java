/*
 * Fills GridGoodsViewHolder's fifteen public view fields from an item layout and later clears
 * them. bind finds each view by resource id in source through the finder, casts it to the field's
 * type and assigns it to the target in the order written. unbind sets the same fifteen fields to
 * null. Compared with the binder for GridGoodsNewViewHolder, this one also binds llPrice and
 * treats imgShoppingAdd as a plain ImageView.
 */
package com.milato.ddmall.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

/**
 * Bounding T by GridGoodsViewHolder lets bind assign the holder's public fields without
 * reflection.
 */
public class GridGoodsViewHolder$$ViewBinder<T extends GridGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw, naming the quoted field. Earlier assignments
        // stay on the target when a later lookup fails. The quoted name is spelled tvNoleftTip,
        // matching the holder's field rather than the id.
        view = finder.findRequiredView(source, R.id.tv_no_left_tip, "field 'tvNoleftTip'");
        target.tvNoleftTip = finder.castView(view, R.id.tv_no_left_tip, "field 'tvNoleftTip'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
        target.tvGoodsStandard = finder.castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
        target.tvGoodsYjprice = finder.castView(view, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        // llPrice must be a LinearLayout or a subclass of it, or castView throws.
        target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
        view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
        target.imgGoodsPhoto = finder.castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
        view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
        target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
        view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
        target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
        view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
        target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
        view = finder.findRequiredView(source, R.id.img_shopping_add, "field 'imgShoppingAdd'");
        // The field is an ImageView, so an ImageButton at this id also binds, since ImageButton
        // extends ImageView.
        target.imgShoppingAdd = finder.castView(view, R.id.img_shopping_add, "field 'imgShoppingAdd'");
        view = finder.findRequiredView(source, R.id.fram_add, "field 'framAdd'");
        target.framAdd = finder.castView(view, R.id.fram_add, "field 'framAdd'");
        view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
        target.tvGoodsDate = finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
        view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
        target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
        view = finder.findRequiredView(source, R.id.img_supplier, "field 'imgSupplier'");
        target.imgSupplier = finder.castView(view, R.id.img_supplier, "field 'imgSupplier'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same fifteen fields bind set, so the holder keeps no references to the item's
        // views after unbinding.
        target.tvNoleftTip = null;
        target.tvGoodsName = null;
        target.tvGoodsStandard = null;
        target.tvGoodsPrice = null;
        target.tvGoodsYjprice = null;
        target.llPrice = null;
        target.imgGoodsPhoto = null;
        target.imgDiscount = null;
        target.imgDadouSend = null;
        target.imgSendGoods = null;
        target.imgShoppingAdd = null;
        target.framAdd = null;
        target.tvGoodsDate = null;
        target.imgVip = null;
        target.imgSupplier = null;
    }
}
