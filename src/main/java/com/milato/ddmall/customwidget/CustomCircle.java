/*
 * Draws an animated progress ring with the percentage written in its centre. setPercentage stores
 * the target fraction, resets the drawn fraction to zero and runs a 1200 ms eased animation.
 * LineEvaluator produces the in-between Double values, and each update stores one in
 * currentPercentage and invalidates the view. onDraw then repaints the ring and an arc that
 * follows that value, using the width and height that onMeasure recorded. One Paint is shared by
 * every draw step and is reconfigured before each.
 */
package com.milato.ddmall.customwidget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.milato.ddmall.R;
import com.milato.ddmall.utils.StringUtils;
import com.milato.ddmall.utils.Utils;

/**
 * 自定义圆形环图
 *
 */
public class CustomCircle extends View {

    private Context mContext;
    private Paint paint;
    private int width, height;
    private int halfWidth;
    private int halfHeight;
    private int padding;
    private int radius;
    /**
     * Target as a fraction of the full circle: 0.25 gives a 90 degree arc. currentPercentage is
     * the animated value that climbs from 0 toward it.
     */
    private double percentage;
    private double currentPercentage = 0;
    /**
     * Kept so that a new setPercentage call can cancel the running animation before starting
     * another.
     */
    private ValueAnimator animator;

    public CustomCircle(Context context) {
        super(context);
        init(context);
    }

    public CustomCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.circle, defStyleAttr, 0);
        radius = typedArray.getDimensionPixelSize(1, 100);
        typedArray.recycle();
        init(context);
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        mContext = context;
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20);
        paint.setColor(mContext.getResources().getColor(R.color.common_text_gray));
        paint.setAntiAlias(true);
        // Inset from the view's edge to the ring's centre line, 15 dp converted to pixels.
        padding = Utils.dip2px(context, 15);

    }

    /**
     * Any mode other than EXACTLY, AT_MOST included, ignores the offered size and uses 300 dp for
     * that side. The results are kept in width and height for onDraw.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size_width = MeasureSpec.getSize(widthMeasureSpec);
        int mode_width = MeasureSpec.getMode(widthMeasureSpec);
        int size_height = MeasureSpec.getSize(heightMeasureSpec);
        int mode_height = MeasureSpec.getMode(heightMeasureSpec);
        if (mode_width == MeasureSpec.EXACTLY) {
            width = size_width;
        } else {
            width = Utils.dip2px(mContext, 300);
        }
        if (mode_height == MeasureSpec.EXACTLY) {
            height = size_height;
        } else {
            height = Utils.dip2px(mContext, 300);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        halfWidth = width / 2;
        halfHeight = height / 2;
        // Example: a 600 x 400 view gives centre (300, 200) and radius 200, so the ring is drawn
        // at 200 minus padding.
        radius = Math.min(halfWidth, halfHeight);
        // Stroke width and style are reset here because the text step at the end of the previous
        // frame left the shared paint at FILL with a width of 2.
        paint.setStrokeWidth(20);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(mContext.getResources().getColor(R.color.bg_home_new));
        canvas.drawCircle(halfWidth, halfHeight, radius - padding, paint);
        RectF oval2 = new RectF(halfWidth - (radius - padding), halfHeight - (radius - padding), halfWidth + radius - padding, halfHeight + radius - padding);
        paint.setColor(mContext.getResources().getColor(R.color.orange));
        // The sweep is capped at the target. Floor keeps whole degrees: 0.333 gives 119.88, drawn
        // as 119 degrees clockwise from the 240 degree start.
        if (currentPercentage <= percentage) {
            canvas.drawArc(oval2, 240, (float) Math.floor(360 * currentPercentage), false, paint);
        } else {
            canvas.drawArc(oval2, 240, (float) Math.floor(360 * percentage), false, paint);
        }
        paint.setStrokeWidth(2);
        paint.setTextSize(getResources().getDimension(R.dimen.text_size_h_xxxx));
        // The text is measured at the size just set so it can be centred horizontally. Its
        // baseline sits on the centre line, so the glyphs appear just above the middle.
        float textWidth = paint.measureText(StringUtils.prasePercentage(percentage));
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(StringUtils.prasePercentage(percentage), halfWidth - textWidth / 2, halfHeight, paint);
    }

    /**
     * 设置百分比
     *
     * @param percentage
     */
    public void setPercentage(double percentage) {
        // Setting any value restarts the animation from an empty ring, even when it equals the old
        // value.
        this.percentage = percentage;
        currentPercentage = 0;
        startAnimationForEvery(0, this.percentage, 1200);
    }

    /**
     * 进度条动画
     *
     * @param startPoint
     * @param endPoint
     * @param duration
     */
    private void startAnimationForEvery(double startPoint, double endPoint, long duration) {
        // Cancelling first stops an older animator from also writing currentPercentage while the
        // new one runs.
        if (animator != null) {
            animator.cancel();
        }
        ValueAnimator anim = ValueAnimator.ofObject(new LineEvaluator(), startPoint, endPoint);
        animator = anim;
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                currentPercentage = (Double) animation.getAnimatedValue();
                invalidate();
            }
        });
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * 类型估值器，插值动画
     */
    public class LineEvaluator implements TypeEvaluator {

        /**
         * 插值
         *
         * @param AnimatorFraction
         * @param animatorStartValue
         * @param animatorEndValue
         * @return
         */
        @Override
        public Object evaluate(float AnimatorFraction, Object animatorStartValue, Object animatorEndValue) {
            double animatorStartPoint = (double) animatorStartValue;
            double animatorEndPoint = (double) animatorEndValue;
            // Linear interpolation on the fraction the AccelerateDecelerateInterpolator has
            // already eased: start 0, end 0.8 and fraction 0.5 give 0.4.
            double animatorY = animatorStartPoint + (AnimatorFraction * (animatorEndPoint - animatorStartPoint));
            return animatorY;
        }

    }

}
