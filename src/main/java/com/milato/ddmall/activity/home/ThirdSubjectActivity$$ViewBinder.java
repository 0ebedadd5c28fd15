/*
 * Connects ThirdSubjectActivity's view fields to views in its layout and later releases them. bind
 * first lets the base binder fill the inherited fields, then looks up each of five ids in the
 * source and casts each view to its field's type. unbind clears the same five fields after the
 * base class clears its own.
 */
package com.milato.ddmall.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class ThirdSubjectActivity$$ViewBinder<T extends com.milato.ddmall.activity.home.ThirdSubjectActivity> extends com.milato.ddmall.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // lacking any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.tv_shopp_cart_num, "field 'tvShoppCartNum'");
    target.tvShoppCartNum = finder.castView(view, R.id.tv_shopp_cart_num, "field 'tvShoppCartNum'");
    view = finder.findRequiredView(source, R.id.recycle_sales_promotio, "field 'recycleSalesPromotio'");
    target.recycleSalesPromotio = finder.castView(view, R.id.recycle_sales_promotio, "field 'recycleSalesPromotio'");
    view = finder.findRequiredView(source, R.id.refresh_sales, "field 'refreshSales'");
    target.refreshSales = finder.castView(view, R.id.refresh_sales, "field 'refreshSales'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.activity_third_subject, "field 'activityThirdSubject'");
    target.activityThirdSubject = finder.castView(view, R.id.activity_third_subject, "field 'activityThirdSubject'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvShoppCartNum = null;
    target.recycleSalesPromotio = null;
    target.refreshSales = null;
    target.multiStateView = null;
    target.activityThirdSubject = null;
  }
}
