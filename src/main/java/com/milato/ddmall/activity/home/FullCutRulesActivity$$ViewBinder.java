/*
 * Binds the five widget fields of FullCutRulesActivity to views found by id in the given source,
 * and sends clicks on the back image to the activity's doClick. unbind clears the same fields.
 */
package com.milato.ddmall.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class FullCutRulesActivity$$ViewBinder<T extends FullCutRulesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // a layout without img_back stops binding here.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // then delegates to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_fullcut, "field 'tvTitleFullcut'");
    target.tvTitleFullcut = finder.castView(view, R.id.tv_title_fullcut, "field 'tvTitleFullcut'");
    view = finder.findRequiredView(source, R.id.ll_full_cat_rule, "field 'LLRulesFullcut'");
    target.LLRulesFullcut = finder.castView(view, R.id.ll_full_cat_rule, "field 'LLRulesFullcut'");
    view = finder.findRequiredView(source, R.id.tv_time_fullcut, "field 'tvTimeFullcut'");
    target.tvTimeFullcut = finder.castView(view, R.id.tv_time_fullcut, "field 'tvTimeFullcut'");
  }

  /**
   * Only the field references are dropped; the click listener stays on the back view.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.tvTitle = null;
    target.tvTitleFullcut = null;
    target.LLRulesFullcut = null;
    target.tvTimeFullcut = null;
  }
}
