/*
 * Binds the footer row's single load-more TextView to ViewHolderFooter.tvLoadMore by id, failing
 * if the id is absent, and nulls that field on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class UserSpecialRecyclerViewAdapter$ViewHolderFooter$$ViewBinder<T extends UserSpecialRecyclerViewAdapter.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
        target.tvLoadMore = (TextView) finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    }

    @Override public void unbind(T target) {
        target.tvLoadMore = null;
    }
}
