/*
 * Assigns LoadMoreViewHolder's single tvLoadMore field from the view with id tv_load_more, cast to
 * TextView, and unbind sets that field back to null.
 */
package com.milato.ddmall.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class LoadMoreViewHolder$$ViewBinder<T extends LoadMoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Throws with the field name in the message if source lacks tv_load_more.
        view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
        target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    }

    @Override
    public void unbind(T target) {
        target.tvLoadMore = null;
    }
}
