/*
 * Connects the three text views of the summary row at the top of the list to a
 * RvAdapterSaleDetails.ViewHolderTop, looking each up by id under source; unbind nulls them.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RvAdapterSaleDetails$ViewHolderTop$$ViewBinder<T extends RvAdapterSaleDetails.ViewHolderTop> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing or wrongly typed view fails here, naming the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.text_left, "field 'textLeft'");
    target.textLeft = (TextView) finder.castView(view, R.id.text_left, "field 'textLeft'");
    view = (View) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (TextView) finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  /**
   * All three fields are null after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.textLeft = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
