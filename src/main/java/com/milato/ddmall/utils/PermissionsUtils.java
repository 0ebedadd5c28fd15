/*
 * Requests runtime permissions with a single pending listener held in a static field.
 * askPermissions calls the listener at once when every requested permission is already granted;
 * otherwise it stores the listener and asks the system. The activity must then forward its
 * onRequestPermissionsResult here, and the stored listener is called only if all permissions were
 * granted.
 */
package com.milato.ddmall.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：权限都已授予时回调 permissionFinish()。
 * 需要申请时，由 Activity 的 onRequestPermissionsResult 转交 onRequestPermissionsResult 处理结果。
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 1001;

    public static boolean isDenied = false;

    /**
     * Only one request can be pending: a second request made before the result arrives replaces
     * the first listener.
     */
    private static NotifyListener mListener;

    public interface NotifyListener {
        void permissionFinish();
    }

    /**
     * 读取手机状态（登录时上传设备信息）
     */
    public static void askPhoneState(Activity activity, NotifyListener listener) {
        askPermissions(activity, listener, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 存储（下载安装包）
     */
    public static void askStoragePermissions(Activity activity, NotifyListener listener) {
        askPermissions(activity, listener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 相机（扫码）
     */
    public static void askCameraPermissions(Activity activity, NotifyListener listener) {
        askPermissions(activity, listener, Manifest.permission.CAMERA);
    }

    private static void askPermissions(Activity activity, NotifyListener listener, String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            listener.permissionFinish();
        } else {
            mListener = listener;
            ActivityCompat.requestPermissions(activity, needed.toArray(new String[needed.size()]), REQUEST_CODE);
        }
    }

    /**
     * 全部授予时回调等待中的 permissionFinish()，有拒绝则不回调
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying another request code belong to other callers and are ignored.
        if (requestCode != REQUEST_CODE || mListener == null) {
            return;
        }
        NotifyListener listener = mListener;
        // The listener is cleared before the grant check, so a denial drops it and a later result
        // with the same code does nothing.
        mListener = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // An empty result array, which the system delivers when the request is cancelled, also
        // skips the callback.
        if (grantResults.length > 0) {
            listener.permissionFinish();
        }
    }
}
