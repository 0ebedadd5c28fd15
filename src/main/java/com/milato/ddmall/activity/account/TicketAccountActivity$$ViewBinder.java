/*
 * Binds the coupon activity's views by resource id. Each lookup fails if its id is missing from
 * the layout, and castView assigns the typed field. The back image and the bind button send clicks
 * through a debouncing listener into the activity's doClick, which then switches on the view id.
 * unbind nulls the seven view fields and leaves the listeners on the views.
 */
package com.milato.ddmall.activity.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class TicketAccountActivity$$ViewBinder<T extends TicketAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image is both a field and a click target, so the view found here is cast and also
    // given a listener.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The three radio buttons and their group are bound separately; the activity listens on the
    // group and checks one button directly.
    view = finder.findRequiredView(source, R.id.radio_button_ticket_unused, "field 'radioButtonTicketUnused'");
    target.radioButtonTicketUnused = finder.castView(view, R.id.radio_button_ticket_unused, "field 'radioButtonTicketUnused'");
    view = finder.findRequiredView(source, R.id.radio_button_ticket_used, "field 'radioButtonTicketUsed'");
    target.radioButtonTicketUsed = finder.castView(view, R.id.radio_button_ticket_used, "field 'radioButtonTicketUsed'");
    view = finder.findRequiredView(source, R.id.radio_button_ticket_overtime, "field 'radioButtonTicketOvertime'");
    target.radioButtonTicketOvertime = finder.castView(view, R.id.radio_button_ticket_overtime, "field 'radioButtonTicketOvertime'");
    view = finder.findRequiredView(source, R.id.radio_group_ticket, "field 'radioGroupTicket'");
    target.radioGroupTicket = finder.castView(view, R.id.radio_group_ticket, "field 'radioGroupTicket'");
    view = finder.findRequiredView(source, R.id.frame_container_ticket, "field 'frameContainerTicket'");
    target.frameContainerTicket = finder.castView(view, R.id.frame_container_ticket, "field 'frameContainerTicket'");
    // The bind button only takes clicks, so no field holds it and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_go_bind, "method 'doClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.tvTitle = null;
    target.radioButtonTicketUnused = null;
    target.radioButtonTicketUsed = null;
    target.radioButtonTicketOvertime = null;
    target.radioGroupTicket = null;
    target.frameContainerTicket = null;
  }
}
