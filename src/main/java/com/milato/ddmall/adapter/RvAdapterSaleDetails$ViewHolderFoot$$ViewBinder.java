/*
 * Connects the load-more footer's text view and its container to a
 * RvAdapterSaleDetails.ViewHolderFoot, finding each by id under source; unbind clears both fields.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RvAdapterSaleDetails$ViewHolderFoot$$ViewBinder<T extends RvAdapterSaleDetails.ViewHolderFoot> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing or wrongly typed view fails at once, with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = (TextView) finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = (View) finder.findRequiredView(source, R.id.rl_load_more, "field 'rlLoadMore'");
    target.rlLoadMore = (RelativeLayout) finder.castView(view, R.id.rl_load_more, "field 'rlLoadMore'");
  }

  /**
   * Both fields are null after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvLoadMore = null;
    target.rlLoadMore = null;
  }
}
