/*
 * Binds the supplier header holder's selection image and three title views from its layout via
 * ButterKnife, and unbind nulls the same four fields.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterCartActivity$ViewHolderDiandaSupplier$$ViewBinder<T extends RecyclerAdapterCartActivity.ViewHolderDiandaSupplier> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups go through the Finder against source. If any of the four ids is missing, or its view
   * is of a type the field cannot hold, bind throws with the field name in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_selected_state, "field 'imgSelectedState'");
    target.imgSelectedState = finder.castView(view, R.id.img_selected_state, "field 'imgSelectedState'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_delivery_title, "field 'tvPayDeliveryTitle'");
    target.tvPayDeliveryTitle = finder.castView(view, R.id.tv_pay_delivery_title, "field 'tvPayDeliveryTitle'");
    view = finder.findRequiredView(source, R.id.tv_send_fee_title, "field 'tvSendFeeTitle'");
    target.tvSendFeeTitle = finder.castView(view, R.id.tv_send_fee_title, "field 'tvSendFeeTitle'");
  }

  /**
   * Drops the four view references set in bind, so the holder needs bind again before use.
   */
  @Override public void unbind(T target) {
    target.imgSelectedState = null;
    target.tvTitle = null;
    target.tvPayDeliveryTitle = null;
    target.tvSendFeeTitle = null;
  }
}
