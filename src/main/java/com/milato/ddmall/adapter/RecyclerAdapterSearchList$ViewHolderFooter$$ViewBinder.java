/*
 * Connects the footer holder's tvLoadMore field to the R.id.tv_load_more view found in the row
 * passed to bind. It sets that field back to null in unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterSearchList$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterSearchList.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadMore = null;
  }
}
