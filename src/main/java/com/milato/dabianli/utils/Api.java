/*
 * Builds JSON requests to the store backend, sends them with OkHttp and delivers results on a
 * chosen Looper. Each static factory returns an ApiRequest holding the method, the full URL and an
 * optional body. Nothing is sent until on() registers an OnResult, which triggers send() once. A
 * response must be a JSON object with an integer code: code 0 passes the data value to onSuccess,
 * while any other code, an HTTP error or a network failure goes to onFail. Three specific codes
 * also call login(), which shows a re-login dialog.
 */
package com.milato.dabianli.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.milato.ddmall.activity.home.DialogActivity;
import com.milato.ddmall.activity.menu.HelloActivity;
import com.milato.ddmall.utils.ExitUtil;
import com.milato.ddmall.utils.PreferencesUtils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api {
    private static String TAG = Api.class.getSimpleName();

    private static String BASE_URL;

    /**
     * One client shared by every request, created in the static block after BASE_URL is settled.
     */
    private static OkHttpClient client;

    // Server address depends on the build type
    static {
        // The build type is a fixed literal here, so only the release branch is taken.
        String buildType = "release";
        switch (buildType) {
            case "beta":
            case "debug":
                BASE_URL = "http://192.168.1.151:8002";
                break;
            case "pre_release":
                BASE_URL = "http://api-pre.store.example";
                break;
            case "release":
                BASE_URL = "https://api.store.example";
                break;
            default:
                BASE_URL = "http://192.168.1.151:8002";
                break;
        }
        // The chosen address is passed through WebConect.host, and its result becomes the prefix
        // of every ApiRequest URL.
        BASE_URL = com.milato.ddmall.web.WebConect.host(BASE_URL);
        client = new OkHttpClient();
    }


    /**
     * Folds the code and message into a single exception message.
     */
    public static class ApiException extends Exception {
        public ApiException(String msg, int code) {
            super("达便利 API -- CODE " + code + " >> MSG " + msg);
        }
    }

    /**
     * data is the raw value of the response's data key, so callers pick asJSONObject or
     * asJSONArray to match the endpoint.
     */
    public static class ApiResponse {
        public int code;
        public String message;
        public Object data;

        /**
         * Exact class check: returns null when data is an array or any other type.
         */
        public JSONObject asJSONObject() {
            return data.getClass() == JSONObject.class ? (JSONObject)data : null;
        }

        public JSONArray asJSONArray() {
            return data.getClass() == JSONArray.class ? (JSONArray) data : null;
        }

        ApiResponse(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    enum HTTPMethod { GET, POST }

    public static interface OnResult {
        void onSuccess(ApiResponse response);
        void onFail(int code, String message);
    }

    /**
     * Single-use: after the first send, isSend makes a later on() call only replace the callback
     * and looper; no new request goes out, and the pending result is delivered to the newest
     * callback.
     */
    public static class ApiRequest {
        private HTTPMethod  method;
        private String      url;
        private JSONObject  body;
        private OnResult    onResult;
        private Looper      resultLopper;
        private Boolean     isSend = false;
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        ApiRequest(HTTPMethod method, String url, JSONObject body) {
            this.method = method;
            // url is a path plus query relative to BASE_URL; for example, /store becomes BASE_URL
            // followed by /store.
            this.url = BASE_URL + url;
            this.body = body;
        }

        ApiRequest(String url, JSONObject body) {
            this(HTTPMethod.POST, url, body);
        }

        ApiRequest(String url) {
            this(HTTPMethod.GET, url, null);
        }

        public void on(OnResult onResult) {
            on(onResult, Looper.getMainLooper());
        }

        public void on(OnResult onResult, Looper looper) {
            this.onResult = onResult;
            // A null looper falls back to the main looper, so callbacks run on the UI thread by
            // default.
            this.resultLopper = (looper == null ? Looper.getMainLooper() : looper);
            send();
        }

        /**
         * OkHttp answers on its own thread; posting through a Handler moves the user callback onto
         * resultLopper.
         */
        private void onSuccess(final ApiResponse response)  {
            new Handler(resultLopper).post(new Runnable(){
                @Override
                public void run() {
                    onResult.onSuccess(response);
                }
            });
        }

        private void onFailure(final int code, final String message) {
            new Handler(resultLopper).post(new Runnable(){
                @Override
                public void run() {
                    onResult.onFail(code, message);
                }
            });
        }

        private void send() {
            if (isSend == false) {
                // Both fields are set by on() just before it calls send, so this only trips if
                // send is reached some other way.
                if (onResult == null || resultLopper == null) {
                    Log.e(TAG, "send: ", new Exception("Dabianli.ApiRequest send can be called after onResult setted."));
                    return;
                }

                isSend = true;

                // Every request carries the stored sessionId as its Authorization header, or the
                // literal defaultSession when none is stored.
                String auth_token = PreferencesUtils.getString("sessionId", "defaultSession");

                Request request = null;
                // Only GET and POST exist; a POST serializes body, so POST requests need a
                // non-null body.
                if (method == HTTPMethod.GET) {
                    request = new Request.Builder().header("Authorization", auth_token).url(url).build();
                } else if (method == HTTPMethod.POST) {
                    request = new Request.Builder()
                            .header("Authorization", auth_token)
                            .url(url)
                            .post(RequestBody.create(JSON, body.toString()))
                            .build();
                }
                Call call = client.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ApiRequest.this.onFailure(-1, e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (! response.isSuccessful()) {
                            // The unread body is closed before the HTTP status code and reason are
                            // reported as the failure.
                            response.body().close();
                            ApiRequest.this.onFailure(response.code(), response.message());
                        } else {
                            try {
                                String json = response.body().string();
                                JSONObject result = new JSONObject(json);
                                Log.i(TAG, method + " " + url + "\nonResponse: " + result.toString());
                                int code = result.getInt("code");

                                // Only code 0 counts as success; message is optional, but data is
                                // read with get.
                                if (code == 0) {
                                    ApiResponse apiResponse = new ApiResponse(code,
                                            result.optString("message"),
                                            result.get("data"));
                                    onSuccess(apiResponse);
                                } else {
                                    // These codes start login() and still report the failure to
                                    // the caller.
                                    if (code == 100002 || code == 100004 || code == 100005) {  //  驱动重新登录
                                        login();
                                    }
                                    ApiRequest.this.onFailure(code, result.optString("message"));
                                }
                            } catch (JSONException e) {
                                // A body that fails to parse, or lacks "code" or "data", goes to
                                // onFail with code -1 and the exception message.
                                e.printStackTrace();
                                ApiRequest.this.onFailure(-1, e.getMessage());
                            }
                        }
                    }
                });
            }
        }
    }


    public static ApiRequest getStoreInfo() {
        return new ApiRequest("/store");
    }

    public static ApiRequest getStoreOutline() {
        return new ApiRequest("/store/check/summary");
    }

    /**
     * GET with cardNo inserted into the query string as given.
     */
    public static ApiRequest getCardInfo(String cardNo) {
        return new ApiRequest("/card?cardNo=" + cardNo);
    }

    /**
     * A non-empty goodsCode adds an sku parameter: cardNo 123 and goodsCode A1 give
     * /card/check?cardNo=123&sku=A1, while null or empty adds nothing.
     */
    public static ApiRequest veriteCard(String cardNo, String goodsCode) {
        String  url = "/card/check?cardNo=" + cardNo;
        if (goodsCode != null && goodsCode.length() > 0) {
            url += "&sku=" + goodsCode;
        }
        return new ApiRequest(url);
    }

    public static ApiRequest getCardVeriteInfo(String cardNo) {
        return new ApiRequest("/card/check/detail?cardNo=" + cardNo);
    }

    public enum CardVeriteRecordsStatus {
        All, Ready, Verited, Striked,
    }

    /**
     * Maps the filter to the server's status number: Ready 1, Verited 2, Striked 4, and All 0.
     */
    static int getCardVeriteRecordsStatusValue(CardVeriteRecordsStatus status) {
        int         value  = 0;
        switch (status) {
            case Ready:
                value = 1;
                break;
            case Verited:
                value = 2;
                break;
            case Striked:
                value = 4;
                break;
            default:
                break;
        }

        return  value;
    }

    /**
     * POST with a body holding limit and offset; returns null only if building the JSON throws.
     */
    public static ApiRequest getCardVeriteRecords(int offset, int limit) {
        ApiRequest  request = null;
        try {
            JSONObject body = new JSONObject();
            body.put("limit", limit);
            body.put("offset", offset);
            request = new ApiRequest("/card/check/list", body);
        } catch (JSONException e) {
            e.printStackTrace();
            request = null;
        }

        return request;
    }

    public static ApiRequest getCardVeriteRecords() {
        // First page: offset 0, up to 128 records.
        return getCardVeriteRecords(0, 128);
    }

    public static ApiRequest getCardVeriteRecordsType(CardVeriteRecordsStatus status, Date startTime, Date endTime, int offset, int limit) {
        ApiRequest request = null;
        try {
            JSONObject body = new JSONObject();
            // Dates are sent as day strings, so any time of day in startTime and endTime is
            // dropped.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            int     statusValue = getCardVeriteRecordsStatusValue(status);
            // All maps to 0, so the status key is left out and no status filter is sent.
            if (statusValue > 0) {
                body.put("status", statusValue);
            }
            body.put("beginTime", formatter.format(startTime));
            body.put("endTime", formatter.format(endTime));
            body.put("offset", offset);
            body.put("limit", limit);
            request = new ApiRequest("/card/check/list/type", body);
        } catch (JSONException e) {
            e.printStackTrace();
            request = null;
        }

        return request;
    }

    /**
     * Shows the re-login dialog unless the current activity is already a DialogActivity; a current
     * HelloActivity also suppresses it.
     */
    static void login() {
        Activity   context = ExitUtil.getInstance().currentActivity();
        if (!DialogActivity.class.isInstance(context)) {
            // Prepares a Looper on a fresh thread before starting the dialog; Looper.loop then
            // keeps that thread running until its looper quits.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Looper.prepare();
                    if (!HelloActivity.class.isInstance(context))
                        DialogActivity.startSingleDialogAct(context);
                    Looper.loop();
                }
            }.start();
        }
    }
}
