/*
 * Binds the tvLoadMore text view of a RecycleAdapterBrowsingHistory.ViewHolderFooter from id
 * tv_load_more, and clears it again on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterBrowsingHistory$ViewHolderFooter$$ViewBinder<T extends RecycleAdapterBrowsingHistory.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
  }

  @Override
  public void unbind(T target) {
    target.tvLoadMore = null;
  }
}
