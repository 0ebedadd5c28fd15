/*
 * Wires all nine view fields of the coupon row holder to child views by id when ButterKnife.bind
 * runs in the holder's constructor. unbind nulls the same nine fields, so the holder drops its
 * view references until it is bound again.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterTicketUsed$ViewHolderNomal$$ViewBinder<T extends RecyclerAdapterTicketUsed.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks a view up in source and then casts it to the field's type. A
    // missing id or a view of the wrong kind fails the whole bind, with the quoted field name in
    // the error. So every id named here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.img_left_bg, "field 'imgLeftBg'");
    target.imgLeftBg = finder.castView(view, R.id.img_left_bg, "field 'imgLeftBg'");
    view = finder.findRequiredView(source, R.id.tv_ticket_value, "field 'tvTicketValue'");
    target.tvTicketValue = finder.castView(view, R.id.tv_ticket_value, "field 'tvTicketValue'");
    view = finder.findRequiredView(source, R.id.tv_money_tip, "field 'tvMoneyTip'");
    target.tvMoneyTip = finder.castView(view, R.id.tv_money_tip, "field 'tvMoneyTip'");
    view = finder.findRequiredView(source, R.id.fl_left, "field 'flLeft'");
    target.flLeft = finder.castView(view, R.id.fl_left, "field 'flLeft'");
    view = finder.findRequiredView(source, R.id.tv_ticket_name, "field 'tvTicketName'");
    target.tvTicketName = finder.castView(view, R.id.tv_ticket_name, "field 'tvTicketName'");
    view = finder.findRequiredView(source, R.id.tv_ticket_code, "field 'tvTicketCode'");
    target.tvTicketCode = finder.castView(view, R.id.tv_ticket_code, "field 'tvTicketCode'");
    view = finder.findRequiredView(source, R.id.tv_ticket_tip, "field 'tvTicketTip'");
    target.tvTicketTip = finder.castView(view, R.id.tv_ticket_tip, "field 'tvTicketTip'");
    view = finder.findRequiredView(source, R.id.img_dash_horization, "field 'imgDashHorization'");
    target.imgDashHorization = finder.castView(view, R.id.img_dash_horization, "field 'imgDashHorization'");
    view = finder.findRequiredView(source, R.id.tv_ticket_use_time, "field 'tvTicketUseTime'");
    target.tvTicketUseTime = finder.castView(view, R.id.tv_ticket_use_time, "field 'tvTicketUseTime'");
  }

  @Override
  public void unbind(T target) {
    // Resets exactly the fields that bind assigns, one for one.
    target.imgLeftBg = null;
    target.tvTicketValue = null;
    target.tvMoneyTip = null;
    target.flLeft = null;
    target.tvTicketName = null;
    target.tvTicketCode = null;
    target.tvTicketTip = null;
    target.imgDashHorization = null;
    target.tvTicketUseTime = null;
  }
}
