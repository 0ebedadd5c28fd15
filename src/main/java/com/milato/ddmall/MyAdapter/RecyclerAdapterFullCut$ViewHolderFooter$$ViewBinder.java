/*
 * Fills the ViewHolderFooter's load-more text field from its inflated row, and clears it again on
 * unbind.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterFullCut$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterFullCut.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming 'tvLoadMore' if the footer layout lacks
    // tv_load_more.
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadMore = null;
  }
}
