/*
 * Connects ThirdSubjectListActivity's view fields to the views of its layout and wires six
 * clickable views to its doClick handler. bind first lets BaseActivity$$ViewBinder do its own
 * binding, then for each id looks the view up in source, casts it to the field's type and stores
 * it on target. unbind reverses this by calling the superclass first and then setting every field
 * back to null. The target's view fields hold views only between these two calls.
 */
package com.milato.ddmall.activity.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

/**
 * Typed on T extends ThirdSubjectListActivity, so the same binder also serves subclasses of the
 * activity. The fields it writes are package-private on the activity, which is why this class must
 * stay in the same package.
 */
public class ThirdSubjectListActivity$$ViewBinder<T extends ThirdSubjectListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binder runs first. Skipping this call would leave whatever
    // BaseActivity$$ViewBinder binds unset.
    super.bind(finder, target, source);

    // One View variable is reused for every lookup. It matters across statements only for the
    // click-bound ids, where the listener is attached to the view just found.
    View view;
    // findRequiredView throws instead of returning null when the id is missing from source, and
    // the quoted description names the field in that error. castView likewise throws if the view
    // is not of the field's type. A layout change that renames or retypes one of these views
    // therefore fails here at bind time.
    view = (View) finder.findRequiredView(source, R.id.tv_third_sub_name, "field 'tvThirdSubName'");
    target.tvThirdSubName = (TextView) finder.castView(view, R.id.tv_third_sub_name, "field 'tvThirdSubName'");
    view = (View) finder.findRequiredView(source, R.id.tv_third_sub_phone, "field 'tvThirdSubPhone'");
    target.tvThirdSubPhone = (TextView) finder.castView(view, R.id.tv_third_sub_phone, "field 'tvThirdSubPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_third_sub_start_deli, "field 'tvThirdSubStartDeli'");
    target.tvThirdSubStartDeli = (TextView) finder.castView(view, R.id.tv_third_sub_start_deli, "field 'tvThirdSubStartDeli'");
    view = (View) finder.findRequiredView(source, R.id.ll_third_sub_start_deli, "field 'llThirdSubStartDeli'");
    target.llThirdSubStartDeli = (LinearLayout) finder.castView(view, R.id.ll_third_sub_start_deli, "field 'llThirdSubStartDeli'");
    view = (View) finder.findRequiredView(source, R.id.tv_third_sub_grade, "field 'tvThirdSubGrade'");
    target.tvThirdSubGrade = (TextView) finder.castView(view, R.id.tv_third_sub_grade, "field 'tvThirdSubGrade'");
    view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = (RelativeLayout) finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    view = (View) finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_all_goods_count, "field 'tvAllGoodsCount'");
    target.tvAllGoodsCount = (TextView) finder.castView(view, R.id.tv_all_goods_count, "field 'tvAllGoodsCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_all_goods, "field 'tvAllGoods'");
    target.tvAllGoods = (TextView) finder.castView(view, R.id.tv_all_goods, "field 'tvAllGoods'");
    // The description also names method 'doClick', so a missing view reports both the field and
    // the handler that depends on it.
    view = (View) finder.findRequiredView(source, R.id.ll_all_goods, "field 'llAllGoods' and method 'doClick'");
    target.llAllGoods = (LinearLayout) finder.castView(view, R.id.ll_all_goods, "field 'llAllGoods'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the view's queue has run. It then hands the view to the activity's doClick, which
    // dispatches on the view id. The same pattern repeats for the other five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sale_goods_count, "field 'tvSaleGoodsCount'");
    target.tvSaleGoodsCount = (TextView) finder.castView(view, R.id.tv_sale_goods_count, "field 'tvSaleGoodsCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_sale_goods, "field 'tvSaleGoods'");
    target.tvSaleGoods = (TextView) finder.castView(view, R.id.tv_sale_goods, "field 'tvSaleGoods'");
    view = (View) finder.findRequiredView(source, R.id.ll_sale_goods, "field 'llSaleGoods' and method 'doClick'");
    target.llSaleGoods = (LinearLayout) finder.castView(view, R.id.ll_sale_goods, "field 'llSaleGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_goods_type, "field 'llGoodsType'");
    target.llGoodsType = (LinearLayout) finder.castView(view, R.id.ll_goods_type, "field 'llGoodsType'");
    view = (View) finder.findRequiredView(source, R.id.tab_sale_item, "field 'tabSaleItem'");
    target.tabSaleItem = (TabLayout) finder.castView(view, R.id.tab_sale_item, "field 'tabSaleItem'");
    view = (View) finder.findRequiredView(source, R.id.tv_sale_time, "field 'tvSaleTime'");
    target.tvSaleTime = (TextView) finder.castView(view, R.id.tv_sale_time, "field 'tvSaleTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_sale_rule, "field 'tvSaleRule'");
    target.tvSaleRule = (TextView) finder.castView(view, R.id.tv_sale_rule, "field 'tvSaleRule'");
    // The close icon only hides the sale message panel in doClick, but it still goes through the
    // shared debounce, so it cannot fire twice in one pass.
    view = (View) finder.findRequiredView(source, R.id.iv_message_close, "field 'ivMessageClose' and method 'doClick'");
    target.ivMessageClose = (ImageView) finder.castView(view, R.id.iv_message_close, "field 'ivMessageClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_sale_message, "field 'rlSaleMessage'");
    target.rlSaleMessage = (RelativeLayout) finder.castView(view, R.id.rl_sale_message, "field 'rlSaleMessage'");
    view = (View) finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = (AppBarLayout) finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.coord_container, "field 'coordContainer'");
    target.coordContainer = (CoordinatorLayout) finder.castView(view, R.id.coord_container, "field 'coordContainer'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'doClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_go_cart, "field 'ivGoCart' and method 'doClick'");
    target.ivGoCart = (ImageView) finder.castView(view, R.id.iv_go_cart, "field 'ivGoCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_shopcart_num, "field 'tvShopCartNum'");
    target.tvShopCartNum = (TextView) finder.castView(view, R.id.tv_shopcart_num, "field 'tvShopCartNum'");
    // The field name swipe differs from the id swipe_layout. The description string uses the field
    // name, so errors point at the Java field.
    view = (View) finder.findRequiredView(source, R.id.swipe_layout, "field 'swipe'");
    target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'swipe'");
    view = (View) finder.findRequiredView(source, R.id.tv_red_bag, "field 'tvRedBag'");
    target.tvRedBag = (TextView) finder.castView(view, R.id.tv_red_bag, "field 'tvRedBag'");
    view = (View) finder.findRequiredView(source, R.id.ll_red_bag, "field 'llRedBag' and method 'doClick'");
    target.llRedBag = (LinearLayout) finder.castView(view, R.id.ll_red_bag, "field 'llRedBag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, after the superclass clears its own. The click listeners
   * stay attached to the views, but the activity no longer reaches those views through its fields.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvThirdSubName = null;
    target.tvThirdSubPhone = null;
    target.tvThirdSubStartDeli = null;
    target.llThirdSubStartDeli = null;
    target.tvThirdSubGrade = null;
    target.idStickynavlayoutTopview = null;
    target.collapsingToolbarLayout = null;
    target.tvAllGoodsCount = null;
    target.tvAllGoods = null;
    target.llAllGoods = null;
    target.tvSaleGoodsCount = null;
    target.tvSaleGoods = null;
    target.llSaleGoods = null;
    target.llGoodsType = null;
    target.tabSaleItem = null;
    target.tvSaleTime = null;
    target.tvSaleRule = null;
    target.ivMessageClose = null;
    target.rlSaleMessage = null;
    target.appbarLayout = null;
    target.recyclerView = null;
    target.coordContainer = null;
    target.ivBack = null;
    target.ivGoCart = null;
    target.tvShopCartNum = null;
    target.swipe = null;
    target.tvRedBag = null;
    target.llRedBag = null;
  }
}
