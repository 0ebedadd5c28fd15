/*
 * Fills the header holder's seven view fields from an inflated header row and sets them back to
 * null on unbind. Each field is found with findRequiredView, which fails and names the field when
 * the id is absent, and then castView converts it to the field's declared type.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.customwidget.StateProgressView;

public class RecycleAdapterThirdPartyInfo$ViewHolderHeader$$ViewBinder<T extends RecycleAdapterThirdPartyInfo.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_bill_status, "field 'imgBillStatus'");
    target.imgBillStatus = finder.castView(view, R.id.img_bill_status, "field 'imgBillStatus'");
    view = finder.findRequiredView(source, R.id.lin_state, "field 'linState'");
    target.linState = finder.castView(view, R.id.lin_state, "field 'linState'");
    view = finder.findRequiredView(source, R.id.tv_bill_status, "field 'tvBillStatus'");
    target.tvBillStatus = finder.castView(view, R.id.tv_bill_status, "field 'tvBillStatus'");
    view = finder.findRequiredView(source, R.id.tv_bill_date, "field 'tvBillDate'");
    target.tvBillDate = finder.castView(view, R.id.tv_bill_date, "field 'tvBillDate'");
    // The view with id state must be a StateProgressView, because the adapter calls setData and
    // setSelectPosition on this field for every header bind.
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.txt_third_party_name, "field 'txtThirdPartyName'");
    target.txtThirdPartyName = finder.castView(view, R.id.txt_third_party_name, "field 'txtThirdPartyName'");
    view = finder.findRequiredView(source, R.id.tv_sales_man, "field 'tvSalesMan'");
    target.tvSalesMan = finder.castView(view, R.id.tv_sales_man, "field 'tvSalesMan'");
  }

  /**
   * Nulls the same seven fields that bind assigned, so the holder drops its references to the
   * header row's views.
   */
  @Override
  public void unbind(T target) {
    target.imgBillStatus = null;
    target.linState = null;
    target.tvBillStatus = null;
    target.tvBillDate = null;
    target.state = null;
    target.txtThirdPartyName = null;
    target.tvSalesMan = null;
  }
}
