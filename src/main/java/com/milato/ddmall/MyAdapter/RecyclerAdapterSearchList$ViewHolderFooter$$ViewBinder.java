/*
 * Copies the footer holder's single load-more text view out of an inflated row into its field on
 * bind, and clears that field on unbind so the holder stops referencing the view.
 */
package com.milato.ddmall.MyAdapter;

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
