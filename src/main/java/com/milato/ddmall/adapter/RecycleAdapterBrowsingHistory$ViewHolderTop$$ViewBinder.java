/*
 * Binds the tvTime text view of a RecycleAdapterBrowsingHistory.ViewHolderTop from id tv_time, and
 * clears it again on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterBrowsingHistory$ViewHolderTop$$ViewBinder<T extends RecycleAdapterBrowsingHistory.ViewHolderTop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
  }
}
