/*
 * Binds views from the search-record layout into a SearchRecordActivity. Each required view is
 * looked up by id and cast into the activity's field. Three of the views also get click listeners
 * that forward to the activity's doClick. Clearing the view fields again is left to unbind.
 */
package com.milato.ddmall.activity.goodsSort;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class SearchRecordActivity$$ViewBinder<T extends SearchRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view with findRequiredView, which fails with the given description text when the
   * id is missing from the source. castView then types it for the target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.recycle_hot_search, "field 'recycleHotSearch'");
    target.recycleHotSearch = finder.castView(view, R.id.recycle_hot_search, "field 'recycleHotSearch'");
    view = finder.findRequiredView(source, R.id.recyclerview_serch_record, "field 'recyclerviewSerchRecord'");
    target.recyclerviewSerchRecord = finder.castView(view, R.id.recyclerview_serch_record, "field 'recyclerviewSerchRecord'");
    // This one view is both stored in llClearHistory and wired to doClick, which is why its
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.ll_clear_history, "field 'llClearHistory' and method 'doClick'");
    target.llClearHistory = finder.castView(view, R.id.ll_clear_history, "field 'llClearHistory'");
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled, then
    // passes the view on to target.doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_history, "field 'rlSearchHistory'");
    target.rlSearchHistory = finder.castView(view, R.id.rl_search_history, "field 'rlSearchHistory'");
    view = finder.findRequiredView(source, R.id.btn_search, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back_record, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are nulled here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.etSearch = null;
    target.recycleHotSearch = null;
    target.recyclerviewSerchRecord = null;
    target.llClearHistory = null;
    target.rlSearchHistory = null;
  }
}
