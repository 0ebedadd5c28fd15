/*
 * Drives the menu's cart tab and the cart screen under Robolectric against the server reached
 * through the app's web service, then checks rows, totals and the server's own cart after each
 * tap. The static helpers form a path that the other cart tests reuse. cartOf logs in and rewrites
 * the server's cart, and openCartTab builds the menu and waits for the goods rows. rows,
 * goodsRows, row and outline lay out the RecyclerView and pick rows by their texts. serverCart
 * reads the server back, so a test can compare what the screen shows with what was sent. All tests
 * share the ShoppingCart singleton, whose pending load cartOf clears before posting a login event.
 */
package com.milato.ddmall.cart;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The cart tab and cart screen: groups, totals, adding, quantities, selection, removal. */
public class CartTest extends AppTestBase {

    /**
     * Returns the service held by WebConect.getInstance(); the helpers call this each time rather
     * than keeping the service in a field.
     */
    static WebService web() {
        return WebConect.getInstance().getmWebService();
    }

    /** The shop's cart on the server: goods id → {amount, selected}. */
    static Map<String, int[]> serverCart() throws Exception {
        // LinkedHashMap keeps the goods in the order the server lists them; each value is a
        // two-slot array, [0] the amount and [1] the selected flag, which the tests compare with 0
        // for cleared.
        Map<String, int[]> cart = new LinkedHashMap<>();
        // Walks data.goodsInfo of the response body; if data or goodsInfo is missing, Gson returns
        // null and the loop throws, which fails the calling test.
        for (JsonElement e : web().getShoppingCartInfo().execute().body().getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("goodsInfo")) {
            JsonObject g = e.getAsJsonObject();
            // If the server lists a goods id twice, put overwrites it, so only the last amount and
            // flag are kept.
            cart.put(g.get("id").getAsString(), new int[]{g.get("amount").getAsInt(), g.get("selected").getAsInt()});
        }
        return cart;
    }

    /** Logs in and leaves the shop's cart holding just these goods (id, amount, ...), all selected. */
    public static void cartOf(String phone, Object... goods) throws Exception {
        // The login comes first because the cart requests below act on the logged-in shop's cart.
        loginByPrefs(phone, PASSWORD);
        // Removes every present goods in one request, with the ids joined by underscores, so 101
        // and 104 become "101_104"; the call is skipped when the cart is already empty, and
        // serverCart is fetched twice, once for the check and once for the ids.
        if (!serverCart().isEmpty()) web().removeGoods(String.join("_", serverCart().keySet())).execute();
        // goods alternates id and amount, so it is read in pairs: an odd count throws
        // ArrayIndexOutOfBoundsException, and a non-String id or a non-Integer amount throws
        // ClassCastException; each pair goes out as its own modifyShoppingCart call, with the
        // amount between two fixed 1s.
        for (int i = 0; i < goods.length; i += 2) web().modifyShoppingCart((String) goods[i], 1, (Integer) goods[i + 1], 1).execute();
        // what the login screen tells the cart, which outlives a test as it outlives a login; a load
        // a past test left unanswered (its looper is gone) would keep the cart from loading again
        Object refreshing = ReflectionHelpers.getField(ShoppingCart.instance(), "refreshEvent");
        // The field is reset on the singleton before the event is posted, so the load that the
        // login starts is not held back by the old one.
        ReflectionHelpers.setField(refreshing, "progress", 0.0);
        // The posted login event is what sets off the app's reload of the cart just written;
        // openCartTab then waits for those rows.
        EventBus.getDefault().post(new WebConect.LoginSuccessEvent());
    }

    /** Opens the menu and its cart tab, and waits for the rows of the server's cart. */
    public static MenuActivity openCartTab(int goodsRows) throws Exception {
        // setup takes the activity through create, start and resume, so its views exist before the
        // tab button is clicked.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.radio_button_shopping).performClick();
        // The list exists only once the tab's content is in place; this wait is not asserted, so a
        // timeout shows up as a null list below.
        waitFor(() -> menu.findViewById(R.id.recyclerview_shopping_cart) != null, 5000);
        RecyclerView rv = menu.findViewById(R.id.recyclerview_shopping_cart);
        // Waits up to 10 s for exactly goodsRows goods rows, so the caller passes the number of
        // distinct goods, for example 2 for cartOf(phone, "101", 1, "104", 2).
        assertTrue(waitFor(() -> goodsRows(rv).size() == goodsRows, 10000));
        return menu;
    }

    /** The shown rows of the list, laid out tall enough to hold them all. */
    static List<View> rows(RecyclerView rv) {
        // Measuring and laying out at 1080 by 8000 pixels is what makes the RecyclerView bind
        // holders; the height bounds how many rows get one, so rows past 8000 pixels would be left
        // out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for an item with no laid-out holder,
            // and that item is skipped rather than failing the test.
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) rows.add(h.itemView);
        }
        return rows;
    }

    static List<View> goodsRows(RecyclerView rv) {
        List<View> l = new ArrayList<>();
        // A goods row is told apart from group headers and the outline because it holds both the
        // increase button and the selection flag.
        for (View v : rows(rv)) if (v.findViewById(R.id.increase) != null && v.findViewById(R.id.flag_selected) != null) l.add(v);
        return l;
    }

    static View row(RecyclerView rv, String text) {
        // Matches one of the row's texts exactly and returns the first row that does; each call to
        // rows lays the list out again.
        for (View v : rows(rv)) if (texts(v).contains(text)) return v;
        throw new AssertionError("no row shows " + text + " in " + rows(rv).size() + " rows");
    }

    /**
     * The outline is taken to be the last bound row; with no rows, get(-1) throws.
     */
    public static View outline(RecyclerView rv) {
        List<View> rows = rows(rv);
        return rows.get(rows.size() - 1);
    }

    /**
     * Both overloads cast the view they find to TextView, so an id that is missing from the view
     * throws NullPointerException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void cartTabShowsGroupsPromotionsAndTotals() throws Exception {
        // Two goods with amounts 1 and 2, so openCartTab waits for two goods rows.
        cartOf("13800000001", "101", 1, "104", 2);
        MenuActivity menu = openCartTab(2);
        RecyclerView rv = menu.findViewById(R.id.recyclerview_shopping_cart);
        List<String> shown = new ArrayList<>();
        // Gathers every text of every row into one list, so containsAll can check headers, notes
        // and goods in one assertion.
        for (View v : rows(rv)) shown.addAll(texts(v));
        // supplier groups with the delivery minimum and cash-only notes, promotion groups, goods
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("自营", "还差 ¥56.00起送", "Green Farm Supply", "限货到付款",
                "Drinks: 10 off every 100", "Biscuits: 5 off 50, 15 off 120", "Fizz Cola 330ml", "¥ 44.00", "Crunchy Cream Biscuits", "¥ 55.00")));
        assertEquals("2", ((EditText) row(rv, "Crunchy Cream Biscuits").findViewById(R.id.editable_quantity)).getText().toString());
        // outline: goods total and the full cut of the biscuits (5 off 50)
        assertEquals("¥158.00", text(outline(rv), R.id.total_price));
        assertEquals("- ¥ 5.00", text(outline(rv), R.id.item_value_0));
        // The two per-supplier payables below add up to this total: 44 + 105 = 149.
        assertEquals("¥149.00", text(menu, R.id.tv_money_pay_cart));
        assertEquals("自营：¥44.00", text(menu, R.id.tv_amount_payable_dianda));
        assertEquals("旗舰店：¥105.00", text(menu, R.id.tv_amount_payable_supplier));

        // the full-cut group header opens its promotion
        row(rv, "Biscuits: 5 off 50, 15 off 120").performClick();
        Intent fullCut = nextStartedActivity();
        assertEquals("com.milato.ddmall.activity.home.FullCutListActivity", fullCut.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is absent, so a header intent without
        // fullCutId fails here.
        assertEquals(2, fullCut.getIntExtra("fullCutId", 0));
    }

    @Test
    public void emptyCartShowsPlaceholderThatLeadsToCatalogue() throws Exception {
        // With no goods pairs, cartOf only empties the server's cart.
        cartOf("13800000002");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.radio_button_shopping).performClick();
        // No goods rows are expected, so openCartTab is not used, and the test waits on the empty
        // placeholder instead.
        assertTrue(waitFor(() -> menu.findViewById(R.id.ll_cart_empty).isShown(), 10000));
        assertFalse(menu.findViewById(R.id.ll_cart_no_empty).isShown());
        menu.findViewById(R.id.btn_go_sort).performClick();
        Intent next = nextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra's default of 0 means an intent without clickId fails here.
        assertEquals(1, next.getIntExtra("clickId", 0));
    }

    @Test
    public void cartScreenShowsCartWithBackArrow() throws Exception {
        cartOf("13800000002", "102", 2);
        // Builds the standalone screen instead of the menu tab; its list has the same id, so the
        // same row helpers work on it.
        ShoppingCartActivity screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerview_shopping_cart);
        assertTrue(waitFor(() -> goodsRows(rv).size() == 1, 10000));
        assertEquals("2", ((EditText) row(rv, "Fizz Orange 500ml").findViewById(R.id.editable_quantity)).getText().toString());
        assertTrue(screen.findViewById(R.id.left_button).isShown());
        screen.findViewById(R.id.left_button).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Unlike row, returns every matching row and possibly none, so callers can test for emptiness
     * or pick a row by index.
     */
    static List<View> rowsWith(RecyclerView rv, String text) {
        List<View> l = new ArrayList<>();
        for (View v : rows(rv)) if (texts(v).contains(text)) l.add(v);
        return l;
    }

    @Test
    public void quantityButtonsKeepAtLeastOneAndTypedAmountIsSent() throws Exception {
        cartOf("13800000002", "106", 2);
        MenuActivity menu = openCartTab(1);
        RecyclerView rv = menu.findViewById(R.id.recyclerview_shopping_cart);
        row(rv, "Crunchy Salt Crackers").findViewById(R.id.increase).performClick();
        // The increase tap sends the new amount; the test polls the server until it reads 3 and
        // then waits for the field to show 3.
        assertTrue(waitFor(() -> serverCart().get("106")[0] == 3, 5000));
        assertTrue(waitFor(() -> "3".equals(((EditText) row(rv, "Crunchy Salt Crackers").findViewById(R.id.editable_quantity)).getText().toString()), 5000));

        // a typed amount is sent when the field loses focus; 0 is refused
        EditText amount = row(rv, "Crunchy Salt Crackers").findViewById(R.id.editable_quantity);
        amount.setText("0");
        // Calls the field's focus listener directly with hasFocus false, which stands for the
        // field losing focus, the point at which a typed amount is sent.
        amount.getOnFocusChangeListener().onFocusChange(amount, false);
        assertEquals("商品数量不能小于等于0", latestToast());
        amount.setText("1");
        amount.getOnFocusChangeListener().onFocusChange(amount, false);
        // Amount 1 is accepted, and both the server and the app's singleton end at 1.
        assertTrue(waitFor(() -> serverCart().get("106")[0] == 1, 5000));
        assertTrue(waitFor(() -> ShoppingCart.instance().getGoodsInfo("106").getAmount() == 1, 5000));

        // at 1 the minus button only tells why
        row(rv, "Crunchy Salt Crackers").findViewById(R.id.decrease).performClick();
        // Waiting on a condition that is never true gives the decrease tap 300 ms to act before
        // the test checks that the server still holds 1.
        waitFor(() -> false, 300);
        assertEquals("商品数量不能小于等于0", latestToast());
        assertEquals(1, serverCart().get("106")[0]);

        // more than the stock: the server's refusal is shown
        amount = row(rv, "Crunchy Salt Crackers").findViewById(R.id.editable_quantity);
        // 61 is more than the server accepts for this goods, so it refuses and the amount stays at
        // 1.
        amount.setText("61");
        amount.getOnFocusChangeListener().onFocusChange(amount, false);
        assertTrue(waitFor(() -> String.valueOf(latestToast()).startsWith("库存不足"), 5000));
        assertEquals(1, serverCart().get("106")[0]);
    }

    @Test
    public void selectionDrivesTotalsAndDeleteRemovesSelected() throws Exception {
        // Both goods selected pay 70, and clearing the crackers leaves 30, so at amount 1 the
        // crackers cost 40 and the orange drink 30.
        cartOf("13800000002", "106", 1, "102", 1);
        MenuActivity menu = openCartTab(2);
        RecyclerView rv = menu.findViewById(R.id.recyclerview_shopping_cart);
        assertEquals("¥70.00", text(menu, R.id.tv_money_pay_cart));
        row(rv, "Crunchy Salt Crackers").findViewById(R.id.flag_selected).performClick();
        assertTrue(waitFor(() -> "¥30.00".equals(text(menu, R.id.tv_money_pay_cart)), 5000));
        assertEquals(0, serverCart().get("106")[1]);

        // select all, then none
        menu.findViewById(R.id.img_select_all).performClick();
        assertTrue(waitFor(() -> "¥70.00".equals(text(menu, R.id.tv_money_pay_cart)), 5000));
        menu.findViewById(R.id.img_select_all).performClick();
        assertTrue(waitFor(() -> "¥0.00".equals(text(menu, R.id.tv_money_pay_cart)), 5000));
        assertEquals(0, serverCart().get("102")[1]);

        // the group circle selects its goods
        row(rv, "自营").findViewById(R.id.image_view).performClick();
        assertTrue(waitFor(() -> "¥70.00".equals(text(menu, R.id.tv_money_pay_cart)), 5000));

        // the swipe menu removes one goods
        ((ViewGroup) ((ViewGroup) row(rv, "Fizz Orange 500ml")).getChildAt(0)).getChildAt(1).performClick();
        assertTrue(waitFor(() -> !serverCart().containsKey("102") && goodsRows(rv).size() == 1, 5000));

        // delete asks first, then removes the selected goods
        menu.findViewById(R.id.btn_delete).performClick();
        // The confirmation must be an AlertDialog for this cast and for getButton to work.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> serverCart().isEmpty() && menu.findViewById(R.id.ll_cart_empty).isShown(), 5000));
    }
}
