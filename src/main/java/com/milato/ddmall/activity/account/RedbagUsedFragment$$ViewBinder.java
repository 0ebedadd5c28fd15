/*
 * Binds the list and the pull-to-refresh layout of RedbagUsedFragment from the inflated view into
 * the fragment's package-private fields, and nulls them on unbind.
 */
package com.milato.ddmall.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

/**
 * Bind views for {@code RedbagUsedFragment}
 *
 */
public class RedbagUsedFragment$$ViewBinder<T extends RedbagUsedFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        // 绑定recyclerview
        view = (View) finder.findRequiredView(source, R.id.recyclerview_red_bag_used, "field 'recyclerviewRedBagUsed'");
        // castView returns the found view typed to the field; the quoted description names the
        // field in any error raised for this id.
        target.recyclerviewRedBagUsed = finder.castView(view, R.id.recyclerview_red_bag_used, "field 'recyclerviewRedBagUsed'");

        // 绑定下拉刷新
        view = (View) finder.findRequiredView(source, R.id.swipe_red, "field 'mSwipeRed'");
        target.mSwipeRed = finder.castView(view, R.id.swipe_red, "field 'mSwipeRed'");
    }

    @Override
    public void unbind(T target) {
        // With these nulled, the fragment's callback sees a null mSwipeRed once the view is gone.
        target.recyclerviewRedBagUsed = null;
        target.mSwipeRed = null;
    }

}
