/*
 * Forwards each scroll-state change and each onScrollChanged call to the single listener set
 * through setScrollChangeListener, after the RecyclerView's own handling has run; with no listener
 * set, both callbacks do only the base work.
 */
package com.milato.ddmall.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that reports its scroll state (RecyclerView.SCROLL_STATE_*) and scroll
 * position changes to one ScrollChangeListener.
 */
public class MyRecycleView extends RecyclerView {
    private ScrollChangeListener scrollChangeListener;

    public interface ScrollChangeListener {
        void onScrollState(int state);

        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollState(state);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            // The arguments pass through in the same order: new x, new y, old x, old y.
            scrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
