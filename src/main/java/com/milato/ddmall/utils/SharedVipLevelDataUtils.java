/*
 * Stores two VIP records, the level-experience entity and the statistics entity, in the
 * "device_data" SharedPreferences file. Each entity is written with Java serialization and kept as
 * a Base64 string under its own key. The getters reverse those steps and return null when the key
 * is absent or decoding fails. The badge and level helpers read the level record and map its
 * belongsVip number to a value. When no record is stored, they call
 * MyApplication.getVipLevelInfoAndSave() and return 0 for that call. clearSharePre drops both keys
 * together.
 */
package com.milato.ddmall.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.entity.VipStatisticsEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

public class SharedVipLevelDataUtils {

    /**
     * 保存Object对象编码的KEY
     */
    private final static String KEY_OBJECT = "levelExperience";
    /**
     * Second key in the same preferences file, which is why clearSharePre can remove both records
     * in one commit.
     */
    private final static String KEY_OBJECT_FOR_VIP_STATISTICS = "statisticsExperience";

    /**
     * Built once when the class is first used, so MyApplication.context must already be set by
     * then or class initialisation fails.
     */
    private static SharedPreferences shared = MyApplication.context
            .getSharedPreferences("device_data",
                    Activity.MODE_PRIVATE);

    /**
     * 保存VipLevelExperienceEntity对象
     *
     * @param levelExperience
     */
    public static void saveVipLevelData(VipLevelExperienceEntity levelExperience) {
        // Serialises the whole entity graph into memory, because SharedPreferences can only hold
        // strings.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(levelExperience);
            // Base64 turns the serialized bytes into ASCII text that fits in a preferences string.
            String oAuth_Base64 = new String(
                    org.apache.commons.codec.binary.Base64.encodeBase64(baos
                            .toByteArray()));
            SharedPreferences.Editor editor = shared.edit();
            editor.putString(KEY_OBJECT, oAuth_Base64);
            // commit() writes synchronously; its boolean result is dropped, and any exception (for
            // example a non-serializable field) is only printed, leaving the old value in place.
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing was saved: getString yields null, the getBytes call then throws
     * NullPointerException, and the catch block swallows it.
     */
    public static VipLevelExperienceEntity getLevelExperience() {
        VipLevelExperienceEntity level = null;
        try {
            String productBase64 = shared.getString(KEY_OBJECT, null);
            byte[] base64 = org.apache.commons.codec.binary.Base64.decodeBase64(productBase64.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream bis;

            bis = new ObjectInputStream(bais);
            // A stored object of another class fails this cast; the ClassCastException is caught
            // as well, so the caller again gets null.
            level = (VipLevelExperienceEntity) bis.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return level;
    }

    /**
     * Maps the stored level to a vip_N badge, for example belongsVip 3 → R.mipmap.vip_3.
     */
    public static int getVipDrwaId() {
        VipLevelExperienceEntity mVipData = getLevelExperience();
        int i = 0;
        if (mVipData == null) {
            // With no cached record, this requests the level data and still returns 0 now, so
            // callers must handle 0 as "no icon".
            MyApplication.getVipLevelInfoAndSave();
        } else {
            int countVipNum = mVipData.getBelongsVip();
            // Any level outside 1..4 falls through the switch and leaves i at 0.
            switch (countVipNum) {
                case 1:
                    i = R.mipmap.vip_1;
                    break;
                case 2:
                    i = R.mipmap.vip_2;
                    break;
                case 3:
                    i = R.mipmap.vip_3;
                    break;
                case 4:
                    i = R.mipmap.vip_4;
                    break;
            }
        }
        return i;
    }


    /**
     * Same lookup as getVipDrwaId but picks from the v_N icon set, e.g. level 2 → R.mipmap.v_2.
     */
    public static int getVipAccountDrwaId() {
        VipLevelExperienceEntity mVipData = getLevelExperience();
        int i = 0;
        if (mVipData == null) {
            MyApplication.getVipLevelInfoAndSave();
        } else {
            int countVipNum = mVipData.getBelongsVip();
            switch (countVipNum) {
                case 1:
                    i = R.mipmap.v_1;
                    break;
                case 2:
                    i = R.mipmap.v_2;
                    break;
                case 3:
                    i = R.mipmap.v_3;
                    break;
                case 4:
                    i = R.mipmap.v_4;
                    break;
            }
        }
        return i;
    }

    /**
     * Returns the raw level number, or 0 while no record is cached.
     */
    public static int getVipLevel() {
        VipLevelExperienceEntity mVipData = getLevelExperience();
        int i = 0;
        if (mVipData == null) {
            MyApplication.getVipLevelInfoAndSave();
        } else {
            i = mVipData.getBelongsVip();
        }
        return i;
    }

    /**
     * 清除share pre 的vip level数据和vip统计数据
     *
     * @return 是否提交成功
     */
    public static boolean clearSharePre() {
        SharedPreferences.Editor editor = shared.edit();
        editor.remove(KEY_OBJECT);
        editor.remove(KEY_OBJECT_FOR_VIP_STATISTICS);
        // Both removals take effect in a single synchronous commit, whose success flag is
        // returned.
        return editor.commit();

    }

    /**
     * Same Base64-of-serialization scheme as saveVipLevelData, stored under the statistics key.
     */
    public static void saveVipStatisticsData(VipStatisticsEntity vipStatisticsEntity) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(vipStatisticsEntity);
            String oAuth_Base64 = new String(
                    Base64.encodeBase64(baos
                            .toByteArray()));
            SharedPreferences.Editor editor = shared.edit();
            editor.putString(KEY_OBJECT_FOR_VIP_STATISTICS, oAuth_Base64);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors getLevelExperience: returns null when the key is missing or the bytes do not decode
     * to a VipStatisticsEntity.
     */
    public static VipStatisticsEntity getVipStaticstics() {
        VipStatisticsEntity level = null;
        try {
            String productBase64 = shared.getString(KEY_OBJECT_FOR_VIP_STATISTICS, null);
            byte[] base64 = Base64.decodeBase64(productBase64.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            ObjectInputStream bis;

            bis = new ObjectInputStream(bais);
            level = (VipStatisticsEntity) bis.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return level;
    }

}
