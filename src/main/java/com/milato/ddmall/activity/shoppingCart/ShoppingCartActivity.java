package com.milato.ddmall.activity.shoppingCart;

import android.os.Bundle;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.fragment.ShoppingCartFragment;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;

import org.greenrobot.eventbus.EventBus;

/**
 * The cart as a screen of its own, opened by the "go to cart" buttons: it hosts the cart tab's
 * fragment, which then shows its back button.
 */
public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shopping_cart);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_shopping_cart, new ShoppingCartFragment())
                    .commit();
        }
    }

    /**
     * The fragment is never hidden here, so the cart is reloaded each time the screen shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().post(new ShoppingCart.RefreshEvent());
    }
}
