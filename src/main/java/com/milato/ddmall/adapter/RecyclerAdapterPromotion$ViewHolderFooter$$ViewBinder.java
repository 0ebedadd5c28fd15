/*
 * Binds the footer holder's tvLoadMore field to the tv_load_more view found in the source, failing
 * with a message naming that field if it is absent, and clears it again on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterPromotion$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterPromotion.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
  }

  @Override public void unbind(T target) {
    target.tvLoadMore = null;
  }
}
