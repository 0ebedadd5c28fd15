/*
 * Fills the full-cut title row holder's five fields for ButterKnife and clears them again on
 * unbind. bind runs from ViewHolderTitle's constructor, before the adapter writes the rule title,
 * the amount texts and the promotion click handler.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterCartActivity$ViewHolderTitle$$ViewBinder<T extends RecyclerAdapterCartActivity.ViewHolderTitle> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // viewBar is declared as a plain View, so the found view is assigned without a castView
        // check.
        View viewBarView = (View) finder.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
        target.viewBar = viewBarView;
        View tvTitleFullcutView = (View) finder.findRequiredView(source, R.id.tv_title_fullcut, "field 'tvTitleFullcut'");
        target.tvTitleFullcut = (TextView) finder.castView(tvTitleFullcutView, R.id.tv_title_fullcut, "field 'tvTitleFullcut'");
        View tvMoneyFullcutUnenoughView = (View) finder.findRequiredView(source, R.id.tv_money_fullcut_unenough, "field 'tvMoneyFullcutUnenough'");
        target.tvMoneyFullcutUnenough = (TextView) finder.castView(tvMoneyFullcutUnenoughView, R.id.tv_money_fullcut_unenough, "field 'tvMoneyFullcutUnenough'");
        View tvMoneyFullcutEnoughView = (View) finder.findRequiredView(source, R.id.tv_money_fullcut_enough, "field 'tvMoneyFullcutEnough'");
        target.tvMoneyFullcutEnough = (TextView) finder.castView(tvMoneyFullcutEnoughView, R.id.tv_money_fullcut_enough, "field 'tvMoneyFullcutEnough'");
        View llGoFullcutView = (View) finder.findRequiredView(source, R.id.ll_go_fullcut, "field 'llGoFullcut'");
        target.llGoFullcut = (LinearLayout) finder.castView(llGoFullcutView, R.id.ll_go_fullcut, "field 'llGoFullcut'");
    }

    /**
     * Nulls the same five fields that bind set.
     */
    @Override
    public void unbind(T target) {
        target.viewBar = null;
        target.tvTitleFullcut = null;
        target.tvMoneyFullcutUnenough = null;
        target.tvMoneyFullcutEnough = null;
        target.llGoFullcut = null;
    }
}
