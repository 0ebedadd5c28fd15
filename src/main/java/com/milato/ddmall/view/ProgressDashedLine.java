/*
 * Draws a dashed progress bar along the bottom edge of the view. A black dashed line spans the
 * full width, and a yellow dashed line over it runs from the left edge to a length set by the
 * progress percent. setProgress stores the percent and invalidates the view. onDraw then rebuilds
 * both paths from the width and height that onMeasure cached, so a measure pass must run before
 * the first draw.
 */
package com.milato.ddmall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.milato.ddmall.utils.DensityUtil;

public class ProgressDashedLine extends View {
    private int mHeight;
    private int mWidth;
    private int mPercent;

    private int lineStrokeWidth = 0;
    private Paint blackDashedLinePaint;
    private Paint yelloDashedLinePaint = null;
    private Path blackPath;
    private Path yellowPath = null;
    private PathEffect effects = null;

    private Context context;

    public ProgressDashedLine(Context context) {
        super(context);
        this.context = context;
        // The stroke width is 2dp converted to pixels. It is set before initDashedPain because
        // both paints read it, and onDraw uses it again to inset the line.
        lineStrokeWidth = DensityUtil.dip2px(context, 2f);
        initDashedPain();
    }

    public ProgressDashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        lineStrokeWidth = DensityUtil.dip2px(context, 2f);

        initDashedPain();
    }


    private void initDashedPain() {
        blackDashedLinePaint = new Paint();
        blackDashedLinePaint.setStyle(Paint.Style.STROKE);
        blackDashedLinePaint.setStrokeWidth(lineStrokeWidth);
        blackDashedLinePaint.setColor(Color.BLACK);
        blackDashedLinePaint.setAntiAlias(true);

        yelloDashedLinePaint = new Paint();
        yelloDashedLinePaint.setStyle(Paint.Style.STROKE);
        yelloDashedLinePaint.setStrokeWidth(lineStrokeWidth);
        yelloDashedLinePaint.setColor(Color.YELLOW);
        yelloDashedLinePaint.setAntiAlias(true);

        // Both paints use the same 5-on, 5-off dash pattern with phase 1, so the yellow dashes sit
        // exactly on top of the black ones.
        effects = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);

        blackPath = new Path();
        yellowPath = new Path();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            // This fallback covers AT_MOST and UNSPECIFIED and ignores the offered size, giving
            // 100dp wide (and 10dp high below).
            mWidth = DensityUtil.dip2px(context, 100);

        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            mHeight = DensityUtil.dip2px(context, 10);
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moving the line up by half the stroke keeps it from being clipped at the bottom edge.
        // For example, with a 10px height and a 6px stroke, y is 7 and the stroke spans 4 to 10.
        float lineY = mHeight - lineStrokeWidth / 2f;
        blackPath.reset();
        blackPath.moveTo(0, lineY);
        blackPath.lineTo(mWidth, lineY);
        blackDashedLinePaint.setPathEffect(effects);
        canvas.drawPath(blackPath, blackDashedLinePaint);

        yellowPath.reset();
        yellowPath.moveTo(0, lineY);
        yellowPath.lineTo(getpercent(), lineY);
        yelloDashedLinePaint.setPathEffect(effects);
        canvas.drawPath(yellowPath, yelloDashedLinePaint);
    }

    private int getpercent() {
        // The product is divided as integers before Math.ceil, so the result is already truncated.
        // For example, 33% of 250px gives 8250 / 100 = 82. Percent values are not clamped to
        // 0–100.
        return (int) Math.ceil(mPercent * mWidth / 100);
    }

    public void setProgress(int percent) {
        mPercent = percent;
        invalidate();
    }
}
