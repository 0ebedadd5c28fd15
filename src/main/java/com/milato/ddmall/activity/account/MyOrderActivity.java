/*
 * Hosts the order-list fragment declared in the layout and sets it to the status passed in the
 * starting intent. On every resume it finds the fragment by id, copies the intent's "state" extra
 * into the fragment's state field, using 900 when the extra is absent, and reloads the fragment
 * with initDatas.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.record.RecordFragment;
import com.milato.ddmall.constant.Constant;

public class MyOrderActivity extends AppCompatActivity {
    RecordFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constant.isImageBackVisible = true;
        setContentView(R.layout.activity_my_order);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragment = (RecordFragment)getFragmentManager().findFragmentById(R.id.fragment_order);  //通过id找到
        int state = getIntent().getIntExtra("state",900);  //获取传入的状态值
        fragment.state = state;   //改变显示状态
        fragment.initDatas();
    }
}
