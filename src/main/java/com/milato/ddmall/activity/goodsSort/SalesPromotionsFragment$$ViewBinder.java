/*
 * Connects the fragment's fields and click handling to its inflated layout. bind finds each
 * required view by resource id in the source, casts it into the matching field, and wraps
 * target.onclick in a debouncing listener for the three clickable ids. unbind nulls the four
 * stored fields once the view is gone.
 */
package com.milato.ddmall.activity.goodsSort;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class SalesPromotionsFragment$$ViewBinder<T extends com.milato.ddmall.activity.goodsSort.SalesPromotionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_sales_promotio, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycle_sales_promotio, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.refresh_sales, "field 'refreshSales'");
    target.refreshSales = finder.castView(view, R.id.refresh_sales, "field 'refreshSales'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    // rel_setting is both stored in a field and given a click handler, so its description names
    // both; the text appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'onclick'");
    target.relSetting = finder.castView(view, R.id.rel_setting, "field 'relSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The two retry views get only a click handler and are not kept in any field.
    view = finder.findRequiredView(source, R.id.txt_no_network_try_again, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_empty_try_again, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mRecycleView = null;
    target.refreshSales = null;
    target.multiStateView = null;
    target.relSetting = null;
  }
}
