/*
 * Connects the order footer holder's eight text fields to views in the footer row. bind finds each
 * view by id as a required view and casts it to TextView, and unbind sets every field back to
 * null. This runs from ButterKnife.bind in ViewHolderFooter's constructor, so every id here must
 * exist in the inflated footer layout.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterRecordInfo$ViewHolderFooter$$ViewBinder<T extends RecycleAdapterRecordInfo.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field in the error raised when the id is absent or the view
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.tv_money_bill, "field 'tvMoneyBill'");
    target.tvMoneyBill = finder.castView(view, R.id.tv_money_bill, "field 'tvMoneyBill'");
    view = finder.findRequiredView(source, R.id.tv_discount_dadou_send, "field 'tvDiscountDadouSend'");
    target.tvDiscountDadouSend = finder.castView(view, R.id.tv_discount_dadou_send, "field 'tvDiscountDadouSend'");
    view = finder.findRequiredView(source, R.id.tv_discount_dadou_user, "field 'tvDiscountDadouUser'");
    target.tvDiscountDadouUser = finder.castView(view, R.id.tv_discount_dadou_user, "field 'tvDiscountDadouUser'");
    view = finder.findRequiredView(source, R.id.tv_discount_ticket, "field 'tvDiscountTicket'");
    target.tvDiscountTicket = finder.castView(view, R.id.tv_discount_ticket, "field 'tvDiscountTicket'");
    view = finder.findRequiredView(source, R.id.tv_money_pay, "field 'tvMoneyPay'");
    target.tvMoneyPay = finder.castView(view, R.id.tv_money_pay, "field 'tvMoneyPay'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.tv_discount_red_bag, "field 'tvDiscountRedBag'");
    target.tvDiscountRedBag = finder.castView(view, R.id.tv_discount_red_bag, "field 'tvDiscountRedBag'");
    view = finder.findRequiredView(source, R.id.tv_discount_fullcut, "field 'tvDiscountFullcut'");
    target.tvDiscountFullcut = finder.castView(view, R.id.tv_discount_fullcut, "field 'tvDiscountFullcut'");
  }

  /**
   * After this the holder's fields are null, so the adapter must not set text on this footer
   * holder again until it has been bound once more.
   */
  @Override public void unbind(T target) {
    target.tvMoneyBill = null;
    target.tvDiscountDadouSend = null;
    target.tvDiscountDadouUser = null;
    target.tvDiscountTicket = null;
    target.tvMoneyPay = null;
    target.tvMessage = null;
    target.tvDiscountRedBag = null;
    target.tvDiscountFullcut = null;
  }
}
