package com.milato.ddmall.customwidget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid manager for lists that sit inside a scrolling parent (callers turn nested scrolling
 * off). The gap between cells (spacing) is drawn by the item decoration every caller adds beside
 * it, so the manager itself only lays out spanCount columns.
 */
public class MyLayoutManager extends GridLayoutManager {

    public MyLayoutManager(Context context, int spanCount, int spacing) {
        super(context, spanCount);
    }
}
