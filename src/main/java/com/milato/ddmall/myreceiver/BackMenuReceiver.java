/*
 * Lets MenuActivity react to the action.cart.back broadcast. An orderTipBack extra of 10 selects
 * the goods tab, and other values are ignored, including the -1 default for a missing extra.
 * registBroad and unregistBroad attach and detach the receiver through the activity.
 */
package com.milato.ddmall.myreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.milato.ddmall.activity.menu.MenuActivity;

public class BackMenuReceiver extends BroadcastReceiver {

    private MenuActivity mContext;

    public BackMenuReceiver(MenuActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * 注册广播
     */
    public void registBroad() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.cart.back");
        mContext.registerReceiver(this, intentFilter);
    }


    /**
     * 注销广播
     */
    public void unregistBroad() {
        // Call this only after registBroad, since Context.unregisterReceiver throws for a receiver
        // that is not registered.
        mContext.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int tip=intent.getIntExtra("orderTipBack",-1);
        switch (tip) {
            case 10:
                //点击订单 列表 无记录显示 首页
                mContext.getRadioButtonGoods().setChecked(true);
                break;
        }
    }

}
