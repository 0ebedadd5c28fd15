/*
 * Binds the txtHistory text view of a RecycleAdapterBrandHistory.MyViewHolder from id txt_history,
 * and clears the reference again on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterBrandHistory$MyViewHolder$$ViewBinder<T extends RecycleAdapterBrandHistory.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_history, "field 'txtHistory'");
    target.txtHistory = finder.castView(view, R.id.txt_history, "field 'txtHistory'");
  }

  @Override
  public void unbind(T target) {
    target.txtHistory = null;
  }
}
