/*
 * Connects the five fields of an order-record row holder, a cancel button and four text views, to
 * their ids in the row layout, and releases them again. bind finds each required view in source,
 * casts it to the declared type and assigns it, and unbind clears the same five fields.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterRecord$ViewHolderRecordNomal$$ViewBinder<T extends RecyclerAdapterRecord.ViewHolderRecordNomal> implements ButterKnife.ViewBinder<T> {
    /**
     * Any missing id stops binding with an error that names the field, so item_record, which
     * RecyclerAdapterRecord inflates for this holder, must contain all five views.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_cancel_bill, "field 'btnCancelBill'");
        target.btnCancelBill = finder.castView(view, R.id.btn_cancel_bill, "field 'btnCancelBill'");
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        view = finder.findRequiredView(source, R.id.tv_order_sum, "field 'tvOrderSum'");
        target.tvOrderSum = finder.castView(view, R.id.tv_order_sum, "field 'tvOrderSum'");
        view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
        target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
        target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
    }

    @Override
    public void unbind(T target) {
        target.btnCancelBill = null;
        target.tvOrderId = null;
        target.tvOrderSum = null;
        target.tvOrderTime = null;
        target.tvOrderState = null;
    }
}
