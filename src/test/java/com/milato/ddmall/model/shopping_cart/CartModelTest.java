/*
 * Checks the app-wide shopping cart against the test server: counts, totals, purchase limits, row
 * layout, group selection, removal, account switches, and how server answers become failures. Cart
 * calls finish asynchronously, so most steps go through reload(). It zeroes the shared
 * RefreshEvent's progress, runs the call, and waits until that event reports done. The cart is one
 * instance for the whole run, so most tests start with logIn(), which loads the shop's cart and
 * removes whatever an earlier test left in it. The last two tests build GoodsInfo and GroupInfo
 * straight from JSON, with no server.
 */
package com.milato.ddmall.model.shopping_cart;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.model.shopping_cart.ShoppingCart.AddToShoppingCartDoneEvent;
import com.milato.ddmall.web.WebConect;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The cart's rules: counts and totals, limits, groups, selection, removal, failed calls. */
public class CartModelTest extends AppTestBase {

    /**
     * The same instance on every call, so cart contents carry from one test to the next unless
     * logIn() clears them; per the first test, the first call also starts the cart's first load.
     */
    static ShoppingCart cart() {
        return ShoppingCart.instance();
    }

    /**
     * Reads the cart's private refreshEvent through Robolectric reflection; the tests drive and
     * watch it through its progress field.
     */
    static ShoppingCart.RefreshEvent state() {
        return ReflectionHelpers.getField(cart(), "refreshEvent");
    }

    /** Runs a cart call and waits for the reload that follows it. */
    static void reload(Runnable call) throws Exception {
        ShoppingCart.RefreshEvent state = state();
        // Zeroing progress first means the wait below tracks this call's reload rather than a load
        // that has already finished.
        state.progress = 0;
        call.run();
        // The latest toast goes into the message, so a failed cart call shows the server's reason
        // in the test report.
        assertTrue("the cart did not reload; toast: " + latestToast(), waitFor(state::isDone, 10000));
    }

    /** Logs in as LoginActivity does (its LoginSuccessEvent reloads the cart), then empties the cart. */
    static void logIn(String phone) throws Exception {
        loginByPrefs(phone, PASSWORD);
        ShoppingCart.RefreshEvent state = state();
        // A load an earlier test left running ended with that test's looper.
        waitFor(() -> !state.isRefreshing(), 5000);
        // Posting the login event is what makes the cart reload for the new session.
        reload(() -> EventBus.getDefault().post(new WebConect.LoginSuccessEvent()));
        List<String> ids = new ArrayList<>();
        // The ids are copied out first, so the removal does not run over the list it changes.
        for (GoodsInfo info : cart().getGoodsInfos()) ids.add(info.getId());
        // Skipped when the cart is empty: an empty cart sends nothing (see the end of
        // groupsSelectionAndRemoval), so reload() would wait out its ten seconds and fail.
        if (!ids.isEmpty()) reload(() -> cart().removeGoods(ids.toArray(new String[0])));
    }

    @Test
    public void aLoginWhileTheFirstLoadRunsLoadsTheShopsCart() throws Exception {
        cart(); // its first load goes out without a session, its answer waits on the main thread
        // Waits until the OkHttp client has no running or queued calls, so the sessionless first
        // load has its answer before the login.
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getField(WebConect.getInstance(), "client").dispatcher();
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) Thread.sleep(10);
        loginByPrefs("13800000001", PASSWORD);
        // Runs synchronously, so the server's cart already holds the goods when the login event
        // makes the cart load it.
        WebConect.getInstance().getmWebService().modifyShoppingCart("101", 1, 2, 1).execute();
        EventBus.getDefault().post(new WebConect.LoginSuccessEvent());
        // Quantity 2 shows that the load for the logged-in shop wins over the pending answer of
        // the first load.
        assertTrue(waitFor(() -> cart().getGoodsQuantity() == 2, 10000));
    }

    static void add(String... ids) throws Exception {
        // Quantity -1 adds one to whatever is already there, so add("101", "101") leaves an amount
        // of 2; each add is its own reload.
        for (String id : ids) reload(() -> cart().setGoodsQuantity(id, -1));
    }

    static List<Integer> rowIds() {
        List<Integer> rows = new ArrayList<>();
        for (RowData row : cart().getRows()) rows.add(row.getRowId());
        return rows;
    }

    static AddToShoppingCartDoneEvent failedSet(String id, int quantity) throws Exception {
        // A one-slot array, because the anonymous listener can only write to an effectively final
        // local.
        AddToShoppingCartDoneEvent[] done = new AddToShoppingCartDoneEvent[1];
        // The listener is built before the call, so the done event for this id cannot arrive
        // before anything is listening for it.
        new AddToShoppingCartDoneEvent.Listener(id) {
            @Override
            public void onDone(AddToShoppingCartDoneEvent event) {
                done[0] = event;
            }
        };
        cart().setGoodsQuantity(id, quantity);
        assertTrue(waitFor(() -> done[0] != null, 10000));
        assertFalse(done[0].isSuccess());
        // A failed set must also show its message as a toast.
        assertEquals(done[0].getMessage(), latestToast());
        return done[0];
    }

    @Test
    public void addingCountsTotalsAndLimits() throws Exception {
        logIn("13800000002");
        assertEquals(0, cart().getGoodsQuantity());
        assertTrue("an empty cart counts as all selected", cart().isAllSelected());
        // Even an empty cart has one row, with id 5.
        assertEquals(Arrays.asList(5), rowIds());

        add("101", "101", "106", "104");
        assertEquals("-1 adds one to goods already there", 2, cart().getGoodsInfo("101").getAmount());
        assertEquals(4, cart().getGoodsQuantity());
        // Two of 101 at 48 each plus 40 and 55 for the other two goods: 96 + 95 = 191.
        assertEquals(48 * 2 + 40 + 55, cart().getGoodsOriginalTotalPrice(), 0.001);
        assertEquals(2, cart().getGoodsQuantityBySecondCatlogId(11));
        assertEquals(2, cart().getGoodsQuantityBySecondCatlogId(21));
        assertEquals(0, cart().getGoodsQuantityBySecondCatlogId(22));

        assertEquals("商品已售罄", failedSet("105", -1).getMessage());
        assertEquals("该商品限购5box", failedSet("104", 6).getMessage());
        // Failed sets leave the cart as it was: 105 never enters, and 104 stays at 1 after asking
        // for 6 against a limit of 5.
        assertNull(cart().getGoodsInfo("105"));
        assertEquals(1, cart().getGoodsInfo("104").getAmount());

        GoodsInfo cola = cart().getGoodsInfo("101"), crackers = cart().getGoodsInfo("106");
        // The annotation depends on the amount passed. At 0 it shows the minimum order; at 19 it
        // is empty; at 20 it reaches the daily limit of 20; at 200 it also reaches the 200 left in
        // stock.
        assertEquals("起订量 1 件", cola.getAnotation(0));
        assertEquals("", cola.getAnotation(19));
        assertEquals("今日限购 20 件", cola.getAnotation(20));
        assertEquals("商品剩余 200 件\n今日限购 20 件", cola.getAnotation(200));
        assertEquals("no daily limit", "商品剩余 60 件", crackers.getAnotation(60));
        add("103");
        assertEquals("暂不售卖", cart().getGoodsInfo("103").getAnotation());
    }

    @Test
    public void groupsSelectionAndRemoval() throws Exception {
        logIn("13800000002");
        add("101", "101", "106", "104");
        // Self-operated group 0: a full-cut and a full-gift subgroup; supplier 4: its full-cut subgroup.
        assertEquals(Arrays.asList(1, 2, 3, 2, 3, 1, 2, 3, 5), rowIds());
        List<RowData> rows = cart().getRows();
        // The goods row holds the GoodsInfo instance itself, not a copy.
        assertSame(cart().getGoodsInfo("101"), rows.get(2).getRowable());
        assertEquals("Drinks: 10 off every 100", ((GroupInfo) rows.get(1).getRowable()).getAnotation());
        GroupInfo self = GroupInfo.getInstance("0"), supplier = GroupInfo.getInstance("4");
        assertEquals("", self.getAnotation());
        assertEquals("限货到付款", supplier.getAnotation());
        assertEquals("暂无活动", cart().getOutline().getOrderFullGiftSubtitle());
        assertEquals(-1, cart().getOutline().getOrderFullGiftStatus());

        // Selecting the self-operated group toggles it: its goods and the group turn off, while
        // supplier 4 stays selected.
        reload(() -> self.setSelected(true));
        assertFalse("the group's circle turns its goods off", cart().getGoodsInfo("101").isSelected());
        assertFalse(cart().getGoodsInfo("106").isSelected());
        assertFalse(self.isSelected());
        assertTrue(supplier.isSelected());
        assertFalse(cart().isAllSelected());
        assertEquals(" 还差 ¥100.00起送", self.getAnotation());
        // Only the still-selected supplier goods count towards the outline's total.
        assertEquals(50, cart().getOutline().getTotal(), 0.001);

        // With no ids, removeGoods() removes only the selected goods, here 104; its supplier
        // group's three rows go with it.
        reload(() -> cart().removeGoods());
        assertNull("only the selected goods go", cart().getGoodsInfo("104"));
        assertEquals(2, cart().getGoodsInfos().size());
        assertEquals(Arrays.asList(1, 2, 3, 2, 3, 5), rowIds());

        reload(() -> cart().setGoodsSelected(true));
        assertTrue(cart().isAllSelected());
        reload(() -> cart().removeGoods("101", "106"));
        assertEquals(0, cart().getGoodsQuantity());
        ShoppingCart.RefreshEvent state = state();
        state.progress = 0;
        // With the cart empty, neither of these two calls may send a request; the 300 ms wait
        // gives a stray request time to move progress.
        cart().removeGoods();
        cart().setGoodsSelected(false);
        waitFor(() -> false, 300);
        assertEquals("an empty cart sends nothing", 0.0, state.progress, 0);
    }

    @Test
    public void anotherAccountDropsTheCartAndSetsItsPayType() throws Exception {
        logIn("13800000002");
        add("106");
        // The pay type comes in asynchronously after the add, hence the wait.
        assertTrue(waitFor(() -> cart().getOutline().getOrderPayType() == ShoppingCart.OrderPayType.WithDelivery, 5000));
        assertFalse(cart().isSupportOnlinePayment());

        loginByPrefs("13800000001", PASSWORD);
        ShoppingCart.RefreshEvent state = state();
        state.progress = 0;
        EventBus.getDefault().post(new WebConect.LoginSuccessEvent());
        // The old shop's goods are dropped synchronously on the login event, before the new load
        // answers.
        assertEquals("the previous shop's goods go at once", 0, cart().getGoodsQuantity());
        assertTrue(cart().getRows().size() == 1 && cart().getCartInfos().isEmpty());
        assertTrue(waitFor(() -> state.isDone() && cart().isSupportOnlinePayment(), 10000));
        assertEquals("a shop paying online must choose", ShoppingCart.OrderPayType.Undefined, cart().getOutline().getOrderPayType());
    }

    @Test
    public void answersOtherThanSuccessFailTheCall() {
        List<String> failures = new ArrayList<>();
        Callback<JsonElement> callback = new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                failures.add(t.getMessage());
            }
        };
        // Only code 1 gives back the JSON object; every other answer below returns null and calls
        // onFailure.
        JsonObject ok = ShoppingCart.handleWebConnectData(null, callback, Response.success(json("{code:1,data:{}}")));
        assertTrue(ok != null && failures.isEmpty());
        for (String body : new String[]{"{code:0,message:'库存不足'}", "{message:'未登录'}", "{data:{}}"})
            assertNull(ShoppingCart.handleWebConnectData(null, callback, Response.success(json(body))));
        assertNull(ShoppingCart.handleWebConnectData(null, callback,
                Response.<JsonElement>error(500, ResponseBody.create(MediaType.parse("text/plain"), ""))));
        // The body with no code still fails with its own message. The body with neither code nor
        // message gets the generic network error. An HTTP error fails with "Response.error()".
        assertEquals(Arrays.asList("库存不足", "未登录", "网络请求出错了，请稍后重试！", "Response.error()"), failures);
    }

    @Test
    public void combosAndGiftsAsTheCartReadsThem() {
        // Combo 500 is off sale (onSellStatus 0). Its first part has no id, and the second is on
        // sale on its own.
        GoodsInfo combo = GoodsInfo.getInstance(json("{id:'500',comboType:2,onSellStatus:0,isSoldAllowed:1,selected:1,"
                + "combos:[{name:'part a',amount:2},{id:'501',name:'part b',onSellStatus:1,isSoldAllowed:1}]}").getAsJsonObject());
        GoodsInfo withGift = GoodsInfo.getInstance(json("{id:'510',comboType:1,onSellStatus:1,gifts:[{id:'511',name:'gift'}]}").getAsJsonObject());
        List<GoodsInfo> parts = combo.getReferenceList();
        assertEquals(2, parts.size());
        // The generated id keeps a part without an id apart from the other goods.
        assertTrue("a part without id gets its own", parts.get(0).getId().startsWith("_l_gid_"));
        for (GoodsInfo part : parts) {
            assertEquals("500", part.getOriginalGoodsId());
            assertFalse("parts follow the combo off sale", part.isOnSale());
            assertFalse(part.isSelectable() || part.isEditable());
        }
        assertEquals("商品已下架售卖", parts.get(1).getAnotation());
        GoodsInfo gift = withGift.getReferenceList().get(0);
        // The gift of goods that are on sale stays selectable, unlike the parts of the off-sale
        // combo.
        assertTrue(gift.isSelectable() && "510".equals(gift.getOriginalGoodsId()));

        // The tag COMBO with groupId 500 ties the group to combo 500. Detail 999 is not in the
        // cart.
        GroupInfo group = GroupInfo.getInstance(json("{id:'c1',tag:'COMBO',groupId:500,details:['999']}").getAsJsonObject());
        List<Integer> rows = new ArrayList<>();
        for (RowData row : group.getRows()) rows.add(row.getRowId());
        assertEquals("header, a row a part, the combo's own editor", Arrays.asList(2, 3, 3, 4), rows);
        // The combo's editor row holds the same instance built above, so GoodsInfo.getInstance
        // gives back the goods already made for an id.
        assertSame(combo, group.getRows().get(3).getRowable());
        assertEquals("goods not in the cart are left out; the combo counts its own id", Arrays.asList("500"), group.getGoodsIds());
        assertTrue(group.isSelectable() && group.isEditable() && group.isSelected());

        GroupInfo top = GroupInfo.getInstance(json("{id:'7',tag:'NORMAL',deliveryFee:30,payTotal:20.5,details:['510'],gifts:[{id:'511'}]}").getAsJsonObject());
        // Group gifts get the "__gift__" prefix, so gift 511 of the group does not share an id
        // with gift 511 of goods 510.
        assertEquals("__gift__511", top.gifts.get(0).getId());
        assertSame("the purchased goods stay apart from the gift", withGift, top.items.get(0));
        // The shortfall is the delivery fee minus the pay total: 30 - 20.5 = 9.50, joined to the
        // pay-on-delivery note by " | ".
        assertEquals("限货到付款 | 还差 ¥9.50起送", top.getAnotation());
    }

    /**
     * Gson's JsonParser.parse is lenient, which lets the tests write unquoted keys and
     * single-quoted strings.
     */
    static JsonElement json(String text) {
        return new JsonParser().parse(text);
    }
}
