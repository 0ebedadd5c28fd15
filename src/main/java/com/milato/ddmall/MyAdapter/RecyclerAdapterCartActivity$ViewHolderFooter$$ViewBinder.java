/*
 * Fills the cart footer holder's eleven view fields for ButterKnife and clears them on unbind.
 * bind finds each id under source, casts the view to the field's declared widget type and assigns
 * it to the target. It runs from ViewHolderFooter's constructor, so the adapter's listeners on
 * llDadou, llRed, llTicket and etMessage find these fields already set.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

/**
 * T is bounded by the footer holder type, so the binder can write that holder's package-private
 * fields directly.
 */
public class RecyclerAdapterCartActivity$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterCartActivity.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails with an exception naming the quoted field if the footer
     * layout lacks the id. castView does the same if the view is a different widget class. A
     * layout that drops or changes one of these views therefore fails when the holder is built,
     * not later with a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View tvPriceAllView = (View) finder.findRequiredView(source, R.id.tv_price_all, "field 'tvPriceAll'");
        target.tvPriceAll = (TextView) finder.castView(tvPriceAllView, R.id.tv_price_all, "field 'tvPriceAll'");
        View tvFullCutValueView = (View) finder.findRequiredView(source, R.id.tv_full_cut_value, "field 'tvFullCutValue'");
        target.tvFullCutValue = (TextView) finder.castView(tvFullCutValueView, R.id.tv_full_cut_value, "field 'tvFullCutValue'");
        View tvDadouSendCartView = (View) finder.findRequiredView(source, R.id.tv_dadou_send_cart, "field 'tvDadouSendCart'");
        target.tvDadouSendCart = (TextView) finder.castView(tvDadouSendCartView, R.id.tv_dadou_send_cart, "field 'tvDadouSendCart'");
        View tvDadouAccountCartView = (View) finder.findRequiredView(source, R.id.tv_dadou_account_cart, "field 'tvDadouAccountCart'");
        target.tvDadouAccountCart = (TextView) finder.castView(tvDadouAccountCartView, R.id.tv_dadou_account_cart, "field 'tvDadouAccountCart'");
        // llDadou, llRed and llTicket are layouts rather than text views; the adapter attaches its
        // dadou account, red bag and ticket click listeners to them.
        View llDadouView = (View) finder.findRequiredView(source, R.id.ll_dadou, "field 'llDadou'");
        target.llDadou = (LinearLayout) finder.castView(llDadouView, R.id.ll_dadou, "field 'llDadou'");
        View tvRedBagCartView = (View) finder.findRequiredView(source, R.id.tv_red_bag_cart, "field 'tvRedBagCart'");
        target.tvRedBagCart = (TextView) finder.castView(tvRedBagCartView, R.id.tv_red_bag_cart, "field 'tvRedBagCart'");
        View llRedView = (View) finder.findRequiredView(source, R.id.ll_red, "field 'llRed'");
        target.llRed = (LinearLayout) finder.castView(llRedView, R.id.ll_red, "field 'llRed'");
        View tvDiscountTicketCartView = (View) finder.findRequiredView(source, R.id.tv_discount_ticket_cart, "field 'tvDiscountTicketCart'");
        target.tvDiscountTicketCart = (TextView) finder.castView(tvDiscountTicketCartView, R.id.tv_discount_ticket_cart, "field 'tvDiscountTicketCart'");
        View llTicketView = (View) finder.findRequiredView(source, R.id.ll_ticket, "field 'llTicket'");
        target.llTicket = (LinearLayout) finder.castView(llTicketView, R.id.ll_ticket, "field 'llTicket'");
        View tvDiscountAllView = (View) finder.findRequiredView(source, R.id.tv_discount_all, "field 'tvDiscountAll'");
        target.tvDiscountAll = (TextView) finder.castView(tvDiscountAllView, R.id.tv_discount_all, "field 'tvDiscountAll'");
        // etMessage is the box the adapter caches on each footer bind and reads through
        // getMessage.
        View etMessageView = (View) finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
        target.etMessage = (EditText) finder.castView(etMessageView, R.id.et_message, "field 'etMessage'");
    }

    /**
     * Sets every field that bind assigned back to null, so the holder drops its view references;
     * reading these fields after unbind gives null.
     */
    @Override
    public void unbind(T target) {
        target.tvPriceAll = null;
        target.tvFullCutValue = null;
        target.tvDadouSendCart = null;
        target.tvDadouAccountCart = null;
        target.llDadou = null;
        target.tvRedBagCart = null;
        target.llRed = null;
        target.tvDiscountTicketCart = null;
        target.llTicket = null;
        target.tvDiscountAll = null;
        target.etMessage = null;
    }
}
