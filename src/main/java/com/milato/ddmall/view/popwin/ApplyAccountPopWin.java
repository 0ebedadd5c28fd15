/*
 * Builds a full-width bottom sheet from popup_apply_account that dims the host Activity while it
 * is shown and offers cancel, working-time and call-service buttons. The constructor inflates and
 * wires everything once. showAtBottom dims the window to 0.6 alpha and shows the sheet, and
 * dismiss restores alpha 1 before closing it. The Context passed in must be an Activity, because
 * both methods cast it to reach its window.
 */
package com.milato.ddmall.view.popwin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.utils.Utils;

/**
 * @Description: 申請開戶
 */
public class ApplyAccountPopWin implements View.OnClickListener {

	private View parentView; // 依附於哪個View
	private Context context; // 上下文
	private View contentView; // 內容跟布局
	private PopupWindow popupWindow;
	private boolean isShow = false;

	public ApplyAccountPopWin(Context mContext, View parentView) {
		super();
		this.parentView = parentView;
		this.context = mContext;
		contentView = LayoutInflater.from(context).inflate(R.layout.popup_apply_account, null);
		popupWindow = new PopupWindow(context);
		popupWindow.setContentView(contentView);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 动画效果 从底部弹起
		popupWindow.setAnimationStyle(R.style.popwin_updown_anim);
		contentView.findViewById(R.id.cancel_btn).setOnClickListener(this);
		contentView.findViewById(R.id.take_service_tel_num_btn).setOnClickListener(this);
		contentView.findViewById(R.id.working_time_btn).setOnClickListener(this);
		// A tap on the sheet background also closes it. The three buttons have their own listener,
		// so their clicks are handled in onClick instead.
		contentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});

		popupWindow.setOutsideTouchable(false);
	}

	/**
	 * 顯示在最下邊
	 */
	public void showAtBottom() {
		// This cast throws ClassCastException if the constructor was given a non-Activity Context.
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
	public void showAtRight() {
		// Unlike showAtBottom, this leaves the window alpha unchanged.
		popupWindow.showAtLocation(parentView, Gravity.RIGHT, 0, 0); 
		isShow = true;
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
		case R.id.take_service_tel_num_btn:
			dismiss();
			// Closes the sheet first, then passes the service number string, read through the
			// application context, to Utils.callUpTel.
			Utils.callUpTel(MyApplication.context.getString(R.string.service_tel_num_text));
			break;
		case R.id.working_time_btn:
			dismiss();
			break;
		case R.id.cancel_btn:
			dismiss();
			break;
		}
	}
}
