/*
 * Stacks its children vertically and pages between two scroll positions: 0, showing the first
 * child, and getHeight() minus a 56dp paddingTop, showing the second. onInterceptTouchEvent takes
 * over an upward drag once child 0 cannot scroll further down, and a downward drag once child 1
 * sits at paddingTop unscrolled. onTouchEvent then moves the content with the finger and, on
 * release, starts a Scroller animation that computeScroll plays frame by frame. isFirst selects
 * the release rule, and listeners hear up() and down() on page changes. At least two children are
 * required, each a ViewGroup.
 */
package com.milato.ddmall.customwidget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.milato.ddmall.utils.Utils;

/**
 * 可上下滑动的ScrollLayout
 * Filename：VerticalScrollerLayout
 */

public class VerticalScrollerLayout extends ViewGroup {

    /**
     * 56dp in pixels: trimmed from the last child in onLayout, subtracted from the detail-page
     * snap target, and the window y of child 1's top that marks the detail page as showing.
     */
    private int paddingTop;
    private Context context;

    /*
     * 滑动Scroller
     */
    private Scroller mScroller;
    /*
     * 上一次触碰的Y轴位置
     */
    private float mLastMove;
    /*
     * 系统认为是滑动距离的最小值，类似需要标记一个值表示移动就等同于滑动
     */
    private int mTouchSlop;
    /*
     * 按下时阶段的X轴Y轴坐标
     */
    private float mXDown, mYDown;
    /*
     * 临时变量用于存储触碰X轴Y轴坐标
     */
    private float mYMove, mXLastMove, mYLastMove;
    private onUpListeners listeners;

    public VerticalScrollerLayout(Context context) {
        this(context, null);
    }

    /**
     * This constructor and the three-argument one set up the scroller, context and the 56dp
     * paddingTop used for layout and snap targets.
     */
    public VerticalScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mScroller = new Scroller(context);
        // scroller，滑动的计算辅助对象
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        // 滑动估计是最易于被触发的有效值最小值，用于辨别到底是用户滑动还是误操作
        WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wManager.getDefaultDisplay().getMetrics(dm);
        paddingTop = Utils.dip2px(context, 56);
    }

    public VerticalScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
        paddingTop = Utils.dip2px(context, 56);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
//		 MarginLayoutParams? ScrollerLayout继承自ViewGroup,而ViewGroup.LayoutParams并不是每个子布局都拥有任意修改参数的权限
//		 就比如RelationLayout里，子布局可能需要left rule什么的，所以这个LayoutParams也就是决定了子布局各自不同的layoutParam参数
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < childCount; i++) {
            // Any child that is not a ViewGroup throws ClassCastException here. The later measure
            // call passes this layout's own specs straight through, so each child ends up measured
            // against them.
            ViewGroup childView = (ViewGroup) getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            childView.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }


    /**
     * 摆放每个item的位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        //将所有的View按照上下顺序添加到ScrollerLayout中
        int mTotalHeight = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int measureHeight = child.getMeasuredHeight();
                // E.g. two children of 1920 px with paddingTop 168 px: child 0 spans 0–1920 and
                // child 1 spans 1920–3672. A GONE last child skips this trim.
                if (i == childCount - 1)
                    measureHeight -= paddingTop;//最下面一个布局进行上移
                child.layout(0, mTotalHeight, child.getMeasuredWidth(), mTotalHeight + measureHeight);
                mTotalHeight += measureHeight;
            }
        }
    }

    /**
     * 是否把滑动事件交给子View处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //所以让此处，只有上滑才拦截触摸事件，下滑不拦截，因为当拉到底部时内层才可以滑动
        boolean intercept = false;
        // Child 1's top in window coordinates, read fresh on each event; it moves as this layout
        // scrolls, which the page checks below rely on.
        int[] mTwoLocation = new int[2];
        getChildAt(1).getLocationInWindow(mTwoLocation);
        int mDetailTop = mTwoLocation[1];
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mYDown = ev.getRawY();
                mXDown = ev.getRawX();
                mYLastMove = mYDown;
                mXLastMove = ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                mYMove = ev.getRawY();
                // Keeping mYLastMove current here lets the first move handled by onTouchEvent
                // after interception measure its delta from the last point seen.
                mYLastMove = mYMove;
                //由于main里的ScrollView是可以自己处理滑动事件的，因此在此类只需要关注 1.当main里的ScrollView首次滑动到底时，切
                //换新布局.2.在新布局里，常态首次将要向上滑动额时候，main里的ScrollView切换会原来的显示状态。对于1的解决方式在上边
                //，对于2因为需要重新改透视图因此需要处理，又要关注新布局里各控件原本自己的滑动事件，所以结合当main里的scroll是滑动到
                //底部还是已经滚动了的状态来进行处理
                if (mYMove - mYDown < 0 && !ViewCompat.canScrollVertically(getChildAt(0), 1) && mDetailTop == getHeight()) {
                    //上滑时mYMove会越来越小,而当mDetailTop=getHeight()时说明此时的scrollView一定向下没有移动了
                    //canScrollVertically为false时说明第一个子View已经滑动到底部
                    mLastMove = ev.getRawY();
                    //当手指向上滑动时，x移动距离必须小于y移动距离
                    return Math.abs(ev.getRawX() - mXDown) > Math.abs(ev.getRawY() - mYDown) ? false : true;
                }
                //当main里的scroll滑动到底时，mDetailTop=0+PaddingTop在mDetailTop=getHeight()向前滑动一段距离后，会有：
                if (mYMove - mYDown < 0 && mDetailTop == 0 + paddingTop) {
                    // Detail page showing and finger moving up: leave the events to child 1 so its
                    // own content scrolls.
                    return false;
                }
                //逆过来main里的scroll滚动起来后，会有：
                if (mYMove - mYDown > 0 && mDetailTop == 0 + paddingTop && getChildAt(1).getScrollY() == 0) {
                    // With the detail page unscrolled and the finger moving down, take over to
                    // page back; mLastMove marks where interception began, and ACTION_UP compares
                    // the release point with it to tell direction.
                    mLastMove = ev.getRawY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(ev) ? true : intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否把滑动事件自己处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int[] mTwoLocation = new int[2];
        getChildAt(1).getLocationInWindow(mTwoLocation);
        int mDetailLeft = mTwoLocation[0];
        int mDetailTop = mTwoLocation[1];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                mYMove = event.getRawY();
                // A finger moving up gives a positive delta and scrolls the content up: last y 800
                // and current y 780 scroll by 20 px.
                scrolledY = (int) (mYLastMove - mYMove);
                scrollBy(0, scrolledY);
                mYLastMove = mYMove;
                break;
            case MotionEvent.ACTION_UP:
                // Snapping: upward past 150dp goes to the second child; downward with more than
                // 150dp left returns to the top. isFirst starts true, so the first upward release
                // can reach the second child.
                int dy;
                //松手时根据已滑动的距离是否超过150dp，决定滑到详情页还是回到顶部
                if ((event.getRawY() - mLastMove) < 0 && isFirst) {//小话大
                    //手指往上滑,且当前高度为小时才需要滑动
                    if (getHeight() - getScrollY() < getHeight() - Utils.dip2px(context, 150))
                    //上滑距离超过150dp，滑到详情页
                    {
                        // Target scrollY is getHeight() - paddingTop: height 1920, paddingTop 168
                        // and scrollY 600 give dy 1152, ending at 1752. The test above is
                        // equivalent to scrollY > 150dp.
                        dy = getHeight() - getScrollY() - paddingTop;
                        isFirst = false;
                        if (listeners != null) {
                            listeners.up();
                        }
                    } else {
                        dy = -getScrollY();
                    }
                } else {//大话小
                    //手指往下滑时，剩余高度大于150dp则回到顶部
                    if (getHeight() - getScrollY() > Utils.dip2px(context, 150))
                    {
                        // Reached for downward releases, for any release once isFirst is false,
                        // and for a release exactly at mLastMove. The test is scrollY <
                        // getHeight() - 150dp: with height 1920 and 150dp = 450 px, scrollY 1400
                        // returns to the top, while 1600 stays on the detail page.
                        dy = -getScrollY();
                        isFirst = true;
                        if (listeners != null) {
                            listeners.down();
                        }
                    } else {
                        dy = getHeight() - getScrollY() - paddingTop;
                    }
                }
                // Animates from the current scrollY by dy over 1000 ms; invalidate leads to
                // computeScroll stepping it.
                mScroller.startScroll(0, getScrollY(), 0, dy, 1000);
                invalidate();

                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * True while the first page is the snapped page; cleared when a release snaps to the detail
     * page, set again on returning to the top or by setMarTop.
     */
    private boolean isFirst = true;
    private int scrolledY;

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset advances the animation and returns false once it ends, which stops
        // the invalidate chain; requestLayout still runs on every call.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
        requestLayout();
    }

    /**
     * Holds a single listener; a new call replaces it, and null turns notifications off.
     */
    public void setListeners(onUpListeners listeners) {
        this.listeners = listeners;
    }

    /**
     * Animates back to the top and resets both children at once; child 0 must be a ScrollView and
     * child 1 a CustomL. isFirst is reset to true; listeners are left untouched.
     */
    public void setMarTop() {
        mScroller.startScroll(0, getScrollY(), 0, -getScrollY(), 1000);
        ((ScrollView) getChildAt(0)).scrollTo(0, 0);
        ((CustomL) getChildAt(1)).scrollTo(0, 0);
        isFirst = true;
        invalidate();

    }

    /**
     * up() fires when a release snaps to the detail page, and down() when one snaps back to the
     * top; setMarTop calls neither.
     */
    public interface onUpListeners {
        void up();

        void down();
    }
}
