/*
 * Shows two tabbed pages of goods, a hot list and a recommended list, fetched from the server for
 * one id. The constructor inflates the layout, binds the ViewPager and TabLayout and takes the
 * shared WebService. setDatas then stores the FragmentManager and enqueues the request. On a
 * successful reply initViews builds one fragment per list and links the tabs to the pager. A
 * non-200 code, a tag other than success, a network failure or an exception while building all
 * hide the whole widget.
 */
package com.milato.ddmall.customwidget;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.goodsSort.CustomGoodsSortFragment;
import com.milato.ddmall.entity.params.HotGoodsEntity;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品分类
 */
public class CustomGoodSort extends FrameLayout {

    private Context context;
    /**
     * 定义ViewPager的适配器
     */
    public class FragAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments; // 每个Fragment对应一个Page
        private String[] title = {"热销排行","为你推荐"};

        public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
    @Bind(R.id.page)
    ViewPager page;
    @Bind(R.id.tab_title)
    TabLayout tabLayout;

    private WebService mService = null;
    private FragmentManager fragmentManager;
    private HotGoodsEntity hotGoodsEntity;

    //获取热销与推荐列表
    private Callback<HotGoodsEntity> callbackHotGoods = new Callback<HotGoodsEntity>() {
        @Override
        public void onResponse(Call<HotGoodsEntity> call, Response<HotGoodsEntity> response) {
            // Retrofit delivers this callback on the Android main thread, so it can change views
            // and visibility directly.
            if (response.code() == 200) {
                if (response.body().getTag().equals("success")) {
                    hotGoodsEntity = response.body();
                    // If building the pages throws, the error is logged and the widget is hidden.
                    try {
                        initViews(hotGoodsEntity);
                    } catch (Exception e) {
                        Log.e("TAG", e.toString(), e);
                        setVisibility(GONE);
                    }
                } else {//如果tag不为success则不显示组件
                    setVisibility(GONE);
                }
            } else {//如果返回码不为200则不显示组件
                setVisibility(GONE);
            }
        }

        @Override
        public void onFailure(Call<HotGoodsEntity> call, Throwable t) {
            Log.d("TAG", t.toString());
            setVisibility(GONE);
        }
    };

    public CustomGoodSort(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomGoodSort(Context context) {
        this(context, null);
    }

    public CustomGoodSort(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        this.context = context;
        // Inflated without a parent and then added, so this FrameLayout holds the layout as its
        // single child. Binding must follow so that page and tabLayout are set before setDatas
        // uses them.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_good_sort, null);
        addView(view);
        ButterKnife.bind(this, view);//绑定组件
        //初始化接口
        if (null != view) {
            mService = WebConect.getInstance().getmWebService();
        }
    }

    /**
     * 设置获取数据的参数
     *
     * @param fragmentManager
     * @param orderId
     */
    public void setDatas(FragmentManager fragmentManager, int orderId) {
        // The manager must be stored before the request goes out because the reply builds its
        // adapter from it.
        this.fragmentManager = fragmentManager;
        getDatas(orderId);
        // Two untitled tabs show until the reply arrives. setupWithViewPager later replaces them
        // with tabs titled from the adapter.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
    }

    /**
     * 从网络获取数据
     *
     * @param goodsId
     */
    private void getDatas(int goodsId) {
        Call<HotGoodsEntity> callPromotion = mService.getHotGoods(goodsId);
        callPromotion.enqueue(callbackHotGoods);
    }

    /**
     * 初始化布局
     *
     * @param hotGoodsEntity
     * @throws Exception
     */
    private void initViews(HotGoodsEntity hotGoodsEntity) throws Exception {
        if (hotGoodsEntity == null) {//为空则不显示组件
            setVisibility(GONE);
        } else {
            List<Fragment> fragments = new ArrayList<Fragment>();
            // The first page holds the hot list and the second the recommended one, matching
            // FragAdapter's first and second titles.
            fragments.add(CustomGoodsSortFragment.instance((ArrayList) hotGoodsEntity.getData().getHot()));
            fragments.add(CustomGoodsSortFragment.instance((ArrayList) hotGoodsEntity.getData().getRecommend()));
            //ViewPager设置适配器
            FragAdapter adapter = new FragAdapter(fragmentManager, fragments);
            page.setAdapter(adapter);
            //TabLayout
            tabLayout.setupWithViewPager(page);//此方法就是让tablayout和ViewPager联动
            tabLayout.setTabMode(TabLayout.MODE_FIXED);//设置tab模式，当前为系统默认模式
            tabLayout.setTabTextColors(Color.BLACK, Color.RED);//设置tab文字颜色，第一个参数为未选择时，第二个参数为选择时
        }

    }
}
