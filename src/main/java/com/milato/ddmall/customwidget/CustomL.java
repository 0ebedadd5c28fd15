package com.milato.ddmall.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The lower, scrollable page of VerticalScrollerLayout (its child 1).
 */
public class CustomL extends ScrollView {

    public CustomL(Context context) {
        super(context);
    }

    public CustomL(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
