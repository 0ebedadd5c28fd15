/*
 * Binds the footer holder's single view: bind finds tv_load_more in source, casts it and assigns
 * it to tvLoadMore, failing if the id is absent, and unbind sets tvLoadMore back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterRecord$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterRecord.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadMore = null;
  }
}
