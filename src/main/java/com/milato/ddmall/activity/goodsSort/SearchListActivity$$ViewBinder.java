/*
 * Connects the search list screen's views to the activity's fields by resource id, after the base
 * binder has bound its own, and sends taps on three of those views to the activity's doClick. Bind
 * has to run after the layout is inflated, because every lookup goes through findRequiredView,
 * which throws when a view is absent. Unbind clears the same eight fields after the base class has
 * cleared its own.
 */
package com.milato.ddmall.activity.goodsSort;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class SearchListActivity$$ViewBinder<T extends com.milato.ddmall.activity.goodsSort.SearchListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are set before this screen's fields and
    // listeners.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_search_list, "field 'recyclerviewSearchList'");
    target.recyclerviewSearchList = finder.castView(view, R.id.recyclerview_search_list, "field 'recyclerviewSearchList'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, R.id.tv_price_cart, "field 'tvCartPrice'");
    target.tvCartPrice = finder.castView(view, R.id.tv_price_cart, "field 'tvCartPrice'");
    view = finder.findRequiredView(source, R.id.img_back_search, "field 'imgBackSearch' and method 'doClick'");
    target.imgBackSearch = finder.castView(view, R.id.img_back_search, "field 'imgBackSearch'");
    // ButterKnife's DebouncingOnClickListener drops a second tap that arrives before the first one
    // has been handled, so quick double taps reach doClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_go_record, "field 'llGoRecord' and method 'doClick'");
    target.llGoRecord = finder.castView(view, R.id.ll_go_record, "field 'llGoRecord'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.swipe_search_list, "field 'mSwipeSearchList'");
    target.mSwipeSearchList = finder.castView(view, R.id.swipe_search_list, "field 'mSwipeSearchList'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The cart button gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_go_cart, "method 'doClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
  }

  /**
   * Only the field references are nulled here; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerviewSearchList = null;
    target.tvSearch = null;
    target.tvCartNum = null;
    target.tvCartPrice = null;
    target.imgBackSearch = null;
    target.llGoRecord = null;
    target.mSwipeSearchList = null;
    target.tvTitle = null;
  }
}
