/*
 * Attaches a click listener to the change-password button that calls the activity's onClick; no
 * fields are stored, so unbind only defers to the base binder.
 */
package com.milato.ddmall.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

/**
 * 账户安全
 */
public class SettingAccountActivity$$ViewBinder<T extends SettingAccountActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_changePwd, "method 'onClick'");
    // The debouncing listener drops repeat taps that arrive before the main thread has handled the
    // first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
