/*
 * Binds the four view fields of a cart full-cut title holder, taking each from its row layout by
 * id and clearing them all again on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterCartActivity$ViewHolderTitle$$ViewBinder<T extends RecyclerAdapterCartActivity.ViewHolderTitle> implements ButterKnife.ViewBinder<T> {
  /**
   * Both the unenough and enough money views are bound unconditionally. Which one is shown is left
   * to the holder's user, but both ids must exist in the layout or bind fails at the first missing
   * one.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_fullcut, "field 'tvTitleFullcut'");
    target.tvTitleFullcut = finder.castView(view, R.id.tv_title_fullcut, "field 'tvTitleFullcut'");
    view = finder.findRequiredView(source, R.id.tv_money_fullcut_unenough, "field 'tvMoneyFullcutUnenough'");
    target.tvMoneyFullcutUnenough = finder.castView(view, R.id.tv_money_fullcut_unenough, "field 'tvMoneyFullcutUnenough'");
    view = finder.findRequiredView(source, R.id.tv_money_fullcut_enough, "field 'tvMoneyFullcutEnough'");
    target.tvMoneyFullcutEnough = finder.castView(view, R.id.tv_money_fullcut_enough, "field 'tvMoneyFullcutEnough'");
    view = finder.findRequiredView(source, R.id.ll_go_fullcut, "field 'llGoFullcut'");
    target.llGoFullcut = finder.castView(view, R.id.ll_go_fullcut, "field 'llGoFullcut'");
  }

  /**
   * Nulls the four fields bind set.
   */
  @Override public void unbind(T target) {
    target.tvTitleFullcut = null;
    target.tvMoneyFullcutUnenough = null;
    target.tvMoneyFullcutEnough = null;
    target.llGoFullcut = null;
  }
}
