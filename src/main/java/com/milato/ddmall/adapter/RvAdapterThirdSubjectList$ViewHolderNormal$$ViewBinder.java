/*
 * Fills each view field of RvAdapterThirdSubjectList.ViewHolderNormal from its row layout and
 * clears them again. bind runs when the holder's constructor calls ButterKnife.bind, and pairs
 * each resource id with one field. unbind nulls the same twenty fields so the holder stops
 * referencing its views. Any field added to or removed from the holder needs a matching pair of
 * lines in bind and one line in unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RvAdapterThirdSubjectList$ViewHolderNormal$$ViewBinder<T extends RvAdapterThirdSubjectList.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step first asks the finder for the view with the given id inside source, then casts it to
   * the field's declared type. The lookup fails with an error naming the quoted field if the
   * layout lacks that id. The local view is reused for every lookup.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in order, so a missing id stops the binding at that field and leaves the later
    // fields unset.
    view = finder.findRequiredView(source, R.id.iv_goods_select, "field 'ivGoodsSelect'");
    target.ivGoodsSelect = finder.castView(view, R.id.iv_goods_select, "field 'ivGoodsSelect'");
    view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
    target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
    view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
    target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
    view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
    target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
    view = finder.findRequiredView(source, R.id.ll_icons, "field 'llIcons'");
    target.llIcons = finder.castView(view, R.id.ll_icons, "field 'llIcons'");
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage'");
    target.ivGoodsImage = finder.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'");
    view = finder.findRequiredView(source, R.id.rl_goods_image, "field 'rlGoodsImage'");
    target.rlGoodsImage = finder.castView(view, R.id.rl_goods_image, "field 'rlGoodsImage'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    // tvGoodsSaleprice and tvGoodsCostprice hold the current price and the struck-through former
    // price that the adapter sets.
    view = finder.findRequiredView(source, R.id.tv_goods_specification, "field 'tvGoodsSpecification'");
    target.tvGoodsSpecification = finder.castView(view, R.id.tv_goods_specification, "field 'tvGoodsSpecification'");
    view = finder.findRequiredView(source, R.id.tv_goods_saleprice, "field 'tvGoodsSaleprice'");
    target.tvGoodsSaleprice = finder.castView(view, R.id.tv_goods_saleprice, "field 'tvGoodsSaleprice'");
    view = finder.findRequiredView(source, R.id.tv_goods_costprice, "field 'tvGoodsCostprice'");
    target.tvGoodsCostprice = finder.castView(view, R.id.tv_goods_costprice, "field 'tvGoodsCostprice'");
    view = finder.findRequiredView(source, R.id.ll_goods_price, "field 'llGoodsPrice'");
    target.llGoodsPrice = finder.castView(view, R.id.ll_goods_price, "field 'llGoodsPrice'");
    view = finder.findRequiredView(source, R.id.img_supplier, "field 'imgSupplier'");
    target.imgSupplier = finder.castView(view, R.id.img_supplier, "field 'imgSupplier'");
    view = finder.findRequiredView(source, R.id.tv_goods_product, "field 'tvGoodsProduct'");
    target.tvGoodsProduct = finder.castView(view, R.id.tv_goods_product, "field 'tvGoodsProduct'");
    view = finder.findRequiredView(source, R.id.tv_goods_product_clear, "field 'tvGoodsProductClear'");
    target.tvGoodsProductClear = finder.castView(view, R.id.tv_goods_product_clear, "field 'tvGoodsProductClear'");
    view = finder.findRequiredView(source, R.id.ll_goods_data, "field 'llGoodsData'");
    target.llGoodsData = finder.castView(view, R.id.ll_goods_data, "field 'llGoodsData'");
    // ivBuyNow receives the click listener set during onBindViewHolder, so this lookup must
    // succeed for the cart button to work.
    view = finder.findRequiredView(source, R.id.iv_buy_now, "field 'ivBuyNow'");
    target.ivBuyNow = finder.castView(view, R.id.iv_buy_now, "field 'ivBuyNow'");
    // rvSalesPromotional is declared as a RelativeLayout in the holder, and castView yields that
    // type, so the view under this id must be one.
    view = finder.findRequiredView(source, R.id.rv_sales_promotional, "field 'rvSalesPromotional'");
    target.rvSalesPromotional = finder.castView(view, R.id.rv_sales_promotional, "field 'rvSalesPromotional'");
    view = finder.findRequiredView(source, R.id.item_sale_promotion, "field 'itemSalePromotion'");
    target.itemSalePromotion = finder.castView(view, R.id.item_sale_promotion, "field 'itemSalePromotion'");
  }

  /**
   * Releases every reference taken in bind, in the same order. After this the holder's fields are
   * null and must not be read until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.ivGoodsSelect = null;
    target.imgDiscount = null;
    target.imgDadouSend = null;
    target.imgSendGoods = null;
    target.llIcons = null;
    target.imgVip = null;
    target.ivGoodsImage = null;
    target.rlGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsSpecification = null;
    target.tvGoodsSaleprice = null;
    target.tvGoodsCostprice = null;
    target.llGoodsPrice = null;
    target.imgSupplier = null;
    target.tvGoodsProduct = null;
    target.tvGoodsProductClear = null;
    target.llGoodsData = null;
    target.ivBuyNow = null;
    target.rvSalesPromotional = null;
    target.itemSalePromotion = null;
  }
}
