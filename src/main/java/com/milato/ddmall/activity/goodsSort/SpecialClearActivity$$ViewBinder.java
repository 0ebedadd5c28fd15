/*
 * Binds the special-offer screen's views into a SpecialClearActivity. The base activity's views
 * are bound first, then each of this screen's views. Each view is looked up by id, and
 * findRequiredView fails with the given description if the id is missing. unbind clears the base
 * fields first, then nulls these eight fields.
 */
package com.milato.ddmall.activity.goodsSort;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class SpecialClearActivity$$ViewBinder<T extends SpecialClearActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the BaseActivity binder first, so the base fields are filled before this class's
    // fields.
    super.bind(finder, target, source);

    View view;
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
    // Lets the base binder clear its fields first, then nulls the eight views bound here.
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
