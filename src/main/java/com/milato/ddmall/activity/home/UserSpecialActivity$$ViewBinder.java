/*
 * Connects UserSpecialActivity's header, tab, pager and button fields to views in its layout,
 * after the base binder handles its own fields. unbind releases the same fields again.
 */
package com.milato.ddmall.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class UserSpecialActivity$$ViewBinder<T extends com.milato.ddmall.activity.home.UserSpecialActivity> extends com.milato.ddmall.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.header_name, "field 'headerName'");
    target.headerName = finder.castView(view, R.id.header_name, "field 'headerName'");
    view = finder.findRequiredView(source, R.id.tabview_user_special, "field 'tabviewUserSpecial'");
    target.tabviewUserSpecial = finder.castView(view, R.id.tabview_user_special, "field 'tabviewUserSpecial'");
    view = finder.findRequiredView(source, R.id.vp_user_special, "field 'vpUserSpecial'");
    target.vpUserSpecial = finder.castView(view, R.id.vp_user_special, "field 'vpUserSpecial'");
    // The button's lookup names both the field and onClick, since the same view gets a listener
    // below.
    view = finder.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onClick'");
    target.btnSettlement = finder.castView(view, R.id.btn_settlement, "field 'btnSettlement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listener set in bind stays on the view.
    target.headerName = null;
    target.tabviewUserSpecial = null;
    target.vpUserSpecial = null;
    target.btnSettlement = null;
  }
}
