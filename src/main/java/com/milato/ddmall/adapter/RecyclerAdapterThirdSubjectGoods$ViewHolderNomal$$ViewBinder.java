/*
 * Wires a goods row holder to its layout. Bind looks up sixteen views by id in the row and casts
 * each into the matching holder field. Unbind sets the same sixteen fields to null so the holder
 * stops referencing the views. The string passed with each lookup names the field, and ButterKnife
 * uses it in its error message when a view is missing or has the wrong type.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterThirdSubjectGoods$ViewHolderNomal$$ViewBinder<T extends RecyclerAdapterThirdSubjectGoods.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the row layout must contain all sixteen ids, and binding stops at
   * the first missing one. castView takes its target type from the field, for example ImageButton
   * for imgBtnDetail and LinearLayout for llTop.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_shopping_add, "field 'imgShoppingAdd'");
    target.imgShoppingAdd = finder.castView(view, R.id.img_shopping_add, "field 'imgShoppingAdd'");
    view = finder.findRequiredView(source, R.id.tv_no_left_tip, "field 'tvNoLeftTip'");
    target.tvNoLeftTip = finder.castView(view, R.id.tv_no_left_tip, "field 'tvNoLeftTip'");
    view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    target.imgGoodsPhoto = finder.castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    // The id ends in _line while the field is tvVipLevelType; the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.tv_vip_level_type_line, "field 'tvVipLevelType'");
    target.tvVipLevelType = finder.castView(view, R.id.tv_vip_level_type_line, "field 'tvVipLevelType'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
    target.tvGoodsDate = finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
    view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    target.tvGoodsStandard = finder.castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_yj, "field 'tvGoodsPriceYj'");
    target.tvGoodsPriceYj = finder.castView(view, R.id.tv_goods_price_yj, "field 'tvGoodsPriceYj'");
    view = finder.findRequiredView(source, R.id.ll_price_date, "field 'llPriceDate'");
    target.llPriceDate = finder.castView(view, R.id.ll_price_date, "field 'llPriceDate'");
    view = finder.findRequiredView(source, R.id.img_vip_level, "field 'imgVipLevel'");
    target.imgVipLevel = finder.castView(view, R.id.img_vip_level, "field 'imgVipLevel'");
    view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
    target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.imgBtn_detail, "field 'imgBtnDetail'");
    target.imgBtnDetail = finder.castView(view, R.id.imgBtn_detail, "field 'imgBtnDetail'");
    view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
    target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
  }

  /**
   * Clears every field that bind set, in the same order, so a holder kept after unbinding holds no
   * views.
   */
  @Override public void unbind(T target) {
    target.imgShoppingAdd = null;
    target.tvNoLeftTip = null;
    target.imgGoodsPhoto = null;
    target.tvVipLevelType = null;
    target.tvGoodsName = null;
    target.llTop = null;
    target.tvGoodsDate = null;
    target.tvGoodsStandard = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceYj = null;
    target.llPriceDate = null;
    target.imgVipLevel = null;
    target.imgDiscount = null;
    target.imgDadouSend = null;
    target.imgBtnDetail = null;
    target.imgSendGoods = null;
  }
}
