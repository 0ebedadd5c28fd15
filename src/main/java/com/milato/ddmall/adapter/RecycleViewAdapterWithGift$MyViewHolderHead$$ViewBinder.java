/*
 * Binds the header holder's banner image and gift text to their ids in the header layout, and
 * nulls both fields in unbind. Both views are required, so a missing id or a view of another type
 * makes bind throw with the name of the field.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleViewAdapterWithGift$MyViewHolderHead$$ViewBinder<T extends RecycleViewAdapterWithGift.MyViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_sales_promotional_head, "field 'ivSalesPromotionalHead'");
    target.ivSalesPromotionalHead = finder.castView(view, R.id.iv_sales_promotional_head, "field 'ivSalesPromotionalHead'");
    view = finder.findRequiredView(source, R.id.txt_gift, "field 'txtGift'");
    target.txtGift = finder.castView(view, R.id.txt_gift, "field 'txtGift'");
  }

  @Override
  public void unbind(T target) {
    target.ivSalesPromotionalHead = null;
    target.txtGift = null;
  }
}
