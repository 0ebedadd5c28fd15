/*
 * Drives the screens the home tab opens, and some that are reached only through an Intent, against
 * the server the app's web service talks to. The screens covered are flash sales, the VIP area,
 * brand street, the supplier shop, new-user specials and regular buys, promotion, recommend and
 * notice. The helpers imported from HomeTabTest log in, reach rows, sum the server cart and check
 * the next started screen. In this file, open starts a screen, items waits for a grid to load, and
 * adds taps a row's add button and waits until the cart has grown. Expected values are mostly read
 * back from the same WebService, so results depend on the server's data and on state kept between
 * steps, such as the cart and the popup times stored in preferences.
 */
package com.milato.ddmall.home;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.goodsSort.ConstantBuyActivity;
import com.milato.ddmall.activity.goodsSort.SearchListActivity;
import com.milato.ddmall.activity.home.BrankActivity;
import com.milato.ddmall.activity.home.FlashGoodsActivity;
import com.milato.ddmall.activity.home.NoticeActivity;
import com.milato.ddmall.activity.home.PromotionActivity;
import com.milato.ddmall.activity.home.RecommendActivity;
import com.milato.ddmall.activity.home.ThirdSubjectActivity;
import com.milato.ddmall.activity.home.ThirdSubjectListActivity;
import com.milato.ddmall.activity.home.UserSpecialActivity;
import com.milato.ddmall.activity.home.VIPAreaActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.activity.goodsSort.SpecialActivity;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import static com.milato.ddmall.home.HomeTabTest.as;
import static com.milato.ddmall.home.HomeTabTest.cart;
import static com.milato.ddmall.home.HomeTabTest.opened;
import static com.milato.ddmall.home.HomeTabTest.row;
import static com.milato.ddmall.home.HomeTabTest.service;
import static com.milato.ddmall.home.HomeTabTest.tap;
import static com.milato.ddmall.home.HomeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens home opens and those only an Intent reaches. */
public class HomeScreensTest extends AppTestBase {

    static Activity open(Class<? extends Activity> screen) throws Exception {
        // Starts the screen with an Intent that carries no extras.
        return launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static List<String> rowTexts(Activity screen, int recycler, int position) {
        // Scrolls the position into view first (through row) and gives the texts found in its
        // view.
        return texts(row(screen, recycler, position));
    }

    /** Taps the add button of a row and waits for the cart to grow by one. */
    static void adds(Activity screen, int recycler, int position, int addButton) throws Exception {
        // The count is read from the server before the tap, so "grown by one" is measured from a
        // fresh baseline on each call.
        int before = cart();
        // If the add fails, the assertion message carries the latest toast, which usually names
        // the reason the app refused.
        row(screen, recycler, position).findViewById(addButton).performClick();
        // the app's cart holds it too before the next tap, which adds to the amount the app holds
        assertTrue("not added; toast: " + latestToast(), waitFor(() -> cart() == before + 1
                && com.milato.ddmall.model.shopping_cart.ShoppingCart.instance().getGoodsQuantity() == before + 1, 10000));
    }

    static int items(Activity screen, int recycler) throws Exception {
        RecyclerView rv = (RecyclerView) screen.findViewById(recycler);
        // More than one item is required because a grid that holds only its footer has not loaded
        // yet. The count is returned whether or not the wait succeeded, so callers that need goods
        // still assert on it.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1, 10000);
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void flashSalesBySession() throws Exception {
        MenuActivity menu = HomeTabTest.home("13800000001");
        // Row 0 of the entry grid is the flash sale icon.
        row(menu, R.id.recyclerview_goods_sort, 0).performClick();
        FlashGoodsActivity flash = follow(FlashGoodsActivity.class);
        TabLayout tabs = (TabLayout) flash.findViewById(R.id.tabvp_tab);
        assertTrue(waitFor(() -> tabs.getTabCount() == 2, 10000));
        // Each tab title holds a newline between the title and its time; it is replaced so the
        // comparison reads on one line.
        assertEquals("抢购中 00:00", tabs.getTabAt(0).getText().toString().replace('\n', ' '));
        assertEquals("即将开始 00:00", tabs.getTabAt(1).getText().toString().replace('\n', ' '));
        assertTrue(waitFor(() -> "Noon flash".equals(text(flash, R.id.tv_flash_time)), 10000));
        assertEquals("距离结束时间", text(flash, R.id.tv_time_title));
        items(flash, R.id.rcv_good_sort);
        assertTrue(rowTexts(flash, R.id.rcv_good_sort, 0).containsAll(java.util.Arrays.asList("Fizz Cola 330ml", "立即抢购", "¥ 44")));
        // On flash rows the state text acts as the add button.
        adds(flash, R.id.rcv_good_sort, 0, R.id.tv_flash_state);
        // The cart badge on the screen has to settle on the same count the server holds.
        assertTrue(waitFor(() -> text(flash, R.id.tv_cart_num).equals("" + cart()), 5000));
        tap(flash, R.id.btn_go_cart);
        opened(ShoppingCartActivity.class);
    }

    @Test
    public void vipAreaLevelRuleAndExperiencePopup() throws Exception {
        // A show time of 0 makes the experience popup behave as if it had never been shown, so it
        // appears today.
        PreferencesUtils.putLong("popwinShowTime", 0);
        MenuActivity menu = HomeTabTest.home("13800000001");   // experience 1200: level 2
        row(menu, R.id.recyclerview_goods_sort, 1).performClick();
        VIPAreaActivity vip = follow(VIPAreaActivity.class);
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        PopupWindow experience = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(experience.isShowing());
        assertEquals("1000", ((TextView) experience.getContentView().findViewById(R.id.tv_vip_experience_v2)).getText().toString());
        // The popup is closed before the grid is used, so the row taps below reach the list.
        experience.getContentView().findViewById(R.id.del_popwin_btn).performClick();
        items(vip, R.id.recyclerview_viparea);
        assertTrue(rowTexts(vip, R.id.recyclerview_viparea, 1).contains("Fizz Orange 500ml"));
        // A level-2 account may add this row.
        adds(vip, R.id.recyclerview_viparea, 1, R.id.img_shopping_add);
        tap(vip, R.id.rightBtn);
        opened(com.milato.ddmall.activity.account.VipStateActivity.class);
        // shown once a day
        open(VIPAreaActivity.class);
        // The never-true condition turns the wait into a fixed pause. If the popup were shown
        // again, the latest popup would now be a different object.
        waitFor(() -> false, 1500);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == experience);
        // level 1 may not take the level-2 goods
        HomeTabTest.home("13800000002");
        // This account is level 1, and the login through home has already dropped the cached VIP
        // level.
        VIPAreaActivity low = (VIPAreaActivity) open(VIPAreaActivity.class);
        items(low, R.id.recyclerview_viparea);
        int before = cart();
        // The tap is made directly rather than through adds, because adds would assert that the
        // cart grew.
        row(low, R.id.recyclerview_viparea, 1).findViewById(R.id.img_shopping_add).performClick();
        waitFor(() -> false, 1000);
        // After the pause the server cart is unchanged, so the level-2 goods were refused.
        assertEquals(before, cart());
    }

    @Test
    public void brandStreetGridAndHistory() throws Exception {
        // The history is emptied so the record checked below holds only this test's searches.
        PreferencesUtils.putString("brand_search_record", "");
        MenuActivity menu = HomeTabTest.home("13800000001");
        tap(menu, R.id.ll_brand_street_click);
        BrankActivity brands = follow(BrankActivity.class);
        // The hot brand grid holds exactly two items in the server's data.
        assertEquals(2, items(brands, R.id.BrandActivity_RecyclerView_Hot));
        row(brands, R.id.BrandActivity_RecyclerView_Hot, 1).performClick();
        Intent list = opened(SearchListActivity.class);
        assertEquals("Crunchy", list.getStringExtra("keyWord"));
        // A tap on a hot brand sends from 1 and the brand's id, which a tap on a history entry
        // does not (see below).
        assertEquals(1, list.getIntExtra("from", 0));
        assertEquals(2, list.getIntExtra("brand_details_city_id", 0));
        tap(brands, R.id.layout_top);
        // Searching with an empty box only shows this toast and opens nothing, so the loop below
        // starts from a clean list of started screens.
        assertEquals("关键字不能为空！", latestToast());
        // Worked example: the searches a, b, c, d, e, f, g and then a again give the history
        // a/g/f/e/d/c/. The newest entry comes first, the repeated a moves to the front without
        // being doubled, only six entries are kept so b (the oldest left) is dropped, and every
        // entry ends with a slash.
        for (String word : new String[]{"a", "b", "c", "d", "e", "f", "g", "a"}) {
            ((EditText) brands.findViewById(R.id.et_search)).setText(word);
            tap(brands, R.id.layout_top);
            assertEquals(word, opened(SearchListActivity.class).getStringExtra("keyWord"));
        }
        assertEquals("a/g/f/e/d/c/", PreferencesUtils.getString("brand_search_record"));
        // A fresh screen reads the stored record and lists the history in the same order.
        BrankActivity back = (BrankActivity) open(BrankActivity.class);
        assertEquals("a", texts(row(back, R.id.BrandActivity_RecyclerView_History, 0)).get(0));
        row(back, R.id.BrandActivity_RecyclerView_History, 1).performClick();
        Intent history = opened(SearchListActivity.class);
        assertEquals("g", history.getStringExtra("keyWord"));
        // A history search passes only the keyword, with no from extra.
        assertFalse(history.hasExtra("from"));
    }

    @Test
    public void supplierListAndShop() throws Exception {
        MenuActivity menu = HomeTabTest.home("13800000002");
        // Row 7 of the entry grid is the suppliers icon.
        row(menu, R.id.recyclerview_goods_sort, 7).performClick();
        ThirdSubjectActivity suppliers = follow(ThirdSubjectActivity.class);
        items(suppliers, R.id.recycle_sales_promotio);
        row(suppliers, R.id.recycle_sales_promotio, 0).performClick();
        ThirdSubjectListActivity shop = follow(ThirdSubjectListActivity.class);
        assertTrue(waitFor(() -> "Green Farm Supply".equals(text(shop, R.id.tv_third_sub_name)), 10000));
        assertEquals("联系电话:0571-8888000", text(shop, R.id.tv_third_sub_phone));
        assertTrue(rowTexts(shop, R.id.recycler_view, 0).contains("Crunchy Cream Biscuits"));
        // On shop rows the buy-now image is the add button.
        adds(shop, R.id.recycler_view, 0, R.id.iv_buy_now);
        tap(shop, R.id.ll_sale_goods);
        // The sale tab shows the rule with its two tiers joined by a newline.
        assertTrue(waitFor(() -> text(shop, R.id.tv_sale_rule).equals("促销规则:以下商品满50减5元\n满120减15元"), 10000));
        tap(shop, R.id.ll_red_bag);
        // The red bag tab swaps the shop's list to bags, and the pause lets them load before row
        // 0's claim button is tapped.
        waitFor(() -> false, 1500);
        row(shop, R.id.recycler_view, 0).findViewById(R.id.tv_get_red_bag).performClick();
        assertTrue(waitFor(() -> "领取成功".equals(latestToast()), 10000));
        RedbagEntity.RedGiftsEntity bag = service().getSupplierRedGift(4).execute().body().getData().get(0);
        // State 1 is the claimed state, as RedBagRulesTest shows for the subject list's button.
        assertEquals(1, bag.getState());
        tap(shop, R.id.iv_go_cart);
        opened(ShoppingCartActivity.class);
    }

    @Test
    public void newUserSpecialsAndRegularBuys() throws Exception {
        // No orders and isFirstLogin false make the home button open the special screen directly
        // instead of showing the dialog.
        PreferencesUtils.putInt("orderTimes", 0);
        PreferencesUtils.putBoolean("isFirstLogin", false);
        MenuActivity menu = HomeTabTest.home("13800000002");
        tap(menu, R.id.imgBtnConstantBuyOrUserSpecial);
        UserSpecialActivity special = follow(UserSpecialActivity.class);
        TabLayout tabs = (TabLayout) special.findViewById(R.id.tabview_user_special);
        assertEquals("开店必进", tabs.getTabAt(0).getText().toString());
        assertEquals("低价好货", tabs.getTabAt(1).getText().toString());
        // Each tab fragment's root view is its RecyclerView.
        RecyclerView mustBuy = (RecyclerView) special.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(waitFor(() -> mustBuy.getAdapter().getItemCount() > 1, 10000));
        List<GoodsDataEntity> goods = service().getNewUser(1, "mustBuy").execute().body().getData();
        assertEquals(goods.size() + 1, mustBuy.getAdapter().getItemCount());   // and the footer
        // Takes row 0 if its goods may be sold, otherwise row 1. This assumes one of the first two
        // rows can be sold.
        int sell = goods.get(0).isSoldAllowed() ? 0 : 1;
        assertTrue(texts(row(mustBuy, sell)).contains(goods.get(sell).getName()));
        int before = cart();
        row(mustBuy, sell).findViewById(R.id.img_shopping_add).performClick();
        assertTrue(waitFor(() -> cart() == before + 1, 10000));
        tap(special, R.id.btn_settlement);
        opened(ShoppingCartActivity.class);
        // Settling opens the cart and also finishes this screen.
        assertTrue(special.isFinishing());

        // regular buys: what the shop bought before, then goods worth buying (nothing on home starts it)
        as("13800000001");
        // Opened directly, because nothing on the home tab starts it.
        ConstantBuyActivity regular = (ConstantBuyActivity) open(ConstantBuyActivity.class);
        assertEquals("你可能需要", ((TabLayout) regular.findViewById(R.id.tabview_user_special)).getTabAt(0).getText().toString());
        RecyclerView need = (RecyclerView) regular.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(waitFor(() -> need.getAdapter().getItemCount() > 1, 10000));
        assertTrue(texts(row(need, 0)).contains("Clear Spring Water"));
        row(need, 0).performClick();
        // The first bought-before row opens the goods screen with id 103 from the server's data.
        assertEquals(103, opened(SpecialActivity.class).getIntExtra("goodsId", 0));
        RecyclerView worth = (RecyclerView) regular.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(waitFor(() -> worth.getAdapter().getItemCount() > 1, 10000));
        // On these rows the goods name is the second text, so index 1 is compared with the first
        // goods the server lists under worth.
        assertEquals(service().getConstanBuyActivity(0, 20, "old", "worth").execute().body().getData().get(0).getName(), texts(row(worth, 0)).get(1));
    }

    @Test
    public void promotionRecommendAndNotice() throws Exception {
        as("13800000001");
        Activity promotion = open(PromotionActivity.class);
        items(promotion, R.id.recyclerview_promotion);
        // Row 1 is checked against the second goods of the first page, fetched eight at a time as
        // the screen fetches them.
        assertEquals(service().getPromotion(0, 8).execute().body().getData().get(1).getName(), rowTexts(promotion, R.id.recyclerview_promotion, 1).get(0));
        adds(promotion, R.id.recyclerview_promotion, 0, R.id.img_shopping_add);
        tap(promotion, R.id.btn_go_cart);
        opened(ShoppingCartActivity.class);
        Activity recommend = open(RecommendActivity.class);
        items(recommend, R.id.recyclerview_promotion);
        assertEquals("Clear Spring Water", rowTexts(recommend, R.id.recyclerview_promotion, 0).get(0));
        int before = cart();
        // The first recommended goods are not sold to shops, so this tap only shows a toast.
        row(recommend, R.id.recyclerview_promotion, 0).findViewById(R.id.img_shopping_add).performClick();
        assertEquals("暂不售卖", latestToast());   // not sold to shops
        adds(recommend, R.id.recyclerview_promotion, 1, R.id.img_shopping_add);
        // The cart grew only by the later add, which proves the refused tap added nothing.
        assertEquals(before + 1, cart());
        Activity notice = launch(new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class).putExtra("noticeId", 1));
        assertTrue(waitFor(() -> "Holiday hours".equals(text(notice, R.id.tv_notice_title)), 10000));
        assertEquals("2026.12.03", text(notice, R.id.tv_time_notice));
        // The notice body reaches the WebView through loadDataWithBaseURL, with the server's HTML
        // passed unchanged.
        assertEquals("<p>Deliveries pause on holidays.</p>", shadowOf((WebView) notice.findViewById(R.id.web_notice)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void promotionAndRecommendOutliveFailedLoads() throws Exception {
        as("13800000001");
        // Both screens share the same layout ids and load steps, so one loop checks both of them.
        for (Class<? extends Activity> type : Arrays.asList(PromotionActivity.class, RecommendActivity.class)) {
            // a first load answered 401, the session having run out, closes the loading dialog
            PreferencesUtils.putString("sessionId", "expired");
            // The stored session id no longer matches a live session, so the screen's first load
            // is answered with 401.
            open(type);
            // The test name is the assertion message, which tells which of the two screens kept
            // its loading dialog.
            assertTrue(type.getSimpleName(), waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));

            // a pull lost to the network leaves no stale rows on the emptied grid
            Activity screen = open(type);
            RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recyclerview_promotion);
            items(screen, R.id.recyclerview_promotion);
            // The screen's service field is replaced with one that cannot reach the server, so the
            // next pull fails. The real load above has already filled the grid.
            ReflectionHelpers.setField(screen, "mService", unreachable());
            MaterialRefreshLayout swipe = (MaterialRefreshLayout) screen.findViewById(R.id.swipe_promotion);
            refresh(swipe);
            assertTrue(waitFor(() -> !swipe.isRefreshing(), 5000));
            // A short pause lets the grid lay out again after the refresh has ended.
            waitFor(() -> false, 100);
            // Only one child is left after the failed pull, so the goods rows loaded before it are
            // gone.
            assertEquals(1, grid.getChildCount());
        }
    }
}
