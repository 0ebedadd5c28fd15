/*
 * Connects BrankActivity's layout to its fields and click handling. bind looks up each required
 * view by id in source, casts it into the matching target field, and hooks the layout_top and
 * img_back views to the activity's goSearch. unbind clears the same fields again. bind must run
 * after the activity's content view is set, because findRequiredView fails when an id is missing;
 * the string argument only names the field or method for that error message.
 */
package com.milato.ddmall.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class BrankActivity$$ViewBinder<T extends BrankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop' and method 'goSearch'");
    target.layoutTop = finder.castView(view, R.id.layout_top, "field 'layoutTop'");
    // layout_top is both stored in a field and made clickable; DebouncingOnClickListener drops a
    // repeat click that arrives in the same burst, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BrandActivity_Layout_History, "field 'BrandActivityTextViewHistory'");
    target.BrandActivityTextViewHistory = finder.castView(view, R.id.BrandActivity_Layout_History, "field 'BrandActivityTextViewHistory'");
    view = finder.findRequiredView(source, R.id.BrandActivity_RecyclerView_History, "field 'BrandActivityRecyclerViewHistory'");
    target.BrandActivityRecyclerViewHistory = finder.castView(view, R.id.BrandActivity_RecyclerView_History, "field 'BrandActivityRecyclerViewHistory'");
    view = finder.findRequiredView(source, R.id.BrandActivity_Layout_Hot, "field 'BrandActivityTextViewHot'");
    target.BrandActivityTextViewHot = finder.castView(view, R.id.BrandActivity_Layout_Hot, "field 'BrandActivityTextViewHot'");
    view = finder.findRequiredView(source, R.id.BrandActivity_RecyclerView_Hot, "field 'BrandActivityRecyclerViewHot'");
    target.BrandActivityRecyclerViewHot = finder.castView(view, R.id.BrandActivity_RecyclerView_Hot, "field 'BrandActivityRecyclerViewHot'");
    view = finder.findRequiredView(source, R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, R.id.scroll, "field 'scroll'");
    // img_back gets only a click handler and no field, so unbind has nothing to clear for it;
    // goSearch tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.img_back, "method 'goSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.layoutTop = null;
    target.BrandActivityTextViewHistory = null;
    target.BrandActivityRecyclerViewHistory = null;
    target.BrandActivityTextViewHot = null;
    target.BrandActivityRecyclerViewHot = null;
    target.scroll = null;
  }
}
