/*
 * Binds the sale details screen's views onto the activity after the base binder has run. bind
 * looks up the tab strip, the view pager and the header title by id and casts each into its field.
 * unbind first lets the base binder release its own fields, then clears these three so the
 * activity no longer holds the views.
 */
package com.milato.ddmall.activity.account;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class SaleDetailsActivity$$ViewBinder<T extends SaleDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tab_top, "field 'tabTop'");
    target.tabTop = finder.castView(view, R.id.tab_top, "field 'tabTop'");
    view = finder.findRequiredView(source, R.id.vp_bottom, "field 'vpBottom'");
    target.vpBottom = finder.castView(view, R.id.vp_bottom, "field 'vpBottom'");
    view = finder.findRequiredView(source, R.id.header_name, "field 'tvHeadName'");
    target.tvHeadName = finder.castView(view, R.id.header_name, "field 'tvHeadName'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tabTop = null;
    target.vpBottom = null;
    target.tvHeadName = null;
  }
}
