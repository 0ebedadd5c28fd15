/*
 * Binds the login screen's seven views onto LoginActivity's fields after the base binder runs. The
 * login button, the lost-password text and the service-number text each get a debouncing listener.
 * Each listener calls the same doClick method and passes it the clicked view, so doClick tells the
 * three apart by view id. The work-time text and the parent layout are bound without listeners.
 * findRequiredView fails for any missing id. unbind runs the base unbind first, then clears all
 * seven fields.
 */
package com.milato.ddmall.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_user_name_login, "field 'etUserNameLogin'");
    target.etUserNameLogin = finder.castView(view, R.id.et_user_name_login, "field 'etUserNameLogin'");
    view = finder.findRequiredView(source, R.id.et_password_login, "field 'etPasswordLogin'");
    target.etPasswordLogin = finder.castView(view, R.id.et_password_login, "field 'etPasswordLogin'");
    // The string passed to findRequiredView names the field and the method, and is used to
    // describe the view when it cannot be found.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'doClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view p0 is passed through, which lets doClick tell the login button apart
        // from the other two clickable views.
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lost_pwd, "field 'tvLostPwd' and method 'doClick'");
    target.tvLostPwd = finder.castView(view, R.id.tv_lost_pwd, "field 'tvLostPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_up_service_num_tv, "field 'tvCallUPNum' and method 'doClick'");
    target.tvCallUPNum = finder.castView(view, R.id.call_up_service_num_tv, "field 'tvCallUPNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doClick(p0);
      }
    });
    // These last two views only fill fields; they have no click listener.
    view = finder.findRequiredView(source, R.id.tv_timework, "field 'tvTimeWork'");
    target.tvTimeWork = finder.castView(view, R.id.tv_timework, "field 'tvTimeWork'");
    view = finder.findRequiredView(source, R.id.ll_parent_login, "field 'llParentLogin'");
    target.llParentLogin = finder.castView(view, R.id.ll_parent_login, "field 'llParentLogin'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting every bound field to null releases the views once the activity is unbound.
    target.etUserNameLogin = null;
    target.etPasswordLogin = null;
    target.btnLogin = null;
    target.tvLostPwd = null;
    target.tvCallUPNum = null;
    target.tvTimeWork = null;
    target.llParentLogin = null;
  }
}
