/*
 * Fills the cart fragment's view fields from its layout and clears them again. bind looks up each
 * id through the ButterKnife Finder and, for fields typed more narrowly than View, casts the
 * result to the field's type. unbind sets every field that bind filled back to null. The quoted
 * field names appear only in the error messages raised when a view is missing or has the wrong
 * class.
 */
package com.milato.ddmall.activity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

@SuppressWarnings("all")
public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, so all thirteen views looked
    // up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'navRightButtonView'");
    // The field is a plain View, so no cast is needed; the same holds for goToSortView at the end.
    target.navRightButtonView = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView casts to the field's declared type and fails with the quoted field name if the view
    // has another class.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    view = finder.findRequiredView(source, R.id.ll_cart_empty, "field 'placeHolderView'");
    target.placeHolderView = finder.castView(view, R.id.ll_cart_empty, "field 'placeHolderView'");
    view = finder.findRequiredView(source, R.id.img_select_all, "field 'imgSelectAll'");
    target.imgSelectAll = finder.castView(view, R.id.img_select_all, "field 'imgSelectAll'");
    view = finder.findRequiredView(source, R.id.recyclerview_shopping_cart, "field 'recyclerviewShoppingCart'");
    target.recyclerviewShoppingCart = finder.castView(view, R.id.recyclerview_shopping_cart, "field 'recyclerviewShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_money_pay_cart, "field 'tvMoneyPayCart'");
    target.tvMoneyPayCart = finder.castView(view, R.id.tv_money_pay_cart, "field 'tvMoneyPayCart'");
    view = finder.findRequiredView(source, R.id.tv_amount_payable_dianda, "field 'tvAmountPayableDianda'");
    target.tvAmountPayableDianda = finder.castView(view, R.id.tv_amount_payable_dianda, "field 'tvAmountPayableDianda'");
    view = finder.findRequiredView(source, R.id.tv_amount_payable_supplier, "field 'tvAmountPayableSupplier'");
    target.tvAmountPayableSupplier = finder.castView(view, R.id.tv_amount_payable_supplier, "field 'tvAmountPayableSupplier'");
    view = finder.findRequiredView(source, R.id.ll_cart_no_empty, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.ll_cart_no_empty, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_go_sort, "field 'goToSortView'");
    target.goToSortView = view;
  }

  @Override
  public void unbind(T target) {
    target.navRightButtonView = null;
    target.tvTitle = null;
    target.leftButton = null;
    target.placeHolderView = null;
    target.imgSelectAll = null;
    target.recyclerviewShoppingCart = null;
    target.tvMoneyPayCart = null;
    target.tvAmountPayableDianda = null;
    target.tvAmountPayableSupplier = null;
    target.contentView = null;
    target.btnSubmit = null;
    target.refreshLayout = null;
    target.goToSortView = null;
  }
}
