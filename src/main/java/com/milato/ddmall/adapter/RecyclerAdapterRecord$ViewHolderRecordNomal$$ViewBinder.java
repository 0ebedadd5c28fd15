/*
 * Binds the order-row holder to its layout: bind looks up sixteen views in source by resource id,
 * casts each to the type of the matching ViewHolderRecordNomal field and stores it there, and
 * unbind clears the same sixteen fields. The finder decides how source is searched, so the same
 * code serves whatever root view it is handed. The quoted strings only name the field in the error
 * raised when an id is missing or the cast fails.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterRecord$ViewHolderRecordNomal$$ViewBinder<T extends RecyclerAdapterRecord.ViewHolderRecordNomal> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout handed in must contain all sixteen ids; the first one
   * absent aborts bind and leaves every later field unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel_bill, "field 'btnCancelBill'");
    target.btnCancelBill = finder.castView(view, R.id.btn_cancel_bill, "field 'btnCancelBill'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_sum, "field 'tvOrderSum'");
    target.tvOrderSum = finder.castView(view, R.id.tv_order_sum, "field 'tvOrderSum'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    // The id img_face_shopping_seal fills the field imgSeal, and the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.img_face_shopping_seal, "field 'imgSeal'");
    target.imgSeal = finder.castView(view, R.id.img_face_shopping_seal, "field 'imgSeal'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.btn_order_pay, "field 'btnOrderPay'");
    target.btnOrderPay = finder.castView(view, R.id.btn_order_pay, "field 'btnOrderPay'");
    view = finder.findRequiredView(source, R.id.rel_order_first, "field 'relOrderFirst'");
    target.relOrderFirst = finder.castView(view, R.id.rel_order_first, "field 'relOrderFirst'");
    view = finder.findRequiredView(source, R.id.tv_branch_order_first_title, "field 'tvBranchOrderFirstTitle'");
    target.tvBranchOrderFirstTitle = finder.castView(view, R.id.tv_branch_order_first_title, "field 'tvBranchOrderFirstTitle'");
    view = finder.findRequiredView(source, R.id.tv_branch_order_first_id, "field 'tvBranchOrderFirstId'");
    target.tvBranchOrderFirstId = finder.castView(view, R.id.tv_branch_order_first_id, "field 'tvBranchOrderFirstId'");
    // relOrderSecond is shown or hidden as a whole by the adapter, while the first block's title
    // and id views are toggled one by one, so both containers and their children are bound
    // separately.
    view = finder.findRequiredView(source, R.id.rel_order_second, "field 'relOrderSecond'");
    target.relOrderSecond = finder.castView(view, R.id.rel_order_second, "field 'relOrderSecond'");
    view = finder.findRequiredView(source, R.id.tv_branch_order_second_id, "field 'tvBranchOrderSecondId'");
    target.tvBranchOrderSecondId = finder.castView(view, R.id.tv_branch_order_second_id, "field 'tvBranchOrderSecondId'");
    view = finder.findRequiredView(source, R.id.tv_branch_order_second_state, "field 'tvBranchOrderSecondState'");
    target.tvBranchOrderSecondState = finder.castView(view, R.id.tv_branch_order_second_state, "field 'tvBranchOrderSecondState'");
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
    target.tvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'tvOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_refund_state, "field 'tvOrderRefundState'");
    target.tvOrderRefundState = finder.castView(view, R.id.tv_order_refund_state, "field 'tvOrderRefundState'");
    view = finder.findRequiredView(source, R.id.tv_branch_order_second_refund_state, "field 'tvBranchOrderSecondRefundState'");
    target.tvBranchOrderSecondRefundState = finder.castView(view, R.id.tv_branch_order_second_refund_state, "field 'tvBranchOrderSecondRefundState'");
  }

  /**
   * Clearing the fields drops the holder's references to the views; any adapter code that touches
   * them after this gets null.
   */
  @Override public void unbind(T target) {
    target.btnCancelBill = null;
    target.tvOrderId = null;
    target.tvOrderSum = null;
    target.tvOrderTime = null;
    target.imgSeal = null;
    target.tvOrderState = null;
    target.btnOrderPay = null;
    target.relOrderFirst = null;
    target.tvBranchOrderFirstTitle = null;
    target.tvBranchOrderFirstId = null;
    target.relOrderSecond = null;
    target.tvBranchOrderSecondId = null;
    target.tvBranchOrderSecondState = null;
    target.tvOrderTitle = null;
    target.tvOrderRefundState = null;
    target.tvBranchOrderSecondRefundState = null;
  }
}
