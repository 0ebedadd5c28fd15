package com.milato.ddmall.customwidget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The label on top of a package row (套餐一, 套餐二 ...): text over the background the layout
 * gives it.
 */
public class OnSaleTopImageView extends AppCompatTextView {

    public OnSaleTopImageView(Context context) {
        super(context);
    }

    public OnSaleTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
