/*
 * Fills the view fields of a RecycleAdapterBranchRecordInfo.ViewHolderHeader from its inflated
 * header layout, and clears them again. ButterKnife.bind in the holder's constructor finds this
 * binder by the holder's class name and calls bind with the root view as the source. Each step
 * looks up one id and casts the view to the type of the field it is stored in.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterBranchRecordInfo$ViewHolderHeader$$ViewBinder<T extends RecycleAdapterBranchRecordInfo.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
    /**
     * Assigns all twelve header fields in turn. findRequiredView throws if the header layout lacks
     * an id, and castView throws if the view is not of the field's type, so any mismatch surfaces
     * as soon as the holder is created.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        view = finder.findRequiredView(source, R.id.tv_replace, "field 'tvReplace'");
        target.tvReplace = finder.castView(view, R.id.tv_replace, "field 'tvReplace'");
        view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
        target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
        view = finder.findRequiredView(source, R.id.tv_salesman_mes, "field 'tvSalesmanMes'");
        target.tvSalesmanMes = finder.castView(view, R.id.tv_salesman_mes, "field 'tvSalesmanMes'");
        view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'");
        target.tvOrderAmount = finder.castView(view, R.id.tv_order_amount, "field 'tvOrderAmount'");
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
        target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
        view = finder.findRequiredView(source, R.id.tv_branch_id, "field 'tvBranchId'");
        target.tvBranchId = finder.castView(view, R.id.tv_branch_id, "field 'tvBranchId'");
        view = finder.findRequiredView(source, R.id.tv_courier_msg, "field 'tvCourierMsg'");
        target.tvCourierMsg = finder.castView(view, R.id.tv_courier_msg, "field 'tvCourierMsg'");
        view = finder.findRequiredView(source, R.id.linear_courier, "field 'linearCourier'");
        target.linearCourier = finder.castView(view, R.id.linear_courier, "field 'linearCourier'");
        view = finder.findRequiredView(source, R.id.tv_branch_order_state, "field 'tvBranchOrderState'");
        target.tvBranchOrderState = finder.castView(view, R.id.tv_branch_order_state, "field 'tvBranchOrderState'");
        // The field name and the id differ here: tvBranchOrderRefundState is filled from
        // tv_order_refund_state, so renaming either one means updating this pair together.
        view = finder.findRequiredView(source, R.id.tv_order_refund_state, "field 'tvBranchOrderRefundState'");
        target.tvBranchOrderRefundState = finder.castView(view, R.id.tv_order_refund_state, "field 'tvBranchOrderRefundState'");
        // rlTop has to be a RelativeLayout in the header layout. The item layout reuses the same
        // id, but its binder casts it to a different type.
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    }

    /**
     * Clears the same twelve fields that bind sets, so the holder drops its view references. Keep
     * this list in step with bind.
     */
    @Override
    public void unbind(T target) {
        target.tvOrderId = null;
        target.tvReplace = null;
        target.tvOrderDate = null;
        target.tvSalesmanMes = null;
        target.tvOrderAmount = null;
        target.tvPayType = null;
        target.tvBranchId = null;
        target.tvCourierMsg = null;
        target.linearCourier = null;
        target.tvBranchOrderState = null;
        target.tvBranchOrderRefundState = null;
        target.rlTop = null;
    }
}
