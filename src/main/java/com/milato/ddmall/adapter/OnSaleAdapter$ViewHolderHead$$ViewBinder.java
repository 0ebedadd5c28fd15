/*
 * Connects OnSaleAdapter.ViewHolderHead to its layout for ButterKnife. bind finds the required
 * iv_onsale_head view in the source, casts it to ImageView and stores it in ivOnsaleHead, and
 * unbind clears that field again.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class OnSaleAdapter$ViewHolderHead$$ViewBinder<T extends OnSaleAdapter.ViewHolderHead> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_onsale_head, "field 'ivOnsaleHead'");
    target.ivOnsaleHead = (ImageView) finder.castView(view, R.id.iv_onsale_head, "field 'ivOnsaleHead'");
  }

  @Override
  public void unbind(T target) {
    target.ivOnsaleHead = null;
  }
}
