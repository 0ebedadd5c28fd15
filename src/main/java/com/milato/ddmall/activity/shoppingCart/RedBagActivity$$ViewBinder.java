/*
 * Binds the red-bag screen's two view fields after the base activity binder has bound its own, and
 * clears them again on unbind; ButterKnife's findRequiredView and castView fail at bind time if
 * the layout lacks either view or holds the wrong type.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class RedBagActivity$$ViewBinder<T extends RedBagActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are set before this class's own lookups.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightButton'");
    target.rightButton = finder.castView(view, R.id.rightBtn, "field 'rightButton'");
    view = finder.findRequiredView(source, R.id.recyclerview_red_bag_usable, "field 'recyclerviewRedBagUsable'");
    target.recyclerviewRedBagUsable = finder.castView(view, R.id.recyclerview_red_bag_usable, "field 'recyclerviewRedBagUsable'");
  }

  @Override
  public void unbind(T target) {
    // Base fields are cleared before this class's own fields.
    super.unbind(target);

    target.rightButton = null;
    target.recyclerviewRedBagUsable = null;
  }
}
