package com.milato.ddmall.view.adscrollup;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ticker of a goods' live orders; its click listener type is its own name for
 * AutoScrollUpView's.
 */
public abstract class AutoScrollUpListView<T> extends AutoScrollUpView<T> {

    public interface OnItemClickListener extends AutoScrollUpView.OnItemClickListener {
    }

    public AutoScrollUpListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
