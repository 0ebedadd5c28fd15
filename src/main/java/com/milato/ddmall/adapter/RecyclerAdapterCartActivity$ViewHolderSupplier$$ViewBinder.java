/*
 * Binds the five view fields of a cart supplier header holder: bind finds each view by id, casts
 * it to the field's type and stores it, and unbind nulls the same five fields.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

/**
 * ###////////////////////////////////////////////////////////////////////--------------------
 * ###   供应商视图数据的静态内部类holder     --------
 * ###////////////////////////////////////////////////////////////////////--------------------
 */
public class RecyclerAdapterCartActivity$ViewHolderSupplier$$ViewBinder<T extends RecyclerAdapterCartActivity.ViewHolderSupplier> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id or a view of the wrong class stops bind with an error
   * naming the field. Ids and fields are paired only here, so imgBtnThirdRedGift is read from
   * R.id.img_btn_thrid_red_gift as spelled.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_selected_state, "field 'imgSelectedState'");
    target.imgSelectedState = finder.castView(view, R.id.img_selected_state, "field 'imgSelectedState'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_delivery_title, "field 'tvPayDeliveryTitle'");
    target.tvPayDeliveryTitle = finder.castView(view, R.id.tv_pay_delivery_title, "field 'tvPayDeliveryTitle'");
    view = finder.findRequiredView(source, R.id.tv_send_fee_title, "field 'tvSendFeeTitle'");
    target.tvSendFeeTitle = finder.castView(view, R.id.tv_send_fee_title, "field 'tvSendFeeTitle'");
    view = finder.findRequiredView(source, R.id.img_btn_thrid_red_gift, "field 'imgBtnThirdRedGift'");
    target.imgBtnThirdRedGift = finder.castView(view, R.id.img_btn_thrid_red_gift, "field 'imgBtnThirdRedGift'");
  }

  /**
   * Must list every field set in bind so that no view reference outlives unbinding.
   */
  @Override public void unbind(T target) {
    target.imgSelectedState = null;
    target.tvTitle = null;
    target.tvPayDeliveryTitle = null;
    target.tvSendFeeTitle = null;
    target.imgBtnThirdRedGift = null;
  }
}
