/*
 * Takes the face-to-face shopping screen from picking goods, to an order whose QR sheet stays
 * shown while the server reports it unpaid, to the paid screen that opens once the server marks it
 * paid. clerkMarksPaid posts straight to the server, outside the app, to change the state the
 * screen polls for. The screen's popWin and orderId fields, and the sheet's contentView, are read
 * by reflection, so renaming those fields breaks this test.
 */
package com.milato.ddmall.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.home.FaceShopOrderOkActivity;
import com.milato.ddmall.activity.home.FaceShoppingActivity;
import com.milato.ddmall.entity.OrderStateEntity;
import com.milato.ddmall.view.popwin.FaceShoppingPopWin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;

import static com.milato.ddmall.cart.CartTest.rows;
import static com.milato.ddmall.cart.CartTest.rowsWith;
import static com.milato.ddmall.cart.CartTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Face-to-face shopping, its order QR code and state polling, and the paid screen. */
public class FaceShoppingTest extends AppTestBase {

    /** What the shop clerk does when the shop pays at the door: the stand-in server's own path. */
    static void clerkMarksPaid(int orderId) throws Exception {
        // The base URL comes from the ddmall.server system property; if the property is unset, the
        // URL starts with "null" and new URL throws MalformedURLException.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("ddmall.server") + "/standin/order/" + orderId + "/paid").openConnection();
        c.setRequestMethod("POST");
        // Reading the status code sends the request, and any status other than 200 fails the test.
        assertEquals(200, c.getResponseCode());
        // Closing the input stream ends the exchange without reading the body.
        c.getInputStream().close();
    }

    @Test
    public void faceToFaceOrderShowsQrUntilPaid() throws Exception {
        loginByPrefs("13800000002", PASSWORD);
        FaceShoppingActivity face = Robolectric.buildActivity(FaceShoppingActivity.class).setup().get();
        RecyclerView rv = face.findViewById(R.id.recyclerview_shopping_cart);
        // The wait ends once a goods that should be listed shows up, which means the list has
        // loaded.
        assertTrue(waitFor(() -> !rowsWith(rv, "Crunchy Salt Crackers").isEmpty(), 10000));
        // Goods out of stock must not be listed at all.
        assertTrue(rowsWith(rv, "Beef Noodles").isEmpty()); // out of stock
        // The goods is selected first, and 200 ms pass before the add tap, so the add is taken
        // after the selection.
        rowsWith(rv, "Crunchy Salt Crackers").get(0).findViewById(R.id.img_selected_state).performClick();
        waitFor(() -> false, 200);
        rowsWith(rv, "Crunchy Salt Crackers").get(0).findViewById(R.id.img_add).performClick();
        // The count reads 2 after one select and one add.
        assertTrue(waitFor(() -> "2".equals(((TextView) face.findViewById(R.id.tv_num_count)).getText().toString()), 5000));

        face.findViewById(R.id.btn_submit).performClick();
        FaceShoppingPopWin qr = ReflectionHelpers.getField(face, "popWin");
        assertTrue(waitFor(qr::isShowing, 5000));
        View sheet = ReflectionHelpers.getField(qr, "contentView");
        assertEquals("2", ((TextView) sheet.findViewById(R.id.tvQuantitySum)).getText().toString());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.ll_success).getVisibility());
        // The id the screen kept after submitting is the one the server's state and info are
        // queried by.
        int orderId = ReflectionHelpers.getField(face, "orderId");
        OrderStateEntity waiting = web().getOrderState(orderId).execute().body();
        // Before the clerk acts, the server reports state 0.
        assertEquals(0, waiting.getState());
        // Two crackers sum to 80, that is 40 each, the same price the cart tests use; the
        // tolerance is there because the sum is a double.
        assertEquals(80, CartTest.web().getOrderInfo(orderId + "").execute().body().getOrder().getSum(), 0.001);

        // the screen asks every few seconds; once the clerk has it paid, the paid screen opens
        waitFor(() -> false, 3500);
        assertTrue(qr.isShowing());
        clerkMarksPaid(orderId);
        FaceShopOrderOkActivity ok = follow(FaceShopOrderOkActivity.class);
        assertTrue(!qr.isShowing());
        RecyclerView grid = ok.findViewById(R.id.recycler_order);
        // More than one row is needed, because the first row is the order header and the later
        // rows are its goods.
        assertTrue(waitFor(() -> rows(grid).size() > 1, 5000));
        assertTrue(texts(rows(grid).get(0)).toString(), texts(rows(grid).get(0)).containsAll(java.util.Arrays.asList("Harbour Mini Mart", "13800000002", "共2件商品", "¥ 80.00")));
        assertNotNull(rowsWith(grid, "Fizz Cola 330ml"));
    }
}
