/*
 * Holds both shared helpers and the tests of the VIP screens that are reached from the account
 * tab. accountTab logs a shop in through the preferences and fills the menu's account tab; open
 * clicks a button and follows the activity it started; and assertShows waits for texts anywhere on
 * a screen. StatsTest imports these helpers statically. Each test calls the web service directly
 * with ws and compares the screen with that reply, so the expected values come from the server.
 * The last test overwrites the stored session id to check that each screen logs in again after a
 * 401.
 */
package com.milato.ddmall;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.milato.ddmall.activity.account.DadouHistoryActivity;
import com.milato.ddmall.activity.account.ExperienceActivity;
import com.milato.ddmall.activity.account.VipActivity;
import com.milato.ddmall.activity.account.VipStateActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.entity.DadouHistoryEntity;
import com.milato.ddmall.entity.ExperienceEntity;
import com.milato.ddmall.entity.OrderSubmitEntity;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.entity.VipPrivilegesEntity;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.entity.VipStatisticsEntity;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP centre, its explanation, the experience log and the dadou log, from the account tab. */
public class VipTest extends AppTestBase {

    static WebService ws() {
        // Gives the same WebService the app uses, so the test's own calls go to the same server
        // and session as the screens.
        return WebConect.getInstance().getmWebService();
    }

    /** Logs the shop in, opens the menu and its account tab, and waits for the account info. */
    static MenuActivity accountTab(String phone) throws Exception {
        // Login comes before the activity is built so the menu starts with the shop's session; the
        // tab is ready once tv_user_account has any text, within 10 seconds.
        loginByPrefs(phone, PASSWORD);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.radio_button_account).performClick();
        assertTrue("account tab not filled", waitFor(() -> {
            TextView name = (TextView) menu.findViewById(R.id.tv_user_account);
            return name != null && name.getText().length() > 0;
        }, 10000));
        return menu;
    }

    /** Clicks the view after letting the looper run ButterKnife's re-enabling of clicks. */
    static void click(Activity screen, int id) throws Exception {
        waitFor(() -> true, 0);
        screen.findViewById(id).performClick();
    }

    static <T extends Activity> T open(Activity from, int button, Class<T> type) throws Exception {
        // The click must come first, because follow picks up the activity that this click started.
        click(from, button);
        return follow(type);
    }

    static String shown(Activity screen) {
        // Joins the text of every view under the decor view with " | ", so a contains check can
        // match any text on the screen and a failure message lists all of it.
        return String.join(" | ", texts(screen.getWindow().getDecorView()));
    }

    /** Waits until the screen shows each text; fails with what it shows. */
    static void assertShows(Activity screen, String... wanted) throws Exception {
        // The result of this wait is ignored: the loop after it then fails with the first text
        // that is missing and with everything the screen shows.
        waitFor(() -> {
            for (String w : wanted) if (!shown(screen).contains(w)) return false;
            return true;
        }, 10000);
        for (String w : wanted) assertTrue("'" + w + "' not in " + shown(screen), shown(screen).contains(w));
    }

    /**
     * Places an order of the logged-in shop that uses an unused red bag, the coupon WELCOME20 and 100
     * dadou, through the cart calls the app makes.
     */
    static void orderWithRedBagCouponDadou() throws Exception {
        WebService ws = ws();
        // Puts goods 101 in the server cart so the order has something to submit.
        ws.modifyShoppingCart("101", 2, 4, 1).execute();
        StringBuilder own = new StringBuilder();
        // Joins the ids of the unused red bags the query returns with underscores, for example 3
        // and 7 give "3_7"; when there are none, useRedGift is not called.
        for (RedbagEntity.RedGiftsEntity r : ws.getRedbag("unused", 0, 10, null).execute().body().getRedGifts())
            own.append(own.length() > 0 ? "_" : "").append(r.getId());
        if (own.length() > 0) ws.useRedGift(own.toString()).execute();
        ws.useCoupon("WELCOME20").execute();
        ws.useDadou(100).execute();
        OrderSubmitEntity placed = ws.submitOrderInfo(1, 0, "").execute().body();
        // Status 1 is the only accepted reply, and the server's message becomes the failure text.
        assertEquals(placed.getMessage(), 1, placed.getStatus());
    }

    @Test
    public void vipCentreShowsTheServersStatistics() throws Exception {
        MenuActivity menu = accountTab("13800000001");
        VipActivity vip = open(menu, R.id.layout_go_vip, VipActivity.class);
        VipStatisticsEntity.DataBean stats = ws().getVipStatistics().execute().body().getData();
        // The counts in the expected texts come from the server's statistics, so the check holds
        // for any data set.
        assertShows(vip, "会员中心", "Sunny Corner Shop", "进货商品共" + stats.getGoodsCounts() + "件", "会员商品 " + stats.getVipGoodsCounts());
        // the gauge gives each level band 90 degrees, placed by the cached experience
        VipLevelExperienceEntity level = SharedVipLevelDataUtils.getLevelExperience();
        List<Integer> bounds = level.getVipLevelExperience();
        // band ends as the largest index below 3 with bounds[band] <= exp, so bounds needs at
        // least four entries; 3 means the top level.
        int exp = level.getVipExperience(), band = 0;
        while (band < 3 && exp >= bounds.get(band + 1)) band++;
        // Example: bounds 0, 100, 300, 600 and exp 150 give band 1 and an angle of 90 + floor(50 *
        // 90 / 200) = 90 + 22 = 112 degrees; band 3 is always 270.
        double angle = band == 3 ? 270 : 90 * band + Math.floor((exp - bounds.get(band)) * 90.0 / (bounds.get(band + 1) - bounds.get(band)));
        // Reads the gauge view's field percenage by reflection and requires an exact match, since
        // the delta is 0.
        assertEquals(angle, (double) ReflectionHelpers.getField(vip.findViewById(R.id.custom_vip_top), "percenage"), 0);
        assertEquals("rightBtn", VipStateActivity.class, open(vip, R.id.rightBtn, VipStateActivity.class).getClass());
        assertEquals(ExperienceActivity.class, open(vip, R.id.txt_vip_experience, ExperienceActivity.class).getClass());
    }

    @Test
    public void vipExplanationShowsBothTabs() throws Exception {
        VipActivity vip = open(accountTab("13800000001"), R.id.layout_go_vip, VipActivity.class);
        VipStateActivity state = open(vip, R.id.rightBtn, VipStateActivity.class);
        VipPrivilegesEntity pages = ws().getVipPrivileges().execute().body();
        WebView web = (WebView) state.findViewById(R.id.webview_vipstate);
        // Shadow WebView keeps the last loadDataWithBaseURL call; the privileges page is the first
        // one loaded, and the test waits up to 10 seconds for it.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 10000));
        assertEquals(pages.getPrivilege(), shadowOf(web).getLastLoadDataWithBaseURL().data);
        // Each button swaps the same WebView's content, so after each click the last loaded data
        // must equal the matching server page.
        click(state, R.id.button_vipstate_experiencenum);
        assertEquals(pages.getExperience(), shadowOf(web).getLastLoadDataWithBaseURL().data);
        click(state, R.id.button_vipstate_pro);
        assertEquals(pages.getPrivilege(), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void experienceLogListsTheOrders() throws Exception {
        VipActivity vip = open(accountTab("13800000001"), R.id.layout_go_vip, VipActivity.class);
        ExperienceActivity log = open(vip, R.id.txt_vip_experience, ExperienceActivity.class);
        ExperienceEntity.DataEntity first = ws().getVipExperience(0, 10).execute().body().getData().get(0);
        // The date is taken as the part of orderTime before the first space, and the experience is
        // shown with a plus sign.
        assertShows(log, "经验值明细", first.getOrderTime().split(" ")[0], first.getStoreGoodsOrderId(), "+" + first.getVipExperience());
    }

    @Test
    public void dadouLogShowsBalanceAndEntries() throws Exception {
        MenuActivity menu = accountTab("13800000001");
        // When the shop has no dadou entries yet, it places an order that spends 100 dadou so that
        // the log has at least one entry, and then reads the history again.
        if (ws().getDadouHistory(0, 10).execute().body().getData().isEmpty()) orderWithRedBagCouponDadou();
        DadouHistoryActivity log = open(menu, R.id.lin_dadou, DadouHistoryActivity.class);
        DadouHistoryEntity server = ws().getDadouHistory(0, 10).execute().body();
        DadouHistoryEntity.DataEntity first = server.getData().get(0);
        assertShows(log, "达豆流水明细", "" + server.getDadou(), first.getRemark(), "" + first.getAmount());
    }

    /** Shop 13800000002 has neither dadou entries nor experience: each log's footer says nothing of loading. */
    @Test
    public void emptyLogsShowNoLoadingFooter() throws Exception {
        MenuActivity menu = accountTab("13800000002");
        DadouHistoryActivity dadou = open(menu, R.id.lin_dadou, DadouHistoryActivity.class);
        ExperienceActivity experience = open(open(menu, R.id.layout_go_vip, VipActivity.class), R.id.txt_vip_experience, ExperienceActivity.class);
        for (RecyclerView rows : new RecyclerView[]{dadou.findViewById(R.id.recycleview_dadouhistory), experience.findViewById(R.id.recycleview_experience)}) {
            // Reads the adapter's field isEmpty by reflection, waiting up to 10 seconds.
            assertTrue("log not loaded", waitFor(() -> ReflectionHelpers.<Boolean>getField(rows.getAdapter(), "isEmpty"), 10000));
            // RecyclerView creates its rows only during layout, so without this texts would find
            // no footer to check.
            VoucherTest.layout(rows);
            assertFalse(texts(rows).toString(), texts(rows).contains("正在加载"));
        }
    }

    /** A session the server no longer knows: each screen gets 401, logs in again and loads. */
    @Test
    public void lostSessionIsRenewedAndTheScreenLoads() throws Exception {
        MenuActivity menu = accountTab("13800000001");
        VipActivity vip = open(menu, R.id.layout_go_vip, VipActivity.class);
        // Sets a session id the server does not know; the new id checked after the load shows that
        // the screen logged in again and stored it.
        PreferencesUtils.putString("sessionId", "lost-session");
        VipStateActivity state = open(vip, R.id.rightBtn, VipStateActivity.class);
        WebView web = (WebView) state.findViewById(R.id.webview_vipstate);
        assertTrue("privileges not loaded", waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 15000));
        assertNotEquals("lost-session", PreferencesUtils.getString("sessionId"));

        // Set again before each screen, because the previous screen's renewal has replaced the
        // lost id.
        PreferencesUtils.putString("sessionId", "lost-session");
        ExperienceActivity log = open(vip, R.id.txt_vip_experience, ExperienceActivity.class);
        RecyclerView rows = (RecyclerView) log.findViewById(R.id.recycleview_experience);
        assertTrue("experience not loaded", waitFor(() -> rows.getAdapter().getItemCount() > 1, 15000));
        // Compares against the server's first entry, fetched with the renewed session.
        assertShows(log, ws().getVipExperience(0, 10).execute().body().getData().get(0).getStoreGoodsOrderId());

        PreferencesUtils.putString("sessionId", "lost-session");
        DadouHistoryActivity dadou = open(menu, R.id.lin_dadou, DadouHistoryActivity.class);
        TextView balance = (TextView) dadou.findViewById(R.id.tv_dadou_num);
        assertTrue("dadou not loaded", waitFor(() -> balance.getText().length() > 0, 15000));
        // The balance must equal the server's dadou total as plain text.
        assertEquals("" + ws().getDadouHistory(0, 10).execute().body().getDadou(), balance.getText().toString());
    }
}
