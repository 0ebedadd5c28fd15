/*
 * Binds the gift row holder's name and amount text fields to tv_full_gift_name and
 * tv_full_gift_amount through ButterKnife, throwing if either is missing or of the wrong type, and
 * nulls both on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterCartActivity$ViewHolderGift$$ViewBinder<T extends RecyclerAdapterCartActivity.ViewHolderGift> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_full_gift_name, "field 'tvFullGiftName'");
    target.tvFullGiftName = finder.castView(view, R.id.tv_full_gift_name, "field 'tvFullGiftName'");
    view = finder.findRequiredView(source, R.id.tv_full_gift_amount, "field 'tvFullGiftAmount'");
    target.tvFullGiftAmount = finder.castView(view, R.id.tv_full_gift_amount, "field 'tvFullGiftAmount'");
  }

  /**
   * Both fields stay null after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvFullGiftName = null;
    target.tvFullGiftAmount = null;
  }
}
