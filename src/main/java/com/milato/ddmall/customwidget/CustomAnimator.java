package com.milato.ddmall.customwidget;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener of the chart views (Custom, CustomBar, CustomPie): every callback does nothing
 * unless overridden.
 */
public class CustomAnimator extends AnimatorListenerAdapter {
}
