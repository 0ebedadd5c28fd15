/*
 * Keeps one app-wide stack of Activity references so code can reach the current screen or finish
 * many screens at once. Activities are pushed with addActivity and taken out with remove. The exit
 * methods call finish on stacked activities but leave them in the stack, so their removal depends
 * on remove being called.
 */
package com.milato.ddmall.utils;

import android.app.Activity;
import android.content.Intent;

import com.milato.ddmall.activity.home.FaceShoppingActivity;
import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.constant.Constant;

import java.util.Stack;

/**
 * Activity管理类，管理所有Activity的堆栈,这样为了跳出来也方便
 */
public class ExitUtil {
    private static ExitUtil instance;
    private Stack<Activity> mList = new Stack<Activity>();

    private ExitUtil() {

    }

    public static ExitUtil getInstance() {
        // Lazily creates the single instance on the first call.
        if (instance == null) {
            instance = new ExitUtil();
        }
        return instance;
    }

    public void remove(Activity o) {
        mList.remove(o);
    }

    public Activity currentActivity() {
        // The top of the stack is the last added activity; an empty stack gives null.
        return mList != null && mList.size() > 0 ? mList.lastElement() : null;
    }

    public void addActivity(Activity activity) {
        mList.add(activity);
    }

    /**
     * 完全退出App
     */
    public void exit() throws Exception {
        for (Activity activity : mList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 退出除 FaceShoppingActivity 以外的所有Activity界面
     */
    public void exitFaceShoppingActivity() {
        try {
            for (Activity activity : mList) {
                // Compares the exact class, so a subclass of FaceShoppingActivity is still
                // finished.
                if (activity != null && activity.getClass() != FaceShoppingActivity.class) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 除了登陆界面，退出所有的Activity界面
     */
    public void exitExcludeLoginActivity() {
        try {
            // Logging out resets cached launch-ad state and the stored token before any screen is
            // finished.
            Constant.LAUNCH_AD_IMG_URL = ""; // 启动页连接保存广告Url
            Constant.bannerAd = null; // 广告的实例
            Constant.LAUNCH_AD_IS_DOWNLOADED = false; // 广告图片是否己经下载

            PreferencesUtils.putString("token_cache", ""); // 清空token

            SharedVipLevelDataUtils.clearSharePre(); // 删除会员等级数据
            try {
                PreferencesUtils.clearSharedPrefereces(); // 删除手机中数据
                // The version code is written back after the preferences are wiped, so it survives
                // logout.
                PreferencesUtils.putInt("version_code", Utils.getVersionCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (Activity activity : mList) {
                if (activity != null && activity.getClass() != LoginActivity.class) {
                    activity.finish();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到登录界面
     */
    public static void relogin(Activity context) {
        // Starts the login screen on top without finishing the calling activity.
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
