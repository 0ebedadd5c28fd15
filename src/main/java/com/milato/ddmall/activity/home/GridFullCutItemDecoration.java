package com.milato.ddmall.activity.home;

/**
 * Grid gaps for the full-cut goods list (header and footer span the width and get none), spacing
 * being one of three equal gaps: view.GridSpacingItemDecoration with the edges included.
 */
public class GridFullCutItemDecoration extends com.milato.ddmall.view.GridSpacingItemDecoration {

    public GridFullCutItemDecoration(int spanCount, int spacing) {
        super(spanCount, spacing, true);
    }
}
