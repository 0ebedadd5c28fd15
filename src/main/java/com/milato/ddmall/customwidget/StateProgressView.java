/*
 * Draws a step indicator: a grey track with a red segment up to the selected step, one dot per
 * label, and each label centred under its dot. setData stores the labels and derives textWidth and
 * left from the widest one. onMeasure fixes the size, and onDraw divides the remaining track into
 * equal steps. Entries at indices up to and including selectPosition use the selected paints.
 * Until setData runs, textWidth and left stay 0 and only the track is drawn.
 */
package com.milato.ddmall.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.utils.ScreenUtils;
import com.milato.ddmall.R;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;

/**
 * 功能名称：自定义stepProgressBar
 */
public class StateProgressView extends View {
    //需要展示的数据
    private ArrayList<String> datas = new ArrayList<>();
    //调色板
    private Paint lineSelect, lineUnSelect, textSelect, textUnSelect, circleSelect, circleUnSelect;
    /**
     * Index of the current step; entries 0 through this index, and the track up to it, use the red
     * paints.
     */
    private int selectPosition;
    private Context mContext;
    private int width, height, padding, radius, left, linwidth, stepWidth;
    /**
     * Width in pixels of the widest label, measured with textSelect and held back from the track
     * so the end labels fit.
     */
    private float textWidth = 0.0f;
    private int reservedHeight;

    public StateProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public StateProgressView(Context context) {
        this(context, null);
    }

    public StateProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void init(Context context) {
        mContext = context;
        padding = Utils.dip2px(context, 15);
        radius = Utils.dip2px(context, 4);
        initLinePaint();
        initTextPaint();
        initCirclePaint();
    }

    //圆圈调色板设置
    private void initCirclePaint() {
        circleSelect = new Paint();
        circleSelect.setStyle(Paint.Style.FILL);
        circleSelect.setStrokeWidth(4);
        circleSelect.setColor(mContext.getResources().getColor(R.color.red_new));
        circleSelect.setAntiAlias(true);

        circleUnSelect = new Paint();
        circleUnSelect.setStyle(Paint.Style.FILL);
        circleUnSelect.setStrokeWidth(4);
        circleUnSelect.setColor(mContext.getResources().getColor(R.color.common_text_gray));
        circleUnSelect.setAntiAlias(true);

    }

    //文字调色板设置
    private void initTextPaint() {
        textSelect = new Paint();
        textSelect.setStyle(Paint.Style.FILL);
        textSelect.setStrokeWidth(4);
        textSelect.setColor(mContext.getResources().getColor(R.color.red_new));
        // Both text paints share one size, so widths measured with textSelect also hold for labels
        // drawn grey.
        textSelect.setTextSize(getResources().getDimension(R.dimen.text_size_h_xxx));
        textSelect.setAntiAlias(true);

        textUnSelect = new Paint();
        textUnSelect.setStyle(Paint.Style.FILL);
        textUnSelect.setStrokeWidth(4);
        textUnSelect.setColor(mContext.getResources().getColor(R.color.common_text_gray));
        textUnSelect.setTextSize(getResources().getDimension(R.dimen.text_size_h_xxx));
        textUnSelect.setAntiAlias(true);


    }

    //线条调色板设置
    private void initLinePaint() {
        lineSelect = new Paint();
        lineSelect.setStyle(Paint.Style.FILL);
        lineSelect.setStrokeWidth(4);
        lineSelect.setColor(mContext.getResources().getColor(R.color.red_new));
        lineSelect.setAntiAlias(true);

        lineUnSelect = new Paint();
        lineUnSelect.setStyle(Paint.Style.FILL);
        lineUnSelect.setStrokeWidth(4);
        lineUnSelect.setColor(mContext.getResources().getColor(R.color.common_text_gray));
        lineUnSelect.setAntiAlias(true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        // EXACTLY keeps the given size; otherwise the width is capped at screen width minus 40dp
        // and the height is a fixed 60dp.
        if (widthModel == MeasureSpec.EXACTLY) {
            width = widthVal;
        } else {
            width = Math.min(ScreenUtils.getScreenWidth(mContext)-Utils.dip2px(mContext,40), widthVal);
        }
        if (heightModel == MeasureSpec.EXACTLY) {
            height = heightVal;
        } else {
            height = Utils.dip2px(mContext, 60);
        }
        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track spans the width less the widest label and one dot diameter, e.g. width 640,
        // radius 8 and textWidth 96 give 528.
        linwidth = (int) (width - radius * 2 - textWidth);
        // With fewer than two entries there is no gap, so the step is 0. Integer division drops the
        // remainder, e.g. 505 px over 3 gaps gives 168 px per step.
        stepWidth = datas.size() > 1 ? linwidth / (datas.size() - 1) : 0;
        //绘制线条
        canvas.drawLine(left, height / 3, left + linwidth, height / 3, lineUnSelect);
        canvas.drawLine(left, height / 3, left + stepWidth * selectPosition, height / 3, lineSelect);

        for (int i = 0; i < datas.size(); i++) {
            //绘制圆圈
            float circleX = stepWidth * i + textWidth / 2;
            // Dot i sits at paddingLeft + textWidth/2 + i*stepWidth; left adds a further radius/2,
            // so the track starts just right of the first dot's centre.
            canvas.drawCircle(getPaddingLeft() + circleX, height / 3, radius, i <= selectPosition ? circleSelect : circleUnSelect);
            //绘制文本
            String text = datas.get(i);
            // Shifting by half the difference from the widest label centres each label on its dot:
            // textWidth 96 and a 60 px label give textX = i*step + 18, so the label centre is
            // i*step + 48, the dot's x.
            float textX = stepWidth * i - (textSelect.measureText(datas.get(i)) - textWidth) / 2;
            canvas.drawText(text, getPaddingLeft() + textX, height / 3 + Utils.dip2px(mContext, 20), i <= selectPosition ? textSelect : textUnSelect);
        }
    }

    //设置数据
    public void setData(ArrayList<String> datas) {
        // textWidth is reset here and then raised, so it holds the widest label of the current
        // data.
        this.datas = datas;
        textWidth = 0.0f;
        // The list is kept by reference, not copied; a null list throws NullPointerException in
        // this loop.
        for (String string : this.datas) {
            if (textWidth < textSelect.measureText(string)) {
                textWidth = textSelect.measureText(string);
            }
        }
        // left uses the padding at the time of this call, while dots and labels read
        // getPaddingLeft() at draw time.
        left = (int) (radius / 2 + textWidth / 2) + getPaddingLeft();
    }

    //设置当前选中位置
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
