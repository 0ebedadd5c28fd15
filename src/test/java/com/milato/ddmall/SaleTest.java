/*
 * Sales bills tests compare SaleInfoActivity and SaleDetailsActivity text with the server's
 * statistics responses. The first test checks the first month's heading, total and first day. It
 * then taps that day's row and checks that the detail screen receives the date under
 * SaleDetailsActivity.DATE. The second test opens the same day, visits both pager pages in turn
 * and opens each page's first order.
 */
package com.milato.ddmall;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.milato.ddmall.activity.account.SaleDetailsActivity;
import com.milato.ddmall.activity.account.SaleInfoActivity;
import com.milato.ddmall.entity.SaleDetailEntity;
import com.milato.ddmall.entity.SaleInfoEntity;

import org.junit.Test;

import static com.milato.ddmall.RedBagTest.row;
import static com.milato.ddmall.VipTest.accountTab;
import static com.milato.ddmall.VipTest.assertShows;
import static com.milato.ddmall.VipTest.open;
import static com.milato.ddmall.VipTest.ws;
import static org.junit.Assert.assertEquals;

/** Sales bills by month and day, and a day's bill details in two tabs, from the account tab. */
public class SaleTest extends AppTestBase {

    @Test
    public void salesBillsListMonthsAndOpenADay() throws Exception {
        SaleInfoActivity bills = open(accountTab("13800000001"), R.id.btn_sale_info, SaleInfoActivity.class);
        SaleInfoEntity month = ws().getStatisticsCount(0, 15).execute().body().getData().get(0);
        SaleInfoEntity.DayBean day = month.getDay().get(0);
        assertShows(bills, "销售账单", month.getMon(), "总额:" + month.getSum(), day.getOrderDate());
        row(bills, R.id.recyclerview_sale_info, day.getOrderDate()).performClick();
        // The date extra must equal the day's orderDate string exactly as the server returned it.
        assertEquals(day.getOrderDate(), follow(SaleDetailsActivity.class).getIntent().getStringExtra(SaleDetailsActivity.DATE));
    }

    @Test
    public void billDetailsShowStoreAndNetOrders() throws Exception {
        SaleInfoActivity bills = open(accountTab("13800000001"), R.id.btn_sale_info, SaleInfoActivity.class);
        String date = ws().getStatisticsCount(0, 15).execute().body().getData().get(0).getDay().get(0).getOrderDate();
        assertShows(bills, date);
        row(bills, R.id.recyclerview_sale_info, date).performClick();
        SaleDetailsActivity details = follow(SaleDetailsActivity.class);
        // from is both the pager position plus one and the value sent to getStatisticsDetail: 1 is
        // the store orders page at position 0, and 2 is the net orders page at position 1.
        for (int from = 1; from <= 2; from++) {
            ((ViewPager) details.findViewById(R.id.vp_bottom)).setCurrentItem(from - 1);
            SaleDetailEntity server = ws().getStatisticsDetail(date, from, 0, 15).execute().body().getData();
            SaleDetailEntity.OrdersBean order = server.getOrders().get(0);
            assertShows(details, from == 1 ? "门店订单" : "网店订单", "销售额:￥" + server.getOrderType().getSum(), "" + order.getOrderId());
            View page = null;
            for (Fragment f : details.getSupportFragmentManager().getFragments())
                if (f.getArguments().getInt("ARG_TYPE") == from) page = f.getView();
            View head = row(page, R.id.recyclerView, "" + order.getOrderId());
            // After the order row is tapped, its first detail line's name and its amount, prefixed
            // with X, must appear on the screen.
            head.performClick();
            SaleDetailEntity.OrdersBean.DetailsBean line = order.getDetails().get(0);
            assertShows(details, line.getName(), "X" + line.getAmount());
        }
    }
}
