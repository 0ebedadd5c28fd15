/*
 * Connects a ShoppingCartFragment to its inflated layout. bind looks up each required view by id,
 * casts it into the matching fragment field, and gives the back image and four action buttons a
 * debouncing click listener that forwards to the fragment's doClick. unbind clears the seven view
 * fields again, so the fragment must not touch them afterwards; the click listeners stay on the
 * views.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class ShoppingCartFragment$$ViewBinder<T extends ShoppingCartFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; findRequiredView fails with its description string
        // in the message when the id is missing from the layout.
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The back image is both a stored field and a click source; the listener filters rapid
        // repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_cart_empty, "field 'llCartEmpty'");
        target.llCartEmpty = finder.castView(view, R.id.ll_cart_empty, "field 'llCartEmpty'");
        view = finder.findRequiredView(source, R.id.img_select_all, "field 'imgSelectAll'");
        target.imgSelectAll = finder.castView(view, R.id.img_select_all, "field 'imgSelectAll'");
        view = finder.findRequiredView(source, R.id.recyclerview_shopping_cart, "field 'recyclerviewShoppingCart'");
        target.recyclerviewShoppingCart = finder.castView(view, R.id.recyclerview_shopping_cart, "field 'recyclerviewShoppingCart'");
        view = finder.findRequiredView(source, R.id.tv_money_pay_cart, "field 'tvMoneyPayCart'");
        target.tvMoneyPayCart = finder.castView(view, R.id.tv_money_pay_cart, "field 'tvMoneyPayCart'");
        view = finder.findRequiredView(source, R.id.ll_cart_no_empty, "field 'llCartNoEmpty'");
        target.llCartNoEmpty = finder.castView(view, R.id.ll_cart_no_empty, "field 'llCartNoEmpty'");
        // The remaining four views are only click sources; no field keeps them, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.linear_select_all, "method 'doClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_delete, "method 'doClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_submit, "method 'doClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_go_sort, "method 'doClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped; listeners set in bind remain on their views.
        target.imgBack = null;
        target.tvTitle = null;
        target.llCartEmpty = null;
        target.imgSelectAll = null;
        target.recyclerviewShoppingCart = null;
        target.tvMoneyPayCart = null;
        target.llCartNoEmpty = null;
    }
}
