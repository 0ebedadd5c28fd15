/*
 * Binds the single button of a RecycleAdapterAnonymityEvaluate.MyViewHolder. bind finds the view
 * with id Adapter_Button under the source and stores it in mButton, and unbind clears that
 * reference.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterAnonymityEvaluate$MyViewHolder$$ViewBinder<T extends RecycleAdapterAnonymityEvaluate.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Adapter_Button, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.Adapter_Button, "field 'mButton'");
  }

  @Override
  public void unbind(T target) {
    target.mButton = null;
  }
}
