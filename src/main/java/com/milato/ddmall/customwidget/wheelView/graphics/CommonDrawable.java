package com.milato.ddmall.customwidget.wheelView.graphics;

import com.milato.ddmall.customwidget.wheelView.WheelView;

/**
 * Background of a WheelView with the Common skin.
 */
public class CommonDrawable extends WheelDrawable {

    public CommonDrawable(int width, int height, WheelView.WheelViewStyle style, int wheelSize, int itemH) {
        super(width, height, style);
    }
}
