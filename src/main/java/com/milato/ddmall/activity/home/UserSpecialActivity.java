/*
 * Shows two UserSpecialFragment pages in a ViewPager with matching tabs, plus a button that opens
 * the shopping cart. initViews passes the fragment list and mTitles to the pager adapter and
 * attaches the tab layout to the pager. onClick handles the bound button.
 */
package com.milato.ddmall.activity.home;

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
 * 新人专享
 */
public class UserSpecialActivity extends BaseActivity {
    @Bind(R.id.header_name)
    TextView headerName;
    @Bind(R.id.tabview_user_special)
    TabLayout tabviewUserSpecial;
    @Bind(R.id.vp_user_special)
    ViewPager vpUserSpecial;

    /**
     * Passed to the pager adapter in the same order as the fragment list built in initViews.
     */
    private String[] mTitles = {"开店必进", "低价好货"};
    private UserSpecialFragmentPagerAdapter pageAdapter;
    @Bind(R.id.btn_settlement)
    Button btnSettlement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class runs with this layout already in place.
        setContentView(R.layout.activity_user_special);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {

        setTitle("新人专享");
        List<Fragment> list = new ArrayList<>();
        list.add(UserSpecialFragment.newInstance(4));
        list.add(UserSpecialFragment.newInstance(9));
        pageAdapter = new UserSpecialFragmentPagerAdapter(getSupportFragmentManager(), mTitles, list);
        vpUserSpecial.setAdapter(pageAdapter);
        // Called after setAdapter, so the tabs are built from an adapter that is already in place.
        tabviewUserSpecial.setupWithViewPager(vpUserSpecial);

    }

    @OnClick(R.id.btn_settlement)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_settlement:
                Intent intentCart=new Intent(this,ShoppingCartActivity.class);
                startActivity(intentCart);
                // This activity is finished after starting the cart, so going back from the cart
                // does not return here.
                finish();
                break;
            default:
                break;
        }
    }
}
