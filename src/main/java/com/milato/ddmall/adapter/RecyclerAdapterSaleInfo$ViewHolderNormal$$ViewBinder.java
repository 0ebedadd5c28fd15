/*
 * Fills the per-day row holder of the sale-info list. bind finds the order date, price and count
 * text views by id in the source and assigns them to tvOrderData, tvOrderPrice and tvOrderCount,
 * failing if any id is missing, and unbind nulls all three.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterSaleInfo$ViewHolderNormal$$ViewBinder<T extends RecyclerAdapterSaleInfo.ViewHolderNormal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_data, "field 'tvOrderData'");
    target.tvOrderData = finder.castView(view, R.id.tv_order_data, "field 'tvOrderData'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
  }

  @Override public void unbind(T target) {
    target.tvOrderData = null;
    target.tvOrderPrice = null;
    target.tvOrderCount = null;
  }
}
