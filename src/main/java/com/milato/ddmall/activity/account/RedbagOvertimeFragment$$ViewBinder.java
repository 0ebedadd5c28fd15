/*
 * Binds the list and the pull-to-refresh layout of RedbagOvertimeFragment from the inflated view
 * into the fragment's package-private fields, and clears both fields again on unbind.
 */
package com.milato.ddmall.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

/**
 * Bind views for {@code RedbagOvertimeFragment}
 *
 */
public class RedbagOvertimeFragment$$ViewBinder<T extends RedbagOvertimeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        // 绑定recyclerview
        view = (View) finder.findRequiredView(source, R.id.recyclerview_red_bag_overtime, "field 'recyclerviewRedBagOvertime'");
        // castView returns the found view typed to the field; the quoted description names the
        // field in any error raised for this id.
        target.recyclerviewRedBagOvertime = finder.castView(view, R.id.recyclerview_red_bag_overtime, "field 'recyclerviewRedBagOvertime'");

        // 绑定下拉刷新
        view = (View) finder.findRequiredView(source, R.id.swipe_red, "field 'mSwipeRed'");
        target.mSwipeRed = finder.castView(view, R.id.swipe_red, "field 'mSwipeRed'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields is what makes the fragment's callback see a null mSwipeRed once the
        // view is gone.
        target.recyclerviewRedBagOvertime = null;
        target.mSwipeRed = null;
    }

}
