/*
 * Wires TicketActivity's views to its fields after the layout is inflated, and clears those fields
 * again on unbind. bind looks up each id through the finder and casts the view into the matching
 * field. For the back button, the confirm button and the no-coupon button it also attaches a
 * debouncing click listener that forwards the tapped view to target.doClick, which tells them
 * apart by id. unbind only nulls fields; the click listeners stay set on the views.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class TicketActivity$$ViewBinder<T extends TicketActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup names the field or method that needs the view,
   * so a failed lookup or cast can report which binding caused it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_ticket, "field 'etTicket'");
    target.etTicket = finder.castView(view, R.id.et_ticket, "field 'etTicket'");
    view = finder.findRequiredView(source, R.id.tv_tip_ticket_left, "field 'tvTipTicketLeft'");
    target.tvTipTicketLeft = finder.castView(view, R.id.tv_tip_ticket_left, "field 'tvTipTicketLeft'");
    view = finder.findRequiredView(source, R.id.tv_tip_ticket_right, "field 'tvTipTicketRight'");
    target.tvTipTicketRight = finder.castView(view, R.id.tv_tip_ticket_right, "field 'tvTipTicketRight'");
    view = finder.findRequiredView(source, R.id.btn_ok_ticket, "field 'btnOkTicket' and method 'doClick'");
    target.btnOkTicket = finder.castView(view, R.id.btn_ok_ticket, "field 'btnOkTicket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_ticket_list, "field 'recyclerTicketList'");
    target.recyclerTicketList = finder.castView(view, R.id.recycler_ticket_list, "field 'recyclerTicketList'");
    view = finder.findRequiredView(source, R.id.tv_ticket_used_tip, "field 'tvTicketUsedTip'");
    target.tvTicketUsedTip = finder.castView(view, R.id.tv_ticket_used_tip, "field 'tvTicketUsedTip'");
    // btn_no_ticket has no field in the activity, so its view is looked up only to receive the
    // click listener and is neither stored here nor cleared in unbind.
    view = finder.findRequiredView(source, R.id.btn_no_ticket, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.tvTitle = null;
    target.etTicket = null;
    target.tvTipTicketLeft = null;
    target.tvTipTicketRight = null;
    target.btnOkTicket = null;
    target.recyclerTicketList = null;
    target.tvTicketUsedTip = null;
  }
}
