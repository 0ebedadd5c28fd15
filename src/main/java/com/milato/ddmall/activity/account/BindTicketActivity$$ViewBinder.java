/*
 * Binds the ticket screen's back image, title and code field, and routes clicks on the back image
 * and the confirm button to the target's doClick. Each view is required, and each one backing a
 * field is cast to its declared type; the confirm button gets only a listener and no field. Both
 * listeners are DebouncingOnClickListener, which suppresses rapid repeat taps before calling
 * doClick.
 */
package com.milato.ddmall.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

// Generated code from Butter Knife. Do not modify!

public class BindTicketActivity$$ViewBinder<T extends BindTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_ticket, "field 'etTicket'");
    target.etTicket = finder.castView(view, R.id.et_ticket, "field 'etTicket'");
    view = finder.findRequiredView(source, R.id.btn_ok_ticket_bind, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doClick(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listeners stay set on their views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.tvTitle = null;
    target.etTicket = null;
  }
}
