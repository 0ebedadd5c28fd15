package com.milato.ddmall.customwidget.wheelView.graphics;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.milato.ddmall.customwidget.wheelView.WheelView;

/**
 * Background of a WheelView without a skin: plain white.
 */
public class WheelDrawable extends ColorDrawable {

    public WheelDrawable(int width, int height, WheelView.WheelViewStyle style) {
        super(Color.WHITE);
    }
}
