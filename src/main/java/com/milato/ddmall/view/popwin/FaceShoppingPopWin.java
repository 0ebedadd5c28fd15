/*
 * Shows a bottom sheet with an order's QR code and item count, switching between a success layout
 * and a failure layout. The constructor inflates popup_face_shopping and keeps references to the
 * count text, both layouts and the QR image. Each showAtBottom overload dims the host Activity to
 * 0.6 alpha, renders the order id as a QR bitmap through Create2QR, fills in the count and shows
 * the sheet. dismiss restores alpha 1, sets the shared Constant.isShutdown flag to true and closes
 * the sheet. The delete button is the only view given a click listener here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milato.ddmall.R;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.OrderSubmitEntity;
import com.milato.ddmall.utils.DensityUtil;
import com.milato.ddmall.utils.QRBitMapUtil;
import com.google.zxing.WriterException;

/**
 * @Description: 刷臉
 */
public class FaceShoppingPopWin implements View.OnClickListener {

	private View parentView; // 依附於哪個View
	private Context context; // 上下文
	private View contentView; // 內容跟布局
	private PopupWindow popupWindow;
	private TextView tvQuantitySum;
	private LinearLayout ll_failure; //失敗佈局
	private LinearLayout ll_success; //成功佈局
	private ImageView imgQrCode; //二維碼图片
	private boolean isShow = false;

	public FaceShoppingPopWin(Context mContext, View parentView) {
		super();
		this.parentView = parentView;
		this.context = mContext;
		contentView = LayoutInflater.from(context).inflate(R.layout.popup_face_shopping, null);
		popupWindow = new PopupWindow(context);
		popupWindow.setContentView(contentView);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 动画效果 从底部弹起
		popupWindow.setAnimationStyle(R.style.popwin_updown_anim);
		contentView.findViewById(R.id.imgBtn_del).setOnClickListener(this);
		tvQuantitySum = (TextView) contentView.findViewById(R.id.tvQuantitySum);
		ll_failure = (LinearLayout) contentView.findViewById(R.id.ll_failure);
		ll_success = (LinearLayout) contentView.findViewById(R.id.ll_success);
		imgQrCode = (ImageView) contentView.findViewById(R.id.img_qr_code);

		popupWindow.setOutsideTouchable(false);
	}

	/**
	 * 顯示在最下邊
	 */
	public void showAtBottom(OrderSubmitEntity orderResult, int quantitySum) {
		// Any exception in these steps, for example from a null orderResult, is printed and
		// swallowed, so the sheet is not shown.
		try {
			Activity share = (Activity) context;
			WindowManager.LayoutParams lp = share.getWindow().getAttributes();
			lp.alpha = 0.6f; // 0.0-1.0
			share.getWindow().setAttributes(lp);
			isShow = true;
			Create2QR(orderResult.getOrderId() + ""); //生成二维码			
			tvQuantitySum.setText(quantitySum + "");
			// Exactly one layout is visible. Status 1 shows the success layout, and any other
			// value, such as 0, shows the failure layout.
			ll_success.setVisibility(orderResult.getStatus() == 1 ? View.VISIBLE : View.GONE);
			ll_failure.setVisibility(orderResult.getStatus() != 1 ? View.VISIBLE : View.GONE);
			popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 顯示在最下邊
	 */
	public void showAtBottom(int quantitySum, int orderId) {
		// Produces the same display as the entity overload, but always in the success state and
		// with the order id passed in directly.
		try {
			Activity share = (Activity) context;
			WindowManager.LayoutParams lp = share.getWindow().getAttributes();
			lp.alpha = 0.6f; // 0.0-1.0
			share.getWindow().setAttributes(lp);
			isShow = true;
			Create2QR(orderId + ""); //生成二维码		
			tvQuantitySum.setText(quantitySum + "");
			ll_success.setVisibility(View.VISIBLE);
			ll_failure.setVisibility(View.GONE);
			popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 作为右边弹出较窄的菜单用
	 */
	public void showAtRight() {
		popupWindow.showAtLocation(parentView, Gravity.RIGHT, 0, 0); 
		isShow = true;
	}

	
	public void Create2QR(String qrUrl) {
		try {

			// The id text, such as "1024" for order 1024, is encoded at a 200 dp side converted to
			// pixels. A null bitmap leaves the previous image in place, and an encoding failure is
			// only printed.
			Bitmap bitmap = QRBitMapUtil.createQRCode(qrUrl, DensityUtil.dip2px(context, 200));
			if (bitmap != null) {
				imgQrCode.setImageBitmap(bitmap);
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 关闭popWin
	 */
	public void dismiss() {
		// This flag is set on every dismissal, including the one from the delete button.
		Constant.isShutdown = true;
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
		case R.id.imgBtn_del:
			dismiss();
			break;
		}
	}
	
}
