/*
 * Binds the ten views of a ticket row holder to its fields. For each id, bind asks the finder for
 * the view inside source, which fails at once if the layout lacks that id. It then casts the view
 * to the field's declared type and stores it on the target. unbind clears the same ten fields so
 * the holder no longer keeps the row's views.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterTicketList$ViewHolderNomal$$ViewBinder<T extends RecycleAdapterTicketList.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for each lookup, and each value is consumed by the cast on the following
    // line.
    View view;
    // The quoted text names the field so that a missing view or a wrong type can be traced to the
    // field in the finder's error message.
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
    // Keep this pair in step with the field list in unbind. A field bound here but not cleared
    // there would keep its view alive after unbinding.
    view = finder.findRequiredView(source, R.id.img_ticket_select, "field 'imgTicketSelect'");
    target.imgTicketSelect = finder.castView(view, R.id.img_ticket_select, "field 'imgTicketSelect'");
  }

  @Override
  public void unbind(T target) {
    // Clears fields in the same order as bind. The holder should not be read through these fields
    // after this call.
    target.imgLeftBg = null;
    target.tvTicketValue = null;
    target.tvMoneyTip = null;
    target.flLeft = null;
    target.tvTicketName = null;
    target.tvTicketCode = null;
    target.tvTicketTip = null;
    target.imgDashHorization = null;
    target.tvTicketUseTime = null;
    target.imgTicketSelect = null;
  }
}
