/*
 * Wires the home fragment to its layout. Each listed view is looked up by id in the source and
 * cast into the matching fragment field. The settings row, the search text and the two try-again
 * texts each get a debouncing click listener that calls the fragment's doClick. unbind nulls the
 * twelve fields so the fragment no longer references those views; click-only views have no field
 * to clear.
 */
package com.milato.ddmall.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.view.MyRecycleView;
import com.kennyc.view.MultiStateView;

/**
 * Works for HomeRecycleFragment or any subclass, whose bound fields must be non-private for these
 * direct assignments.
 */
public class HomeRecycleFragment$$ViewBinder<T extends HomeRecycleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so binding fails with the quoted description at the first id
    // missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_parent_home, "field 'llParentHome'");
    target.llParentHome = finder.<RelativeLayout>castView(view, R.id.ll_parent_home, "field 'llParentHome'");
    view = finder.findRequiredView(source, R.id.recyclerview_promotion_home, "field 'recyclerviewPromotionHome'");
    // The explicit type argument makes castView check the view against MyRecycleView, failing with
    // the field description on a mismatch.
    target.recyclerviewPromotionHome = finder.<MyRecycleView>castView(view, R.id.recyclerview_promotion_home, "field 'recyclerviewPromotionHome'");
    view = finder.findRequiredView(source, R.id.swipe_home, "field 'swipeHome'");
    target.swipeHome = finder.<MaterialRefreshLayout>castView(view, R.id.swipe_home, "field 'swipeHome'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.<MultiStateView>castView(view, R.id.multiStateView, "field 'multiStateView'");
    view = finder.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'doClick'");
    target.relSetting = finder.<RelativeLayout>castView(view, R.id.rel_setting, "field 'relSetting'");
    // All four click listeners call the same doClick, so the fragment must tell the sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgBtnConstantBuyOrUserSpecial, "field 'imgBtnConstantBuyOrUserSpecial'");
    target.imgBtnConstantBuyOrUserSpecial = finder.<ImageButton>castView(view, R.id.imgBtnConstantBuyOrUserSpecial, "field 'imgBtnConstantBuyOrUserSpecial'");
    view = finder.findRequiredView(source, R.id.imgBtnTailBuy, "field 'imgBtnTailBuy'");
    target.imgBtnTailBuy = finder.<ImageButton>castView(view, R.id.imgBtnTailBuy, "field 'imgBtnTailBuy'");
    view = finder.findRequiredView(source, R.id.iv_home_tail, "field 'ivHomeTail'");
    target.ivHomeTail = finder.<ImageView>castView(view, R.id.iv_home_tail, "field 'ivHomeTail'");
    view = finder.findRequiredView(source, R.id.btn_scan_qr, "field 'btnScanQr'");
    target.btnScanQr = finder.<Button>castView(view, R.id.btn_scan_qr, "field 'btnScanQr'");
    // The view is cast as a TextView here, so etSearch must be declared as a TextView or one of
    // its supertypes.
    view = finder.findRequiredView(source, R.id.tv_search, "field 'etSearch' and method 'doClick'");
    target.etSearch = finder.<TextView>castView(view, R.id.tv_search, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_message, "field 'btnMessage'");
    target.btnMessage = finder.<Button>castView(view, R.id.btn_message, "field 'btnMessage'");
    view = finder.findRequiredView(source, R.id.img_new_msg, "field 'imgNewMsg'");
    target.imgNewMsg = finder.<ImageView>castView(view, R.id.img_new_msg, "field 'imgNewMsg'");
    // Looked up only to attach the click listener; the description names the method because no
    // field receives this view.
    view = finder.findRequiredView(source, R.id.txt_no_network_try_again, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_empty_try_again, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind remain on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.llParentHome = null;
    target.recyclerviewPromotionHome = null;
    target.swipeHome = null;
    target.multiStateView = null;
    target.relSetting = null;
    target.imgBtnConstantBuyOrUserSpecial = null;
    target.imgBtnTailBuy = null;
    target.ivHomeTail = null;
    target.btnScanQr = null;
    target.etSearch = null;
    target.btnMessage = null;
    target.imgNewMsg = null;
  }
}
