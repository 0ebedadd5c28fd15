/*
 * Keeps one lazily created, process-wide cache of the current shop's details and verification
 * counts, filled by two API calls. The first static getter or listener call runs init(), which
 * creates the instance, registers it on the default EventBus and starts a load. A
 * LoginSuccessEvent or reload() starts another load. Each load tags both of its requests with a
 * shared counter, so only answers from the newest load update the fields. Every applied answer
 * then notifies the registered listeners on the main looper.
 */
package com.milato.dabianli.utils;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.MainThread;
import android.util.Log;

import com.milato.ddmall.web.WebConect;

import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ShopInfo {
    static String TAG = ShopInfo.class.getSimpleName();
    private static ShopInfo instance = null;
    /**
     * Incremented on each load; callbacks compare their captured value with it to drop answers
     * from older loads.
     */
    private static int REQUEST_ID = 0;

    public interface OnChangeListener {
        void onChange();
    }

    /**
     * Keys are held weakly by the flag object, and adding under an existing flag replaces its
     * listener.
     */
    private WeakHashMap<Object, OnChangeListener> mListeners = new WeakHashMap<>();

    private int shopId = 0;
    private String shopName = "";
    private String shopAddress = "";
    private String shopPhoneNo = "";
    private int veriteToday = 0;
    private int veriteMonth = 0;
    private int veriteTotal = 0;
    private float incomeToday = 0;
    private float incomeTotal = 0;

    /**
     * The first read creates the instance and starts the load, so it returns the defaults of 0 or
     * empty until the asynchronous answer arrives.
     */
    public static int getShopId() { init(); return instance.shopId; }
    public static String getShopName() { init(); return instance.shopName; }
    public static String getShopAddress() { init(); return instance.shopAddress; }
    public static String getShopPhoneNo() { init(); return instance.shopPhoneNo; }
    public static int getVeriteToday() { init(); return instance.veriteToday; }
    public static int getVeriteMonth() { init(); return instance.veriteMonth; }
    public static int getVeriteTotal() { init(); return instance.veriteTotal; }
    public static float getIncomeToday() { init(); return instance.incomeToday; }
    public static float getIncomeTotal() { init(); return instance.incomeTotal; }

    private void setShopId(int shopId) {
        this.shopId = shopId;
    }

    private void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopPhoneNo(String shopPhoneNo) {
        this.shopPhoneNo = shopPhoneNo;
    }

    private void setVeriteToday(int veriteToday) {
        this.veriteToday = veriteToday;
    }

    private void setVeriteMonth(int veriteMonth) {
        this.veriteMonth = veriteMonth;
    }

    private void setVeriteTotal(int veriteTotal) {
        this.veriteTotal = veriteTotal;
    }

    private void setIncomeToday(float incomeToday) {
        this.incomeToday = incomeToday;
    }

    private void setIncomeTotal(float incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public static void clear() {

    }

    public static void addListener(Object flag, OnChangeListener listener) {
        init();
        instance.mListeners.put(flag, listener);
    }

    public static void removeListener(Object flag) {
        init();
        instance.mListeners.remove(flag);
    }

    /**
     * Unlike the getters and listener methods, does not call init() first.
     */
    public static void reload() {
        Log.i(TAG, "reload: ");
        loadData();
    }

    /**
     * synchronized makes the null check and creation happen once even with concurrent callers; the
     * first load also starts inside the lock.
     */
    @MainThread
    private synchronized static void init() {
        if (instance == null) {

            instance = new ShopInfo();

            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    String text = (String)msg.obj;
                    Log.i(TAG, "handleMessage: " + text);
                    return false;
                }
            });

            // Registration is what lets onLoginSuccess reload the data after each login.
            EventBus.getDefault().register(instance);

            loadData();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        EventBus.getDefault().unregister(instance);
        super.finalize();
    }

    @Subscribe
    public void onLoginSuccess(WebConect.LoginSuccessEvent event) {
        reload();
    }

    final private static void loadData() {
        Log.i(TAG, "loadData: ");
        // Only the results of the latest load are applied
        int requestId = ++REQUEST_ID;

        Api.getStoreInfo().on(new Api.OnResult() {
            @Override
            public void onSuccess(Api.ApiResponse response) {
                if (requestId == REQUEST_ID) {
                    JSONObject      record = response.asJSONObject();
                    // Missing keys fall back to 0 or empty strings; listeners are notified after
                    // all four fields are set.
                    if (record != null && instance != null) {
                        instance.setShopId(record.optInt("id", 0));
                        instance.setShopName(record.optString("name", ""));
                        instance.setShopAddress(record.optString("address", ""));
                        instance.setShopPhoneNo(record.optString("phone", ""));
                        emitListeners();
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (requestId == REQUEST_ID) {
                    Log.i(TAG, "handleMessage: " + message);
                }
            }
        });

        Api.getStoreOutline().on(new Api.OnResult() {
            @Override
            public void onSuccess(Api.ApiResponse response) {
                if (requestId == REQUEST_ID) {
                    JSONObject record = response.asJSONObject();
                    // The summary fills the month and today counts. Both answers notify
                    // separately, so listeners can run twice per load.
                    if (record != null) {
                        instance.setVeriteMonth(record.optInt("monthCount", 0));
                        instance.setVeriteToday(record.optInt("todayCount", 0));
                        emitListeners();
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (requestId == REQUEST_ID) {
                    Log.i(TAG, "handleMessage: " + message);
                }
            }
        });
    }

    private static void emitListeners() {
        // A listener that throws is logged and skipped, so the remaining listeners still run.
        for (OnChangeListener listener : instance.mListeners.values()) {
            try {
                listener.onChange();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
