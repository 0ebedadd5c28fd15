/*
 * Looks up the single header image view of a SalesPromotionalAdapter.MyViewHolderHead by id, casts
 * it to the field's type and stores it in ivHead; unbind sets ivHead back to null.
 */
package com.milato.ddmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class SalesPromotionalAdapter$MyViewHolderHead$$ViewBinder<T extends SalesPromotionalAdapter.MyViewHolderHead> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_sales_promotional_head, "field 'ivHead'");
		target.ivHead = finder.castView(view, R.id.iv_sales_promotional_head, "field 'ivHead'");
	}

	@Override public void unbind(T target) {
		target.ivHead = null;
	}
}
