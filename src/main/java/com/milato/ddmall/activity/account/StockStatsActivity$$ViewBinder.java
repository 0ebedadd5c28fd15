/*
 * Fills each view field of StockStatsActivity by looking up its resource id in the given source,
 * after the base binder has filled the fields declared in BaseActivity. unbind clears the same
 * fields to null. The views can then be released while the activity object lives on. bind has to
 * run after the layout is in place, because every lookup is required.
 */
package com.milato.ddmall.activity.account;

import android.view.View;

import butterknife.ButterKnife;

public class StockStatsActivity$$ViewBinder<T extends com.milato.ddmall.activity.account.StockStatsActivity> extends com.milato.ddmall.activity.base.BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the source. The quoted field name is used in
   * that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so inherited fields are set before this class's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, com.milato.ddmall.R.id.left_button, "field 'leftButton'");
    // castView converts the found View to the field's declared type, here ImageButton.
    target.leftButton = finder.castView(view, com.milato.ddmall.R.id.left_button, "field 'leftButton'");
    view = finder.findRequiredView(source, com.milato.ddmall.R.id.header_name, "field 'headerName'");
    target.headerName = finder.castView(view, com.milato.ddmall.R.id.header_name, "field 'headerName'");
    view = finder.findRequiredView(source, com.milato.ddmall.R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, com.milato.ddmall.R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, com.milato.ddmall.R.id.right_button, "field 'rightButton'");
    target.rightButton = finder.castView(view, com.milato.ddmall.R.id.right_button, "field 'rightButton'");
    view = finder.findRequiredView(source, com.milato.ddmall.R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, com.milato.ddmall.R.id.tab_title, "field 'tabTitle'");
    view = finder.findRequiredView(source, com.milato.ddmall.R.id.viewpager_fragment, "field 'viewpagerFragment'");
    target.viewpagerFragment = finder.castView(view, com.milato.ddmall.R.id.viewpager_fragment, "field 'viewpagerFragment'");
    view = finder.findRequiredView(source, com.milato.ddmall.R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, com.milato.ddmall.R.id.multiStateView, "field 'multiStateView'");
    view = finder.findRequiredView(source, com.milato.ddmall.R.id.rel_setting, "field 'relSetting'");
    target.relSetting = finder.castView(view, com.milato.ddmall.R.id.rel_setting, "field 'relSetting'");
  }

  @Override public void unbind(T target) {
    // The parent clears the inherited fields. The lines below null only this class's fields.
    super.unbind(target);

    target.leftButton = null;
    target.headerName = null;
    target.tvCartNum = null;
    target.rightButton = null;
    target.tabTitle = null;
    target.viewpagerFragment = null;
    target.multiStateView = null;
    target.relSetting = null;
  }
}
