/*
 * Wires the order-detail screen's views into the activity's fields and click handlers, and clears
 * them again. bind lets the parent binder run first, then looks up each required view by id in the
 * source, casts it to the field's declared type and assigns it. Three buttons also get debouncing
 * click listeners that forward to the activity. unbind reverses this by nulling every field bound
 * here, after the parent's unbind.
 */
package com.milato.ddmall.activity.record;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecordInfoActivity$$ViewBinder<T extends com.milato.ddmall.activity.record.RecordInfoActivity> extends com.milato.ddmall.activity.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base activity's fields are bound before this class's
    // own lookups.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the description text if the id is absent from the layout, so
    // every view listed here must exist in the activity's layout.
    view = (View) finder.findRequiredView(source, R.id.recyclerview_record_info, "field 'recyclerviewRecordInfo'");
    target.recyclerviewRecordInfo = (android.support.v7.widget.RecyclerView) finder.castView(view, R.id.recyclerview_record_info, "field 'recyclerviewRecordInfo'");
    view = (View) finder.findRequiredView(source, R.id.swipe_record_info, "field 'swipeRecordInfo'");
    target.swipeRecordInfo = (com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout) finder.castView(view, R.id.swipe_record_info, "field 'swipeRecordInfo'");
    view = (View) finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'doClick'");
    target.btnComment = (android.widget.Button) finder.castView(view, R.id.btn_comment, "field 'btnComment'");
    // A debouncing listener drops clicks that arrive in quick succession, so rapid taps do not
    // start the same action twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The comment and buy-again buttons both route to the same doClick, which tells them
          // apart by view id.
          target.doClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = (android.widget.Button) finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The activity's onClick takes no arguments, so the clicked view p0 is not passed on.
          target.onClick();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.btn_buy_again, "field 'btnBuyAgain' and method 'doClick'");
    target.btnBuyAgain = (android.widget.Button) finder.castView(view, R.id.btn_buy_again, "field 'btnBuyAgain'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // The cancel and countdown buttons are only bound as fields here; the activity attaches their
    // listeners itself.
    view = (View) finder.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder'");
    target.btnCancelOrder = (android.widget.Button) finder.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'");
    view = (View) finder.findRequiredView(source, R.id.btn_count_down, "field 'btnCountDown'");
    target.btnCountDown = (android.widget.Button) finder.castView(view, R.id.btn_count_down, "field 'btnCountDown'");
    view = (View) finder.findRequiredView(source, R.id.rl_count_down, "field 'rlCountDown'");
    target.rlCountDown = (android.widget.RelativeLayout) finder.castView(view, R.id.rl_count_down, "field 'rlCountDown'");
    view = (View) finder.findRequiredView(source, R.id.ll_record_info, "field 'llRecordInfo'");
    target.llRecordInfo = (android.widget.LinearLayout) finder.castView(view, R.id.ll_record_info, "field 'llRecordInfo'");
    view = (View) finder.findRequiredView(source, R.id.ll_order_bottom, "field 'llOrderBottom'");
    target.llOrderBottom = (android.widget.LinearLayout) finder.castView(view, R.id.ll_order_bottom, "field 'llOrderBottom'");
  }

  @Override public void unbind(T target) {
    // The fields are nulled after the parent unbind, so any later access to them through the
    // target sees null rather than the old views.
    super.unbind(target);

    target.recyclerviewRecordInfo = null;
    target.swipeRecordInfo = null;
    target.btnComment = null;
    target.rightBtn = null;
    target.btnBuyAgain = null;
    target.btnCancelOrder = null;
    target.btnCountDown = null;
    target.rlCountDown = null;
    target.llRecordInfo = null;
    target.llOrderBottom = null;
  }
}
