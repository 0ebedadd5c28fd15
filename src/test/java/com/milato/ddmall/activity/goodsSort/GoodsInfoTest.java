/*
 * Drives the goods detail screen, its two tab pages, the goods package list and the topic page
 * under Robolectric. Each check compares shown text with the server's seeded goods. Cart additions
 * are checked by reading the server's cart amount before a tap and waiting for it to grow by one.
 * Tests that add to the cart log in through preferences and then call reloadCart, so the app's
 * cart singleton holds the cart of the shop now logged in. The shared helpers text, row and
 * serverAmount come from GoodsSortTest.
 */
package com.milato.ddmall.activity.goodsSort;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.reloadCart;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.row;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.serverAmount;
import static com.milato.ddmall.activity.goodsSort.GoodsSortTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Goods detail, its hot/recommended tabs, the topic page, goods packages. */
public class GoodsInfoTest extends AppTestBase {

    /**
     * Launches the detail screen with a goodsId extra and waits up to 10000 ms for the name to be
     * non-empty, so later checks don't read fields that are still blank before the goods answer
     * arrives.
     */
    private static GoodsInfoActivity detail(int goodsId) throws Exception {
        GoodsInfoActivity screen = (GoodsInfoActivity) launch(new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("goodsId", goodsId));
        assertTrue(waitFor(() -> !text(screen, R.id.txt_goods_info_name).isEmpty(), 10000));
        return screen;
    }

    @Test
    public void detailShowsTheGoodsAddsItAndListsHotAndRecommended() throws Exception {
        // Shop 1 is logged in; reloadCart then makes the app's cart match this shop's server cart
        // before any amount is read.
        loginByPrefs("13800000001", PASSWORD);
        reloadCart();
        GoodsInfoActivity screen = detail(101);
        assertEquals("Fizz Cola 330ml", text(screen, R.id.txt_goods_info_name));
        assertEquals("330ml*24", text(screen, R.id.txt_goods_info_standard));
        assertEquals("2026-10-01", text(screen, R.id.txt_goods_info_date));
        assertEquals("¥ 44", text(screen, R.id.tv_goods_price)); // the running flash price
        assertEquals("特价时间：2026-01-01 00:00:00~2030-12-31 23:59:59", text(screen, R.id.tv_discount_info));
        assertTrue(text(screen, R.id.tv_full_cut_info), text(screen, R.id.tv_full_cut_info).startsWith("每100"));
        assertEquals("今日限购20件", text(screen, R.id.txt_goods_info_limit));
        assertTrue(text(screen, R.id.txt_goods_info_left).startsWith("剩余："));
        assertEquals("共1款>", text(screen, R.id.tv_discount_package_num));
        assertEquals("加入购物车", text(screen, R.id.tv_good_add));
        // The amount is read before the tap and the wait expects exactly before + 1, so the test
        // holds whatever amount the shop already had.
        int before = serverAmount(101);
        screen.findViewById(R.id.rel_add).performClick();
        assertTrue(waitFor(() -> serverAmount(101) == before + 1, 10000));

        // 热销排行 the goods of its child catalogue, 为你推荐 the rest of its group
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tab_title);
        // Tabs and their fragments appear after the goods load, so both are checked inside the
        // wait.
        List<Fragment> pages = new ArrayList<>();
        assertTrue(waitFor(() -> {
            // The list is refilled on every poll; without clear, fragments found in earlier polls
            // would be counted again.
            pages.clear();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof CustomGoodsSortFragment) pages.add(f);
            return tabs.getTabCount() == 2 && pages.size() == 2;
        }, 10000));
        assertEquals("热销排行", tabs.getTabAt(0).getText().toString());
        assertEquals("为你推荐", tabs.getTabAt(1).getText().toString());
        assertEquals("Fizz Cola 330ml", names((RecyclerView) pages.get(0).getView()).get(0));
        // row asserts that a holder exists at position 3, so the list must reach that position,
        // yet that row must carry no text at all.
        assertEquals("a slot past its two goods", "[]", texts(row((RecyclerView) pages.get(0).getView(), 3)).toString());
        assertEquals("Clear Spring Water", names((RecyclerView) pages.get(1).getView()).get(0));
    }

    /**
     * Reads tv_goods_name from every adapter position, so each row of the list must contain that
     * view or text fails on it.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) names.add(text(row(rv, i), R.id.tv_goods_name));
        return names;
    }

    @Test
    public void outOfStockGoodsAsksForArrivalNotice() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        // Goods 105 is the out-of-stock case, so the add button reads 到货通知 instead of 加入购物车.
        GoodsInfoActivity screen = detail(105);
        assertEquals("到货通知", text(screen, R.id.tv_good_add));
        screen.findViewById(R.id.rel_add).performClick();
        // The tip is reached by reflection through the fields mPopWin and then popupWindow, so
        // renaming either field breaks this check.
        PopupWindow tip = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mPopWin"), "popupWindow");
        assertTrue(tip.isShowing());
    }

    @Test
    public void packagesOfAGoodsGoIntoTheCartByTheirOwnId() throws Exception {
        loginByPrefs("13800000002", PASSWORD);
        reloadCart();
        GoodsInfoActivity screen = detail(101);
        screen.findViewById(R.id.rel_discount_package).performClick();
        OnSaleSuitActivity suits = follow(OnSaleSuitActivity.class);
        RecyclerView rv = (RecyclerView) suits.findViewById(R.id.rcv_on_sale_suit);
        // The package list loads on its own, so the test waits for at least two rows before
        // collecting every text of every row.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() >= 2, 10000));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) shown.addAll(texts(row(rv, i)));
        assertTrue(shown.toString(), shown.contains("Fizz Cola 330ml") && shown.contains("Clear Spring Water"));
        // The seeded package price 110 must appear somewhere in the collected texts.
        assertTrue(shown.toString(), shown.toString().contains("110"));
        // Adding a package raises the cart amount of id 107, the package's own id, not of goods
        // 101 shown on the detail page.
        int before = serverAmount(107);
        // The last row is the one the amount check expects to carry id 107.
        int last = rv.getAdapter().getItemCount() - 1;
        row(rv, last).findViewById(R.id.tv_add_shopcard).performClick();
        assertTrue(waitFor(() -> serverAmount(107) == before + 1, 10000));
    }

    @Test
    public void topicPageShowsTheTopicAndAddsTheGoods() throws Exception {
        loginByPrefs("13800000002", PASSWORD);
        reloadCart();
        SpecialActivity topic = (SpecialActivity) launch(new Intent(RuntimeEnvironment.getApplication(), SpecialActivity.class).putExtra("goodsId", 103));
        // The topic page is ready once its name equals the seeded goods name of 103.
        assertTrue(waitFor(() -> text(topic, R.id.txt_special_goods_info_name).equals("Clear Spring Water"), 10000));
        assertEquals("550ml*24", text(topic, R.id.txt_special_goods_info_standard));
        assertEquals("每件下单立减0.5元", text(topic, R.id.tv_dadou_send_info));
        RecyclerView sames = (RecyclerView) topic.findViewById(R.id.hot_sale_rev_view);
        assertEquals(2, sames.getAdapter().getItemCount());
        row(sames, 0).performClick();
        // The first same-kind row opens goods 101; nextStartedActivity yields that intent.
        Intent same = nextStartedActivity();
        assertEquals(101, same.getIntExtra("goodsId", 0));
        int before = serverAmount(103);
        topic.findViewById(R.id.rel_add).performClick();
        assertTrue(waitFor(() -> serverAmount(103) == before + 1, 10000));
        topic.findViewById(R.id.rel_discount_package).performClick();
        Intent suits = nextStartedActivity();
        assertEquals(OnSaleSuitActivity.class.getName(), suits.getComponent().getClassName());
        // The package area of the topic page hands its goods id on as suit_goods_id, not as
        // goodsId.
        assertEquals(103, suits.getIntExtra("suit_goods_id", 0));
    }
}
