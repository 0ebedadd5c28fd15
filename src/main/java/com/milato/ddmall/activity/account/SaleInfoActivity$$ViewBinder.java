/*
 * Connects SaleInfoActivity's view fields to the views in its layout and lets go of them again.
 * bind lets the base binder fill the inherited fields first, then finds each of seven required
 * views by id and casts it to its field's type. unbind clears the same seven fields after the base
 * clears its own.
 */
package com.milato.ddmall.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;

/**
 * 销售账单
 */
public class SaleInfoActivity$$ViewBinder<T extends SaleInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base binder runs first so fields declared in the activity's base classes are filled as
    // well as these.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, and
    // castView does the same when the view has the wrong type, so all seven ids must exist with
    // these types.
    view = finder.findRequiredView(source, R.id.recyclerview_sale_info, "field 'mRecycler'");
    target.mRecycler = (RecyclerView) finder.castView(view, R.id.recyclerview_sale_info, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.swipe_sale_info, "field 'swipeSaleInfo'");
    target.swipeSaleInfo = (MaterialRefreshLayout) finder.castView(view, R.id.swipe_sale_info, "field 'swipeSaleInfo'");
    view = finder.findRequiredView(source, R.id.activity_sale_info, "field 'activitySaleInfo'");
    target.activitySaleInfo = (LinearLayout) finder.castView(view, R.id.activity_sale_info, "field 'activitySaleInfo'");
    view = finder.findRequiredView(source, R.id.ll_sale_head, "field 'llSaleHead'");
    target.llSaleHead = (LinearLayout) finder.castView(view, R.id.ll_sale_head, "field 'llSaleHead'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = (TextView) finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_sale_allprice, "field 'tvSaleAllprice'");
    target.tvSaleAllprice = (TextView) finder.castView(view, R.id.tv_sale_allprice, "field 'tvSaleAllprice'");
    view = finder.findRequiredView(source, R.id.header_name, "field 'tvHeadName'");
    target.tvHeadName = (TextView) finder.castView(view, R.id.header_name, "field 'tvHeadName'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Once these are null, the activity's network callbacks can still arrive, which is why they
    // test swipeSaleInfo and tvMonth for null before touching them.
    target.mRecycler = null;
    target.swipeSaleInfo = null;
    target.activitySaleInfo = null;
    target.llSaleHead = null;
    target.tvMonth = null;
    target.tvSaleAllprice = null;
    target.tvHeadName = null;
  }
}
