/*
 * Sends a login request asynchronously through the supplied WebService and turns the Retrofit
 * outcome into a two-way callback. Success is reported only for an HTTP 200 reply whose body
 * status is 1. Any other outcome is reported as failure, with either the server's message or a
 * fixed text.
 */
package com.milato.ddmall.web.async_manager;

import android.content.Context;

import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.params.LoginUserParams;
import com.milato.ddmall.web.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 异步多次使用的http请求的管理
 *
 */

public class AsyncOftenHttpManager {
    private Context context = null;
    private WebService webService = null;

    /**
     * Both objects are kept for the life of the manager; LoginUser calls the stored WebService for
     * each request.
     */
    public AsyncOftenHttpManager(Context context, WebService webService) {
        this.context = context;
        this.webService = webService;
    }

    /**
     * 登录
     */
    public void LoginUser(LoginUserParams params, final AsyncCallback callBack) {
        Call<ResponseEntity<String>> callLogin = webService.login1(com.milato.ddmall.web.WebConect.host("https://service.example/api/user/login"), params);
        callLogin.enqueue(new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                // A 200 reply still counts as failure unless the body status equals 1, in which
                // case the body's own message is forwarded instead.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        callBack.onSuccess(response.body());
                    } else {
                        callBack.onFailure(response.body().getMessage());
                    }
                } else {
                    // Non-200 codes and transport errors from onFailure below both report this
                    // same fixed text, so the caller cannot tell them apart.
                    callBack.onFailure("登录失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                callBack.onFailure("登录失败");
            }
        });
    }

    public interface AsyncCallback <T>{
        /**
         * 成功的回调
         * 参数：
         * ResponseEntity data
         */
        void onSuccess(ResponseEntity<T> data) ;

        /**
         * 失败的回调
         * 参数：
         * String message
         */
        void onFailure(String message);
    }
}
