/*
 * Wires the sixteen view fields of a SalesPromotionalAdapter.MyViewHolder to views found under a
 * row's root view, and clears them again. ButterKnife.bind, called from the holder's constructor,
 * locates this class by its name. It then calls bind with the holder as target and the row view as
 * source. unbind is the reverse step and sets every field that bind filled back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class SalesPromotionalAdapter$MyViewHolder$$ViewBinder<T extends SalesPromotionalAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each field takes two steps. First, findRequiredView looks the id up under source and fails
	 * with a message built from the quoted field description if the view is missing. Then castView
	 * converts the found View to the field's declared type, again naming the field if the view is
	 * of another type. Any layout passed here must therefore contain all sixteen ids, even the
	 * views that a given row style later hides.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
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
		view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip'");
		target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'");
		view = finder.findRequiredView(source, R.id.img_discount, "field 'imgDiscount'");
		target.imgDiscount = finder.castView(view, R.id.img_discount, "field 'imgDiscount'");
		view = finder.findRequiredView(source, R.id.img_dadou_send, "field 'imgDadouSend'");
		target.imgDadouSend = finder.castView(view, R.id.img_dadou_send, "field 'imgDadouSend'");
		view = finder.findRequiredView(source, R.id.img_send_goods, "field 'imgSendGoods'");
		target.imgSendGoods = finder.castView(view, R.id.img_send_goods, "field 'imgSendGoods'");
		view = finder.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow'");
		target.btnBuyNow = finder.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'");
		view = finder.findRequiredView(source, R.id.tv_goods_product, "field 'tvGoodsProduct'");
		target.tvGoodsProduct = finder.castView(view, R.id.tv_goods_product, "field 'tvGoodsProduct'");
		view = finder.findRequiredView(source, R.id.iv_goods_select, "field 'ivGoodsSelect'");
		target.ivGoodsSelect = finder.castView(view, R.id.iv_goods_select, "field 'ivGoodsSelect'");
		view = finder.findRequiredView(source, R.id.rv_sales_promotional, "field 'rvSalesPromotional'");
		target.rvSalesPromotional = finder.castView(view, R.id.rv_sales_promotional, "field 'rvSalesPromotional'");
		view = finder.findRequiredView(source, R.id.tv_goods_product_clear, "field 'tvGoodsProductClear'");
		target.tvGoodsProductClear = finder.castView(view, R.id.tv_goods_product_clear, "field 'tvGoodsProductClear'");
		view = finder.findRequiredView(source, R.id.item_sale_promotion, "field 'itemSalePromotion'");
		target.itemSalePromotion = finder.castView(view, R.id.item_sale_promotion, "field 'itemSalePromotion'");
		view = finder.findRequiredView(source, R.id.img_supplier, "field 'imgSupplier'");
		target.imgSupplier = finder.castView(view, R.id.img_supplier, "field 'imgSupplier'");
	}

	/**
	 * Drops the holder's references to the row's views so they no longer point at the inflated
	 * layout. Afterwards the fields are null, and the adapter must not touch them until bind runs
	 * again.
	 */
	@Override public void unbind(T target) {
		target.ivGoodsImage = null;
		target.tvGoodsName = null;
		target.tvGoodsSpecification = null;
		target.tvGoodsSaleprice = null;
		target.tvGoodsCostprice = null;
		target.imgVip = null;
		target.imgDiscount = null;
		target.imgDadouSend = null;
		target.imgSendGoods = null;
		target.btnBuyNow = null;
		target.tvGoodsProduct = null;
		target.ivGoodsSelect = null;
		target.rvSalesPromotional = null;
		target.tvGoodsProductClear = null;
		target.itemSalePromotion = null;
		target.imgSupplier = null;
	}
}
