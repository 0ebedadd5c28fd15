/*
 * Binds the icon holder's image field to the iv_hot_search_icon view and clears it on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterSearchRecordHotSearch$ViewHolderIcon$$ViewBinder<T extends RecyclerAdapterSearchRecordHotSearch.ViewHolderIcon> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.iv_hot_search_icon, "field 'ivHotSearchIcon'");
    target.ivHotSearchIcon = finder.castView(view, R.id.iv_hot_search_icon, "field 'ivHotSearchIcon'");
  }

  @Override public void unbind(T target) {
    target.ivHotSearchIcon = null;
  }
}
