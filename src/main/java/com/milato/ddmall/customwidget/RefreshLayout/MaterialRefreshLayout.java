/*
 * Steers a pull-down gesture. onInterceptTouchEvent records the finger's down position and takes
 * over the gesture only for a downward drag past the touch slop when nothing inside can scroll up.
 * onTouchEvent then shifts every child and decides on release. isRefreshing blocks new pulls until
 * the caller clears it.
 */
package com.milato.ddmall.customwidget.RefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh frame around one content view. Dragging down while the content is scrolled to
 * its top moves the content with the finger (half the distance); letting go after at least
 * REFRESH_DP sets refreshing and calls MaterialRefreshListener.onRefresh. The caller ends it with
 * setRefreshing(false) or finishRefresh().
 */
public class MaterialRefreshLayout extends FrameLayout {
    /**
     * In dp; the constructor turns it into pixels, e.g. 192 px at density 3.
     */
    private static final int REFRESH_DP = 64;

    private MaterialRefreshListener refreshListener;
    private boolean isRefreshing;
    private final int touchSlop;
    private final float refreshDistance;
    /**
     * Shared by both touch methods: set on the down event, then measured against on each later
     * event.
     */
    private float downY;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = REFRESH_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }

    /**
     * Unlike setRefreshing(false), this also calls the listener's onfinish.
     */
    public void finishRefresh() {
        setRefreshing(false);
        if (refreshListener != null) {
            refreshListener.onfinish();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The down event usually reaches only this method, because the gesture is not yet
            // intercepted, so the start point is saved here.
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return !isRefreshing && ev.getY() - downY > touchSlop && !canScrollUp(this);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Computed before the switch; on ACTION_DOWN it still uses the previous downY, but that
        // value is unused there.
        float pulled = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Upward movement is clamped to 0, and content follows at half speed: a 100 px
                // pull moves it 50 px.
                moveContent(Math.max(0, pulled) / 2);
                return true;
            case MotionEvent.ACTION_UP:
                moveContent(0);
                // The trigger is the finger's distance, not the content's offset: at density 3 the
                // finger must travel 192 px while the content shows only 96. A release during a
                // refresh starts nothing new.
                if (!isRefreshing && pulled >= refreshDistance) {
                    setRefreshing(true);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveContent(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /** True while any shown view inside can still scroll towards its top. */
    private static boolean canScrollUp(View view) {
        // Hidden views are skipped. The layout itself is checked too, and recursion reaches lists
        // nested at any depth.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
