/*
 * Wires the cart goods-row holder to its fifteen views and releases them again. bind looks each
 * view up in the source by resource id with findRequiredView and casts it to the declared type of
 * the matching holder field with castView, one pair of calls per field; unbind nulls the same
 * fields. ButterKnife.bind in the holder's constructor runs bind, so the adapter's
 * onBindViewHolder can set text, tags, images and visibility on every field without null checks.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterShoppingCart$ViewHolderItem$$ViewBinder<T extends RecycleAdapterShoppingCart.ViewHolderItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair is independent of the others. What matters is that every id exists in the goods-row
   * layout, since a required lookup that finds nothing fails with the quoted field name rather
   * than returning null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_selected_state, "field 'imgSelectedState'");
    target.imgSelectedState = finder.castView(view, R.id.img_selected_state, "field 'imgSelectedState'");
    view = finder.findRequiredView(source, R.id.img_goods_photo_cart, "field 'imgGoodsPhotoCart'");
    target.imgGoodsPhotoCart = finder.castView(view, R.id.img_goods_photo_cart, "field 'imgGoodsPhotoCart'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.tv_goods_name_cart, "field 'tvGoodsNameCart'");
    target.tvGoodsNameCart = finder.castView(view, R.id.tv_goods_name_cart, "field 'tvGoodsNameCart'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_standard_cart, "field 'tvGoodsStandardCart'");
    target.tvGoodsStandardCart = finder.castView(view, R.id.tv_goods_standard_cart, "field 'tvGoodsStandardCart'");
    view = finder.findRequiredView(source, R.id.tv_goods_date_cart, "field 'tvGoodsDateCart'");
    target.tvGoodsDateCart = finder.castView(view, R.id.tv_goods_date_cart, "field 'tvGoodsDateCart'");
    // The minus, add and select images bound here are the same views the adapter tags with the
    // good id and position; its click listeners read those tags back.
    view = finder.findRequiredView(source, R.id.img_minus, "field 'imgMinus'");
    target.imgMinus = finder.castView(view, R.id.img_minus, "field 'imgMinus'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.linear_edit_num, "field 'linearEditNum'");
    target.linearEditNum = finder.castView(view, R.id.linear_edit_num, "field 'linearEditNum'");
    view = finder.findRequiredView(source, R.id.tv_goods_tip_limit, "field 'tvGoodsTipLimit'");
    target.tvGoodsTipLimit = finder.castView(view, R.id.tv_goods_tip_limit, "field 'tvGoodsTipLimit'");
    view = finder.findRequiredView(source, R.id.tv_goods_tip_left, "field 'tvGoodsTipLeft'");
    target.tvGoodsTipLeft = finder.castView(view, R.id.tv_goods_tip_left, "field 'tvGoodsTipLeft'");
    view = finder.findRequiredView(source, R.id.tv_goods_no_sell, "field 'tvGoodsNoSell'");
    target.tvGoodsNoSell = finder.castView(view, R.id.tv_goods_no_sell, "field 'tvGoodsNoSell'");
    // The card's root layout is bound too, so the adapter can swap its background between the
    // normal and unsellable styles.
    view = finder.findRequiredView(source, R.id.rl_cart_item_parent, "field 'rlCartItemParent'");
    target.rlCartItemParent = finder.castView(view, R.id.rl_cart_item_parent, "field 'rlCartItemParent'");
  }

  /**
   * Releases all fifteen views bound above; keep this list in step with bind so no field keeps a
   * view after unbinding.
   */
  @Override public void unbind(T target) {
    target.imgSelectedState = null;
    target.imgGoodsPhotoCart = null;
    target.imgDadouSend = null;
    target.tvGoodsNameCart = null;
    target.tvGoodsPrice = null;
    target.tvGoodsStandardCart = null;
    target.tvGoodsDateCart = null;
    target.imgMinus = null;
    target.tvGoodsNum = null;
    target.imgAdd = null;
    target.linearEditNum = null;
    target.tvGoodsTipLimit = null;
    target.tvGoodsTipLeft = null;
    target.tvGoodsNoSell = null;
    target.rlCartItemParent = null;
  }
}
