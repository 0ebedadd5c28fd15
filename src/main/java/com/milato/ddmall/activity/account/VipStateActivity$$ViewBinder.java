/*
 * Binds the privilege button, the experience button and the WebView of the VIP explanation layout
 * into VipStateActivity, wiring both buttons to its doClick. unbind clears the same three fields
 * after the base unbind.
 */
package com.milato.ddmall.activity.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class VipStateActivity$$ViewBinder<T extends com.milato.ddmall.activity.account.VipStateActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming the field and method, when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.button_vipstate_pro, "field 'mButtonPro' and method 'doClick'");
    target.mButtonPro = finder.castView(view, R.id.button_vipstate_pro, "field 'mButtonPro'");
    // Both buttons share doClick, which tells them apart by view id; the debouncing listener drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_vipstate_experiencenum, "field 'mButtonExperienceNum' and method 'doClick'");
    target.mButtonExperienceNum = finder.castView(view, R.id.button_vipstate_experiencenum, "field 'mButtonExperienceNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webview_vipstate, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview_vipstate, "field 'mWebview'");
  }

  @Override
  public void unbind(T target) {
    // Only the three fields set in bind are cleared here; base fields are left to the base unbind.
    super.unbind(target);

    target.mButtonPro = null;
    target.mButtonExperienceNum = null;
    target.mWebview = null;
  }
}
