/*
 * Links the three status radio buttons and their radio group to fields of the activity, and sends
 * rightBtn clicks to its doClick through a debouncing listener.
 */
package com.milato.ddmall.activity.account;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class RedbagListActivity$$ViewBinder<T extends RedbagListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails immediately if the layout lacks the id, so these views are non-null in the
    // activity once binding succeeds.
    view = finder.findRequiredView(source, R.id.radio_button_usable, "field 'radioButtonUsable'");
    target.radioButtonUsable = finder.castView(view, R.id.radio_button_usable, "field 'radioButtonUsable'");
    view = finder.findRequiredView(source, R.id.radio_button_used, "field 'radioButtonUsed'");
    target.radioButtonUsed = finder.castView(view, R.id.radio_button_used, "field 'radioButtonUsed'");
    view = finder.findRequiredView(source, R.id.radio_button_overtime, "field 'radioButtonOvertime'");
    target.radioButtonOvertime = finder.castView(view, R.id.radio_button_overtime, "field 'radioButtonOvertime'");
    view = finder.findRequiredView(source, R.id.radio_group_reg, "field 'radioGroupReg'");
    target.radioGroupReg = finder.castView(view, R.id.radio_group_reg, "field 'radioGroupReg'");
    // rightBtn only receives a click listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.rightBtn, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * Clears the four fields the binder set; the click listener on rightBtn stays attached to the
   * view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.radioButtonUsable = null;
    target.radioButtonUsed = null;
    target.radioButtonOvertime = null;
    target.radioGroupReg = null;
  }
}
