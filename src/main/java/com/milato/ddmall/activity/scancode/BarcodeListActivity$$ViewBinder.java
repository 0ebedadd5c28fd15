/*
 * Attaches the activity's views to its fields when the screen is bound, and detaches them again.
 * bind looks up each required id through the Finder, casts it to the field's type and stores it on
 * the target. The back button, the go-to-cart button and the floating scan button also get
 * listeners that forward to target.doClick. The parent binder runs first in both bind and unbind,
 * so the base activity's fields are handled the same way. unbind only clears the fields; the click
 * listeners stay on the views.
 */
package com.milato.ddmall.activity.scancode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;

public class BarcodeListActivity$$ViewBinder<T extends BarcodeListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    // castView fails the same way if the view is not of the field's type, so a layout change
    // breaks binding at once rather than later.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap runs doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview_code_list, "field 'recyclerviewCodeList'");
    target.recyclerviewCodeList = finder.castView(view, R.id.recyclerview_code_list, "field 'recyclerviewCodeList'");
    view = finder.findRequiredView(source, R.id.swipe_code_list, "field 'swipeCodeList'");
    target.swipeCodeList = finder.castView(view, R.id.swipe_code_list, "field 'swipeCodeList'");
    view = finder.findRequiredView(source, R.id.tv_price_cart, "field 'tvCartPrice'");
    target.tvCartPrice = finder.castView(view, R.id.tv_price_cart, "field 'tvCartPrice'");
    view = finder.findRequiredView(source, R.id.btn_go_cart, "field 'btnGoCart' and method 'doClick'");
    target.btnGoCart = finder.castView(view, R.id.btn_go_cart, "field 'btnGoCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, R.id.tv_bar_code_string, "field 'tvBarCodeString'");
    target.tvBarCodeString = finder.castView(view, R.id.tv_bar_code_string, "field 'tvBarCodeString'");
    view = finder.findRequiredView(source, R.id.ll_barcode_string, "field 'llBarcodeString'");
    target.llBarcodeString = finder.castView(view, R.id.ll_barcode_string, "field 'llBarcodeString'");
    view = finder.findRequiredView(source, R.id.img_float_go_saoma, "field 'imgFloatGoSaoma' and method 'doClick'");
    target.imgFloatGoSaoma = finder.castView(view, R.id.img_float_go_saoma, "field 'imgFloatGoSaoma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * The fields are set to null so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.imgBack = null;
    target.tvTitle = null;
    target.recyclerviewCodeList = null;
    target.swipeCodeList = null;
    target.tvCartPrice = null;
    target.btnGoCart = null;
    target.tvCartNum = null;
    target.tvBarCodeString = null;
    target.llBarcodeString = null;
    target.imgFloatGoSaoma = null;
  }
}
