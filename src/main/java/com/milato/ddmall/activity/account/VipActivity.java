/*
 * Shows a member's statistics: the shop name from the launching intent, an experience header from
 * cached level data, and counts, percentages, a bar, a pie and a ring drawn from a
 * VipStatisticsEntity. On create it draws cached statistics, or an empty DataBean, right away,
 * then asks the server for fresh statistics. A successful reply that differs from what is shown is
 * redrawn and written back to the cache, and a failed call redraws from the cache. initViews must
 * run before any drawing because initTextViews reads the level entity that initVipTop sets. Clicks
 * open the experience record or the VIP explanation screen.
 */
package com.milato.ddmall.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.customwidget.Custom;
import com.milato.ddmall.customwidget.CustomBar;
import com.milato.ddmall.customwidget.CustomCircle;
import com.milato.ddmall.customwidget.CustomPie;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.entity.VipStatisticsEntity;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;
import com.milato.ddmall.utils.StringUtils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 会员界面
 */
public class VipActivity extends BaseActivity {

    @Bind(R.id.rightBtn)
    Button rightBtn;
    @Bind(R.id.custom_vip_top)
    Custom customVipTop;
    @Bind(R.id.txt_vip_name)
    TextView txtVipName;
    @Bind(R.id.txt_vip_experience)
    TextView txtVipExperience;
    @Bind(R.id.txt_vip_goods_num)
    TextView txtVipGoodsNum;
    @Bind(R.id.txt_vip_rate_profit)
    TextView txtVipRateProfit;
    @Bind(R.id.txt_vip_reta_increase)
    TextView txtVipRetaIncrease;
    @Bind(R.id.circle_vip_rate_store)
    CustomCircle circleVipRateStore;
    @Bind(R.id.txt_vip_values)
    TextView txtVipValues;
    @Bind(R.id.txt_vip_rate_info)
    TextView txtVipRateInfo;
    @Bind(R.id.txt_vip_goods_info)
    TextView txtVipGoodsInfo;
    @Bind(R.id.txt_vip_all_goods_num)
    TextView txtVipAllGoodsNum;
    @Bind(R.id.custom_bar)
    CustomBar customBar;
    @Bind(R.id.chart4)
    CustomPie customPie;


    /**
     * Holds the whole entity last drawn; isSame compares each new reply against it.
     */
    private VipStatisticsEntity vipStatisticsDataBean;
    private WebService mService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and ButterKnife.bind, so the binding lookups
        // find this layout's views.
        setContentView(R.layout.activity_vip);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Order matters here. initViews sets entity, which initTextViews reads. initValues sets
        // mService, which getDatas uses when it starts the network call.
        initViews();
        initValues();
        getDatas();
    }

    private void initValues() {
        mService = WebConect.getInstance().getmWebService();
    }

    /**
     * 加载数据
     */
    private void getDatas() {
        // Cached statistics are drawn first so the screen is filled before the network reply
        // arrives; with no cache, a fresh DataBean's default values are drawn.
        vipStatisticsDataBean = SharedVipLevelDataUtils.getVipStaticstics();
        if (vipStatisticsDataBean != null && vipStatisticsDataBean.getData() != null) {
            initDatas(vipStatisticsDataBean.getData());
        } else {
            initDatas(new VipStatisticsEntity.DataBean());
        }
        getVipStatistics();
    }

    private void getVipStatistics() {
        Call<VipStatisticsEntity> callVipInfo = mService.getVipStatistics();
        callVipInfo.enqueue(callbackVipStatistics);
    }

    private retrofit2.Callback<VipStatisticsEntity> callbackVipStatistics = new retrofit2.Callback<VipStatisticsEntity>() {
        @Override
        public void onResponse(Call<VipStatisticsEntity> call, Response<VipStatisticsEntity> response) {
            // Only HTTP 200 with status 1 is used; any other reply leaves the current display as
            // it is.
            if (response.code() == 200 && response.body().getStatus() == 1) {
                VipStatisticsEntity vipStatisticsEntityTemp = response.body();
                // A reply identical to what is already shown is neither redrawn nor saved again.
                if (vipStatisticsEntityTemp != null && vipStatisticsEntityTemp
                        .getData() != null && !isSame(vipStatisticsEntityTemp)) {
                    vipStatisticsDataBean = vipStatisticsEntityTemp;
                    initDatas(vipStatisticsDataBean.getData());
                    SharedVipLevelDataUtils.saveVipStatisticsData(response.body());
                }

            }
        }

        @Override
        public void onFailure(Call<VipStatisticsEntity> call, Throwable t) {
            // On failure the cache is read again and redrawn, falling back to an empty DataBean
            // the same way getDatas does.
            vipStatisticsDataBean = SharedVipLevelDataUtils.getVipStaticstics();
            if (vipStatisticsDataBean != null && vipStatisticsDataBean.getData() != null) {
                initDatas(vipStatisticsDataBean.getData());
            } else {
                initDatas(new VipStatisticsEntity.DataBean());
            }
        }
    };


    /**
     * Compares by serializing both entities to JSON with Gson and comparing the strings. It
     * returns false whenever either side or its data is null, so the first reply after an empty
     * cache always counts as new.
     */
    private boolean isSame(VipStatisticsEntity entity) {
        boolean isSame = false;
        if (vipStatisticsDataBean != null && vipStatisticsDataBean
                .getData() != null && entity != null && entity.getData() != null) {
            Gson g = new Gson();
            String vip = g.toJson(vipStatisticsDataBean);
            String vipTemp = g.toJson(entity);
            if (vip != null && vip.equals(vipTemp)) {
                isSame = true;
            }
        }
        return isSame;
    }

    /**
     * 初始化
     *
     * @param vipStatisticsDataBean
     */
    private void initDatas(VipStatisticsEntity.DataBean vipStatisticsDataBean) {
        // Each piece draws independently from the same DataBean: text, bar, pie, then ring.
        initTextViews(vipStatisticsDataBean);
        initBarData(vipStatisticsDataBean);
        initPieData(vipStatisticsDataBean);
        initCircle(vipStatisticsDataBean);
    }

    /**
     * 初始化圆环百分比
     *
     * @param vipStatisticsDataBean
     */
    private void initCircle(VipStatisticsEntity.DataBean vipStatisticsDataBean) {
        circleVipRateStore.setPercentage(vipStatisticsDataBean.getRateStore());
    }


    /**
     * 初始化文本
     *
     * @param vipStatisticsDataBean
     */
    private void initTextViews(VipStatisticsEntity.DataBean vipStatisticsDataBean) {

        // The colored span starts at index 5, just past the four-character label and its space.
        // For "会员商品 12" the characters "12" at indices 5 to 6 are yellow; the two rate lines below
        // use the same five-character prefix.
        String goodsCounts = String.format("会员商品 %s", vipStatisticsDataBean.getVipGoodsCounts());
        SpannableStringBuilder goodsCountsSpan = StringUtils.getText(goodsCounts, Color.YELLOW, 5, goodsCounts.length());
        String rateProfit = String.format("成本降低 %s", StringUtils.prasePercentage(vipStatisticsDataBean.getRateProfit()));
        SpannableStringBuilder rateProfitSpan = StringUtils.getText(rateProfit, Color.YELLOW, 5, rateProfit.length());
        String rateIncrease = String.format("利润提高 %s", StringUtils.prasePerceForOne(vipStatisticsDataBean.getRateIncrease()));
        SpannableStringBuilder rateIncreaseSpan = StringUtils.getText(rateIncrease, Color.YELLOW, 5, rateIncrease.length());
        try {
            txtVipGoodsNum.setText(goodsCountsSpan);
            txtVipRateProfit.setText(rateProfitSpan);
            txtVipRetaIncrease.setText(rateIncreaseSpan);
            // entity comes from initVipTop and is never null here, because initVipTop replaces a
            // missing cache with an empty entity.
            txtVipValues.setText(String.format("您的会员经验值为%s%n打败了%s的店老板", entity.getVipExperience(), StringUtils.prasePercentage(vipStatisticsDataBean.getRateStore())));
            txtVipRateInfo.setText(String.format("你一共进了%s件会员商品，你的会员身份使进货成本降低了%s，利润提高了%s。", vipStatisticsDataBean.getVipGoodsCounts(), StringUtils.prasePercentage(vipStatisticsDataBean.getRateProfit()), StringUtils.prasePerceForOne(vipStatisticsDataBean.getRateIncrease())));
            txtVipAllGoodsNum.setText(String.format("进货商品共%s件", vipStatisticsDataBean.getGoodsCounts()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViews() {
        setTitle("会员中心");
        setRightBtnText("会员说明");
        // The shop name comes only from the "shop_name" intent extra.
        txtVipName.setText(getIntent().getStringExtra("shop_name"));
        initVipTop();
    }

    private VipLevelExperienceEntity entity;

    private void initVipTop() {
        entity = SharedVipLevelDataUtils.getLevelExperience();
        if (entity != null) {
            // toArray(new Integer[4]) fills the given array when the list has four or fewer
            // entries. With three levels, the fourth slot is null. A longer list yields a new
            // array of the list's size.
            customVipTop.setExperience(entity.getVipExperience(), entity.getVipLevelExperience().toArray(new Integer[4]));
        } else {
            entity = new VipLevelExperienceEntity();
            // With no cached level data the header shows zero experience and no levels. An empty
            // entity is still kept so initTextViews can read it.
            customVipTop.setExperience(0, null);
        }
    }

    private void initBarData(VipStatisticsEntity.DataBean vipStatisticsDataBean) {
        // The bar height is rateProfit × 100 + 10, so a rate of 0.25 gives 35.0 and a rate of 0
        // gives 10.0.
        customBar.setDates((float) (vipStatisticsDataBean.getRateProfit() * 100.0 + 10.0));
    }

    private void initPieData(VipStatisticsEntity.DataBean vipStatisticsDataBean) {
        // The pie share is VIP goods over all goods, cast to float before dividing, so 3 of 12
        // gives 0.25 rather than 0. Zero total goods leaves the share at 0 and avoids dividing by
        // zero.
        float vipGoodsRate = 0.0f;
        if (vipStatisticsDataBean.getGoodsCounts() != 0) {
            vipGoodsRate = (float) vipStatisticsDataBean.getVipGoodsCounts() / vipStatisticsDataBean.getGoodsCounts();
        }

        customPie.setDates(vipGoodsRate);
        txtVipGoodsInfo
                .setText(String.format("从2016年4月15日起%s商品享受会员价，升级V4会员%s商品享受会员价"
                        , StringUtils.prasePercentage(vipGoodsRate)
                        , StringUtils.prasePercentage(vipStatisticsDataBean.getRateCanVipGoods())));
    }


    @OnClick({R.id.rightBtn, R.id.txt_vip_experience})
    public void doClick(View view) {
        // Both the right button and the experience text route here; the view id picks the target
        // screen.
        switch (view.getId()) {
            case R.id.txt_vip_experience:
                //经验值记录
                startActivity(new Intent(this, ExperienceActivity.class));
                break;
            case R.id.rightBtn:
                //会员说明
                startActivity(new Intent(this, VipStateActivity.class));
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The header view's setdestroy runs after the base teardown. The null check covers a field
        // that binding never set.
        super.onDestroy();
        if (customVipTop != null)
            customVipTop.setdestroy();
    }
}
