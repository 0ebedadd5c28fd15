/*
 * Full-screen dialog version of the launch advertisement. The caller constructs it and calls
 * showDialogAtCenter. That method calls show(), which runs onCreate to inflate the layout and look
 * up the views, before it loads the ad image as a screen-sized bitmap. The countdown starts only
 * once the bitmap is ready, and it dismisses the dialog after passing below zero. The back key is
 * swallowed, so only the close button, the countdown or a click on the ad closes the dialog.
 */
package com.milato.ddmall.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.milato.ddmall.R;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.utils.DensityUtil;
import com.milato.ddmall.utils.Utils;

public class LaunchAdDialog extends Dialog implements View.OnClickListener{
	private Button cancel;
	View localView;
    private ImageView imgAdview = null;
    private TextView tvCountDown = null;
    private Handler handler = null;
	/**
	 * Starts at 5 and is never reset. Shown values run 5 down to -1 at one-second steps, so the
	 * dialog closes about 6 s after the image appears.
	 */
	private int countdownNum = 5;
	Context context;

	public LaunchAdDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Runs inside the first show() call, so the handler and view fields are null until then.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView; requesting a window feature after content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		//获取LayoutInflater组建
		handler = new Handler(context.getMainLooper());
		LayoutInflater localLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		//使用View绑定我们的布局文件，这样我们很快就能引入我们定义好的布局、样式...
		this.localView = localLayoutInflater.inflate(R.layout.popup_launch_ad_img, null);
		/**自定义进入动画*/
		localView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_center_in));

		//将视图内容设置为我们的localView
		this.setContentView(localView);

		// An outside touch does not cancel the ad.
		this.setCanceledOnTouchOutside(false);

		//设置背景为透明，去掉我们的白色背景
		this.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		//这里设置为全屏显示
		this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
		// The layout and flags here make the transparent window cover the whole screen without the
		// status bar.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Views are looked up after setContentView, because the dialog's findViewById searches its
		// content view.
		initView();
		initListener();
	}

	//重写触摸事件
	public boolean onTouchEvent(MotionEvent event_p) {
		return super.onTouchEvent(event_p);
	}

	public void setTitle(CharSequence title_p) {
		super.setTitle(title_p);
	}

	private void initListener() {
		this.cancel.setOnClickListener(this);

		//让返回键失效
		this.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				switch (keyCode){
					case KeyEvent.KEYCODE_BACK:
						return true;
				}
				return false;
			}
		});
	}

	private void initView() {
		this.cancel = (Button) this.findViewById(R.id.del_popwin_btn);
		this.imgAdview = (ImageView) this.findViewById(R.id.img_launch_ad);
		this.tvCountDown = (TextView) this.findViewById(R.id.tv_count_down);
	}

	/**
	 * 全屏显示广告
	 */
	public void showDialogAtCenter(final Context context, String url) {
		// Screen size becomes the bitmap target size, so Glide decodes at most at screen
		// resolution.
		int myWidth = DensityUtil.getScreenWidth(context);
		int myHeight = DensityUtil.getScreenHeight(context);
		// show() triggers onCreate synchronously on first use, which sets imgAdview and handler
		// before they are used below.
		this.show();
		Glide.with(context)
				.load(url)
				.asBitmap()
				.into(new SimpleTarget<Bitmap>(myWidth, myHeight) {
					@Override
					public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
						imgAdview.setImageBitmap(resource);
						handler.post(countdownRunable);
					}
				});

		imgAdview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击事件，跳入对应的页面
				if (Constant.bannerAd != null){
					// Requires an Activity context for the cast; the dialog closes only when a
					// banner ad exists.
					Utils.bannerAdClick((Activity) context, Constant.bannerAd);
					LaunchAdDialog.this.dismiss();
				}
			}
		});
	}

	/**
	 * Each tick shows the number and then reschedules itself one second later, until the value has
	 * gone below zero.
	 */
	private Runnable countdownRunable = new Runnable() {
		public void run() {
			tvCountDown.setText(countdownNum + " 秒");
			if (countdownNum < 0){
				handler.removeCallbacks(countdownRunable);
				LaunchAdDialog.this.dismiss();
			}else {
				handler.postDelayed(countdownRunable, 1000);
			}
			countdownNum--;
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.del_popwin_btn:
				// Cancels pending ticks first so the countdown does not call dismiss again later.
				this.handler.removeCallbacks(countdownRunable);
				this.dismiss();
				break;
		}
	}
}
