/*
 * Connects the twelve views of a RecycleAdapterBrowsingHistory.ViewHolderNormal to their fields:
 * bind looks up each id under the source and casts the result to the field's declared type, and
 * unbind clears every one of those fields. The binding runs from the holder's constructor, so the
 * goods row layout inflated by the adapter must contain all twelve ids.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterBrowsingHistory$ViewHolderNormal$$ViewBinder<T extends RecycleAdapterBrowsingHistory.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines finds one view by id and then
    // casts it.
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // appears in the error message to show which binding broke.
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage'");
    target.ivGoodsImage = finder.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_specification, "field 'tvGoodsSpecification'");
    target.tvGoodsSpecification = finder.castView(view, R.id.tv_goods_specification, "field 'tvGoodsSpecification'");
    view = finder.findRequiredView(source, R.id.tv_goods_saleprice, "field 'tvGoodsSaleprice'");
    target.tvGoodsSaleprice = finder.castView(view, R.id.tv_goods_saleprice, "field 'tvGoodsSaleprice'");
    view = finder.findRequiredView(source, R.id.tv_goods_costprice, "field 'tvGoodsCostprice'");
    target.tvGoodsCostprice = finder.castView(view, R.id.tv_goods_costprice, "field 'tvGoodsCostprice'");
    view = finder.findRequiredView(source, R.id.rl_goods_price, "field 'rlGoodsPrice'");
    target.rlGoodsPrice = finder.castView(view, R.id.rl_goods_price, "field 'rlGoodsPrice'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
    target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
    target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_product, "field 'tvGoodsProduct'");
    target.tvGoodsProduct = finder.castView(view, R.id.tv_goods_product, "field 'tvGoodsProduct'");
    // castView fails if the view under this id is not a RelativeLayout, the type declared for this
    // field.
    view = finder.findRequiredView(source, R.id.rv_browsing_history, "field 'rvBrowsingHistory'");
    target.rvBrowsingHistory = finder.castView(view, R.id.rv_browsing_history, "field 'rvBrowsingHistory'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, in the same order, so the holder keeps no view references
    // after unbinding.
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsSpecification = null;
    target.tvGoodsSaleprice = null;
    target.tvGoodsCostprice = null;
    target.rlGoodsPrice = null;
    target.imgVip = null;
    target.imgDiscount = null;
    target.imgDadouSend = null;
    target.imgSendGoods = null;
    target.tvGoodsProduct = null;
    target.rvBrowsingHistory = null;
  }
}
