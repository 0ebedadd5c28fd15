/*
 * Fills the eighteen view fields of a RecyclerAdapterSearchList.ViewHolderNomal from one goods
 * row, and releases them again in unbind. bind looks up each view by id in source and casts it to
 * the field's type, one field after another. The row layout must therefore contain every one of
 * those ids, each with a view class that fits its field. unbind sets the same fields back to null,
 * so the holder no longer refers to the row's views.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterSearchList$ViewHolderNomal$$ViewBinder<T extends RecyclerAdapterSearchList.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * The holder passes its own itemView as source, so every lookup searches only that one row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field description in its message, when the id is
    // absent. castView fails the same way when the view's class does not match the field. A broken
    // layout therefore stops binding at once instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.img_minus, "field 'imgMinus'");
    target.imgMinus = finder.castView(view, R.id.img_minus, "field 'imgMinus'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.linear_edit_num, "field 'linearEditNum'");
    target.linearEditNum = finder.castView(view, R.id.linear_edit_num, "field 'linearEditNum'");
    view = finder.findRequiredView(source, R.id.tv_no_left_tip, "field 'tvNoLeftTip'");
    target.tvNoLeftTip = finder.castView(view, R.id.tv_no_left_tip, "field 'tvNoLeftTip'");
    view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    target.imgGoodsPhoto = finder.castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    target.tvGoodsStandard = finder.castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_yj, "field 'tvGoodsPriceYj'");
    target.tvGoodsPriceYj = finder.castView(view, R.id.tv_goods_price_yj, "field 'tvGoodsPriceYj'");
    view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
    target.tvGoodsDate = finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
    view = finder.findRequiredView(source, R.id.ll_price_date, "field 'llPriceDate'");
    target.llPriceDate = finder.castView(view, R.id.ll_price_date, "field 'llPriceDate'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_dadou_send, "field 'tvDadouSend'");
    target.tvDadouSend = finder.castView(view, R.id.tv_dadou_send, "field 'tvDadouSend'");
    view = finder.findRequiredView(source, R.id.tv_send_goods, "field 'tvSendGoods'");
    target.tvSendGoods = finder.castView(view, R.id.tv_send_goods, "field 'tvSendGoods'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.img_supplier, "field 'imgSupplier'");
    target.imgSupplier = finder.castView(view, R.id.img_supplier, "field 'imgSupplier'");
  }

  /**
   * Clears exactly the set of fields that bind fills, so any field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.imgMinus = null;
    target.tvGoodsNum = null;
    target.imgAdd = null;
    target.linearEditNum = null;
    target.tvNoLeftTip = null;
    target.imgGoodsPhoto = null;
    target.tvGoodsName = null;
    target.llTop = null;
    target.tvGoodsStandard = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceYj = null;
    target.tvGoodsDate = null;
    target.llPriceDate = null;
    target.tvDiscount = null;
    target.tvDadouSend = null;
    target.tvSendGoods = null;
    target.imgVip = null;
    target.imgSupplier = null;
  }
}
