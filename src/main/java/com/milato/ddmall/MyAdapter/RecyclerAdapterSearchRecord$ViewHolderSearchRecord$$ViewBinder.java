/*
 * Assigns the search-record holder's one text view from the inflated row on bind, failing if the
 * id is absent, and sets the field back to null on unbind to drop the view reference.
 */
package com.milato.ddmall.MyAdapter;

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
