/*
 * Fills the fourteen view fields of a goods row holder from the source view, and clears them again
 * on unbind. These are the texts for name, specification, price, original price, date and stock
 * tip, the photo, badge and add-button images, and the price and add-button containers. Each field
 * gets one required lookup by id followed by a cast to the field's type.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterFullCut$ViewHolderPromotion$$ViewBinder<T extends RecyclerAdapterFullCut.ViewHolderPromotion> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the holder's field declaration order, and a failure on any id stops binding, so
   * the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; findRequiredView fails when the id is absent,
    // and castView fails when the widget is not of the field's type.
    View view;
    // The quoted field name only labels that field in a failure message.
    view = finder.findRequiredView(source, R.id.tv_no_left_tip, "field 'tvNoleftTip'");
    target.tvNoleftTip = finder.<TextView>castView(view, R.id.tv_no_left_tip, "field 'tvNoleftTip'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.<TextView>castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    target.tvGoodsStandard = finder.<TextView>castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.<TextView>castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
    target.tvGoodsYjprice = finder.<TextView>castView(view, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.<LinearLayout>castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    target.imgGoodsPhoto = finder.<ImageView>castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
    target.imgDiscount = finder.<ImageView>castView(view, R.id.img_discount, "field 'imgDiscount'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = finder.<ImageView>castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
    target.imgSendGoods = finder.<ImageView>castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
    // imgShoppingAdd is the button that the adapter tags with the good's id and data index for
    // add-to-cart taps.
    view = finder.findRequiredView(source, R.id.img_shopping_add, "field 'imgShoppingAdd'");
    target.imgShoppingAdd = finder.<ImageView>castView(view, R.id.img_shopping_add, "field 'imgShoppingAdd'");
    view = finder.findRequiredView(source, R.id.fram_add, "field 'framAdd'");
    target.framAdd = finder.<FrameLayout>castView(view, R.id.fram_add, "field 'framAdd'");
    view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
    target.tvGoodsDate = finder.<TextView>castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.<ImageView>castView(view, R.id.img_vip, "field 'imgVip'");
  }

  /**
   * Nulls all fourteen fields bound above; a field added to bind must also be cleared here.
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
