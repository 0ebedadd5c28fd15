/*
 * Connects the seven widgets of an order's header row to a RvAdapterSaleDetails.ViewHolderHead.
 * bind finds each view by id under source, casts it to its field's type (five text and image views
 * plus one RelativeLayout) and assigns it to target; unbind nulls all seven fields.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RvAdapterSaleDetails$ViewHolderHead$$ViewBinder<T extends RvAdapterSaleDetails.ViewHolderHead> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in field order, and any one that is missing or has the wrong type fails right
   * away, with the quoted field name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    target.textOrderId = (TextView) finder.castView(view, R.id.text_order_id, "field 'textOrderId'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = (TextView) finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = (View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.iv_pay_type, "field 'ivPayType'");
    target.ivPayType = (ImageView) finder.castView(view, R.id.iv_pay_type, "field 'ivPayType'");
    view = (View) finder.findRequiredView(source, R.id.iv_enter, "field 'ivEnter'");
    target.ivEnter = (ImageView) finder.castView(view, R.id.iv_enter, "field 'ivEnter'");
    // The field rlHead is filled from the id rl_sale_detail_head; the two names do not match, so
    // keep both in step when changing the layout.
    view = (View) finder.findRequiredView(source, R.id.rl_sale_detail_head, "field 'rlHead'");
    target.rlHead = (RelativeLayout) finder.castView(view, R.id.rl_sale_detail_head, "field 'rlHead'");
  }

  /**
   * All seven fields are null after this, including those the adapter never writes, until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.textOrderId = null;
    target.tvOrderId = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.ivPayType = null;
    target.ivEnter = null;
    target.rlHead = null;
  }
}
