/*
 * Binds MessageDetailsActivity's list, state view, settings banner and refresh layout to fields,
 * and sends clicks on the banner and both retry labels to target.click through debounced
 * listeners; unbind runs the base unbind and then nulls the four fields.
 */
package com.milato.ddmall.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class MessageDetailsActivity$$ViewBinder<T extends com.milato.ddmall.activity.account.MessageDetailsActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The base binder runs first so inherited views are bound before these.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.message_rcv, "field 'messageRcv'");
    target.messageRcv = finder.castView(view, R.id.message_rcv, "field 'messageRcv'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    // rel_setting is both stored and clickable, hence the description naming field and method.
    view = finder.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'click'");
    target.relSetting = finder.castView(view, R.id.rel_setting, "field 'relSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_message_details, "field 'refreshMessageDetails'");
    target.refreshMessageDetails = finder.castView(view, R.id.refresh_message_details, "field 'refreshMessageDetails'");
    // Retry labels are looked up only to attach listeners; findRequiredView still fails if either
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.txt_no_network_try_again, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_empty_try_again, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Cleared fields make the activity's null checks skip UI updates after unbinding.
    target.messageRcv = null;
    target.multiStateView = null;
    target.relSetting = null;
    target.refreshMessageDetails = null;
  }
}
