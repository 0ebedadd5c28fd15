/*
 * Connects the cart row holder's eleven view fields to views in its layout through ButterKnife,
 * and disconnects them again. bind looks up each id under source through the Finder, then casts
 * the view to the field's declared type. unbind sets the same fields back to null. The holder can
 * read its fields only after bind has run, and they stay null after unbind until bind runs again.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterCartActivity$PreViewHolder$$ViewBinder<T extends RecyclerAdapterCartActivity.PreViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is absent from source, findRequiredView throws with the
   * quoted field name in the message, so a layout without a view such as et_goods_num fails here
   * rather than later with a null field. A view whose class does not match the field fails in
   * castView the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_preferential_set_num, "field 'tvPreferentialSetNum'");
    target.tvPreferentialSetNum = finder.castView(view, R.id.tv_preferential_set_num, "field 'tvPreferentialSetNum'");
    view = finder.findRequiredView(source, R.id.linear_preferential_set, "field 'linearPreferentialSet'");
    target.linearPreferentialSet = finder.castView(view, R.id.linear_preferential_set, "field 'linearPreferentialSet'");
    view = finder.findRequiredView(source, R.id.tv_preferential_set_price, "field 'tvPreferentialSetPrice'");
    target.tvPreferentialSetPrice = finder.castView(view, R.id.tv_preferential_set_price, "field 'tvPreferentialSetPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.img_pre_selected_state, "field 'imgPreSelectedState'");
    target.imgPreSelectedState = finder.castView(view, R.id.img_pre_selected_state, "field 'imgPreSelectedState'");
    view = finder.findRequiredView(source, R.id.img_minus, "field 'imgMinus'");
    target.imgMinus = finder.castView(view, R.id.img_minus, "field 'imgMinus'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.tv_goods_tip_limit, "field 'tvGoodsTipLimit'");
    target.tvGoodsTipLimit = finder.castView(view, R.id.tv_goods_tip_limit, "field 'tvGoodsTipLimit'");
    view = finder.findRequiredView(source, R.id.tv_goods_tip_left, "field 'tvGoodsTipLeft'");
    target.tvGoodsTipLeft = finder.castView(view, R.id.tv_goods_tip_left, "field 'tvGoodsTipLeft'");
    view = finder.findRequiredView(source, R.id.tv_goods_no_sell, "field 'tvGoodsNoSell'");
    target.tvGoodsNoSell = finder.castView(view, R.id.tv_goods_no_sell, "field 'tvGoodsNoSell'");
    // Assignments happen in order, so if any lookup above throws, the fields before it are already
    // set and this one is not.
    view = finder.findRequiredView(source, R.id.et_goods_num, "field 'etGoodsNum'");
    target.etGoodsNum = finder.castView(view, R.id.et_goods_num, "field 'etGoodsNum'");
  }

  /**
   * Clears every field that bind set, so the holder stops referencing these views and reading them
   * afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.tvPreferentialSetNum = null;
    target.linearPreferentialSet = null;
    target.tvPreferentialSetPrice = null;
    target.tvGoodsNum = null;
    target.imgPreSelectedState = null;
    target.imgMinus = null;
    target.imgAdd = null;
    target.tvGoodsTipLimit = null;
    target.tvGoodsTipLeft = null;
    target.tvGoodsNoSell = null;
    target.etGoodsNum = null;
  }
}
