package com.milato.ddmall.customwidget.wheelView.graphics;

import com.milato.ddmall.customwidget.wheelView.WheelView;

/**
 * Background of a WheelView with the Holo skin.
 */
public class HoloDrawable extends WheelDrawable {

    public HoloDrawable(int width, int height, WheelView.WheelViewStyle style, int wheelSize, int itemH) {
        super(width, height, style);
    }
}
