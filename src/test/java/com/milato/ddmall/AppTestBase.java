package com.milato.ddmall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.entity.params.LoginUserParams;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import butterknife.internal.DebouncingOnClickListener;
import retrofit2.Response;
import standin.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs under Robolectric from its manifest, against the stand-in
 * server of stubs/standin, started once per JVM, that the setting ddmall.server points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The password of the shops in stubs/standin/mall-data.json, which keeps its MD5. */
    public static final String PASSWORD = "123456";

    private static final long STEP = 20;

    /**
     * Runs before the application is created. Each Robolectric sandbox loads the test classes anew,
     * so the JVM-wide property, not a field, tells that the server runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("ddmall.server") == null) {
            System.setProperty("ddmall.server", "http://127.0.0.1:" + MallServer.start(0).port());
        } else {
            // each test class starts on the seed data, whatever the classes before it changed
            HttpURLConnection reset = (HttpURLConnection) new URL(System.getProperty("ddmall.server") + "/standin/reset").openConnection();
            reset.setRequestMethod("POST");
            reset.getResponseCode();
            reset.disconnect();
        }
    }

    /** ButterKnife's click debounce is static and is enabled again by a post a past test may not have run. */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Each test is a new process: the cart singleton a past test left goes, as it may still wait for
     * an answer that test's looper dropped, or hold another shop's cart.
     */
    @Before
    public void dropCart() {
        ShoppingCart cart = ReflectionHelpers.getStaticField(ShoppingCart.class, "mInstance");
        if (cart != null) {
            EventBus.getDefault().unregister(cart);
            ReflectionHelpers.setStaticField(ShoppingCart.class, "mInstance", null);
        }
    }

    /**
     * The answers a test's screens still wait for come in before the next test, as a process ends
     * with its calls: else they run there, sent without that test's session (401) or under it.
     */
    @After
    public void settleCalls() throws Exception {
        OkHttpClient client = ReflectionHelpers.getField(WebConect.getInstance(), "client");
        Dispatcher calls = client == null ? null : client.dispatcher();
        waitFor(() -> calls == null || calls.runningCallsCount() + calls.queuedCallsCount() == 0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the layout's refresh the way a pull past its threshold does. */
    public static void refresh(MaterialRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ((MaterialRefreshListener) ReflectionHelpers.getField(swipe, "refreshListener")).onRefresh(swipe);
    }

    /** The app's service aimed at a port nobody listens on, as when the network drops. */
    public static WebService unreachable() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        return WebConect.getInstance().getRetrofit().newBuilder().baseUrl("http://127.0.0.1:" + port).build().create(WebService.class);
    }

    /** The phone of the data file's first shop. */
    public static String dataPhone() throws Exception {
        JsonObject data = new JsonParser().parse(new InputStreamReader(
                AppTestBase.class.getResourceAsStream("/standin/mall-data.json"), "UTF-8")).getAsJsonObject();
        return data.getAsJsonArray("stores").get(0).getAsJsonObject().get("phone").getAsString();
    }

    /**
     * Runs the main looper, its clock going along with real time, until condition holds, while
     * the answers of the server come in on OkHttp's threads; false after timeoutMs.
     */
    public static boolean waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(STEP);
        }
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The intent of the activity started last, taken off the list. */
    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for an activity to start, then creates, resumes and shows it, checking its class. */
    public static <T extends Activity> T follow(Class<T> expected) throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
        Intent next = nextStartedActivity();
        assertNotNull("no screen opened; latest toast: " + latestToast(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return expected.cast(launch(next));
    }

    /** Creates, starts, resumes and shows the activity the intent names. */
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the account into the login screen, taps its button and follows to the menu. */
    public static MenuActivity login(LoginActivity screen, String phone, String pwd) throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE);
        ((EditText) screen.findViewById(R.id.et_user_name_login)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_password_login)).setText(pwd);
        screen.findViewById(R.id.btn_login).performClick();
        return follow(MenuActivity.class);
    }

    public static MenuActivity login(String phone, String pwd) throws Exception {
        return login(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, pwd);
    }

    /** Logs in over the app's own web service and keeps what LoginActivity keeps. */
    public static void loginByPrefs(String phone, String pwd) throws Exception {
        String pwdMd5 = Utils.MD5(pwd);
        Response<ResponseEntity<String>> response = WebConect.getInstance().getmWebService()
                .login1(WebConect.host("https://accounts.shop.example/api/user/login"), new LoginUserParams(phone, pwdMd5))
                .execute();
        assertTrue("login refused", response.body() != null && response.body().getStatus() == 1);
        PreferencesUtils.putString("sessionId", response.body().getData());
        PreferencesUtils.putString("phone_cache", phone);
        PreferencesUtils.putString("pwd_cache", pwdMd5);
    }

    /** The texts of the shown text views (buttons and fields too) under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            String text = ((TextView) view).getText().toString().replaceAll("\\s+", " ").trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** One line: the screen's class and what it shows. */
    public static String dump(Activity screen) {
        return screen.getClass().getSimpleName() + ": " + String.join(" | ", texts(screen.getWindow().getDecorView()));
    }
}
