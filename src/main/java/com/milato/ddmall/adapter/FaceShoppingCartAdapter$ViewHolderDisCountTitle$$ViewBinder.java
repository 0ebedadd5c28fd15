/*
 * Binds the title text of the cart's section-heading row holder to its view by id on bind, and
 * nulls it on unbind so the holder stops holding that view.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class FaceShoppingCartAdapter$ViewHolderDisCountTitle$$ViewBinder<T extends FaceShoppingCartAdapter.ViewHolderDisCountTitle> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_discount, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title_discount, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
