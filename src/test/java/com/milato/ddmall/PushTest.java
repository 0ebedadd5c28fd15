/*
 * Robolectric tests run a JPush-style broadcast through the app's receiver, and run the CocaCola
 * trigger service and manager, checking the screens started, the banner window, the stored
 * preferences and the EventBus events. push() builds the broadcast and drains the main looper, so
 * the receiver's work is finished when it returns. The first test checks how an opened push is
 * routed by login state and extras, then checks the banner a received push adds to the window
 * manager. The second test subscribes a collector, runs the service's intent handling by hand,
 * then runs the manager's timer task with the flag cleared.
 */
package com.milato.ddmall;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.milato.ddmall.activity.goodsSort.GoodsInfoActivity;
import com.milato.ddmall.activity.goodsSort.SearchListActivity;
import com.milato.ddmall.activity.menu.HelloActivity;
import com.milato.ddmall.entity.HomeRefreshEvent;
import com.milato.ddmall.myService.CocaColaService;
import com.milato.ddmall.utils.CocaColaManager;
import com.milato.ddmall.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push receiver and its banner, the CocaCola trigger service and manager. */
public class PushTest extends AppTestBase {

    /** Sends a JPush broadcast as the push service does, the app being in front. */
    private static void push(String action, int type, String keyWord) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, HelloActivity.class);
        // setTasks replaces the shadow ActivityManager's whole task list with this one task on
        // each call, so the top activity does not depend on earlier calls or tests.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Setting the package to the app's own name limits delivery to this app's receivers, and
        // the category carries the same name.
        Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        // a push without a keyword carries no custom extras
        if (keyWord != null) intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":" + type + ",\"keyWord\":\"" + keyWord + "\"}");
        // With type 1 and keyWord "101", the extra built above is {"type":1,"keyWord":"101"}. The
        // title, alert and id 7 are the same on every call, and the banner assertions read them
        // back.
        app.sendBroadcast(intent
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "Water week")
                .putExtra("cn.jpush.android.ALERT", "Water at 10 off")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));
        // Without draining the main looper, the broadcast and any UI work it posts would still be
        // queued, and the started-activity and window checks would see nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void pushShowsBannerAndOpensItsTarget() throws Exception {
        // not logged in: an opened push starts the app
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, 1, "101");
        // Before login, the extras are ignored and the opened push only relaunches the splash
        // screen.
        assertEquals(HelloActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        loginByPrefs("13800000001", PASSWORD);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, 1, "101");
        // After login, type 1 routes to the goods screen, and keyWord "101" arrives parsed as the
        // int extra goodsId.
        Intent goods = nextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101, goods.getIntExtra("goodsId", 0));
        // keyWord null means push() adds no EXTRA_EXTRA at all, so the receiver has no type to
        // route on.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, 0, null);
        assertNull("a push without extras opens nothing", nextStartedActivity());

        // A received push, unlike an opened one, starts no screen and adds a banner view to the
        // window manager instead.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, 2, "water");
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ShadowWindowManagerImpl windows = Shadow.extract(wm);
        List<View> views = windows.getViews();
        // The banner is taken as the most recently added window view, so it must be the last thing
        // push() caused to be added.
        View banner = views.get(views.size() - 1);
        assertEquals("Water week", ((TextView) banner.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Water at 10 off", ((TextView) banner.findViewById(R.id.txt_content)).getText().toString());
        banner.performClick();
        Intent search = nextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("water", search.getStringExtra("keyWord"));
        assertTrue(!windows.getViews().contains(banner));
    }

    /** Collects the home refresh events. */
    public static class Events {
        /**
         * EventBus by default delivers on the posting thread, so this list may be filled from a
         * background thread and is only read through waitFor polls.
         */
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(HomeRefreshEvent event) {
            types.add(event.getType());
        }
    }

    @Test
    public void cocaColaTriggerServiceAndManagerStoreTheCeremony() throws Exception {
        Events events = new Events();
        // Registering before the service runs ensures event 55 is not posted with no subscriber.
        // The finally block unregisters, so the process-wide default bus does not keep this
        // collector for later tests.
        EventBus.getDefault().register(events);
        try {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), CocaColaService.class);
            CocaColaService service = Robolectric.buildIntentService(CocaColaService.class, start).create().get();
            // buildIntentService(...).create() does not deliver the intent, so the protected
            // onHandleIntent is invoked by reflection with the same start intent.
            ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, start));
            // an IntentService is destroyed once its intent is handled
            service.onDestroy();
            // The flag and the two time strings are written by the service's work, which may
            // finish after onHandleIntent returns, hence the 10 s poll.
            assertTrue(waitFor(() -> PreferencesUtils.getBoolean("COCALTAIGERT"), 10000));
            assertEquals("2030-12-31 23:59:59", PreferencesUtils.getString("ColaEndTime"));
            assertEquals("2026-01-01 00:00:00", PreferencesUtils.getString("ColaStartTime"));
            assertTrue(waitFor(() -> events.types.contains(55), 2000));

            // the manager: the shop's province (Zhejiang) ends the ceremony now
            loginByPrefs("13800000001", PASSWORD);
            // The flag is cleared so the wait below only passes once the manager itself sets it
            // again.
            PreferencesUtils.putBoolean("COCALTAIGERT", false);
            CocaColaManager manager = new CocaColaManager(RuntimeEnvironment.getApplication());
            manager.startTimerTask();
            try {
                assertTrue(waitFor(() -> PreferencesUtils.getBoolean("COCALTAIGERT"), 15000));
            } finally {
                // stopTimer in finally keeps the manager's timer from outliving a failed wait.
                manager.stopTimer();
            }
            assertEquals("330000", PreferencesUtils.getString("UserProvinceID"));
            assertNotEquals("2030-12-31 23:59:59", PreferencesUtils.getString("ColaEndTime"));
            // The two events are the service's type 55 plus one posted by the manager's run.
            assertEquals(2, events.types.size());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
