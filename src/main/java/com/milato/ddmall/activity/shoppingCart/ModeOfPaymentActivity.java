/*
 * Lets the user choose between online payment and payment on delivery for the current order. Both
 * rows start hidden. An asynchronous server query then decides whether the online row appears, and
 * the check image is placed according to the pay type already stored in the shared cart outline. A
 * row click writes the chosen type back to that outline and closes the screen; no activity result
 * is set here, so the choice is kept only in ShoppingCart.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.web.WebConect;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModeOfPaymentActivity extends BaseActivity {

    @Bind(R.id.img_online_pay)
    ImageView imgOnlinePay;
    @Bind(R.id.ll_online_pay)
    LinearLayout llOnlinePay;
    @Bind(R.id.img_delivery_pay)
    ImageView imgDeliveryPay;
    @Bind(R.id.ll_delivery_pay)
    LinearLayout llDeliveryPay;

    /**
     * Defaults to Online and is overwritten on each row click before it is stored in the cart.
     */
    ShoppingCart.OrderPayType orderPayType = ShoppingCart.OrderPayType.Online;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mode_of_payment);
        super.onCreate(savedInstanceState);
        // initData must run first: it hides both rows and both check images, so nothing can be
        // selected until checkoutOrderPayType's response makes the rows visible.
        initData();
        checkoutOrderPayType();
    }

    private void initData() {
        setTitle("支付方式");
        llOnlinePay.setVisibility(View.GONE);
        llDeliveryPay.setVisibility(View.GONE);
        imgDeliveryPay.setVisibility(View.GONE);
        imgOnlinePay.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_online_pay, R.id.ll_delivery_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_online_pay:
                orderPayType = ShoppingCart.OrderPayType.Online;
                imgOnlinePay.setImageResource(R.mipmap.input_ok);
                imgOnlinePay.setVisibility(View.VISIBLE);
                imgDeliveryPay.setVisibility(View.GONE);
                break;
            case R.id.ll_delivery_pay:
                orderPayType = ShoppingCart.OrderPayType.WithDelivery;
                imgDeliveryPay.setImageResource(R.mipmap.input_ok);
                imgDeliveryPay.setVisibility(View.VISIBLE);
                imgOnlinePay.setVisibility(View.GONE);
                break;
        }
        // The type is stored in the shared cart right before finish, so the check image changes
        // above are visible only briefly.
        ShoppingCart.instance().getOutline().setOrderPayType(orderPayType);
        finish();
    }


    private void checkoutOrderPayType() {
        WebConect.getInstance().getmWebService().queryIsPayonline().enqueue(new Callback<ResponseEntity<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseEntity<Boolean>> call, Response<ResponseEntity<Boolean>> response) {
                ResponseEntity<Boolean> isSupportOnline = response.body();
                // A null body, null data or false all count as no online support, which leaves
                // only the delivery row visible.
                if(isSupportOnline != null && Boolean.TRUE.equals(isSupportOnline.getData())){
                    llOnlinePay.setVisibility(View.VISIBLE);
                    llDeliveryPay.setVisibility(View.VISIBLE);
                }else {
                    llOnlinePay.setVisibility(View.GONE);
                    llDeliveryPay.setVisibility(View.VISIBLE);
                }

                // Only these two types set the images; for any other value both images stay hidden
                // from initData.
                switch (ShoppingCart.instance().getOutline().getOrderPayType()) {
                    case Online:
                        imgOnlinePay.setVisibility(View.VISIBLE);
                        imgDeliveryPay.setVisibility(View.GONE);
                        break;
                    case WithDelivery:
                        imgOnlinePay.setVisibility(View.GONE);
                        imgDeliveryPay.setVisibility(View.VISIBLE);
                        break;
                }

            }

            @Override
            public void onFailure(Call<ResponseEntity<Boolean>> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.showToast(t.getMessage());
            }
        });
    }
}
