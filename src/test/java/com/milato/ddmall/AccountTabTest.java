/*
 * Logs in by stored prefs, caches the VIP level and opens the menu's account tab. It checks what
 * the tab shows against the server's own answers for the store and the order counts. It then taps
 * each entry and checks the intent it starts, both the target screen and its extras. Further tests
 * follow the personal info, agreement and QR code entries into their screens and wait for their
 * asynchronous content.
 */
package com.milato.ddmall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.milato.ddmall.activity.account.DadouHistoryActivity;
import com.milato.ddmall.activity.account.FeedbackActivity;
import com.milato.ddmall.activity.account.MessageActivity;
import com.milato.ddmall.activity.account.MyOrderActivity;
import com.milato.ddmall.activity.account.MycodeActivity;
import com.milato.ddmall.activity.account.PersonInfoActivity;
import com.milato.ddmall.activity.account.PickingRedPackageActivity;
import com.milato.ddmall.activity.account.PrivacyAgreementActivity;
import com.milato.ddmall.activity.account.RedbagListActivity;
import com.milato.ddmall.activity.account.SaleInfoActivity;
import com.milato.ddmall.activity.account.SettingAccountActivity;
import com.milato.ddmall.activity.account.SettingActivity;
import com.milato.ddmall.activity.account.StockStatsActivity;
import com.milato.ddmall.activity.account.TicketAccountActivity;
import com.milato.ddmall.activity.account.UserAgreementActivity;
import com.milato.ddmall.activity.account.VipActivity;
import com.milato.ddmall.activity.account.BrowsingHistoryActivity;
import com.milato.ddmall.activity.home.WebViewClientActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.entity.AccountInfoEntity;
import com.milato.ddmall.entity.AllOrderCount;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;
import com.milato.ddmall.web.WebConect;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account tab and its entries, personal info, the agreements, my QR code. */
public class AccountTabTest extends AppTestBase {

    /**
     * The menu of the running test; accountTab sets it and open, text and assertBadge read it, so
     * accountTab must run first.
     */
    private MenuActivity menu;

    /** Logs in, opens the menu and its account tab, and waits for the store from the server. */
    private MenuActivity accountTab(String phone) throws Exception {
        loginByPrefs(phone, PASSWORD);
        // the VIP level the start screen caches
        MyApplication.getVipLevelInfoAndSave();
        // The call is asynchronous, so the menu is built only after the stored level experience
        // appears.
        assertTrue(waitFor(() -> SharedVipLevelDataUtils.getLevelExperience() != null, 5000));
        menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.radio_button_account).performClick();
        // The tab counts as ready once the store name has loaded and is non-empty. Setup intents
        // are then drained, so open reads only the intent its own tap starts.
        assertTrue("no store name", waitFor(() -> menu.findViewById(R.id.tv_user_account) != null && text(R.id.tv_user_account).length() > 0, 10000));
        while (nextStartedActivity() != null) ;
        return menu;
    }

    /** Taps the view of the account tab and gives the screen it opens. */
    private Intent open(int id) throws Exception {
        menu.findViewById(id).performClick();
        waitFor(() -> true, 0);
        Intent next = nextStartedActivity();
        // The message names the tapped view's resource entry, so a failure points to the entry by
        // its id name.
        assertTrue("nothing opened by " + menu.getResources().getResourceEntryName(id), next != null);
        return next;
    }

    private String text(int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    /** The order badge: hidden for 0, the count, "9+" past 9. */
    private void assertBadge(int id, int count) throws Exception {
        TextView badge = (TextView) menu.findViewById(id);
        // For example, a count of 12 must show "9+", a count of 3 shows "3", and 0 hides the badge
        // as GONE.
        assertTrue(menu.getResources().getResourceEntryName(id), waitFor(() -> count > 0
                ? badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals(count > 9 ? "9+" : "" + count)
                : badge.getVisibility() == View.GONE, 5000));
    }

    @Test
    public void accountTabShowsTheStoreAndOpensEachEntry() throws Exception {
        accountTab("13800000001");
        // The expected numbers come from the same account request the tab makes.
        AccountInfoEntity.StoreEntity store = WebConect.getInstance().getmWebService().getAccountInfo().execute().body().getStore();
        assertEquals("Sunny Corner Shop", text(R.id.tv_user_account));
        assertEquals(store.getDadou() + "", text(R.id.tv_dadou_num));
        assertEquals(store.getGifts() + "", text(R.id.tv_red_num));
        assertEquals(store.getCoupons() + "", text(R.id.tv_ticket_num));
        // Each dot must be visible exactly when its new-item count is non-zero.
        assertEquals(store.getNewMessages() != 0, menu.findViewById(R.id.img_new_message_tip).getVisibility() == View.VISIBLE);
        assertEquals(store.getNewRedGifts() != 0, menu.findViewById(R.id.img_new_red_bag).getVisibility() == View.VISIBLE);
        assertEquals(store.getNewGoupons() != 0, menu.findViewById(R.id.img_new_ticket).getVisibility() == View.VISIBLE);
        assertTrue(waitFor(() -> text(R.id.tv_service_phone_num).equals("400-800-0000"), 5000));
        assertEquals("(08:00-20:00)", text(R.id.tv_service_time));
        AllOrderCount counts = WebConect.getInstance().getmWebService().getOrderCount("time").execute().body().getData();
        assertBadge(R.id.tv_delivery_num, counts.getPrepareCount());
        assertBadge(R.id.tv_take_num, counts.getOnWayCount());
        assertBadge(R.id.tv_evaluation_num, counts.getEstimateCount());

        // The service row dials the phone number the tab shows.
        Intent dial = open(R.id.ll_go_service);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0000", dial.getDataString());
        assertEquals("Sunny Corner Shop", open(R.id.layout_go_vip).getStringExtra("shop_name"));
        Intent air = open(R.id.btn_kongnet);
        assertEquals(WebViewClientActivity.class.getName(), air.getComponent().getClassName());
        assertEquals(store.getAIR_URL(), air.getStringExtra("url"));
        assertEquals(3, air.getIntExtra("web_type", 0));
        // The all-orders entry must yield state -1, either as the value passed or as the default
        // when the extra is absent.
        assertEquals(-1, open(R.id.btn_go_order).getIntExtra("state", -1));
        int[] orderEntries = {R.id.rel_delivery, R.id.rel_take, R.id.rel_evaluation};
        // Each order row opens the order list at its own state: 1, 3 and 4, in the order of the
        // entries.
        int[] states = {1, 3, 4};
        for (int i = 0; i < states.length; i++) {
            Intent order = open(orderEntries[i]);
            assertEquals(MyOrderActivity.class.getName(), order.getComponent().getClassName());
            assertEquals(states[i], order.getIntExtra("state", 0));
        }
        // ids and screens are parallel arrays: entry i must open screen i.
        int[] ids = {R.id.layout_go_vip, R.id.fra_news, R.id.fra_setting, R.id.lin_dadou, R.id.ll_go_red_bag, R.id.ll_go_ticket,
                R.id.lin_go_person_info, R.id.btn_picking_red_package, R.id.btn_buy_statistical, R.id.btn_history, R.id.btn_sale_info,
                R.id.btn_go_feedback, R.id.btn_go_code, R.id.btn_account_setting, R.id.user_agreement, R.id.privacy_agreement};
        Class<?>[] screens = {VipActivity.class, MessageActivity.class, SettingActivity.class, DadouHistoryActivity.class,
                RedbagListActivity.class, TicketAccountActivity.class, PersonInfoActivity.class, PickingRedPackageActivity.class,
                StockStatsActivity.class, BrowsingHistoryActivity.class, SaleInfoActivity.class, FeedbackActivity.class,
                MycodeActivity.class, SettingAccountActivity.class, UserAgreementActivity.class, PrivacyAgreementActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), open(ids[i]).getComponent().getClassName());
        }
    }

    @Test
    public void personInfoShowsTheStoreRows() throws Exception {
        accountTab("13800000001");
        menu.findViewById(R.id.lin_go_person_info).performClick();
        PersonInfoActivity info = follow(PersonInfoActivity.class);
        RecyclerView rows = (RecyclerView) info.findViewById(R.id.rcv_view);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 7, 5000));
        // Lays out the list so that all seven rows get view holders.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        List<String> shown = new ArrayList<>();
        // Joins each row's texts with "=" (label=value) and compares them as one list string, so a
        // mismatch shows the whole list.
        for (int i = 0; i < 7; i++) shown.add(String.join("=", texts(rows.findViewHolderForAdapterPosition(i).itemView)));
        assertEquals("[账号=13800000001, 店铺名=Sunny Corner Shop, 会员等级=V2, 店达ID=1, 联系方式=13800000001, "
                + "所在区域=HangzhouXihu, 详细地址=1 Market Street]", shown.toString());
        assertEquals("个人资料", ((TextView) info.findViewById(R.id.header_name)).getText().toString());
    }

    @Test
    public void agreementsShowTheirPages() throws Exception {
        accountTab("13800000001");
        menu.findViewById(R.id.user_agreement).performClick();
        WebView user = (WebView) follow(UserAgreementActivity.class).findViewById(R.id.web_view);
        // Robolectric records the last URL each WebView was asked to load. Both pages must come
        // from the app's assets, and both asset files must be non-empty.
        assertTrue(shadowOf(user).getLastLoadedUrl().endsWith("android_asset/user_agreement.html"));
        menu.findViewById(R.id.privacy_agreement).performClick();
        WebView privacy = (WebView) follow(PrivacyAgreementActivity.class).findViewById(R.id.web_view1);
        assertTrue(shadowOf(privacy).getLastLoadedUrl().endsWith("android_asset/privacy_agreement.html"));
        assertTrue(menu.getAssets().open("user_agreement.html").available() > 0);
        assertTrue(menu.getAssets().open("privacy_agreement.html").available() > 0);
    }

    @Test
    public void myCodeShowsTheServersQrImage() throws Exception {
        accountTab("13800000001");
        menu.findViewById(R.id.btn_go_code).performClick();
        MycodeActivity code = follow(MycodeActivity.class);
        ImageView image = (ImageView) code.findViewById(R.id.img_my_code);
        // The image is fetched from the server, so the test waits up to 10 s for a drawable and
        // then requires that no toast was shown.
        assertTrue("no QR code image", waitFor(() -> image.getDrawable() != null, 10000));
        assertEquals("我的二维码", ((TextView) code.findViewById(R.id.header_name)).getText().toString());
        assertNull(latestToast());
    }
}
