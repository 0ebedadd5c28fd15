/*
 * Runs a single delayed check of the CocaCola trigger on the IntentService worker thread.
 * startActionFoo queues an intent, and onHandleIntent passes it to handleActionFoo. That method
 * schedules a Timer task 5000 ms out and blocks on a CountDownLatch until the task starts. The
 * task releases the latch and queues the trigger-state request, so the worker returns without
 * waiting for the reply. When the reply reports trigger 1, the COCALTAIGERT flag and the start and
 * end times go to preferences and a HomeRefreshEvent with code 55 is posted. The timer and latch
 * fields keep the latest run so that onDestroy can release and cancel them.
 */
package com.milato.ddmall.myService;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.milato.ddmall.entity.CocaCoalStateEntity;
import com.milato.ddmall.entity.HomeRefreshEvent;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An {@link IntentService} subclass that checks the CocaCola trigger state once
 * after a delay.
 */
public class CocaColaService extends IntentService {
    /**
     * Set on the starting intent, but onHandleIntent never compares against it, so any non-null
     * intent runs the check.
     */
    private static final String ACTION_FOO = "com.milato.ddmall.myService.action.FOO";


    Timer timer;
    CountDownLatch started;

    public CocaColaService() {
        super("CocaColaService");
    }

    /**
     * Starts this service to perform action Foo.
     *
     * @see IntentService
     */
    public static void startActionFoo(Context context) {
        Intent intent = new Intent(context, CocaColaService.class);
        intent.setAction(ACTION_FOO);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            handleActionFoo();
        }
    }

    private void handleActionFoo() {

        final WebService mWebservice = WebConect.getInstance().getmWebService();

        // The latch has one count, so the worker thread waits at await until the timer task
        // begins, about 5000 ms after scheduling.
        final CountDownLatch latch = new CountDownLatch(1);
        started = latch;
        timer = new Timer();
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // The latch is counted down before the request is sent. handleActionFoo
                        // therefore returns once the call is queued, and the callback handles the
                        // reply later, not the waiting worker.
                        latch.countDown();

                        Call<ResponseEntity<CocaCoalStateEntity>> call = mWebservice.getTriggerState(WebConect.host("https://api.example/ceremony/trigger"));
                        call.enqueue(new Callback<ResponseEntity<CocaCoalStateEntity>>() {
                            @Override
                            public void onResponse(Call<ResponseEntity<CocaCoalStateEntity>> call, Response<ResponseEntity<CocaCoalStateEntity>> response) {

                                // Preferences change only for a parsed body with status 1 whose
                                // data has trigger 1. Any other reply, and onFailure, leave them
                                // untouched.
                                if (response.body() != null && response.body().getStatus() == 1) {

                                    CocaCoalStateEntity coca = response.body().getData();
                                    if (coca != null) {
                                        int state = coca.getTrigger();

                                        if (state == 1) {
                                            PreferencesUtils.putBoolean("COCALTAIGERT", true);
                                            PreferencesUtils.putString("ColaStartTime", coca.getStartTime());
                                            PreferencesUtils.putString("ColaEndTime", coca.getEndTime());
                                            EventBus.getDefault().post(new HomeRefreshEvent(55));
                                            try {
                                                timer.cancel();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseEntity<CocaCoalStateEntity>> call, Throwable t) {

                            }
                        });

                    }
                },5000);
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption after the
            // wait ends early.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases any thread still waiting on the latest latch. The null check covers a service
        // destroyed before any intent was handled.
        if (started != null) {
            started.countDown();
        }
        try {
            // The catch also covers a null timer when no intent was handled.
            timer.cancel();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
