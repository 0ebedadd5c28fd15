package com.milato.ddmall.activity.home;

/**
 * Grid gaps for the two-column goods lists, where spacing is one of three equal gaps (left edge,
 * middle, right edge): view.GridSpacingItemDecoration with the edges included.
 */
public class GridSpacingItemDecoration extends com.milato.ddmall.view.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        super(spanCount, spacing, true);
    }
}
