package com.milato.ddmall.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.utils.StringUtils;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;

public class SpecialEarnView extends View {
    private Paint axisTitlePaint;// 轴标题画笔
    private Paint axisValuePaint;// 轴上值画笔
    private Paint axisXPaint; //x轴文本画笔
    private Paint markPaint;//分隔线画笔
    private Paint markValuesPaint; //分割线数值画笔
    private Paint chartLinePaint; //图表线画笔
    private Paint chartBarPaint; //图表柱状画笔
    private Paint chartBarValuePaint; //图表柱状值画笔
    private TextPaint textPaint; //多行文本画笔
    private TextPaint chartNamePaint; //左侧图表名称画笔
    /**
     * Overwritten from the last entry on every draw, so a value passed to setDatas only lasts
     * until the next onDraw.
     */
    private double maxValues; //最大值
    private String ChartName = "shang";// 图表名
    private String axisTile = "";//轴标题
    /**
     * These three paddings are reset to fixed dp values at the start of every draw.
     */
    private float chartPadding; //整个图表的边距
    private float leftPadding;//整个图表左边的间距
    private float topPadding; //整个图表顶部的间距
    /**
     * initDatas divides by lineCount - 1, so this must stay above 1.
     */
    private int lineCount = 5;//y值总行数
    /**
     * Index 0 is the axis start and the last index the scale top and the percentage numerator;
     * onDraw draws nothing when this is null or empty.
     */
    private ArrayList<ChartDatas> datas = new ArrayList<>();//值对象集合

    /**
     * Set in onMeasure and read by every layout helper instead of getWidth()/getHeight(); both are
     * 0 before the first measure.
     */
    private int width;
    private int height;

    /**
     * Once true, YValuesWidth is never measured again, even after setChartDatas replaces the data.
     */
    private boolean isHasMeasureYValues;
    private float YValuesWidth;
    private int orientation;//方向，0：纵向，其他：横向
    /**
     * Cached once nonzero; while it is 0, for example when every name is empty, it is measured
     * again on each call.
     */
    private float horizontalTextMaxWidth;//X轴文本最大宽度
    private boolean isHasMeasuHorizontalTextMaxWidth;//是否已计算X轴文本宽度
    public SpecialEarnView(Context context) {
        this(context, null);
    }

    public SpecialEarnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so attributes are parsed once per instance.
     */
    public SpecialEarnView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs, defStyle);
    }


    public String getChartName() {
        return ChartName;
    }

    /**
     * 设置左侧图表名称
     */
    public void setChartName(String chartName) {
        // No invalidate here: the new name shows at the next draw.
        ChartName = chartName;

    }

    /**
     * 初始化组件
     */
    private void initView(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read by position 0 to 8, so these indices must follow the attribute order
        // declared for R.styleable.SpecialEarnView; each colour falls back to its hard-coded
        // default when unset.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpecialEarnView, defStyle, 0);
        orientation = a.getInt(0, 0);
        axisTile = a.getString(1);
        axisTitlePaint = new Paint();
        axisTitlePaint.setColor(a.getColor(2, Color.parseColor("#5EC5CA")));
        axisTitlePaint.setTextSize(getResources().getDimension(R.dimen.text_size_little));

        chartNamePaint = new TextPaint();
        chartNamePaint.setColor(a.getColor(3, Color.parseColor("#3b3b3b")));
        chartNamePaint.setTextSize(getResources().getDimension(R.dimen.text_size_little));

        axisXPaint = new Paint();
        axisXPaint.setTextSize(getResources().getDimension(R.dimen.special_text_size));
        axisXPaint.setColor(a.getColor(4, Color.parseColor("#44C2C9")));
        chartLinePaint = new Paint();
        chartLinePaint.setStrokeWidth(Utils.dip2px(MyApplication.context, 1));
        chartLinePaint.setColor(a.getColor(5, Color.parseColor("#e5e5e5")));
        chartBarPaint = new Paint();
        chartBarPaint.setAntiAlias(true);
        chartBarValuePaint = new Paint();
        chartBarValuePaint.setColor(a.getColor(6, Color.parseColor("#25BEFF")));
        chartBarValuePaint.setTextSize(getResources().getDimension(R.dimen.text_size_little));
        axisValuePaint = new Paint();
        axisValuePaint.setTextSize(getResources().getDimension(R.dimen.text_size_little));
        axisValuePaint.setColor(a.getColor(7, Color.parseColor("#57C9CF")));
        markValuesPaint = new Paint();
        markValuesPaint.setColor(a.getColor(8, Color.parseColor("#FE995D")));
        // Dash pattern of 4 px on and 8 px off with a phase of 4, stroked by markPaint for the
        // marker's guide lines.
        PathEffect effects = new DashPathEffect(new float[]{4, 8, 4, 8}, 4);
        markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4);
        markPaint.setPathEffect(effects);
        markPaint.setColor(Color.parseColor("#FED8AD"));
        textPaint = new TextPaint();
        textPaint.setTextSize(getResources().getDimension(R.dimen.text_size_little));
        textPaint.setColor(Color.parseColor("#FE995D"));
        // Returns the TypedArray to the framework; no attribute may be read after this.
        a.recycle();
    }


    /**
     * Only EXACTLY specs (a fixed size or match_parent) are honoured; wrap_content and unspecified
     * fall back to 300 px per side, even when the parent offers less.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthResult = 0;
        int heightResult = 0;

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);


        if (widthSpecMode == MeasureSpec.EXACTLY) {//match_parent , accurate
            widthResult = widthSpecSize;
        } else {
            widthResult = 300;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {//match_parent , accurate
            heightResult = heightSpecSize;
        } else {
            heightResult = 300;
        }

        this.width = widthResult;
        this.height = heightResult;

        setMeasuredDimension(widthResult, heightResult);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipping null or empty data also keeps every index-0 and last-index read below in
        // bounds.
        if (datas != null && datas.size() > 0) {
            //获取最大值 以便最后显示中百分比
            maxValues = datas.get(datas.size() - 1).getValues();
            //初始化整体布局，确定四周边距
            setLeftPadding(Utils.dip2px(MyApplication.context, 8));
            // Because these run on every draw, values passed to the public padding setters are
            // replaced.
            setTopPadding(Utils.dip2px(MyApplication.context, 12));
            setChartPadding(Utils.dip2px(MyApplication.context, 8));
            // Must run before any drawing, since every geometry helper reads the step and size
            // fields it fills.
            initDatas();
            //绘制标题
            drawChartTitle(canvas);
            //绘制左侧图表名称
            drawChartName(canvas);
            //绘制坐标轴
            drawAxis(canvas);
            //绘制图形值
            drawValues(canvas);
            //绘制Mark和百分比
            if (orientation == 0) {
                drawMark(canvas);
            } else {
                drawHorizontalMark(canvas);
            }
        }

    }

    /**
     * Filled by initDatas on each draw: yTextTemp is the value covered by one grid step, lineTemp
     * the pixel length of a step, rectWidth the bar thickness and rectPadding the gap before each
     * bar.
     */
    int yTextTemp; //y轴文本间隔值
    float lineTemp; //折线间隔
    float rectWidth;
    float rectPadding;

    /**
     * 初始化数据
     */
    private void initDatas() {
        // Spreads the first-to-last range over lineCount - 1 steps, rounded up. Example: first
        // 100, last 180, five lines gives ceil(80 / 4) = 20, so labels read 100, 120, 140, 160,
        // 180. A range of 1 gives ceil(0.25) = 1.
        yTextTemp = (int) Math.ceil((maxValues - datas.get(0).getValues()) / (lineCount - 1));
        // Equal first and last values would give 0, and getRectTop and getRectRight divide by this
        // step.
        if (yTextTemp == 0) yTextTemp = 1;
        if (orientation == 0) {
            // getChartWidth reads getYValuesWidth, which uses yTextTemp, so the step above must be
            // set first. Each bar of width w follows a 1.1w gap, so n bars end at 2.1nw. Example:
            // chart width 460 and n = 2 give w = 100, bars at 110-210 and 320-420, and 40 px
            // spare.
            rectWidth = getChartWidth() / (2.3f * datas.size());
            // One value label's height is held back above the top grid line.
            lineTemp = (getChartHeight() - getYValuesHeight()) / lineCount;
            rectPadding = 1.1f * rectWidth;
        } else {
            // n bars and n equal gaps take 2n of the 2.5n slots across the chart height.
            rectWidth = (getChartBotton() - getChartTop()) / (2.5f * datas.size());
            // Grid steps span the chart width less 16 dp.
            lineTemp = (getChartWidth() - Utils.dip2px(MyApplication.context, 16)) / lineCount;
            rectPadding = 1f * rectWidth;
        }
    }

    /**
     * 绘制折线和百分比
     *
     * @param canvas
     */
    private void drawMark(Canvas canvas) {
        //画第一段虚线
        drawDottedLine(canvas, getYLeft(), getRectTop(0),
                getYLeft() + getChartWidth(), getRectTop(0), markPaint);
        //画最后一个柱顶部的虚线
        drawDottedLine(canvas, getRectLeft(datas.size() - 1), getRectTop(datas.size() - 1),
                getYLeft() + getChartWidth(), getRectTop(datas.size() - 1), markPaint);
        // padding sizes the arrowheads: each chevron is 2 padding wide and 1 tall, with its point
        // on x = last bar's right + 3 padding, where the connector runs between the two dashed
        // lines. The 利润率 text below is drawn at x = width - getChartRight(), the column
        // getChartRight reserves. It shows last / first - 1, for example 180 / 100 - 1 = 0.8; a
        // zero first value makes this double division give infinity or NaN, not an exception.
        int padding = Utils.dip2px(MyApplication.context, 4);
        //顶部箭头
        canvas.drawLine(getRectLeft(datas.size() - 1) + rectWidth + padding * 2,
                getRectTop(datas.size() - 1) + padding * 2,
                getRectLeft(datas.size() - 1) + rectWidth + padding * 3,
                getRectTop(datas.size() - 1) + padding, markValuesPaint);
        // Second half of the upward chevron that points at the last bar's dashed line.
        canvas.drawLine(getRectLeft(datas.size() - 1) + rectWidth + padding * 3,
                getRectTop(datas.size() - 1) + padding,
                getRectLeft(datas.size() - 1) + rectWidth + padding * 4,
                getRectTop(datas.size() - 1) + padding * 2, markValuesPaint);
        //画两条虚线之间的垂直连线
        canvas.drawLine(getRectLeft(datas.size() - 1) + rectWidth + padding * 3,
                getRectTop(datas.size() - 1) + padding,
                getRectLeft(datas.size() - 1) + rectWidth + padding * 3,
                getRectTop(0) - padding, markValuesPaint);
        //绘制利润率的多行文本
        drawTextPaint(textPaint, String.format("利润率：\n%s", StringUtils.prasePercentage(
                datas.get(datas.size() - 1).getValues() / datas.get(0).getValues() - 1)), canvas, 300, width - getChartRight(), getRectTop(datas.size() - 1) + (getChartBotton() - lineTemp - padding - (getRectTop(datas.size() - 1) + padding) - measueHeight("利", textPaint) * 2) / 2);
        //底部箭头
        canvas.drawLine(getRectLeft(datas.size() - 1) + rectWidth + padding * 2,
                getRectTop(0) - padding * 2,
                getRectLeft(datas.size() - 1) + rectWidth + padding * 3,
                getRectTop(0) - padding, markValuesPaint);
        // Second half of the downward chevron, whose point sits 1 padding above the first bar's
        // top.
        canvas.drawLine(getRectLeft(datas.size() - 1) + rectWidth + padding * 3,
                getRectTop(0) - padding,
                getRectLeft(datas.size() - 1) + rectWidth + padding * 4,
                getRectTop(0) - padding * 2, markValuesPaint);

    }

    /**
     * 画虚线
     *
     * @param canvas
     * @param startX
     * @param startY
     * @param endX
     * @param endY
     * @param paint
     */
    private void drawDottedLine(Canvas canvas, float startX, float startY, float endX, float endY, Paint paint) {
        // Draws one straight segment as a Path, stroked with the passed paint's dash pattern.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, paint);
    }

    /**
     * 画文本（使用textPaint可以显示多行）
     *
     * @param textPaint 指定画笔
     * @param text      显示文本
     * @param canvas    画布
     * @param maxWidth  每行最大宽度
     * @param left      左边距
     * @param top       上边距
     */
    private void drawTextPaint(TextPaint textPaint, String text, Canvas canvas, int maxWidth, float left, float top) {
        // Resets the size on the passed paint every call, so any size set elsewhere on
        // chartNamePaint or textPaint is overridden here.
        textPaint.setTextSize(getResources().getDimension(R.dimen.text_size_little));
        // Lines break at maxWidth px and at \n. The layout draws from its own origin, so the
        // canvas is translated to (left, top) first.
        StaticLayout textLayout = new StaticLayout(text, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        // save/restore keep the translation from shifting later drawing on this canvas.
        canvas.save();
        canvas.translate(left, top);
        textLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * 绘制横向百分比
     *
     * @param canvas
     */
    private void drawHorizontalMark(Canvas canvas) {
        //画第一段虚线
        drawDottedLine(canvas, getRectRight(0), getRectTop(0) - Utils.dip2px(MyApplication.context, 8),
                getRectRight(0), getChartBotton(), markPaint);
        //画最后一个柱右侧的虚线
        drawDottedLine(canvas, getRectRight(datas.size() - 1), getRectTop(0) - Utils.dip2px(MyApplication.context, 8),
                getRectRight(datas.size() - 1), getChartBotton(), markPaint);
        // Arrow row y is the first bar's top + (bar thickness - first name's text height) / 2.
        // Each head is 1 padding long with its tip toward a dashed line, and the 多销 text is
        // centred between the two bar ends, 8 padding above the row.
        int padding = Utils.dip2px(MyApplication.context, 4);
        //左侧箭头
        canvas.drawLine(getRectRight(0) + padding,
                getRectTop(0) + (rectWidth - measueHeight(datas.get(0).getName(), axisXPaint)) / 2,
                getRectRight(0) + padding * 2,
                getRectTop(0) + (rectWidth - measueHeight(datas.get(0).getName(), axisXPaint)) / 2 - padding, markValuesPaint);
        // Lower stroke of the left arrowhead.
        canvas.drawLine(getRectRight(0) + padding,
                getRectTop(0) + (rectWidth - measueHeight(datas.get(0).getName(), axisXPaint)) / 2,
                getRectRight(0) + padding * 2,
                getRectTop(0) + padding + (rectWidth - measueHeight(datas.get(0).getName(), axisXPaint)) / 2, markValuesPaint);
        // Shaft joining the two arrow tips.
        canvas.drawLine(getRectRight(0) + padding,
                getRectTop(0) + (rectWidth - measueHeight(datas.get(0).getName(), axisXPaint)) / 2,
                getRectRight(datas.size() - 1) - padding,
                getRectTop(0) + (rectWidth - measueHeight(datas.get(0).getName(), axisXPaint)) / 2, markValuesPaint);
        //多销百分比
        drawTextPaint(textPaint,
                String.format("多销：\n%s", StringUtils.prasePercentage(datas.get(datas.size() - 1).getValues() / datas.get(0).getValues() - 1)),
                canvas, 300,
                getRectRight(0) + (getRectRight(datas.size() - 1) - getRectRight(0) - textPaint.measureText("多销：")) / 2,
                getRectTop(0) + (rectWidth - measueHeight(datas.get(0).getName(), axisXPaint)) / 2 - 8 * padding);
        //右侧箭头
        canvas.drawLine(getRectRight(datas.size() - 1) - padding,
                getRectTop(0) + (rectWidth - measueHeight(datas.get(0).getName(), axisXPaint)) / 2,
                getRectRight(datas.size() - 1) - padding * 2, getRectTop(0) + (rectWidth - measueHeight(datas.get(0).getName(), axisXPaint)) / 2 - padding, markValuesPaint);
        // Lower stroke of the right arrowhead.
        canvas.drawLine(getRectRight(datas.size() - 1) - padding,
                getRectTop(0) + (rectWidth - measueHeight(datas.get(0).getName(), axisXPaint)) / 2,
                getRectRight(datas.size() - 1) - padding * 2, getRectTop(0) + padding + (rectWidth - measueHeight(datas.get(0).getName(), axisXPaint)) / 2, markValuesPaint);
    }


    /**
     * 绘制标题
     *
     * @param canvas
     */
    private void drawChartTitle(Canvas canvas) {
        // A null or empty title draws nothing.
        if (!TextUtils.isEmpty(getAxisTile())) {
            if (orientation == 0) {
                // Baseline at title height + top padding keeps the title inside the band that
                // getChartTop reserves above the plot.
                canvas.drawText(getAxisTile(), getLeftPadding(), getChartTitleHeight() + getTopPadding(), axisTitlePaint);
            } else {
                int chartHeight = measueHeight("3", axisTitlePaint);
                // Title goes bottom right, on the same baseline as the value labels, offset left
                // by its width measured with axisXPaint plus chartPadding.
                canvas.drawText(getAxisTile(), width - axisXPaint.measureText(getAxisTile()) - getChartPadding(), getChartBotton() + measueHeight("12", axisXPaint) + getChartPadding(), axisTitlePaint);
            }
        }
    }

    /**
     * 获取文本高度
     *
     * @param text
     * @param paint
     * @return
     */
    private int measueHeight(String text, Paint paint) {
        // An untouched Rect has height 0, so null or empty text measures 0.
        Rect rect = new Rect();
        if (!TextUtils.isEmpty(text)) {
            paint.getTextBounds(text, 0, text.length(), rect); // 确定文字区域
        }
        return rect.height();
    }

    /**
     * 绘制图形值
     *
     * @param canvas
     */
    private void drawValues(Canvas canvas) {
        // The bar fill comes from its entry's colour. Each label is measured with the same format
        // string that is drawn, so it can be centred.
        for (int i = 0; i < datas.size(); i++) {
            chartBarPaint.setColor(datas.get(i).getColor());
            float index = chartBarValuePaint.measureText(String.format(orientation == 0 ? "¥%s" : "%s件/月", Utils.subZeroAndDot(Utils.numFormat(datas.get(i).getValues()))));
            float nameIndex = axisXPaint.measureText(datas.get(i).getName());
            canvas.drawRect(getRectLeft(i), getRectTop(i),
                    getRectRight(i), getRectBottom(i),
                    chartBarPaint);
            if (orientation == 0) {
                // Value label centred over the bar, 4 dp above its top; the name is centred under
                // it at baseline chart bottom + text height + chartPadding.
                canvas.drawText(String.format("¥%s", Utils.subZeroAndDot(Utils.numFormat(datas.get(i).getValues()))),
                        getRectLeft(i) + (rectWidth - index) / 2,
                        getRectTop(i) - Utils.dip2px(MyApplication.context, 4),
                        chartBarValuePaint);
                canvas.drawText(datas.get(i).getName(),
                        getRectLeft(i) + (rectWidth - nameIndex) / 2,
                        getChartBotton() + measueHeight(datas.get(i).getName(), axisXPaint) + getChartPadding(), axisXPaint);
            } else {
                // Value label centred between the axis line and the bar's right end, 4 dp above
                // the bar.
                canvas.drawText(String.format("%s件/月", Utils.subZeroAndDot(Utils.numFormat(datas.get(i).getValues()))),
                        getYLeft() + (getRectRight(i) - index - getYLeft()) / 2,
                        getRectTop(i) - Utils.dip2px(MyApplication.context, 4),
                        chartBarValuePaint);
                // Right-aligned so every name ends at the edge of the column sized by
                // getHorizontalTextMaxWidth.
                canvas.drawText(datas.get(i).getName(),
                        getAxisValueLeft() + getHorizontalTextMaxWidth() - nameIndex,
                        getRectTop(i) + (rectWidth - measueHeight(datas.get(i).getName(), axisXPaint)) / 2,
                        axisXPaint);
            }

        }
    }

    /**
     * 获取矩形左边
     *
     * @param position
     * @return
     */
    private float getRectLeft(int position) {
        // Vertical: slot i starts after i + 1 gaps and i bars, e.g. w = 100, gap = 110, i = 1
        // gives 220 + 100 = 320 px past the axis. Horizontal bars all start 1 dp right of the axis
        // line.
        return orientation == 0 ? (getYLeft() + rectPadding * (position + 1) + rectWidth * position) : (getYLeft() + Utils.dip2px(MyApplication.context, 1));
    }

    /**
     * 获取矩形顶部
     *
     * @param position
     * @return
     */
    private float getRectTop(int position) {
        // Vertical: the first bar is one grid step tall scaled by value / ceil(value), e.g. 99.5
        // gives 0.995 lineTemp; a ceiling of 0 gives exactly one step. Later bars add lineTemp per
        // yTextTemp above the first value: first 100, step 20, value 180 gives bottom - 5
        // lineTemp, level with the fifth label. Horizontal: slot positions as in getRectLeft,
        // along y.
        return orientation == 0 ?
                (position == 0 ? (float) (getChartBotton() - ((int) Math.ceil(datas.get(0).getValues()) == 0 ? 1 : datas.get(0).getValues() / (int) Math.ceil(datas.get(0).getValues())) * lineTemp) :
                        (float) (getChartBotton() - lineTemp -
                                (datas.get(position).getValues() - datas.get(0).getValues()) / yTextTemp * lineTemp)) : (getChartTop() + rectPadding * (position + 1) + rectWidth * position);
    }

    /**
     * 获取矩形右边
     *
     * @param position
     * @return
     */
    private float getRectRight(int position) {
        // Horizontal length follows the vertical case of getRectTop: the first bar is one step
        // long whatever its value, and later bars grow by lineTemp per yTextTemp of difference
        // from the first.
        return orientation == 0 ? (getRectLeft(position) + rectWidth) : (position == 0 ? (getYLeft() + lineTemp) :
                (float) (getYLeft() + lineTemp +
                        (datas.get(position).getValues() - datas.get(0).getValues()) / yTextTemp * lineTemp));
    }

    /**
     * 获取矩形底部
     *
     * @return
     */
    private float getRectBottom(int position) {
        // Vertical bars all stand on the chart bottom; horizontal bars are rectWidth thick.
        return orientation == 0 ? getChartBotton() : (getRectTop(position) + rectWidth);
    }

    /**
     * 绘制坐标轴
     */
    private void drawAxis(Canvas canvas) {
        // Labels run from ceil(first value) upward in yTextTemp steps, with label i at grid step i
        // + 1. This matches getRectTop, so the first value lands on the first grid line.
        for (int i = 0; i < lineCount; i++) {
            float index = axisValuePaint.measureText((int) Math.ceil(datas.get(0).getValues()) + yTextTemp * i + "");
            if (orientation == 0) {

                // Right-aligned against the end of the value-label column.
                canvas.drawText((int) Math.ceil(datas.get(0).getValues()) + yTextTemp * i + "",
                        getAxisValueLeft() + (getYValuesWidth() - index),
                        getChartBotton() - lineTemp * (i + 1), axisValuePaint);
            } else {
                // Centred under grid position i + 1, on the baseline below the chart bottom.
                canvas.drawText((int) Math.ceil(datas.get(0).getValues()) + yTextTemp * i + "",
                        getYLeft() + lineTemp * (i + 1) - index / 2,
                        getChartBotton() + measueHeight("12", axisXPaint) + getChartPadding(), axisValuePaint);
            }
        }
        //绘制y轴线
        canvas.drawLine(getYLeft(), getChartTop(),
                getYLeft(), getChartBotton(), chartLinePaint);
        // Baseline along the chart bottom, ending where the right-hand column begins.
        canvas.drawLine(getYLeft(), getChartBotton(),
                getYLeft() + getChartWidth(), getChartBotton(), chartLinePaint);

    }

    private float getAxisValueLeft() {
        // Start of the label column: left padding, one character of the stacked chart name, then 8
        // dp.
        return getLeftPadding() + getCharNameWidth() + Utils.dip2px(MyApplication.context, 8);
    }

    private float getChartHeight() {
        return getChartBotton() - getChartTop();
    }

    /**
     * 获取表格顶部，相对于父容器左上角
     *
     * @return 顶部
     */
    private float getChartTop() {
        // Vertical mode reserves the title's height above the plot; horizontal mode draws the
        // title at the bottom instead.
        return orientation == 0 ? (getChartTitleHeight() + getChartPadding() + getTopPadding()) : (getChartPadding() + getTopPadding());
    }

    /**
     * 设置数据
     *
     * @param datas values 存放在x值的值
     */
    public void setChartDatas(ArrayList<ChartDatas> datas) {
        // The list reference is stored as given, so later edits by the caller show at the next
        // draw; the cached label widths are not reset here.
        this.datas = datas;
        invalidate();
    }

    public float getChartPadding() {
        return chartPadding;
    }

    /**
     * 设置整个图表四周的间距
     *
     * @param chartPadding
     */
    public void setChartPadding(float chartPadding) {
        this.chartPadding = chartPadding;
    }


    public float getLeftPadding() {
        return leftPadding;
    }

    /**
     * 设置最左侧值的间距
     *
     * @param leftPadding
     */
    public void setLeftPadding(float leftPadding) {
        this.leftPadding = leftPadding;
    }


    /**
     * 绘制图表名称
     *
     * @param canvas
     */
    private void drawChartName(Canvas canvas) {
        if (!TextUtils.isEmpty(getChartName())) {
            // Wrap width is the average character width, so StaticLayout breaks after about every
            // character and the name reads top to bottom. It is centred vertically using the first
            // character's height times the character count.
            drawTextPaint(chartNamePaint, getChartName(), canvas, (int) (chartNamePaint.measureText(getChartName()) / getChartName().length()),
                    getLeftPadding(), getChartTop() + (getChartHeight() - measueHeight(getChartName().substring(0, 1), chartNamePaint) * getChartName().length()) / 2);
        }
    }

    private float getCharNameWidth() {
        // One character wide to match the stacked name; an empty name takes no space.
        return TextUtils.isEmpty(getChartName()) ? 0 : chartNamePaint.measureText(getChartName().substring(0, 1));
    }

    private float getYValuesWidth() {
        // Widest formatted value of first + yTextTemp * i, so initDatas must already have set
        // yTextTemp when this first runs.
        if (!isHasMeasureYValues && YValuesWidth == 0) {
            float tempValueWidth = 0;
            for (int i = 0; i < lineCount; i++) {
                float index = axisValuePaint.measureText(Utils.subZeroAndDot(Utils.numFormat(datas.get(0).getValues() + yTextTemp * i)));
                if (tempValueWidth < index) {
                    tempValueWidth = index;
                }
            }
            isHasMeasureYValues = true;
            YValuesWidth = tempValueWidth;
        }
        return YValuesWidth;

    }

    private int getYValuesHeight() {
        Rect rect = new Rect();
        // Height of the first value's formatted text, held back above the top grid line.
        axisValuePaint.getTextBounds(Utils.subZeroAndDot(Utils.numFormat(datas.get(0).getValues())), 0, Utils.subZeroAndDot(Utils.numFormat(datas.get(0).getValues())).length(), rect); // 确定文字区域
        return rect.height();
    }

    /**
     * 获取图表标题高度
     *
     * @return
     */
    private int getChartTitleHeight() {
        Rect rect = new Rect();
        // Glyph-bound height of the title, read only in vertical mode.
        axisTitlePaint.getTextBounds(getAxisTile(), 0, getAxisTile().length(), rect); // 确定文字区域
        return rect.height();
    }

    /**
     * 获取底部长度
     *
     * @return
     */
    private float getChartBotton() {
        // Leaves 30 dp under the plot for category names or value labels.
        return height - Utils.dip2px(MyApplication.context, 30);
    }

    /**
     * 获取右边长度
     *
     * @return
     */
    private float getChartRight() {
        // Vertical: 4 dp plus the wider of the rate text and 利润率, the column drawMark writes into.
        // Horizontal: the bottom-right title's width plus chartPadding.
        return orientation == 0 ? (Utils.dip2px(MyApplication.context, 4) +
                Math.max(textPaint.measureText(StringUtils.prasePercentage(datas.get(datas.size() - 1).getValues() / datas.get(0).getValues() - 1)), textPaint.measureText("利润率"))) : (axisXPaint.measureText(getAxisTile()) + getChartPadding());
    }

    private float getChartWidth() {
        // Plot span from the axis line to the right-hand column.
        return width - getYLeft() - getChartRight();
    }

    /**
     * 获取左边长度
     *
     * @return
     */
    private float getYLeft() {
        // Vertical: after the value-label column plus 10 dp; horizontal: after the widest category
        // name plus 8 dp.
        return orientation == 0 ? getAxisValueLeft() + getYValuesWidth() +
                Utils.dip2px(MyApplication.context, 10) : getAxisValueLeft() + getHorizontalTextMaxWidth() +
                Utils.dip2px(MyApplication.context, 8);
    }

    /**
     * 获取x轴文本最大宽度
     *
     * @return
     */
    public float getHorizontalTextMaxWidth() {
        // Scans every entry's name under axisXPaint, starting from index 0, so it needs a
        // non-empty list.
        if (!isHasMeasuHorizontalTextMaxWidth && horizontalTextMaxWidth == 0) {
            float temp = axisXPaint.measureText(datas.get(0).getName());
            for (int i = 0; i < datas.size(); i++) {
                if (temp < axisXPaint.measureText(datas.get(i).getName())) {
                    temp = axisXPaint.measureText(datas.get(i).getName());
                }
            }
            horizontalTextMaxWidth = temp;
        }
        return horizontalTextMaxWidth;
    }


    /**
     * 设置最大值以便计算百分比
     *
     * @param datas
     */
    public void setDatas(double datas) {
        // onDraw replaces this with the last entry's value before use.
        this.maxValues = datas;
    }


    /**
     * 获取轴标题
     *
     * @return
     */
    public String getAxisTile() {
        return axisTile;
    }

    /**
     * 设置轴标题
     *
     * @param axisTile
     */
    public void setAxisTile(String axisTile) {
        // Takes effect at the next draw; setStander writes the same field.
        this.axisTile = axisTile;
    }


    public float getTopPadding() {
        return topPadding;
    }

    /**
     * 设置顶部间距
     *
     * @param topPadding
     */
    public void setTopPadding(float topPadding) {
        this.topPadding = topPadding;
    }

    /**
     * 设置轴标题
     *
     * @param stander
     */
    public void setStander(String stander) {
        // Same field as setAxisTile.
        this.axisTile = stander;
    }


    /**
     * One bar: its value on the scale, the fill colour for chartBarPaint, and the category name
     * drawn under or beside it.
     */
    public static class ChartDatas {
        double values;
        int color;
        String name;

        public ChartDatas(double values, int color, String name) {
            this.values = values;
            this.color = color;
            this.name = name;
        }

        public double getValues() {
            return values;
        }

        public void setValues(double values) {
            this.values = values;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
