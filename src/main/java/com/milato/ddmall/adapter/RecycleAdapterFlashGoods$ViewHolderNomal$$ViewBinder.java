/*
 * Fills the thirteen view fields of a flash-goods row holder from its inflated item layout, and
 * clears them again. bind runs when the holder constructor calls ButterKnife.bind, so every field
 * is set before onBindViewHolder touches the holder. unbind undoes the same set of fields. A field
 * added to the holder needs a matching lookup here and a matching reset in unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterFlashGoods$ViewHolderNomal$$ViewBinder<T extends RecycleAdapterFlashGoods.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps looks up one id under source and then casts the view to the type of the
   * target field. findRequiredView throws if the id is absent from the layout, and castView throws
   * if the view has the wrong type, so a layout mismatch fails when the holder is created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field in error messages; the lookup itself uses the id.
    view = finder.findRequiredView(source, R.id.tv_flash_state, "field 'tvFlashState'");
    target.tvFlashState = finder.castView(view, R.id.tv_flash_state, "field 'tvFlashState'");
    view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    target.imgGoodsPhoto = finder.castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_yj, "field 'tvGoodsPriceYj'");
    target.tvGoodsPriceYj = finder.castView(view, R.id.tv_goods_price_yj, "field 'tvGoodsPriceYj'");
    view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    target.tvGoodsStandard = finder.castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    view = finder.findRequiredView(source, R.id.ll_price_date, "field 'llPriceDate'");
    target.llPriceDate = finder.castView(view, R.id.ll_price_date, "field 'llPriceDate'");
    view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
    target.tvGoodsDate = finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
    target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
    target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder no longer points at the row's
   * views. Calling it before bind leaves those fields null.
   */
  @Override public void unbind(T target) {
    target.tvFlashState = null;
    target.imgGoodsPhoto = null;
    target.tvGoodsName = null;
    target.llTop = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceYj = null;
    target.tvGoodsStandard = null;
    target.llPriceDate = null;
    target.tvGoodsDate = null;
    target.imgVip = null;
    target.imgDiscount = null;
    target.imgDadouSend = null;
    target.imgSendGoods = null;
  }
}
