// Stand-in for com.kennyc.view.MultiStateView 1.x (not served by any registry): only the members
// the app calls. A child tagged "error", "empty" or "loading" (android:tag) shows in that state;
// every untagged child is the content.
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private static final String[] TAGS = {null, "error", "empty", "loading"};

    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < getChildCount(); i++) {
            show(getChildAt(i));
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        show(child);
    }

    private void show(View child) {
        Object tag = child.getTag();
        String wanted = TAGS[viewState];
        boolean visible = wanted == null ? !(tag instanceof String && isStateTag((String) tag)) : wanted.equals(tag);
        child.setVisibility(visible ? VISIBLE : GONE);
    }

    private static boolean isStateTag(String tag) {
        return "error".equals(tag) || "empty".equals(tag) || "loading".equals(tag);
    }
}
