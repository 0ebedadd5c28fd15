/*
 * Binds the required tv_load_more and rl_load_more views of an RvTextAdapter.ViewHolderNormal to
 * tvLoadMore and rlLoadMore, failing on a missing id; unbind clears both fields.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RvTextAdapter$ViewHolderNormal$$ViewBinder<T extends RvTextAdapter.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = finder.findRequiredView(source, R.id.rl_load_more, "field 'rlLoadMore'");
    target.rlLoadMore = finder.castView(view, R.id.rl_load_more, "field 'rlLoadMore'");
  }

  /**
   * Nulls both fields so the holder no longer references its views.
   */
  @Override
  public void unbind(T target) {
    target.tvLoadMore = null;
    target.rlLoadMore = null;
  }
}
