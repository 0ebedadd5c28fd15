/*
 * Links the recycler view, refresh layout and multi-state view to the activity's fields, and
 * routes clicks on rightBtn to the activity's doClick. unbind clears only the three fields.
 */
package com.milato.ddmall.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.kennyc.view.MultiStateView;

public class PickingRedPackageActivity$$ViewBinder<T extends PickingRedPackageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rcv_view, "field 'rcvView'");
    target.rcvView = finder.castView(view, R.id.rcv_view, "field 'rcvView'");
    view = finder.findRequiredView(source, R.id.swipe_home, "field 'swipeHome'");
    target.swipeHome = finder.castView(view, R.id.swipe_home, "field 'swipeHome'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    // rightBtn is looked up only to attach a listener and is not stored, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rightBtn, "method 'doClick'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rcvView = null;
    target.swipeHome = null;
    target.multiStateView = null;
  }
}
