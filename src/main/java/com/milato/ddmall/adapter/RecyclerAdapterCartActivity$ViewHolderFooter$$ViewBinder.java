/*
 * Connects the cart footer holder's fields for price totals, discounts, the Dadou and red-packet
 * rows, the full-gift rows, payment mode, coupon, message input, an ordering switch and the
 * llShoppCartCoaCola row to views in its layout, and releases them on unbind. bind resolves each
 * id under source with the Finder and casts it to the field's declared type. unbind nulls the same
 * twenty-four fields. The holder's fields are usable only between bind and unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterCartActivity$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterCartActivity.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the footer layout has to define all of these ids. The first
   * absent one makes findRequiredView throw with its quoted field name, which leaves the fields
   * assigned before it set and the rest unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price_all, "field 'tvPriceAll'");
    target.tvPriceAll = finder.castView(view, R.id.tv_price_all, "field 'tvPriceAll'");
    view = finder.findRequiredView(source, R.id.tv_enjoy_price_all, "field 'tvEnjoyPriceAll'");
    target.tvEnjoyPriceAll = finder.castView(view, R.id.tv_enjoy_price_all, "field 'tvEnjoyPriceAll'");
    view = finder.findRequiredView(source, R.id.tv_enjoy_discount_price, "field 'tvEnjoyDiscountPrice'");
    target.tvEnjoyDiscountPrice = finder.castView(view, R.id.tv_enjoy_discount_price, "field 'tvEnjoyDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_enjoy_price, "field 'tvEnjoyPrice'");
    target.tvEnjoyPrice = finder.castView(view, R.id.tv_enjoy_price, "field 'tvEnjoyPrice'");
    view = finder.findRequiredView(source, R.id.tv_full_cut_value, "field 'tvFullCutValue'");
    target.tvFullCutValue = finder.castView(view, R.id.tv_full_cut_value, "field 'tvFullCutValue'");
    view = finder.findRequiredView(source, R.id.tv_dadou_send_cart, "field 'tvDadouSendCart'");
    target.tvDadouSendCart = finder.castView(view, R.id.tv_dadou_send_cart, "field 'tvDadouSendCart'");
    view = finder.findRequiredView(source, R.id.tv_dadou_account_cart, "field 'tvDadouAccountCart'");
    target.tvDadouAccountCart = finder.castView(view, R.id.tv_dadou_account_cart, "field 'tvDadouAccountCart'");
    view = finder.findRequiredView(source, R.id.ll_dadou, "field 'llDadou'");
    target.llDadou = finder.castView(view, R.id.ll_dadou, "field 'llDadou'");
    view = finder.findRequiredView(source, R.id.tv_red_bag_cart, "field 'tvRedBagCart'");
    target.tvRedBagCart = finder.castView(view, R.id.tv_red_bag_cart, "field 'tvRedBagCart'");
    view = finder.findRequiredView(source, R.id.ll_red, "field 'llRed'");
    target.llRed = finder.castView(view, R.id.ll_red, "field 'llRed'");
    // Field names do not track the ids one to one. ll_full_give fills llFullGift while
    // ll_full_gift fills llFullGiftGo, and below, tv_full_give_type fills tvFullGiftType while
    // tv_full_gift_type fills tvFullGiftStatus. Changing either the layout ids or the field names
    // means keeping this mapping in step.
    view = finder.findRequiredView(source, R.id.ll_full_give, "field 'llFullGift'");
    target.llFullGift = finder.castView(view, R.id.ll_full_give, "field 'llFullGift'");
    view = finder.findRequiredView(source, R.id.tv_full_give, "field 'tvFullGift'");
    target.tvFullGift = finder.castView(view, R.id.tv_full_give, "field 'tvFullGift'");
    view = finder.findRequiredView(source, R.id.tv_full_give_type, "field 'tvFullGiftType'");
    target.tvFullGiftType = finder.castView(view, R.id.tv_full_give_type, "field 'tvFullGiftType'");
    view = finder.findRequiredView(source, R.id.ll_full_gift, "field 'llFullGiftGo'");
    target.llFullGiftGo = finder.castView(view, R.id.ll_full_gift, "field 'llFullGiftGo'");
    view = finder.findRequiredView(source, R.id.tv_full_gift_type, "field 'tvFullGiftStatus'");
    target.tvFullGiftStatus = finder.castView(view, R.id.tv_full_gift_type, "field 'tvFullGiftStatus'");
    // llModeOfPayment and tvModeOfPayment are looked up separately, each under the whole source
    // rather than the text view inside the row.
    view = finder.findRequiredView(source, R.id.ll_mode_of_payment, "field 'llModeOfPayment'");
    target.llModeOfPayment = finder.castView(view, R.id.ll_mode_of_payment, "field 'llModeOfPayment'");
    view = finder.findRequiredView(source, R.id.tv_mode_of_payment, "field 'tvModeOfPayment'");
    target.tvModeOfPayment = finder.castView(view, R.id.tv_mode_of_payment, "field 'tvModeOfPayment'");
    view = finder.findRequiredView(source, R.id.tv_discount_ticket_cart, "field 'tvDiscountTicketCart'");
    target.tvDiscountTicketCart = finder.castView(view, R.id.tv_discount_ticket_cart, "field 'tvDiscountTicketCart'");
    view = finder.findRequiredView(source, R.id.ll_ticket, "field 'llTicket'");
    target.llTicket = finder.castView(view, R.id.ll_ticket, "field 'llTicket'");
    view = finder.findRequiredView(source, R.id.tv_discount_all, "field 'tvDiscountAll'");
    target.tvDiscountAll = finder.castView(view, R.id.tv_discount_all, "field 'tvDiscountAll'");
    // etMessage is cast to whatever type its field declares, and if the layout's et_message is
    // another view class, castView throws with this field name.
    view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.et_message, "field 'etMessage'");
    view = finder.findRequiredView(source, R.id.txt_red_package_note, "field 'txtRedPackageNote'");
    target.txtRedPackageNote = finder.castView(view, R.id.txt_red_package_note, "field 'txtRedPackageNote'");
    // switch_ordering goes to orderIngSwitch, spelled as shown. Renaming the field means updating
    // both this assignment and the nulling in unbind.
    view = finder.findRequiredView(source, R.id.switch_ordering, "field 'orderIngSwitch'");
    target.orderIngSwitch = finder.castView(view, R.id.switch_ordering, "field 'orderIngSwitch'");
    view = finder.findRequiredView(source, R.id.ll_shoppcart_coacola, "field 'llShoppCartCoaCola'");
    target.llShoppCartCoaCola = finder.castView(view, R.id.ll_shoppcart_coacola, "field 'llShoppCartCoaCola'");
  }

  /**
   * Nulls the same fields in the same order as bind, so the holder keeps no footer views
   * referenced. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvPriceAll = null;
    target.tvEnjoyPriceAll = null;
    target.tvEnjoyDiscountPrice = null;
    target.tvEnjoyPrice = null;
    target.tvFullCutValue = null;
    target.tvDadouSendCart = null;
    target.tvDadouAccountCart = null;
    target.llDadou = null;
    target.tvRedBagCart = null;
    target.llRed = null;
    target.llFullGift = null;
    target.tvFullGift = null;
    target.tvFullGiftType = null;
    target.llFullGiftGo = null;
    target.tvFullGiftStatus = null;
    target.llModeOfPayment = null;
    target.tvModeOfPayment = null;
    target.tvDiscountTicketCart = null;
    target.llTicket = null;
    target.tvDiscountAll = null;
    target.etMessage = null;
    target.txtRedPackageNote = null;
    target.orderIngSwitch = null;
    target.llShoppCartCoaCola = null;
  }
}
