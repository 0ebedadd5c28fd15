/*
 * Binds the tv_search_record_item TextView of a search-record row into
 * ViewHolderSearchRecord.tvSearchRecordItem, failing with the quoted field description if the view
 * is missing. unbind sets that field back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterSearchRecord$ViewHolderSearchRecord$$ViewBinder<T extends RecyclerAdapterSearchRecord.ViewHolderSearchRecord> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_record_item, "field 'tvSearchRecordItem'");
    target.tvSearchRecordItem = finder.castView(view, R.id.tv_search_record_item, "field 'tvSearchRecordItem'");
  }

  @Override public void unbind(T target) {
    target.tvSearchRecordItem = null;
  }
}
