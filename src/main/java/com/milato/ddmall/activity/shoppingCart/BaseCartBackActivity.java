/*
 * Base for cart-related activities: it creates a CartBackReceiver bound to this activity and calls
 * registBroad in onCreate, then calls unregistBroad in onDestroy, so the receiver stays registered
 * for the activity's whole lifetime.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.os.Bundle;

import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.myreceiver.CartBackReceiver;

public class BaseCartBackActivity extends BaseActivity {
    private CartBackReceiver mCartBack = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mCartBack = new CartBackReceiver(this);
        /** 注册cart购物车Broadcast */
        mCartBack.registBroad();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mCartBack.unregistBroad();
    }
}
