/*
 * Exercises the home tab of MenuActivity against the server the app's WebService reaches. It
 * covers the first load with no network and its retry, the end-of-list row, the pull to refresh,
 * every entry icon and tile, the daily check-in lucky bag, the once-a-day pop-up ad, the banners
 * and the web page screen. It also holds the static helpers HomeScreensTest imports: as logs in
 * and tells the app, home also opens the menu, cart sums the server cart, row lays out a list to
 * reach a position's view, opened checks the next started screen, and tap clicks and then runs the
 * main looper's queued work. Expected values are read back from the server through the same
 * service, and preference keys set beforehand decide which popup or screen appears.
 */
package com.milato.ddmall.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.kennyc.view.MultiStateView;
import com.milato.ddmall.AppTestBase;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.home.FlashGoodsActivity;
import com.milato.ddmall.activity.home.FullCutListActivity;
import com.milato.ddmall.activity.home.NoticeActivity;
import com.milato.ddmall.activity.home.ThirdSubjectActivity;
import com.milato.ddmall.activity.home.UserSpecialActivity;
import com.milato.ddmall.activity.home.VIPAreaActivity;
import com.milato.ddmall.activity.home.WebViewClientActivity;
import com.milato.ddmall.activity.home.BrankActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.HomeInfoEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import com.milato.dabianli.activity.HomeActivity;
import com.milato.ddmall.activity.account.MessageActivity;
import com.milato.ddmall.activity.account.MyOrderActivity;
import com.milato.ddmall.activity.account.PickingRedPackageActivity;
import com.milato.ddmall.activity.goodsSort.BrandOfferActivity;
import com.milato.ddmall.activity.goodsSort.GoodsInfoActivity;
import com.milato.ddmall.activity.goodsSort.HotSaleActivity;
import com.milato.ddmall.activity.goodsSort.MostAffordableActivity;
import com.milato.ddmall.activity.goodsSort.MostProfitActivity;
import com.milato.ddmall.activity.goodsSort.MostSalableActivity;
import com.milato.ddmall.activity.goodsSort.SearchRecordActivity;
import com.milato.ddmall.activity.goodsSort.SpecialClearActivity;
import com.milato.ddmall.activity.goodsSort.SpecialOfferActivity;
import com.milato.ddmall.activity.scancode.MipcaActivityCapture;
import com.milato.ddmall.entity.SearchEntity;
import com.milato.ddmall.view.UsersSpecialDialog;

import com.milato.ddmall.activity.goodsSort.SpecialActivity;
import com.milato.ddmall.activity.goodsSort.SearchListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: load, pull, retry, its entries, check-in, pop-up ad, banners, web pages. */
public class HomeTabTest extends AppTestBase {

    static WebService service() {
        // This is the same service instance the app uses, so tests read the server exactly as the
        // screens do.
        return WebConect.getInstance().getmWebService();
    }

    /** Logs in and opens the menu on its home tab, waiting for the goods grid. */
    static MenuActivity home(String phone) throws Exception {
        as(phone);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) menu.findViewById(R.id.recyclerview_promotion_home);
        // The grid holds a header row and a footer besides the goods, so more than two items means
        // at least one goods row has arrived.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() > 2, 15000));
        waitFor(() -> false, 300);
        // Laying out creates the rows, so row() can find a holder right after home returns.
        layout(grid);
        return menu;
    }

    /**
     * Logs in and tells the app so, as the login screen does: the cart reloads for the account. The
     * VIP level cached for the account before goes, as a logout drops it.
     */
    static void as(String phone) throws Exception {
        SharedVipLevelDataUtils.clearSharePre();
        loginByPrefs(phone, PASSWORD);
        // a cart load a past test left in flight had its answer dropped with that test's looper
        ReflectionHelpers.setField(ReflectionHelpers.getField(ShoppingCart.instance(), "refreshEvent"), "progress", 1.0);
        // Posting the login event over EventBus is what makes the app reload the cart for this
        // account.
        EventBus.getDefault().post(new WebConect.LoginSuccessEvent());
        // The never-true condition makes this a fixed pause, giving the reload started by the
        // event time to run.
        waitFor(() -> false, 500);
    }

    /** The number of goods in the account's cart on the server. */
    static int cart() throws Exception {
        int n = 0;
        // Sums the amount of each goodsInfo entry. For example, amounts 2 and 1 give 3, and an
        // empty cart gives 0. This counts units, not distinct goods.
        for (JsonElement g : service().getShoppingCartInfo().execute().body().getAsJsonObject().getAsJsonObject("data").getAsJsonArray("goodsInfo")) {
            n += g.getAsJsonObject().get("amount").getAsInt();
        }
        return n;
    }

    static void layout(View v) {
        // Measuring at an exact 1080 by 1920 and then laying out makes the view place its children
        // without a window; a RecyclerView binds only the rows that fit.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static View row(Activity screen, int recycler, int position) {
        return row((RecyclerView) screen.findViewById(recycler), position);
    }

    static View row(RecyclerView rv, int position) {
        // scrollToPosition only records the target. The layout that follows applies it, so the
        // holder exists, and a position not laid out would return null here.
        rv.scrollToPosition(position);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The screen the app started last, checked by class; its intent. */
    static Intent opened(Class<? extends Activity> expected) {
        // nextStartedActivity takes the entry off the queue, so each call checks the next started
        // screen. When nothing started, the message carries the latest toast.
        Intent next = nextStartedActivity();
        assertNotNull("nothing opened; toast: " + latestToast(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    static void pull(View layout) {
        // A press at y 0, a move to y 800 and a release make the downward drag the refresh layout
        // reads as a pull.
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 800, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 800, 0));
    }

    @Test
    public void homeTabLoadsRetriesAndPulls() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app treats itself as offline on its first load.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The login is made through preferences alone, without the event that as posts.
        loginByPrefs("13800000001", PASSWORD);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        MultiStateView state = (MultiStateView) menu.findViewById(R.id.multiStateView);
        assertEquals(MultiStateView.VIEW_STATE_ERROR, state.getViewState());
        assertEquals("网络不可用", latestToast());
        shadowOf(cm).setActiveNetworkInfo(online);
        // The retry button reloads once the network is back.
        menu.findViewById(R.id.txt_no_network_try_again).performClick();
        RecyclerView grid = (RecyclerView) menu.findViewById(R.id.recyclerview_promotion_home);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() > 2, 15000));
        waitFor(() -> false, 300);
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, state.getViewState());

        // what the server holds, read the way the app reads it
        HomeInfoEntity info = service().getHomeInfo().execute().body().getData();
        List<GoodsDataEntity> goods = service().getInterestList(0, 20).execute().body().getData();
        // The search box shows the first keyword of search data type 1.
        assertEquals(service().getSearchData(1).execute().body().getKeyword().get(0).getTitle(), text(menu, R.id.tv_search));
        assertEquals(info.getFirstActives().get(0).getTitle(), text(menu, R.id.tv_recommend_hotsale_title));
        // Index 4 of the second row of actives is the brand street tile.
        assertEquals(info.getSecondActives().get(4).getTitle(), text(menu, R.id.tv_brand_street_title));
        assertEquals(info.getTopic().getGoods().getName(), text(menu, R.id.tv_hotsale_live_goods_name));
        // The live viewer count is padded to four digits, one per TextView. For example, a count
        // of 37 reads 0, 0, 3, 7.
        assertEquals(String.format("%04d", info.getTopic().getLives().getCount()), text(menu, R.id.tv_hotsale_live_person1)
                + text(menu, R.id.tv_hotsale_live_person2) + text(menu, R.id.tv_hotsale_live_person3) + text(menu, R.id.tv_hotsale_live_person4));
        // The home load stores the tail page's URL in preferences, and the tail button later opens
        // that URL.
        assertEquals(info.getTailInfo().getTailUrl(), PreferencesUtils.getString("shop_cart_flashly"));
        assertEquals(View.VISIBLE, menu.findViewById(R.id.imgBtnTailBuy).getVisibility());
        layout(grid);
        assertTrue(texts(row(menu, R.id.recyclerview_goods_sort, 0)).contains("Flash sale"));
        assertTrue(texts(row(menu, R.id.recyclerview_goods_sort, 7)).contains("Suppliers"));
        // The grid holds the goods plus a header at position 0 and a footer at the end, which is
        // why the first goods are at row 1.
        assertEquals(goods.size() + 2, grid.getAdapter().getItemCount());
        assertTrue(texts(row(menu, R.id.recyclerview_promotion_home, 1)).contains(goods.get(0).getName()));

        // scrolled to the end of a short list: all is loaded
        grid.scrollToPosition(goods.size() + 1);
        layout(grid);
        // setScrollState is private, so it is called by reflection to send the grid's scroll
        // listeners a drag followed by idle, as when a user stops scrolling. The screen reacts by
        // checking whether more goods remain.
        ReflectionHelpers.callInstanceMethod(grid, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(grid, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
        waitFor(() -> false, 300);
        // Rebinding makes the footer show the state the scroll check left.
        grid.getAdapter().notifyDataSetChanged();
        // The footer now shows the text for everything loaded (已加载全部), because the first page held
        // the whole list.
        assertTrue(texts(row(menu, R.id.recyclerview_promotion_home, goods.size() + 1)).contains("已加载全部"));

        View swipe = menu.findViewById(R.id.swipe_home);
        pull(swipe);
        // The drag starts a refresh at once.
        assertTrue(((com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout) swipe).isRefreshing());
        assertTrue(waitFor(() -> !((com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout) swipe).isRefreshing(), 10000));
        // After the refresh the count is the same as before, so a refresh replaces the goods
        // rather than appending them.
        assertEquals(goods.size() + 2, grid.getAdapter().getItemCount());
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Running the queued work lets what the click posted finish before the caller checks
        // opened or a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        // With no orders, the constant-buy button leads to new-user specials. isFirstLogin chooses
        // between the screen and the dialog, as the later taps show.
        PreferencesUtils.putInt("orderTimes", 0);
        PreferencesUtils.putBoolean("isFirstLogin", false);
        MenuActivity menu = home("13800000001");
        tap(menu, R.id.tv_search);
        assertEquals("cola", ((List<SearchEntity.KeywordBean>) opened(SearchRecordActivity.class).getSerializableExtra("intentListSearchEdit")).get(0).getTitle());
        // The camera permission is granted so the scan button opens the capture screen instead of
        // asking.
        grant(Manifest.permission.CAMERA);
        tap(menu, R.id.btn_scan_qr);
        opened(MipcaActivityCapture.class);
        tap(menu, R.id.btn_message);
        opened(MessageActivity.class);
        tap(menu, R.id.imgBtnTailBuy);
        Intent web = opened(WebViewClientActivity.class);
        assertEquals(PreferencesUtils.getString("shop_cart_flashly"), web.getStringExtra("url"));
        assertEquals(1, web.getIntExtra("web_type", 0));
        tap(menu, R.id.imgBtnConstantBuyOrUserSpecial);
        opened(UserSpecialActivity.class);
        PreferencesUtils.putBoolean("isFirstLogin", true);
        tap(menu, R.id.imgBtnConstantBuyOrUserSpecial);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UsersSpecialDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Icons are listed by their position in the entry grid. Position 2 is the lucky bag, which
        // opens no screen and is tested by checkIn. Position 3 is checked again below for its URL
        // and type.
        Class<?>[] icons = {FlashGoodsActivity.class, VIPAreaActivity.class, null, WebViewClientActivity.class, MyOrderActivity.class,
                PickingRedPackageActivity.class, HomeActivity.class, ThirdSubjectActivity.class};
        for (int i = 0; i < icons.length; i++) {
            if (icons[i] != null) {
                row(menu, R.id.recyclerview_goods_sort, i).performClick();
                opened((Class<? extends Activity>) icons[i]);
            }
        }
        row(menu, R.id.recyclerview_goods_sort, 3).performClick();
        web = opened(WebViewClientActivity.class);
        // The check-in icon opens the URL stored under sing_in, with web_type 2 where the tail
        // button uses 1.
        assertEquals(PreferencesUtils.getString("sing_in"), web.getStringExtra("url"));
        assertEquals(2, web.getIntExtra("web_type", 0));

        // Tiles and screens are paired by index.
        int[] tiles = {R.id.ll_recommend_hotsal_click, R.id.ll_special_sale_click, R.id.ll_special_clearance_click, R.id.ll_super_benefit_click,
                R.id.ll_brand_supplying_click, R.id.ll_best_sell_click, R.id.ll_best_money_click, R.id.ll_brand_street_click};
        Class<?>[] screens = {HotSaleActivity.class, SpecialOfferActivity.class, SpecialClearActivity.class, MostAffordableActivity.class,
                BrandOfferActivity.class, MostSalableActivity.class, MostProfitActivity.class, BrankActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(menu, tiles[i]);
            opened((Class<? extends Activity>) screens[i]);
        }
        tap(menu, R.id.adScrollUp_view);   // the ticker's line opens the goods of that order
        int goodsId = opened(GoodsInfoActivity.class).getIntExtra("goodsId", 0);
        // The ticker passes the first live order's id as the goods id.
        assertEquals(service().getHomeInfo().execute().body().getData().getLiveOrders().get(0).getId(), goodsId);
        // Reads the whole test data resource, since the \A delimiter makes one token of all of it.
        // The check confirms that a goods object with that id exists.
        String data = new java.util.Scanner(getClass().getResourceAsStream("/standin/mall-data.json"), "UTF-8").useDelimiter("\\A").next();
        assertTrue("no goods " + goodsId, data.contains("{\"id\": " + goodsId + ", \"name\""));
        tap(menu, R.id.ll_hotsale_live_goods);
        // The live goods block opens the special screen for goods 103.
        assertEquals(103, opened(SpecialActivity.class).getIntExtra("goodsId", 0));

        // the goods grid: a row opens the goods, + adds it to the cart, an empty one asks for a stock notice
        List<GoodsDataEntity> goods = service().getInterestList(0, 20).execute().body().getData();
        int sell = -1, empty = -1;
        for (int i = 0; i < goods.size(); i++) {
            // empty ends as the last goods with no stock left, and sell as the first goods with
            // stock that may be sold. For example, stock 5, 0, 3 with all goods sellable gives
            // sell 0 and empty 1. Rows sit one past the index because of the header.
            if (goods.get(i).getLeft() == 0) empty = i;
            else if (goods.get(i).isSoldAllowed() && sell < 0) sell = i;
        }
        row(menu, R.id.recyclerview_promotion_home, sell + 1).performClick();
        assertEquals(goods.get(sell).getId(), opened(GoodsInfoActivity.class).getIntExtra("goodsId", 0));
        int before = cart();
        row(menu, R.id.recyclerview_promotion_home, sell + 1).findViewById(R.id.img_shopping_add).performClick();
        assertTrue(waitFor(() -> cart() == before + 1, 10000));
        // On goods with no stock the add area shows a popup instead of adding.
        row(menu, R.id.recyclerview_promotion_home, empty + 1).findViewById(R.id.fram_add).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Taps the lucky-bag icon (the 2 s guard set back) and gives the texts of the popup it shows, or null. */
    static List<String> checkIn(MenuActivity menu) throws Exception {
        // The popup and toast before the tap are kept so that anything new can be told apart by
        // reference.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        CharSequence toast = latestToast();
        // Setting the first fragment's last tap time to 0 puts back the 2 s guard, so taps made in
        // quick succession still count.
        ReflectionHelpers.setField(menu.getSupportFragmentManager().getFragments().get(0), "lastClickFudai", 0L);
        row(menu, R.id.recyclerview_goods_sort, 2).performClick();
        // Waits for either a new popup or a new toast, since a bag that gives no coupon shows only
        // a toast.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before || latestToast() != toast, 3000);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == before) return null;
        List<String> shown = texts(popup.getContentView());
        // The ticket paper background is hidden when the bag shows as already opened, and the word
        // opened is added so callers can tell.
        if (popup.getContentView().findViewById(R.id.HomeFragment_Layout_BgTicketPaper).getVisibility() == View.GONE) shown.add("opened");
        // A tap on the content closes the popup.
        popup.getContentView().performClick();
        assertFalse(popup.isShowing());
        return shown;
    }

    @Test
    public void couponCheckInAnswers() throws Exception {
        MenuActivity menu = home("13800000002");
        List<String> bag = checkIn(menu);
        // The first bag shows the coupon's name, code, threshold and validity, and says two bags
        // remain today.
        assertTrue(bag.toString(), bag.containsAll(java.util.Arrays.asList("【Check-in coupon】", "优惠码：DAILY3", "订单金额满30元",
                "2026-01-01 - 2030-12-31", "今天你还有2次福袋没有领取")));
        assertTrue(checkIn(menu).contains("今天你还有1次福袋没有领取"));
        // The third tap gives the day's last bag with no popup, and the fourth is refused with a
        // toast.
        assertNull(checkIn(menu));  // the last bag of the day: the coupon is taken, no popup
        assertNull(checkIn(menu));
        assertEquals("活动签到次数已满！", latestToast());
        // another shop takes the day's last bags; then they are all gone
        menu = home("13800000001");
        // The other account still gets its popups, but the third shows only the opened state,
        // because the day's coupons have run out.
        assertNotNull(checkIn(menu));
        assertNotNull(checkIn(menu));
        assertEquals(java.util.Collections.singletonList("opened"), checkIn(menu));
    }

    @Test
    public void popUpAdOnceADayAndBannersByType() throws Exception {
        // One order and an ad show time of 0 make the pop-up ad due today.
        PreferencesUtils.putInt("orderTimes", 1);
        PreferencesUtils.putLong("popwinAdShowTime", 0);
        MenuActivity menu = home("13800000001");
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing(), 8000));
        PopupWindow ad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ad.getContentView().findViewById(R.id.img_home_ad).performClick();
        // The ad opens a search for its keyword and closes itself.
        assertEquals("cola", opened(SearchListActivity.class).getStringExtra("keyWord"));
        assertFalse(ad.isShowing());
        // Reopening home on the same day must not show the ad again.
        menu = home("13800000001");
        waitFor(() -> false, 2500);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != ad
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Each home banner by its type
        ViewPager pager = null;
        ViewGroup banner = (ViewGroup) menu.findViewById(R.id.viewpager_banner);
        // The banner view wraps a ViewPager, which is found among its children.
        for (int i = 0; i < banner.getChildCount(); i++) if (banner.getChildAt(i) instanceof ViewPager) pager = (ViewPager) banner.getChildAt(i);
        Class<?>[] screens = {GoodsInfoActivity.class, FullCutListActivity.class, NoticeActivity.class};
        String[] extras = {"goodsId", "fullCutId", "noticeId"};
        int[] values = {103, 1, 1};
        for (int i = 0; i < screens.length; i++) {
            ((View) pager.getAdapter().instantiateItem(pager, i)).performClick();
            assertEquals(values[i], opened((Class<? extends Activity>) screens[i]).getIntExtra(extras[i], 0));
        }
    }

    @Test
    public void webPageShowsTheUrlAndFollowsTheCart() throws Exception {
        as("13800000001");
        String url = WebConect.host("https://api.mall.example/page/tail");
        WebViewClientActivity web = (WebViewClientActivity) launch(new Intent(RuntimeEnvironment.getApplication(), WebViewClientActivity.class)
                .putExtra("url", url).putExtra("web_type", 1));
        // The page loads exactly the URL passed in the extra.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view_client)).getLastLoadedUrl());
        String shown = text(web, R.id.tv_cart_num);
        // Changing the app's cart directly must update the badge on this screen.
        ShoppingCart.instance().setGoodsQuantity("102", -1);
        // The badge has to both change and match the ShoppingCart total, so a badge that stays
        // stale fails.
        assertTrue(waitFor(() -> !text(web, R.id.tv_cart_num).equals(shown)
                && text(web, R.id.tv_cart_num).equals("" + ShoppingCart.instance().getGoodsQuantity()), 10000));
    }
}
