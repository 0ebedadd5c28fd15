/*
 * Robolectric tests that drive the app's order screens against the server reached through the
 * app's own web service. Helpers place orders through the cart and face-to-face calls, read the
 * server's order lists and details, open the my-orders list from the menu, and find list rows.
 * Each test logs in through preferences first, then compares what the activities show (row counts,
 * titles, button visibility, started intents, popups) with what the server returns for the same
 * query. State is shared with the app: detail writes Constant.orderId before building the detail
 * activity, and matchesId reads the adapter's private listDatas, so row tags must stay list
 * indexes. The tests change server data by placing, cancelling and rating orders, so most expected
 * counts are read from the server at run time.
 */
package com.milato.ddmall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.milato.ddmall.activity.account.MyOrderActivity;
import com.milato.ddmall.activity.home.FaceShopOrderOkActivity;
import com.milato.ddmall.entity.OrderStateEntity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.record.AnonymityEvaluateActivity;
import com.milato.ddmall.activity.record.RecordInfoActivity;
import com.milato.ddmall.activity.shoppingCart.PayOrderActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.OrderEntity;
import com.milato.ddmall.entity.OrderInfoEntity;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.view.popwin.FaceShoppingPopWin;
import com.milato.ddmall.web.WebService;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My orders, order detail, cancelling and evaluating, as shop 13800000001 sees them. */
public class OrdersTest extends AppTestBase {

    /**
     * Returns the app's web service singleton, so every helper sends the same requests the screens
     * do.
     */
    static WebService web() {
        return WebConect.getInstance().getmWebService();
    }

    /** Places an order of the goods (by default 5 cases of water, 103) through the app's cart calls; its id. */
    static int placeOrder(int payType) throws Exception {
        return placeOrder(payType, "103", 5);
    }

    /**
     * First deselects every goods item already in the cart, then sets the wanted goods' amount and
     * selects only that item, so the submitted order holds nothing else. Without the deselect
     * step, items left in the cart by earlier tests would join the order. The deselect ids are
     * joined with underscores into one call, so ids 103 and 104 become "103_104". An empty cart
     * skips that call. A non-positive order id fails with the server's message.
     */
    static int placeOrder(int payType, String goodsId, int amount) throws Exception {
        JsonArray goods = web().getShoppingCartInfo().execute().body().getAsJsonObject().getAsJsonObject("data").getAsJsonArray("goodsInfo");
        List<String> ids = new ArrayList<>();
        for (JsonElement g : goods) ids.add(g.getAsJsonObject().get("id").getAsString());
        if (!ids.isEmpty()) web().selectGood(String.join("_", ids), 0).execute();
        web().modifyShoppingCart(goodsId, 2, amount, 1).execute();
        web().selectGood(goodsId, 1).execute();
        com.milato.ddmall.entity.OrderSubmitEntity placed = web().submitOrderInfo(payType, 0, null).execute().body();
        int id = placed.getOrderId();
        assertTrue(placed.getMessage(), id > 0);
        return id;
    }

    /** Places a face-to-face order of 2 cases of water through the app's call; its id. */
    static int placeFaceToFace() throws Exception {
        // The orders field is JSON that maps a goods id to a quantity, here 2 of goods 103. The QR
        // test later expects the quantity sum "2" because of this.
        java.util.Map<String, String> form = new java.util.HashMap<>();
        form.put("orders", "{\"103\":2}");
        form.put("mobileOrder", "Y");
        int id = web().ordersPlace(form).execute().body().getOrderId();
        assertTrue(id > 0);
        return id;
    }

    /**
     * Returns the first page of the server's list (offset 0, at most 10) for a state and order
     * type. The list screen is checked against this same query.
     */
    static List<OrderEntity.DatasEntity> serverOrders(int state, int orderType) throws Exception {
        return web().getOrderAll(0, 10, state, orderType).execute().body().getDatas();
    }

    /**
     * Sends the id as a string and returns the order nested in the detail response.
     */
    static OrderInfoEntity.OrderEntity serverOrder(int id) throws Exception {
        return web().getOrderInfo(id + "").execute().body().getOrder();
    }

    /** Logs in, opens the menu, and taps home icon 4 (my orders). */
    static MyOrderActivity myOrders() throws Exception {
        // Waits up to 15 s for the menu grid to hold more than 6 icons, lays it out so view
        // holders exist, taps position 4 and follows the started intent. The final wait needs more
        // than one item, that is, at least one order row besides the trailing footer row.
        loginByPrefs("13800000001", PASSWORD);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView icons = (RecyclerView) menu.findViewById(R.id.recyclerview_goods_sort);
        assertTrue(waitFor(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 6, 15000));
        VoucherTest.layout(icons);
        icons.findViewHolderForAdapterPosition(4).itemView.performClick();
        MyOrderActivity orders = follow(MyOrderActivity.class);
        assertTrue(waitFor(() -> list(orders).getAdapter().getItemCount() > 1, 5000));
        return orders;
    }

    static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recyclerview_record_bill_all);
    }

    /** The rows of the order list, laid out. */
    static List<View> rows(Activity a) {
        // Measuring 1080 by 40000 exactly binds every adapter position, so
        // findViewHolderForAdapterPosition returns a holder for each one. With a shorter height,
        // positions off screen would have no holder and the loop would throw. The returned list
        // includes the trailing footer row.
        RecyclerView rv = list(a);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        return rows;
    }

    /** The row of the order whose creation time and sum match, or null. */
    static View row(Activity a, OrderEntity.DatasEntity order) {
        // Matching on time alone could hit several orders, so a row must also carry a tag, a
        // non-empty title, and a tag index that points at this order's id. Footer rows have no
        // tv_order_time view and are skipped.
        for (View r : rows(a)) {
            TextView time = (TextView) r.findViewById(R.id.tv_order_time);
            if (time != null && time.getText().toString().equals(order.getCreatedAt()) && r.getTag() != null
                    && ((TextView) r.findViewById(R.id.tv_order_title)).getText().length() > 0 && matchesId(a, r, order.getId())) return r;
        }
        return null;
    }

    /** Whether tapping the row would open the order: the list index kept in its tag names it. */
    static boolean matchesId(Activity a, View r, int id) {
        // Reads the adapter's private listDatas by reflection. An index past its end yields false
        // instead of throwing.
        List<OrderEntity.DatasEntity> shown = ReflectionHelpers.getField(list(a).getAdapter(), "listDatas");
        int index = (Integer) r.getTag();
        return index < shown.size() && shown.get(index).getId() == id;
    }

    /**
     * Tapping the title opens the label list. The list is laid out so a holder exists at the
     * index, and choosing a label changes the title, for example label 4 shows "待评价".
     */
    static void pickLabel(Activity a, int index) throws Exception {
        a.findViewById(R.id.tv_title).performClick();
        RecyclerView labels = (RecyclerView) a.findViewById(R.id.recycler_order_lable);
        VoucherTest.layout(labels);
        labels.findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /**
     * Writes Constant.orderId before building the activity, because the activity loads the order
     * named there. The wait checks that the loaded mOrderInfo carries this id, not merely that it
     * is non-null.
     */
    static RecordInfoActivity detail(int id) throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        Constant.orderId = "" + id;
        RecordInfoActivity info = Robolectric.buildActivity(RecordInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> ReflectionHelpers.getField(info, "mOrderInfo") != null && ((OrderInfoEntity.OrderEntity) ReflectionHelpers.getField(info, "mOrderInfo")).getId() == id, 5000));
        return info;
    }

    @Test
    public void myOrdersListFiltersAndHistory() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        // Places a face-to-face order so the face-to-face filter further down has at least one
        // row.
        placeFaceToFace();
        MyOrderActivity orders = myOrders();
        OrderEntity current = web().getOrderAll(0, 10, 900, 900).execute().body();
        List<View> rows = rows(orders);
        // The list shows at most one page of 10, plus one footer row. A total of 14 gives 10 order
        // rows and 11 rows in all.
        int shown = Math.min(10, current.getTotal());
        assertEquals(shown + 1, rows.size());
        for (OrderEntity.DatasEntity o : current.getDatas()) assertNotNull("row of order " + o.getId(), row(orders, o));
        assertEquals("全部订单", VoucherTest.text(orders, R.id.tv_title));

        // Label 4 is checked against the server query with state 4, plus the footer row.
        pickLabel(orders, 4);
        assertEquals("待评价", VoucherTest.text(orders, R.id.tv_title));
        List<OrderEntity.DatasEntity> toRate = serverOrders(4, 900);
        assertTrue(waitFor(() -> list(orders).getAdapter().getItemCount() == toRate.size() + 1, 5000));

        // Label 9 is checked against state 0 and order type 1. Its first row must show "待成交" and
        // the seal image.
        pickLabel(orders, 9);
        List<OrderEntity.DatasEntity> faceToFace = serverOrders(0, 1);
        assertTrue(waitFor(() -> list(orders).getAdapter().getItemCount() == faceToFace.size() + 1, 5000));
        View pending = row(orders, faceToFace.get(0));
        assertEquals("待成交", ((TextView) pending.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.img_face_shopping_seal).getVisibility());

        // history: the divider row loads the orders older than three months, and their rows open them
        pickLabel(orders, 6);
        // Fetches the older orders with the same state -1 as the filtered list, so they match what
        // the divider appends.
        List<OrderEntity.DatasEntity> old = web().getOrderOther(0, 10, -1, 900).execute().body().getDatas();
        List<OrderEntity.DatasEntity> cancelled = serverOrders(-1, 900);
        assertTrue(waitFor(() -> list(orders).getAdapter().getItemCount() == cancelled.size() + 1, 5000));
        List<View> now = rows(orders);
        View history = now.get(now.size() - 1);
        assertEquals("点击查看历史订单", ((TextView) history.findViewById(R.id.tv_history)).getText().toString());
        history.findViewById(R.id.rl_history).performClick();
        // After the divider tap the list holds the filtered rows, the divider, the older rows and
        // one more trailing row, hence the +2.
        assertTrue(waitFor(() -> list(orders).getAdapter().getItemCount() == cancelled.size() + old.size() + 2, 5000));
        // The first older row sits directly after the divider, at index cancelled.size() + 1.
        View oldRow = rows(orders).get(cancelled.size() + 1);
        assertEquals(old.get(0).getCreatedAt(), ((TextView) oldRow.findViewById(R.id.tv_order_time)).getText().toString());
        // a pull to refresh starts the history over
        MaterialRefreshLayout swipe = (MaterialRefreshLayout) orders.findViewById(R.id.swipe_all);
        // Calls the refresh listener directly, since no pull gesture is simulated. The next wait
        // checks the history is gone again.
        swipe.setRefreshing(true);
        ((MaterialRefreshListener) ReflectionHelpers.getField(swipe, "refreshListener")).onRefresh(swipe);
        assertTrue(waitFor(() -> list(orders).getAdapter().getItemCount() == cancelled.size() + 1, 5000));
        rows(orders).get(cancelled.size()).findViewById(R.id.rl_history).performClick();
        assertTrue(waitFor(() -> list(orders).getAdapter().getItemCount() == cancelled.size() + old.size() + 2, 5000));
        oldRow = rows(orders).get(cancelled.size() + 1);
        // Tapping an older row must set Constant.orderId to that order and open its detail.
        oldRow.performClick();
        assertEquals("" + old.get(0).getId(), Constant.orderId);
        RecordInfoActivity info = follow(RecordInfoActivity.class);
        assertTrue(waitFor(() -> ReflectionHelpers.getField(info, "mOrderInfo") != null, 5000));
        assertEquals(old.get(0).getId(), ((OrderInfoEntity.OrderEntity) ReflectionHelpers.getField(info, "mOrderInfo")).getId());
    }

    @Test
    public void listPagesByTen() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        while (web().getOrderAll(0, 10, 900, 900).execute().body().getTotal() < 11) placeOrder(1);
        int total = web().getOrderAll(0, 10, 900, 900).execute().body().getTotal();
        MyOrderActivity orders = myOrders();
        RecyclerView rv = list(orders);
        List<View> first = rows(orders);
        assertEquals(11, first.size());
        // The footer at index 10 shows the loading text while more pages remain.
        assertEquals("正在加载", ((TextView) first.get(10).findViewById(R.id.tv_load_more)).getText().toString());
        rv.scrollToPosition(10);
        VoucherTest.layout(rv);
        // Sets the scroll state to dragging and then to idle by reflection, so the list's scroll
        // handling sees scrolling stop at the footer and loads the next page. A total of 13 then
        // gives min(20, 13) + 1 = 14 items.
        ReflectionHelpers.callInstanceMethod(rv, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(rv, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == Math.min(20, total) + 1, 5000));
    }

    @Test
    public void rowsPayCancelAndEvaluate() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        int face = placeFaceToFace(), online = placeOrder(0), cod = placeOrder(1);
        MyOrderActivity orders = myOrders();
        List<OrderEntity.DatasEntity> all = serverOrders(900, 900);
        // The item count is taken before cancelling, so the later check can tell whether the
        // reload duplicated rows.
        int count = list(orders).getAdapter().getItemCount();
        // A face-to-face order's row must not offer a pay button.
        assertNotEquals(View.VISIBLE, row(orders, find(all, face)).findViewById(R.id.btn_order_pay).getVisibility());

        View payRow = row(orders, find(all, online));
        Button pay = (Button) payRow.findViewById(R.id.btn_order_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        // Where the pay button shows, the state label is hidden.
        assertEquals(View.GONE, payRow.findViewById(R.id.tv_order_state).getVisibility());
        pay.performClick();
        Intent payIntent = nextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals(online, payIntent.getIntExtra("orderId", 0));

        Button cancel = (Button) row(orders, find(all, cod)).findViewById(R.id.btn_cancel_bill);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        // The cancel popup belongs to the list fragment and is read from its private mWindow.
        PopupWindow popup = ReflectionHelpers.getField(orders.getFragmentManager().findFragmentById(R.id.fragment_order), "mWindow");
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.radio_button_second).performClick();
        String reason = ((TextView) popup.getContentView().findViewById(R.id.radio_button_second)).getText().toString();
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(popup.isShowing());
        assertTrue(waitFor(() -> "订单已取消".equals(latestToast()), 5000));
        // After the cancel the server reports state -99 for the order.
        assertEquals(-99, serverOrder(cod).getState());
        waitFor(() -> "订货取消".equals(((TextView) row(orders, find(all, cod)).findViewById(R.id.tv_order_state)).getText().toString()), 5000);
        assertEquals("订货取消", ((TextView) row(orders, find(all, cod)).findViewById(R.id.tv_order_state)).getText().toString());
        // Polling a condition that never holds acts as a pause of 500 ms, so any late reload lands
        // before the count is compared.
        waitFor(() -> false, 500);
        assertEquals("the list reloaded after the popup holds each order once", count, list(orders).getAdapter().getItemCount());

        OrderEntity.DatasEntity rate = null;
        // Keeps the last state-4 order of type 1 in server order. That row's second button should
        // then read "评价订单".
        for (OrderEntity.DatasEntity o : serverOrders(4, 900)) if (o.getOrderType() == 1) rate = o;
        pickLabel(orders, 4);
        // Copied into a final local so the lambda can capture it.
        final OrderEntity.DatasEntity toRate = rate;
        assertTrue(waitFor(() -> row(orders, toRate) != null, 5000));
        Button evaluate = (Button) row(orders, rate).findViewById(R.id.btn_cancel_bill);
        assertEquals("评价订单", evaluate.getText().toString());
        evaluate.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(AnonymityEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isEvaluate", false));
        assertEquals(rate.getId(), intent.getIntExtra("orderId", 0));
        assertFalse(reason.isEmpty());
    }

    static OrderEntity.DatasEntity find(List<OrderEntity.DatasEntity> orders, int id) {
        for (OrderEntity.DatasEntity o : orders) if (o.getId() == id) return o;
        // A missing id fails the test and names the id.
        throw new AssertionError("no order " + id);
    }

    @Test
    public void detailButtonsFollowTheOrder() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        int online = placeOrder(0), cod = placeOrder(1);

        // An order placed with pay type 0 shows the countdown bar and hides the bottom bar. Its
        // countdown button starts an intent carrying the order id.
        RecordInfoActivity pending = detail(online);
        assertEquals(View.VISIBLE, pending.findViewById(R.id.rl_count_down).getVisibility());
        assertEquals(View.GONE, pending.findViewById(R.id.ll_order_bottom).getVisibility());
        pending.findViewById(R.id.btn_count_down).performClick();
        assertEquals(online, nextStartedActivity().getIntExtra("orderId", 0));

        // An order placed with pay type 1 shows only buy again. That button passes the id as a
        // String extra under the key "OrderId", cased differently from the int extra above.
        RecordInfoActivity codInfo = detail(cod);
        assertEquals(View.GONE, codInfo.findViewById(R.id.rl_count_down).getVisibility());
        assertTrue(codInfo.findViewById(R.id.btn_buy_again).isShown());
        assertFalse(codInfo.findViewById(R.id.btn_comment).isShown());
        assertFalse(codInfo.findViewById(R.id.rightBtn).isShown());
        RecyclerView rows = (RecyclerView) codInfo.findViewById(R.id.recyclerview_record_info);
        VoucherTest.layout(rows);
        assertTrue(texts(rows).toString(), texts(rows).contains("Clear Spring Water"));
        codInfo.findViewById(R.id.btn_buy_again).performClick();
        assertEquals("" + cod, nextStartedActivity().getStringExtra("OrderId"));

        // A single order of goods 104 must list its supplier's name among the detail rows.
        RecordInfoActivity supplier = detail(placeOrder(1, "104", 1));
        RecyclerView supplierRows = (RecyclerView) supplier.findViewById(R.id.recyclerview_record_info);
        VoucherTest.layout(supplierRows);
        assertTrue(texts(supplierRows).toString(), texts(supplierRows).contains("Green Farm Supply"));

        // A face-to-face order's detail shows the right button labelled "二维码".
        RecordInfoActivity faceToFace = detail(placeFaceToFace());
        assertTrue(faceToFace.findViewById(R.id.rightBtn).isShown());
        assertEquals("二维码", ((Button) faceToFace.findViewById(R.id.rightBtn)).getText().toString());
    }

    @Test
    public void cancelFromDetailWithOwnReason() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        int cod = placeOrder(0);
        RecordInfoActivity info = detail(cod);
        assertTrue(info.findViewById(R.id.btn_cancel_order).isShown());
        info.findViewById(R.id.btn_cancel_order).performClick();
        PopupWindow popup = ReflectionHelpers.getField(info, "mWindow");
        assertTrue(popup.isShowing());
        // Picking the "other" reason enables the free-text field. The text set there is what the
        // popup submits.
        popup.getContentView().findViewById(R.id.radio_button_other).performClick();
        ((EditText) popup.getContentView().findViewById(R.id.et_other)).setText("买错了");
        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        assertTrue(waitFor(() -> "订单已取消".equals(latestToast()), 5000));
        assertEquals(-99, serverOrder(cod).getState());
        // The detail waits until it has reloaded its order in state -99. Only then do the cancel
        // and buy-again buttons swap.
        assertTrue(waitFor(() -> ((OrderInfoEntity.OrderEntity) ReflectionHelpers.getField(info, "mOrderInfo")).getState() == -99, 5000));
        assertFalse(info.findViewById(R.id.btn_cancel_order).isShown());
        assertTrue(info.findViewById(R.id.btn_buy_again).isShown());
    }

    @Test
    public void evaluateThenViewTheEvaluation() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        OrderEntity.DatasEntity order = null;
        // Keeps the last state-4 order of type 0 in server order.
        for (OrderEntity.DatasEntity o : serverOrders(4, 900)) if (o.getOrderType() == 0) order = o;
        RecordInfoActivity info = detail(order.getId());
        Button comment = (Button) info.findViewById(R.id.btn_comment);
        assertEquals("评价订单", comment.getText().toString());
        comment.performClick();
        AnonymityEvaluateActivity rate = follow(AnonymityEvaluateActivity.class);
        RecyclerView labels = (RecyclerView) rate.findViewById(R.id.AnonymityEvaluateActivity_RecycleView);
        // The rating screen loads three labels.
        assertTrue(waitFor(() -> labels.getAdapter().getItemCount() == 3, 5000));

        Button submit = (Button) rate.findViewById(R.id.AnonymityEvaluateActivity_Button);
        ((RatingBar) rate.findViewById(R.id.AnonymityEvaluateActivity_RatingBar_Goods)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.AnonymityEvaluateActivity_RatingBar_Order)).setRating(5);
        // Two of the three rating bars are set, so the submit is refused with a toast and the
        // server still reports no comment.
        submit.performClick();
        assertEquals("请对所有评价项打分", latestToast());
        assertFalse(serverOrder(order.getId()).isComment());
        assertTrue("back still answers after a refused submit", rate.findViewById(R.id.left_button).isClickable());

        waitFor(() -> false, 100);
        // Back asks for confirmation through a dialog. The negative button keeps the rating screen
        // open.
        rate.findViewById(R.id.left_button).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(rate.isFinishing());

        // Short pause between the back-button step and the complete submit.
        waitFor(() -> false, 100);
        ((RatingBar) rate.findViewById(R.id.AnonymityEvaluateActivity_RatingBar_DC)).setRating(3);
        VoucherTest.layout(labels);
        // Picks label 1. The viewer later expects "Fresh goods" among the shown labels.
        labels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Adapter_Button).performClick();
        ((EditText) rate.findViewById(R.id.AnonymityEvaluateActivity_EditText)).setText("Good");
        submit.performClick();
        // A complete submit finishes the activity and shows the reward toast.
        assertTrue(waitFor(rate::isFinishing, 5000));
        assertEquals("评论成功，恭喜获得100个达豆", latestToast());
        assertTrue(serverOrder(order.getId()).isComment());

        // Reopening the detail turns the comment button into "查看评价". The viewer shows the stored
        // ratings and text read-only, with submit hidden.
        RecordInfoActivity again = detail(order.getId());
        Button view = (Button) again.findViewById(R.id.btn_comment);
        assertEquals("查看评价", view.getText().toString());
        view.performClick();
        AnonymityEvaluateActivity shown = follow(AnonymityEvaluateActivity.class);
        RatingBar goods = (RatingBar) shown.findViewById(R.id.AnonymityEvaluateActivity_RatingBar_Goods);
        assertTrue(waitFor(() -> goods.getRating() == 4, 5000));
        assertTrue(goods.isIndicator());
        assertEquals(5, (int) ((RatingBar) shown.findViewById(R.id.AnonymityEvaluateActivity_RatingBar_Order)).getRating());
        assertEquals(3, (int) ((RatingBar) shown.findViewById(R.id.AnonymityEvaluateActivity_RatingBar_DC)).getRating());
        assertEquals("Good", VoucherTest.text(shown, R.id.TextView_Context));
        RecyclerView named = (RecyclerView) shown.findViewById(R.id.AnonymityEvaluateActivity_RecycleView);
        VoucherTest.layout(named);
        assertTrue(texts(named).toString(), texts(named).contains("Fresh goods"));
        assertFalse(shown.findViewById(R.id.AnonymityEvaluateActivity_Button).isShown());
    }

    @Test
    public void faceToFaceQrFromDetail() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        int id = placeFaceToFace();
        MyOrderActivity orders = myOrders();
        pickLabel(orders, 9);
        List<OrderEntity.DatasEntity> pending = serverOrders(0, 1);
        assertTrue(waitFor(() -> list(orders).getAdapter().getItemCount() == pending.size() + 1, 5000));
        // Tapping the order's row in the face-to-face filter opens its detail.
        row(orders, find(pending, id)).performClick();
        RecordInfoActivity info = follow(RecordInfoActivity.class);
        Button qr = (Button) info.findViewById(R.id.rightBtn);
        assertTrue(waitFor(qr::isShown, 5000));
        qr.performClick();
        // The QR sheet is the detail's private popWin. The wait above needs the QR button shown
        // before it can be clicked.
        FaceShoppingPopWin popWin = ReflectionHelpers.getField(info, "popWin");
        assertTrue(popWin.isShowing());
        View sheet = ReflectionHelpers.getField(popWin, "contentView");
        // The quantity sum "2" comes from the two cases placed by placeFaceToFace.
        assertEquals("2", ((TextView) sheet.findViewById(R.id.tvQuantitySum)).getText().toString());
        // Copies the QR image's pixels and decodes them with ZXing. The code must encode exactly
        // the order id as text.
        Bitmap code = ((BitmapDrawable) ((ImageView) sheet.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap();
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText();
        assertEquals("" + id, text);
        // unpaid, the sheet stays while the state is asked for; paid at the door, the paid screen opens
        waitFor(() -> false, 3500);
        assertTrue(popWin.isShowing());
        assertNull(nextStartedActivity());
        // Marks the order paid through a POST to the server named by the ddmall.server system
        // property.
        java.net.HttpURLConnection paid = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("ddmall.server") + "/standin/order/" + id + "/paid").openConnection();
        paid.setRequestMethod("POST");
        assertEquals(200, paid.getResponseCode());
        Intent ok = null;
        // Checks every 200 ms for up to 8 s for a started intent, because the screen only notices
        // payment when it next asks for the state.
        for (long end = System.currentTimeMillis() + 8000; ok == null && System.currentTimeMillis() < end; ) {
            waitFor(() -> false, 200);
            ok = nextStartedActivity();
        }
        assertEquals(FaceShopOrderOkActivity.class.getName(), ok.getComponent().getClassName());
        // The paid screen receives the order state 1, and the QR sheet has closed.
        assertEquals(1, ((OrderStateEntity) ok.getSerializableExtra("orderState")).getState());
        assertFalse(popWin.isShowing());
    }
}
