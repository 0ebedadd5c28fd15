/*
 * Connects RvAdapterThirdSubjectList.ViewHolderFooter to its layout: bind looks up the required
 * tv_load_more view in source and stores it in tvLoadMore, and unbind sets that field back to
 * null.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RvAdapterThirdSubjectList$ViewHolderFooter$$ViewBinder<T extends RvAdapterThirdSubjectList.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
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
