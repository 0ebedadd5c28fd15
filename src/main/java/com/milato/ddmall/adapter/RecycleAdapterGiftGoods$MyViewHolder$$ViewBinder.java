/*
 * Fills the eleven view fields of a gift-goods grid holder from its inflated layout, and clears
 * them again. bind runs when the MyViewHolder constructor calls ButterKnife.bind, so each field is
 * set before onBindViewHolder uses the holder. unbind resets the same fields, so this binder, the
 * holder's fields and the layout ids must all match.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterGiftGoods$MyViewHolder$$ViewBinder<T extends RecycleAdapterGiftGoods.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, the id is looked up under source and the view is cast to that field's type. A
   * missing id or a wrong view type throws at this point, not later when the row is bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage'");
    target.ivGoodsImage = finder.castView(view, R.id.iv_goods_image, "field 'ivGoodsImage'");
    view = finder.findRequiredView(source, R.id.iv_goods_state, "field 'ivGoodsState'");
    target.ivGoodsState = finder.castView(view, R.id.iv_goods_state, "field 'ivGoodsState'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_specification, "field 'tvGoodsSpecification'");
    target.tvGoodsSpecification = finder.castView(view, R.id.tv_goods_specification, "field 'tvGoodsSpecification'");
    view = finder.findRequiredView(source, R.id.tv_goods_product, "field 'tvGoodsProduct'");
    target.tvGoodsProduct = finder.castView(view, R.id.tv_goods_product, "field 'tvGoodsProduct'");
    view = finder.findRequiredView(source, R.id.tv_goods_saleprice, "field 'tvGoodsSaleprice'");
    target.tvGoodsSaleprice = finder.castView(view, R.id.tv_goods_saleprice, "field 'tvGoodsSaleprice'");
    view = finder.findRequiredView(source, R.id.tv_goods_costprice, "field 'tvGoodsCostprice'");
    target.tvGoodsCostprice = finder.castView(view, R.id.tv_goods_costprice, "field 'tvGoodsCostprice'");
    view = finder.findRequiredView(source, R.id.ll_goods_price, "field 'llGoodsPrice'");
    target.llGoodsPrice = finder.castView(view, R.id.ll_goods_price, "field 'llGoodsPrice'");
    view = finder.findRequiredView(source, R.id.ll_goods_data, "field 'llGoodsData'");
    target.llGoodsData = finder.castView(view, R.id.ll_goods_data, "field 'llGoodsData'");
    // The view for this id is cast into a RelativeLayout field, so the layout must give it that
    // type.
    view = finder.findRequiredView(source, R.id.rv_sales_promotional, "field 'rvSalesPromotional'");
    target.rvSalesPromotional = finder.castView(view, R.id.rv_sales_promotional, "field 'rvSalesPromotional'");
    view = finder.findRequiredView(source, R.id.tv_goods_utils, "field 'tvGoodsUtils'");
    target.tvGoodsUtils = finder.castView(view, R.id.tv_goods_utils, "field 'tvGoodsUtils'");
  }

  /**
   * Clears every field that bind filled, so the holder no longer points at its row views.
   */
  @Override public void unbind(T target) {
    target.ivGoodsImage = null;
    target.ivGoodsState = null;
    target.tvGoodsName = null;
    target.tvGoodsSpecification = null;
    target.tvGoodsProduct = null;
    target.tvGoodsSaleprice = null;
    target.tvGoodsCostprice = null;
    target.llGoodsPrice = null;
    target.llGoodsData = null;
    target.rvSalesPromotional = null;
    target.tvGoodsUtils = null;
  }
}
