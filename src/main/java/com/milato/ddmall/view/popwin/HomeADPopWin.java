/*
 * Shows a home-page advert image in a popup from popup_home_ad_img, taking it either from a ready
 * Bitmap or from a URL loaded through Glide. The URL and BannersEntity paths request a bitmap
 * sized 500 by 550 dp with rounded corners. Only when Glide delivers it do they dim the host
 * Activity to 0.4 alpha, show the popup at the right edge and set the image. The Bitmap path and
 * showAtBottom dim to 0.6 and show at once. dismiss, reached from the close button or a banner
 * tap, restores alpha 1. The Context must be an Activity for the casts.
 */
package com.milato.ddmall.view.popwin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.BannersEntity;
import com.milato.ddmall.utils.DensityUtil;
import com.milato.ddmall.utils.GlideRoundTransform;
import com.milato.ddmall.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * @Description: 首页广告的PopWin
 */
public class HomeADPopWin implements View.OnClickListener {

	private View parentView; // 依附於哪個View
	private Context context; // 上下文
	private View contentView; // 內容跟布局
	private PopupWindow popupWindow;
	private boolean isShow = false;
	private RoundedImageView imgAdview = null;

	public HomeADPopWin(Context mContext, View parentView) {
		super();
		this.parentView = parentView;
		this.context = mContext;
		contentView = LayoutInflater.from(context).inflate(R.layout.popup_home_ad_img, null);
		popupWindow = new PopupWindow(context);
		popupWindow.setContentView(contentView);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 动画效果
		popupWindow.setAnimationStyle(R.style.popwin_center_anim);
		// Every show path shares this image view, and each one replaces its bitmap.
		imgAdview = (RoundedImageView) contentView.findViewById(R.id.img_home_ad);
		contentView.findViewById(R.id.del_popwin_btn).setOnClickListener(this);

		popupWindow.setOutsideTouchable(false);
	}

	/**
	 * 顯示在最下邊
	 */
	public void showAtBottom() {
		Activity share = (Activity) context;
		WindowManager.LayoutParams lp = share.getWindow().getAttributes();
		lp.alpha = 0.6f; // 0.0-1.0
		share.getWindow().setAttributes(lp);
		isShow = true;
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 作为右边弹出较窄的菜单用
	 */
	public void showAtRight(Bitmap adBitmap) {
		// The image is set before the popup appears, so it does not show empty.
		initData(adBitmap);
		Activity share = (Activity) context;
		WindowManager.LayoutParams lp = share.getWindow().getAttributes();
		lp.alpha = 0.6f; // 0.0-1.0
		share.getWindow().setAttributes(lp);
		popupWindow.showAtLocation(parentView, Gravity.RIGHT, 0, 0); 
		isShow = true;
	}

	/**
	 * 加载广告图片后在右边弹出
	 */
	public void showAtRight(BannersEntity bannerAd) {
		// Returns before anything is shown. The popup appears later, from the Glide callback, and
		// only if the load succeeds.
		initData(bannerAd);
	}

	/**
	 * 加载广告图片后在右边弹出
	 */
	public void showAtRight(String url) {
		initData(url);
	}

	private void initData(Bitmap adBitmap) {
		imgAdview.setImageBitmap(adBitmap);
	}

	private void initData(final BannersEntity bannerAd) {
		int myWidth = DensityUtil.dip2px(context, 500); 
		int myHeight = DensityUtil.dip2px(context, 550); 
		String url = bannerAd.getPcImage();
		// The round transform gets a radius argument of 5, and the target asks Glide for a bitmap
		// of the converted width and height. The callback runs on the main thread, so it can touch
		// the window and views.
		Glide.with(context).load(url).asBitmap().transform(new GlideRoundTransform(context, 5)).into(new SimpleTarget<Bitmap>(myWidth, myHeight) {
			@Override
			public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
				Activity share = (Activity) context;
				WindowManager.LayoutParams lp = share.getWindow().getAttributes();
				lp.alpha = 0.4f; // 0.0-1.0
				share.getWindow().setAttributes(lp);
				popupWindow.showAtLocation(parentView, Gravity.RIGHT, 0, 0); 
				isShow = true;
				imgAdview.setImageBitmap(resource);
			}
		});

		// The click listener is set right away, before the image loads. Tapping the advert runs
		// the banner's click action and then closes the popup.
		imgAdview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.bannerAdClick((Activity)context, bannerAd);
				dismiss();
			}
		});
	}
	
	
	/**
	 * Performs the same load and display as the banner path, but adds no click action of its own
	 * to the image.
	 */
	private void initData(String url) {
		int myWidth = DensityUtil.dip2px(context, 500); 
		int myHeight = DensityUtil.dip2px(context, 550); 
		Glide.with(context).load(url).asBitmap().transform(new GlideRoundTransform(context, 5)).into(new SimpleTarget<Bitmap>(myWidth, myHeight) {
			@Override
			public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
				Activity share = (Activity) context;
				WindowManager.LayoutParams lp = share.getWindow().getAttributes();
				lp.alpha = 0.4f; // 0.0-1.0
				share.getWindow().setAttributes(lp);
				popupWindow.showAtLocation(parentView, Gravity.RIGHT, 0, 0); 
				isShow = true;
				imgAdview.setImageBitmap(resource);
			}
		});
	}
	
	
	/**
	 * 关闭popWin
	 */
	public void dismiss() {
		Activity share = (Activity) context;
		WindowManager.LayoutParams lp = share.getWindow().getAttributes();
		lp.alpha = 1f; // 0.0-1.0
		share.getWindow().setAttributes(lp);
		
		isShow = false;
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
