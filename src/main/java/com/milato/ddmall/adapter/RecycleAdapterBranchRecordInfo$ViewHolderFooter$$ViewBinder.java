/*
 * Fills the view fields of a RecycleAdapterBranchRecordInfo.ViewHolderFooter from its inflated
 * footer layout, and clears them again. ButterKnife.bind, called in the holder's constructor,
 * finds this binder by the holder's class name and calls bind with the holder's root view as the
 * source. unbind nulls the same fields so the holder no longer refers to those views. Each step
 * pairs one view id with one field, and the declared type of that field decides what castView
 * casts the view to.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterBranchRecordInfo$ViewHolderFooter$$ViewBinder<T extends RecycleAdapterBranchRecordInfo.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each id under source and assigns the view to its field. findRequiredView throws
     * when an id is absent from the layout, and castView throws when the view is not of the
     * field's type. So a footer layout that lacks any of these fifteen ids, or holds one as
     * another widget, fails when the holder is created rather than later in onBindViewHolder. The
     * quoted text only names the field in that error.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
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
        view = finder.findRequiredView(source, R.id.tv_original_sum, "field 'tvOriginalSum'");
        target.tvOriginalSum = finder.castView(view, R.id.tv_original_sum, "field 'tvOriginalSum'");
        // tvOriginalSumLl is declared as a LinearLayout despite its tv prefix, so the view under
        // tv_original_sum_ll must be a LinearLayout or a subclass for this cast to pass.
        view = finder.findRequiredView(source, R.id.tv_original_sum_ll, "field 'tvOriginalSumLl'");
        target.tvOriginalSumLl = finder.castView(view, R.id.tv_original_sum_ll, "field 'tvOriginalSumLl'");
        view = finder.findRequiredView(source, R.id.ll_preference_item, "field 'llPreferenceItem'");
        target.llPreferenceItem = finder.castView(view, R.id.ll_preference_item, "field 'llPreferenceItem'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.freight_descp, "field 'freightDescp'");
        target.freightDescp = finder.castView(view, R.id.freight_descp, "field 'freightDescp'");
    }

    /**
     * Nulls exactly the fields that bind assigns, so a field added to bind also has to be cleared
     * here or the holder keeps a reference to that view.
     */
    @Override
    public void unbind(T target) {
        target.tvMoneyBill = null;
        target.tvDiscountDadouSend = null;
        target.tvDiscountFullcut = null;
        target.tvDiscountDadouUser = null;
        target.tvDiscountTicket = null;
        target.tvDiscountRedBag = null;
        target.tvDiscountFullDiscountOff = null;
        target.tvMoneyPay = null;
        target.tvOriginalSum = null;
        target.tvOriginalSumLl = null;
        target.llPreferenceItem = null;
        target.llTop = null;
        target.tvMessage = null;
        target.llBottom = null;
        target.freightDescp = null;
    }
}
