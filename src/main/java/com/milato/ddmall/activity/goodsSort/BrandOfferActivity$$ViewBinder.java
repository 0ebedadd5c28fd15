/*
 * Binds nine views from BrandOfferActivity's layout into its fields by resource id, after the
 * parent binder has handled the base fields, and sets them back to null in unbind. Each lookup
 * goes through ButterKnife's required-view finder, so a missing id or a view of the wrong type
 * fails at bind time with the quoted field name in the message instead of leaving a null field.
 */
package com.milato.ddmall.activity.goodsSort;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class BrandOfferActivity$$ViewBinder<T extends BrandOfferActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // super.bind runs first so the base-class fields are set before these nine. Each lookup and
    // cast is independent of the others.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton'");
    target.leftButton = (ImageButton) finder.castView(view, R.id.left_button, "field 'leftButton'");
    view = finder.findRequiredView(source, R.id.header_name, "field 'headerName'");
    target.headerName = (TextView) finder.castView(view, R.id.header_name, "field 'headerName'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton'");
    target.rightButton = (ImageButton) finder.castView(view, R.id.right_button, "field 'rightButton'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = (Button) finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.fragment_brand_offer, "field 'fragmentBrandOffer'");
    target.fragmentBrandOffer = (LinearLayout) finder.castView(view, R.id.fragment_brand_offer, "field 'fragmentBrandOffer'");
    view = finder.findRequiredView(source, R.id.tv_price_cart, "field 'tvPriceCart'");
    target.tvPriceCart = (TextView) finder.castView(view, R.id.tv_price_cart, "field 'tvPriceCart'");
    view = finder.findRequiredView(source, R.id.btn_go_cart, "field 'btnGoCart'");
    target.btnGoCart = (TextView) finder.castView(view, R.id.btn_go_cart, "field 'btnGoCart'");
    view = finder.findRequiredView(source, R.id.tv_cart_num, "field 'tvCartNum'");
    target.tvCartNum = (TextView) finder.castView(view, R.id.tv_cart_num, "field 'tvCartNum'");
    view = finder.findRequiredView(source, R.id.iv_shade, "field 'ivShade'");
    target.ivShade = (ImageView) finder.castView(view, R.id.iv_shade, "field 'ivShade'");
  }

  @Override public void unbind(T target) {
    // The parent's fields are cleared first, then these nine, so none of them keeps a reference to
    // the released view hierarchy.
    super.unbind(target);

    target.leftButton = null;
    target.headerName = null;
    target.rightButton = null;
    target.rightBtn = null;
    target.fragmentBrandOffer = null;
    target.tvPriceCart = null;
    target.btnGoCart = null;
    target.tvCartNum = null;
    target.ivShade = null;
  }
}
