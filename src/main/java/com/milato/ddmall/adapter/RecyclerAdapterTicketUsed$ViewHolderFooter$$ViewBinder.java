/*
 * Binds the footer holder's load-more text view by its id, and clears that reference in unbind.
 * ButterKnife.bind in the adapter's footer holder constructor runs this binding.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterTicketUsed$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterTicketUsed.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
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
