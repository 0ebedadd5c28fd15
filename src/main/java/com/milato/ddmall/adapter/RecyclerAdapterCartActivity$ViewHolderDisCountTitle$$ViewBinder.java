/*
 * Binds the discount title holder's single tvTitle field and nulls it on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterCartActivity$ViewHolderDisCountTitle$$ViewBinder<T extends RecyclerAdapterCartActivity.ViewHolderDisCountTitle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvTitle here comes from tv_title_discount, not tv_title as in the supplier holder, and the
    // layout must contain that id or bind throws.
    view = finder.findRequiredView(source, R.id.tv_title_discount, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title_discount, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
