/*
 * Tinker delegate application. On creation it starts Bugly, JPush, the Retrofit web service and
 * the greenDAO database, then exposes them through static fields. Other classes reach the context,
 * web service, DAO session and login params statically, so each is null until onCreate or
 * initLoginParams has set it. It also fetches the user's VIP level and saves it, and builds login
 * params from cached preferences.
 */
package com.milato.ddmall;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("deprecation")
public class MyApplication extends DefaultApplicationLike {
    /**
     * Assigned in onCreate; getVipLevelInfoAndSave dereferences it, so it must not run earlier.
     */
    public static WebService mWebservice = null;
    public static Context context;
    public static LoginParams loginParams = null;
    public static final String TAG = "Tinker.MyApplication";

    public MyApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    /**
     * Static so GoodsManager can reach it through getDaoSession without an instance.
     */
    private static DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because the DevOpenHelper below is built with it.
        context = getApplication().getApplicationContext();
        Bugly.setIsDevelopmentDevice(getApplication(), false);
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplication());
        mWebservice = WebConect.getInstance().getmWebService();
        mHelper = new DaoMaster.DevOpenHelper(context, "ddmall-db", null);
        // Opens or creates the database file in writable mode. The single session built on it is
        // shared by every GoodsManager task across threads.
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    @TargetApi(14)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Runs when the base context is attached, before onCreate, installing MultiDex and then
        // Tinker.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @TargetApi(14)
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * 获取用户等级
     *
     */
    public static void getVipLevelInfoAndSave(){
        Call<ResponseEntity<VipLevelExperienceEntity>> callNotice = mWebservice.getVipLevel();
        callNotice.enqueue(new Callback<ResponseEntity<VipLevelExperienceEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<VipLevelExperienceEntity>> call, Response<ResponseEntity<VipLevelExperienceEntity>> response) {
                // Unsuccessful responses, empty bodies and null data are ignored, and onFailure
                // does nothing, so any failed call leaves the saved level unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    VipLevelExperienceEntity levelExperienceEntity = response.body().getData();
                    if(levelExperienceEntity != null){
                        SharedVipLevelDataUtils.saveVipLevelData(levelExperienceEntity);
                        Log.d("MyApplication","vipLevel :" + levelExperienceEntity.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<VipLevelExperienceEntity>> call, Throwable t) {

            }
        });
    }


    /**
     * 初始化登录信息
     */

    public static void initLoginParams(){
        // Missing cache entries fall back to empty strings. loginParams is therefore set after
        // every call, though its credentials may be empty.
        String phone = PreferencesUtils.getString("phone_cache","");
        String pwd = PreferencesUtils.getString("pwd_cache","");
        loginParams = new LoginParams(phone,pwd, Utils.getVersionName());
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static DaoSession getDaoSession() {
        return mDaoSession;
    }
}
