/*
 * Draws a divider between the rows of a vertical list by loading the drawable resource and passing
 * it, with vertical orientation, to the shared list decoration.
 */
package com.milato.ddmall.activity.record;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.milato.ddmall.customwidget.RecycleViewItemDecoration;

/**
 * The divider drawable under each row of the order lists.
 */
public class ItemDecorationRecord extends RecycleViewItemDecoration.ListItemDecoration {

    public ItemDecorationRecord(Context context, int drawableRes) {
        super(ContextCompat.getDrawable(context, drawableRes), LinearLayoutManager.VERTICAL);
    }
}
