/*
 * Fills the group header holder of the sale-info list. bind finds tvMonth and tvSaleAllprice by
 * id, failing if either is missing from the source, and unbind clears both fields;
 * RecyclerAdapterSaleInfo later writes a group's month and total into them.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterSaleInfo$ViewHolderHead$$ViewBinder<T extends RecyclerAdapterSaleInfo.ViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_sale_allprice, "field 'tvSaleAllprice'");
    target.tvSaleAllprice = finder.castView(view, R.id.tv_sale_allprice, "field 'tvSaleAllprice'");
  }

  @Override public void unbind(T target) {
    target.tvMonth = null;
    target.tvSaleAllprice = null;
  }
}
