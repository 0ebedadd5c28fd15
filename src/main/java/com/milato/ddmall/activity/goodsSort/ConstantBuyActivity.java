/*
 * Shows a frequent-purchase list as two tabs in a ViewPager, each tab a UserSpecialFragment built
 * with a different type argument, with the tab strip linked to the pager by TabLayout. The
 * settlement button opens the shopping cart and closes this screen.
 */
package com.milato.ddmall.activity.goodsSort;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.fragment.UserSpecialFragment;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.UserSpecialFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 常购单
 */

public class ConstantBuyActivity extends BaseActivity {
    private UserSpecialFragmentPagerAdapter pageAdapter;
    @Bind(R.id.header_name) TextView headerName;
    @Bind(R.id.tabview_user_special) TabLayout tabviewUserSpecial;
    @Bind(R.id.vp_user_special) ViewPager vpUserSpecial;
    @Bind(R.id.btn_settlement) Button btnSettlement;

    // title
    private String[] mTitles = new String[]{"你可能需要", "值得买的货"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_special);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setTitle("常购单");
        // The fragments must stay in the same order as mTitles, which the pager adapter receives
        // alongside them.
        List<Fragment> list = new ArrayList<>();
        list.add(UserSpecialFragment.newInstance(10));  // 你可能需要
        list.add(UserSpecialFragment.newInstance(11));  // 值得买的货
        pageAdapter = new UserSpecialFragmentPagerAdapter(getSupportFragmentManager(), mTitles, list);
        vpUserSpecial.setAdapter(pageAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter and keeps tab taps and
        // swipes in sync, so it must run after setAdapter.
        tabviewUserSpecial.setupWithViewPager(vpUserSpecial);
    }

    @OnClick({R.id.btn_settlement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_settlement:   // 去结算
                Intent intentCart = new Intent(this, ShoppingCartActivity.class);
                startActivity(intentCart);
                // finish removes this screen, so going back from the cart skips it.
                finish();
                break;
            default:
                break;
        }
    }

}
