/*
 * Shows gift-with-purchase offers as a pager with one page and one tab per offer. onCreate reads
 * the intent extras, and getData picks one of two web calls by type. The shared callback stores
 * the list in hotGoodsEntity, and initTb marks each entry's state, builds a GiftGoodsFragment for
 * it and opens the pager on the last entry whose state is 0. The no-network branch and the
 * callback's empty and failure paths call setEmptyOrError, and the retry views run getData again.
 */
package com.milato.ddmall.activity.goodsSort;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.customwidget.CustomTab;
import com.milato.ddmall.entity.GiftGoodsEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.utils.ViewPageFixedSpeedScroller;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftGoodsActivity extends BaseActivity {
    @Bind(R.id.tab_title)
    CustomTab tabTitle;
    @Bind(R.id.page)
    ViewPager page;
    /**
     * Filled from the "id" extra and may be null; checkIsHas treats null the same as an empty set.
     */
    private HashSet<Integer> idSet;
    /**
     * Passed unchanged to every GiftGoodsFragment that initTb builds.
     */
    private double enjoyFavourableAll;
    /**
     * Read from the "fullLimitMoney" extra and 0 when absent; when type is not 0, each entry's
     * limit is compared against it.
     */
    private double fullLimtMoney;
    private int type;//类型 0获取活动列表；1获取订单列表
    private ArrayList<GiftGoodsEntity> hotGoodsEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the view tree exists while the base class
        // initializes. type must be read before initViews and getData, because both branch on it.
        setContentView(R.layout.activity_gift_goods);
        super.onCreate(savedInstanceState);
        enjoyFavourableAll = getIntent().getDoubleExtra("enjoyFavourableAll", 0);
        fullLimtMoney = getIntent().getDoubleExtra("fullLimitMoney", 0);
        idSet = (HashSet<Integer>) getIntent().getSerializableExtra("id");//获取所有可领取的活动
        type = getIntent().getIntExtra("type", 0);//是活动满赠还是我的订单
        initViews();
        getData();
    }

    private void getData() {
        // With no connection no request is sent, and setEmptyOrError(1) is called, the same value
        // onFailure uses.
        if (Utils.isNetworkConnected(this)) {
            Call<ResponseEntity<ArrayList<GiftGoodsEntity>>> callPromotion;
            // Both branches send 11111 before the request. The callback sends 11110 on both
            // response and failure, so the two messages pair up per call.
            if (type == 0) {
                handler.sendEmptyMessage(11111);
                //活动中的满赠
                callPromotion = webService.getGameFullGiftList();
            } else {
                //我的订单中的满赠
                handler.sendEmptyMessage(11111);
                callPromotion = webService.getFullGiftList();
            }
            // One callback serves both lists, so results are handled the same way whichever call
            // was made.
            callPromotion.enqueue(callback);
        } else {
            Utils.showMsg(MyApplication.context, "网络不可用");
            setEmptyOrError(1);
        }
    }

    private void initViews() {
        initTitle();
    }


    private void initTitle() {
        if (type == 0) {
            setTitle("活动满赠");
        } else {
            setTitle("订单满赠");
        }
    }


    private void initTb(ArrayList<GiftGoodsEntity> giftGoodsEntities) {
        // From the callback, the argument is hotGoodsEntity itself, already checked to be non-null
        // and non-empty.
        if (hotGoodsEntity != null) {
            List<Fragment> list = new ArrayList<>();
            ArrayList<String> title = new ArrayList<>();
            // Each entry with state 0 overwrites position, so only the last one counts. With
            // states 1, 0, 1, 0 the pager opens on index 3; with no 0 it stays on index 0.
            int position = 0;
            int index = 0;
            for (GiftGoodsEntity entity : giftGoodsEntities) {
                //添加Tab选项卡
                tabTitle.addTab(tabTitle.newTab());
                title.add(entity.getTitle());
                //判断是否满足添加条件
                if (type == 0) {
                    entity = checkIsHas(entity, idSet);
                    entity.setType(1);
                } else {
                    entity = checkIsHasGift(entity, fullLimtMoney);
                }
                if (entity.getState() == 0) {
                    position = index;
                }
                index++;

                // Fragments and titles are appended in the same pass, so the two lists stay the
                // same length and match by position.
                list.add(GiftGoodsFragment.newInstance(entity, enjoyFavourableAll));
            }

            FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), list, title);
            page.setAdapter(adapter);
            // Called after setAdapter so the tabs can be filled from the adapter's count and page
            // titles.
            tabTitle.setupWithViewPager(page);

            //修改滑动速度
            try {
                // Reflection swaps ViewPager's private mScroller for a linear
                // ViewPageFixedSpeedScroller. It is done before setCurrentItem so the jump below
                // uses it. If the lookup or set throws, the exception is only printed and the
                // default scroller stays.
                Field mField = ViewPager.class.getDeclaredField("mScroller");
                mField.setAccessible(true);
                Scroller mScroller = new ViewPageFixedSpeedScroller(page.getContext(), new LinearInterpolator());
                mField.set(page, mScroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //移动ViewPage到满足条件的最后一项
            page.setCurrentItem(position);
            tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabTitle.setTabTextColors(Color.WHITE, Color.WHITE);
        }
    }

    /**
     * Serves initTb's prebuilt fragments and titles by position. getPageTitle needs a title for
     * every fragment index, which holds because both lists are filled together.
     */
    public class FragAdapter extends FragmentPagerAdapter {

        /**
         * Viewpager中的数据
         */
        private List<Fragment> fragments;

        /**
         * FragmentTitles为Viewpager的标题
         */
        private List<String> title = new ArrayList<>();

        public FragAdapter(FragmentManager fm, List<Fragment> fragments, List<String> title) {
            super(fm);
            this.fragments = fragments;
            this.title = title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }
    }


    /**
     * The state is BigDecimal.compareTo of the entry's limit against fullLimitMoney, so it is -1,
     * 0 or 1. A limit of 100 against 200 gives -1, and 200 against 200 gives 0, the only case
     * initTb treats as a match.
     */
    private GiftGoodsEntity checkIsHasGift(GiftGoodsEntity entity, double fullLimitMoney) {
        BigDecimal firstData = new BigDecimal(entity.getLimitMoney());
        BigDecimal secendData = new BigDecimal(fullLimitMoney);
        return entity.setState(firstData.compareTo(secendData));
    }

    /**
     * 判断可领取的活动中是否有满赠活动
     */
    private GiftGoodsEntity checkIsHas(GiftGoodsEntity entity, HashSet<Integer> idSet) {
        // A null or empty set marks every entry 1, so no page is preselected and the pager opens
        // on the first one.
        if (idSet != null && !idSet.isEmpty()) {
            // Looks up the id as it is. For example, id 7 matches only if 7 is in the set.
            return entity.setState((idSet.contains(entity.getId())) ? 0 : 1);
        } else {
            return entity.setState(1);
        }
    }

    Callback<ResponseEntity<ArrayList<GiftGoodsEntity>>> callback = new Callback<ResponseEntity<ArrayList<GiftGoodsEntity>>>() {
        @Override
        public void onResponse(Call<ResponseEntity<ArrayList<GiftGoodsEntity>>> call, Response<ResponseEntity<ArrayList<GiftGoodsEntity>>> response) {
            // 11110 is sent before the view check, so it goes out even when the views have been
            // released.
            handler.sendEmptyMessage(11110);
            // unbind sets tabTitle to null, so a response that arrives after the views are unbound
            // changes nothing on screen.
            if (tabTitle != null) {
                // Success needs HTTP 200 and status 1. The status is read only after the code
                // check passes.
                if (response.code() == 200 && response.body().getStatus() == 1) {
                    hotGoodsEntity = response.body().getData();
                    if (hotGoodsEntity != null && hotGoodsEntity.size() > 0) {
                        setEmptyOrError(0);
                        initTb(hotGoodsEntity);
                    } else {
                        setEmptyOrError(2);
                    }
                } else {
                    // On a failed status, a list loaded earlier stays on screen. The empty state 2
                    // is set only if nothing was ever loaded.
                    if (hotGoodsEntity == null) {
                        setEmptyOrError(2);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseEntity<ArrayList<GiftGoodsEntity>>> call, Throwable t) {
            // A network failure sends 11110. The error state shows only if nothing was ever loaded.
            handler.sendEmptyMessage(11110);
            if (tabTitle != null && hotGoodsEntity == null) {
                setEmptyOrError(1);
            }
        }
    };


    /**
     * Both try-again views repeat getData. The settings row calls Utils.openSetting and then hides
     * relSetting if it is bound.
     */
    @OnClick({R.id.txt_no_network_try_again, R.id.rel_setting, R.id.txt_empty_try_again})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.txt_empty_try_again:
                getData();
                break;
            case R.id.rel_setting:
                Utils.openSetting(this);
                if (relSetting != null) {
                    relSetting.setVisibility(View.GONE);
                }
                break;
            case R.id.txt_no_network_try_again:
                getData();
                break;
            default:
                break;
        }
    }
}
