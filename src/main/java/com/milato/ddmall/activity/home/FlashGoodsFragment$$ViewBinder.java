/*
 * Connects the fragment's eleven annotated view fields to views in a layout through ButterKnife's
 * Finder, and clears them again. bind finds each id with findRequiredView, casts the view to the
 * field's type and assigns it to the target. It also sends clicks on the cart button to
 * target.doClick. unbind nulls the same fields. The fragment calls ButterKnife.bind in
 * onViewCreated and ButterKnife.unbind in onDestroyView, so no bound field is usable before bind
 * or after unbind.
 */
package com.milato.ddmall.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class FlashGoodsFragment$$ViewBinder<T extends FlashGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent from source, and the quoted text
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.rcv_good_sort, "field 'rcvGoodSort'");
    target.rcvGoodSort = finder.castView(view, R.id.rcv_good_sort, "field 'rcvGoodSort'");
    view = finder.findRequiredView(source, R.id.layout_time, "field 'layoutTime'");
    target.layoutTime = finder.castView(view, R.id.layout_time, "field 'layoutTime'");
    view = finder.findRequiredView(source, R.id.tv_flash_time, "field 'tvFlashTime'");
    target.tvFlashTime = finder.castView(view, R.id.tv_flash_time, "field 'tvFlashTime'");
    view = finder.findRequiredView(source, R.id.tv_time_hour, "field 'tvTimeHour'");
    target.tvTimeHour = finder.castView(view, R.id.tv_time_hour, "field 'tvTimeHour'");
    view = finder.findRequiredView(source, R.id.tv_time_min, "field 'tvTimeMin'");
    target.tvTimeMin = finder.castView(view, R.id.tv_time_min, "field 'tvTimeMin'");
    view = finder.findRequiredView(source, R.id.tv_time_second, "field 'tvTimeSecond'");
    target.tvTimeSecond = finder.castView(view, R.id.tv_time_second, "field 'tvTimeSecond'");
    view = finder.findRequiredView(source, R.id.tv_time_title, "field 'tvTimeTitle'");
    target.tvTimeTitle = finder.castView(view, R.id.tv_time_title, "field 'tvTimeTitle'");
    view = finder.findRequiredView(source, R.id.tv_price_cart, "field 'tvPriceCart'");
    target.tvPriceCart = finder.castView(view, R.id.tv_price_cart, "field 'tvPriceCart'");
    // The description names both the field and the method, because this one view feeds both the
    // btnGoCart field and the doClick handler.
    view = finder.findRequiredView(source, R.id.btn_go_cart, "field 'btnGoCart' and method 'doClick'");
    target.btnGoCart = finder.castView(view, R.id.btn_go_cart, "field 'btnGoCart'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.doClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, R.id.swipe_search_list, "field 'mSwipeSearchList'");
    target.mSwipeSearchList = finder.castView(view, R.id.swipe_search_list, "field 'mSwipeSearchList'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener stays attached to the button view
    // itself.
    target.rcvGoodSort = null;
    target.layoutTime = null;
    target.tvFlashTime = null;
    target.tvTimeHour = null;
    target.tvTimeMin = null;
    target.tvTimeSecond = null;
    target.tvTimeTitle = null;
    target.tvPriceCart = null;
    target.btnGoCart = null;
    target.tvCartNum = null;
    target.mSwipeSearchList = null;
  }
}
