package com.milato.ddmall.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener when it is scrolled back to the top (dismissUp) and when
 * it reaches the bottom (loadMore, with the new and the previous scroll position).
 */
public class MyScrollView extends ScrollView {
    private isLoadMoreListener listener;

    public interface isLoadMoreListener {
        boolean loadMore(int up, int dowm);

        void dismissUp();
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(isLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        if (t == 0) {
            listener.dismissUp();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
            listener.loadMore(t, oldt);
        }
    }
}
