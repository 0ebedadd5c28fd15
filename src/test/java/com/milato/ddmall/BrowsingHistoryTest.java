/*
 * Fetches the info of goods 104 through the shared web service helper, then opens the history
 * screen from the account tab and expects the title, the 今天 heading and that goods' name. The name
 * is read from the server's answer, so the check follows whatever the data file calls goods 104.
 */
package com.milato.ddmall;

import com.milato.ddmall.activity.account.BrowsingHistoryActivity;
import com.milato.ddmall.activity.menu.MenuActivity;

import org.junit.Test;

import static com.milato.ddmall.VipTest.accountTab;
import static com.milato.ddmall.VipTest.assertShows;
import static com.milato.ddmall.VipTest.open;
import static com.milato.ddmall.VipTest.ws;

/** Browsing history: goods looked at today are listed under 今天. */
public class BrowsingHistoryTest extends AppTestBase {

    @Test
    public void browsingHistoryListsTodaysGoods() throws Exception {
        MenuActivity menu = accountTab("13800000001");
        String name = ws().getGoodsInfo(104).execute().body().getData().get(0).getName();
        BrowsingHistoryActivity history = open(menu, R.id.btn_history, BrowsingHistoryActivity.class);
        assertShows(history, "浏览记录", "今天", name);
    }
}
