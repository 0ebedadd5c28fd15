/*
 * Tests the application start and the splash screen: the application class, its static globals and
 * the local goods database, then the splash without and with a cached login. next() waits up to 10
 * s for a started screen, then takes its intent off the list, failing with the latest toast in the
 * message. showAd() builds a new splash and waits for the launch ad and a countdown text ending in
 * " 秒". The launch ad case covers the countdown running out, the skip button and a tap on the ad.
 */
package com.milato.ddmall;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.milato.ddmall.activity.home.NoticeActivity;
import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.activity.menu.HelloActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application start, the splash screen with and without a cached login, its launch ad. */
public class StartTest extends AppTestBase {

    /** Waits for the next screen the app starts and takes its intent, without opening it. */
    static Intent next() throws Exception {
        // peekNextStartedActivity does not remove the intent, so the call below takes the same
        // one. The wait's result is ignored, and assertNotNull reports a timeout instead.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        Intent next = nextStartedActivity();
        assertNotNull("no screen opened; latest toast: " + latestToast(), next);
        return next;
    }

    @Test
    public void applicationStartsItsServicesAndDatabase() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SampleApplication);
        assertEquals(RuntimeEnvironment.getApplication(), MyApplication.context);
        assertNotNull(MyApplication.mWebservice);
        // the local per-goods counts of greenDAO's database
        MyApplication.getDaoSession().getGoodsEntityDao().insert(new GoodsEntity("Clear Spring Water", 4, 103, 2));
        // The inserted row is the only one in the table, and its goods id reads back as 103.
        assertEquals(1, GoodsManager.searchGoodsInfo().size());
        assertEquals(103, GoodsManager.searchGoodsInfo().get(0).getGoodsId());
    }

    @Test
    public void withoutCachedLoginSplashLeadsToLogin() throws Exception {
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        assertEquals("v1.0", ((TextView) hello.findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(hello.isFinishing());
    }

    @Test
    public void withCachedLoginLaunchAdCountsDownSkipsOrOpensThenMenu() throws Exception {
        loginByPrefs("13800000002", PASSWORD);
        // the countdown runs out
        HelloActivity hello = showAd();
        assertTrue("VIP level cached", waitFor(() -> SharedVipLevelDataUtils.getLevelExperience() != null, 5000));
        assertEquals(MenuActivity.class.getName(), next().getComponent().getClassName());
        // When the menu opens by countdown, the counter shows 0 秒.
        assertEquals("0 秒", ((TextView) hello.findViewById(R.id.tv_count_down)).getText().toString());
        // the skip button
        hello = showAd();
        hello.findViewById(R.id.del_popwin_btn).performClick();
        assertEquals(MenuActivity.class.getName(), next().getComponent().getClassName());
        // a tap on the ad opens its notice over the menu
        hello = showAd();
        hello.findViewById(R.id.img_launch_ad).performClick();
        Intent notice = next();
        Intent menu = nextStartedActivity();
        assertNotNull(menu);
        // A tap on the ad starts both the notice and the menu, in an order the test does not rely
        // on, so the two intents are swapped when they arrive the other way round.
        if (menu.getComponent().getClassName().equals(NoticeActivity.class.getName())) {
            Intent t = menu;
            menu = notice;
            notice = t;
        }
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals(NoticeActivity.class.getName(), notice.getComponent().getClassName());
        // The ad's notice opens with noticeId 1.
        assertEquals(1, notice.getIntExtra("noticeId", 0));
        assertTrue(hello.isFinishing());
    }

    private static HelloActivity showAd() throws Exception {
        HelloActivity hello = Robolectric.buildActivity(HelloActivity.class).setup().get();
        View ad = hello.findViewById(R.id.launch_ad_rel);
        assertTrue("the launch ad shows", waitFor(() -> ad.getVisibility() == View.VISIBLE, 10000));
        TextView count = hello.findViewById(R.id.tv_count_down);
        assertTrue(waitFor(() -> count.getText().toString().endsWith(" 秒"), 2000));
        return hello;
    }
}
