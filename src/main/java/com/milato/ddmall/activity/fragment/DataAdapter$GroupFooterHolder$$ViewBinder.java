/*
 * Binds the five views of a group footer row to GroupFooterHolder's fields: price, the decrease
 * and increase buttons, the editable quantity and the annotation. unbind nulls all five. The
 * footer reuses the same id constants as the goods row for these views, so both binders name
 * R.id.price, R.id.editable_quantity and R.id.anotation.
 */
package com.milato.ddmall.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class DataAdapter$GroupFooterHolder$$ViewBinder<T extends DataAdapter.GroupFooterHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Only price, quantity and annotation are cast to their widget types. The step buttons stay
   * plain View because the footer only attaches click listeners to them. A missing id stops
   * binding with the quoted field description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.price, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.decrease, "field 'decreaseView'");
    target.decreaseView = view;
    view = finder.findRequiredView(source, R.id.increase, "field 'increaseView'");
    target.increaseView = view;
    view = finder.findRequiredView(source, R.id.editable_quantity, "field 'editableQuantityView'");
    target.editableQuantityView = finder.castView(view, R.id.editable_quantity, "field 'editableQuantityView'");
    view = finder.findRequiredView(source, R.id.anotation, "field 'anotationView'");
    target.anotationView = finder.castView(view, R.id.anotation, "field 'anotationView'");
  }

  @Override
  public void unbind(T target) {
    target.priceView = null;
    target.decreaseView = null;
    target.increaseView = null;
    target.editableQuantityView = null;
    target.anotationView = null;
  }
}
