/*
 * Binds the header, tab strip, pager and settlement button of ConstantBuyActivity by resource id,
 * failing at bind time with the field name if a view is missing or has the wrong type. The button
 * also gets a click listener that forwards to the activity's onClick, and unbind clears all four
 * fields.
 */
package com.milato.ddmall.activity.goodsSort;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class ConstantBuyActivity$$ViewBinder<T extends ConstantBuyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.header_name, "field 'headerName'");
    target.headerName = (TextView) finder.castView(view, R.id.header_name, "field 'headerName'");
    view = finder.findRequiredView(source, R.id.tabview_user_special, "field 'tabviewUserSpecial'");
    target.tabviewUserSpecial = (TabLayout) finder.castView(view, R.id.tabview_user_special, "field 'tabviewUserSpecial'");
    view = finder.findRequiredView(source, R.id.vp_user_special, "field 'vpUserSpecial'");
    target.vpUserSpecial = (ViewPager) finder.castView(view, R.id.vp_user_special, "field 'vpUserSpecial'");
    view = finder.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onClick'");
    target.btnSettlement = (Button) finder.castView(view, R.id.btn_settlement, "field 'btnSettlement'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, which reduces double launches of the cart from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.headerName = null;
    target.tabviewUserSpecial = null;
    target.vpUserSpecial = null;
    target.btnSettlement = null;
  }
}
