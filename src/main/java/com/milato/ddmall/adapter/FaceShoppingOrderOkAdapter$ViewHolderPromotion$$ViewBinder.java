/*
 * Fills the fourteen view fields of a goods-row holder from the item layout, and nulls them again
 * on unbind. bind runs through the ids one at a time: the finder locates each view in the source,
 * and castView turns it into the field's declared type, such as TextView, ImageView, LinearLayout
 * or FrameLayout. The holder's constructor calls ButterKnife.bind, which reaches this code, so
 * every field is set before onBindViewHolder touches the holder. unbind resets each field so the
 * holder no longer points at the views.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class FaceShoppingOrderOkAdapter$ViewHolderPromotion$$ViewBinder<T extends FaceShoppingOrderOkAdapter.ViewHolderPromotion> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; each lookup is finished and assigned before the next
    // one overwrites it.
    View view;
    // Every lookup is required: if the row layout lacks any of these ids, binding fails and names
    // the field given in the quoted text. The order of the lookups does not change the result.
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
    // The quoted description must stay in step with the field name so that a failure points to the
    // right field.
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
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
    target.imgShoppingAdd = finder.castView(view, R.id.img_shopping_add, "field 'imgShoppingAdd'");
    // The cast has to match the field's declared type, here FrameLayout; a different view type at
    // this id makes castView fail.
    view = finder.findRequiredView(source, R.id.fram_add, "field 'framAdd'");
    target.framAdd = finder.castView(view, R.id.fram_add, "field 'framAdd'");
    view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
    target.tvGoodsDate = finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same fourteen fields that bind sets; a field added to bind must also be cleared
    // here.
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
