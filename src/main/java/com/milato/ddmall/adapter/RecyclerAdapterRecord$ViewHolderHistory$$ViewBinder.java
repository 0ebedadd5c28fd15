/*
 * Connects the history row holder to its views: bind finds tv_history, iv_arrow and rl_history in
 * source, casts each to its field's type and assigns it, and unbind sets those three fields back
 * to null. Each lookup is required, so a missing id makes bind fail before the later fields are
 * set.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterRecord$ViewHolderHistory$$ViewBinder<T extends RecyclerAdapterRecord.ViewHolderHistory> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.rl_history, "field 'rlHistory'");
    target.rlHistory = finder.castView(view, R.id.rl_history, "field 'rlHistory'");
  }

  @Override public void unbind(T target) {
    target.tvHistory = null;
    target.ivArrow = null;
    target.rlHistory = null;
  }
}
