/*
 * Wraps one shared Gson instance for converting between JSON strings and objects; a Gson instance
 * can be shared across threads.
 */
package com.milato.ddmall.utils;

import com.google.gson.Gson;

import java.io.IOException;

/**
 * Gson 序列化工具
 */
public class GsonTools {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String buildJsonStr(Object object) throws IOException {
        return gson.toJson(object);
    }
}
