/*
 * Connects RecordFragment's view fields to the views in its inflated layout, and later clears
 * them. bind looks up each id through the finder, which treats every one of these views as
 * required, and casts the view into the matching field. It also gives the back image a debouncing
 * click listener that forwards to target.doClick. unbind nulls the same six fields, so the
 * fragment holds no views after unbinding.
 */
package com.milato.ddmall.activity.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleMenu'");
    target.tvTitleMenu = finder.castView(view, R.id.tv_title, "field 'tvTitleMenu'");
    view = finder.findRequiredView(source, R.id.recyclerview_record_bill_all, "field 'recyclerviewRecordBillAll'");
    target.recyclerviewRecordBillAll = finder.castView(view, R.id.recyclerview_record_bill_all, "field 'recyclerviewRecordBillAll'");
    view = finder.findRequiredView(source, R.id.ll_parent_record, "field 'llParentRecord'");
    target.llParentRecord = finder.castView(view, R.id.ll_parent_record, "field 'llParentRecord'");
    view = finder.findRequiredView(source, R.id.swipe_all, "field 'mSwipeAll'");
    target.mSwipeAll = finder.castView(view, R.id.swipe_all, "field 'mSwipeAll'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap on back reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_order_lable, "field 'recyclerOrderLable'");
    target.recyclerOrderLable = finder.castView(view, R.id.recycler_order_lable, "field 'recyclerOrderLable'");
  }

  /**
   * This must clear every field that bind assigns. A field bound there but not nulled here keeps
   * its view reachable after unbind.
   */
  @Override public void unbind(T target) {
    target.tvTitleMenu = null;
    target.recyclerviewRecordBillAll = null;
    target.llParentRecord = null;
    target.mSwipeAll = null;
    target.imgBack = null;
    target.recyclerOrderLable = null;
  }
}
