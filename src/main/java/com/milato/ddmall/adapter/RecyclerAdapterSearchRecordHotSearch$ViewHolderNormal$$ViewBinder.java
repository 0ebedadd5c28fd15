/*
 * Binds the normal holder's text field to the tv_hot_search view and clears it on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterSearchRecordHotSearch$ViewHolderNormal$$ViewBinder<T extends RecyclerAdapterSearchRecordHotSearch.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hot_search, "field 'tvHotSearch'");
    target.tvHotSearch = finder.castView(view, R.id.tv_hot_search, "field 'tvHotSearch'");
  }

  /**
   * Clearing the reference lets the holder drop its hold on the view once the binding is released.
   */
  @Override public void unbind(T target) {
    target.tvHotSearch = null;
  }
}
