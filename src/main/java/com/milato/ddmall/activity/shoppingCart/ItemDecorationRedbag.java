package com.milato.ddmall.activity.shoppingCart;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.milato.ddmall.customwidget.RecycleViewItemDecoration;

/**
 * The divider drawable under each row of the red bag, ticket and news lists.
 */
public class ItemDecorationRedbag extends RecycleViewItemDecoration.ListItemDecoration {

    public ItemDecorationRedbag(Context context, int drawableRes) {
        super(ContextCompat.getDrawable(context, drawableRes), LinearLayoutManager.VERTICAL);
    }
}
