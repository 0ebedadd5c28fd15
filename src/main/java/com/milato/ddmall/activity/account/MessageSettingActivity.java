/*
 * Shows and changes the user's push-message settings. onCreate binds the views, fixes the quiet
 * hours at 23:00-07:00 both on screen and in JPush, hooks up the four category switches, and then
 * loads their current states from the server through webService. The switches never flip on their
 * own: onTouch consumes every touch and asks setSwitch for the opposite state, and only a
 * successful server reply checks or unchecks a switch. Each request posts message 11111 to handler
 * before it starts, and posts 11110 when a reply or failure arrives while the activity is not
 * finishing. The clear-messages text drives the one other request.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.entity.AllMessageStatusEntity;
import com.milato.ddmall.entity.MessageSwitchEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 消息設定頁面
 */
public class MessageSettingActivity extends BaseActivity implements View.OnTouchListener {
    @Bind(R.id.new_message_switch)
    SwitchCompat newMessageSwitch;
    @Bind(R.id.order_message_switch)
    SwitchCompat orderMessageSwitch;
    @Bind(R.id.system_message_switch)
    SwitchCompat systemMessageSwitch;
    @Bind(R.id.remmend_message_switch)
    SwitchCompat remmendMessageSwitch;
    @Bind(R.id.app_message_switch)
    SwitchCompat appMessageSwitch;
    @Bind(R.id.txt_time_setting)
    TextView txtTimeSetting;
    @Bind(R.id.txt_clean_message)
    TextView txtCleanMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_setting);
        ButterKnife.bind(this);
        // The layout is set and bound before the base onCreate runs, so the bound fields already
        // exist when it does.
        super.onCreate(savedInstanceState);
        initViews();
        // Listeners are attached before the states are loaded, so a touch made before the load
        // reply sends the opposite of whatever state the layout gave that switch.
        initChechListeners();
        getDatas();
    }

    // 固定免打扰时间 23:00-07:00
    private void initPopuWindow() {
        setTime(String.format("%s:00", "23"), String.format("%s:00", "07"));
        // JPush takes start hour, start minute, end hour and end minute. Here 07 and 00 are octal
        // literals equal to 7 and 0, so the quiet time runs from 23:00 to 07:00 and matches the
        // label set above.
        JPushInterface.setSilenceTime(getApplicationContext(), 23, 00, 07, 00);
    }

    private void initViews() {
        setTitle("消息设置");
        initPopuWindow();
    }

    private void initDatas(AllMessageStatusEntity entity) {
        // A null entity, as passed after a failed or skipped load, is replaced by a new one, so
        // the switches show that object's default values.
        if (entity == null) {
            entity = new AllMessageStatusEntity();
        }
        // If a getter throws, the stack trace is printed and the switches after it keep their
        // current state.
        try {
            orderMessageSwitch.setChecked(entity.getOrderSwitch());
            systemMessageSwitch.setChecked(entity.getSystemSwitch());
            remmendMessageSwitch.setChecked(entity.getNoticeSwitch());
            appMessageSwitch.setChecked(entity.getActivitySwitch());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTime(String startTime, String endTime) {
        if (txtTimeSetting != null) {
            txtTimeSetting.setText(String.format("%s-%s", startTime, endTime));
        }
    }


    private void initChechListeners() {
        // Only these four switches are touch-driven, and each one's touches go to onTouch below.
        orderMessageSwitch.setOnTouchListener(this);
        systemMessageSwitch.setOnTouchListener(this);
        remmendMessageSwitch.setOnTouchListener(this);
        appMessageSwitch.setOnTouchListener(this);
    }

    @OnClick({
            R.id.txt_clean_message
    })
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.txt_clean_message://清空
                clearMessage();
                break;
            default:
                break;
        }
    }

    // 清空消息
    private void clearMessage() {
        if (Utils.isNetworkConnected(this)) {
            handler.sendEmptyMessage(11111);
            Call<ResponseEntity> callMessageList = webService.clearMessage();
            callMessageList.enqueue(new retrofit2.Callback<ResponseEntity>() {
                @Override
                public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                    // Callbacks can arrive after the user has left. When the activity is
                    // finishing, no handler message, toast or result is produced.
                    if (!isFinishing()) {
                        handler.sendEmptyMessage(11110);
                        // Success needs HTTP 200 and a body status of 1. The RESULT_OK set here is
                        // what the caller receives when this activity finishes.
                        if (response.code() == 200 && response.body().getStatus() == 1) {
                            ToastUtils.showToast("消息清空完成");
                            setResult(RESULT_OK);
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage())) {
                            ToastUtils.showToast(response.body().getMessage());
                        } else {
                            ToastUtils.showToast("清空失败！");
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseEntity> call, Throwable t) {
                    if (!isFinishing()) {
                        handler.sendEmptyMessage(11110);
                        ToastUtils.showToast("清空失败，请重试！");
                    }
                }
            });
        } else {
            ToastUtils.showToast("网络异常！");
        }
    }

    // 设定开关
    private void setSwitch(final SwitchCompat view, String type, final boolean isOpen) {
        if (Utils.isNetworkConnected(this)) {
            handler.sendEmptyMessage(11111);
            // The server gets 1 for on and 0 for off. For example, turning the order switch on
            // sends type "order" with 1.
            MessageSwitchEntity entity = new MessageSwitchEntity(type, isOpen ? 1 : 0);
            Call<ResponseEntity> callMessageList = webService.setMessageSwitch(entity);
            callMessageList.enqueue(new retrofit2.Callback<ResponseEntity>() {
                @Override
                public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                    if (!isFinishing()) {
                        handler.sendEmptyMessage(11110);
                        if (response.code() == 200 && response.body().getStatus() == 1) {
                            // This is the only place the switch changes, and it moves to the state
                            // that was asked for. On any other outcome it keeps its old state.
                            view.setChecked(isOpen);
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage())) {
                            ToastUtils.showToast(response.body().getMessage());
                        } else {
                            ToastUtils.showToast("设置失败！");
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseEntity> call, Throwable t) {
                    if (!isFinishing()) {
                        handler.sendEmptyMessage(11110);
                        ToastUtils.showToast("设置失败，请重试！");
                    }
                }
            });
        } else {
            ToastUtils.showToast("网络异常！");
        }
    }


    // 拦截触摸事件，开关状态只在服务器设置成功后才改变
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The change is sent on ACTION_DOWN only, so one press sends one request. For example,
        // touching an unchecked order switch calls setSwitch(orderMessageSwitch, "order", true).
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The type strings order, system, notice and activity pair with getOrderSwitch,
            // getSystemSwitch, getNoticeSwitch and getActivitySwitch, which initDatas reads.
            switch (v.getId()) {
                case R.id.order_message_switch:
                    setSwitch(orderMessageSwitch, "order", !orderMessageSwitch.isChecked());
                    break;
                case R.id.system_message_switch:
                    setSwitch(systemMessageSwitch, "system", !systemMessageSwitch.isChecked());
                    break;
                case R.id.remmend_message_switch:
                    setSwitch(remmendMessageSwitch, "notice", !remmendMessageSwitch.isChecked());
                    break;
                case R.id.app_message_switch:
                    setSwitch(appMessageSwitch, "activity", !appMessageSwitch.isChecked());
                    break;
                default:
                    break;
            }
        }
        // Returning true consumes every event, including the up event that would make SwitchCompat
        // toggle itself, so the visible state follows the server.
        return true;
    }

    private void getDatas() {
        if (Utils.isNetworkConnected(this)) {
            handler.sendEmptyMessage(11111);
            Call<ResponseEntity<AllMessageStatusEntity>> callMessageList = webService.getMessageSwitch();
            callMessageList.enqueue(new retrofit2.Callback<ResponseEntity<AllMessageStatusEntity>>() {
                @Override
                public void onResponse(Call<ResponseEntity<AllMessageStatusEntity>> call, Response<ResponseEntity<AllMessageStatusEntity>> response) {
                    if (!isFinishing()) {
                        handler.sendEmptyMessage(11110);
                        // Only HTTP 200 is checked here, not the body status. A null data value
                        // falls back to defaults in initDatas.
                        if (response.code() == 200) {
                            initDatas(response.body().getData());
                        } else if (response.body() != null && !TextUtils.isEmpty(response.body().getMessage())) {
                            ToastUtils.showToast(response.body().getMessage());
                        } else {
                            ToastUtils.showToast("获取失败！");
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseEntity<AllMessageStatusEntity>> call, Throwable t) {
                    if (!isFinishing()) {
                        handler.sendEmptyMessage(11110);
                        // After a failed request the switches are set from a fresh entity rather
                        // than left as the layout drew them.
                        initDatas(null);
                    }
                }
            });
        } else {
            ToastUtils.showToast("网络异常！");
            initDatas(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event finishes the activity; repeats from holding the key do not.
        // Every key event still goes on to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
