/*
 * Shows stock statistics as swipeable tabs, one per stock type fetched from the web service. A
 * leading "全部" tab with id 0 comes first. onCreate checks connectivity and enqueues the request.
 * The callback then fills mListType, hands it to FragAdapter, attaches the adapter to the
 * ViewPager and links the TabLayout to it. The cart badge is refreshed on resume, on ShoppingCart
 * events posted through EventBus, and when a StockStatsFragment reports a shop click. It also
 * plays a scale animation on the cart button for a shop click.
 */
package com.milato.ddmall.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.StockTypeEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockStatsActivity extends BaseActivity implements StockStatsFragment.OnShopClickListener {

    private List<StockTypeEntity> mListType = new ArrayList<>();
    private WebService mWebService;
    private FragAdapter mVpAdapter;


    @Bind(R.id.left_button)
    ImageButton leftButton;
    @Bind(R.id.header_name)
    TextView headerName;
    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;
    @Bind(R.id.right_button)
    ImageButton rightButton;
    @Bind(R.id.tab_title)
    TabLayout tabTitle;
    @Bind(R.id.viewpager_fragment)
    ViewPager viewpagerFragment;
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    @Bind(R.id.rel_setting)
    RelativeLayout relSetting;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stock_stats);
        super.onCreate(savedInstanceState);
        initView();
        initListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateNum();
        // Registration lasts only from onResume to onPause, so cart events reach this screen only
        // while it is in the foreground. The updateNum call just above catches changes made while
        // it was paused.
        EventBus.getDefault().register( this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart cart) {
        updateNum();
    }

    private void updateNum() {
        // 更新购物车数量信息
        tvCartNum.setVisibility(View.INVISIBLE);

        // Example: a quantity of 0 leaves the badge invisible. A quantity of 5 shows "5", and 150
        // shows "99+".
        int num = ShoppingCart.instance().getGoodsQuantity();
        // 有数据就设为显示状态
        if (num != 0) {
            tvCartNum.setVisibility(View.VISIBLE);
        }

        // 超过99以99+显示之
        tvCartNum.setText(num > 99 ? "99+" : "" + num);

    }

    private void initView() {
        setTitle("进货统计");
        mWebService = WebConect.getInstance().getmWebService();
        initTabLayout();
        //判断是否连接网络
        if (Utils.isNetworkConnected(this)) {
            // The handler gets message 11111 before the request is sent. onResponse sends 11110
            // once a successful body arrives.
            handler.sendEmptyMessage(11111);
            initData();
        } else {
            Utils.showMsg(this, "网络不可用");
            // State code 1 marks the offline path. Code 2 is used for server or network failures,
            // and 0 for success.
            setEmptyOrError(1);
        }
    }

    private void initData() {
        // The adapter is created before the request so the callback can fill it and attach it.
        mVpAdapter = new FragAdapter(getSupportFragmentManager());
        Call<ResponseEntity<ArrayList<StockTypeEntity>>> callStockTypeList = mWebService.getStockTypeList();
        callStockTypeList.enqueue(callStockType);
    }

    private void initListener() {
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StockStatsActivity.this, ShoppingCartActivity.class));
            }
        });
    }

    private void initTabLayout() {
        tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabTitle.setTabTextColors(ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.deep_red));
        // The 30dp indicator height is converted to pixels for this device.
        tabTitle.setSelectedTabIndicatorHeight(Utils.dip2px(this, 30.0F));

    }

    Callback<ResponseEntity<ArrayList<StockTypeEntity>>> callStockType = new Callback<ResponseEntity<ArrayList<StockTypeEntity>>>() {
        @Override
        public void onResponse(final Call<ResponseEntity<ArrayList<StockTypeEntity>>> call, Response<ResponseEntity<ArrayList<StockTypeEntity>>> response) {
            if (response.code() == 200) {
                // Only HTTP 200 with a body status of 1 counts as success.
                if (response.body().getStatus() == 1) {
                    try {
                        handler.sendEmptyMessage(11110);
                        // The "全部" tab with id 0 is prepended ahead of the server's types.
                        mListType.add(new StockTypeEntity("全部", 0));
                        mListType.addAll(response.body().getData());
                        if (mListType.size() <= 0) {
                            setEmptyOrError(2);
                        }
                        setEmptyOrError(0);
                        // The adapter keeps this same list reference, not a copy.
                        mVpAdapter.setListType(mListType);
                        viewpagerFragment.setAdapter(mVpAdapter);
                        // setupWithViewPager creates one tab per page and titles each from
                        // getPageTitle.
                        tabTitle.setupWithViewPager(viewpagerFragment);
                    } catch (Exception e) {
                        // Exceptions raised while filling the list or wiring the pager are only
                        // printed. addAll throws if the data is null.
                        e.printStackTrace();
                    }

                } else {
                    // A non-success status shows the error state only if no types were loaded
                    // earlier.
                    if (mListType.size() <= 0) {
                        setEmptyOrError(2);
                    }
                }
            } else {
                setEmptyOrError(2);
            }
        }

        @Override
        public void onFailure(final Call<ResponseEntity<ArrayList<StockTypeEntity>>> call, Throwable t) {
            // Network or conversion failures land here.
            setEmptyOrError(2);
        }
    };

    @Override
    public void onShopClickListener() {
        updateNum();
        // Called by StockStatsFragment through OnShopClickListener.
        rightButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_shopcart));
    }


    /**
     * Maps each entry of listType to one page. Position 0 is the "全部" type.
     */
    public class FragAdapter extends FragmentPagerAdapter {
        private List<StockTypeEntity> listType = new ArrayList<>();

        public FragAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setListType(List<StockTypeEntity> listType) {
            this.listType = listType;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for pages it has not created yet. getCount
            // equals the list size, so position always indexes a valid entry.
            return StockStatsFragment.newInstance(listType.get(position).getId());
        }

        @Override
        public int getCount() {
            return listType.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return listType.get(position).getName();
        }
    }
}
