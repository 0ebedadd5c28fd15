/*
 * Reads a push notification's extras Bundle and takes an integer type and a keyWord string from
 * the JSON stored under "cn.jpush.android.EXTRA". Parsing runs once, in the constructor, and the
 * results are exposed through getters.
 */
package com.milato.ddmall.entity;

import android.os.Bundle;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushEntity implements Serializable {

    private int type;              // 标识，确定type值有哪些，分别对应什么样的操作
    private String keyWord;        // 键值对，键

    /**
     * Transient, so Java serialization skips it; after deserializing, bundle is null but type and
     * keyWord are kept.
     */
    private transient Bundle bundle;

    private JPushEntity() {

    }

    public JPushEntity(Bundle bundle) {
        this.bundle = bundle;
        try {
            String text = bundle.getString("cn.jpush.android.EXTRA");
            if (text == null) {
                // If the EXTRA string is absent, type stays 0 and keyWord stays null.
                return;
            }
            JSONObject object = new JSONObject(text);
            this.type = object.getInt("type");
            this.keyWord = object.getString("keyWord");
        } catch (JSONException e) {
            // Fields parsed before the failure keep their values: if type parses but keyWord is
            // missing, type is set and keyWord stays null.
            e.printStackTrace();
        }
    }

    public int getType() {

        return type;
    }

    public String getKeyWord() {
        return keyWord;
    }

}
