/*
 * Attaches ModeOfPaymentActivity's two check images and two row layouts to its fields by resource
 * ID. Clicks on both rows go to the same onClick method, which tells them apart by view ID. Each
 * lookup requires the view to exist in the layout, and binding throws if one is missing.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class ModeOfPaymentActivity$$ViewBinder<T extends com.milato.ddmall.activity.shoppingCart.ModeOfPaymentActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_online_pay, "field 'imgOnlinePay'");
    target.imgOnlinePay = finder.castView(view, R.id.img_online_pay, "field 'imgOnlinePay'");
    view = finder.findRequiredView(source, R.id.ll_online_pay, "field 'llOnlinePay' and method 'onClick'");
    target.llOnlinePay = finder.castView(view, R.id.ll_online_pay, "field 'llOnlinePay'");
    // The debouncing listener ignores a second click that comes too soon after the first, so a
    // quick double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_delivery_pay, "field 'imgDeliveryPay'");
    target.imgDeliveryPay = finder.castView(view, R.id.img_delivery_pay, "field 'imgDeliveryPay'");
    view = finder.findRequiredView(source, R.id.ll_delivery_pay, "field 'llDeliveryPay' and method 'onClick'");
    target.llDeliveryPay = finder.castView(view, R.id.ll_delivery_pay, "field 'llDeliveryPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the four fields bound above, after calling the base unbind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.imgOnlinePay = null;
    target.llOnlinePay = null;
    target.imgDeliveryPay = null;
    target.llDeliveryPay = null;
  }
}
