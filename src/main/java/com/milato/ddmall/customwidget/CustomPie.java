/*
 * Draws a pie with one animated wedge for the vip share, then labels it. setDates turns the
 * fraction into degrees in all and, when it is above zero, animates currentPercentage from 0 to
 * that angle over 1200 ms, invalidating on each update. onDraw fills the whole disc with
 * customPaint, then fills the wedge with vipPaint from startDegreed clockwise, its sweep capped at
 * all. Once the animation ends isShowMark is set, and later frames add the percentage text, a
 * horizontal leader line and a fixed label at the wedge's closing edge.
 */
package com.milato.ddmall.customwidget;

import android.animation.Animator;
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
 * 自定义饼状图
 *
 */
public class CustomPie extends View {
    //vip用的画笔
    private Paint vipPaint;
    //默认的背景画笔
    private Paint customPaint;
    //各种文字提示
    private Paint textPaint;
    private int width,height;
    private int padding;
    //是否展示标记
    private boolean isShowMark=false;
    //多少度开始画
    private float startDegreed;
    //点走的弧度
    private float currentPercentage;
    //vip的比例
    private float vip;
    //vip对应的角度
    private double  all;


    private Context mContext;

    public CustomPie(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The start angle comes from the CustomPie styleable with a default of 0. The finally
        // block recycles the array even if reading fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomPie, 0, 0);
        try {
            startDegreed = a.getFloat(1, 0.0f);
        } finally {
            a.recycle();
        }
        init(context);
    }
    public CustomPie(Context context) {
        this(context, null);
    }
    public CustomPie(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    private void init(Context context) {
        mContext=context;
        //内边距13dp
        padding = Utils.dip2px(context, 13);

        initVipPaint();
        initCustomPain();
        initTextPain();

    }

    private void initTextPain() {
        textPaint = new Paint();

        textPaint.setStrokeWidth(2);
        textPaint.setColor(Color.parseColor("#FF5F6C"));
        textPaint.setTextSize(getResources().getDimension(R.dimen.text_size_h_xxx));
        textPaint.setAntiAlias(true);
    }

    private void initCustomPain() {
        customPaint = new Paint();

        customPaint.setColor(Color.parseColor("#EDF0F5"));
        customPaint.setStyle(Paint.Style.FILL);
        customPaint.setTextSize(getResources().getDimension(R.dimen.text_size_h_xxx));
        customPaint.setStrokeWidth(2);

        customPaint.setAntiAlias(true);
    }
    private void initVipPaint() {
        vipPaint = new Paint();
        vipPaint.setColor(Color.parseColor("#FF5F6C"));
        vipPaint.setStyle(Paint.Style.FILL);
        vipPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size_width = MeasureSpec.getSize(widthMeasureSpec);
        int mode_width = MeasureSpec.getMode(widthMeasureSpec);
        int size_height = MeasureSpec.getSize(heightMeasureSpec);
        int mode_height = MeasureSpec.getMode(heightMeasureSpec);
        if(mode_width==MeasureSpec.EXACTLY){
            width=size_width;
        }else{
            // Without EXACTLY the side falls back to 300 raw pixels, not dp, whatever size the
            // parent offers.
            width=300;
        }
        if(mode_height==MeasureSpec.EXACTLY){
            height=size_height;
        }else{
            height=300;
        }
        setMeasuredDimension(width, height);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCustom(canvas);
        // currentPercentage holds degrees here, not a fraction, and is compared with all so the
        // wedge never sweeps past the target angle.
        if (currentPercentage <= all)
            drawVip(canvas,width/2,height/2,Math.min(width/2,height/2) - padding,currentPercentage);
        else
            drawVip(canvas,width/2,height/2,Math.min(width/2,height/2) - padding,(float)all);
    }
    private void drawVip(Canvas canvas,int w,int h,int radius,float currentPercentage) {
        // Bounds of the circle of the given radius around (w, h). useCenter true below closes the
        // arc into a filled wedge.
        RectF oval2 = new RectF(w - radius, h - radius, w + radius, h + radius);// 设置个新的长方形
        canvas.drawArc(oval2, startDegreed, currentPercentage, true, vipPaint);

        int direction;
        // The closing edge's angle decides the side of the leader line: cos at or above 0 means
        // the right half. With start 0, a vip of 0.25 ends at 90 degrees, cos 0, so the line goes
        // right. A vip of 0.5 ends at 180 degrees, cos -1, so it goes left.
        if(Math.cos(getRadians(startDegreed+currentPercentage))>=0){
            direction=1;
        }else{
            direction=-1;
        }

        // Text is drawn from its left end. So the label starts 43 dp from the edge point in the
        // line's direction, past the 35 dp line, 7 px above it. On the left side it moves another
        // 30 dp left to clear the line.
        int distance= (direction==-1)?Utils.dip2px(mContext,30):0;
        //只有动画结束才展示百分比
        if(isShowMark){
            //会员价百分比
            if(vip>0.3){
                //标注文字
                canvas.drawText(""+StringUtils.prasePercentage(vip),
                        (w+(radius/3)*(float)Math.cos(getRadians(startDegreed+currentPercentage/2))),
                        (h+(radius/3)*(float)Math.sin(getRadians(startDegreed+currentPercentage/2))),
                        customPaint);
            }else{
                //标注文字
                canvas.drawText(""+StringUtils.prasePercentage(vip),
                        (w+(radius)*(float)Math.cos(getRadians(startDegreed+currentPercentage/2))+Utils.dip2px(mContext,8)),
                        (h+(radius)*(float)Math.sin(getRadians(startDegreed+currentPercentage/2))),
                        textPaint);
            }
            //画线
            canvas.drawLine((w+(radius)*(float)Math.cos(getRadians(startDegreed+currentPercentage))),
                    (h+(radius)*(float)Math.sin(getRadians(startDegreed+currentPercentage))),
                    (w+(radius)*(float)Math.cos(getRadians(startDegreed+currentPercentage))+direction*Utils.dip2px(mContext,35)),
                    (h+(radius)*(float)Math.sin(getRadians(startDegreed+currentPercentage))),
                    customPaint);
            //标注文字
            canvas.drawText("会员价",
                    (w+(radius)*(float)Math.cos(getRadians(startDegreed+currentPercentage))+direction*Utils.dip2px(mContext,43)-distance),
                    (h-7+(radius)*(float)Math.sin(getRadians(startDegreed+currentPercentage))),
                    textPaint);

        }
    }
    //角度转弧度
    private float getRadians(float angle){
        // Degrees to radians for Math.cos and Math.sin: 90 gives about 1.5708.
        return (float) (angle*(Math.PI/180));
    }

    /**
     * Background disc in customPaint, at the same centre and radius the wedge uses.
     */
    private void drawCustom(Canvas canvas) {
        //画圆
        canvas.drawCircle(width/2,height/2,Math.min(width/2,height/2) - padding,customPaint);
    }
    public void setDates(float vip){
        this.vip=vip;
        // Example: vip 0.4 gives all = 144 degrees. A vip of 0 or below starts no animation and
        // leaves currentPercentage and isShowMark as they were.
        all=(360*vip);
        //调用动画
        if(this.vip>0)
            startAnimationForEvery(0, (float) all,1200);
        invalidate();
        requestLayout();
    }
    /**
     * 进度条动画
     *
     * @param startPoint 起始点
     * @param endPoint   终点点
     * @param duration   持续时间
     */
    private void startAnimationForEvery(float startPoint, float endPoint, long duration) {
        ValueAnimator anim = ValueAnimator.ofObject(new LineEvaluator(), startPoint, endPoint);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentPercentage = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        anim.addListener(new CustomAnimator() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // From here on every onDraw adds the labels; no code here clears the flag.
                isShowMark=true;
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
            float animatorStartPoint = (float) animatorStartValue;
            float animatorEndPoint = (float) animatorEndValue;
            // Linear interpolation on the already eased fraction: 0 to 144 at fraction 0.25 gives
            // 36 degrees.
            float animatorY = animatorStartPoint + (AnimatorFraction * (animatorEndPoint - animatorStartPoint));
            return animatorY;
        }

    }

}
