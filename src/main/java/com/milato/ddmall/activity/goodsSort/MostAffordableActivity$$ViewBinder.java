/*
 * Binds MostAffordableActivity's eight annotated view fields to layout views once the base binder
 * has bound its own, with a findRequiredView and a castView for each. unbind calls the base unbind
 * and then nulls the same eight fields, so checks on them show whether the views are still bound.
 */
package com.milato.ddmall.activity.goodsSort;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class MostAffordableActivity$$ViewBinder<T extends MostAffordableActivity> extends BaseActivity$$ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // A missing id fails the bind immediately. castView then casts to the field's declared type,
    // so a layout view of another class also fails at bind time.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    view = finder.findRequiredView(source, R.id.header_name, "field 'headerName'");
    target.headerName = finder.castView(view, R.id.header_name, "field 'headerName'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.fragment_brand_offer, "field 'fragmentBrandOffer'");
    target.fragmentBrandOffer = finder.castView(view, R.id.fragment_brand_offer, "field 'fragmentBrandOffer'");
    view = finder.findRequiredView(source, R.id.tv_price_cart, "field 'tvPriceCart'");
    target.tvPriceCart = finder.castView(view, R.id.tv_price_cart, "field 'tvPriceCart'");
    view = finder.findRequiredView(source, R.id.btn_go_cart, "field 'btnGoCart'");
    target.btnGoCart = finder.castView(view, R.id.btn_go_cart, "field 'btnGoCart'");
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.leftButton = null;
    target.headerName = null;
    target.rightButton = null;
    target.rightBtn = null;
    target.fragmentBrandOffer = null;
    target.tvPriceCart = null;
    target.btnGoCart = null;
    target.tvCartNum = null;
  }
}
