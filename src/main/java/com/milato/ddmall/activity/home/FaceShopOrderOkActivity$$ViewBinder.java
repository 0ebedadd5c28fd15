/*
 * After the base binder runs, binds the recycler_order view into recyclerOrder; unbind clears the
 * base fields first and then nulls recyclerOrder, so both sides stay in step.
 */
package com.milato.ddmall.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class FaceShopOrderOkActivity$$ViewBinder<T extends FaceShopOrderOkActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_order, "field 'recyclerOrder'");
    target.recyclerOrder = finder.castView(view, R.id.recycler_order, "field 'recyclerOrder'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.recyclerOrder = null;
  }
}
