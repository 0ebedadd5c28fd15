/*
 * Polls the CocaCola trigger endpoint every 5000 ms until the trigger is on, then saves the
 * campaign window to preferences and posts a HomeRefreshEvent with code 55. startTimerTask first
 * makes sure the user's province id is cached in the UserProvinceID preference, fetching the
 * account info when it is missing. It then starts the Timer that stopTimer later cancels. A tick
 * completes the flow only when the trigger is 1, the province id is cached and the clock is past a
 * fixed cutoff; otherwise the next tick tries again.
 */
package com.milato.ddmall.utils;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.milato.ddmall.entity.AccountInfoEntity;
import com.milato.ddmall.entity.CocaCoalStateEntity;
import com.milato.ddmall.entity.HomeRefreshEvent;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CocaColaManager {

    Context context;
    Timer timer;
    public CocaColaManager(Context context){
        this.context = context;
    }

    public void startTimerTask(){
        getUserDatas();

        final WebService mWebservice = WebConect.getInstance().getmWebService();

        // The first tick runs after 300 ms and then every 5000 ms. Ticks continue while replies
        // are missing or failing or report the trigger off.
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        getTriggerData();
                    }

                    private void getTriggerData() {
                        Call<ResponseEntity<CocaCoalStateEntity>> call = mWebservice.getTriggerState(WebConect.host("https://api.example/ceremony/trigger"));
                        call.enqueue(new Callback<ResponseEntity<CocaCoalStateEntity>>() {
                            @Override
                            public void onResponse(Call<ResponseEntity<CocaCoalStateEntity>> call, Response<ResponseEntity<CocaCoalStateEntity>> response) {

                                if (response.body() != null) {
                                    if (response.body().getStatus() == 1) {
                                        CocaCoalStateEntity coca = response.body().getData();
                                        if (coca != null) {
                                            int state = coca.getTrigger();
                                            if (state == 1) {

                                                String provinceIdStr = PreferencesUtils.getString("UserProvinceID");
                                                // Without a cached province id, this tick only
                                                // requests the account info. A later tick finds the
                                                // stored id and proceeds.
                                                if (provinceIdStr == null) {
                                                    getUserDatas();
                                                }

                                                // Proceeds only once the current epoch time in
                                                // seconds is past the fixed cutoff below. Before
                                                // that the tick returns and polling continues.
                                                if (provinceIdStr != null) {

                                                    //2017年12月19日00点00 1513612800
                                                    if (System.currentTimeMillis() / 1000 > 1513612800) {
                                                        // Expects the stored id to be numeric, which is how
                                                        // getUserDatas writes it.
                                                        Integer provinceIdInt = Integer.parseInt(provinceIdStr);
                                                        PreferencesUtils.putBoolean("COCALTAIGERT", true);

                                                        // Any province id other than 320000 stores the
                                                        // current moment, formatted by TimeUtils, as
                                                        // ColaEndTime. Id 320000 stores the end time from
                                                        // the reply.
                                                        if (provinceIdInt != 320000) {

                                                            String endTime = TimeUtils.milliseconds2String(System.currentTimeMillis());

                                                            PreferencesUtils.putString("ColaEndTime", endTime);

                                                        }else{
                                                            PreferencesUtils.putString("ColaEndTime", coca.getEndTime());
                                                        }

                                                        PreferencesUtils.putString("ColaStartTime", coca.getStartTime());

                                                        // Listeners are told to refresh with code 55 only
                                                        // after the flag and both times are stored.
                                                        EventBus.getDefault().post(new HomeRefreshEvent(55));

                                                        // Stops polling; without this, each later tick would
                                                        // store the times and post the event again.
                                                        stopTimer();

                                                        LogUtils.d("COCACOAL","------- CocaCola 接口轮询  结束-------");
                                                    }
                                                }
                                            }
                                        }

                                        PreferencesUtils.getString("UserProvinceID");
                                        // Logged on every status-1 reply, whether or not the
                                        // trigger was on.
                                        LogUtils.d("COCACOAL","------- CocaCola 接口轮询 -------");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseEntity<CocaCoalStateEntity>> call, Throwable t) {

                            }
                        });
                    }
                },300,5000);
    }

    public void stopTimer(){
        try {
            // The catch also covers a call made before startTimerTask, when timer is still null.
            timer.cancel();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    private void getUserDatas() {
        final String provinceID = PreferencesUtils.getString("UserProvinceID");

        if(provinceID != null){
            Log.d("provinceID已存在", provinceID);

        }else {

            WebService mWebservice = WebConect.getInstance().getmWebService();
            Call<AccountInfoEntity> call =  mWebservice.getAccountInfo();
            call.enqueue(new Callback<AccountInfoEntity>() {
                @Override
                public void onResponse(Call<AccountInfoEntity> call, Response<AccountInfoEntity> response) {
                    // Only an HTTP 200 reply with status 1 stores the id. Any other reply, and
                    // onFailure, leave it unset, so the next call tries again.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getStatus() == 1) {

                                AccountInfoEntity.StoreEntity accountInfoEntity = response.body().getStore();

                                int idInt = accountInfoEntity.getCityId();
                                String idStr = Integer.toString(idInt);
                                // Keeps the first two digits of the city id and appends four
                                // zeros, so city id 110105 becomes "110000". The id needs at least
                                // two digits for substring to succeed.
                                String provinceid = idStr.substring(0,2)+"0000";
                                Log.d("provinceid", provinceid);
                                PreferencesUtils.putString("UserProvinceID", provinceid);

                            }
                        }
                    }


                }

                @Override
                public void onFailure(Call<AccountInfoEntity> call, Throwable t) {

                }
            });

        }

    }
}
