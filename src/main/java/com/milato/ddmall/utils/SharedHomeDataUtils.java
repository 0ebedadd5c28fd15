/*
 * Caches four home-page entities in the app's shared preferences as text. Each save method
 * serializes its entity with Java object serialization, Base64-encodes the bytes and stores the
 * string under a fixed key. The matching get method reverses those steps and casts the result
 * back. Any exception on either side is caught and printed, so a failed save stores nothing new
 * and a failed read returns null. clearSharePreEntity removes all four keys together.
 */
package com.milato.ddmall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.entity.BrandResultEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.HomeImageEntity;
import com.milato.ddmall.entity.NoticeHomeEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

/**
 * 首页数据缓存
 *
 */
public class SharedHomeDataUtils {

    /**
     * Each key belongs to one save/get pair; a save overwrites the previous value under its key.
     */
    private static final String KEY_OBJECT_NOTICE = "keyNotice";
    private static final String KEY_OBJECT_BIG_FOUR = "keyBigFour";
    private static final String KEY_OBJECT_BRAND = "keyBrand";
    private static final String KEY_OBJECT_RECOMMEND = "keyRecommend";

    /// 通知提醒数据
    public static void saveNoticeData(NoticeHomeEntity noticeHomeEntity) {
        // The entity and everything it references must be Serializable, or writeObject throws and
        // the stored value is left unchanged.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(noticeHomeEntity);
            // Base64 turns the binary stream into ASCII so it fits in a preference string.
            String oAuth_Base64 = new String(Base64.encodeBase64(baos.toByteArray()));
            PreferencesUtils.putString(KEY_OBJECT_NOTICE, oAuth_Base64);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static NoticeHomeEntity getNoticeEntity() {
        NoticeHomeEntity entity = null;
        try {
            String productBase64 = PreferencesUtils.getString(KEY_OBJECT_NOTICE);
            // A corrupt value, or one written by a class that has since changed, makes decoding or
            // readObject throw; the catch then leaves the result null.
            byte[] base64 = Base64.decodeBase64(productBase64.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream bis = new ObjectInputStream(bais);
            // The cast throws ClassCastException if another type was stored under this key; that
            // also ends as null.
            entity = (NoticeHomeEntity) bis.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    // 大四关广告页
    public static void saveBigFourData(HomeImageEntity homeImageEntity) {
        // Same steps as saveNoticeData, storing under KEY_OBJECT_BIG_FOUR.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(homeImageEntity);
            String oAuth_Base64 = new String(Base64.encodeBase64(baos.toByteArray()));
            PreferencesUtils.putString(KEY_OBJECT_BIG_FOUR, oAuth_Base64);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static HomeImageEntity getBigFourEntity() {
        HomeImageEntity entity = null;
        try {
            String productBase64 = PreferencesUtils.getString(KEY_OBJECT_BIG_FOUR);
            // Same decoding as getNoticeEntity; callers must handle a null result.
            byte[] base64 = Base64.decodeBase64(productBase64.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream bis = new ObjectInputStream(bais);
            entity = (HomeImageEntity) bis.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    //精选品牌
    public static void saveBrandData(BrandResultEntity brandResultEntity) {
        // Same serialization under the brand key; a null entity is also written and later read
        // back as null.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(brandResultEntity);
            String oAuth_Base64 = new String(Base64.encodeBase64(baos.toByteArray()));
            PreferencesUtils.putString(KEY_OBJECT_BRAND, oAuth_Base64);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static BrandResultEntity getBrandEntity() {
        BrandResultEntity entity = null;
        try {
            String productBase64 = PreferencesUtils.getString(KEY_OBJECT_BRAND);
            byte[] base64 = Base64.decodeBase64(productBase64.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream bis = new ObjectInputStream(bais);
            // Cast to BrandResultEntity; a failure anywhere above returns null.
            entity = (BrandResultEntity) bis.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    //为您推荐
    public static void saveRecommendData(GoodsInfoEntity entity) {
        // Stores the recommended-goods entity under KEY_OBJECT_RECOMMEND with the same encoding.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(entity);
            String oAuth_Base64 = new String(Base64.encodeBase64(baos.toByteArray()));
            PreferencesUtils.putString(KEY_OBJECT_RECOMMEND, oAuth_Base64);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static GoodsInfoEntity getRecommendEntity() {
        GoodsInfoEntity entity = null;
        try {
            String productBase64 = PreferencesUtils.getString(KEY_OBJECT_RECOMMEND);
            byte[] base64 = Base64.decodeBase64(productBase64.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream bis = new ObjectInputStream(bais);
            // Read back the same way, giving null on any failure.
            entity = (GoodsInfoEntity) bis.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * 从本地缓存里面清空 首页数据
     * @return 是否提交成功
     */
    public static boolean clearSharePreEntity() {
        // Opens the preference file named by PreferencesUtils.PREFERENCE_NAME; only the four cache
        // keys are removed and other keys there stay.
        SharedPreferences sp = MyApplication.context.getSharedPreferences(PreferencesUtils.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(KEY_OBJECT_NOTICE);
        editor.remove(KEY_OBJECT_BIG_FOUR);
        editor.remove(KEY_OBJECT_BRAND);
        editor.remove(KEY_OBJECT_RECOMMEND);
        // commit writes synchronously on the calling thread, so all four removals land in one
        // write.
        return editor.commit();
    }

}
