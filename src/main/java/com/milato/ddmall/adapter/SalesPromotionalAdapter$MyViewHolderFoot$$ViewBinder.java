/*
 * Fills the two fields of a SalesPromotionalAdapter.MyViewHolderFoot, the load-more text and its
 * container, from the footer row view through ButterKnife's Finder; unbind sets both back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class SalesPromotionalAdapter$MyViewHolderFoot$$ViewBinder<T extends SalesPromotionalAdapter.MyViewHolderFoot> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Both ids must exist in the footer layout, or findRequiredView fails naming the field.
		view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
		target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
		view = finder.findRequiredView(source, R.id.rl_load_more, "field 'rlLoadMore'");
		target.rlLoadMore = finder.castView(view, R.id.rl_load_more, "field 'rlLoadMore'");
	}

	@Override public void unbind(T target) {
		target.tvLoadMore = null;
		target.rlLoadMore = null;
	}
}
