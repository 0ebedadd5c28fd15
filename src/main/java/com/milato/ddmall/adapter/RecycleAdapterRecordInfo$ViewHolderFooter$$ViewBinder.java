/*
 * Connects each view field of the adapter's footer holder to its child view in the inflated footer
 * layout, and clears those fields again. bind looks up each id inside source through the finder
 * and casts the result to the field's declared type. unbind sets the same twelve fields back to
 * null, so the two methods must always list the same fields.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterRecordInfo$ViewHolderFooter$$ViewBinder<T extends RecycleAdapterRecordInfo.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a footer layout lacking any of these ids makes
   * bind throw, with the quoted field description in the message, instead of leaving that field
   * null. The order of the pairs only decides which missing id is reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for each pair. The view is found first and then cast to
    // the field's type, so a widget of the wrong class in the layout fails at castView rather than
    // later in the adapter.
    view = finder.findRequiredView(source, R.id.tv_money_bill, "field 'tvMoneyBill'");
    target.tvMoneyBill = finder.castView(view, R.id.tv_money_bill, "field 'tvMoneyBill'");
    view = finder.findRequiredView(source, R.id.tv_discount_dadou_send, "field 'tvDiscountDadouSend'");
    target.tvDiscountDadouSend = finder.castView(view, R.id.tv_discount_dadou_send, "field 'tvDiscountDadouSend'");
    view = finder.findRequiredView(source, R.id.tv_discount_fullcut, "field 'tvDiscountFullcut'");
    target.tvDiscountFullcut = finder.castView(view, R.id.tv_discount_fullcut, "field 'tvDiscountFullcut'");
    view = finder.findRequiredView(source, R.id.tv_discount_dadou_user, "field 'tvDiscountDadouUser'");
    target.tvDiscountDadouUser = finder.castView(view, R.id.tv_discount_dadou_user, "field 'tvDiscountDadouUser'");
    view = finder.findRequiredView(source, R.id.tv_discount_ticket, "field 'tvDiscountTicket'");
    target.tvDiscountTicket = finder.castView(view, R.id.tv_discount_ticket, "field 'tvDiscountTicket'");
    view = finder.findRequiredView(source, R.id.tv_discount_red_bag, "field 'tvDiscountRedBag'");
    target.tvDiscountRedBag = finder.castView(view, R.id.tv_discount_red_bag, "field 'tvDiscountRedBag'");
    view = finder.findRequiredView(source, R.id.tv_discount_fullDiscountOff, "field 'tvDiscountFullDiscountOff'");
    target.tvDiscountFullDiscountOff = finder.castView(view, R.id.tv_discount_fullDiscountOff, "field 'tvDiscountFullDiscountOff'");
    view = finder.findRequiredView(source, R.id.tv_money_pay, "field 'tvMoneyPay'");
    target.tvMoneyPay = finder.castView(view, R.id.tv_money_pay, "field 'tvMoneyPay'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.ll_preference_item, "field 'llPreferenceItem'");
    target.llPreferenceItem = finder.castView(view, R.id.ll_preference_item, "field 'llPreferenceItem'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.freight_descp, "field 'freightDescp'");
    target.freightDescp = finder.castView(view, R.id.freight_descp, "field 'freightDescp'");
  }

  /**
   * Drops the holder's references to the footer views. Any field added to bind needs a matching
   * line here, or that view stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvMoneyBill = null;
    target.tvDiscountDadouSend = null;
    target.tvDiscountFullcut = null;
    target.tvDiscountDadouUser = null;
    target.tvDiscountTicket = null;
    target.tvDiscountRedBag = null;
    target.tvDiscountFullDiscountOff = null;
    target.tvMoneyPay = null;
    target.tvMessage = null;
    target.llPreferenceItem = null;
    target.llBottom = null;
    target.freightDescp = null;
  }
}
