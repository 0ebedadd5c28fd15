/*
 * Connects each widget field of a cart goods row holder to the matching view in the row layout.
 * bind looks up each id in turn and casts the view to the field's type. unbind sets the same
 * fourteen fields back to null. The adapter's goods rows depend on every one of these ids being
 * present in their layout.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class FaceShoppingCartAdapter$ViewHolderItem$$ViewBinder<T extends FaceShoppingCartAdapter.ViewHolderItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. A missing id stops binding with an error that names the field
    // given as the last argument.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    // castView converts the view to the field's declared type, here TextView. A view of another
    // type fails with an error that names the same field.
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The selection, minus and plus image views found here are the ones the cart adapter later
    // tags with the row's position and goods id.
    view = finder.findRequiredView(source, R.id.img_selected_state, "field 'imgSelectedState'");
    target.imgSelectedState = finder.castView(view, R.id.img_selected_state, "field 'imgSelectedState'");
    view = finder.findRequiredView(source, R.id.img_goods_photo_cart, "field 'imgGoodsPhotoCart'");
    target.imgGoodsPhotoCart = finder.castView(view, R.id.img_goods_photo_cart, "field 'imgGoodsPhotoCart'");
    view = finder.findRequiredView(source, R.id.tv_goods_name_cart, "field 'tvGoodsNameCart'");
    target.tvGoodsNameCart = finder.castView(view, R.id.tv_goods_name_cart, "field 'tvGoodsNameCart'");
    view = finder.findRequiredView(source, R.id.tv_goods_standard_cart, "field 'tvGoodsStandardCart'");
    target.tvGoodsStandardCart = finder.castView(view, R.id.tv_goods_standard_cart, "field 'tvGoodsStandardCart'");
    view = finder.findRequiredView(source, R.id.tv_goods_date_cart, "field 'tvGoodsDateCart'");
    target.tvGoodsDateCart = finder.castView(view, R.id.tv_goods_date_cart, "field 'tvGoodsDateCart'");
    // llTop and linearEditNum are LinearLayout fields, so the views with these ids must be
    // LinearLayouts for the cast to succeed.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.img_minus, "field 'imgMinus'");
    target.imgMinus = finder.castView(view, R.id.img_minus, "field 'imgMinus'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.linear_edit_num, "field 'linearEditNum'");
    target.linearEditNum = finder.castView(view, R.id.linear_edit_num, "field 'linearEditNum'");
    // The two tip texts and the no-sale text bound here are the views the cart adapter hides on
    // every bind.
    view = finder.findRequiredView(source, R.id.tv_goods_tip_limit, "field 'tvGoodsTipLimit'");
    target.tvGoodsTipLimit = finder.castView(view, R.id.tv_goods_tip_limit, "field 'tvGoodsTipLimit'");
    view = finder.findRequiredView(source, R.id.tv_goods_tip_left, "field 'tvGoodsTipLeft'");
    target.tvGoodsTipLeft = finder.castView(view, R.id.tv_goods_tip_left, "field 'tvGoodsTipLeft'");
    view = finder.findRequiredView(source, R.id.tv_goods_no_sell, "field 'tvGoodsNoSell'");
    target.tvGoodsNoSell = finder.castView(view, R.id.tv_goods_no_sell, "field 'tvGoodsNoSell'");
  }

  /**
   * Clears the fields in the same order they were set, so the holder no longer holds the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tvContent = null;
    target.imgSelectedState = null;
    target.imgGoodsPhotoCart = null;
    target.tvGoodsNameCart = null;
    target.tvGoodsStandardCart = null;
    target.tvGoodsDateCart = null;
    target.llTop = null;
    target.imgMinus = null;
    target.tvGoodsNum = null;
    target.imgAdd = null;
    target.linearEditNum = null;
    target.tvGoodsTipLimit = null;
    target.tvGoodsTipLeft = null;
    target.tvGoodsNoSell = null;
  }
}
