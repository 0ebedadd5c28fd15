/*
 * Binds imgSubject to the img_subject view; unbind sets it back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterThirdSubject$ViewHolderNomal$$ViewBinder<T extends RecyclerAdapterThirdSubject.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_subject, "field 'imgSubject'");
    // castView casts the found view to the field's ImageView type, which the adapter then hands to
    // Glide as the load target.
    target.imgSubject = finder.castView(view, R.id.img_subject, "field 'imgSubject'");
  }

  @Override public void unbind(T target) {
    target.imgSubject = null;
  }
}
