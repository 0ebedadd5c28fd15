/*
 * Binds the brand button field of a brand-offer popup row holder to its view by id, and sets the
 * field back to null on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class BrandOfferPopupAdapter$MyViewHolder$$ViewBinder<T extends BrandOfferPopupAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required: if the row layout lacks this id, binding stops with an error that
    // names the field.
    view = finder.findRequiredView(source, R.id.btn_brandoffer_item, "field 'btnBrandofferItem'");
    target.btnBrandofferItem = finder.castView(view, R.id.btn_brandoffer_item, "field 'btnBrandofferItem'");
  }

  @Override public void unbind(T target) {
    target.btnBrandofferItem = null;
  }
}
