/*
 * Opens the account tab after a stored-prefs login and follows its settings and feedback entries.
 * It checks the screens' texts and toasts, the cache file on disk and whether the feedback screen
 * finishes.
 */
package com.milato.ddmall;

import android.widget.EditText;
import android.widget.TextView;

import com.milato.ddmall.activity.account.FeedbackActivity;
import com.milato.ddmall.activity.account.GoodsReturnRulesActivity;
import com.milato.ddmall.activity.account.SettingActivity;
import com.milato.ddmall.activity.menu.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings (cache, version, update check, return rules), the return rules, feedback. */
public class AccountSettingsTest extends AppTestBase {

    private MenuActivity accountTab() throws Exception {
        loginByPrefs("13800000001", PASSWORD);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.radio_button_account).performClick();
        // After the tab's views appear, the intents started during setup are drained, so the next
        // one read comes from the test's own tap.
        assertTrue(waitFor(() -> menu.findViewById(R.id.fra_setting) != null, 5000));
        while (nextStartedActivity() != null) ;
        return menu;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowCacheAndVersionClearTheCacheAndCheckForUpdates() throws Exception {
        MenuActivity menu = accountTab();
        // A 3 KB file in the cache's pictures folder makes the cache size non-zero, so the screen
        // must show it in KB.
        File cached = new File(menu.getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        menu.findViewById(R.id.fra_setting).performClick();
        SettingActivity setting = follow(SettingActivity.class);
        assertEquals("设置", text(setting, R.id.header_name));
        assertEquals("1.0", text(setting, R.id.tv_version_num));
        assertTrue(text(setting, R.id.tv_cache_size), text(setting, R.id.tv_cache_size).endsWith("KB"));

        setting.findViewById(R.id.ll_clear_cache).performClick();
        // Clearing must delete the file, show 0B and confirm with a toast.
        assertFalse(cached.exists());
        assertEquals("0B", text(setting, R.id.tv_cache_size));
        assertEquals("清除成功", latestToast());

        // the data file's latest version is the installed one
        waitFor(() -> true, 0);
        setting.findViewById(R.id.ll_update).performClick();
        // The update check answers later, so the toast is polled for up to 5 s.
        assertTrue(waitFor(() -> "当前为最新版本".equals(latestToast()), 5000));

        waitFor(() -> true, 0);
        setting.findViewById(R.id.ll_goods_return).performClick();
        GoodsReturnRulesActivity rules = follow(GoodsReturnRulesActivity.class);
        assertEquals("服务规则", text(rules, R.id.header_name));
        // dump(rules) is the failure message, so a missing rules heading prints what the screen
        // did show.
        assertTrue(dump(rules), dump(rules).contains("退换货规则"));
    }

    @Test
    public void feedbackRefusesEmptyTextThenSendsIt() throws Exception {
        MenuActivity menu = accountTab();
        menu.findViewById(R.id.btn_go_feedback).performClick();
        FeedbackActivity feedback = follow(FeedbackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.tv_title));

        ((EditText) feedback.findViewById(R.id.et_information)).setText("   ");
        // Text of spaces only is refused like empty text: a toast appears and nothing is sent.
        feedback.findViewById(R.id.btn_ok_feedback).performClick();
        assertEquals("请输入您的宝贵意见", latestToast());
        // A 300 ms wait on a condition that never holds only lets time pass, to show the screen
        // does not finish and no second toast appears.
        waitFor(() -> false, 300);
        assertFalse(feedback.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());

        // With a category picked and real text, the send succeeds, the screen finishes and a
        // thank-you toast shows.
        feedback.findViewById(R.id.radio_button_error).performClick();
        ((EditText) feedback.findViewById(R.id.et_information)).setText("Deliveries come late.");
        feedback.findViewById(R.id.btn_ok_feedback).performClick();
        assertTrue(waitFor(feedback::isFinishing, 5000));
        assertEquals("感谢您的宝贵意见", latestToast());
    }
}
