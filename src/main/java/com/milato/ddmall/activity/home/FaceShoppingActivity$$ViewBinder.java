/*
 * Binds the cart screen's views into FaceShoppingActivity fields after the base binder has run,
 * and clears them again on unbind. Both buttons get their own DebouncingOnClickListener, and each
 * one forwards to the activity's single onClick, which then dispatches on the view id.
 */
package com.milato.ddmall.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class FaceShoppingActivity$$ViewBinder<T extends FaceShoppingActivity>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The base binder runs first so the inherited fields are set before this class fills its own,
    // and unbind keeps the same order.
    super.bind(finder, target, source);
    // findRequiredView fails with the quoted description if the id is absent, so each of these
    // views must exist in the activity's layout.
    View view = finder.findRequiredView(source, R.id.btn_go_sort, "field 'btnGoSort' and method 'onClick'");
    target.btnGoSort = ((Button)finder.castView(view, R.id.btn_go_sort, "field 'btnGoSort'"));
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.llCartEmpty = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_cart_empty, "field 'llCartEmpty'"), R.id.ll_cart_empty, "field 'llCartEmpty'"));
    target.recyclerviewShoppingCart = ((RecyclerView)finder.castView(finder.findRequiredView(source, R.id.recyclerview_shopping_cart, "field 'recyclerviewShoppingCart'"), R.id.recyclerview_shopping_cart, "field 'recyclerviewShoppingCart'"));
    target.tvNumCount = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tv_num_count, "field 'tvNumCount'"), R.id.tv_num_count, "field 'tvNumCount'"));
    View submitView = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = ((Button)finder.castView(submitView, R.id.btn_submit, "field 'btnSubmit'"));
    submitView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.llCartNoEmpty = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.ll_cart_no_empty, "field 'llCartNoEmpty'"), R.id.ll_cart_no_empty, "field 'llCartNoEmpty'"));
  }

  @Override
  public void unbind(T target)
  {
    // Setting the fields to null drops the activity's references to the old view tree.
    super.unbind(target);
    target.btnGoSort = null;
    target.llCartEmpty = null;
    target.recyclerviewShoppingCart = null;
    target.tvNumCount = null;
    target.btnSubmit = null;
    target.llCartNoEmpty = null;
  }
}
