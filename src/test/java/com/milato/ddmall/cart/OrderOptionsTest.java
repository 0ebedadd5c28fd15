/*
 * Exercises each order option in the cart tab's outline row: the option is tapped, the screen it
 * opens is driven, and the outline text and payable total are polled until they show the choice.
 * open turns an outline view id into the right click target and follows to the expected activity.
 * tap lets the main looper idle between clicks, and outlineShows compares one outline text. Each
 * test starts from cartOf and openCartTab, and two tests call them again halfway through to switch
 * to a shop with different options.
 */
package com.milato.ddmall.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.shoppingCart.DadouActivity;
import com.milato.ddmall.activity.shoppingCart.ModeOfPaymentActivity;
import com.milato.ddmall.activity.shoppingCart.RedBagActivity;
import com.milato.ddmall.activity.shoppingCart.TicketActivity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;

import org.junit.Test;

import static com.milato.ddmall.cart.CartTest.cartOf;
import static com.milato.ddmall.cart.CartTest.openCartTab;
import static com.milato.ddmall.cart.CartTest.outline;
import static com.milato.ddmall.cart.CartTest.rows;
import static com.milato.ddmall.cart.CartTest.rowsWith;
import static com.milato.ddmall.cart.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order options of the cart's outline: pay type, coupon, red bags, dadou, salesman, comment. */
public class OrderOptionsTest extends AppTestBase {

    static RecyclerView list(MenuActivity menu) {
        return menu.findViewById(R.id.recyclerview_shopping_cart);
    }

    /** Taps the outline row holding the view of the id and follows to the screen it opens. */
    static <T extends android.app.Activity> T open(MenuActivity menu, int id, Class<T> screen) throws Exception {
        // The option views live in the outline, the list's last row.
        View v = outline(list(menu)).findViewById(id);
        (id == R.id.order_pay_type ? v : (View) v.getParent()).performClick();
        return follow(screen);
    }

    /** A tap, then the main looper runs, as ButterKnife's debounce lets the next tap through only after that. */
    static void tap(View v) {
        v.performClick();
        // Idling runs the tasks queued on the main looper, including the one that lets taps
        // through again, so a tap right after this one is not dropped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean outlineShows(MenuActivity menu, int id, String value) {
        // The comparison is exact, so spacing such as "- ¥ 20.00" must match character for
        // character.
        return value.equals(text(outline(list(menu)), id));
    }

    @Test
    public void payTypeChosenOnlineWhereOfferedElseCashOnDelivery() throws Exception {
        cartOf("13800000001", "106", 1);
        MenuActivity menu = openCartTab(1);
        assertTrue(waitFor(() -> outline(list(menu)).findViewById(R.id.order_pay_type).isShown(), 5000));
        // Before a choice is made, the pay type shows its prompt text.
        assertEquals("请选择支付方式", text(outline(list(menu)), R.id.item_value_9));
        ModeOfPaymentActivity mode = open(menu, R.id.order_pay_type, ModeOfPaymentActivity.class);
        assertTrue(waitFor(() -> mode.findViewById(R.id.ll_online_pay).isShown() && mode.findViewById(R.id.ll_delivery_pay).isShown(), 5000));
        mode.findViewById(R.id.ll_online_pay).performClick();
        // Choosing online pay finishes the mode screen at once.
        assertTrue(mode.isFinishing());
        assertTrue(waitFor(() -> outlineShows(menu, R.id.item_value_9, "在线支付"), 5000));

        // a shop in a city without online pay pays on delivery, with no choice shown
        cartOf("13800000002", "106", 1);
        MenuActivity other = openCartTab(1);
        assertTrue(waitFor(() -> outlineShows(other, R.id.item_value_9, "货到付款"), 5000));
        // For this shop the pay-type view is hidden as well.
        assertFalse(outline(list(other)).findViewById(R.id.order_pay_type).isShown());
    }

    @Test
    public void couponTypedOrPickedThenDropped() throws Exception {
        // Four crackers at 40 make 160, and the coupon's 20 off brings the payable to 140.
        cartOf("13800000002", "106", 4);
        MenuActivity menu = openCartTab(1);
        TicketActivity tickets = open(menu, R.id.item_value_6, TicketActivity.class);
        // An empty code is refused without a request, so the toast is checked right away with no
        // wait.
        tap(tickets.findViewById(R.id.btn_ok_ticket));
        assertEquals("请选择优惠券", latestToast());
        ((EditText) tickets.findViewById(R.id.et_ticket)).setText("NOSUCH");
        tap(tickets.findViewById(R.id.btn_ok_ticket));
        // An unknown code is refused by the server, so its toast is polled for.
        assertTrue(waitFor(() -> "优惠券不存在".equals(latestToast()), 5000));
        ((EditText) tickets.findViewById(R.id.et_ticket)).setText("WELCOME20");
        tap(tickets.findViewById(R.id.btn_ok_ticket));
        assertTrue(waitFor(tickets::isFinishing, 5000));
        assertTrue(waitFor(() -> outlineShows(menu, R.id.item_value_6, "- ¥ 20.00"), 5000));
        assertTrue(waitFor(() -> "¥140.00".equals(text(menu, R.id.tv_money_pay_cart)), 5000));

        // the list shows it chosen; its flag drops it, and "not use" confirms that
        TicketActivity again = open(menu, R.id.item_value_6, TicketActivity.class);
        RecyclerView rv = again.findViewById(R.id.recycler_ticket_list);
        assertTrue(waitFor(() -> "WELCOME20".equals(((EditText) again.findViewById(R.id.et_ticket)).getText().toString()), 5000));
        // Tapping the chosen coupon's flag clears the typed code, and the not-use button then
        // confirms no coupon, so the outline shows a zero cut.
        rowsWith(rv, "优惠码：WELCOME20").get(0).findViewById(R.id.img_ticket_select).performClick();
        assertTrue(waitFor(() -> ((EditText) again.findViewById(R.id.et_ticket)).getText().length() == 0, 5000));
        tap(again.findViewById(R.id.btn_no_ticket));
        assertTrue(waitFor(again::isFinishing, 5000));
        assertTrue(waitFor(() -> outlineShows(menu, R.id.item_value_6, "- ¥ 0.00"), 5000));
    }

    @Test
    public void redBagChosenThenDropped() throws Exception {
        // Three colas at the flash price of 44 each.
        cartOf("13800000001", "101", 3);
        MenuActivity menu = openCartTab(1);
        RedBagActivity bags = open(menu, R.id.item_value_5, RedBagActivity.class);
        RecyclerView rv = bags.findViewById(R.id.recyclerview_red_bag_usable);
        assertTrue(waitFor(() -> !rowsWith(rv, "Mall red bag").isEmpty(), 5000));
        // Tapping a usable bag switches the right button to its use label, and confirming finishes
        // the screen.
        rowsWith(rv, "Mall red bag").get(0).performClick();
        assertTrue(waitFor(() -> "使 用".equals(((Button) bags.findViewById(R.id.rightBtn)).getText().toString()), 5000));
        bags.findViewById(R.id.rightBtn).performClick();
        assertTrue(waitFor(bags::isFinishing, 5000));
        // The mall red bag takes 10 off.
        assertTrue(waitFor(() -> outlineShows(menu, R.id.item_value_5, "- ¥ 10.00"), 5000));

        RedBagActivity again = open(menu, R.id.item_value_5, RedBagActivity.class);
        RecyclerView rv2 = again.findViewById(R.id.recyclerview_red_bag_usable);
        // On reopening, the chosen bag is already selected, so the button reads use; tapping the
        // bag switches it to not-use.
        assertTrue(waitFor(() -> "使 用".equals(((Button) again.findViewById(R.id.rightBtn)).getText().toString()), 5000));
        rowsWith(rv2, "Mall red bag").get(0).performClick();
        assertTrue(waitFor(() -> "不使用".equals(((Button) again.findViewById(R.id.rightBtn)).getText().toString()), 5000));
        again.findViewById(R.id.rightBtn).performClick();
        assertTrue(waitFor(() -> outlineShows(menu, R.id.item_value_5, "- ¥ 0.00"), 5000));
    }

    @Test
    public void dadouTakesMultiplesOfFiftyUpToTheMaximum() throws Exception {
        // 3 colas at the flash price 44, 10 off the 100: 122, of which 5% may be paid in dadou
        cartOf("13800000001", "101", 3);
        MenuActivity menu = openCartTab(1);
        DadouActivity dadou = open(menu, R.id.item_value_7, DadouActivity.class);
        // 5% of 122 is 6.10, that is 610 dadou at 100 to the yuan, and the tip shows 600, the
        // largest multiple of 50 within that.
        assertEquals("本次最多可用600达豆，单次使用不能超过订单金额的5%", text(dadou, R.id.tv_dadou_tip));
        assertTrue(waitFor(() -> text(dadou, R.id.tv_daodu).length() > 0, 5000));
        EditText entry = dadou.findViewById(R.id.et_dadou);
        // Three refusals, one per toast: an empty entry, 650 above the maximum, and 120 that is
        // not a multiple of 50.
        tap(dadou.findViewById(R.id.btn_ok_dadou));
        assertEquals("请输入达豆数", latestToast());
        entry.setText("650");
        tap(dadou.findViewById(R.id.btn_ok_dadou));
        assertEquals("您最多可使用600达豆", latestToast());
        entry.setText("120");
        tap(dadou.findViewById(R.id.btn_ok_dadou));
        assertEquals("请输入50的倍数", latestToast());
        entry.setText("150");
        tap(dadou.findViewById(R.id.btn_ok_dadou));
        assertTrue(waitFor(dadou::isFinishing, 5000));
        // 150 dadou come off as 1.50, so the payable is 122 - 1.50 = 120.50.
        assertTrue(waitFor(() -> outlineShows(menu, R.id.item_value_7, "- ¥ 1.50"), 5000));
        assertTrue(waitFor(() -> "¥120.50".equals(text(menu, R.id.tv_money_pay_cart)), 5000));

        DadouActivity none = open(menu, R.id.item_value_7, DadouActivity.class);
        ((EditText) none.findViewById(R.id.et_dadou)).setText("0");
        tap(none.findViewById(R.id.btn_ok_dadou));
        assertTrue(waitFor(() -> outlineShows(menu, R.id.item_value_7, "- ¥ 0.00"), 5000));
    }

    @Test
    public void salesmanOrderingCommentAndNewRedBagHint() throws Exception {
        cartOf("13800000002", "106", 1);
        MenuActivity menu = openCartTab(1);
        ((Switch) outline(list(menu)).findViewById(R.id.switch_0)).setChecked(true);
        // This shop has no salesman, so switching on is refused, the switch turns itself back off,
        // and the outline's flag stays false.
        assertTrue(waitFor(() -> "您没有可代下单的业务员".equals(latestToast()), 5000));
        assertTrue(waitFor(() -> !((Switch) outline(list(menu)).findViewById(R.id.switch_0)).isChecked(), 5000));
        assertFalse(ShoppingCart.instance().getOutline().isSubsititutePayment());

        cartOf("13800000001", "106", 1);
        MenuActivity own = openCartTab(1);
        ((Switch) outline(list(own)).findViewById(R.id.switch_0)).setChecked(true);
        // For the other shop, turning the switch on sets the outline's substitute-payment flag.
        assertTrue(waitFor(() -> ShoppingCart.instance().getOutline().isSubsititutePayment(), 5000));
        ((EditText) outline(list(own)).findViewById(R.id.comment)).setText("leave at the back door");
        // The comment reaches the singleton's outline as it is typed, so it is read with no wait,
        // and the placeholder is hidden.
        assertEquals("leave at the back door", ShoppingCart.instance().getOutline().getComments());
        assertFalse(outline(list(own)).findViewById(R.id.comment_placeholder).isShown());
        // the Green Farm red bag is still to be claimed
        assertTrue(waitFor(() -> outline(list(own)).findViewById(R.id.new_red_bag_anonation).isShown(), 5000));
    }
}
