/*
 * Lazily builds the shared Retrofit service on an OkHttp client whose interceptor adds the stored
 * session id to each request and inspects 401 replies. The singleton is created eagerly, but the
 * client and Retrofit are built only on the first getmWebService call, and only if setmWebService
 * has not already supplied a service. On a 401 with a readable text body, doLoginFeshen parses the
 * body. Code -26 triggers a background re-login with the cached phone and password, which stores
 * the new session id and posts LoginSuccessEvent. Any other code opens DialogActivity unless
 * DialogActivity or HelloActivity is the current activity.
 */
package com.milato.ddmall.web;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.milato.ddmall.MyApplication;
import com.milato.ddmall.activity.home.DialogActivity;
import com.milato.ddmall.activity.menu.HelloActivity;
import com.milato.ddmall.entity.BaseResponseEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.params.LoginUserParams;
import com.milato.ddmall.utils.ExitUtil;
import com.milato.ddmall.utils.GsonTools;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.RemoteLogger;
import com.milato.ddmall.web.async_manager.AsyncOftenHttpManager;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebConect {
    private static WebConect webConectInstance = new WebConect();
    private WebService mWebService;
    /**
     * Used to read a 401 body when the response has no content type or its content type names no
     * charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Retrofit retrofit = null;
    private OkHttpClient client = null;

    /**
     * A service set here skips the lazy build, so getRetrofit then keeps returning null.
     */
    public void setmWebService(WebService mWebService) {
        this.mWebService = mWebService;
    }

    /**
     * Null until getmWebService has built the client.
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    /** With the system property ddmall.server set, its scheme and host replace those of url. */
    public static String host(String url) {
        String server = System.getProperty("ddmall.server");
        return server == null ? url : server + url.replaceFirst("^\\w+://[^/]+", "");
    }

    public static WebConect getInstance() {
        return webConectInstance;
    }

    public WebService getmWebService() {
        if (mWebService == null) {
            try {
                // Builds the client field that the Retrofit builder below reads, so it must run
                // first.
                initOkHttpInterceptor();
            } catch (Exception e) {
                e.printStackTrace();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(host("https://api.mall.example"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // The generated interface is wrapped in WebServiceAdapter, and the result is cached
            // for every later call.
            mWebService = new WebServiceAdapter(retrofit.create(WebService.class));
        }
        return mWebService;
    }

    private void initOkHttpInterceptor() {
        // Connecting times out after 15 seconds and failed connections are retried; other timeouts
        // keep OkHttp's defaults.
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(getInterceptor())
                .build();
    }

    private Interceptor getInterceptor() {
        Interceptor interceptor = new Interceptor() {
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // header replaces any Authorization value already set. The session id is read on
                // every request, so an id stored after re-login applies from the next request on;
                // with none stored, a fixed default is sent.
                Request.Builder newBuilder = original.newBuilder()
                        .header("Authorization", PreferencesUtils.getString("sessionId", "defaultSession"));
                Request request = newBuilder.build();
                // Logging errors are swallowed so they cannot stop the request.
                try {
                    // the session id is not written to the remote log
                    RemoteLogger.instance().info("--Interceptor--", "\"" + request.url() + "\" " +
                            "-H \"Authorization:***\" " +
                            "-D " + request.body());
                } catch (Throwable ex) {
                }
                Response response = chain.proceed(request);
                // Only 401 replies are inspected, and the response is returned to the caller in
                // every case.
                if (response.code() == 401) {
                    ResponseBody responseBody = response.body();
                    // Read before buffering. An unknown length is -1, which still passes the
                    // non-zero check below.
                    long contentLength = responseBody.contentLength();
                    // Bodies with a Content-Encoding other than identity, such as gzip, are
                    // skipped because their bytes are not text.
                    if (!bodyEncoded(response.headers())) {
                        BufferedSource source = responseBody.source();
                        // The body is held in the source's buffer, and the clone below reads a
                        // copy, so the caller can still consume the full body.
                        source.request(Long.MAX_VALUE); // Buffer the entire body.
                        Buffer buffer = source.buffer();
                        Charset charset = UTF8;
                        MediaType contentType = responseBody.contentType();
                        if (contentType != null) {
                            try {
                                // An unsupported charset ends the inspection and the response is
                                // passed on untouched.
                                charset = contentType.charset(UTF8);
                            } catch (UnsupportedCharsetException e) {
                                return response;
                            }
                        }
                        // Binary bodies and bodies whose length is known to be zero are not
                        // parsed.
                        if (isPlaintext(buffer) && contentLength != 0) {
                            String bodyString = buffer.clone().readString(charset);
                            LogUtils.d("--Interceptor--", " response.url():" + response.request().url());
                            LogUtils.d("--Interceptor--", " response.body():" + bodyString);
                            // Runs on the thread executing the call; the re-login itself is handed
                            // to AsyncOftenHttpManager.
                            doLoginFeshen(bodyString);//重新登陆
                        }
                    }
                }

                return response;
            }
        };
        return interceptor;
    }

    /**
     * Uses the activity that ExitUtil reports as current, which may be null. A null parse result
     * does nothing.
     */
    private void doLoginFeshen(String bodyString) {
        BaseResponseEntity baseResponseEntity = GsonTools.fromJson(bodyString, BaseResponseEntity.class);
        if (baseResponseEntity != null) {
            final Activity context = ExitUtil.getInstance().currentActivity();
            // Re-login happens only when both the cached phone and the cached password are
            // non-empty; otherwise this code has no effect.
            if (baseResponseEntity.getCode() == -26) {
                //session已经失效，用缓存的账号重新登陆
                if (!TextUtils.isEmpty(PreferencesUtils.getString("phone_cache"))
                        && !TextUtils.isEmpty(PreferencesUtils.getString("pwd_cache"))) {

                    AsyncOftenHttpManager mAsyncOftenHttpManager = new AsyncOftenHttpManager(context, MyApplication.mWebservice);
                    mAsyncOftenHttpManager.LoginUser(new LoginUserParams(PreferencesUtils.getString("phone_cache"),
                                    PreferencesUtils.getString("pwd_cache")),
                            new AsyncOftenHttpManager.AsyncCallback() {
                                @Override
                                public void onSuccess(ResponseEntity responseEntity) {
                                    // The new id is stored under the key the interceptor reads, so
                                    // later requests carry it; subscribers to LoginSuccessEvent
                                    // learn that the re-login succeeded.
                                    PreferencesUtils.putString("sessionId", (String) responseEntity.getData());
                                    EventBus.getDefault().post(new LoginSuccessEvent());
                                }

                                @Override
                                public void onFailure(String error_info) {
                                    // The error toast needs an activity and is skipped when none
                                    // is current.
                                    if (context != null) {
                                        ToastUtils.showShortToast(context, error_info);
                                    }

                                }
                            });
                }
            } else if (!DialogActivity.class.isInstance(context)) {
                new Thread() {
                    public void run() {
                        super.run();
                        //如果当前Activity并不是HelloActivity，打开DialogAc
                        if (!HelloActivity.class.isInstance(context)) {
                            DialogActivity.startSingleDialogAct(context);
                        }
                    }
                }.start();
            }
        }
    }

    /** 重新登陆成功事件 */
    public static final class LoginSuccessEvent {

    }


    /**
     * A missing Content-Encoding or "identity" counts as readable; any other value counts as
     * encoded.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Samples up to the first 64 bytes and decodes up to 16 code points from them. Any control
     * character that is not whitespace marks the body as binary. For example, {"code":-26} passes
     * and a body starting with a NUL byte fails. An empty buffer returns true.
     */
    static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            // Copies into a separate buffer so the sampling does not consume the body.
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

}
