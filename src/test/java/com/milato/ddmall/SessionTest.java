/*
 * Session tests run against the server as shop SHOP: silent renewal of an expired session, the
 * re-login dialog for a revoked one, the password change form and log out. tap() clicks and then
 * drains the main looper, and started() waits 300 ms and then drains the started-screen list.
 * changePasswordElsewhere() logs in with one password, changes it on the server and then restores
 * the session id that was stored before. Tests that change the password restore it in a finally
 * block, so later tests can still log in with PASSWORD.
 */
package com.milato.ddmall;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.milato.ddmall.activity.account.SettingAccountActivity;
import com.milato.ddmall.activity.account.SettingActivity;
import com.milato.ddmall.activity.home.DialogActivity;
import com.milato.ddmall.activity.login.ChangePasswordActivity;
import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.entity.RequestChangePwd;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Session upkeep, the re-login dialog, refreshToken, change password, log out. */
public class SessionTest extends AppTestBase {

    private static final String SHOP = "13800000002";

    private static MenuActivity menu() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    /** Taps the view and lets ButterKnife's debounce pass. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(Activity screen, String text) {
        return texts(screen.getWindow().getDecorView()).contains(text);
    }

    /** The classes of the screens started until now, taken off the list. */
    private static List<String> started() throws Exception {
        // The condition never holds, so this is a fixed 300 ms wait before the started-screen list
        // is drained.
        waitFor(() -> false, 300);
        List<String> names = new ArrayList<>();
        for (Intent next = nextStartedActivity(); next != null; next = nextStartedActivity()) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    /** Changes the shop's password on the server, as another device of the shop would. */
    private static void changePasswordElsewhere(String from, String to) throws Exception {
        // loginByPrefs below replaces the stored sessionId, so it is saved here and put back at
        // the end. This leaves the app with the session it had before the change.
        String session = PreferencesUtils.getString("sessionId");
        loginByPrefs(SHOP, from);
        // The server receives MD5 hashes of both the old and the new password.
        WebConect.getInstance().getmWebService().changePwd(WebConect.host("https://accounts.shop.example/api/account/updateAccountPassWord"),
                new RequestChangePwd(Utils.MD5(from), Utils.MD5(to))).execute();
        PreferencesUtils.putString("sessionId", session);
    }

    @Test
    public void expiredSessionRenewsSilentlyAndRefreshTokenReloads() throws Exception {
        loginByPrefs(SHOP, PASSWORD);
        MenuActivity menu = menu();
        RecyclerView home = menu.findViewById(R.id.recyclerview_promotion_home);
        assertTrue(waitFor(() -> home.getAdapter().getItemCount() > 2, 15000));
        PreferencesUtils.putString("sessionId", "expired");
        tap(menu.findViewById(R.id.radio_button_account));
        // The 401 with code -26 logs in again with the cached account; the account tab gets a token
        assertTrue(waitFor(() -> !"expired".equals(PreferencesUtils.getString("sessionId"))
                && !PreferencesUtils.getString("token_cache", "").isEmpty(), 10000));
        // The renewal must stay invisible: no login or dialog screen is started.
        assertNull(nextStartedActivity());
        tap(menu.findViewById(R.id.radio_button_home));
        tap(menu.findViewById(R.id.radio_button_account));
        // Leaving the account tab and returning reloads it, and with the renewed session the
        // shop's name must show within 10 s.
        assertTrue(waitFor(() -> shows(menu, "Harbour Mini Mart"), 10000));
    }

    @Test
    public void revokedSessionOpensReloginDialog() throws Exception {
        loginByPrefs(SHOP, PASSWORD);
        // The server now holds 654321 while the stored login still caches PASSWORD, so the app's
        // session is no longer accepted.
        changePasswordElsewhere(PASSWORD, "654321");
        try {
            MenuActivity menu = menu();
            DialogActivity dialog = follow(DialogActivity.class);
            // the thread that opened it has ended
            assertTrue(waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(java.util.Arrays::stream)
                    .noneMatch(f -> f.getClassName().startsWith(WebConect.class.getName() + "$") && f.getMethodName().equals("run")), 2000));
            // 再次登录 with the cached, now wrong, password: back to the login screen
            tap(dialog.findViewById(R.id.btn_again_login));
            assertTrue(waitFor(() -> "账号或密码错误".equals(latestToast()), 5000));
            assertTrue(started().contains(LoginActivity.class.getName()));
            assertTrue(menu.isFinishing());
            // After the wrong-password re-login, the cached phone number is cleared along with the
            // move to the login screen.
            assertNull(PreferencesUtils.getString("phone_cache"));
        } finally {
            changePasswordElsewhere("654321", PASSWORD);
        }
    }

    @Test
    public void reloginDialogLogsInAgainOrLeadsToLogin() throws Exception {
        loginByPrefs(SHOP, PASSWORD);
        PreferencesUtils.putString("sessionId", "kicked");
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        // Back is ignored: the dialog does not finish, so the user must pick one of its buttons.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        tap(dialog.findViewById(R.id.btn_again_login));
        // With the correct cached password, 再次登录 logs in again, finishes the dialog and stores a
        // new session id.
        assertTrue(waitFor(dialog::isFinishing, 5000));
        assertEquals("登录成功！", latestToast());
        assertNotEquals("kicked", PreferencesUtils.getString("sessionId"));

        MenuActivity menu = menu();
        dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
        tap(dialog.findViewById(R.id.btn_confirm));
        assertEquals(LoginActivity.class.getName(), StartTest.next().getComponent().getClassName());
        // 确认 finishes both the dialog and the menu behind it, and opens the login screen.
        assertTrue(menu.isFinishing() && dialog.isFinishing());
    }

    @Test
    public void changePasswordChecksThenLogsOutAndNewPasswordWorks() throws Exception {
        loginByPrefs(SHOP, PASSWORD);
        MenuActivity menu = menu();
        tap(menu.findViewById(R.id.radio_button_account));
        waitFor(() -> false, 200);
        tap(menu.findViewById(R.id.btn_account_setting));
        follow(SettingAccountActivity.class).findViewById(R.id.btn_changePwd).performClick();
        ChangePasswordActivity screen = follow(ChangePasswordActivity.class);
        assertTrue(shows(screen, "修改密码"));

        // Each row is old password, new password and expected toast. "65432" has five characters
        // and "65432109876543210" has seventeen, and both get the length toast.
        String[][] refused = {{"", "654321", "输入不能为空"}, {PASSWORD, PASSWORD, "新密码与原密码一致"},
                {PASSWORD, "65432", "密码长度不符合要求"}, {PASSWORD, "65432109876543210", "密码长度不符合要求"}};
        for (String[] c : refused) {
            change(screen, c[0], c[1]);
            assertEquals(c[2], latestToast());
        }
        change(screen, "000000", "654321");
        // A wrong old password passes the local checks and is refused by the server.
        assertTrue(waitFor(() -> "原密码错误".equals(latestToast()), 5000));

        // no server: the toast, and the dialog goes
        String server = System.getProperty("ddmall.server");
        // Port 1 on the loopback address makes the request fail. The property is restored in
        // finally, so later requests in this test reach the server.
        System.setProperty("ddmall.server", "http://127.0.0.1:1");
        try {
            change(screen, PASSWORD, "654321");
            assertTrue(waitFor(() -> "密码修改失败".equals(latestToast()), 10000));
        } finally {
            System.setProperty("ddmall.server", server);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // After the failure, the progress dialog is the latest dialog and is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        try {
            change(screen, PASSWORD, "654321");
            assertTrue(waitFor(() -> "密码修改成功".equals(latestToast()), 5000));
            LoginActivity login = follow(LoginActivity.class);
            assertTrue(menu.isFinishing() && screen.isFinishing());
            assertNull(PreferencesUtils.getString("sessionId"));
            // Logging out after the change clears the session but keeps version_code equal to the
            // app's version code.
            assertEquals(Utils.getVersionCode(), PreferencesUtils.getInt("version_code", -1));
            // The new password must work on the login screen before finally changes it back.
            login(login, SHOP, "654321");
        } finally {
            changePasswordElsewhere("654321", PASSWORD);
        }
    }

    private static void change(ChangePasswordActivity screen, String old, String now) {
        ((EditText) screen.findViewById(R.id.et_password_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_password_new)).setText(now);
        tap(screen.findViewById(R.id.btn_changePwd));
    }

    @Test
    public void logOutClosesMenuClearsAccountAndCart() throws Exception {
        loginByPrefs(SHOP, PASSWORD);
        // A local cart row is inserted first, so the wait below can prove that log out empties the
        // local goods table.
        MyApplication.getDaoSession().getGoodsEntityDao().insert(new GoodsEntity("Clear Spring Water", 2, 103, 2));
        MenuActivity menu = menu();
        tap(menu.findViewById(R.id.radio_button_account));
        waitFor(() -> false, 200);
        tap(menu.findViewById(R.id.fra_setting));
        SettingActivity setting = follow(SettingActivity.class);
        tap(setting.findViewById(R.id.btn_login_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), StartTest.next().getComponent().getClassName());
        assertTrue(waitFor(() -> menu.isFinishing() && setting.isFinishing()
                && GoodsManager.searchGoodsInfo().isEmpty(), 5000));
        assertNull(PreferencesUtils.getString("sessionId"));
        assertNull(PreferencesUtils.getString("phone_cache"));
    }
}
