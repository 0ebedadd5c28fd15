/*
 * Fills the ten view fields of the order-finish header holder from its inflated layout, and clears
 * them again. bind looks up each id in source through finder and casts the view to the field's
 * declared type. unbind sets the same ten fields to null. The holder's constructor calls
 * ButterKnife.bind, so every field is set before the adapter's onBindViewHolder reads it.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterOrderFinish$HeadViewHolder$$ViewBinder<T extends RecycleAdapterOrderFinish.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the layout lacks the id, findRequiredView fails with an error
    // naming the quoted field. A renamed or removed id in order_finish_head_layout therefore
    // breaks holder creation rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.txt_receive_address, "field 'txtReceiveAddress'");
    target.txtReceiveAddress = finder.castView(view, R.id.txt_receive_address, "field 'txtReceiveAddress'");
    view = finder.findRequiredView(source, R.id.txt_receive_name, "field 'txtReceiveName'");
    target.txtReceiveName = finder.castView(view, R.id.txt_receive_name, "field 'txtReceiveName'");
    view = finder.findRequiredView(source, R.id.img_note, "field 'imgNote'");
    target.imgNote = finder.castView(view, R.id.img_note, "field 'imgNote'");
    view = finder.findRequiredView(source, R.id.txt_note, "field 'txtNote'");
    target.txtNote = finder.castView(view, R.id.txt_note, "field 'txtNote'");
    view = finder.findRequiredView(source, R.id.txt_sum, "field 'txtSum'");
    target.txtSum = finder.castView(view, R.id.txt_sum, "field 'txtSum'");
    view = finder.findRequiredView(source, R.id.txt_num, "field 'txtNum'");
    target.txtNum = finder.castView(view, R.id.txt_num, "field 'txtNum'");
    view = finder.findRequiredView(source, R.id.btn_continue, "field 'btnContinue'");
    target.btnContinue = finder.castView(view, R.id.btn_continue, "field 'btnContinue'");
    view = finder.findRequiredView(source, R.id.btn_go_my_order, "field 'btnGoMyOrder'");
    target.btnGoMyOrder = finder.castView(view, R.id.btn_go_my_order, "field 'btnGoMyOrder'");
    view = finder.findRequiredView(source, R.id.txt_receive_phone, "field 'txtReceivePhone'");
    target.txtReceivePhone = finder.castView(view, R.id.txt_receive_phone, "field 'txtReceivePhone'");
    // The quoted description names the field txtOrderTitle while the id is tv_pay_order_title. The
    // string only appears in error messages, so the differing names do not change which view is
    // bound.
    view = finder.findRequiredView(source, R.id.tv_pay_order_title, "field 'txtOrderTitle'");
    target.txtOrderTitle = finder.castView(view, R.id.tv_pay_order_title, "field 'txtOrderTitle'");
  }

  /**
   * After unbind every field is null, so any later access to these header views through the holder
   * throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.txtReceiveAddress = null;
    target.txtReceiveName = null;
    target.imgNote = null;
    target.txtNote = null;
    target.txtSum = null;
    target.txtNum = null;
    target.btnContinue = null;
    target.btnGoMyOrder = null;
    target.txtReceivePhone = null;
    target.txtOrderTitle = null;
  }
}
