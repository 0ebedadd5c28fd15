/*
 * Connects the footer holder's tvLoadMore field to the view with id tv_load_more in the inflated
 * item, and releases it on unbind.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdpterRedbagList$ViewHolderFooter$$ViewBinder<T extends RecyclerAdpterRedbagList.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    // findRequiredView fails when the id is absent, and castView returns the view as the field's
    // TextView type.
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
  }

  @Override
  public void unbind(T target) {
    target.tvLoadMore = null;
  }
}
