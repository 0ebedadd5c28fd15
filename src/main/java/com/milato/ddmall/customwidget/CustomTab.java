package com.milato.ddmall.customwidget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The tab strip of GiftGoodsActivity: a plain TabLayout.
 */
public class CustomTab extends TabLayout {

    public CustomTab(Context context) {
        super(context);
    }

    public CustomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
