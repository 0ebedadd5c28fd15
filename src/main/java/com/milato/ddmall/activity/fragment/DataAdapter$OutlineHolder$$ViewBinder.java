/*
 * Wires the order summary row. The total and discount texts, ten numbered value texts, the red-bag
 * hint, the pay-type row, the switch, the comment box and its placeholder are looked up by id and
 * stored on OutlineHolder. unbind nulls the same nineteen fields. OutlineHolder's constructor sets
 * click listeners on the parent views of several numbered texts, so their position in the layout
 * matters as well as their ids.
 */
package com.milato.ddmall.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class DataAdapter$OutlineHolder$$ViewBinder<T extends DataAdapter.OutlineHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is independent of the others, so their order has no effect. Any one missing id
   * stops the whole binding with an error naming that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPriceView'");
    target.totalPriceView = finder.castView(view, R.id.total_price, "field 'totalPriceView'");
    view = finder.findRequiredView(source, R.id.discount_title, "field 'discountTitleView'");
    target.discountTitleView = finder.castView(view, R.id.discount_title, "field 'discountTitleView'");
    view = finder.findRequiredView(source, R.id.discount_value, "field 'discountValueView'");
    target.discountValueView = finder.castView(view, R.id.discount_value, "field 'discountValueView'");
    view = finder.findRequiredView(source, R.id.discount_valid, "field 'discountValidView'");
    target.discountValidView = finder.castView(view, R.id.discount_valid, "field 'discountValidView'");
    // The numbered value texts item_value_0 to item_value_9 each receive one figure or label in
    // OutlineHolder.updateContent. The mapping is fixed there by index, not by anything in this
    // binder.
    view = finder.findRequiredView(source, R.id.item_value_0, "field 'itemValueView0'");
    target.itemValueView0 = finder.castView(view, R.id.item_value_0, "field 'itemValueView0'");
    view = finder.findRequiredView(source, R.id.item_value_1, "field 'itemValueView1'");
    target.itemValueView1 = finder.castView(view, R.id.item_value_1, "field 'itemValueView1'");
    view = finder.findRequiredView(source, R.id.item_value_2, "field 'itemValueView2'");
    target.itemValueView2 = finder.castView(view, R.id.item_value_2, "field 'itemValueView2'");
    view = finder.findRequiredView(source, R.id.item_value_3, "field 'itemValueView3'");
    target.itemValueView3 = finder.castView(view, R.id.item_value_3, "field 'itemValueView3'");
    view = finder.findRequiredView(source, R.id.item_value_4, "field 'itemValueView4'");
    target.itemValueView4 = finder.castView(view, R.id.item_value_4, "field 'itemValueView4'");
    // The red-bag hint is a plain View whose visibility OutlineHolder sets from the result of a
    // network request.
    view = finder.findRequiredView(source, R.id.new_red_bag_anonation, "field 'newRedBagAnonationView'");
    target.newRedBagAnonationView = view;
    view = finder.findRequiredView(source, R.id.item_value_5, "field 'itemValueView5'");
    target.itemValueView5 = finder.castView(view, R.id.item_value_5, "field 'itemValueView5'");
    view = finder.findRequiredView(source, R.id.item_value_6, "field 'itemValueView6'");
    target.itemValueView6 = finder.castView(view, R.id.item_value_6, "field 'itemValueView6'");
    view = finder.findRequiredView(source, R.id.item_value_7, "field 'itemValueView7'");
    target.itemValueView7 = finder.castView(view, R.id.item_value_7, "field 'itemValueView7'");
    view = finder.findRequiredView(source, R.id.item_value_8, "field 'itemValueView8'");
    target.itemValueView8 = finder.castView(view, R.id.item_value_8, "field 'itemValueView8'");
    view = finder.findRequiredView(source, R.id.item_value_9, "field 'itemValueView9'");
    target.itemValueView9 = finder.castView(view, R.id.item_value_9, "field 'itemValueView9'");
    // The pay-type row stays a plain View. OutlineHolder gives it a click listener and shows it
    // only when the cart supports online payment, and otherwise clears the listener and hides it.
    view = finder.findRequiredView(source, R.id.order_pay_type, "field 'orderPayTypeView'");
    target.orderPayTypeView = view;
    // Cast to Switch because OutlineHolder attaches a checked-change listener and calls setChecked
    // on it during every redraw.
    view = finder.findRequiredView(source, R.id.switch_0, "field 'switch0'");
    target.switch0 = finder.castView(view, R.id.switch_0, "field 'switch0'");
    // Cast to EditText so OutlineHolder can attach a text watcher that copies each edit into the
    // Outline.
    view = finder.findRequiredView(source, R.id.comment, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.comment, "field 'commentView'");
    // The placeholder's visibility is flipped by the comment box's text watcher, so it needs no
    // cast.
    view = finder.findRequiredView(source, R.id.comment_placeholder, "field 'commentPlaceholderView'");
    target.commentPlaceholderView = view;
  }

  /**
   * Releases all nineteen views, including the switch and comment box whose listeners hold
   * references back to the holder.
   */
  @Override
  public void unbind(T target) {
    target.totalPriceView = null;
    target.discountTitleView = null;
    target.discountValueView = null;
    target.discountValidView = null;
    target.itemValueView0 = null;
    target.itemValueView1 = null;
    target.itemValueView2 = null;
    target.itemValueView3 = null;
    target.itemValueView4 = null;
    target.newRedBagAnonationView = null;
    target.itemValueView5 = null;
    target.itemValueView6 = null;
    target.itemValueView7 = null;
    target.itemValueView8 = null;
    target.itemValueView9 = null;
    target.orderPayTypeView = null;
    target.switch0 = null;
    target.commentView = null;
    target.commentPlaceholderView = null;
  }
}
