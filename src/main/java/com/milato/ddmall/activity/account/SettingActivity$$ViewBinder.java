/*
 * Wires SettingActivity to its layout: three views are stored in fields, and four clickable views
 * (the logout button and the update, clear-cache and return-rules rows) all forward to one doClick
 * method with the tapped view, which switches on its id. unbind clears only the three fields.
 */
package com.milato.ddmall.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

/**
 * 设置页面
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_version_num, "field 'tvVersionNum'");
    target.tvVersionNum = (TextView) finder.castView(view, R.id.tv_version_num, "field 'tvVersionNum'");
    view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tvCacheSize'");
    target.tvCacheSize = (TextView) finder.castView(view, R.id.tv_cache_size, "field 'tvCacheSize'");
    // The logout button is both stored and given a listener, so its description names both the
    // field and the method for the error message.
    view = finder.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'doClick'");
    target.btnLoginOut = (Button) finder.castView(view, R.id.btn_login_out, "field 'btnLoginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The remaining three rows only need listeners and are not kept in fields.
    view = finder.findRequiredView(source, R.id.ll_update, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear_cache, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_return, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared; the click listeners stay on the views.
    target.tvVersionNum = null;
    target.tvCacheSize = null;
    target.btnLoginOut = null;
  }
}
