/*
 * Drives the message screens through Robolectric against the web service that WebConect exposes.
 * Each test logs in by stored preferences and opens a screen, either from the account tab or by
 * launching its intent. It then waits with waitFor for the asynchronous loads and checks the
 * visible rows against what the same service returns directly. The tests also check effects on the
 * service, such as read counts reset and switches stored, and the intents each tap starts.
 */
package com.milato.ddmall;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.milato.ddmall.activity.account.MessageActivity;
import com.milato.ddmall.activity.account.MessageDetailsActivity;
import com.milato.ddmall.activity.account.MessageSettingActivity;
import com.milato.ddmall.activity.account.NewsActivity;
import com.milato.ddmall.activity.account.NewsInfoActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.goodsSort.SearchListActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.AllMessageStatusEntity;
import com.milato.ddmall.entity.MessageCountEntity;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message centre, message details, message settings, the old news screens. */
public class AccountMessagesTest extends AppTestBase {

    /**
     * Expectations are fetched through this same service, so the screens are compared with what
     * they loaded rather than with fixed values.
     */
    private static final WebService web() {
        return WebConect.getInstance().getmWebService();
    }

    /** Logs in, opens the account tab's message centre and waits for its four rows. */
    private MessageActivity messageCentre(String phone) throws Exception {
        loginByPrefs(phone, PASSWORD);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.radio_button_account).performClick();
        // The tab is filled in after the click, so the test polls for up to 5 s. The intents
        // started during setup are then drained, so the next one read comes from the
        // message-centre tap.
        assertTrue(waitFor(() -> menu.findViewById(R.id.fra_news) != null, 5000));
        while (nextStartedActivity() != null) ;
        menu.findViewById(R.id.fra_news).performClick();
        MessageActivity centre = follow(MessageActivity.class);
        RecyclerView rows = (RecyclerView) centre.findViewById(R.id.message_rev_view);
        // Four rows, one per message kind; the tests read them in the order order, notice,
        // activity, system.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 4, 5000));
        return centre;
    }

    private static View row(Activity screen, int listId, int i) {
        RecyclerView rows = (RecyclerView) screen.findViewById(listId);
        // RecyclerView creates view holders only on layout, so the list is measured and laid out
        // at a 1080 x 1920 size before row i is asked for; without this,
        // findViewHolderForAdapterPosition finds no holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void messageCentreShowsEachKindAndDetailsMarkThemRead() throws Exception {
        MessageActivity centre = messageCentre("13800000001");
        assertEquals("消息中心", text(centre.getWindow().getDecorView(), R.id.header_name));
        MessageCountEntity counts = web().getMessageNew().execute().body().getData();
        List<MessageCountEntity.MessageBean> kinds = Arrays.asList(counts.getOrderMessage(), counts.getNoticeMessage(),
                counts.getActivityMessage(), counts.getSystemMessage());
        for (int i = 0; i < 4; i++) {
            View row = row(centre, R.id.message_rev_view, i);
            MessageCountEntity.MessageBean kind = kinds.get(i);
            // Empty content means the kind has no messages: the row then shows the placeholder
            // text and hides the count badge.
            boolean none = kind.getContent().isEmpty();
            assertEquals(kind.getName(), text(row, R.id.txt_message_title));
            assertEquals(none ? "暂无消息" : kind.getContent(), text(row, R.id.txt_message_info));
            // The badge shows only for a kind that has content and a positive count.
            assertEquals(!none && kind.getCount() > 0, row.findViewById(R.id.tv_message_num).getVisibility() == View.VISIBLE);
            if (!none && kind.getCount() > 0) assertEquals(kind.getMessageCount(), text(row, R.id.tv_message_num));
        }
        // the seeded activity message, routed to the search list of keyword 1
        assertEquals("10 off every 100 on drinks.", text(row(centre, R.id.message_rev_view, 2), R.id.txt_message_info));

        // Row 2 is the activity kind; tapping it must hide its badge at once, before the details
        // screen loads.
        row(centre, R.id.message_rev_view, 2).performClick();
        assertEquals(View.GONE, row(centre, R.id.message_rev_view, 2).findViewById(R.id.tv_message_num).getVisibility());
        MessageDetailsActivity details = follow(MessageDetailsActivity.class);
        assertEquals("activity", details.getIntent().getStringExtra("kind"));
        assertEquals("活动消息", text(details.getWindow().getDecorView(), R.id.header_name));
        RecyclerView list = (RecyclerView) details.findViewById(R.id.message_rcv);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 1, 5000));
        View first = row(details, R.id.message_rcv, 0);
        assertEquals("Drinks full cut", text(first, R.id.txt_message_title));
        assertEquals("10 off every 100 on drinks.", text(first, R.id.txt_message_info));
        // Opening the details marks the kind read on the server, so its count must fall to 0
        // within 5 s.
        assertTrue(waitFor(() -> web().getMessageNew().execute().body().getData().getActivityMessage().getCount() == 0, 5000));

        // Tapping the message opens the search list, with its keyword passed as the keyWord extra.
        first.performClick();
        Intent search = nextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("1", search.getStringExtra("keyWord"));
    }

    @Test
    public void messageDetailsOfAnEmptyKindShowTheEmptyState() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        // An unknown kind must give an empty list, and the screen must switch its MultiStateView
        // to the empty state.
        Activity details = launch(new Intent(RuntimeEnvironment.getApplication(), MessageDetailsActivity.class).putExtra("kind", "nothing"));
        com.kennyc.view.MultiStateView state = (com.kennyc.view.MultiStateView) details.findViewById(R.id.multiStateView);
        assertTrue(waitFor(() -> state.getViewState() == com.kennyc.view.MultiStateView.VIEW_STATE_EMPTY, 5000));
    }

    @Test
    public void withoutNetworkTheMessageScreensOfferTheSettings() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Removes the active network, so the screens find themselves offline before any request is
        // made.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity centre = launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        com.kennyc.view.MultiStateView state = (com.kennyc.view.MultiStateView) centre.findViewById(R.id.multiStateView);
        // Asserted without a wait, so the error state must be set while the screen launches.
        assertEquals(com.kennyc.view.MultiStateView.VIEW_STATE_ERROR, state.getViewState());
        View settings = centre.findViewById(R.id.rel_setting);
        assertEquals(View.VISIBLE, settings.getVisibility());
        settings.performClick();
        // Tapping the settings row must open the wireless settings and hide the row.
        assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, nextStartedActivity().getAction());
        assertEquals(View.GONE, settings.getVisibility());

        Activity switches = launch(new Intent(RuntimeEnvironment.getApplication(), MessageSettingActivity.class));
        // Offline, the settings screen toasts on launch. Clearing then toasts a second time, and
        // no result is set (0 is RESULT_CANCELED).
        assertEquals("网络异常！", latestToast());
        switches.findViewById(R.id.txt_clean_message).performClick();
        assertEquals(2, org.robolectric.shadows.ShadowToast.shownToastCount());
        assertEquals(0, shadowOf(switches).getResultCode());
    }

    /** Touches a switch as a finger does. */
    private static void touch(View view) {
        // Dispatches a DOWN and, 50 ms later, an UP at (5, 5), so the tap goes through the
        // switch's touch handling rather than a direct performClick.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void messageSettingsSwitchKindsAndClearTheMessages() throws Exception {
        MessageActivity centre = messageCentre("13800000002");
        centre.findViewById(R.id.right_button).performClick();
        // The centre opens the settings screen for a result. The same intent is launched by hand
        // here and later used to hand the result back.
        Intent open = shadowOf(centre).getNextStartedActivityForResult().intent;
        MessageSettingActivity settings = (MessageSettingActivity) launch(open);
        assertEquals("23:00-07:00", text(settings.getWindow().getDecorView(), R.id.txt_time_setting));
        AllMessageStatusEntity before = web().getMessageSwitch().execute().body().getData();
        SwitchCompat order = (SwitchCompat) settings.findViewById(R.id.order_message_switch);
        SwitchCompat notice = (SwitchCompat) settings.findViewById(R.id.remmend_message_switch);
        // The switches start in the state the server holds, which loads asynchronously.
        assertTrue(waitFor(() -> order.isChecked() == before.getOrderSwitch() && notice.isChecked() == before.getNoticeSwitch(), 5000));

        boolean wasOn = notice.isChecked();
        // Each touch must flip the switch and store the new value on the server. The second touch
        // restores the original value, so the server ends as it began, and the order switch must
        // stay unchanged.
        touch(notice);
        assertTrue(waitFor(() -> notice.isChecked() != wasOn, 5000));
        assertEquals(!wasOn, web().getMessageSwitch().execute().body().getData().getNoticeSwitch());
        touch(notice);
        assertTrue(waitFor(() -> notice.isChecked() == wasOn, 5000));
        assertEquals(wasOn, web().getMessageSwitch().execute().body().getData().getNoticeSwitch());
        assertEquals(before.getOrderSwitch(), order.isChecked());

        // Clearing must report success by a toast and by RESULT_OK.
        settings.findViewById(R.id.txt_clean_message).performClick();
        assertTrue(waitFor(() -> "消息清空完成".equals(latestToast()), 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        settings.finish();
        // Delivers that result to the centre by hand, which must reload its rows so that all four
        // show the placeholder text.
        shadowOf(centre).receiveResult(open, Activity.RESULT_OK, null);
        // Waits on row 2 first because the reload is asynchronous; the loop then checks every row.
        assertTrue(waitFor(() -> text(row(centre, R.id.message_rev_view, 2), R.id.txt_message_info).equals("暂无消息"), 5000));
        for (int i = 0; i < 4; i++) {
            assertEquals("暂无消息", text(row(centre, R.id.message_rev_view, i), R.id.txt_message_info));
        }
    }

    @Test
    public void newsListsThePushMessagesAndOpensOne() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        Activity news = launch(new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recyclerview_news);
        // Waits for more than one item, so there is a first row to open.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 1, 5000));
        View first = row(news, R.id.recyclerview_news, 0);
        String title = text(first, R.id.tv_content_news);
        assertFalse(title.isEmpty());
        first.performClick();
        NewsInfoActivity info = follow(NewsInfoActivity.class);
        // The info screen must show the tapped row's title, date and content.
        assertTrue(waitFor(() -> title.equals(text(info.getWindow().getDecorView(), R.id.tv_news_info_title)), 5000));
        assertEquals(text(first, R.id.tv_date_news), text(info.getWindow().getDecorView(), R.id.tv_news_info_time));
        assertEquals(text(first, R.id.tv_info_news), text(info.getWindow().getDecorView(), R.id.tv_news_info_content));
        // Opening a news item must leave Constant.messageId non-empty.
        assertFalse(Constant.messageId.isEmpty());
    }
}
