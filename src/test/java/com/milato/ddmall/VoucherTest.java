/*
 * Drives the voucher screens of com.milato.dabianli, reached from home icon 6, against fixed
 * server cards: C0001 needs a gift scanned, C0002 is waiting for redemption, C0003 is voided and
 * C0004 is plain. voucherHome opens the home screen. query types a card number and follows to the
 * redemption screen. scan starts QRScannerActivity, feeds it a decoded code and hands the result
 * back to the screen that asked for it. Some tests change server state: after
 * redeemPlainCardThenShowItUsed, C0002 is shown as used, and ensureRedeemed makes sure C0004
 * appears in the records.
 */
package com.milato.ddmall;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.milato.dabianli.activity.HomeActivity;
import com.milato.dabianli.activity.VeriteActivity;
import com.milato.dabianli.activity.VeriteRecordFilterActivity;
import com.milato.dabianli.activity.VeriteRecordsActivity;
import com.milato.dabianli.utils.Api;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.scancode.QRScannerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voucher redemption screens of com.milato.dabianli, from the home tab's icon 6. */
public class VoucherTest extends AppTestBase {

    /** Logs in, opens the menu and taps home icon 6. */
    static HomeActivity voucherHome() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView icons = (RecyclerView) menu.findViewById(R.id.recyclerview_goods_sort);
        // Waits for more than six icons so that position 6 exists.
        assertTrue(waitFor(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 6, 15000));
        // Without layout, findViewHolderForAdapterPosition returns null for a position that has
        // not been laid out.
        layout(icons);
        icons.findViewHolderForAdapterPosition(6).itemView.performClick();
        return follow(HomeActivity.class);
    }

    static void layout(View v) {
        // Measures exactly 1080 by 5000 pixels and lays out at that size; the large height lets a
        // long list create and bind all its rows at once.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        // isShown is true only while the view and all its ancestors are visible, so hidden panels
        // report false.
        return a.findViewById(id).isShown();
    }

    /** Types the card number into the home screen, queries it and follows to the redemption screen. */
    static VeriteActivity query(HomeActivity home, String cardNo) throws Exception {
        ((EditText) home.findViewById(R.id.dbl_cardno_input)).setText(cardNo);
        home.findViewById(R.id.dbl_verite_query_btn).performClick();
        VeriteActivity verite = follow(VeriteActivity.class);
        // dbl_content turns visible once the card's details have loaded.
        assertTrue(waitFor(() -> shown(verite, R.id.dbl_content), 5000));
        return verite;
    }

    /** Hands what the scanner decodes back to the screen that started it for a result. */
    static void scan(Activity caller, String code) throws Exception {
        // Takes the intent that the preceding click started, which must name the scanner.
        Intent started = nextStartedActivity();
        assertEquals(QRScannerActivity.class.getName(), started.getComponent().getClassName());
        QRScannerActivity scanner = (QRScannerActivity) launch(started);
        // Feeds a decoded QR result with no raw bytes or points, as a camera decode would; the
        // scanner must finish with it.
        scanner.handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE), null);
        assertTrue(scanner.isFinishing());
        // Delivers the scanner's result code and intent to the caller as if the scanner had
        // returned.
        shadowOf(caller).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Redeems the plain card C0004 through the app's API unless it is redeemed already. */
    static void ensureRedeemed() throws Exception {
        // 0 means pending, 1 success and 2 failure; failure also counts as done because C0004 may
        // already be redeemed. The one-element array lets the anonymous callback write the value.
        final int[] done = {0};
        Api.veriteCard("C0004", null).on(new Api.OnResult() {
            public void onSuccess(Api.ApiResponse response) { done[0] = 1; }
            public void onFail(int code, String message) { done[0] = 2; }
        });
        assertTrue(waitFor(() -> done[0] != 0, 5000));
    }

    @Test
    public void homeShowsShopAndLooksUpCards() throws Exception {
        HomeActivity home = voucherHome();
        assertTrue(waitFor(() -> text(home, R.id.dbl_shop_id).equals("店铺ID：1"), 5000));
        assertTrue(text(home, R.id.dbl_shop_name).startsWith("您的店铺：") && text(home, R.id.dbl_shop_name).length() > 5);
        assertTrue(text(home, R.id.dbl_shop_verite_count).matches("\\d+"));

        // With an empty card number, only a toast appears and no activity starts.
        home.findViewById(R.id.dbl_verite_query_btn).performClick();
        assertEquals("请输入卡号！", latestToast());
        assertEquals(null, nextStartedActivity());

        ((EditText) home.findViewById(R.id.dbl_cardno_input)).setText("NO-SUCH");
        home.findViewById(R.id.dbl_verite_query_btn).performClick();
        // An unknown card gives the not-found toast and also starts nothing.
        assertTrue(waitFor(() -> "卡券不存在".equals(latestToast()), 5000));
        assertEquals(null, nextStartedActivity());

        // C0003 is the voided card; its status and validity text are checked.
        VeriteActivity verite = query(home, "C0003");
        assertEquals("C0003", verite.getIntent().getStringExtra("cardNo"));
        assertEquals("Voided", text(verite, R.id.dbl_goods_title));
        assertEquals("已作废", text(verite, R.id.dbl_activity_status));
        assertTrue(text(verite, R.id.dbl_activity_time_valid).startsWith("有效期：2026.01.01"));
    }

    @Test
    public void scannerReturnsTheCode() throws Exception {
        HomeActivity home = voucherHome();
        home.findViewById(R.id.dbl_qr_scan_btn).performClick();
        scan(home, "C0001");
        assertEquals("C0001", text(home, R.id.dbl_cardno_input));
    }

    @Test
    public void redeemPlainCardThenShowItUsed() throws Exception {
        HomeActivity home = voucherHome();
        assertTrue(waitFor(() -> text(home, R.id.dbl_shop_id).equals("店铺ID：1"), 5000));
        // Stays -1 until the outline reply arrives; optInt gives 0 when todayCount is missing.
        final int[] before = {-1};
        Api.getStoreOutline().on(new Api.OnResult() {
            public void onSuccess(Api.ApiResponse response) { before[0] = response.asJSONObject().optInt("todayCount"); }
            public void onFail(int code, String message) { }
        });
        assertTrue(waitFor(() -> before[0] >= 0, 5000));
        VeriteActivity verite = query(home, "C0002");
        // A card waiting for redemption shows the confirm button.
        assertEquals("待核销", text(verite, R.id.dbl_activity_status));
        assertEquals("确认核销", text(verite, R.id.dbl_button_right));
        // The first click redeems the card; after that the same button is relabelled and the
        // second click closes the screen.
        verite.findViewById(R.id.dbl_button_right).performClick();
        assertTrue(waitFor(() -> shown(verite, R.id.dbl_tips), 5000));
        assertEquals("核销成功", text(verite, R.id.dbl_tips_message));
        assertEquals("继续核销", text(verite, R.id.dbl_button_right));
        verite.findViewById(R.id.dbl_button_right).performClick();
        assertTrue(verite.isFinishing());
        // The home count must rise by one, for example a todayCount of 4 must show "5".
        assertTrue(waitFor(() -> text(home, R.id.dbl_shop_verite_count).equals("" + (before[0] + 1)), 5000));

        // Querying C0002 again shows it as used, with no action button and with the redemption
        // details.
        VeriteActivity used = query(home, "C0002");
        assertEquals("已核销", text(used, R.id.dbl_activity_status));
        assertTrue(!shown(used, R.id.dbl_button_right));
        assertTrue(waitFor(() -> shown(used, R.id.dbl_verite_info) && text(used, R.id.dbl_verite_time).startsWith("核销时间："), 5000));
        assertTrue(text(used, R.id.dbl_verite_shop).startsWith("核销店铺：") && text(used, R.id.dbl_verite_shop).length() > 5);
        assertEquals("优惠金额：¥ 2 元", text(used, R.id.dbl_verite_coupon));
    }

    @Test
    public void giftCardNeedsTheGiftScannedFirst() throws Exception {
        VeriteActivity verite = query(voucherHome(), "C0001");
        // A gift card first asks for the gift to be scanned before it can be redeemed.
        assertEquals("扫描所赠单品", text(verite, R.id.dbl_button_right));
        verite.findViewById(R.id.dbl_button_right).performClick();
        scan(verite, "6900000000999");
        assertEquals("6900000000999", text(verite, R.id.dbl_extra_goods_id));
        assertEquals("确认核销", text(verite, R.id.dbl_button_right));
        verite.findViewById(R.id.dbl_button_right).performClick();
        assertTrue(waitFor(() -> shown(verite, R.id.dbl_tips), 5000));
        // The wrong barcode leaves the card unredeemed and turns the button into a retry.
        assertEquals("赠品与卡券不符", text(verite, R.id.dbl_tips_message));
        assertEquals("重新核销", text(verite, R.id.dbl_button_right));

        // Retry hides the tips and goes back to the scan step, so the whole scan-then-confirm
        // sequence repeats with the matching code.
        verite.findViewById(R.id.dbl_button_right).performClick();
        assertTrue(waitFor(() -> "扫描所赠单品".equals(text(verite, R.id.dbl_button_right)), 5000));
        assertTrue(!shown(verite, R.id.dbl_tips));
        verite.findViewById(R.id.dbl_button_right).performClick();
        scan(verite, "6900000000101");
        verite.findViewById(R.id.dbl_button_right).performClick();
        assertTrue(waitFor(() -> shown(verite, R.id.dbl_tips), 5000));
        assertEquals("核销成功", text(verite, R.id.dbl_tips_message));
    }

    @Test
    public void recordsByTimeAndByType() throws Exception {
        HomeActivity home = voucherHome();
        // Redeeming C0004 first makes sure the records list has at least one entry for the card.
        ensureRedeemed();
        home.findViewById(R.id.dbl_verite_record_btn).performClick();
        VeriteRecordsActivity records = follow(VeriteRecordsActivity.class);
        RecyclerView all = (RecyclerView) records.findViewById(R.id.dbl_list_all);
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() > 1, 5000));
        layout(all);
        String list = texts(all).toString();
        // The list text starts with the day header and a title row, followed by the redeemed
        // card's row.
        assertTrue(list, list.startsWith("[今天, 核销券 ") && list.contains("5 off") && list.contains("C0004"));

        ((TabHost) records.findViewById(R.id.tabHost)).setCurrentTabByTag("tabFilter");
        RecyclerView byType = (RecyclerView) records.findViewById(R.id.dbl_list_filter);
        assertTrue(waitFor(() -> byType.getAdapter().getItemCount() > 0, 5000));
        layout(byType);
        assertTrue(texts(byType).toString(), texts(byType).contains("核销张数：1 张") && texts(byType).contains("5 off"));

        records.findViewById(R.id.dbl_filter_open_button).performClick();
        Intent filter = nextStartedActivity();
        // Sends back the filter's own dates with the settled state; the screen applies the extras
        // even though the result code is RESULT_CANCELED.
        Intent back = new Intent().putExtra("startTime", (Date) filter.getSerializableExtra("startTime"))
                .putExtra("endTime", (Date) filter.getSerializableExtra("endTime")).putExtra("state", Api.CardVeriteRecordsStatus.Striked);
        shadowOf(records).receiveResult(filter, Activity.RESULT_CANCELED, back);
        assertTrue(text(records, R.id.dbl_filter_state).endsWith("已结算"));
        // No redemption is settled, so the type list becomes empty.
        assertTrue(waitFor(() -> byType.getAdapter().getItemCount() == 0, 5000));
    }

    @Test
    public void filterReturnsDatesAndState() throws Exception {
        HomeActivity home = voucherHome();
        home.findViewById(R.id.dbl_verite_record_btn).performClick();
        VeriteRecordsActivity records = follow(VeriteRecordsActivity.class);
        ((TabHost) records.findViewById(R.id.tabHost)).setCurrentTabByTag("tabFilter");
        records.findViewById(R.id.dbl_filter_open_button).performClick();
        VeriteRecordFilterActivity filter = follow(VeriteRecordFilterActivity.class);
        // A newly opened filter starts with the all-states choice active.
        assertTrue(filter.findViewById(R.id.state_all).isActivated());

        filter.findViewById(R.id.start_time_text).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is the first month.
        picker.updateDate(2026, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> text(filter, R.id.start_time_text).equals("2026-01-05"), 2000));
        filter.findViewById(R.id.state_verited).performClick();
        // The state choices exclude each other: activating one turns off the all-states choice.
        assertTrue(filter.findViewById(R.id.state_verited).isActivated() && !filter.findViewById(R.id.state_all).isActivated());
        filter.findViewById(R.id.submit).performClick();

        assertTrue(filter.isFinishing());
        Intent result = shadowOf(filter).getResultIntent();
        // The filter returns RESULT_CANCELED while still carrying the chosen values in its result
        // intent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
        assertEquals(Api.CardVeriteRecordsStatus.Verited, result.getSerializableExtra("state"));
        // Hands that result to the records screen, whose label must then show the start date and
        // the chosen state.
        shadowOf(records).receiveResult(filter.getIntent(), Activity.RESULT_CANCELED, result);
        assertTrue(text(records, R.id.dbl_filter_state).startsWith("2026-01-05 ~ ") && text(records, R.id.dbl_filter_state).endsWith("已核销"));
    }
}
