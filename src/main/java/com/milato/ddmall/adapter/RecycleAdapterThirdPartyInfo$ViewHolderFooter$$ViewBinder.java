/*
 * Fills the footer holder's thirteen view fields from an inflated footer row, and sets them back
 * to null when the row is released. ButterKnife.bind, called in the holder's constructor, reaches
 * bind here. For each field, bind first finds the id in the source with findRequiredView and then
 * converts the view to the field's declared type with castView. unbind clears the same thirteen
 * fields, so the holder no longer holds those views.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterThirdPartyInfo$ViewHolderFooter$$ViewBinder<T extends RecycleAdapterThirdPartyInfo.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each pair of calls handles one field: find the
    // view by id, then assign the cast result.
    View view;
    // findRequiredView throws an exception naming the quoted field when the row has no view with
    // this id, so every id listed here must exist in the footer layout.
    view = finder.findRequiredView(source, R.id.ll_gift_parent, "field 'llGiftParent'");
    // castView fails when the found view is not of the field's type; for example, ll_gift_parent
    // must be a LinearLayout because llGiftParent is declared as one.
    target.llGiftParent = finder.castView(view, R.id.ll_gift_parent, "field 'llGiftParent'");
    view = finder.findRequiredView(source, R.id.ll_gift_info, "field 'llGiftInfo'");
    target.llGiftInfo = finder.castView(view, R.id.ll_gift_info, "field 'llGiftInfo'");
    view = finder.findRequiredView(source, R.id.tv_send_dadou_money, "field 'tvSendDadouMoney'");
    target.tvSendDadouMoney = finder.castView(view, R.id.tv_send_dadou_money, "field 'tvSendDadouMoney'");
    view = finder.findRequiredView(source, R.id.tv_full_cut_money, "field 'tvFullCutMoney'");
    target.tvFullCutMoney = finder.castView(view, R.id.tv_full_cut_money, "field 'tvFullCutMoney'");
    view = finder.findRequiredView(source, R.id.tv_red_gift_money, "field 'tvRedGiftMoney'");
    target.tvRedGiftMoney = finder.castView(view, R.id.tv_red_gift_money, "field 'tvRedGiftMoney'");
    view = finder.findRequiredView(source, R.id.tv_money_pay, "field 'tvMoneyPay'");
    target.tvMoneyPay = finder.castView(view, R.id.tv_money_pay, "field 'tvMoneyPay'");
    view = finder.findRequiredView(source, R.id.txt_diliveryman, "field 'txtDiliveryman'");
    target.txtDiliveryman = finder.castView(view, R.id.txt_diliveryman, "field 'txtDiliveryman'");
    view = finder.findRequiredView(source, R.id.txt_diliveryman_phone, "field 'txtDiliverymanPhone'");
    target.txtDiliverymanPhone = finder.castView(view, R.id.txt_diliveryman_phone, "field 'txtDiliverymanPhone'");
    view = finder.findRequiredView(source, R.id.txt_order_id, "field 'txtOrderId'");
    target.txtOrderId = finder.castView(view, R.id.txt_order_id, "field 'txtOrderId'");
    view = finder.findRequiredView(source, R.id.txt_order_pay_type, "field 'txtOrderPayType'");
    target.txtOrderPayType = finder.castView(view, R.id.txt_order_pay_type, "field 'txtOrderPayType'");
    view = finder.findRequiredView(source, R.id.txt_order_time, "field 'txtOrderTime'");
    target.txtOrderTime = finder.castView(view, R.id.txt_order_time, "field 'txtOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.lin_diliveryman, "field 'linDiliveryman'");
    target.linDiliveryman = finder.castView(view, R.id.lin_diliveryman, "field 'linDiliveryman'");
  }

  /**
   * Clears exactly the fields bind assigned, in the same order; any adapter code that reads a
   * field after this would get null.
   */
  @Override
  public void unbind(T target) {
    target.llGiftParent = null;
    target.llGiftInfo = null;
    target.tvSendDadouMoney = null;
    target.tvFullCutMoney = null;
    target.tvRedGiftMoney = null;
    target.tvMoneyPay = null;
    target.txtDiliveryman = null;
    target.txtDiliverymanPhone = null;
    target.txtOrderId = null;
    target.txtOrderPayType = null;
    target.txtOrderTime = null;
    target.tvMessage = null;
    target.linDiliveryman = null;
  }
}
