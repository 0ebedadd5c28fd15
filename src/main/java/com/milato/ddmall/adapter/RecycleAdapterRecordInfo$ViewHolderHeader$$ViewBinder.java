/*
 * Connects each view field of the adapter's header holder to its child view in the inflated header
 * layout, and nulls them again on unbind. For each of the ten fields, bind finds the id in source
 * and casts it to the field's type. unbind clears exactly the same set, so bind and unbind change
 * together.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterRecordInfo$ViewHolderHeader$$ViewBinder<T extends RecycleAdapterRecordInfo.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required. A header layout without one of them makes bind throw with the quoted
   * field name, so the layout and this list must stay in step. Lookups run in declaration order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Finding and casting are separate steps: findRequiredView checks presence, castView checks
    // that the widget matches the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_bill_num, "field 'tvBillNum'");
    target.tvBillNum = finder.castView(view, R.id.tv_bill_num, "field 'tvBillNum'");
    view = finder.findRequiredView(source, R.id.tv_bill_date, "field 'tvBillDate'");
    target.tvBillDate = finder.castView(view, R.id.tv_bill_date, "field 'tvBillDate'");
    view = finder.findRequiredView(source, R.id.img_bill_status, "field 'imgBillStatus'");
    target.imgBillStatus = finder.castView(view, R.id.img_bill_status, "field 'imgBillStatus'");
    view = finder.findRequiredView(source, R.id.tv_bill_status, "field 'tvBillStatus'");
    target.tvBillStatus = finder.castView(view, R.id.tv_bill_status, "field 'tvBillStatus'");
    view = finder.findRequiredView(source, R.id.tv_courier_name, "field 'tvCourierName'");
    target.tvCourierName = finder.castView(view, R.id.tv_courier_name, "field 'tvCourierName'");
    view = finder.findRequiredView(source, R.id.tv_courier_type, "field 'tvCourierType'");
    target.tvCourierType = finder.castView(view, R.id.tv_courier_type, "field 'tvCourierType'");
    view = finder.findRequiredView(source, R.id.tv_courier_tel, "field 'tvCourierTel'");
    target.tvCourierTel = finder.castView(view, R.id.tv_courier_tel, "field 'tvCourierTel'");
    view = finder.findRequiredView(source, R.id.linear_courier, "field 'linearCourier'");
    target.linearCourier = finder.castView(view, R.id.linear_courier, "field 'linearCourier'");
    view = finder.findRequiredView(source, R.id.tv_sales_man, "field 'tvSalesMan'");
    target.tvSalesMan = finder.castView(view, R.id.tv_sales_man, "field 'tvSalesMan'");
    view = finder.findRequiredView(source, R.id.iv_booking, "field 'ivBooking'");
    target.ivBooking = finder.castView(view, R.id.iv_booking, "field 'ivBooking'");
  }

  /**
   * Releases the holder's references to the header views; it must cover every field assigned in
   * bind.
   */
  @Override public void unbind(T target) {
    target.tvBillNum = null;
    target.tvBillDate = null;
    target.imgBillStatus = null;
    target.tvBillStatus = null;
    target.tvCourierName = null;
    target.tvCourierType = null;
    target.tvCourierTel = null;
    target.linearCourier = null;
    target.tvSalesMan = null;
    target.ivBooking = null;
  }
}
