/*
 * A horizontal scroll row that uncovers a 128dp menu area when swiped and snaps open or closed on
 * release. isLeft is true while the row is closed. When a row opens, it posts an EventBus event so
 * other open rows with the same Context close. Each row is registered with EventBus only while
 * attached to a window. The menu setters assume the first child is a LinearLayout whose second
 * child is a LinearLayout holding a TextView first.
 */
package com.milato.ddmall.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SlidMenuView extends HorizontalScrollView{
	private static String TAG = SlidMenuView.class.getSimpleName();
	private DisplayMetrics scale;
	private int buttonWidth;
	private boolean isLeft = true;
	/**
	 * Holds the event time of the last ACTION_DOWN and is used to time the press on release.
	 */
	private long motionEventInterval = 0;
	

	public SlidMenuView(Context context) {
		super(context);
		init();
	}

	public SlidMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SlidMenuView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		scale = getContext().getResources().getDisplayMetrics();
		buttonWidth = dp2px(128);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean b = true;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			motionEventInterval = ev.getEventTime();
		}
		if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
			// When the row is open, a release less than 200ms after the down counts as a tap and
			// closes it through reset. Otherwise the row snaps open or closed by position.
			if (isLeft || ev.getEventTime() - motionEventInterval >= 200) {
				// snap fully open or closed depending on how far the menu was dragged
				int range = 70;
				if (isLeft) {
					// The 70px margin is raw pixels, while buttonWidth is in dp. At density 2,
					// buttonWidth is 256, so an open row closes once scrollX drops below 186.
					if (getScrollX() > range) {
						isLeft = false;
						smoothScrollTo(buttonWidth, 0);
					} else {
						smoothScrollTo(0, 0);
					}
				} else if (getScrollX() < buttonWidth - range) {
					isLeft = true;
					smoothScrollTo(0, 0);
				} else {
					smoothScrollTo(buttonWidth, 0);
				}
				// close every other open menu in the same context
				if (!isLeft) {
					EventBus.getDefault().post(new ResetStateWithIgnoreEvent(getContext(), this));
				}
				// Returning without calling super skips the HorizontalScrollView fling on release,
				// so only the snap scroll runs.
				return b;
			}
			reset(true);
			return b;
		}
		b = super.onTouchEvent(ev);
		return b;
	}
	
	@Override
	public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
		// Returning true without scrolling stops the view from auto-scrolling to bring a child's
		// rectangle into view.
		return true;
	}
	
	@Subscribe
	public void onResetStateWithIgnore(ResetStateWithIgnoreEvent event){
		// The poster lists itself as ignored, so it stays open. Matching the Context limits the
		// reset to rows in the same screen.
		if (!isLeft && getContext().equals(event.getContext()) && !event.getViews().contains(this)) {
			reset(true);
		}
	}
	
	public void reset(final boolean smooth) {
		if (smooth) {
			smoothScrollTo(0, 0);
		} else {
			scrollTo(0, 0);
		}
		// isLeft flips at once, even while the smooth scroll is still running.
		isLeft = true;
	}
	
	public void setMenuText(CharSequence cs){
		LinearLayout llParent = (LinearLayout) getChildAt(0);
		LinearLayout linearLayoutRight = (LinearLayout) llParent.getChildAt(1);
		TextView textViewMenu = (TextView) linearLayoutRight.getChildAt(0);
		textViewMenu.setText(cs);
	}
	
	public void setOnMenuClick(final OnClickListener listener){
		LinearLayout llParent = (LinearLayout) getChildAt(0);
		LinearLayout linearLayoutRight = (LinearLayout) llParent.getChildAt(1);
		// The wrapper passes this row, not the inner layout, to the listener. A null listener
		// clears the click handler.
		linearLayoutRight.setOnClickListener(listener == null ? null : new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(SlidMenuView.this);
			}
		});
	}
	
	private int dp2px(float dpValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, scale);
	}
	
	public static class ResetStateWithIgnoreEvent{
		
		private Context context;
		private List<SlidMenuView> views;

		public List<SlidMenuView> getViews() {
			return views;
		}
		public Context getContext() {
			return context;
		}
		/**
		 * The varargs are copied into a list. Passing no views means no row is ignored.
		 */
		public ResetStateWithIgnoreEvent(Context context,SlidMenuView...views) {
			this.context = context;
			this.views = new ArrayList<SlidMenuView>();
			for (SlidMenuView view:views) {
				this.views.add(view);
			}
		}
	}
	
}
