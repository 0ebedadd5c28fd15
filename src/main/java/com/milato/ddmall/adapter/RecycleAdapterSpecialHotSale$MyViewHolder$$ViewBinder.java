/*
 * Connects the three views of a hot-sale row holder to its fields by resource id, casting each
 * view to its field's type. unbind sets the same three fields back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterSpecialHotSale$MyViewHolder$$ViewBinder<T extends RecycleAdapterSpecialHotSale.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.special_hot_sale_root, "field 'specialHotSaleRoot'");
    target.specialHotSaleRoot = finder.castView(view, R.id.special_hot_sale_root, "field 'specialHotSaleRoot'");
    view = finder.findRequiredView(source, R.id.img_special_hot_sale, "field 'imgSpecialHotSale'");
    target.imgSpecialHotSale = finder.castView(view, R.id.img_special_hot_sale, "field 'imgSpecialHotSale'");
    view = finder.findRequiredView(source, R.id.txt_specai_hot_sale_price, "field 'txtSpecaiHotSalePrice'");
    target.txtSpecaiHotSalePrice = finder.castView(view, R.id.txt_specai_hot_sale_price, "field 'txtSpecaiHotSalePrice'");
  }

  /**
   * Must null every field that bind sets, so the two methods have to be changed together.
   */
  @Override public void unbind(T target) {
    target.specialHotSaleRoot = null;
    target.imgSpecialHotSale = null;
    target.txtSpecaiHotSalePrice = null;
  }
}
