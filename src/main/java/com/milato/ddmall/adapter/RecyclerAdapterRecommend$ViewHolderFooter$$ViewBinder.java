/*
 * Binds the footer holder's tvLoadMore to the view with id tv_load_more found under source,
 * failing if it is missing, and unbind sets the field back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterRecommend$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterRecommend.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
        target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    }

    @Override
    public void unbind(T target) {
        target.tvLoadMore = null;
    }
}
