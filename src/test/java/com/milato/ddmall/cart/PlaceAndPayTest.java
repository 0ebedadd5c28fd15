/*
 * Places orders from the cart tab and the cart screen, and checks what the server records and
 * which screen opens next. A cash-on-delivery order leads to the finished screen and its red
 * packet modal, and an online order leads to the payment screen. Leaving the cart before the
 * answer arrives opens nothing. On the payment screen the test taps each way in turn; the Alipay
 * PayTask.answer map is swapped for one that reports success and restored in finally. order reads
 * an order back from the server by id, for its sum, message and pay type.
 */
package com.milato.ddmall.cart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.RedPacketModalActivity;
import com.milato.ddmall.activity.goodsSort.OrderFinishActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.account.MyOrderActivity;
import com.milato.ddmall.activity.account.RedbagListActivity;
import com.milato.ddmall.activity.shoppingCart.PayOrderActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.entity.OrderInfoEntity;
import com.milato.ddmall.entity.OrderSubmitEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.milato.ddmall.cart.CartTest.cartOf;
import static com.milato.ddmall.cart.CartTest.openCartTab;
import static com.milato.ddmall.cart.CartTest.outline;
import static com.milato.ddmall.cart.CartTest.rows;
import static com.milato.ddmall.cart.CartTest.serverCart;
import static com.milato.ddmall.cart.CartTest.text;
import static com.milato.ddmall.cart.CartTest.web;
import static com.milato.ddmall.cart.OrderOptionsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Placing an order from the cart, paying it, the finished screen and its red packets. */
public class PlaceAndPayTest extends AppTestBase {

    static OrderInfoEntity.OrderEntity order(int id) throws Exception {
        // Order ids are passed to getOrderInfo as strings.
        return web().getOrderInfo(id + "").execute().body().getOrder();
    }

    @Test
    public void cashOnDeliveryOrderFinishesWithRedPackets() throws Exception {
        // under the delivery minimum the server's refusal is shown
        cartOf("13800000002", "106", 1);
        MenuActivity menu = openCartTab(1);
        assertTrue(waitFor(() -> "货到付款".equals(text(outline(menu.findViewById(R.id.recyclerview_shopping_cart)), R.id.item_value_9)), 5000));
        menu.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> "自营商品满100.0元起送".equals(latestToast()), 5000));

        // Three crackers sum to 120, above the minimum.
        cartOf("13800000002", "106", 3);
        MenuActivity again = openCartTab(1);
        RecyclerView rv = again.findViewById(R.id.recyclerview_shopping_cart);
        // a submit answered 401, the session having run out, is shown as failed
        com.milato.ddmall.utils.PreferencesUtils.putString("sessionId", "expired");
        again.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> "Unauthorized".equals(latestToast()), 5000));
        // The pause lets the failed submit finish before the next one.
        waitFor(() -> false, 1000);
        ((EditText) outline(rv).findViewById(R.id.comment)).setText("ring twice");
        again.findViewById(R.id.btn_submit).performClick();
        OrderFinishActivity finish = follow(OrderFinishActivity.class);
        int orderId = finish.getIntent().getIntExtra("orderId", 0);
        OrderSubmitEntity submitted = (OrderSubmitEntity) finish.getIntent().getSerializableExtra("order_info");
        assertNotNull(submitted);
        OrderInfoEntity.OrderEntity placed = order(orderId);
        assertEquals("ring twice", placed.getMessage());
        // 3 × 40 = 120 is recorded as the order sum.
        assertEquals(120, placed.getSum(), 0.001);
        // A placed order empties the server's cart and clears the comment kept in the singleton's
        // outline.
        assertTrue(serverCart().isEmpty());
        assertEquals("", ShoppingCart.instance().getOutline().getComments());

        // the finished screen: the shop's address and the sum, goods to buy next
        RecyclerView grid = finish.findViewById(R.id.rcv_order_finish);
        // More than two rows means the header plus goods to buy next have been bound.
        assertTrue(waitFor(() -> rows(grid).size() > 2, 5000));
        View head = rows(grid).get(0);
        assertTrue(texts(head).toString(), texts(head).containsAll(java.util.Arrays.asList("8 Dock Road", "Harbour Mini Mart", "¥120")));

        // 120 reaches the thank-you red packet of orders from 100: the modal shows it
        RedPacketModalActivity modal = follow(RedPacketModalActivity.class);
        modal.findViewById(R.id.action_button).performClick();
        assertTrue(modal.findViewById(R.id.list_view).isShown());
        View packet = rows((RecyclerView) modal.findViewById(R.id.list_view)).get(0);
        assertTrue(texts(packet).toString(), texts(packet).containsAll(java.util.Arrays.asList("¥8.0", "（Thank-you red bag）")));
        modal.findViewById(R.id.link_my_red_packet).performClick();
        assertTrue(modal.isFinishing());
        // The link to my red packets finishes the modal and opens the red bag list.
        assertEquals(RedbagListActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // + on a goods puts it into the cart; the buttons lead on
        View add = CartTest.rowsWith(grid, "Fizz Cola 330ml").get(0).findViewById(R.id.img_shopping_add);
        assertTrue(add.isShown());
        add.performClick();
        // The + button puts goods 101 into the server's cart.
        assertTrue(waitFor(() -> serverCart().containsKey("101"), 5000));
        tap(head.findViewById(R.id.btn_go_my_order));
        assertEquals(MyOrderActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The my-orders button also finishes the finished screen.
        assertTrue(finish.isFinishing());
    }

    @Test
    public void anOrderAnsweredAfterTheCartIsLeftOpensNothing() throws Exception {
        cartOf("13800000002", "106", 3);
        org.robolectric.android.controller.ActivityController<ShoppingCartActivity> cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        RecyclerView rv = cart.get().findViewById(R.id.recyclerview_shopping_cart);
        assertTrue(waitFor(() -> "货到付款".equals(text(outline(rv), R.id.item_value_9)), 10000));
        cart.get().findViewById(R.id.btn_submit).performClick();
        // The activity is taken down right after the submit, before its answer is handled.
        cart.pause().stop().destroy();
        // the app's cart still follows the server's, now empty
        assertTrue(waitFor(() -> serverCart().isEmpty() && ShoppingCart.instance().getGoodsQuantity() == 0, 5000));
        // For the late answer, neither a finished screen nor a payment screen is started.
        assertNull(nextStartedActivity());
    }

    @Test
    public void finishedScreenLeadsToShopping() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        // Launches the finished screen for order 1001 directly, with no cart, to check its
        // continue button.
        OrderFinishActivity finish = (OrderFinishActivity) launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderFinishActivity.class).putExtra("orderId", 1001));
        RecyclerView grid = finish.findViewById(R.id.rcv_order_finish);
        assertTrue(waitFor(() -> texts(rows(grid).get(0)).contains("支付成功，我们会尽快为您发货！"), 5000));
        rows(grid).get(0).findViewById(R.id.btn_continue).performClick();
        Intent next = nextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // Continue uses the same clickId as the empty cart's catalogue button.
        assertEquals(1, next.getIntExtra("clickId", 0));
    }

    @Test
    public void onlineOrderGoesToPaymentAndEachPathAnswersUnpaid() throws Exception {
        cartOf("13800000001", "106", 3);
        MenuActivity menu = openCartTab(1);
        assertTrue(waitFor(() -> "请选择支付方式".equals(text(outline(menu.findViewById(R.id.recyclerview_shopping_cart)), R.id.item_value_9)), 5000));
        menu.findViewById(R.id.btn_submit).performClick();
        // With no pay type the submit is refused without a request, so the toast is checked with
        // no wait.
        assertEquals("请选择支付方式！", latestToast());
        // Online pay is set on the singleton's outline directly instead of through the mode
        // screen.
        ShoppingCart.instance().getOutline().setOrderPayType(ShoppingCart.OrderPayType.Online);
        menu.findViewById(R.id.btn_submit).performClick();
        PayOrderActivity pay = follow(PayOrderActivity.class);
        int orderId = pay.getIntent().getIntExtra("orderId", 0);
        // A freshly placed order has pay type 0 on the server, and each way tapped below changes
        // it: 2 after the WeChat option and 3 after Alipay.
        assertEquals(0, order(orderId).getPayInfoBean().getPayType());

        // the offered ways, the sum and the countdown
        assertTrue(waitFor(() -> "120.00".equals(text(pay, R.id.tv_pay_money)), 5000));
        assertTrue(pay.findViewById(R.id.rl_alipay).isShown() && pay.findViewById(R.id.rl_wechatpay).isShown() && pay.findViewById(R.id.rl_renbenix).isShown());
        assertTrue(waitFor(() -> text(pay, R.id.tv_last_time).length() > 0, 3000));
        tap(pay.findViewById(R.id.tv_enter));
        // Confirming with no way chosen is refused.
        assertEquals("请选择支付方式", latestToast());

        tap(pay.findViewById(R.id.rl_wechatpay));
        tap(pay.findViewById(R.id.tv_enter));
        // The app reports that WeChat is missing, yet the server has already recorded pay type 2.
        assertTrue(waitFor(() -> "请先安装微信".equals(latestToast()), 5000));
        assertEquals(2, order(orderId).getPayInfoBean().getPayType());

        tap(pay.findViewById(R.id.rl_renbenix));
        tap(pay.findViewById(R.id.tv_enter));
        // The third way's attempt ends with the failure toast.
        assertTrue(waitFor(() -> "支付失败".equals(latestToast()), 5000));

        tap(pay.findViewById(R.id.rl_alipay));
        tap(pay.findViewById(R.id.tv_enter));
        // Alipay sets pay type 3; with the default answer the order stays unpaid, so no screen
        // opens within the second that follows.
        assertTrue(waitFor(() -> order(orderId).getPayInfoBean().getPayType() == 3, 5000));
        waitFor(() -> false, 1000);
        Intent next = nextStartedActivity();
        assertNull("unpaid opened " + next, next);

        // only a test's own answer pays
        Map<String, String> unpaid = com.alipay.sdk.app.PayTask.answer;
        try {
            // A copy of the default answer with resultStatus 9000 is what makes the app treat the
            // order as paid and open the finished screen for it.
            com.alipay.sdk.app.PayTask.answer = new HashMap<>(unpaid);
            com.alipay.sdk.app.PayTask.answer.put("resultStatus", "9000");
            tap(pay.findViewById(R.id.tv_enter));
            OrderFinishActivity finish = follow(OrderFinishActivity.class);
            assertEquals(orderId, finish.getIntent().getIntExtra("orderId", 0));
            assertEquals("支付成功", latestToast());
        } finally {
            com.alipay.sdk.app.PayTask.answer = unpaid;
        }
    }

    @Test
    public void expiredOrderIsNotPaid() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class,
                new Intent().putExtra("orderId", 1001)).setup().get();
        assertTrue(waitFor(() -> text(pay, R.id.tv_pay_money).length() > 0, 5000));
        tap(pay.findViewById(R.id.rl_alipay));
        tap(pay.findViewById(R.id.tv_enter));
        assertEquals("支付过期", latestToast());
    }

    @Test
    public void weChatCallbackOpensFinishedOrderOnlyWhenPaid() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        // The intents below carry only the error code, and the static ORDER_ID is set here; the
        // finished screen opened below is for order 1001.
        com.milato.ddmall.constant.ExampleConfig.ORDER_ID = "1001";
        WXPayEntryActivity failed = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent().putExtra(IWXAPI.EXTRA_PAY_ERR_CODE, -2)).setup().get();
        android.app.Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("-2", ((android.widget.TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertFalse("the error stays on screen until it is closed", failed.isFinishing());
        error.dismiss();
        // Dismissing the dialog finishes the screen, and a failed payment opens no screen.
        assertTrue(waitFor(failed::isFinishing, 1000));
        assertNull(nextStartedActivity());

        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent().putExtra(IWXAPI.EXTRA_PAY_ERR_CODE, 0)).setup().get();
        // Code 0 finishes the screen at once and opens the finished screen for order 1001.
        assertTrue(paid.isFinishing());
        assertEquals(1001, follow(OrderFinishActivity.class).getIntent().getIntExtra("orderId", 0));
    }
}
