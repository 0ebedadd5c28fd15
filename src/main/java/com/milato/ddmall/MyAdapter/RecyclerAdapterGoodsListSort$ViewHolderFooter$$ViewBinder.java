/*
 * Attaches the two footer text views of RecyclerAdapterGoodsListSort.ViewHolderFooter by id when
 * ButterKnife.bind runs in that holder's constructor, and detaches them on unbind.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterGoodsListSort$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterGoodsListSort.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = finder.findRequiredView(source, R.id.tv_load_all, "field 'tvLoadAll'");
    target.tvLoadAll = finder.castView(view, R.id.tv_load_all, "field 'tvLoadAll'");
  }

  /**
   * Clears both fields so the holder keeps no reference to the footer's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvLoadMore = null;
    target.tvLoadAll = null;
  }
}
