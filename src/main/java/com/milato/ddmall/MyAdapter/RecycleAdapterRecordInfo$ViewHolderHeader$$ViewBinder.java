/*
 * Binds the order header holder's number, date and status views, which are three TextViews and one
 * ImageView. Each is found by id as a required view and cast to its field's type, and unbind sets
 * all four fields back to null.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterRecordInfo$ViewHolderHeader$$ViewBinder<T extends RecycleAdapterRecordInfo.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is assigned on its own, so the lookup order has no effect. A missing id stops the
    // binding at that field and raises an error.
    view = finder.findRequiredView(source, R.id.tv_bill_num, "field 'tvBillNum'");
    target.tvBillNum = finder.castView(view, R.id.tv_bill_num, "field 'tvBillNum'");
    view = finder.findRequiredView(source, R.id.tv_bill_date, "field 'tvBillDate'");
    target.tvBillDate = finder.castView(view, R.id.tv_bill_date, "field 'tvBillDate'");
    view = finder.findRequiredView(source, R.id.img_bill_status, "field 'imgBillStatus'");
    target.imgBillStatus = finder.castView(view, R.id.img_bill_status, "field 'imgBillStatus'");
    view = finder.findRequiredView(source, R.id.tv_bill_status, "field 'tvBillStatus'");
    target.tvBillStatus = finder.castView(view, R.id.tv_bill_status, "field 'tvBillStatus'");
  }

  @Override public void unbind(T target) {
    target.tvBillNum = null;
    target.tvBillDate = null;
    target.imgBillStatus = null;
    target.tvBillStatus = null;
  }
}
