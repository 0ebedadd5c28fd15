/*
 * Binds the footer holder's single TextView: bind finds the required tv_load_more view under
 * source, casts it and stores it in tvLoadMore, and unbind sets that field back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterMessageDetail$ViewHolderFooter$$ViewBinder<T extends RecycleAdapterMessageDetail.ViewHolderFooter>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadMore = null;
  }
}
