/*
 * Binds the stock-stats fragment's views by resource id. Each findRequiredView call fails if its
 * id is absent from the layout, and castView assigns the found view to the typed field. Three
 * views send clicks through a debouncing listener into the fragment's single onclick method, which
 * then switches on the view id. unbind clears the four view fields but leaves the click listeners
 * on the views.
 */
package com.milato.ddmall.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.kennyc.view.MultiStateView;

public class StockStatsFragment$$ViewBinder<T extends StockStatsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_stockstats, "field 'rcvStockstats'");
    target.rcvStockstats = finder.castView(view, R.id.rcv_stockstats, "field 'rcvStockstats'");
    view = finder.findRequiredView(source, R.id.swipe_search_list, "field 'swipeSearchList'");
    target.swipeSearchList = finder.castView(view, R.id.swipe_search_list, "field 'swipeSearchList'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    // The settings row is both a field and a click target, so the view found here is cast to the
    // field and also given a listener.
    view = finder.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'onclick'");
    target.relSetting = finder.castView(view, R.id.rel_setting, "field 'relSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    // The two retry texts only take clicks. No field holds them, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.txt_no_network_try_again, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_empty_try_again, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.rcvStockstats = null;
    target.swipeSearchList = null;
    target.multiStateView = null;
    target.relSetting = null;
  }
}
