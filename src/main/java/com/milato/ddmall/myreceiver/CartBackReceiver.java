/*
 * Finishes the given activity whenever an action.cart.back broadcast arrives, whatever its extras.
 * The same action drives BackMenuReceiver, which switches tabs in MenuActivity instead.
 */
package com.milato.ddmall.myreceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class CartBackReceiver extends BroadcastReceiver {

    private Activity mActivity;

    public CartBackReceiver(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 注册广播
     */
    public void registBroad() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.cart.back");
        // Pair this with unregistBroad on the same activity, because unregistering a receiver that
        // was never registered throws.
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
        mActivity.finish();
    }

}
