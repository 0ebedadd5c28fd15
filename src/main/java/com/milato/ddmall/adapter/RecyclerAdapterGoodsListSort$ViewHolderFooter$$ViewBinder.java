/*
 * Fills the footer holder's two text fields by looking up each required view by id in the source
 * view, and nulls them again on unbind. Bind must run before the holder reads its fields, and a
 * missing view fails at that point.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterGoodsListSort$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterGoodsListSort.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = finder.findRequiredView(source, R.id.tv_load_all, "field 'tvLoadAll'");
    target.tvLoadAll = finder.castView(view, R.id.tv_load_all, "field 'tvLoadAll'");
  }

  @Override public void unbind(T target) {
    target.tvLoadMore = null;
    target.tvLoadAll = null;
  }
}
