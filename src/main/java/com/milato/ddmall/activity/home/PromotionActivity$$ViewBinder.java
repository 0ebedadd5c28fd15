/*
 * Attaches PromotionActivity's view fields to the views with matching ids in the source, and
 * routes clicks on the back image and the cart button to doClick. bind runs the parent binding
 * first, then looks up each view as required, so a missing id fails with the quoted field
 * description. unbind clears the same fields after the parent's unbind.
 */
package com.milato.ddmall.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class PromotionActivity$$ViewBinder<T extends PromotionActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview_promotion, "field 'recyclerviewPromotion'");
    target.recyclerviewPromotion = finder.castView(view, R.id.recyclerview_promotion, "field 'recyclerviewPromotion'");
    // The back image is stored in a field and also gets a click listener, so its lookup names both
    // uses.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The debouncing listener keeps a burst of repeated taps from all reaching doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_promotion, "field 'mSwipePromotion'");
    target.mSwipePromotion = finder.castView(view, R.id.swipe_promotion, "field 'mSwipePromotion'");
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, R.id.tv_price_cart, "field 'tvCartPrice'");
    target.tvCartPrice = finder.castView(view, R.id.tv_price_cart, "field 'tvCartPrice'");
    // The cart button only gets a listener and is never stored, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_go_cart, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field set in bind is nulled here so the activity holds no views once unbound.
    target.tvTitle = null;
    target.recyclerviewPromotion = null;
    target.imgBack = null;
    target.mSwipePromotion = null;
    target.tvCartNum = null;
    target.tvCartPrice = null;
  }
}
