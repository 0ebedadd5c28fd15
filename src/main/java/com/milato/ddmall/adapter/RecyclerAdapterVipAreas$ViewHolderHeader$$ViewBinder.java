/*
 * Looks up the header row's image view, stores it in the holder's vipHeaderImg field, and sets
 * that field back to null on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterVipAreas$ViewHolderHeader$$ViewBinder<T extends RecyclerAdapterVipAreas.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is required, so a layout without this id fails here instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.vip_header_img, "field 'vipHeaderImg'");
    target.vipHeaderImg = finder.castView(view, R.id.vip_header_img, "field 'vipHeaderImg'");
  }

  @Override public void unbind(T target) {
    target.vipHeaderImg = null;
  }
}
