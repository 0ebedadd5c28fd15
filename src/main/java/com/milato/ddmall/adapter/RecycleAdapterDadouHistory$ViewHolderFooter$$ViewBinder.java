/*
 * Binds the load-more footer holder's text and container views by id, requires both to exist with
 * those widget types, and nulls them on unbind. The adapter sets the container's visibility and
 * the text's wording through these fields.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterDadouHistory$ViewHolderFooter$$ViewBinder<T extends RecycleAdapterDadouHistory.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = (TextView) finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = finder.findRequiredView(source, R.id.rl_load_more, "field 'rlLoadMore'");
    target.rlLoadMore = (RelativeLayout) finder.castView(view, R.id.rl_load_more, "field 'rlLoadMore'");
  }

  @Override
  public void unbind(T target) {
    target.tvLoadMore = null;
    target.rlLoadMore = null;
  }
}
