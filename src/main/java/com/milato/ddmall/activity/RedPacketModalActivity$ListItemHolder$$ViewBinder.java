/*
 * Binds the four TextView fields of one red gift row holder to views found by id inside that row,
 * and nulls them on unbind. Each view must exist and is cast to TextView, and the quoted strings
 * only name the field for the finder's error messages.
 */
package com.milato.ddmall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

// Generated code from Butter Knife. Do not modify!

public class RedPacketModalActivity$ListItemHolder$$ViewBinder<T extends RedPacketModalActivity.ListItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.value, "field 'valueView'");
    target.valueView = finder.castView(view, R.id.value, "field 'valueView'");
    view = finder.findRequiredView(source, R.id.type, "field 'typeView'");
    target.typeView = finder.castView(view, R.id.type, "field 'typeView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.rule, "field 'ruleView'");
    target.ruleView = finder.castView(view, R.id.rule, "field 'ruleView'");
  }

  /**
   * Clears exactly the four fields that bind set.
   */
  @Override public void unbind(T target) {
    target.valueView = null;
    target.typeView = null;
    target.titleView = null;
    target.ruleView = null;
  }
}
