/*
 * Fills the footer holder of the sale-info list. bind finds the load-more text view and its
 * RelativeLayout container by id in the source and stores them in tvLoadMore and rlLoadMore,
 * failing if either is missing, and unbind sets both back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterSaleInfo$ViewHolderFoot$$ViewBinder<T extends RecyclerAdapterSaleInfo.ViewHolderFoot> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = finder.findRequiredView(source, R.id.rl_load_more, "field 'rlLoadMore'");
    target.rlLoadMore = finder.castView(view, R.id.rl_load_more, "field 'rlLoadMore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadMore = null;
    target.rlLoadMore = null;
  }
}
