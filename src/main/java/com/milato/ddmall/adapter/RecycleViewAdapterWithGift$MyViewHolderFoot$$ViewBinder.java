/*
 * Binds the load-more footer holder's text view and container to tv_load_more and rl_load_more,
 * then nulls both in unbind. bind throws with the field's name if either view is missing or is of
 * another type, so the footer layout must keep both ids.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleViewAdapterWithGift$MyViewHolderFoot$$ViewBinder<T extends RecycleViewAdapterWithGift.MyViewHolderFoot> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = finder.findRequiredView(source, R.id.rl_load_more, "field 'rlLoadMore'");
    target.rlLoadMore = finder.castView(view, R.id.rl_load_more, "field 'rlLoadMore'");
  }

  @Override
  public void unbind(T target) {
    target.tvLoadMore = null;
    target.rlLoadMore = null;
  }
}
