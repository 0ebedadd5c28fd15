/*
 * Connects the footer holder's load-more text field to the view with id tv_load_more when bound,
 * and clears that field again on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterStockStats$ViewHolderFooter$$ViewBinder<T extends RecycleAdapterStockStats.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
  }

  /**
   * Drops the reference so the holder no longer keeps the footer view.
   */
  @Override public void unbind(T target) {
    target.tvLoadMore = null;
  }
}
