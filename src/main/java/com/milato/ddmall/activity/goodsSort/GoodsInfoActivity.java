/*
 * Shows one goods item. onCreate and onNewIntent read goodsId and call getDatas, which fetches the
 * goods. On success, getDatas fills the page through initGoods and hands the goodsId to
 * CustomGoodSort for its hot and recommended pages. While the screen is resumed, the cart bar is
 * refreshed from the ShoppingCart singleton on resume and on each ShoppingCart event. A single
 * click listener sends every tap to click(), which either adds the goods to the cart with a flying
 * animation or, when the stock is 0, asks for an arrival notice. goods stays null until the first
 * successful load.
 */
package com.milato.ddmall.activity.goodsSort;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.ViewPagerAdapterBannerHome;
import com.milato.ddmall.customwidget.CustomGoodSort;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.StarkNoticeEntity;
import com.milato.ddmall.entity.params.StarkNoticeIdParams;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.AddCartUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.popwin.StockNoticePopWin;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品详情: images, goods info and promotions of one goods item (extra goodsId), the hot and
 * recommended goods of its catalog, and a cart bar with 加入购物车 or 到货通知.
 */
public class GoodsInfoActivity extends BaseActivity {
    /**
     * content is the scrolling page; onNewIntent scrolls it back to the top.
     */
    private View content;
    private ViewPager vpGoodsImages;
    private TextView txtName;
    private TextView txtStandard;
    private TextView txtDate;
    private TextView tvGoodsPrice;
    private TextView tvGoodsYjprice;
    private ImageView imgVip;
    private TextView tvDiscountInfo;
    private TextView tvDadouSendInfo;
    private TextView tvSendGoodsInfo;
    private TextView tvFullCutInfo;
    private View relDiscountPackage;
    private TextView tvDiscountPackageNum;
    private TextView txtLimit;
    private TextView txtLeft;
    private CustomGoodSort customGoodSort;
    private TextView tvCartNum;
    private TextView tvCartPrice;
    private TextView tvGoodAdd;
    private int goodsId;
    /**
     * goods is null until a load succeeds, and click() checks for that before adding to the cart.
     */
    private GoodsDataEntity goods;
    /**
     * A single popup is created in initViews and shown each time an arrival notice is requested.
     */
    private StockNoticePopWin mPopWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so that the base class binds headerName.
        // setTitle needs headerName.
        setContentView(R.layout.activity_goods_info);
        super.onCreate(savedInstanceState);
        initViews();
        setTitle("商品详情");
        // A missing extra gives -1, and that value is sent to the server unchanged.
        goodsId = getIntent().getIntExtra("goodsId", -1);
        getDatas();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The goodsId is replaced before the old pages are cleared and the new data is requested.
        goodsId = intent.getIntExtra("goodsId", -1);
        // The pages of the previous goods stay in the fragment manager under the pager's tags, and
        // a new pager adapter would show them again: take them off the pager, then drop them.
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomGoodsSortFragment) {
                pages.add(fragment);
            }
        }
        ((ViewPager) customGoodSort.findViewById(R.id.page)).setAdapter(null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : pages) {
            transaction.remove(fragment);
        }
        // The removal is committed at once rather than queued, so the old pages are gone before
        // the new load starts. Allowing state loss lets the commit run even after the state has
        // been saved.
        transaction.commitNowAllowingStateLoss();
        content.scrollTo(0, 0);
        getDatas();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateNum();
        // Registration is paired with the unregistration in onPause, so the screen is registered
        // only while it is resumed and never twice. EventBus rejects a second registration of the
        // same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        updateNum();
    }

    private void initViews() {
        content = findViewById(R.id.sv_goods_info);
        vpGoodsImages = (ViewPager) findViewById(R.id.vp_goods_images);
        txtName = (TextView) findViewById(R.id.txt_goods_info_name);
        txtStandard = (TextView) findViewById(R.id.txt_goods_info_standard);
        txtDate = (TextView) findViewById(R.id.txt_goods_info_date);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        tvGoodsYjprice = (TextView) findViewById(R.id.tv_goods_yjprice);
        imgVip = (ImageView) findViewById(R.id.img_vip);
        tvDiscountInfo = (TextView) findViewById(R.id.tv_discount_info);
        tvDadouSendInfo = (TextView) findViewById(R.id.tv_dadou_send_info);
        tvSendGoodsInfo = (TextView) findViewById(R.id.tv_send_goods_info);
        tvFullCutInfo = (TextView) findViewById(R.id.tv_full_cut_info);
        relDiscountPackage = findViewById(R.id.rel_discount_package);
        tvDiscountPackageNum = (TextView) findViewById(R.id.tv_discount_package_num);
        txtLimit = (TextView) findViewById(R.id.txt_goods_info_limit);
        txtLeft = (TextView) findViewById(R.id.txt_goods_info_left);
        customGoodSort = (CustomGoodSort) findViewById(R.id.custom_good_sort);
        tvCartNum = (TextView) findViewById(R.id.tv_cart_num);
        tvCartPrice = (TextView) findViewById(R.id.tv_cart_price);
        tvGoodAdd = (TextView) findViewById(R.id.tv_good_add);
        mPopWin = new StockNoticePopWin(this);
        // One listener sends every tap to click(), which tells the views apart by id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click(view);
            }
        };
        relDiscountPackage.setOnClickListener(listener);
        findViewById(R.id.rel_cart_price).setOnClickListener(listener);
        findViewById(R.id.rel_add).setOnClickListener(listener);
        findViewById(R.id.txt_empty_try_again).setOnClickListener(listener);
        findViewById(R.id.txt_no_network_try_again).setOnClickListener(listener);
        // The network settings entry needs this listener; BaseActivity$$ViewBinder only stores the
        // view.
        findViewById(R.id.rel_setting).setOnClickListener(listener);
    }

    private void getDatas() {
        // Without a network the error state, which includes the settings entry, is shown and no
        // request is made.
        if (!Utils.isNetworkConnected(this)) {
            setEmptyOrError(1);
            return;
        }
        handler.sendEmptyMessage(11111);
        webService.getGoodsInfo(goodsId).enqueue(new Callback<GoodsInfoEntity>() {
            @Override
            public void onResponse(Call<GoodsInfoEntity> call, Response<GoodsInfoEntity> response) {
                // The dialog is closed before the isFinishing check, so it closes even if the
                // screen is leaving.
                handler.sendEmptyMessage(11110);
                if (isFinishing()) {
                    return;
                }
                // Success needs a 200 code, status 1 and a non-empty data list; only the first
                // element is used.
                if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1
                        && response.body().getData() != null && response.body().getData().size() > 0) {
                    setEmptyOrError(0);
                    goods = response.body().getData().get(0);
                    initGoods(goods);
                    //热销排行 / 为你推荐
                    customGoodSort.setVisibility(View.VISIBLE);
                    // The goodsId is passed on so the catalog pages can be loaded for the same
                    // goods.
                    customGoodSort.setDatas(getSupportFragmentManager(), goodsId);
                } else if (response.code() == 401) {
                    // A 401 only requests a new token from the cached login and leaves the page as
                    // it was. The data is fetched again only when getDatas runs once more, for
                    // example from a retry button.
                    refreshToken();
                } else {
                    setEmptyOrError(2);
                }
            }

            @Override
            public void onFailure(Call<GoodsInfoEntity> call, Throwable t) {
                handler.sendEmptyMessage(11110);
                if (!isFinishing()) {
                    // A failed call shows the empty state (2), not the network error state (1).
                    setEmptyOrError(2);
                }
            }
        });
    }

    private void initGoods(GoodsDataEntity goods) {
        if (!TextUtils.isEmpty(goods.getName())) {
            // The goods name replaces the 商品详情 title only when it is not empty.
            setTitle(goods.getName());
        }
        List<ImageView> images = new ArrayList<>();
        if (goods.getImagePath() != null) {
            for (String url : goods.getImagePath()) {
                ImageView imageView = new ImageView(this);
                // Each image URL gets its own ImageView, with the same placeholder shown while
                // loading and on error.
                Glide.with(this).load(url).placeholder(R.mipmap.bg_undownload).error(R.mipmap.bg_undownload).fitCenter().into(imageView);
                images.add(imageView);
            }
        }
        vpGoodsImages.setAdapter(new ViewPagerAdapterBannerHome(images));
        txtName.setText(goods.getName());
        txtStandard.setText(goods.getSpecification());
        txtDate.setText(TextUtils.isEmpty(goods.getProduceDate()) ? "暂无生产日期" : goods.getProduceDate());
        tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(goods.getRealPrice())));

        // Every promotion line is reset first, so a goods opened through onNewIntent does not keep
        // the lines of the one before.
        tvGoodsYjprice.setVisibility(View.GONE);
        imgVip.setVisibility(View.GONE);
        tvDiscountInfo.setVisibility(View.GONE);
        tvDadouSendInfo.setVisibility(View.GONE);
        // The flash time is written first. If onSale is also 1, showDiscountTime runs again at the
        // 促销 case and overwrites the flash time with the sale's own start and end times.
        if (goods.getIsFlash() == 1 && goods.getFlash() != null) {//限时活动时间
            showDiscountTime(goods.getFlash().getStartTime(), goods.getFlash().getEndTime());
        }
        switch (goods.getOnSale()) {
            case 1://促销
                // The original price is shown struck through only when the real price is lower.
                // With an equal or higher real price that line stays hidden.
                if (goods.getRealPrice() < goods.getYjPrice()) {
                    tvGoodsYjprice.setVisibility(View.VISIBLE);
                    tvGoodsYjprice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(goods.getYjPrice())));
                    tvGoodsYjprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
                showDiscountTime(goods.getStartTime(), goods.getEndTime());
                if (goods.getGoodsVipDrwaId() != 0) {//拥有会员价
                    imgVip.setVisibility(View.VISIBLE);
                    // getGoodsVipDrwaId is used directly as a drawable resource id, and 0 means no
                    // VIP badge.
                    imgVip.setImageDrawable(getResources().getDrawable(goods.getGoodsVipDrwaId()));
                }
                break;
            case 2://每件立减
                tvDadouSendInfo.setVisibility(View.VISIBLE);
                // The dadou value divided by 100 is shown as the amount in 元 taken off each piece.
                tvDadouSendInfo.setText("每件下单立减" + goods.getDadou() / 100 + "元");
                break;
            default:
                break;
        }
        if (goods.isHasGift() && goods.getGifts() != null && goods.getGifts().size() > 0) {//赠品
            tvSendGoodsInfo.setVisibility(View.VISIBLE);
            // Only the first gift's name is shown, even when there are several.
            tvSendGoodsInfo.setText("赠：" + goods.getGifts().get(0).getName());
        } else {
            tvSendGoodsInfo.setVisibility(View.GONE);
        }
        StringBuilder fullCut = new StringBuilder();
        if (goods.isHasFullCut() && goods.getFullCut() != null && goods.getFullCut().size() > 0
                && goods.getFullCut().get(0).getCutMoneyArray() != null) {//满减
            // Only the first full-cut rule is shown.
            GoodsDataEntity.FullCutEntity rule = goods.getFullCut().get(0);
            if (rule.getType() == 0) {
                fullCut.append("活动规则：");
            }
            for (GoodsDataEntity.FullCutEntity.CutMoneyArrayBean bean : rule.getCutMoneyArray()) {
                // Type 1 writes 满 and any other type writes 每, and each tier ends with a line
                // break. For example, a type 1 tier whose limit and cut print as 100 and 10 gives
                // the line 满100元立减10元.
                fullCut.append(String.format((rule.getType() == 1 ? "满" : "每") + "%s元立减%s元%n", bean.getLimitMoney(), bean.getCutMoney()));
            }
            // The rule's time range always comes last, after every tier line.
            fullCut.append(String.format("活动时间：%s~%s", rule.getStartTime(), rule.getEndTime()));
        }
        // An empty builder means no rule applied, so the line is hidden and its old text is
        // cleared.
        tvFullCutInfo.setVisibility(fullCut.length() > 0 ? View.VISIBLE : View.GONE);
        tvFullCutInfo.setText(fullCut.toString());
        if (goods.getPackageCount() > 0) {//优惠组合
            relDiscountPackage.setVisibility(View.VISIBLE);
            tvDiscountPackageNum.setText(String.format("共%d款>", goods.getPackageCount()));
        } else {
            relDiscountPackage.setVisibility(View.GONE);
        }
        txtLimit.setVisibility(goods.getOrderLimit() > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the line is hidden, so the hidden view does not keep the
        // previous goods' limit.
        txtLimit.setText(String.format("今日限购%s件", goods.getOrderLimit()));
        // Only a positive stock shows the remaining count. A negative value hides the count but
        // still gives 加入购物车, because only 0 switches the button.
        txtLeft.setVisibility(goods.getLeft() > 0 ? View.VISIBLE : View.GONE);
        txtLeft.setText(String.format("剩余：%s件", goods.getLeft()));
        // A stock of exactly 0 turns the button into the arrival notice, as on the topic page.
        tvGoodAdd.setText(goods.getLeft() == 0 ? "到货通知" : "加入购物车");
    }

    private void showDiscountTime(String startTime, String endTime) {
        tvDiscountInfo.setVisibility(View.VISIBLE);
        // Both times must be non-empty for a range to be shown. If either is empty, the line reads
        // 暂无特价时间.
        tvDiscountInfo.setText("特价时间：" + (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) ? startTime + "~" + endTime : "暂无特价时间"));
    }

    private void updateNum() {
        int quantity = ShoppingCart.instance().getGoodsQuantity();
        // An empty cart uses INVISIBLE rather than GONE, so the badge keeps its space in the bar.
        tvCartNum.setVisibility(quantity != 0 ? View.VISIBLE : View.INVISIBLE);
        // Counts above 99 are capped in the text; for example, 120 shows as 99+.
        tvCartNum.setText(quantity > 99 ? "99+" : quantity + "");
        // The bar shows the cart's original total price, as returned by
        // getGoodsOriginalTotalPrice.
        tvCartPrice.setText("总价：¥ " + Utils.subZeroAndDot(Utils.numFormat(ShoppingCart.instance().getGoodsOriginalTotalPrice())));
    }

    private void click(View view) {
        switch (view.getId()) {
            case R.id.rel_discount_package://优惠组合
                startActivity(new Intent(this, OnSaleSuitActivity.class).putExtra("suit_goods_id", goodsId));
                break;
            case R.id.rel_cart_price:
                startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
            case R.id.rel_add:
                // Before the first successful load there is no goods to add, so the tap is
                // ignored.
                if (goods == null) {
                    break;
                }
                if (goods.getLeft() != 0) {
                    // The first image path is given to the animation, or null when the goods has
                    // no images.
                    AddCartUtils addCartUtils = new AddCartUtils(this, goods.getImagePath() != null && goods.getImagePath().size() > 0 ? goods.getImagePath().get(0) : null);
                    int[] startLocation = new int[2];
                    tvGoodAdd.getLocationInWindow(startLocation);
                    int[] endLocation = new int[2];
                    tvCartNum.getLocationInWindow(endLocation);
                    // The ball flies from the add button's window position to the cart badge's
                    // position.
                    addCartUtils.setAnimPro(startLocation, endLocation);
                    // The id is passed as a string with -1, the same call that the catalog pages'
                    // add control makes.
                    ShoppingCart.instance().setGoodsQuantity(goods.getId() + "", -1);
                } else {//到货通知
                    // The popup is shown before the request returns. A success changes nothing
                    // more, and any failure shows a 失败 toast.
                    mPopWin.showPopInParentCenter();
                    webService.setStockNotice(new StarkNoticeIdParams(goods.getId())).enqueue(new Callback<StarkNoticeEntity>() {
                        @Override
                        public void onResponse(Call<StarkNoticeEntity> call, Response<StarkNoticeEntity> response) {
                            if (response.code() != 200 || response.body() == null || response.body().getStatus() != 1) {
                                ToastUtils.showToast("失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<StarkNoticeEntity> call, Throwable t) {
                            ToastUtils.showToast("失败");
                        }
                    });
                }
                break;
            case R.id.txt_empty_try_again:
            case R.id.txt_no_network_try_again://重新加载
                // Both retry buttons reload the same goodsId.
                getDatas();
                break;
            case R.id.rel_setting://设置网络
                Utils.openSetting(this);
                // The settings entry is hidden once the system settings have been opened.
                view.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
