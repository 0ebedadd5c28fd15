/*
 * Connects the views of the goods catalogue screen to fields of the fragment target and routes
 * taps on four views to its goSearch method. bind runs once the layout exists, and unbind clears
 * the same fields when the view goes away.
 */
package com.milato.ddmall.activity.goodsSort;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

// Generated code from Butter Knife. Do not modify!
public class GoodsSortFragment$$ViewBinder<T extends com.milato.ddmall.activity.goodsSort.GoodsSortFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description if the id is absent
   * from source. castView then converts the result to the field's declared type, so a layout
   * missing any of these ids stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_scan_qr, "field 'btnScanQr'");
    target.btnScanQr = finder.castView(view, R.id.btn_scan_qr, "field 'btnScanQr'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.tv_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.btn_message, "field 'btnMessage'");
    target.btnMessage = finder.castView(view, R.id.btn_message, "field 'btnMessage'");
    view = finder.findRequiredView(source, R.id.img_new_msg, "field 'imgNewMsg'");
    target.imgNewMsg = finder.castView(view, R.id.img_new_msg, "field 'imgNewMsg'");
    view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    target.tvGoodsTitle = finder.castView(view, R.id.tv_goods_title, "field 'tvGoodsTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview_goods_list, "field 'recyclerviewGoodsList'");
    target.recyclerviewGoodsList = finder.castView(view, R.id.recyclerview_goods_list, "field 'recyclerviewGoodsList'");
    // viewLine is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.expand_goods_menu, "field 'expandGoodsMenu'");
    target.expandGoodsMenu = finder.castView(view, R.id.expand_goods_menu, "field 'expandGoodsMenu'");
    view = finder.findRequiredView(source, R.id.swipe_second_goods, "field 'swipeSecondGoods'");
    target.swipeSecondGoods = finder.castView(view, R.id.swipe_second_goods, "field 'swipeSecondGoods'");
    view = finder.findRequiredView(source, R.id.multiStateView, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
    // One lookup serves both the relSetting field and its click listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.rel_setting, "field 'relSetting' and method 'goSearch'");
    target.relSetting = finder.castView(view, R.id.rel_setting, "field 'relSetting'");
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so a quick double tap calls goSearch once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goSearch(p0);
        }
      });
    // These three views have no fields. They are found only to attach listeners, and goSearch
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.layout_top, "method 'goSearch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goSearch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_no_network_try_again, "method 'goSearch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goSearch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txt_empty_try_again, "method 'goSearch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.goSearch(p0);
        }
      });
  }

  /**
   * Nulls the eleven fields that bind assigned; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.btnScanQr = null;
    target.etSearch = null;
    target.btnMessage = null;
    target.imgNewMsg = null;
    target.tvGoodsTitle = null;
    target.recyclerviewGoodsList = null;
    target.viewLine = null;
    target.expandGoodsMenu = null;
    target.swipeSecondGoods = null;
    target.multiStateView = null;
    target.relSetting = null;
  }
}
