/*
 * Shows a full-screen launch advert with a countdown that closes it automatically. showAtCenter
 * starts a Glide load sized to the screen. When the bitmap arrives, the popup is shown centred,
 * the counter is reset to 3, and countdownRunable is posted on the Handler passed to the
 * constructor, where it reposts itself each second until it dismisses. The window is not dimmed.
 * dismiss removes any pending countdown tick, so closing through the button or a tap stops the
 * timer.
 */
package com.milato.ddmall.view.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.milato.ddmall.R;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.utils.DensityUtil;
import com.milato.ddmall.utils.Utils;

/**
 * @Description: 启动页广告的PopWin
 */
public class LaunchADPopWin implements View.OnClickListener {

	private View parentView; // 依附於哪個View
	private Context context; // 上下文
	private View contentView; // 內容跟布局
	private PopupWindow popupWindow;
	private boolean isShow = false;
	private ImageView imgAdview = null;
	private TextView tvCountDown = null;
	/**
	 * Starting at 3, ticks one second apart show 3, 2, 1, 0. The fifth tick, about 4 s after
	 * showing, sets "-1 秒" and dismisses. Each showing starts again from 3.
	 */
	private int countdownNum = 3 ; //倒数计时
	private Handler handler = null;
	/**
	 * Runs on the supplied Handler's thread and updates a TextView, so that Handler must be on the
	 * main looper.
	 */
	private Runnable countdownRunable = new Runnable() {
		@Override
		public void run() {
			tvCountDown.setText(countdownNum+" 秒");
			if (countdownNum < 0) {
				dismiss();
				handler.removeCallbacks(countdownRunable);
			} else {
				//再延迟1秒后再运行countdownRunable，这样就不需要自己填写时间计数器
				handler.postDelayed(countdownRunable, 1000);
			}
			countdownNum--;
		}
	};
	
	public LaunchADPopWin(Context mContext, View parentView, Handler handler) {
		super();
		this.parentView = parentView;
		this.context = mContext;
		this.handler = handler;
		contentView = LayoutInflater.from(context).inflate(R.layout.popup_launch_ad_img, null);
		popupWindow = new PopupWindow(context);
		popupWindow.setContentView(contentView);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// Height is MATCH_PARENT here, so the popup covers the whole screen.
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// 动画效果
		popupWindow.setAnimationStyle(R.style.popwin_center_anim);
		imgAdview = (ImageView) contentView.findViewById(R.id.img_launch_ad);
		tvCountDown = (TextView) contentView.findViewById(R.id.tv_count_down);
		contentView.findViewById(R.id.del_popwin_btn).setOnClickListener(this);

		popupWindow.setOutsideTouchable(false);
	}

	/**
	 * 作为屏幕中央弹出，图片显示的过程
	 */
	public void showAtCenter(String url) {
		initData(url); 
	}

	
	private void initData(String url) { 
		int myWidth = DensityUtil.getScreenWidth(context);
		int myHeight = DensityUtil.getScreenHeight(context);
		// No transform is applied, and the requested size is the screen's width and height in
		// pixels.
		Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>(myWidth, myHeight) {
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
				isShow = true;
				imgAdview.setImageBitmap(resource);
				popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0); 
				countdownNum = 3;
				handler.post(countdownRunable);
			}
		});
	
		// A tap on the image does nothing when Constant.bannerAd is null. Otherwise the banner's
		// click action is posted first and the popup closes 500 ms later, which also cancels the
		// countdown through dismiss.
		imgAdview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Constant.bannerAd != null) {
					//通过handler处理广告点击
					handler.post(new Runnable() {
						@Override
						public void run() {
							Utils.bannerAdClick((Activity)context, Constant.bannerAd);
						}
					});
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							dismiss(); //让弹窗延迟消失
						}
					}, 500);
				}
			}
		});
	}
	
	
	/**
	 * 关闭popWin
	 */
	public void dismiss() {
		isShow = false;
		// Without this removal, a pending tick would keep updating the text and later call dismiss
		// again.
		handler.removeCallbacks(countdownRunable);
		popupWindow.dismiss();
	}

	/**
	 * 是否顯示
	 * @return
	 */
	public boolean isShowing(){
		return popupWindow.isShowing();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.del_popwin_btn:
			dismiss();
			break;
		}
	}
}
