/*
 * Adds the same inset on all four sides of every RecyclerView item, converted from dp to pixels
 * once at construction.
 */
package com.milato.ddmall.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A margin of 4 dp on every side of each item.
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public MarginDecoration(Context context) {
        // Converts dp to px: at density 2.75 this is round(11.0) = 11 px, and at 1.5 it is 6 px.
        margin = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}
