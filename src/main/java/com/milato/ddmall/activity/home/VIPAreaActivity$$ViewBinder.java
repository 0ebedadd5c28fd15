/*
 * Binds the VIP area screen's views into the activity's fields and wires its click handling, after
 * the base binder has done its own binding. bind looks up each required view by id and casts it
 * into the matching target field. Clickable views also get a debounced listener that forwards the
 * click to target.doClick, where the activity switches on the view id. Two retry ids get only a
 * listener and no field. unbind first lets the base binder clear its share, then nulls every field
 * that bind set.
 */
package com.milato.ddmall.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class VIPAreaActivity$$ViewBinder<T extends VIPAreaActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so any views it binds are in place before this class adds its
    // own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout has no view with this id; the string names the field
    // and method in that error message.
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn' and method 'doClick'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches doClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recyclerview_viparea, "field 'recyclerviewViparea'");
    target.recyclerviewViparea = finder.castView(view, R.id.recyclerview_viparea, "field 'recyclerviewViparea'");
    view = finder.findRequiredView(source, R.id.swipe_viparea, "field 'swipeViparea'");
    target.swipeViparea = finder.castView(view, R.id.swipe_viparea, "field 'swipeViparea'");
    view = finder.findRequiredView(source, R.id.tv_price_cart, "field 'tvPriceCart'");
    target.tvPriceCart = finder.castView(view, R.id.tv_price_cart, "field 'tvPriceCart'");
    view = finder.findRequiredView(source, R.id.btn_go_cart, "field 'btnGoCart' and method 'doClick'");
    target.btnGoCart = finder.castView(view, R.id.btn_go_cart, "field 'btnGoCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'doClick'");
    target.relSetting = finder.castView(view, R.id.rel_setting, "field 'relSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // This id only needs click handling, so its view goes to no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.txt_no_network_try_again, "method 'doClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_empty_try_again, "method 'doClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listeners stay on the views, which still point back
    // to target.
    target.rightBtn = null;
    target.recyclerviewViparea = null;
    target.swipeViparea = null;
    target.tvPriceCart = null;
    target.btnGoCart = null;
    target.tvCartNum = null;
    target.multiStateView = null;
    target.relSetting = null;
  }
}
