/*
 * Picks the wheel background Drawable by skin: Common and Holo get the wheel size and item height,
 * any other skin gets a plain WheelDrawable, and a null skin throws.
 */
package com.milato.ddmall.customwidget.wheelView.graphics;

import android.graphics.drawable.Drawable;

import com.milato.ddmall.customwidget.wheelView.WheelView;

public class DrawableFactory {

	public static Drawable createDrawable(WheelView.Skin skin, int width, int height, WheelView.WheelViewStyle style,int wheelSize,int itemH) {
		return skin.equals(WheelView.Skin.Common) ? new CommonDrawable(width, height, style,wheelSize,itemH) : skin
				.equals(WheelView.Skin.Holo) ? new HoloDrawable(width, height, style,wheelSize,itemH) : new WheelDrawable(width, height, style);
	}

}
