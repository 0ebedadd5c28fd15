/*
 * Scanner tests go from the menu's scan button to the barcode goods list, checking toasts, the
 * stored barcode and the server cart. scanner() logs in, builds the menu, grants the camera
 * permission and follows the scan button. typed() enters a code by hand and waits until the list
 * shows rows or the no-result panel, then lays the rows out. inCart() reads one goods amount from
 * the server's cart, so cart changes are checked where the app sends them.
 */
package com.milato.ddmall;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.milato.ddmall.activity.goodsSort.GoodsInfoActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.scancode.BarcodeInputActivity;
import com.milato.ddmall.activity.scancode.BarcodeListActivity;
import com.milato.ddmall.activity.scancode.MipcaActivityCapture;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The scanner, typing a barcode and the barcode goods list. */
public class ScanTest extends AppTestBase {

    static final String COLA = "6900000000101";

    /** Logs in, opens the menu and taps the home tab's scan button with the camera allowed. */
    static MipcaActivityCapture scanner() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        grant(Manifest.permission.CAMERA);
        menu.findViewById(R.id.btn_scan_qr).performClick();
        return follow(MipcaActivityCapture.class);
    }

    static BarcodeListActivity typed(String code) throws Exception {
        MipcaActivityCapture scanner = scanner();
        scanner.findViewById(R.id.btn_input_barcode).performClick();
        BarcodeInputActivity input = follow(BarcodeInputActivity.class);
        ((EditText) input.findViewById(R.id.et_barcode)).setText(code);
        input.findViewById(R.id.btn_ok_barcode).performClick();
        BarcodeListActivity list = follow(BarcodeListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview_code_list);
        // A count above 1 means goods were found. With one goods, the adapter holds 2 items, that
        // row plus the 已加载全部 footer read at position 1 below. The no-result panel covers the
        // unknown-code case.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 1 || list.findViewById(R.id.ll_barcode_string).isShown(), 5000));
        VoucherTest.layout(rows);
        return list;
    }

    static int inCart(String goodsId) throws Exception {
        // Walks data.goodsInfo of the cart response and compares ids as strings, so goodsId must
        // be passed as text.
        for (JsonElement g : OrdersTest.web().getShoppingCartInfo().execute().body().getAsJsonObject().getAsJsonObject("data").getAsJsonArray("goodsInfo"))
            if (g.getAsJsonObject().get("id").getAsString().equals(goodsId)) return g.getAsJsonObject().get("amount").getAsInt();
        // Goods missing from the cart count as 0, so a before-and-after comparison also works on
        // an empty cart.
        return 0;
    }

    @Test
    public void decodedCodeOpensItsGoods() throws Exception {
        MipcaActivityCapture scanner = scanner();
        // An empty decoded text is refused with the 扫描失败 toast and starts no screen.
        scanner.handleDecode(new Result("", null, null, BarcodeFormat.EAN_13), null);
        assertEquals("扫描失败", latestToast());
        assertNull(nextStartedActivity());

        scanner.handleDecode(new Result(COLA, null, null, BarcodeFormat.EAN_13), null);
        BarcodeListActivity list = follow(BarcodeListActivity.class);
        // The decoded code is kept in the static Constant.barCodeString, and the scanner stays
        // open behind the list.
        assertEquals(COLA, Constant.barCodeString);
        assertFalse(scanner.isFinishing());
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview_code_list);
        // 2 items are COLA's goods row and the footer.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 2, 5000));
        VoucherTest.layout(rows);
        assertTrue(texts(rows).toString(), texts(rows).contains("Fizz Cola 330ml"));
    }

    @Test
    public void typingABarcode() throws Exception {
        scanner().findViewById(R.id.btn_input_barcode).performClick();
        BarcodeInputActivity input = follow(BarcodeInputActivity.class);
        ((EditText) input.findViewById(R.id.et_barcode)).setText("   ");
        input.findViewById(R.id.btn_ok_barcode).performClick();
        assertEquals("请输入条形码", latestToast());
        assertNull(nextStartedActivity());
        ((EditText) input.findViewById(R.id.et_barcode)).setText(" " + COLA + " ");
        // The condition never holds, so this simply waits the full 50 ms before the same button is
        // tapped again.
        waitFor(() -> false, 50);
        input.findViewById(R.id.btn_ok_barcode).performClick();
        // Surrounding spaces are dropped, so " " + COLA + " " is stored as COLA.
        assertEquals(COLA, Constant.barCodeString);
        follow(BarcodeListActivity.class);
        assertTrue(input.isFinishing());
    }

    @Test
    public void barcodeListFindsAddsAndGoesToCart() throws Exception {
        BarcodeListActivity none = typed("0000000000000");
        assertTrue(none.findViewById(R.id.ll_barcode_string).isShown());
        // An unknown code shows the no-result panel, which echoes the code that was typed.
        assertEquals("0000000000000", VoucherTest.text(none, R.id.tv_bar_code_string));

        BarcodeListActivity list = typed(COLA);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview_code_list);
        assertEquals("已加载全部", texts(rows.findViewHolderForAdapterPosition(1).itemView).get(0));
        int before = inCart("101");
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_add).performClick();
        // The add button on row 0 must raise goods 101's server cart amount by exactly one, and
        // the cart badge must appear.
        assertTrue(waitFor(() -> inCart("101") == before + 1, 5000));
        assertTrue(waitFor(() -> list.findViewById(R.id.tv_cart_num).isShown(), 5000));

        // a pull reloads the list in place
        com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout swipe =
                (com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout) list.findViewById(R.id.swipe_code_list);
        refresh(swipe);
        assertTrue(waitFor(() -> !swipe.isRefreshing(), 5000));
        // After a pull, the list still holds the one goods row plus footer, with nothing appended.
        assertEquals(2, rows.getAdapter().getItemCount());

        waitFor(() -> false, 50);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent goods = nextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101, goods.getIntExtra("goodsId", 0));
        waitFor(() -> false, 50);
        list.findViewById(R.id.btn_go_cart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        View floating = list.findViewById(R.id.img_float_go_saoma);
        // A down and an up at the same point act as a tap on the floating button, which finishes
        // the list screen.
        floating.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        floating.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(list.isFinishing());

        // a pull the network drops stops spinning
        org.robolectric.util.ReflectionHelpers.setField(list, "mWebservice", unreachable());
        refresh(swipe);
        assertTrue(waitFor(() -> !swipe.isRefreshing(), 5000));
    }
}
