/*
 * Binds the footer holder's label and container from the load-more layout and nulls them on
 * unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterExperience$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterExperience.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required, because the adapter toggles rlLoadMore's visibility and rewrites
   * tvLoadMore's text, so neither may be absent.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = finder.findRequiredView(source, R.id.rl_load_more, "field 'rlLoadMore'");
    target.rlLoadMore = finder.castView(view, R.id.rl_load_more, "field 'rlLoadMore'");
  }

  /**
   * Clears both references.
   */
  @Override public void unbind(T target) {
    target.tvLoadMore = null;
    target.rlLoadMore = null;
  }
}
