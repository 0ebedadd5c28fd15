/*
 * Fills the fourteen view fields of a promotion row holder from its inflated layout and clears
 * them again. bind is invoked through ButterKnife.bind in the holder's constructor, and each
 * lookup is followed by a cast to the field's widget type. unbind nulls every field so the holder
 * no longer refers to the views.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterPromotionHome$ViewHolderPromotion$$ViewBinder<T extends RecyclerAdapterPromotionHome.ViewHolderPromotion> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required. If the row layout lacks one, findRequiredView fails with an error that
   * quotes the given field description, and castView fails the same way when the view is not the
   * declared widget type, so the layout and the holder fields must change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_left_tip, "field 'tvNoleftTip'");
    target.tvNoleftTip = (TextView) finder.castView(view, R.id.tv_no_left_tip, "field 'tvNoleftTip'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    target.tvGoodsStandard = (TextView) finder.castView(view, R.id.tv_goods_standard, "field 'tvGoodsStandard'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
    target.tvGoodsYjprice = (TextView) finder.castView(view, R.id.tv_goods_yjprice, "field 'tvGoodsYjprice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = (LinearLayout) finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    target.imgGoodsPhoto = (ImageView) finder.castView(view, R.id.img_goods_photo, "field 'imgGoodsPhoto'");
    view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
    target.imgDiscount = (ImageView) finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = (ImageView) finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
    target.imgSendGoods = (ImageView) finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
    view = finder.findRequiredView(source, R.id.img_shopping_add, "field 'imgShoppingAdd'");
    target.imgShoppingAdd = (ImageView) finder.castView(view, R.id.img_shopping_add, "field 'imgShoppingAdd'");
    view = finder.findRequiredView(source, R.id.fram_add, "field 'framAdd'");
    target.framAdd = (FrameLayout) finder.castView(view, R.id.fram_add, "field 'framAdd'");
    view = finder.findRequiredView(source, R.id.tv_goods_date, "field 'tvGoodsDate'");
    target.tvGoodsDate = (TextView) finder.castView(view, R.id.tv_goods_date, "field 'tvGoodsDate'");
    // imgVip is only looked up here; the adapter chooses its drawable for each row.
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = (ImageView) finder.castView(view, R.id.img_vip, "field 'imgVip'");
  }

  /**
   * Clears exactly the fields that bind assigned, so a field added to the holder needs a line in
   * both methods.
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
