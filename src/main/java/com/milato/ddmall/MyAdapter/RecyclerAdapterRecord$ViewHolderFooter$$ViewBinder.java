/*
 * Binds the footer holder's only field, tvLoadMore, to the tv_load_more view and sets it back to
 * null on unbind. The view is required, so a layout without it fails at bind time.
 */
package com.milato.ddmall.MyAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterRecord$ViewHolderFooter$$ViewBinder<T extends RecyclerAdapterRecord.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
        target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    }

    @Override
    public void unbind(T target) {
        target.tvLoadMore = null;
    }
}
