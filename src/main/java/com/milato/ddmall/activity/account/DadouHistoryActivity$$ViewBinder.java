/*
 * Binds the five views of the dadou history screen into the activity's fields by id and routes
 * clicks on the back image to its doClick method. It has no parent binder, so bind and unbind
 * handle every field themselves.
 */
package com.milato.ddmall.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;

public class DadouHistoryActivity$$ViewBinder<T extends DadouHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // One lookup serves both the field and the debounced click listener. The description names
    // both uses for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgback' and method 'doClick'");
    target.mImgback = finder.castView(view, R.id.img_back, "field 'mImgback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.recycleview_dadouhistory, "field 'mRecycleview'");
    target.mRecycleview = finder.castView(view, R.id.recycleview_dadouhistory, "field 'mRecycleview'");
    view = finder.findRequiredView(source, R.id.swipe_search_list, "field 'mSwipeSearchList'");
    target.mSwipeSearchList = finder.castView(view, R.id.swipe_search_list, "field 'mSwipeSearchList'");
    view = finder.findRequiredView(source, R.id.tv_dadou_num, "field 'mTvDadouNum'");
    target.mTvDadouNum = finder.castView(view, R.id.tv_dadou_num, "field 'mTvDadouNum'");
  }

  @Override public void unbind(T target) {
    // The listener on the back image stays attached; only the references are dropped.
    target.mImgback = null;
    target.mTvTitle = null;
    target.mRecycleview = null;
    target.mSwipeSearchList = null;
    target.mTvDadouNum = null;
  }
}
