/*
 * Binds GiftGoodsActivity's tab strip and pager fields to layout views after the base binder runs.
 * It routes taps on the settings row and on both try-again views to one click method. unbind nulls
 * the two fields so later callbacks can tell the views are gone.
 */
package com.milato.ddmall.activity.goodsSort;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class GiftGoodsActivity$$ViewBinder<T extends GiftGoodsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails the whole bind at once if the id is missing from the layout, so the
    // field is never left silently null.
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    view = finder.findRequiredView(source, R.id.page, "field 'page'");
    target.page = finder.castView(view, R.id.page, "field 'page'");
    view = finder.findRequiredView(source, R.id.rel_setting, "method 'click'");
    // All three listeners call the same click method, which tells the views apart by id. The
    // debouncing wrapper ignores repeat taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_no_network_try_again, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_empty_try_again, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.tabTitle = null;
    target.page = null;
  }
}
