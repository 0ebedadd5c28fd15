/*
 * Binds the two views of a goods-sort row holder. bind looks up each required view under source by
 * its resource id, casts it and stores it in the holder's field. unbind clears both fields to null
 * so the holder drops its view references.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterGoodsSortHome$MyViewHolder$$ViewBinder<T extends RecycleAdapterGoodsSortHome.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
