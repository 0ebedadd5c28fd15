/*
 * Overrides both startScroll forms of Scroller so that every scroll runs for mDuration ms (1000)
 * and the duration argument the caller passes is ignored.
 */
package com.milato.ddmall.utils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * ViewPager 翻页用的固定时长滚动器
 */
public class ViewPageFixedSpeedScroller extends Scroller {

    private int mDuration = 1000;

    public ViewPageFixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration passed in is dropped, so a pager asking for 250 ms still gets 1000 ms.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
