/*
 * Tests the purchase statistics screen against what the web service returns for the same shop. The
 * tab count, the goods each tab lists and the cart amount are all read from the server, so the
 * expected values follow the server's data and are not fixed in the test. page finds a tab's
 * fragment by the type in its arguments. cartAmount reads the server's cart total before and after
 * the add-to-cart tap, so the test can check that the tap raised it.
 */
package com.milato.ddmall;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.milato.ddmall.activity.account.StockStatsActivity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.StockTypeEntity;

import org.junit.Test;

import java.util.List;

import static com.milato.ddmall.RedBagTest.row;
import static com.milato.ddmall.VipTest.accountTab;
import static com.milato.ddmall.VipTest.assertShows;
import static com.milato.ddmall.VipTest.open;
import static com.milato.ddmall.VipTest.ws;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Purchase statistics: the type tabs, the bought goods of each, and adding one to the cart. */
public class StatsTest extends AppTestBase {

    /**
     * Returns the view of the fragment whose "sel_type" argument equals type, or null while no
     * such fragment is attached, which callers inside waitFor treat as not ready yet. Fragments
     * without arguments are skipped, and the -1 default keeps an argument bundle without
     * "sel_type" from matching type 0.
     */
    static View page(StockStatsActivity stats, int type) {
        for (Fragment f : stats.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("sel_type", -1) == type) return f.getView();
        return null;
    }

    static int cartAmount() throws Exception {
        // Goes through Number so that the payload's amount becomes an int whether it was parsed as
        // an integer or as a floating value.
        return ((Number) ws().getCartListAmount().execute().body().getData()).intValue();
    }

    @Test
    public void purchaseStatisticsTabsListAndAddToCart() throws Exception {
        StockStatsActivity stats = open(accountTab("13800000001"), R.id.btn_buy_statistical, StockStatsActivity.class);
        List<StockTypeEntity> types = ws().getStockTypeList().execute().body().getData();
        TabLayout tabs = (TabLayout) stats.findViewById(R.id.tab_title);
        // Tab 0 is the extra tab for all goods, so three stock types should give four tabs.
        assertTrue(waitFor(() -> tabs.getTabCount() == types.size() + 1, 10000));
        assertEquals("全部", tabs.getTabAt(0).getText().toString());

        // Type 0 asks for all bought goods, and the first of them is the row checked on tab 0 and
        // added to the cart later.
        List<GoodsDataEntity> all = ws().getStockStatsList(0).execute().body().getData();
        GoodsDataEntity first = all.get(0);
        assertShows(stats, "进货统计", first.getName());
        // Waits for the footer row with the all-loaded text, so the list has finished loading
        // before the test searches it for a goods row.
        assertTrue(waitFor(() -> row(page(stats, 0), R.id.rcv_stockstats, "已加载全部") != null, 10000));
        View goods = row(page(stats, 0), R.id.rcv_stockstats, first.getName());
        assertTrue(String.join("|", texts(goods)).contains("上次购买" + first.getLastSaleDate()));

        // Tab i + 1 belongs to types.get(i), because tab 0 is the all tab; a type with no bought
        // goods is skipped since it has no row to find.
        for (int i = 0; i < types.size(); i++) {
            tabs.getTabAt(i + 1).select();
            int type = types.get(i).getId();
            List<GoodsDataEntity> bought = ws().getStockStatsList(0, type).execute().body().getData();
            if (bought.isEmpty()) continue;
            assertTrue(types.get(i).getName() + " lacks " + bought.get(0).getName(),
                    waitFor(() -> page(stats, type) != null && row(page(stats, type), R.id.rcv_stockstats, bought.get(0).getName()) != null, 10000));
        }

        // Taken before the click so that the later greater-than check measures only this add.
        int before = cartAmount();
        tabs.getTabAt(0).select();
        // Waits for the first goods again after going back to tab 0, because page returns null
        // until that fragment's view exists.
        assertTrue(waitFor(() -> page(stats, 0) != null && row(page(stats, 0), R.id.rcv_stockstats, first.getName()) != null, 10000));
        row(page(stats, 0), R.id.rcv_stockstats, first.getName()).findViewById(R.id.iv_add_shopcart).performClick();
        assertTrue(latestToast(), waitFor(() -> "商品加入购物车成功！".equals(latestToast()), 10000));
        assertTrue(cartAmount() > before);
        TextView badge = (TextView) stats.findViewById(R.id.tv_cart_num);
        assertTrue(waitFor(() -> badge.getVisibility() == View.VISIBLE, 5000));
    }
}
