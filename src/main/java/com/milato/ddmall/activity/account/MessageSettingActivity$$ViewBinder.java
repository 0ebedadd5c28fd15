/*
 * Binds MessageSettingActivity's views by id after the base binder has bound its own, and clears
 * them again on unbind. bind looks up five switches, the time text and the clear-messages text.
 * Each lookup is required, so a missing id fails with the quoted field name in the message. Only
 * the clear-messages text gets a click listener, which forwards the clicked view to the activity's
 * doClick. unbind runs the base unbind first and then sets every field that bind set back to null,
 * so any change to bind must be mirrored there.
 */
package com.milato.ddmall.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class MessageSettingActivity$$ViewBinder<T extends com.milato.ddmall.activity.account.MessageSettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the base class's views are bound before this class's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.new_message_switch, "field 'newMessageSwitch'");
    target.newMessageSwitch = finder.castView(view, R.id.new_message_switch, "field 'newMessageSwitch'");
    view = finder.findRequiredView(source, R.id.order_message_switch, "field 'orderMessageSwitch'");
    target.orderMessageSwitch = finder.castView(view, R.id.order_message_switch, "field 'orderMessageSwitch'");
    view = finder.findRequiredView(source, R.id.system_message_switch, "field 'systemMessageSwitch'");
    target.systemMessageSwitch = finder.castView(view, R.id.system_message_switch, "field 'systemMessageSwitch'");
    view = finder.findRequiredView(source, R.id.remmend_message_switch, "field 'remmendMessageSwitch'");
    target.remmendMessageSwitch = finder.castView(view, R.id.remmend_message_switch, "field 'remmendMessageSwitch'");
    view = finder.findRequiredView(source, R.id.app_message_switch, "field 'appMessageSwitch'");
    target.appMessageSwitch = finder.castView(view, R.id.app_message_switch, "field 'appMessageSwitch'");
    view = finder.findRequiredView(source, R.id.txt_time_setting, "field 'txtTimeSetting'");
    target.txtTimeSetting = finder.castView(view, R.id.txt_time_setting, "field 'txtTimeSetting'");
    view = finder.findRequiredView(source, R.id.txt_clean_message, "field 'txtCleanMessage' and method 'doClick'");
    target.txtCleanMessage = finder.castView(view, R.id.txt_clean_message, "field 'txtCleanMessage'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the clear text
    // does not call doClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.doClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.newMessageSwitch = null;
    target.orderMessageSwitch = null;
    target.systemMessageSwitch = null;
    target.remmendMessageSwitch = null;
    target.appMessageSwitch = null;
    target.txtTimeSetting = null;
    target.txtCleanMessage = null;
  }
}
