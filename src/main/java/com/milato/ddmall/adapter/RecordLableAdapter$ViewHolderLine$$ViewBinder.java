/*
 * Connects RecordLableAdapter.ViewHolderLine to its layout for ButterKnife. bind finds the
 * required tv_lable_line view, casts it to TextView and stores it in tvLableLine, and unbind sets
 * that field back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecordLableAdapter$ViewHolderLine$$ViewBinder<T extends RecordLableAdapter.ViewHolderLine> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_lable_line, "field 'tvLableLine'");
    target.tvLableLine = (TextView) finder.castView(view, R.id.tv_lable_line, "field 'tvLableLine'");
  }

  @Override
  public void unbind(T target) {
    target.tvLableLine = null;
  }
}
