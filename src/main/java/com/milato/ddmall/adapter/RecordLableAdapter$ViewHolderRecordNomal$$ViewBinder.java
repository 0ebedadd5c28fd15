/*
 * Connects RecordLableAdapter.ViewHolderRecordNomal to its layout for ButterKnife. bind finds the
 * required btn_lable view, casts it to Button and stores it in btnLable, and unbind sets that
 * field back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecordLableAdapter$ViewHolderRecordNomal$$ViewBinder<T extends RecordLableAdapter.ViewHolderRecordNomal> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_lable, "field 'btnLable'");
    target.btnLable = (Button) finder.castView(view, R.id.btn_lable, "field 'btnLable'");
  }

  @Override
  public void unbind(T target) {
    target.btnLable = null;
  }
}
