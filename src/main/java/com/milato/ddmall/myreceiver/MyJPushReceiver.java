package com.milato.ddmall.myreceiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.activity.menu.HelloActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.customwidget.FloatView;
import com.milato.ddmall.entity.JPushEntity;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.PreferencesUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles JPush broadcasts. A received notification shows the floating view, and an opened one is
 * routed according to whether a login session is cached.
 */
public class MyJPushReceiver extends BroadcastReceiver {

	private Context mContext = null;
	private Bundle mBundle = null;

	@Override
	public void onReceive(final Context context, Intent intent) {

		mContext = context;
		mBundle = intent.getExtras();

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);  //需要 android.Manifest.permission#GET_TASKS 权限
		String MY_PKG_NAME = "com.milato.ddmall";
		// 栈顶活动属于我们的包名时，表示我们的应用处在前台
		if (!list.isEmpty() && list.get(0).topActivity.getPackageName().equals(MY_PKG_NAME)) {

		}

		Bundle bundle = intent.getExtras();
		Log.i("message", "" + bundle.getString(JPushInterface.EXTRA_EXTRA));

		// An empty session means no cached login, and it decides where an opened notification leads.
		String token = PreferencesUtils.getString("sessionId", "");

		JPushInterface.requestPermission(context);

		if(JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			//显示悬浮通知
			FloatView floatView = FloatView.getInstance(bundle,context);
			floatView.initViews();

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

			//打开自定义的Activity
			if (TextUtils.isEmpty(token)) {
				// Without a session, clears the tapped notification and opens HelloActivity.
				// NEW_TASK is required because the receiver's context is not an activity.
				Intent intent_new = new Intent();
				intent_new.setClass(context, HelloActivity.class);
				JPushInterface.clearNotificationById(context, bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
				intent_new.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent_new);
			} else {
				// With a session, the push type and keyword from the bundle choose the screen
				// through ActivityUtils.JpushJump.
				JPushEntity jPushEntity = new JPushEntity(bundle);
				ActivityUtils.JpushJump(context, jPushEntity.getType(), jPushEntity.getKeyWord());
			}
		}
	}

	/**
	 * Reads "type" and "keyWord" from the extras JSON. If parsing fails, type stays 0 and keyWord
	 * stays null, so getPendingIntent returns null and MenuActivity is opened instead.
	 */
	private void showNotification(Context context, Bundle bundle, String token) {

		String extra;
		int type = 0;
		String keyWord = null;
		String title = null;
		String message = null;
		PendingIntent pi = null;
		try {
			extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
			JSONObject object = new JSONObject(extra);
			type = object.getInt("type");
			keyWord = object.getString("keyWord");
			title = bundle.getString(JPushInterface.EXTRA_TITLE);
			message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Intent intent = null;
		if (TextUtils.isEmpty(token)) {
			intent = new Intent();
			intent.setClass(context, LoginActivity.class);
		} else {
			intent = ActivityUtils.getPendingIntent(context, type, keyWord);
			if (intent == null) {
				intent = new Intent(context, MenuActivity.class);
			}
		}

		//点击通知后的跳转
		pi = PendingIntent.getActivity(context, 0, intent, 0);

		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notify2 = new NotificationCompat.Builder(context)
				.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
				.setSmallIcon(R.mipmap.app_icon).setContentTitle(title)
				.setContentIntent(pi).setPriority(NotificationCompat.PRIORITY_HIGH).setContentText(message).build();
		// The id is always 1, so each call replaces the previous notification rather than adding
		// another.
		mNotificationManager.notify(1, notify2);
	}

}
