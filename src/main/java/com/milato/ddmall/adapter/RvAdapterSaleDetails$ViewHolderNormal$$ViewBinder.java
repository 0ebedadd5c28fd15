/*
 * Connects the name, count and price text views of one order-detail row to a
 * RvAdapterSaleDetails.ViewHolderNormal by looking each up by id under source and casting it to
 * TextView; unbind nulls the three fields.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RvAdapterSaleDetails$ViewHolderNormal$$ViewBinder<T extends RvAdapterSaleDetails.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing id fails here, with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = (TextView) finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderCount = (TextView) finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = (TextView) finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
  }

  /**
   * The holder has no views after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvOrderName = null;
    target.tvOrderCount = null;
    target.tvOrderPrice = null;
  }
}
