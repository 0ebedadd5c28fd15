/*
 * Binds the sale details fragment's list and pull-to-refresh layout to their fields by id, casting
 * each to the field's type. unbind clears both fields so the fragment stops holding the views, and
 * unlike the activity binder there is no base binder to call first.
 */
package com.milato.ddmall.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;

public class SaleDetailsFragment$$ViewBinder<T extends SaleDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_view, "field 'swipeView'");
    target.swipeView = finder.castView(view, R.id.swipe_view, "field 'swipeView'");
  }

  @Override public void unbind(T target) {

    target.mRecyclerView = null;
    target.swipeView = null;
  }
}
