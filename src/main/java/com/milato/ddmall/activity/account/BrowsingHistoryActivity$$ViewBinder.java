/*
 * Wires the browsing-history screen's views into the activity. After the base binder runs, six
 * fields are looked up by id and cast to their declared types, and three clickable views are
 * routed to the activity's single onclick handler. unbind runs the base unbind first and then
 * clears only these six fields, so the activity must not use them afterwards.
 */
package com.milato.ddmall.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;

public class BrowsingHistoryActivity$$ViewBinder<T extends BrowsingHistoryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the inherited fields and listeners are in place before this
    // screen's own ones are added.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the quoted field when the layout lacks the id,
    // so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    view = finder.findRequiredView(source, R.id.header_name, "field 'headerName'");
    target.headerName = finder.castView(view, R.id.header_name, "field 'headerName'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'");
    target.rvHistory = finder.castView(view, R.id.rv_history, "field 'rvHistory'");
    view = finder.findRequiredView(source, R.id.swipe_search_list, "field 'swipeSearchList'");
    target.swipeSearchList = finder.castView(view, R.id.swipe_search_list, "field 'swipeSearchList'");
    // These three ids share one handler, and onclick tells them apart by view id. The debouncing
    // listener suppresses rapid repeated clicks.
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
    super.unbind(target);

    // Only the field references are dropped; the click listeners stay attached to their views.
    target.leftButton = null;
    target.headerName = null;
    target.rightButton = null;
    target.rightBtn = null;
    target.rvHistory = null;
    target.swipeSearchList = null;
  }
}
