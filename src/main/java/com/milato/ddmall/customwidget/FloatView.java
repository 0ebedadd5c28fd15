/*
 * Shows a pushed message as a semi-transparent banner across the top of the screen, using one
 * shared instance. getInstance stores the push Bundle; initViews then inflates the view, fills in
 * title, alert text and current time, adds or updates it in the window, and starts a six-second
 * timer. The banner goes away when the timer finishes or when tapped. A tap also opens the screen
 * chosen by the push type and keyword, and clears the matching system notification.
 */
package com.milato.ddmall.customwidget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.milato.ddmall.R;
import com.milato.ddmall.entity.JPushEntity;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.DateUtil;

public class FloatView {
    private WindowManager wm = null;
    private WindowManager.LayoutParams wmParams = null;

    private static FloatView floatView;
    /**
     * Static but written through the instance; each getInstance call replaces it, so the latest
     * push is shown.
     */
    private static Bundle bundle;
    private View view;
    private Context context;
    private JPushEntity jPushEntity;
    private int type;
    private String keyWord;
	/**
	 * 6000 ms countdown with 500 ms ticks; onTick is empty, so only onFinish matters.
	 */
	private long timeIndex = 6 * 1000;// 总共的时间
	private long timeTemp = 500;// 间隔时间
	CountDownTimer countDownTimer;

	TextView txtTitle;
	TextView txtContent;
	TextView txtTime;

	private FloatView() {

	}

	private FloatView(Bundle bundle, Context context) {
		this.context = context;
		this.bundle = bundle;
	}

	/**
	 * The context from the first call is kept for the instance's whole lifetime; later contexts
	 * are ignored.
	 */
	public static FloatView getInstance(Bundle bundle, Context context) {
		if (null == floatView) {
			floatView = new FloatView(bundle, context);
		}
		floatView.bundle = bundle;
		return floatView;
	}

	private void createWindowManager(View floatView) {
		getWindowManager(floatView);
	}

	/**
	 * Adds the view while wm is null, otherwise only updates its layout; dismiss nulls wm so the
	 * next show adds again.
	 */
	private WindowManager getWindowManager(View floatView) {
		if (null == wm) {
			wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
			wm.addView(floatView, createLayoutParams());
		} else {
			wm.updateViewLayout(floatView, createLayoutParams());
		}
		return wm;
	}

	private WindowManager.LayoutParams createLayoutParams() {
		if (null == wmParams) {
			wmParams = new WindowManager.LayoutParams();
			// Not focusable and not touch-modal, so touches outside the banner reach the window
			// beneath.
			wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
			wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			wmParams.format = PixelFormat.TRANSPARENT;
			wmParams.gravity = Gravity.TOP;
			wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		}
		return wmParams;
	}

	public void initViews()
	{
		createView();
		setData(bundle);
		createWindowManager(view);
        getCountDownTimer(timeIndex, timeTemp);
        countDownTimer.start();
	}

	private void setData(Bundle data)
	{
		jPushEntity=new JPushEntity(data);
		type=jPushEntity.getType();
		keyWord=jPushEntity.getKeyWord();

		String title = data.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
		String content = data.getString("cn.jpush.android.ALERT");

		// Returns the view already built in initViews, but sets the click listener again.
		createView();
		txtTitle.setText(title);
		txtContent.setText(content);
		txtTime.setText(DateUtil.getCurrentTimeHHMM());
	}

	private View createView() {
		if(view == null){
			view = LayoutInflater.from(context).inflate(R.layout.float_view_layout, null);
			if (view != null&&view.getBackground()!=null) {
				// 204 of 255 gives about 80% opacity.
				view.getBackground().setAlpha(204);
			}
			txtTitle=(TextView)view.findViewById(R.id.txt_title);
			txtContent=(TextView)view.findViewById(R.id.txt_content);
			txtTime=(TextView)view.findViewById(R.id.txt_time);
		}

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dismiss();
				ActivityUtils.JpushJump(context,type,keyWord);
                //清除通知栏被按过的通知。
                JPushInterface.clearNotificationById(context, bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
			}
		});

		return view;
	}

	private void dismiss() {
		if (null != wm) {
			if (null != view) {
				wm.removeView(view);
			}
		}
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		// Clearing these makes the next show inflate a new view and add it rather than update.
		wm = null;
		wmParams = null;
		view = null;
	}


	private CountDownTimer getCountDownTimer(long timeIndex,
			long timeTemp) {
		// Cancels a timer left from an earlier show, so only one countdown can dismiss the banner.
		if(countDownTimer != null)
		{
			countDownTimer.cancel();
		}
		countDownTimer = new CountDownTimer(timeIndex, timeTemp) {
			@Override
			public void onTick(long millisUntilFinished) {

			}
			@Override
			public void onFinish() {
				FloatView.this.dismiss();
			}

		};
		return countDownTimer;
	}
}
