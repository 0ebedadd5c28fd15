/*
 * Connects a goods row holder to its layout. Bind looks up each of the sixteen child views by id
 * inside the inflated row, casts it to the field's widget type and stores it on the holder. Unbind
 * clears every one of those fields. The holder's constructor calls bind through ButterKnife, so
 * the fields are set before any data is bound to the row. Every lookup is required, so a row
 * layout that lacks one of these ids fails when the holder is created, not later when the field is
 * used.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.view.ImageTextView;

public class RecyclerAdapterGoodsListSort$ViewHolderGoodsListNormal$$ViewBinder<T extends RecyclerAdapterGoodsListSort.ViewHolderGoodsListNormal> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in field order, and each one pairs a find with a cast for the same id. The
   * description string passed with each call names the field, so a failed lookup or cast reports
   * which field it was for. The name view is cast to the custom ImageTextView, so the layout must
   * declare that class for this id, not a plain TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    target.imgGoodsPhoto = (ImageView) finder.castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = (ImageView) finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    // The name field needs ImageTextView because the holder calls its supplier-drawable and name
    // setters.
    target.tvGoodsName = (ImageTextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    target.tvGoodsStandard = (TextView) finder.castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
    target.tvGoodsDate = (TextView) finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_yj, "field 'tvGoodsPriceYj'");
    target.tvGoodsPriceYj = (TextView) finder.castView(view, R.id.tv_goods_price_yj, "field 'tvGoodsPriceYj'");
    view = finder.findRequiredView(source, R.id.ll_price_date, "field 'llPriceDate'");
    target.llPriceDate = (LinearLayout) finder.castView(view, R.id.ll_price_date, "field 'llPriceDate'");
    view = finder.findRequiredView(source, R.id.img_minus, "field 'imgMinus'");
    target.imgMinus = (ImageButton) finder.castView(view, R.id.img_minus, "field 'imgMinus'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = (TextView) finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = (ImageButton) finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.linear_edit_num, "field 'linearEditNum'");
    target.linearEditNum = (LinearLayout) finder.castView(view, R.id.linear_edit_num, "field 'linearEditNum'");
    view = finder.findRequiredView(source, R.id.tv_no_left_tip, "field 'tvNoLeftTip'");
    target.tvNoLeftTip = (TextView) finder.castView(view, R.id.tv_no_left_tip, "field 'tvNoLeftTip'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = (TextView) finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_dadou_send, "field 'tvDadouSend'");
    target.tvDadouSend = (TextView) finder.castView(view, R.id.tv_dadou_send, "field 'tvDadouSend'");
    view = finder.findRequiredView(source, R.id.tv_send_goods, "field 'tvSendGoods'");
    target.tvSendGoods = (TextView) finder.castView(view, R.id.tv_send_goods, "field 'tvSendGoods'");
  }

  /**
   * Nulling all sixteen references lets the row's views be released while the holder object itself
   * stays around.
   */
  @Override public void unbind(T target) {
    target.imgGoodsPhoto = null;
    target.imgVip = null;
    target.tvGoodsName = null;
    target.tvGoodsStandard = null;
    target.tvGoodsDate = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceYj = null;
    target.llPriceDate = null;
    target.imgMinus = null;
    target.tvGoodsNum = null;
    target.imgAdd = null;
    target.linearEditNum = null;
    target.tvNoLeftTip = null;
    target.tvDiscount = null;
    target.tvDadouSend = null;
    target.tvSendGoods = null;
  }
}
