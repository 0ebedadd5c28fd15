/*
 * Checks the full-cut and full-gift screens for shop 13800000002 against the server's promotions 1
 * and 2 and gift promotion 1. The full-cut test computes the remaining amount from the server's
 * own cart, checks that the list and its add button change the server amount, then reads the rules
 * screen's tiers. The full-gift test adds goods from the gift list, then sets up a cart with
 * GoodsSortTest and CartTest helpers and follows the cart outline to the tiers screen. Expected
 * titles and names are fixed strings of that server data.
 */
package com.milato.ddmall.activity.goodsSort;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.home.FullCutListActivity;
import com.milato.ddmall.activity.home.FullCutRulesActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.cart.CartTest;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.row;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.serverAmount;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.setCart;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Full-cut list, its rules, full-gift goods, full-gift tiers. */
public class FullCutGiftTest extends AppTestBase {

    @Test
    public void fullCutListShowsWhatTheCartStillLacks() throws Exception {
        loginByPrefs("13800000002", PASSWORD);
        // Puts a known amount of goods 102 in the cart; the add below is expected to make it 2.
        setCart("102", 1);
        double total = 0; // this promotion's goods in the server's cart
        for (GoodsDataEntity g : WebConect.getInstance().getmWebService().getCartList().execute().body().getData()) {
            // Counts only cart goods whose first full-cut promotion is id 1, adding price times
            // quantity.
            if (g.isHasFullCut() && g.getFullCut().get(0).getId() == 1) total += g.getPrice() * g.getQuantity();
        }
        // The threshold is 100 with 10 off: a total of 35 expects the lacking 100 - 35 = 65,
        // formatted by Utils.numFormat, and any total from 100 up expects the fixed 10 off.
        String expected = total < 100 ? "当前活动还差 ¥ " + Utils.numFormat(100 - total) + "享受优惠" : "当前活动已优惠 ¥ " + Utils.numFormat(10);
        FullCutListActivity screen = (FullCutListActivity) launch(new Intent(RuntimeEnvironment.getApplication(), FullCutListActivity.class).putExtra("fullCutId", 1));
        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.recyclerview_fullcut);
        // Waits for all five rows; row 0 is the header that holds the rules button, and rows 1 to
        // 3 are checked below.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 5, 10000));
        assertEquals("Drinks: 10 off every 100", text(screen, R.id.tv_title));
        assertTrue(text(screen, R.id.tv_full_cut_left), waitFor(() -> text(screen, R.id.tv_full_cut_left).equals(expected), 5000));
        assertEquals("Fizz Cola 330ml", text(row(rv, 1), R.id.tv_goods_name));
        assertEquals("Clear Spring Water", text(row(rv, 3), R.id.tv_goods_name));
        row(rv, 2).findViewById(R.id.img_shopping_add).performClick();
        // Waits for the server amount of goods 102 to reach 2 after the row's add button is
        // tapped.
        assertTrue(waitFor(() -> serverAmount(102) == 2, 10000));
        assertTrue(latestToast(), waitFor(() -> "商品加入购物车成功！".equals(latestToast()), 5000));

        // The header button opens the rules, one line a tier
        row(rv, 0).findViewById(R.id.btn_fullcut_rules).performClick();
        FullCutRulesActivity rules = follow(FullCutRulesActivity.class);
        assertTrue(waitFor(() -> text(rules, R.id.tv_title_fullcut).equals("Drinks: 10 off every 100"), 10000));
        // Promotion 1 has one repeating tier, so the rules layout holds one line of text.
        assertEquals("[订单每100.0元，立减10.0元]", texts(rules.findViewById(R.id.ll_full_cat_rule)).toString());
        assertEquals("2026-01-01 00:00:00--2030-12-31 23:59:59", text(rules, R.id.tv_time_fullcut));
        FullCutRulesActivity two = (FullCutRulesActivity) launch(new Intent(RuntimeEnvironment.getApplication(), FullCutRulesActivity.class).putExtra("fullCutId", 2));
        LinearLayout tiers = (LinearLayout) two.findViewById(R.id.ll_full_cat_rule);
        // Promotion 2 has two threshold tiers, each shown as its own child view.
        assertTrue(waitFor(() -> tiers.getChildCount() == 2, 10000));
        assertEquals("[订单满50.0元，立减5.0元, 订单满120.0元，立减15.0元]", texts(tiers).toString());
    }

    @Test
    public void fullGiftGoodsAndTiers() throws Exception {
        loginByPrefs("13800000002", PASSWORD);
        WithGiftActivity gift = (WithGiftActivity) launch(new Intent(RuntimeEnvironment.getApplication(), WithGiftActivity.class).putExtra("id", 1));
        RecyclerView rv = (RecyclerView) gift.findViewById(R.id.rcv_view);
        // At least two rows are needed: row 0 holds the gift text and row 1 the first goods.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() >= 2, 10000));
        assertTrue(waitFor(() -> "Buy 80 of crackers, get water".equals(text(gift, R.id.header_name)), 10000));
        assertEquals("全场满80送赠品", text(row(rv, 0), R.id.txt_gift));
        assertEquals("Crunchy Salt Crackers", text(row(rv, 1), R.id.tv_goods_name));
        // The amount before the tap, so the buy button's effect is checked as exactly one more.
        int before = serverAmount(106);
        row(rv, 1).findViewById(R.id.btn_buy_now).performClick();
        assertTrue(waitFor(() -> serverAmount(106) == before + 1, 10000));
        gift.findViewById(R.id.right_button).performClick();
        // Only the intent is checked here; the cart screen itself is not launched.
        assertEquals(ShoppingCartActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // The cart outline's 订单满赠 opens the tiers with what counts towards them, ¥80 of crackers
        CartTest.cartOf("13800000002", "106", 2);
        RecyclerView cart = CartTest.openCartTab(1).findViewById(R.id.recyclerview_shopping_cart);
        ((View) CartTest.outline(cart).findViewById(R.id.item_value_2).getParent()).performClick();
        GiftGoodsActivity tiers = follow(GiftGoodsActivity.class);
        TabLayout tabs = (TabLayout) tiers.findViewById(R.id.tab_title);
        assertTrue(waitFor(() -> tabs.getTabCount() == 1, 10000));
        assertEquals("Buy 80 of crackers, get water", tabs.getTabAt(0).getText().toString());
        ViewPager page = (ViewPager) tiers.findViewById(R.id.page);
        assertEquals(0, page.getCurrentItem());
        // Takes the first attached GiftGoodsFragment; get throws if the pager has not created one.
        GiftGoodsFragment tier = (GiftGoodsFragment) tiers.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GiftGoodsFragment).findFirst().get();
        assertEquals("满¥80送以下赠品，已满足", text(tier.getView(), R.id.tv_gift_goods_note));
        RecyclerView giftGoods = (RecyclerView) tier.getView().findViewById(R.id.rcv_gift_goods);
        assertEquals("Clear Spring Water", text(row(giftGoods, 0), R.id.tv_goods_name));
    }
}
