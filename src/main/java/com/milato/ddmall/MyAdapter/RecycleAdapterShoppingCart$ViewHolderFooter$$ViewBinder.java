/*
 * Wires the cart footer holder to its ten views and releases them again. bind finds each view in
 * the source by resource id with findRequiredView and casts it to the type of the matching holder
 * field with castView; unbind sets the same ten fields back to null. The holder's constructor
 * calls ButterKnife.bind, which runs bind, so every field is filled before the adapter attaches
 * its click and touch listeners to them.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterShoppingCart$ViewHolderFooter$$ViewBinder<T extends RecycleAdapterShoppingCart.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as required, so a footer layout lacking any of these ids fails here with
   * a message quoting the field name, instead of leaving a null field for the adapter to use
   * later.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_dadou, "field 'llDadou'");
    target.llDadou = finder.castView(view, R.id.ll_dadou, "field 'llDadou'");
    view = finder.findRequiredView(source, R.id.ll_red, "field 'llRed'");
    target.llRed = finder.castView(view, R.id.ll_red, "field 'llRed'");
    view = finder.findRequiredView(source, R.id.ll_ticket, "field 'llTicket'");
    target.llTicket = finder.castView(view, R.id.ll_ticket, "field 'llTicket'");
    view = finder.findRequiredView(source, R.id.tv_price_all, "field 'tvPriceAll'");
    target.tvPriceAll = finder.castView(view, R.id.tv_price_all, "field 'tvPriceAll'");
    view = finder.findRequiredView(source, R.id.tv_dadou_send_cart, "field 'tvDadouSendCart'");
    target.tvDadouSendCart = finder.castView(view, R.id.tv_dadou_send_cart, "field 'tvDadouSendCart'");
    view = finder.findRequiredView(source, R.id.tv_dadou_account_cart, "field 'tvDadouAccountCart'");
    target.tvDadouAccountCart = finder.castView(view, R.id.tv_dadou_account_cart, "field 'tvDadouAccountCart'");
    view = finder.findRequiredView(source, R.id.tv_red_bag_cart, "field 'tvRedBagCart'");
    target.tvRedBagCart = finder.castView(view, R.id.tv_red_bag_cart, "field 'tvRedBagCart'");
    view = finder.findRequiredView(source, R.id.tv_discount_ticket_cart, "field 'tvDiscountTicketCart'");
    target.tvDiscountTicketCart = finder.castView(view, R.id.tv_discount_ticket_cart, "field 'tvDiscountTicketCart'");
    view = finder.findRequiredView(source, R.id.tv_discount_all, "field 'tvDiscountAll'");
    target.tvDiscountAll = finder.castView(view, R.id.tv_discount_all, "field 'tvDiscountAll'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.et_message, "field 'etMessage'");
  }

  /**
   * Clears exactly the fields that bind fills, so the holder stops referencing its views; a field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.llDadou = null;
    target.llRed = null;
    target.llTicket = null;
    target.tvPriceAll = null;
    target.tvDadouSendCart = null;
    target.tvDadouAccountCart = null;
    target.tvRedBagCart = null;
    target.tvDiscountTicketCart = null;
    target.tvDiscountAll = null;
    target.etMessage = null;
  }
}
