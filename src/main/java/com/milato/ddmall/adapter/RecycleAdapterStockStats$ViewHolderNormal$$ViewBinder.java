/*
 * Fills the seventeen view fields of a normal list row holder from the row's inflated view, and
 * empties them again. bind is called with a finder and a source view. It looks each id up, casts
 * the result to the field's declared type and stores it on the target. unbind sets the same
 * seventeen fields back to null. The two methods must name the same fields, so a field added to
 * the holder needs a lookup here and a reset in unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterStockStats$ViewHolderNormal$$ViewBinder<T extends RecycleAdapterStockStats.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a layout that lacks any of these ids fails here rather than
   * leaving a null field for the adapter to hit later. The quoted text names the field in that
   * failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for every id. Each pair of lines finds one view and then casts
    // it, so a view whose class doesn't match the field type fails at castView.
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage'");
    target.ivGoodsImage = finder.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_lastSaleDate, "field 'tvLastSaleDate'");
    target.tvLastSaleDate = finder.castView(view, R.id.tv_lastSaleDate, "field 'tvLastSaleDate'");
    view = finder.findRequiredView(source, R.id.tv_goods_specification, "field 'tvGoodsSpecification'");
    target.tvGoodsSpecification = finder.castView(view, R.id.tv_goods_specification, "field 'tvGoodsSpecification'");
    view = finder.findRequiredView(source, R.id.tv_goods_saleprice, "field 'tvGoodsSaleprice'");
    target.tvGoodsSaleprice = finder.castView(view, R.id.tv_goods_saleprice, "field 'tvGoodsSaleprice'");
    view = finder.findRequiredView(source, R.id.tv_goods_costprice, "field 'tvGoodsCostprice'");
    target.tvGoodsCostprice = finder.castView(view, R.id.tv_goods_costprice, "field 'tvGoodsCostprice'");
    // rlGoodsPrice and rvBrowsingHistory are both RelativeLayout fields, so the row layout must
    // give these two ids a RelativeLayout.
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
    view = finder.findRequiredView(source, R.id.iv_add_shopcart, "field 'ivAddShopcart'");
    target.ivAddShopcart = finder.castView(view, R.id.iv_add_shopcart, "field 'ivAddShopcart'");
    view = finder.findRequiredView(source, R.id.rv_browsing_history, "field 'rvBrowsingHistory'");
    target.rvBrowsingHistory = finder.castView(view, R.id.rv_browsing_history, "field 'rvBrowsingHistory'");
    view = finder.findRequiredView(source, R.id.tv_buy_times, "field 'tvBuyTimes'");
    target.tvBuyTimes = finder.castView(view, R.id.tv_buy_times, "field 'tvBuyTimes'");
    view = finder.findRequiredView(source, R.id.tv_buy_count, "field 'tvBuyCount'");
    target.tvBuyCount = finder.castView(view, R.id.tv_buy_count, "field 'tvBuyCount'");
    view = finder.findRequiredView(source, R.id.tv_stock_notice, "field 'tvStockNotice'");
    target.tvStockNotice = finder.castView(view, R.id.tv_stock_notice, "field 'tvStockNotice'");
  }

  /**
   * Sets every field bound above back to null so the holder keeps no reference to the old views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvLastSaleDate = null;
    target.tvGoodsSpecification = null;
    target.tvGoodsSaleprice = null;
    target.tvGoodsCostprice = null;
    target.rlGoodsPrice = null;
    target.imgVip = null;
    target.imgDiscount = null;
    target.imgDadouSend = null;
    target.imgSendGoods = null;
    target.tvGoodsProduct = null;
    target.ivAddShopcart = null;
    target.rvBrowsingHistory = null;
    target.tvBuyTimes = null;
    target.tvBuyCount = null;
    target.tvStockNotice = null;
  }
}
