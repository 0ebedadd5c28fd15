/*
 * Binds WithGiftActivity's list, refresh layout, header and cart-badge views to its fields after
 * the base binder runs, and attaches click handlers to three more views that all forward to the
 * activity's onclick method. Every lookup requires its id to be present in the layout. The click
 * handlers use ButterKnife's DebouncingOnClickListener, which ignores further clicks arriving in
 * quick succession, so a fast double tap leads to a single onclick call.
 */
package com.milato.ddmall.activity.goodsSort;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;

public class WithGiftActivity$$ViewBinder<T extends WithGiftActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rcv_view, "field 'rcvView'");
    target.rcvView = finder.castView(view, R.id.rcv_view, "field 'rcvView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    view = finder.findRequiredView(source, R.id.header_name, "field 'headerName'");
    target.headerName = finder.castView(view, R.id.header_name, "field 'headerName'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    // The clickable views are not stored in fields; only their listeners are set, and onclick
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rel_setting, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_no_network_try_again, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_empty_try_again, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the six field bindings are nulled here; the click listeners stay attached to their
    // views.
    super.unbind(target);

    target.rcvView = null;
    target.refresh = null;
    target.leftButton = null;
    target.headerName = null;
    target.rightButton = null;
    target.tvCartNum = null;
  }
}
