/*
 * Looks up the footer's load-more text view by id in the row and stores it in the holder's
 * tvLoadMore field. Unbind sets that field back to null so the holder stops referencing the view.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterThirdSubjectGoods$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterThirdSubjectGoods.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadMore = null;
  }
}
