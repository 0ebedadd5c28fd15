/*
 * Binds RecommendActivity's view fields from its layout and routes its two clickable views to one
 * handler. bind first lets the base binder do its work. It then looks up each required view by id,
 * casts it into the matching field, and attaches debouncing listeners that call target.doClick for
 * the back image and the cart button. unbind undoes the field part, nulling the same six fields
 * after the base cleanup.
 */
package com.milato.ddmall.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field recyclerviewRecommend is filled from the id recyclerview_promotion, so renaming
    // either side means changing this line, the cast below and the message text.
    view = finder.findRequiredView(source, R.id.recyclerview_promotion, "field 'recyclerviewRecommend'");
    target.recyclerviewRecommend = finder.castView(view, R.id.recyclerview_promotion, "field 'recyclerviewRecommend'");
    // The description names both the field and the method because this one view feeds imgBack and
    // also gets a click listener.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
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
    // btn_go_cart only gets a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_go_cart, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind, so the activity holds no views from this layout after
   * unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvTitle = null;
    target.recyclerviewRecommend = null;
    target.imgBack = null;
    target.mSwipePromotion = null;
    target.tvCartNum = null;
    target.tvCartPrice = null;
  }
}
