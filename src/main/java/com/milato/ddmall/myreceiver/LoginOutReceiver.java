/*
 * Closes the given activity when the action.setting.loginout broadcast arrives. A single logout
 * broadcast therefore finishes every activity that has registered one of these receivers.
 */
package com.milato.ddmall.myreceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class LoginOutReceiver extends BroadcastReceiver {

    private Activity mActivity;
    public LoginOutReceiver(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 注册广播
     */
    public void registBroad() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.setting.loginout");
        mActivity.registerReceiver(this, intentFilter);
    }


    /**
     * 注销广播
     */
    public void unregistBroad() {
        mActivity.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are ignored; receiving the action is enough to finish the activity.
        mActivity.finish();
    }

}
