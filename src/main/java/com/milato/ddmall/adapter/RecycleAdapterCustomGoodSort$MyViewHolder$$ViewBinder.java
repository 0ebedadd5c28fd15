/*
 * Copies view references out of an inflated goods row into the fields of the adapter's view
 * holder, and clears them again. bind looks up each of fifteen views by its resource id, requires
 * it to exist, and casts it to the field's declared widget type; unbind nulls the same fifteen
 * fields. The holder's constructor calls ButterKnife.bind, which runs this binder, so every field
 * is filled before the adapter's onBindViewHolder touches it.
 */
package com.milato.ddmall.adapter;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

/**
 * Generic over the holder type, so subclasses of MyViewHolder can reuse the same binding.
 */
public class RecycleAdapterCustomGoodSort$MyViewHolder$$ViewBinder<T extends RecycleAdapterCustomGoodSort.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is used only by the cast on the following
    // line.
    View view;
    // findRequiredView fails when the id is absent from the row layout, and the description string
    // names the field in that failure message. Renaming a field or an id means updating both the
    // holder and this binder.
    view = finder.findRequiredView(source, R.id.tv_no_left_tip, "field 'tvNoleftTip'");
    // castView checks the found view against the field's type and reports the same field
    // description if the layout uses a different widget class.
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
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = (ImageView) finder.castView(view, R.id.img_vip, "field 'imgVip'");
    // The adapter hides or shows this container as a whole, so it must be bound for every row,
    // including rows past the end of the data.
    view = finder.findRequiredView(source, R.id.per, "field 'per'");
    target.per = (PercentRelativeLayout) finder.castView(view, R.id.per, "field 'per'");
  }

  @Override
  public void unbind(T target) {
    // Fields are reset in the order bind set them. After this the holder's view fields are null
    // and must not be used until the holder is bound again.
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
    target.per = null;
  }
}
