/*
 * Extends the base binder for DialogActivity. bind first lets the base binder fill BaseActivity's
 * fields, then looks up the title, message and two button views by id and casts them into
 * DialogActivity's fields. unbind calls super and then nulls the same four fields.
 */
package com.milato.ddmall.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class DialogActivity$$ViewBinder<T extends DialogActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The target is also a BaseActivity, so the base class's fields are bound before this class's
    // own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.btn_again_login, "field 'btnAgainLogin'");
    target.btnAgainLogin = finder.castView(view, R.id.btn_again_login, "field 'btnAgainLogin'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.tvMessage = null;
    target.btnAgainLogin = null;
    target.btnConfirm = null;
  }
}
