/*
 * Binds the change-password screen's two password fields, its button and its switch onto the
 * activity's fields, after the base binder has done its own binding. The button's clicks are sent
 * to the activity's onClick. findRequiredView fails when an id is missing, so the layout must
 * contain all four ids. unbind runs the base unbind, then clears the same four fields so the
 * activity stops holding the views.
 */
package com.milato.ddmall.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_password_old, "field 'etPasswordOld'");
    target.etPasswordOld = finder.castView(view, R.id.et_password_old, "field 'etPasswordOld'");
    view = finder.findRequiredView(source, R.id.et_password_new, "field 'etPasswordNew'");
    target.etPasswordNew = finder.castView(view, R.id.et_password_new, "field 'etPasswordNew'");
    view = finder.findRequiredView(source, R.id.btn_changePwd, "field 'btnChangePwd' and method 'onClick'");
    target.btnChangePwd = finder.castView(view, R.id.btn_changePwd, "field 'btnChangePwd'");
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // on the button normally reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_switch, "field 'pwdSwitch'");
    target.pwdSwitch = finder.castView(view, R.id.pwd_switch, "field 'pwdSwitch'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etPasswordOld = null;
    target.etPasswordNew = null;
    target.btnChangePwd = null;
    target.pwdSwitch = null;
  }
}
