/*
 * Tests MenuActivity against the test server after logging in through loginByPrefs. It covers the
 * tabs filling, the red dot and cart badge, the welfare dialog for a shop without orders, the
 * cart-back broadcast, and the forced update with its download service. Dialogs are found through
 * ShadowDialog's list of shown dialogs. The download service's onHandleIntent is called by
 * reflection on the test thread.
 */
package com.milato.ddmall;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.milato.ddmall.activity.goodsSort.SearchListActivity;
import com.milato.ddmall.activity.home.UserSpecialActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.CheckNewEntity;
import com.milato.ddmall.entity.NewUserGetInfo;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.myService.DownloadService;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.view.UsersSpecialDialog;
import com.milato.ddmall.web.WebConect;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the new-user welfare dialog, the cart-back broadcast, the update. */
public class MenuTest extends AppTestBase {

    /**
     * True when some shown text view under root has exactly this text, after texts collapses its
     * whitespace and trims it.
     */
    private static boolean shows(View root, String text) {
        return texts(root).contains(text);
    }

    /** The dialog of that class shown last. */
    static <T extends Dialog> T shown(Class<T> type) {
        // Walks the shown dialogs in order and keeps the last one of the type, or null when none
        // was shown.
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) found = type.cast(d);
        }
        return found;
    }

    @Test
    public void tabsFillFromServerWithBadgeRedDotGoodsTabAndBackTwice() throws Exception {
        // Logging in over the web service puts the session in preferences before the menu is
        // built, so the login screen is skipped.
        loginByPrefs("13800000001", PASSWORD);
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity menu = controller.get();
        View root = menu.getWindow().getDecorView();
        RecyclerView home = menu.findViewById(R.id.recyclerview_promotion_home);
        // The home list counts as loaded once its adapter holds more than two items; up to 15 s is
        // allowed for the server.
        assertTrue("home goods", waitFor(() -> home.getAdapter().getItemCount() > 2, 15000));

        CheckNewEntity news = WebConect.getInstance().getmWebService().checkNew().execute().body();
        // The expected red dot comes from the server's own checkNew answer: it should be visible
        // exactly when any of red gifts, messages or coupons is non-zero.
        boolean anyNew = news.getNewRedGifts() != 0 || news.getNewMessages() != 0 || news.getNewGoupons() != 0;
        assertTrue("red dot", waitFor(() -> (menu.findViewById(R.id.img_new).getVisibility() == View.VISIBLE) == anyNew, 5000));

        menu.findViewById(R.id.radio_button_goods).performClick();
        assertTrue("catalogue", waitFor(() -> {
            // The views are looked up inside the loop and may be null at first, because the goods
            // tab may build them only after it is selected.
            ExpandableListView catalog = menu.findViewById(R.id.expand_goods_menu);
            RecyclerView goods = menu.findViewById(R.id.recyclerview_goods_list);
            return catalog != null && catalog.getExpandableListAdapter() != null && catalog.getExpandableListAdapter().getGroupCount() > 0
                    && goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0;
        }, 15000));

        // the cart badge follows the cart: more than 99 shows 99+
        TextView badge = menu.findViewById(R.id.tv_cart_num);
        // Setting 150 of goods 103 puts the total above 99, so the badge must read 99+.
        ShoppingCart.instance().setGoodsQuantity("103", 150);
        assertTrue("badge", waitFor(() -> "99+".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE, 10000));
        menu.findViewById(R.id.radio_button_shopping).performClick();
        assertTrue("cart", waitFor(() -> shows(root, "Clear Spring Water"), 10000));
        ShoppingCart.instance().removeGoods("103");
        // After the removal, the badge is INVISIBLE if the cart is empty; otherwise it shows the
        // exact remaining total.
        assertTrue(waitFor(() -> ShoppingCart.instance().getGoodsInfo("103") == null
                && (ShoppingCart.instance().getGoodsQuantity() == 0 ? badge.getVisibility() == View.INVISIBLE
                : badge.getText().toString().equals("" + ShoppingCart.instance().getGoodsQuantity())), 10000));

        menu.findViewById(R.id.radio_button_account).performClick();
        assertTrue("account", waitFor(() -> shows(root, "Sunny Corner Shop"), 10000));

        // clickId=1 (the cart's go-shopping button) selects the goods tab
        menu.findViewById(R.id.radio_button_home).performClick();
        // The home tab is selected first, so it is the clickId extra of newIntent, not an already
        // checked tab, that selects the goods tab.
        controller.newIntent(new Intent(menu, MenuActivity.class).putExtra("clickId", 1));
        assertTrue(((RadioButton) menu.findViewById(R.id.radio_button_goods)).isChecked());

        menu.onBackPressed();
        assertEquals("再按一次退出", latestToast());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void newShopGetsWelfareDialogAndClaimsIt() throws Exception {
        loginByPrefs("13800000002", PASSWORD);
        // as the login keeps them for a shop without orders
        PreferencesUtils.putBoolean("isFirstLogin", true);
        PreferencesUtils.putInt("orderTimes", 0);
        Robolectric.buildActivity(MenuActivity.class).setup();
        // The dialog must already be shown once setup returns, since it is read without waiting.
        Dialog dialog = shown(UsersSpecialDialog.class);
        assertTrue(dialog.isShowing());
        TextView price = dialog.findViewById(R.id.tv_price);
        // The price appears after a server answer, hence the poll for the ¥ prefix.
        assertTrue(waitFor(() -> price.getText().toString().startsWith("¥ "), 5000));

        dialog.findViewById(R.id.the_new_welfare_btn).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_second_take_welfare).getVisibility());
        Button claim = dialog.findViewById(R.id.the_new_welfare_yellow_btn);
        // The first button shows the second step at once; the claim button's label changes later,
        // so it is polled.
        assertTrue(waitFor(() -> "立即领取".equals(claim.getText().toString()), 5000));
        claim.performClick();
        assertTrue(waitFor(() -> "您已领取成功".equals(latestToast()), 5000));
        assertEquals("新人福利", claim.getText().toString());
        NewUserGetInfo after = WebConect.getInstance().getmWebService().getUserRedPackage().execute().body().getData();
        // The server's record is read back: after the claim, the dadou status must no longer be 1.
        assertNotEquals("claimed once only", 1, after.getDadou().getStatus());
        // After the claim the button reads 新人福利, and its next tap opens UserSpecialActivity and
        // closes the dialog.
        claim.performClick();
        assertEquals(UserSpecialActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cartBackBroadcastClosesListsAndSelectsGoodsTab() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // A search list is opened on top so that the broadcast has a list to close.
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class,
                new Intent(menu, SearchListActivity.class).putExtra("keyWord", "water")).setup().get();
        menu.sendBroadcast(new Intent("action.cart.back").putExtra("orderTipBack", 10));
        // A 100 ms idle delivers the broadcast to its receivers before the checks.
        waitFor(() -> false, 100);
        assertTrue(search.isFinishing());
        assertTrue(((RadioButton) menu.findViewById(R.id.radio_button_goods)).isChecked());
    }

    @Test
    public void olderVersionIsOfferedUpdateThatDownloadsAndInstalls() throws Exception {
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Version code 0 makes the installed app older than the version the server reports, which
        // brings up the update offer.
        installed.versionCode = 0;
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginByPrefs("13800000001", PASSWORD);
        Robolectric.buildActivity(MenuActivity.class).setup();
        assertTrue(waitFor(() -> shown(AlertDialog.class) != null, 5000));
        AlertDialog offer = shown(AlertDialog.class);
        assertTrue(offer.isShowing());
        // a forced update: no cancel
        assertEquals(View.GONE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // The dialog count before the tap marks the index where the progress dialog will sit,
        // since showing it appends it to the list.
        int before = ShadowDialog.getShownDialogs().size();
        SessionTest.tap(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog progress = ShadowDialog.getShownDialogs().get(before);
        assertTrue(progress.isShowing() && Constant.isDownload);

        // Robolectric only records the service start, so the test builds the service from that
        // intent and runs onHandleIntent itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(start);
        DownloadService service = Robolectric.buildIntentService(DownloadService.class, start).create().get();
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, start));
        // When the download ends, the progress dialog closes, isDownload is cleared and the
        // service starts a view intent with the package-archive type.
        assertTrue(waitFor(() -> !progress.isShowing(), 5000));
        assertFalse(Constant.isDownload);
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // a failed download is tried again on confirm, once
        Intent lost = new Intent(start).putExtra("url", System.getProperty("ddmall.server") + "/none.apk");
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, lost));
        // The failure dialog is the framework AlertDialog, not the support-library one used for
        // the offer.
        assertTrue(waitFor(() -> shown(android.app.AlertDialog.class) != null, 5000));
        SessionTest.tap(shown(android.app.AlertDialog.class).getButton(DialogInterface.BUTTON_NEGATIVE));
        // Its negative button is the one that retries: exactly one service start follows, and none
        // after it.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
