/*
 * Fills the generic ticker with home-page live orders and uses each entry's content text as its
 * line.
 */
package com.milato.ddmall.view.adscrollup;

import android.content.Context;
import android.util.AttributeSet;

import com.milato.ddmall.entity.HomeInfoEntity;

/**
 * The home page's ticker of live orders (HomeInfoEntity.liveOrders).
 */
public class ScrollUpAdListView extends AutoScrollUpView<HomeInfoEntity.LiveOrdersEntity> {

    public ScrollUpAdListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getItemText(HomeInfoEntity.LiveOrdersEntity item) {
        // Returned as is; an entry with null content shows as an empty line.
        return item.getContent();
    }
}
