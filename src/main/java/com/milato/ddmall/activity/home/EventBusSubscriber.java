/*
 * Forwards shopping cart change events to a WebViewClientActivity, setting its goods count from
 * the ShoppingCart singleton rather than from the posted object.
 */
package com.milato.ddmall.activity.home;

import com.milato.ddmall.model.shopping_cart.ShoppingCart;

import org.greenrobot.eventbus.Subscribe;

public class EventBusSubscriber {
    private WebViewClientActivity mActivity = null;

    public EventBusSubscriber(WebViewClientActivity activity) {
        mActivity = activity;
    }

    /**
     * 当购物车数据发生改变
     *
     * @param cart 购物车对象
     */
    @Subscribe
    public void onShoppingCartChange(ShoppingCart cart) {
        mActivity.setGoodsNum(ShoppingCart.instance().getGoodsQuantity());
    }
}
