package com.milato.ddmall.activity.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;

/**
 * Host of the three first-run guide pages; the last page's button leaves it.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        super.onCreate(savedInstanceState);
        final Fragment[] pages = {new TimeFirstFragment(), new TimeSecondFragment(), new TimeFinalFragment()};
        ((ViewPager) findViewById(R.id.vp_guide)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }
}
