/*
 * Calls onScroll only when one vertical scroll step moves more than a pixel threshold, which is 4
 * by default. Horizontal movement is ignored.
 */
package com.milato.ddmall.view;

import android.support.v7.widget.RecyclerView;

public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    private int mScrollThreshold = 4;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The test is strictly greater and ignores direction, so a dy of exactly the threshold
        // does not trigger.
        boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
        if (isSignificantDelta) {
            onScroll();
        }
    }

    public void setScrollThreshold(int scrollThreshold) {
        mScrollThreshold = scrollThreshold;
    }

    public abstract void onScroll();

}
