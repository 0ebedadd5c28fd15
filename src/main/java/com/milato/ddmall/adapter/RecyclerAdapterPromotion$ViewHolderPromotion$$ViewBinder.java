/*
 * Fills the fourteen view fields of a promotion item holder from its inflated item view, and
 * clears them on unbind. bind looks up each id with findRequiredView, which receives a description
 * naming the field so that a missing view is reported by that name. It then casts the view to the
 * field's declared type with castView. unbind sets the same fields back to null so the holder no
 * longer refers to the views.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterPromotion$ViewHolderPromotion$$ViewBinder<T extends RecyclerAdapterPromotion.ViewHolderPromotion> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each findRequiredView and castView pair must use the same
    // id, so the cast and any error message refer to the view just found.
    View view;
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
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    // imgGoodsPhoto is later the Glide image target in the adapter, so it has to be an ImageView
    // in the layout or the cast fails.
    view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    target.imgGoodsPhoto = finder.castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
    target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
    target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
    view = finder.findRequiredView(source, R.id.img_shopping_add, "field 'imgShoppingAdd'");
    target.imgShoppingAdd = finder.castView(view, R.id.img_shopping_add, "field 'imgShoppingAdd'");
    view = finder.findRequiredView(source, R.id.fram_add, "field 'framAdd'");
    target.framAdd = finder.castView(view, R.id.fram_add, "field 'framAdd'");
    view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
    target.tvGoodsDate = finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
  }

  /**
   * Nulls exactly the fields assigned in bind. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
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
  }
}
