/*
 * Connects MyViewHolder's two fields to views in a category row. bind looks up the text view and
 * the image view by id in the source view and casts each one to its field's type, and unbind
 * clears both fields so the holder stops referring to those views.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterGoodsSortHome$MyViewHolder$$ViewBinder<T extends RecycleAdapterGoodsSortHome.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout without the id fails at this point. The quoted
    // field name describes what was missing in the error that is raised.
    view = finder.findRequiredView(source, R.id.tv_goods_sort, "field 'tvGoodsSort'");
    target.tvGoodsSort = finder.castView(view, R.id.tv_goods_sort, "field 'tvGoodsSort'");
    view = finder.findRequiredView(source, R.id.img_goods_sort, "field 'imgGoodsSort'");
    target.imgGoodsSort = finder.castView(view, R.id.img_goods_sort, "field 'imgGoodsSort'");
  }

  @Override public void unbind(T target) {
    target.tvGoodsSort = null;
    target.imgGoodsSort = null;
  }
}
