/*
 * Looks up the header image view by id in the header row and stores it in the holder's
 * vipHeaderImg field. Unbind sets that field back to null so the holder stops referencing the
 * image view.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterThirdSubjectGoods$ViewHolderHeader$$ViewBinder<T extends RecyclerAdapterThirdSubjectGoods.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vip_header_img, "field 'vipHeaderImg'");
    target.vipHeaderImg = finder.castView(view, R.id.vip_header_img, "field 'vipHeaderImg'");
  }

  @Override public void unbind(T target) {
    target.vipHeaderImg = null;
  }
}
