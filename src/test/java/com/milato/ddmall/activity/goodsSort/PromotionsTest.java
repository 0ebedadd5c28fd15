/*
 * Opens six promotion lists and the supplier direct sales list from the home tiles and checks each
 * list's goods names in order. It also exercises adding to the cart from a list, the cart bar, the
 * brand filter popup and buying again from an order record. home logs in, rebuilds the cart and
 * waits for the home list. open taps a tile, follows the started screen, checks its header and
 * waits until the names match. names drops the first and last adapter positions, the header and
 * footer rows, so each expected list names only goods. Cart effects are read from the server with
 * serverAmount before and after a tap.
 */
package com.milato.ddmall.activity.goodsSort;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.record.RecordInfoActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.OrderEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.web.WebConect;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.reloadCart;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.row;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.serverAmount;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The six promotion lists, supplier direct sales, buy again. */
public class PromotionsTest extends AppTestBase {

    /**
     * All screens opened here, buy again included, hold their list under this one id, so one
     * helper serves them all.
     */
    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recycle_sales_promotio);
    }

    /** The goods names between the header row and the footer row. */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Runs from position 1 to count − 2. For a count of 4 it reads positions 1 and 2; for a
        // count of 2, header and footer only, it returns an empty list.
        for (int i = 1; i < rv.getAdapter().getItemCount() - 1; i++) names.add(text(row(rv, i), R.id.tv_goods_name));
        return names;
    }

    private static MenuActivity home() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        reloadCart();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView home = (RecyclerView) menu.findViewById(R.id.recyclerview_promotion_home);
        // The home list must have more than two items before its tiles can be used.
        assertTrue(waitFor(() -> home.getAdapter().getItemCount() > 2, 15000));
        // Laying out position 0 creates that row, so the tile views that open later finds by id
        // are in the activity's view tree.
        row(home, 0);
        return menu;
    }

    /**
     * Returns the followed screen typed as the class passed in, so callers can keep acting on it
     * without a cast.
     */
    private static <T extends Activity> T open(MenuActivity menu, int tile, Class<T> screen, String title, String... goods) throws Exception {
        menu.findViewById(tile).performClick();
        T shown = follow(screen);
        assertEquals(title, text(shown, R.id.header_name));
        RecyclerView rv = list(shown);
        // equals compares order too. The assert message carries the names last read, so a failure
        // shows what the list held.
        assertTrue(title + " " + names(rv), waitFor(() -> names(rv).equals(Arrays.asList(goods)), 10000));
        return shown;
    }

    @Test
    public void sixListsFromTheHomeTilesAndAddToCart() throws Exception {
        MenuActivity menu = home();
        open(menu, R.id.ll_best_sell_click, MostSalableActivity.class, "最好卖", "Fizz Cola 330ml");
        open(menu, R.id.ll_special_sale_click, SpecialOfferActivity.class, "特价促销", "Fizz Orange 500ml");
        open(menu, R.id.ll_special_clearance_click, SpecialClearActivity.class, "特惠精选", "Fizz Orange 500ml", "Clear Spring Water");
        open(menu, R.id.ll_super_benefit_click, MostAffordableActivity.class, "超实惠", "Fizz Cola 330ml", "Fizz Orange 500ml",
                "Clear Spring Water", "Crunchy Cream Biscuits", "Beef Noodles", "Crunchy Salt Crackers");
        open(menu, R.id.ll_recommend_hotsal_click, HotSaleActivity.class, "热销爆品", "Clear Spring Water", "Fizz Cola 330ml",
                "Fizz Orange 500ml", "Crunchy Cream Biscuits", "Crunchy Salt Crackers");
        MostProfitActivity profit = open(menu, R.id.ll_best_money_click, MostProfitActivity.class, "最赚钱",
                "Fizz Cola 330ml", "Fizz Orange 500ml", "Clear Spring Water", "Crunchy Cream Biscuits");
        // out of stock nowhere here; 加入购物车 adds one, and the cart bar follows the cart
        int before = serverAmount(104);
        // Position 4 is the fourth goods after the header row, Crunchy Cream Biscuits in the
        // expected list above, which the amount check ties to id 104.
        row(list(profit), 4).findViewById(R.id.btn_buy_now).performClick();
        // The cart bar number must equal the total quantity the app's cart reports, not only the
        // amount of this goods.
        assertTrue(waitFor(() -> serverAmount(104) == before + 1
                && text(profit, R.id.tv_cart_num).equals("" + ShoppingCart.instance().getGoodsQuantity()), 10000));
        profit.findViewById(R.id.btn_go_cart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Position 1, the first goods row, Fizz Cola 330ml, opens the detail of goods 101.
        row(list(profit), 1).performClick();
        Intent detail = nextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("goodsId", 0));
    }

    @Test
    public void brandOfferFiltersBySupplierBrand() throws Exception {
        MenuActivity menu = home();
        BrandOfferActivity brand = open(menu, R.id.ll_brand_supplying_click, BrandOfferActivity.class, "供应商直销",
                "Fizz Cola 330ml", "Fizz Orange 500ml", "Crunchy Cream Biscuits", "Crunchy Salt Crackers");
        brand.findViewById(R.id.right_button).performClick();
        // The filter popup is read by reflection from the field popupWindow of the screen.
        PopupWindow popup = ReflectionHelpers.getField(brand, "popupWindow");
        assertTrue(popup.isShowing());
        RecyclerView brands = (RecyclerView) popup.getContentView().findViewById(R.id.rv_popup_brandoffer);
        // Three brand rows are expected, with 全部 at position 0 and Crunchy at position 2.
        assertTrue(waitFor(() -> brands.getAdapter().getItemCount() == 3, 10000));
        assertEquals("全部", text(row(brands, 0), R.id.btn_brandoffer_item));
        assertEquals("Crunchy", text(row(brands, 2), R.id.btn_brandoffer_item));
        row(brands, 2).findViewById(R.id.btn_brandoffer_item).performClick();
        RecyclerView rv = list(brand);
        // After the Crunchy filter only the two goods of that brand remain, in this order.
        assertTrue(names(rv).toString(), waitFor(() -> names(rv).equals(Arrays.asList("Crunchy Cream Biscuits", "Crunchy Salt Crackers")), 10000));
    }

    @Test
    public void buyAgainPutsTheSelectedGoodsOfAnOrderInTheCart() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        reloadCart();
        // The last order of the returned list is used.
        List<OrderEntity.DatasEntity> orders = WebConect.getInstance().getmWebService().getOrderAll(0, 100, 900, 0).execute().body().getDatas();
        // The order id is set in the static Constant before launch, since the record screen is
        // started with no extras.
        Constant.orderId = "" + orders.get(orders.size() - 1).getId(); // the data file's order: 5 Clear Spring Water
        RecordInfoActivity record = (RecordInfoActivity) launch(new Intent(RuntimeEnvironment.getApplication(), RecordInfoActivity.class));
        assertTrue(waitFor(() -> record.findViewById(R.id.btn_buy_again).isShown(), 10000));
        record.findViewById(R.id.btn_buy_again).performClick();
        AgainBuyActivity again = follow(AgainBuyActivity.class);
        RecyclerView rv = list(again);
        assertTrue(waitFor(() -> names(rv).equals(Arrays.asList("Clear Spring Water")), 10000));
        // all selected at first
        int before = serverAmount(103);
        again.findViewById(R.id.addShopCart).performClick();
        follow(ShoppingCartActivity.class);
        // Checked at once without a wait, so the add must already be done on the server when the
        // cart screen has been started.
        assertEquals(before + 1, serverAmount(103));
        // the cart was told to reload
        assertTrue(waitFor(() -> GoodsSortTest.appAmount("103") == before + 1, 10000));
        // the toggle clears every flag, and nothing selected is not sent
        again.findViewById(R.id.img_select_all).performClick();
        again.findViewById(R.id.addShopCart).performClick();
        assertEquals("商品数量不能为零", latestToast());
        // The server amount stays at before + 1, showing that nothing was sent.
        assertEquals(before + 1, serverAmount(103));
    }
}
