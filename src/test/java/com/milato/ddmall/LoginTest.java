/*
 * Runs the login screen against the test server. It covers the hotline and working hours the
 * screen shows, a good login and what it keeps in preferences, the refusals for empty fields, a
 * wrong password and no network, pressing back twice to leave, and checking that the Enter key on
 * the password field logs in only once. Taps go through SessionTest.tap, and waitFor lets the
 * server's answers arrive before each check.
 */
package com.milato.ddmall;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen. */
public class LoginTest extends AppTestBase {

    /**
     * Builds a fresh login screen without the READ_PHONE_STATE grant that AppTestBase.login adds,
     * so tests that type by hand grant it themselves.
     */
    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity login, String phone, String pwd) {
        ((EditText) login.findViewById(R.id.et_user_name_login)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password_login)).setText(pwd);
    }

    @Test
    public void goodAccountShowsHotlineAndReachesMenu() throws Exception {
        LoginActivity login = open();
        TextView hotline = login.findViewById(R.id.call_up_service_num_tv);
        // The hotline is filled in after the screen opens, so its text is polled instead of being
        // read once.
        assertTrue(waitFor(() -> "400-800-0000".equals(hotline.getText().toString()), 5000));
        assertEquals("08:00-20:00", ((TextView) login.findViewById(R.id.tv_timework)).getText().toString());
        SessionTest.tap(hotline);
        // Tapping the hotline must start an intent whose tel: URI carries exactly the text shown.
        assertEquals("the number shown is dialled", "tel:400-800-0000", nextStartedActivity().getDataString());

        login(login, "13800000001", PASSWORD);
        assertEquals("登录成功", latestToast());
        assertTrue(login.isFinishing());
        // A good login keeps the session id, the phone and the MD5 of the password: the same three
        // values that loginByPrefs stores for the other tests.
        assertFalse(PreferencesUtils.getString("sessionId", "").isEmpty());
        assertEquals("13800000001", PreferencesUtils.getString("phone_cache"));
        assertEquals(Utils.MD5(PASSWORD), PreferencesUtils.getString("pwd_cache"));
        // the shop has an order: no new-user welfare
        assertTrue(waitFor(() -> PreferencesUtils.getInt("orderTimes", -1) > 0, 5000));
        // For a shop with orders, the login leaves isFirstLogin false and isPayOnline true.
        assertFalse(PreferencesUtils.getBoolean("isFirstLogin"));
        assertTrue(PreferencesUtils.getBoolean("isPayOnline"));
    }

    @Test
    public void emptyFieldsWrongPasswordAndNoNetworkAreRefused() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open();
        type(login, "", PASSWORD);
        SessionTest.tap(login.findViewById(R.id.btn_login));
        // The empty-field checks toast at once, so the toast is read without waiting for the
        // server.
        assertEquals("用户名不能为空", latestToast());
        type(login, "13800000001", "");
        SessionTest.tap(login.findViewById(R.id.btn_login));
        assertEquals("密码不能为空", latestToast());

        type(login, "13800000001", "654321");
        SessionTest.tap(login.findViewById(R.id.btn_login));
        assertTrue(waitFor(() -> "账号或密码错误".equals(latestToast()), 5000));
        // A refused login opens no screen and writes no session id; this read has no default, so
        // null means the key was never stored.
        assertNull(nextStartedActivity());
        assertNull(PreferencesUtils.getString("sessionId"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the screen must answer with the 网络不可用 toast and again open
        // nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        type(login, "13800000001", PASSWORD);
        SessionTest.tap(login.findViewById(R.id.btn_login));
        assertTrue(waitFor(() -> "网络不可用".equals(latestToast()), 5000));
        assertNull(nextStartedActivity());

        // back twice leaves
        login.onBackPressed();
        assertEquals("再按一次退出", latestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void enterKeyLogsInOnce() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open();
        type(login, "13800000001", PASSWORD);
        EditText pwd = login.findViewById(R.id.et_password_login);
        pwd.requestFocus();
        // A full key press, down then up, is sent so the test can check that the pair causes one
        // login, not one login per event.
        pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertTrue(waitFor(() -> login.isFinishing(), 10000));
        // Waits a further 1.5 s on a condition that never holds, giving any second login request
        // time to answer and start another menu.
        waitFor(() -> false, 1500);
        int menus = 0;
        // Drains the whole started-activity list and counts menu intents, so a duplicate start
        // anywhere in the list is caught.
        while (true) {
            android.content.Intent next = nextStartedActivity();
            if (next == null) break;
            if (next.getComponent().getClassName().equals(MenuActivity.class.getName())) menus++;
        }
        assertEquals(1, menus);
        // Only one toast in all: a second login would have shown a second 登录成功.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
