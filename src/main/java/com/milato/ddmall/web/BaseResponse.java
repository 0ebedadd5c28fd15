/*
 * Checks a successful Retrofit response for a status of -1 and, when it finds one, opens the login
 * screen and closes every other activity. All work happens in the constructor and no state is
 * kept. The body is serialized back to JSON with Gson, so any body type can be inspected.
 */
package com.milato.ddmall.web;

import android.content.Context;
import android.content.Intent;

import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.utils.ExitUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Response;

public class BaseResponse {
    public BaseResponse(Context context, Response response) {
        if (response.isSuccessful()) {
            Gson gson = new Gson();
            String string = gson.toJson(response.body());
            try {
                JSONObject obj = new JSONObject(string);
                // A body with no status field, or one that is not a JSON object, changes nothing;
                // a parse error is only printed.
                if (obj.has("status") && obj.getInt("status") == -1) {
                    //返回-1跳转到登陆页面
                    context.startActivity(new Intent(context, LoginActivity.class));
                    //关闭除登陆页面以外的页面
                    ExitUtil.getInstance().exitExcludeLoginActivity();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int statusCode = response.code();
        }
    }
}
