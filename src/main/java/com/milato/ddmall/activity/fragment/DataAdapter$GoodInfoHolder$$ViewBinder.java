/*
 * Connects each @Bind field of the goods-row holder to the view with the same id in the row's
 * layout, and releases those fields again. bind looks up every id through the finder and stores
 * the result on the target. Where the field is narrower than View, the result is cast to the
 * field's type first. unbind sets the same nineteen fields back to null. GoodInfoHolder's
 * constructor attaches listeners to these fields right after ButterKnife.bind returns, so binding
 * has to succeed before any of that code runs.
 */
package com.milato.ddmall.activity.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class DataAdapter$GoodInfoHolder$$ViewBinder<T extends DataAdapter.GoodInfoHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is a required one. If the layout lacks an id, or holds a view of a type the cast
   * cannot accept, binding stops with an error that includes the quoted field description instead
   * of leaving the field null. The row layout must therefore contain all nineteen ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flag_selected, "field 'flagSelectedView'");
    target.flagSelectedView = finder.castView(view, R.id.flag_selected, "field 'flagSelectedView'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.specification, "field 'specificationView'");
    target.specificationView = finder.castView(view, R.id.specification, "field 'specificationView'");
    view = finder.findRequiredView(source, R.id.producation_date, "field 'producationDateView'");
    target.producationDateView = finder.castView(view, R.id.producation_date, "field 'producationDateView'");
    view = finder.findRequiredView(source, R.id.price, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.price, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.flag_vip, "field 'flagVipView'");
    target.flagVipView = finder.castView(view, R.id.flag_vip, "field 'flagVipView'");
    view = finder.findRequiredView(source, R.id.flag_cu, "field 'flagCuView'");
    target.flagCuView = finder.castView(view, R.id.flag_cu, "field 'flagCuView'");
    view = finder.findRequiredView(source, R.id.flag_dou, "field 'flagDouView'");
    target.flagDouView = finder.castView(view, R.id.flag_dou, "field 'flagDouView'");
    view = finder.findRequiredView(source, R.id.flag_zeng, "field 'flagZengView'");
    target.flagZengView = finder.castView(view, R.id.flag_zeng, "field 'flagZengView'");
    view = finder.findRequiredView(source, R.id.flag_weihuoshanxiao, "field 'flagWeihuoshanxiaoView'");
    target.flagWeihuoshanxiaoView = finder.castView(view, R.id.flag_weihuoshanxiao, "field 'flagWeihuoshanxiaoView'");
    view = finder.findRequiredView(source, R.id.flag_buketuihuan, "field 'flagBuketuihuanView'");
    target.flagBuketuihuanView = finder.castView(view, R.id.flag_buketuihuan, "field 'flagBuketuihuanView'");
    view = finder.findRequiredView(source, R.id.description, "field 'descriptionView'");
    target.descriptionView = finder.castView(view, R.id.description, "field 'descriptionView'");
    view = finder.findRequiredView(source, R.id.quantity, "field 'quantityView'");
    target.quantityView = finder.castView(view, R.id.quantity, "field 'quantityView'");
    // The editor block and the two step buttons are stored as plain View with no cast, because the
    // holder only toggles their visibility or sets click listeners on them. Any view class in the
    // layout works for these three.
    view = finder.findRequiredView(source, R.id.editor, "field 'editorView'");
    target.editorView = view;
    view = finder.findRequiredView(source, R.id.increase, "field 'increaseView'");
    target.increaseView = view;
    view = finder.findRequiredView(source, R.id.decrease, "field 'decreaseView'");
    target.decreaseView = view;
    // Cast to EditText because the holder writes the amount into it and attaches a focus listener
    // that casts the view to EditText again when focus leaves.
    view = finder.findRequiredView(source, R.id.editable_quantity, "field 'editableQuantityView'");
    target.editableQuantityView = finder.castView(view, R.id.editable_quantity, "field 'editableQuantityView'");
    view = finder.findRequiredView(source, R.id.anotation, "field 'anotationView'");
    target.anotationView = finder.castView(view, R.id.anotation, "field 'anotationView'");
  }

  /**
   * Clears exactly the fields that bind filled, so the holder stops referencing the row's views;
   * BaseHolder.finalize reaches this through ButterKnife.unbind. After this runs, updateContent
   * would fail with a NullPointerException on the first field it touches.
   */
  @Override
  public void unbind(T target) {
    target.flagSelectedView = null;
    target.imageView = null;
    target.titleView = null;
    target.specificationView = null;
    target.producationDateView = null;
    target.priceView = null;
    target.flagVipView = null;
    target.flagCuView = null;
    target.flagDouView = null;
    target.flagZengView = null;
    target.flagWeihuoshanxiaoView = null;
    target.flagBuketuihuanView = null;
    target.descriptionView = null;
    target.quantityView = null;
    target.editorView = null;
    target.increaseView = null;
    target.decreaseView = null;
    target.editableQuantityView = null;
    target.anotationView = null;
  }
}
