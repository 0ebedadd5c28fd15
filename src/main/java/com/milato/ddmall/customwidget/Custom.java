/*
 * Draws an animated membership-progress dial: a centre badge, four icons that fly out to a ring, a
 * dashed 270-degree track, a progress arc, a pulsing marker at the arc's tip and a label with the
 * experience value. onMeasure sets the size and ring radius and restarts the whole animation
 * sequence, so every measure pass replays it from the start. setExperience turns the experience
 * into the sweep angle held in percenage and requests layout, so the next sequence uses it. The
 * animators only write fields (length, bgDegred, goDegred, currentScale, currentTextWidth) and
 * boolean stage flags. onDraw reads these each frame to decide what to paint.
 */
package com.milato.ddmall.customwidget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.utils.DensityUtil;
import com.milato.ddmall.utils.Utils;

public class Custom extends View {

    private int width;
    private int height;
    private int radius;
    private Paint paint;
    /**
     * Decoded once in init and drawn on frames; released only by setdestroy.
     */
    private Bitmap bmVip, bmVip1, bmVip2, bmVip3, bmVip4, bmVipMark;
    /**
     * Scaled copy of bmVipMark, rebuilt on every frame while the marker is shown; held in a field
     * so setdestroy can recycle the last one.
     */
    private Bitmap resizeBmp;

    /**
     * Distance in pixels from the view centre to the four icons and the marker, animated from 0
     * out to the ring radius.
     */
    private int length = 0;
    /**
     * Stage flags are cleared together when a sequence starts and set one by one as each animator
     * ends. isDrawFinish enables the track, isShowGo the progress arc, isShowMark the marker,
     * isShowTextMark the label box and isShowTextValue the number inside it.
     */
    private boolean isDrawFinish = false;
    private boolean isShowGo = false;
    /**
     * Sweep of the progress arc in degrees, animated from 0 to percenage; also the marker's
     * angular offset from startDegrees, so the marker sits at the arc's end.
     */
    private float goDegred = 0;
    /**
     * Canvas angle of the first icon and of where both arcs begin; angles grow clockwise from the
     * 3 o'clock direction because the y axis points down.
     */
    private double startDegrees = 240;
    /**
     * Target sweep in degrees, 0..270, computed by setExperience.
     */
    private double percenage = 0;
    private boolean isShowMark = false;
    private boolean isShowTextMark = false;
    private boolean isShowTextValue = false;
    /**
     * Sweep of the dashed track, animated from 0 to 270.
     */
    private float bgDegred;
    /**
     * Marker scale factor, animated 0.5 -> 2 -> 1.
     */
    private float currentScale;
    /**
     * Label box width, passed through Utils.dip2px before drawing, animated to 50 or 58.
     */
    private int currentTextWidth;
    private Context mContext;
    private int myExperience;
    /**
     * Sequence currently playing; kept so a restart can cancel it.
     */
    private AnimatorSet bouncer;

    public Custom(Context context) {
        super(context);
        init(context);
    }

    public Custom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Custom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor runs this, so onDraw can rely on the six bitmaps having been decoded
     * before the first frame.
     */
    public void init(Context context) {
        mContext = context;
        paint = new Paint();
        paint.setColor(Color.RED);
        bmVip = BitmapFactory.decodeResource(getResources(),
                R.mipmap.vip);
        bmVip1 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.vip_1);
        bmVip2 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.vip_2);
        bmVip3 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.vip_3);
        bmVip4 = BitmapFactory.decodeResource(getResources(),
                R.mipmap.vip_4);
        bmVipMark = BitmapFactory.decodeResource(getResources(),
                R.mipmap.vip_mark);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Any mode other than EXACTLY, including AT_MOST, falls back to 300 through
            // Utils.dip2px without looking at the parent's size.
            width = Utils.dip2px(mContext, 300);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = Utils.dip2px(mContext, 300);
        }
        // The ring leaves a margin of 40 (through Utils.dip2px) to the nearer edge; for a 600 x
        // 800 view the radius is 300 minus that margin.
        radius = Math.min(width, height) / 2 - Utils.dip2px(MyApplication.context, 40);
        // Because the restart lives here, any layout pass, including the one setExperience
        // requests, replays the full sequence with the current percenage.
        startAnimationForEvery(0, radius, 1800);

        setMeasuredDimension(width, height);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fresh Paint each frame drops the stroke, dash, style and text settings left over from
        // the previous frame.
        paint = new Paint();
        paint.setColor(Color.RED);
        // The centre badge is drawn in every stage, beneath everything else.
        canvas.drawBitmap(bmVip, (width / 2 - bmVip.getWidth() / 2), (height / 2 - bmVip
                .getHeight() / 2), paint);
        if (isDrawFinish) {
            // Square bounding box of the ring, centred in the view with side 2 * radius.
            RectF oval2 = new RectF(width / 2 - radius,// 左上角的x
                    height / 2 - radius,// 左上角的y
                    width / 2 + radius,// 右下角的x
                    height / 2 + radius);// 右下角的y
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(getResources().getDimension(R.dimen.line_width));
            paint.setStyle(Paint.Style.STROKE);
            // Dashes of 4 on, 8 off; the effect stays on the paint, so the progress arc drawn next
            // is dashed too.
            PathEffect effect = new DashPathEffect(new float[]{4, 8, 4, 8}, 1);
            paint.setPathEffect(effect);
            // 绘制圆圈，进度条背景
            if (bgDegred <= 270) {
                // The track runs from 240 to 240 + 270 = 510, i.e. 150 degrees, leaving the
                // 90-degree gap from 150 to 240 open; the else branch clamps larger sweeps to
                // that.
                canvas.drawArc(oval2, 240, bgDegred, false, paint);
            } else {
                canvas.drawArc(oval2, 240, 270, false, paint);
            }
            if (isShowGo) {
                // The progress arc shares the ring box and the 240 start with the track, so its
                // end at 240 + goDegred matches the marker position.
                paint.setColor(Color.parseColor("#FFFF00"));
                paint.setStyle(Paint.Style.STROKE);
                // 绘制圆圈，进度条
                canvas.drawArc(oval2, 240, goDegred, false, paint);
            }
        }
        // The four icons sit 90 degrees apart from startDegrees, i.e. at 240, 330, 60 and 150
        // degrees, each centred on the point length pixels from the view centre; while length is 0
        // they all overlap the badge.
        canvas.drawBitmap(bmVip1, width / 2
                        + (int) (length * Math.cos(getRadians(startDegrees))) - bmVip1.getWidth()
                        / 2,
                height
                        / 2
                        + (int) (length * Math.sin(getRadians(startDegrees)))
                        - bmVip1.getHeight() / 2, paint);
        canvas.drawBitmap(bmVip2, width / 2
                        + (int) (length * Math.cos(getRadians((startDegrees + 90)))) - bmVip2.getWidth()
                        / 2,
                height
                        / 2
                        + (int) (length * Math.sin(getRadians((startDegrees + 90))))
                        - bmVip2.getHeight() / 2, paint);
        canvas.drawBitmap(bmVip3, width / 2
                        + (int) (length * Math.cos(getRadians((startDegrees + 180)))) - bmVip3.getWidth()
                        / 2,
                height
                        / 2
                        + (int) (length * Math.sin(getRadians((startDegrees + 180))))
                        - bmVip3.getHeight() / 2, paint);
        canvas.drawBitmap(bmVip4, width / 2
                        + (int) (length * Math.cos(getRadians((startDegrees + 270)))) - bmVip4.getWidth()
                        / 2,
                height
                        / 2
                        + (int) (length * Math.sin(getRadians((startDegrees + 270))))
                        - bmVip4.getHeight() / 2, paint);
        // 标记相关ui显示
        if (isShowMark) {
            Matrix matrix = new Matrix();
            // Scaling always starts from the source bitmap, so currentScale applies to the
            // original size rather than compounding frame to frame.
            matrix.postScale(currentScale, currentScale);
            resizeBmp = Bitmap.createBitmap(bmVipMark, 0, 0, bmVipMark.getWidth(),
                    bmVipMark.getHeight(), matrix, true);
            // Centred on the ring point at startDegrees + goDegred, which once anim1 has finished
            // is the tip of the progress arc.
            canvas.drawBitmap(resizeBmp, width / 2
                            + (int) (length * Math.cos(getRadians((startDegrees + goDegred)))) - resizeBmp.getWidth()
                            / 2,
                    height
                            / 2
                            + (int) (length * Math.sin(getRadians((startDegrees + goDegred))))
                            - resizeBmp.getHeight() / 2, paint);

            if (isShowTextMark) {
                paint.setStrokeWidth(DensityUtil.sp2px(mContext, 0.4F));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.YELLOW);
                // The box is anchored to the marker centre: left at +4, top at -4 and bottom at
                // +16 (each through Utils.dip2px), so it extends to the right of the marker and
                // widens as currentTextWidth animates.
                float textWidthPx = Utils.dip2px(mContext, currentTextWidth);
                RectF oval2 = new RectF(width / 2 + (int) (length * Math.cos(getRadians((startDegrees + goDegred)))) + Utils.dip2px(mContext, 4),// 左上角的x
                        height / 2 + (int) (length * Math.sin(getRadians((startDegrees + goDegred)))) - Utils.dip2px(mContext, 4),// 左上角的y
                        width / 2 + (int) (length * Math.cos(getRadians((startDegrees + goDegred)))) + textWidthPx + Utils.dip2px(mContext, 4),// 右下角的x
                        height / 2 + (int) (length * Math.sin(getRadians((startDegrees + goDegred)))) + Utils.dip2px(mContext, 16));// 右下角的y

                canvas.drawRoundRect(oval2, Utils.dip2px(mContext, 10), Utils.dip2px(mContext, 10), paint);
                if (isShowTextValue) {
                    paint.setTextSize(getResources().getDimension(R.dimen.text_size_h_xxxx));
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.RED);
                    // Centres the number: it starts at the box left plus half the unused width,
                    // e.g. a 150 px box and 90 px of text start 30 px in; the +12 baseline keeps
                    // the digits inside the box's -4..+16 band.
                    float textValueWidth = paint.measureText("" + myExperience);
                    canvas.drawText("" + myExperience,
                            width / 2 + (int) (length * Math.cos(getRadians((startDegrees + goDegred)))) + Utils.dip2px(mContext, 4)
                                    + ((textWidthPx - textValueWidth) / 2),
                            height
                                    / 2
                                    + (int) (length * Math.sin(getRadians((startDegrees + goDegred))))
                                    + Utils.dip2px(mContext, 12), paint);
                }
            }
        }
    }

    /**
     * Degrees to radians for Math.cos and Math.sin; 240 gives about 4.18879.
     */
    private double getRadians(double degrees) {
        return Math.PI / 180 * degrees;
    }

    /**
     * Maps myExperience onto 0..270 degrees using Experience[0..3] as band bounds, so the array
     * needs at least four ascending entries, each band taking 90 degrees. With {0, 1000, 5000, 10000}
     * and 3000: 90 + floor(2000 / 4000 * 90) = 135. A null array, or a value at or below Experience[0], leaves percenage as
     * it was.
     */
    public void setExperience(int myExperience, Integer[] Experience) {
        // Stored before the band checks so the label, and the width chosen in
        // startAnimationForEvery, reflect it even when percenage is left unchanged.
        this.myExperience = myExperience;
        if (Experience != null) {
            if (myExperience > Experience[0] && myExperience < Experience[1]) {
                // Casting to double before dividing avoids integer division, which would make
                // every partial band 0.
                percenage = Math.floor((double) (myExperience - Experience[0]) / (double) (Experience[1] - Experience[0]) * 90);
            } else if (myExperience >= Experience[1] && myExperience < Experience[2]) {
                percenage = 90 + Math.floor((double) (myExperience - Experience[1]) / (double) (Experience[2] - Experience[1]) * 90);
            } else if (myExperience >= Experience[2] && myExperience < Experience[3]) {
                percenage = 180 + Math.floor((double) (myExperience - Experience[2]) / (double) (Experience[3] - Experience[2]) * 90);
            } else if (myExperience >= Experience[3]) {
                percenage = 270;
            }
        }
        // invalidate repaints now; requestLayout leads to a new onMeasure, which restarts the
        // sequence so anim1 is rebuilt with the new percenage.
        invalidate();
        requestLayout();
    }


    /**
     * onDraw draws the six decoded bitmaps without checks, so call this only once the view will
     * not be drawn again. The isRecycled checks make a repeat call do nothing more, and resizeBmp
     * stays null until the marker has been drawn once.
     */
    public void setdestroy() {
        if (!bmVip4.isRecycled()) {
            bmVip4.recycle();
        }
        if (!bmVip.isRecycled()) {
            bmVip.recycle();
        }
        if (!bmVipMark.isRecycled()) {
            bmVipMark.recycle();
        }
        if (!bmVip3.isRecycled()) {
            bmVip3.recycle();
        }
        if (!bmVip2.isRecycled()) {
            bmVip2.recycle();
        }
        if (!bmVip1.isRecycled()) {
            bmVip1.recycle();
        }
        if (resizeBmp != null && !resizeBmp.isRecycled()) {
            resizeBmp.recycle();
        }
    }


    /**
     * Linear float interpolation for the Float animators; with the three values 0.5, 2, 1,
     * ValueAnimator calls it once per leg, so fraction runs 0..1 within each leg.
     */
    public class radiusEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            float startPoint = ((Float) startValue).floatValue();
            float endPoint = ((Float) endValue).floatValue();
            float y;
            y = startPoint + (endPoint - startPoint) * fraction;
            return y;

        }
    }


    /**
     * 点向外扩散的动画
     *
     * @param startPoint
     * @param endPoint
     * @param duration
     */
    private void startAnimationForEvery(int startPoint, int endPoint, long duration) {
        // Label box width: 58 when experience is 10000 or more, otherwise 50, decided below before
        // anim4 is built.
        int txtwidth = 58;
        // Stops a sequence still running from an earlier measure pass so two sets never write the
        // same fields.
        if (bouncer != null) {
            bouncer.cancel();
        }
        // Cleared after cancel because cancelling running animators still calls their
        // onAnimationEnd, which would set these flags again.
        isDrawFinish = isShowGo = isShowMark = isShowTextMark = isShowTextValue = false;
        bouncer = new AnimatorSet();
        // 点向外扩散的动画
        ValueAnimator anim = ValueAnimator.ofObject(new LineEvaluator(), startPoint, Utils.dip2px(mContext, 20) + endPoint, endPoint);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                length = (Integer) animation.getAnimatedValue();

                invalidate();// 调用View的onDraw函数
            }
        });
        anim.addListener(new CustomAnimator() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // From here on onDraw paints the track, whose own animator starts next.
                isDrawFinish = true;
            }
        });

        // 进度条动画
        ValueAnimator anim1 = ValueAnimator.ofObject(new radiusEvaluator(), 0f, (float) percenage);
        anim1.setInterpolator(new AccelerateDecelerateInterpolator());
        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                goDegred = (Float) animation.getAnimatedValue();
                invalidate();// 调用View的onDraw函数
            }
        });

        //进度条背景动画
        ValueAnimator anim2 = ValueAnimator.ofObject(new radiusEvaluator(), 0f, 270f);
        anim2.setInterpolator(new AccelerateDecelerateInterpolator());
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bgDegred = (Float) animation.getAnimatedValue();
                invalidate();// 调用View的onDraw函数
            }
        });
        anim2.addListener(new CustomAnimator() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isShowGo = true;
            }
        });
        anim1.addListener(new CustomAnimator() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isShowMark = true;
            }
        });
        // Keyframes 0.5 -> 2 -> 1 make the marker pop before it settles at natural size.
        ValueAnimator anim3 = ObjectAnimator.ofObject(new radiusEvaluator(), 0.5f, 2f, 1f);
        anim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentScale = (Float) animation.getAnimatedValue();
                invalidate();// 调用View的onDraw函数
            }
        });
        anim3.addListener(new CustomAnimator() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isShowTextMark = true;
            }
        });


        if (myExperience < 10000) {
            txtwidth = 50;
        }
        // Keyframes 0 -> txtwidth + 5 -> txtwidth overshoot by 5 before settling, e.g. 0 -> 55 ->
        // 50.
        ValueAnimator anim4 = ValueAnimator.ofObject(new LineEvaluator(), 0, txtwidth + 5, txtwidth);
        anim4.setInterpolator(new DecelerateInterpolator());
        anim4.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentTextWidth = (Integer) animation.getAnimatedValue();
                invalidate();// 调用View的onDraw函数
            }
        });
        anim4.addListener(new CustomAnimator() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isShowTextValue = true;
            }
        });

        // Strict chain: icons fly out, then the track, the progress arc, the marker pop and
        // finally the label, each end listener unlocking the next stage's drawing. With the 1800
        // passed from onMeasure the run lasts 1800 + 1800 + 1800 + 1000 + 800 = 7200 ms.
        bouncer.play(anim).before(anim2);
        bouncer.play(anim2).before(anim1);
        bouncer.play(anim1).before(anim3);
        bouncer.play(anim3).before(anim4);
        anim.setDuration(duration);
        anim1.setDuration(1800);
        anim2.setDuration(1800);
        anim3.setDuration(1000);
        anim4.setDuration(800);
        bouncer.start();
    }

    /**
     * Integer counterpart of radiusEvaluator; the cast truncates toward zero, so 0 to 50 at
     * fraction 0.33 yields 16.
     */
    public class LineEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            int startPoint = ((Integer) startValue).intValue();
            int endPoint = ((Integer) endValue).intValue();
            int y;
            y = (int) (startPoint + (endPoint - startPoint) * fraction);
            return y;

        }
    }

}
