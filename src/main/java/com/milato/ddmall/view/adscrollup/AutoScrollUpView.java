/*
 * Rotates the lines of a data list through a TextSwitcher. setData shows item 0 without animation.
 * start schedules the scrollUp runnable, which advances position modulo the list size, slides the
 * new line in and reposts itself every timer ms until stop removes it. The runnable and the click
 * listener share position, so a tap reports the index of the line on screen.
 */
package com.milato.ddmall.view.adscrollup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker: shows one item of its data at a time and, once started, scrolls the next
 * one up every timer ms, round and round. A tap reports the position of the item shown.
 */
public abstract class AutoScrollUpView<T> extends TextSwitcher {
    private List<T> data = new ArrayList<>();
    /**
     * Index of the item on screen; setData resets it to 0 and only scrollUp advances it.
     */
    private int position;
    private long timer = 3000;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Runnable scrollUp = new Runnable() {
        @Override
        public void run() {
            if (!data.isEmpty()) {
                // Wraps back to the start: with 3 items, position 2 becomes (2+1)%3 = 0.
                position = (position + 1) % data.size();
                setText(getItemText(data.get(position)));
            }
            // Reposted even when the list is empty, so the ticker resumes by itself once setData
            // supplies items.
            postDelayed(this, timer);
        }
    };

    public AutoScrollUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory builds the switcher's child TextViews, so this style applies to every line
        // shown.
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setTextColor(Color.DKGRAY);
                return textView;
            }
        });
        // Offsets are fractions of the view's own height: the new line rises from one height below
        // into place while the old one leaves one height upward, each over 500 ms.
        setInAnimation(slide(1, 0));
        setOutAnimation(slide(0, -1));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on an empty list reports nothing, since position would point at no item.
                if (onItemClickListener != null && !data.isEmpty()) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /** The line shown for one item. */
    protected abstract String getItemText(T item);

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
        position = 0;
        // setCurrentText swaps the text without running the slide animations.
        setCurrentText(this.data.isEmpty() ? "" : getItemText(this.data.get(0)));
    }

    /** In sp. */
    public void setTextSize(float size) {
        // Applies to each child TextView the factory has already created.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(size);
        }
    }

    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    /** Milliseconds between two items. */
    public void setTimer(long timer) {
        // Takes effect at the next repost; a post already pending keeps its old delay.
        this.timer = timer;
    }

    public void start() {
        // Removing first keeps a repeated start from running two chains of the runnable at once,
        // which would double the rate.
        removeCallbacks(scrollUp);
        postDelayed(scrollUp, timer);
    }

    public void stop() {
        removeCallbacks(scrollUp);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
