/*
 * Shows a small stock-notice popup centred over the Activity's content view and hides it about one
 * second later through a delayed Handler message. The popup is not focusable and accepts outside
 * touches, and mHandler drives its dismissal.
 */
package com.milato.ddmall.view.popwin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.milato.ddmall.R;

/**
 * @Description: 通知庫存的PopupWindow
 */
public class StockNoticePopWin {
	private Context mContext; //上下文
	private View mParentView; //依附於哪個View
	private View mContentView; // 內容跟布局
	private PopupWindow popupWindow;
	private boolean isShow = false;
	
	
	
	public StockNoticePopWin(Context context) {
		super();
		this.mContext = context;
		// The anchor is the Activity's content root, so the Context must be an Activity.
		mParentView = ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content);
		mContentView = LayoutInflater.from(mContext).inflate(R.layout.popup_stock_notice, null);
		popupWindow = new PopupWindow(mContentView);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 动画效果
		popupWindow.setAnimationStyle(R.style.popwin_center_del_anim);
		popupWindow.setClippingEnabled(true);
		popupWindow.setFocusable(false);
		
		// 点击外部消失
		popupWindow.setOutsideTouchable(true); //外部能点击，并且点击收起
	}

	
	/**
	 * 顯示在父布局中央，一秒後自動隱藏
	 */
	public void showPopInParentCenter() {
		popupWindow.showAtLocation(mParentView, Gravity.CENTER, 0, 0);
		// Each call queues its own dismiss message, so calling again within a second does not push
		// back the first one.
		mHandler.sendEmptyMessageDelayed(DISMISS_POPUP_STARK_NOTICE, 1000);
	}
	
	public static final int DISMISS_POPUP_STARK_NOTICE= 11125;
	/**
	 * Created with the no-argument Handler constructor while the object is built, so it binds to
	 * the constructing thread's Looper. Errors from dismiss are printed and swallowed.
	 */
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch ((msg.what)) {
			case DISMISS_POPUP_STARK_NOTICE:
				try {
					popupWindow.dismiss(); //隐藏去
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

}
