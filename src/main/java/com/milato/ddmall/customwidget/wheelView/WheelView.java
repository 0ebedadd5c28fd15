package com.milato.ddmall.customwidget.wheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A wheel picker list. Only its skin and style types are used, by graphics.DrawableFactory, which
 * nothing calls yet.
 */
public class WheelView extends ListView {

    public enum Skin {
        Common, Holo, None
    }

    public static class WheelViewStyle {
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
