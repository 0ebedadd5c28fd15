package com.milato.ddmall.activity.account;

import android.os.Bundle;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;

/**
 * 服务规则: the goods return rules, a fixed text of the layout.
 */
public class GoodsReturnRulesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_return_rules);
        super.onCreate(savedInstanceState);
        setTitle("服务规则");
    }
}
