/*
 * Drives a countdown with Android's CountDownTimer and writes the remaining time into views as
 * text. Each constructor builds the timer for one display style: separate hour, minute and second
 * views, a pay button label, or one text view. The last two drop the hour part while it is 00.
 * Every tick turns the remaining milliseconds into whole seconds and splits the "HH:MM:SS" string
 * from formatTime. Callers construct it, may set the finish listener, then call startTimer, and
 * cancelTimer stops ticking.
 */
package com.milato.ddmall.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

/**
 * 倒计时帮助类
 *
 */
public class CountDownHelper {

    /**
     * 每分钟的秒数:秒
     */
    private static final int SECONDS = 60;

    
    /**
     * Seconds in one hour; formatTime divides by it to get the hour part, e.g. 3725 / 3600 = 1.
     */
    private static final int MINUTES = 3600;


    private TextView hourTv, minTv, secondTv;

    private CountDownTimer countDownTimer;

    
    private String[] times;

    private OnFinishListener listener;

    /**
     * Scratch values written by formatTime; being static, every call from every instance
     * overwrites the same fields.
     */
    static  long remainder = 0;//剩余
    static  long secondsPart = 0;//秒数据
    static  long quotient = 0;//商
    static long minutesPart = 0;//分钟数据

    public interface OnFinishListener {
        void onFinish();
    }



/**
     * @param max     显示小时的控件
     * @param min     显示分钟的控件
     * @param second  显示秒的控件
     * @param longTime  总秒数
     */
    public CountDownHelper(TextView max, TextView min, TextView second, long longTime) {
        hourTv = max;
        minTv = min;
        secondTv = second;

        times = new String[3];

        //毫秒倒计时
        countDownTimer = new CountDownTimer(longTime * 1000, 990) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before the integer division keeps a tick that arrives just under a
                // whole second on that second: 59985 ms gives (59985 + 15) / 1000 = 60, shown as
                // 00:01:00 rather than 59.
                int temp = (int) ((millisUntilFinished + 15) / 1000);
                times = formatTime(temp).split(":");
                hourTv.setText(times[0]);
                minTv.setText(times[1]);
                secondTv.setText(times[2]);

            }

            @Override
            public void onFinish() {
                // CountDownTimer calls onFinish instead of a final tick at zero, so the views are
                // reset here rather than left at the last ticked value.
                hourTv.setText("00");
                minTv.setText("00");
                secondTv.setText("00");
                Log.i("tag_wai","tag_wai");
                // The listener is read only at finish time, so setOnFinishListener may be called
                // after startTimer; without one the countdown simply ends.
                if (listener != null) {
                    Log.i("tag_nei","tag_nei");
                    listener.onFinish();

                }
            }
        };
    }


    /**
     * @param second  显示倒计时的按钮
     * @param longSecondTime  总秒数
     */
    public CountDownHelper(Button second, long longSecondTime) {
        // Only secondTv is set here, so hourTv and minTv stay null; these callbacks touch only
        // secondTv. A Button argument selects this overload over the TextView one.
        secondTv = second;

        times = new String[3];

        //毫秒倒计时
        countDownTimer = new CountDownTimer(longSecondTime * 1000, 990) {
            @Override
            public void onTick(long millisUntilFinished) {
                int temp = (int) ((millisUntilFinished + 15) / 1000);
                times = formatTime(temp).split(":");
                // Under one hour the hour field is dropped: 754 seconds shows as 12:34 inside the
                // label.
                if (TextUtils.equals(times[0], "00")) {
                    secondTv.setText("    去支付（还剩" + times[1] + ":" + times[2] + "）   ");
                } else {
                    secondTv.setText("    去支付（还剩" + times[0] + ":" + times[1] + ":" + times[2] + "）   ");
                }
            }

            @Override
            public void onFinish() {
                Log.i("tag_wai","tag_wai");
                if (listener != null) {
                    Log.i("tag_nei","tag_nei");
                    listener.onFinish();
                }
            }
        };
    }


    /**
     * Same countdown as the Button form, but it shows bare MM:SS or HH:MM:SS text, e.g. 3725
     * seconds gives 01:02:05.
     */
    public CountDownHelper(TextView second, long longSecondTime) {
        secondTv = second;

        times = new String[3];

        //毫秒倒计时
        countDownTimer = new CountDownTimer(longSecondTime * 1000, 990) {
            @Override
            public void onTick(long millisUntilFinished) {
                int temp = (int) ((millisUntilFinished + 15) / 1000);
                times = formatTime(temp).split(":");
                if (TextUtils.equals(times[0], "00")) {
                    secondTv.setText(times[1] + ":" + times[2] );
                } else {
                    secondTv.setText(times[0] + ":" + times[1] + ":" + times[2]);
                }
            }

            @Override
            public void onFinish() {
                Log.i("tag_wai","tag_wai");
                if (listener != null) {
                    Log.i("tag_nei","tag_nei");
                    listener.onFinish();
                }
            }
        };
    }


    /**
     * 开始计时
     */
    public void startTimer() {
        countDownTimer.start();
    }

    /**
     * 结束计时
     */
    public void cancelTimer() {
        // Stops further ticks; CountDownTimer does not call onFinish on cancel, so the listener is
        // not notified.
        countDownTimer.cancel();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 格式时间
     */
    public static String formatTime(int temp) {
        String mTime ;

        // Three ranges: below 60 seconds, below one hour, and one hour or more. Each part is
        // zero-padded only when under 10, so hours of 100 or more print all their digits.
        if (temp < SECONDS) {
            mTime = "00:00:" + (temp < 10 ? "0" + temp : temp);//小于1分钟, 00:00:08
        }else if(temp<MINUTES){//小于1小时
             remainder = temp % SECONDS;//秒
            quotient= temp / SECONDS;//分
            if(remainder == 0){
                mTime = "00:" + (quotient < 10 ? "0" + quotient : quotient) + ":00";//00:05:00
            }else {
                mTime = "00:" + (quotient < 10 ? "0" + quotient : quotient) + ":" + (remainder < 10 ? "0" + remainder : remainder);//小于1小时, 00:25:09
            }
        }else {//大于小时
            remainder = temp%MINUTES;//秒
            quotient= temp/MINUTES;//小时


            if (remainder == 0) {
                mTime = (quotient < 10 ? "0" + quotient : quotient) + ":" + "00:00";//整小时 01:00:00
            }else if (remainder < SECONDS) {//整小时外不足1分钟, 01:00:04
                    mTime = (quotient < 10 ? "0" + quotient : quotient)+":" + "00:" + (remainder < 10 ? "0" + remainder : remainder);

            }else {//大于1小时
                // Splits the seconds left after whole hours, e.g. 3725 gives remainder 125, then
                // minutesPart 2 and secondsPart 5, so "01:02:05".
                secondsPart = remainder % SECONDS;
                minutesPart = remainder / SECONDS;

                if  (secondsPart==0){
                    mTime = (quotient < 10 ? "0" + quotient : quotient) + ":" + (minutesPart < 10 ? "0" + minutesPart : minutesPart) + ":" + "00";//01:25:00
                }else {
                    mTime = (quotient < 10 ? "0" + quotient : quotient) + ":" + (minutesPart < 10 ? "0" + minutesPart : minutesPart) + ":" + (secondsPart < 10 ? "0" + secondsPart : secondsPart);//01:25:09
                }

            }

        }
        return mTime;
    }

}
