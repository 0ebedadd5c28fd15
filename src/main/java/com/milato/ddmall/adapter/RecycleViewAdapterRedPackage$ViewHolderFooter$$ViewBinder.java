/*
 * Binds and clears the one load-more text view of the red-package footer holder. The finder fails
 * if tv_load_more is absent.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleViewAdapterRedPackage$ViewHolderFooter$$ViewBinder<T extends RecycleViewAdapterRedPackage.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name appears only in the finder's error message.
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
  }

  @Override
  public void unbind(T target) {
    // Releases the footer view held by the holder.
    target.tvLoadMore = null;
  }
}
