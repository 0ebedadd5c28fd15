/*
 * Draws an animated two-bar chart over a labelled grid: a left bar captioned 普通利润 and a right bar
 * captioned 会员利润, each with a bevelled top and a percentage label. setDates stores the total in
 * all and animates valuesIndex from 0 to it. On each frame onDraw derives the grid step from all,
 * draws the left bar at valuesIndex capped at 10, and animates the right bar only when all exceeds
 * 10. onMeasure must run before drawing because it sets the baseline that all bar geometry uses.
 */
package com.milato.ddmall.customwidget;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.milato.ddmall.R;
import com.milato.ddmall.utils.StringUtils;
import com.milato.ddmall.utils.Utils;

public class CustomBar extends View {

	public CustomBar(Context context) {
		super(context);
		init(context);
	}

	public CustomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public CustomBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * After onMeasure, height is the measured height minus the caption strip, i.e. the y of the
	 * chart baseline.
	 */
	private int width;
	private int height;
	private int lineCount = 7;// 底部纵坐标线的条数
	private int yTextIndex = 0;
	private int yTextTemp;// 每段坐标标注的值
	private int lineTemp;// 坐标每段相差的跨度（像素）
	/**
	 * Set from height while it is still 0; onDraw resets it before use.
	 */
	private int lineIndex = height;// 坐标位置标注
	private float index;// 　纵坐标标注 width占位
	private int xWidth;// x轴每个条宽
	private int xSpacing;// x轴间距
	private Context mContext;

	private Paint customPaint;
	private Paint customDrawPain;
	private Paint vipPaint;
	private Paint vipDrawPain;
	private Paint textPaint;
	private Paint linePaint;
	/**
	 * Total set by setDates; the grid step and the right bar's final height both come from it.
	 */
	private double all;

	/**
	 * Animated value from 0 to all that both bars grow with.
	 */
	private float valuesIndex;

	private ValueAnimator mAnimator;

	private void init(Context context) {
		mContext = context;

		initVipPaint();

		initCustomPain();

		initTextPain();
	}

	private void initTextPain() {

		textPaint = new Paint();

		textPaint.setStrokeWidth(2);

		textPaint.setColor(Color.parseColor("#E6E6E6"));//(设置画笔的颜色)

		textPaint.setTextSize(20);

		linePaint = new Paint();

		linePaint.setStrokeWidth(2);

		linePaint.setColor(Color.BLACK);//(设置画笔的颜色)

		linePaint.setTextSize(20);

	}

	private void initCustomPain() {
		customPaint = new Paint();
		customPaint.setColor(Color.parseColor("#F08F3E"));
		customPaint.setStyle(Paint.Style.FILL);
		customPaint.setTextSize(getResources().getDimension(R.dimen.text_size_h_xxx));
		customDrawPain = new Paint();
		customDrawPain.setColor(Color.parseColor("#F8D6C2"));
		customDrawPain.setStyle(Paint.Style.FILL);

	}

	private void initVipPaint() {
		vipPaint = new Paint();
		vipPaint.setColor(Color.RED);
		vipPaint.setStyle(Paint.Style.FILL);
		vipPaint.setTextSize(getResources().getDimension(R.dimen.text_size_h_xxx));

		vipDrawPain = new Paint();
		vipDrawPain.setColor(Color.parseColor("#FF8299"));
		vipDrawPain.setStyle(Paint.Style.FILL);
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
			// Fallback is 300 raw pixels, with no density scaling.
			width = 300;
		}
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			height = 300;
		}

		setMeasuredDimension(width, height);
		// Reduced after setMeasuredDimension so the view keeps its full size while the bottom 25
		// (through Utils.dip2px) holds the captions drawn at height + 20.
		height = (height - Utils.dip2px(mContext,25));
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A fifth of all rounded up, so the sixth grid label (5 * step) is at least all; e.g. all
		// = 48 gives step 10 and labels 0..60.
		yTextTemp = (int) Math.ceil(all / 5);// 每段坐标标注的值
		yTextIndex = 0;
		// Seven lines height / 7 apart, the first on the baseline, so the top one sits about one
		// step below the top of the view.
		lineTemp = height / 7;// 坐标每段相差的跨度（像素）
		lineIndex = height;// 坐标位置标注
		// Width of the text "100" reserves a left gutter for the y labels; grid lines start after
		// it.
		index = textPaint.measureText("100");

		// Bars are a ninth of the plot width and each gap a third of what remains after two bars;
		// width 900 and a gutter of 30 give bars 96 wide and gaps 226, so the bars start at 226
		// and 548.
		xWidth = (int) ((width - index) / 9f);// x轴每个条宽
		xSpacing = (int) ((width - index - xWidth * 2) / 3.0f);// x轴间距
		for (int j = 0; j < lineCount; j++) {
			// Labels use linePaint (black) and grid lines use textPaint (light grey).
			canvas.drawText((yTextIndex + ""), 0, lineIndex, linePaint);
			canvas.drawLine(index, lineIndex, width, lineIndex, textPaint);
			lineIndex -= lineTemp;
			yTextIndex += yTextTemp;
		}
		// The left bar follows the animation up to 10 and then holds at 10.
		if (valuesIndex <= 10) {
			drawCustom(canvas, xSpacing, xWidth, valuesIndex, Utils.dip2px(mContext, 4), Utils.dip2px(mContext, 5));
		} else {
			drawCustom(canvas, xSpacing, xWidth, 10, Utils.dip2px(mContext, 4), Utils.dip2px(mContext, 5));
		}
		// The right bar animates only when all exceeds 10; otherwise it is drawn at all from the
		// first frame, and drawVip skips it if that is below 10.
		if (valuesIndex <= all && all > 10) {
			drawVip(canvas, xSpacing * 2 + xWidth, xWidth, valuesIndex, Utils.dip2px(mContext, 4), Utils.dip2px(mContext, 5));
		} else {
			drawVip(canvas, xSpacing * 2 + xWidth, xWidth, (float) all, Utils.dip2px(mContext, 4), Utils.dip2px(mContext, 5));
		}

	}

	/**
	 * 会员利润
	 *
	 * @param canvas
	 * @param left
	 * @param width
	 * @param value
	 * @param drawPadding
	 * @param topPadding
	 */
	private void drawVip(Canvas canvas, int left, int width, float value, float drawPadding, float topPadding) {
		// The bar top is value / yTextTemp grid steps times lineTemp: with step 10, lineTemp 100
		// and value 30 the top is 300 above the baseline. Values under 10 draw only the caption.
		if (value >= 10) {
			// The back face in the lighter paint rises topPadding higher; the front face is
			// shifted right by drawPadding, and the line and triangle below join their top corners
			// into a bevel.
			canvas.drawRect(left, height - value / yTextTemp * lineTemp - topPadding, left + width, height, vipDrawPain);
			canvas.drawRect(left + drawPadding, height - value / yTextTemp * lineTemp,
					left + width + drawPadding, height, vipPaint);

			canvas.drawLine(left, height - value / yTextTemp * lineTemp - topPadding,
					left + drawPadding, height - value / yTextTemp * lineTemp, vipPaint);

			Path path = new Path();
			path.moveTo(left + width, height - value / yTextTemp * lineTemp - topPadding);// 此点为多边形的起点
			path.lineTo(left + width + drawPadding, height - value / yTextTemp
					* lineTemp);
			path.lineTo(left + width, height - value / yTextTemp
					* lineTemp);
			path.close();
			canvas.drawPath(path, vipDrawPain);
			// The percentage label starts a third of the bar width in, 4 (through Utils.dip2px)
			// above the back face.
			canvas.drawText(StringUtils.prasePercentage(value / 100), ((width / 3) + left), height
					- value / yTextTemp * lineTemp - topPadding - Utils.dip2px(mContext, 4), vipPaint);
		}
		canvas.drawText("会员利润", left, height + Utils.dip2px(mContext, 20), vipPaint);
	}

	/**
	 * Same geometry as drawVip with the orange paints, and the width parameter likewise shadows
	 * the view's width field. It draws for any positive value, so a zero total, where the step is
	 * also 0, shows only the caption.
	 */
	private void drawCustom(Canvas canvas, int left, int width, float value, float drawPadding, float topPadding) {
		if (value > 0) {
			canvas.drawRect(left, height - value / yTextTemp * lineTemp - topPadding, left + width, height, customDrawPain);

			canvas.drawRect(left + drawPadding, height - value / yTextTemp * lineTemp,
					left + width + drawPadding, height, customPaint);

			canvas.drawLine(left, height - value / yTextTemp * lineTemp - topPadding,
					left + drawPadding, height - value / yTextTemp * lineTemp, customPaint);
			Path path = new Path();
			path.moveTo(left + width, height - value / yTextTemp * lineTemp - topPadding);// 此点为多边形的起点
			path.lineTo(left + width + drawPadding, height - value / yTextTemp
					* lineTemp);
			path.lineTo(left + width, height - value / yTextTemp * lineTemp);
			path.close();
			canvas.drawPath(path, customDrawPain);

			canvas.drawText(StringUtils.prasePercentage(value / 100), ((width / 3) + left), height
					- value / yTextTemp * lineTemp - topPadding - Utils.dip2px(mContext, 4), customPaint);
		}
		canvas.drawText("普通利润", left, height + Utils.dip2px(mContext, 20), customPaint);
	}

	/**
	 * Starts a 1200 ms run from 0 to the new total; the chart redraws on every tick.
	 */
	public void setDates(float vipValus) {
		this.all = vipValus;
		startAnimationForEvery(0, (float) all, 1200);
	}

	private void startAnimationForEvery(float startPoint, float endPoint, long duration) {
		// Cancels a previous run so only one animator writes valuesIndex.
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		ValueAnimator anim = ValueAnimator.ofObject(new LineEvaluator(), startPoint, endPoint);
		anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				valuesIndex = (Float) animation.getAnimatedValue();

				invalidate();// 调用View的onDraw函数
			}
		});
		anim.addListener(new CustomAnimator() {
			@Override
			public void onAnimationEnd(Animator animation) {

				anim.cancel();
			}
		});

		anim.setDuration(duration);
		mAnimator = anim;
		anim.start();
	}

	/**
	 * Linear float interpolation; the float arguments of startAnimationForEvery autobox to the
	 * Float values it casts.
	 */
	public class LineEvaluator implements TypeEvaluator {

		@Override
		public Object evaluate(float fraction, Object startValue, Object endValue) {
			float startPoint = (Float) startValue;
			float endPoint = (Float) endValue;
			float y;
			y = startPoint + (endPoint - startPoint) * fraction;
			return y;

		}
	}
}
