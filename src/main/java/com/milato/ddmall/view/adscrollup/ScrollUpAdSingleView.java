package com.milato.ddmall.view.adscrollup;

import android.content.Context;
import android.util.AttributeSet;

import com.milato.ddmall.entity.HomeInfoEntity;

/**
 * The ticker of a topic's live orders (HomeInfoEntity.topic.lives.orders), on the home page and
 * on SpecialActivity.
 */
public class ScrollUpAdSingleView extends AutoScrollUpListView<HomeInfoEntity.TopicEntity.LivesEntity.OrdersEntity> {

    public ScrollUpAdSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getItemText(HomeInfoEntity.TopicEntity.LivesEntity.OrdersEntity item) {
        return item.getContent();
    }
}
