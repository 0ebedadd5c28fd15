package com.milato.ddmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A row that slides left to show its delete button. It holds one horizontal LinearLayout: the
 * row content first (as wide as the screen), the delete button last. Let go past half the button
 * and it opens (onMenuIsOpen), else it closes; every touch first reports onDownOrMove so the
 * adapter can close another open row.
 */
public class SlidingDelBtnView extends HorizontalScrollView {
    private IonSlidingButtonListener mIonSlidingButtonListener;

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingDelBtnView slidingButtonView);
    }

    public SlidingDelBtnView(Context context) {
        this(context, null);
    }

    public SlidingDelBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mIonSlidingButtonListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && mIonSlidingButtonListener != null) {
            mIonSlidingButtonListener.onDownOrMove(this);
        }
        boolean handled = super.onTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int buttonWidth = buttonWidth();
            if (buttonWidth > 0 && getScrollX() >= buttonWidth / 2) {
                smoothScrollTo(buttonWidth, 0);
                if (mIonSlidingButtonListener != null) {
                    mIonSlidingButtonListener.onMenuIsOpen(this);
                }
            } else {
                closeMenu();
            }
        }
        return handled;
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    private int buttonWidth() {
        if (!(getChildAt(0) instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup row = (ViewGroup) getChildAt(0);
        return row.getChildCount() < 2 ? 0 : row.getChildAt(row.getChildCount() - 1).getWidth();
    }
}
