/*
 * ButterKnife binder for AgainBuyActivity. bind lets the base binder fill inherited fields first,
 * then finds each required view by id and casts it into the matching field. unbind runs the base
 * unbind and then sets each of these fields back to null.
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

public class AgainBuyActivity$$ViewBinder<T extends com.milato.ddmall.activity.goodsSort.AgainBuyActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each id must be present in source, because findRequiredView treats a missing view as an error.
   * The quoted field text is used to name that field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.img_select_all, "field 'imgSelectAll'");
    target.imgSelectAll = finder.castView(view, R.id.img_select_all, "field 'imgSelectAll'");
    view = finder.findRequiredView(source, R.id.addShopCart, "field 'addShopCart'");
    target.addShopCart = finder.castView(view, R.id.addShopCart, "field 'addShopCart'");
  }

  /**
   * Drops the activity's view references after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.leftButton = null;
    target.headerName = null;
    target.rightButton = null;
    target.rightBtn = null;
    target.fragmentBrandOffer = null;
    target.imgSelectAll = null;
    target.addShopCart = null;
  }
}
