/*
 * Maps the lowercased Build.MANUFACTURER to one of three ROM labels by substring match. Checks run
 * in order and the first match wins; a null or unrecognised manufacturer gives "".
 */
package com.milato.ddmall.utils;

import android.os.Build;

/**
 * 手机系统（ROM）判断
 */
public class OSUtils {

    /**
     * 按厂商判断ROM："MIUI"（小米）、"EMUI"（华为）、"FLYME"（魅族），其他为""
     */
    public static String getRomInfo() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            return "MIUI";
        } else if (manufacturer.contains("huawei")) {
            return "EMUI";
        } else if (manufacturer.contains("meizu")) {
            return "FLYME";
        }
        return "";
    }
}
