/*
 * Shows a two-tab sale details screen for the date passed in the launching intent. onCreate sets
 * the layout and then calls initView, which fills the tab titles, reads the date and connects a
 * fragment pager adapter to the view pager and the tab strip. The adapter builds each page as a
 * SaleDetailsFragment for that position and date, and takes its page count and titles from the
 * shared title list.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.TranStatusBarActivity;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailsActivity extends TranStatusBarActivity {
    /**
     * Intent extra key under which the caller puts the date string; initView reads it back from
     * the extras.
     */
    public static final String DATE = "DATE";

    @Bind(R.id.header_name) TextView tvHeadName;
    @Bind(R.id.tab_top) TabLayout tabTop;
    @Bind(R.id.vp_bottom) ViewPager vpBottom;

    private FragAdapter adapter;
    private List<String> titleStringList = new ArrayList<>();
    private String mDate;

    @Override protected Object statusBarStyle() {
        return ContextCompat.getDrawable(context, R.mipmap.bg_head_multicolor);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sale_details);
        // The layout is set before super.onCreate, so the content view already exists when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitle("账单明细");
        tvHeadName.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The list's two entries set both the page count and the tab titles, so index 0 and 1 here
        // match the fragment positions.
        titleStringList.clear();
        titleStringList.add("门店订单");
        titleStringList.add("网店订单");
        mDate = getIntent().getExtras().getString(DATE);

        tabTop.setTabMode(TabLayout.MODE_FIXED);
        tabTop.setTabTextColors(ContextCompat.getColor(this, R.color.text_color_deep_gray),
                ContextCompat.getColor(this, R.color.text_color_red));

        adapter = new FragAdapter(getSupportFragmentManager());
        vpBottom.setAdapter(adapter);
        vpBottom.setCurrentItem(0);
        // Called after the adapter is set, so the tab strip builds its tabs from getPageTitle.
        tabTop.setupWithViewPager(vpBottom);
    }

    public class FragAdapter extends FragmentPagerAdapter {

        public FragAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return SaleDetailsFragment.newInstance(position, mDate);
        }

        @Override
        public int getCount() {
            return titleStringList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleStringList.get(position);
        }
    }

}
