/*
 * Shows one promoted goods item. It reads a goods id from the intent, fetches its model through
 * webService.getSpecial, and fills the banner, details, price and sales charts, similar goods row,
 * order ticker and live images. getDatas drives loading and the multi-state view; its success
 * callback stores specicalModel and hands it to initDatas, which runs each init step in turn. The
 * bottom bar shows the cart count and total from the ShoppingCart singleton. updateNum refreshes
 * it on resume and on ShoppingCart events between onResume and onPause, and click dispatches every
 * bound tap by view id.
 */
package com.milato.ddmall.activity.goodsSort;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.RecycleAdapterSpecialHotSale;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.MyScrollView;
import com.milato.ddmall.customwidget.SpecialEarnView;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.HomeInfoEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.SpecicalModel;
import com.milato.ddmall.entity.StarkNoticeEntity;
import com.milato.ddmall.entity.params.StarkNoticeIdParams;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.AddCartUtils;
import com.milato.ddmall.utils.StringUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.adscrollup.ScrollUpAdSingleView;
import com.milato.ddmall.view.popwin.StockNoticePopWin;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class SpecialActivity extends BaseActivity {
    @Bind(R.id.img_special_goods_info)
    ImageView imgSpecialGoodsInfo;
    @Bind(R.id.txt_special_goods_info_name)
    TextView txtSpecialGoodsInfoName;
    @Bind(R.id.txt_special_goods_info_standard)
    TextView txtSpecialGoodsInfoStandard;
    @Bind(R.id.txt_special_goods_info_date)
    TextView txtSpecialGoodsInfoDate;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_yjprice)
    TextView tvGoodsYjprice;
    @Bind(R.id.img_vip)
    ImageView imgVip;
    @Bind(R.id.img_discount)
    ImageView imgDiscount;
    @Bind(R.id.img_dadou_send)
    ImageView imgDadouSend;
    @Bind(R.id.img_send_goods)
    ImageView imgSendGoods;
    @Bind(R.id.txt_special_goods_info_today_purchase)
    TextView txtSpecialGoodsInfoTodayPurchase;
    @Bind(R.id.rel_special_goods_info)
    LinearLayout relSpecialGoodsInfo;
    @Bind(R.id.tv_discount_package_num)
    TextView tvDiscountPackageNum;
    @Bind(R.id.rel_discount_package)
    RelativeLayout relDiscountPackage;
    @Bind(R.id.tv_discount_info)
    TextView tvDiscountInfo;
    @Bind(R.id.tv_dadou_send_info)
    TextView tvDadouSendInfo;
    @Bind(R.id.tv_send_goods_info)
    TextView tvSendGoodsInfo;
    @Bind(R.id.tv_full_cut_info)
    TextView tvFullCutInfo;
    @Bind(R.id.ll_promotion_info)
    LinearLayout llPromotionInfo;
    @Bind(R.id.txt_earn_more_top_note)
    TextView txtEarnMoreTopNote;
    @Bind(R.id.special_earn_view)
    SpecialEarnView specialEarnView;
    @Bind(R.id.rel_setting)
    RelativeLayout relSetting;
    @Bind(R.id.lin_earn_more)
    LinearLayout linEarnMore;
    @Bind(R.id.txt_sale_more_top_note)
    TextView txtSaleMoreTopNote;
    @Bind(R.id.special_sale_view)
    SpecialEarnView specialHorizontal;
    @Bind(R.id.txt_sale_more_bottom_note)
    TextView txtSaleMoreBottomNote;
    @Bind(R.id.lin_sale_more)
    LinearLayout linSaleMore;
    @Bind(R.id.txt_hot_num)
    TextView txtHotNum;
    @Bind(R.id.lin_hot_sale)
    RelativeLayout linHotSale;
    @Bind(R.id.hot_sale_rev_view)
    RecyclerView hotSaleRevView;
    @Bind(R.id.lin_hot_sale_same)
    LinearLayout linHotSaleSame;
    @Bind(R.id.fra_direct)
    LinearLayout fraDirect;
    @Bind(R.id.lin_direct)
    LinearLayout linDirect;
    @Bind(R.id.content)
    MyScrollView content;
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    @Bind(R.id.tv_good_add)
    TextView tv_good_add;
    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;
    @Bind(R.id.tv_cart_price)
    TextView tvCartPrice;
    @Bind(R.id.root)
    LinearLayout root;
    @Bind(R.id.cart)
    View cart;
    @Bind(R.id.rel_add)
    RelativeLayout relAdd;
    @Bind(R.id.lin_root)
    LinearLayout linRoot;
    @Bind(R.id.img_special)
    ImageView imgSpecial;
    @Bind(R.id.lin_tag)
    LinearLayout linTag;
    @Bind(R.id.lin_adScrollUpView_goods_live)
    LinearLayout linAd;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.txt_special_goods_info_left)
    TextView txtSpecialGoodsInfoLeft;
    @Bind(R.id.adScrollUpView_goods_live)
    ScrollUpAdSingleView adScrollUpViewGoodsLive;
    /**
     * Goods id from the intent extra, or -1 when the extra is absent. It keys the load, the suit
     * screen, cart updates and stock notices.
     */
    private int goodsId;
    /**
     * Null until the first successful load, so a tap on the add button does nothing before data
     * arrives.
     */
    private SpecicalModel specicalModel;
    private RecycleAdapterSpecialHotSale recycleAdapterSpecialHotSale;
    /**
     * Ticker data. onResume restarts the ticker only when this list is non-empty, so clearing it
     * on an empty load keeps an old ticker from starting.
     */
    private List<HomeInfoEntity.TopicEntity.LivesEntity.OrdersEntity> mDarenHotSellLiveAds = new ArrayList<>();
    /**
     * Rebuilt from the similar goods on each load and indexed by the adapter's click position, so
     * it must hold the same items, in the same order, as the adapter.
     */
    private ArrayList<GoodsDataEntity> sameList;
    /**
     * Created in initViews; the stock-notice branch of click shows it.
     */
    private StockNoticePopWin mPopWin;
    /**
     * Width from Utils.getDensityWidth, used to size the banner; initGoods declares its own local
     * width that shadows this field.
     */
    private int width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_special);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        width = Utils.getDensityWidth(this);
        // Root and cart bar stay hidden until a successful load shows them, so an empty or failed
        // load never shows blank goods details.
        root.setVisibility(View.GONE);
        cart.setVisibility(View.GONE);
        goodsId = getIntent().getIntExtra("goodsId", -1);
        setTitle("专题商品");
        // The request is asynchronous and Retrofit delivers its callback later on the main thread,
        // so initViews still creates the adapter and popup before initDatas uses them.
        getDatas();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the ticker only when it has data; any exception from the ticker is printed and
        // ignored so the rest of onResume still runs.
        try {
            if (!mDarenHotSellLiveAds.isEmpty()) {
                adScrollUpViewGoodsLive.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cart may have changed on another screen while this one was paused, so the bar is
        // refreshed on every resume.
        updateNum();
        // Registering here pairs with unregistering in onPause, so cart events are handled only
        // while the screen is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            adScrollUpViewGoodsLive.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's payload is not read; updateNum takes its figures straight from
     * ShoppingCart.instance().
     */
    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        updateNum();
    }

    /**
     * The count badge is hidden for an empty cart and capped in its text: 0 leaves it invisible, 5
     * shows "5", and 150 shows "99+". The total line always updates from the cart's original total
     * price.
     */
    private void updateNum() {
        tvCartNum.setVisibility(View.INVISIBLE);
        int quantity = ShoppingCart.instance().getGoodsQuantity();
        if (quantity != 0) {
            tvCartNum.setVisibility(View.VISIBLE);
        }
        tvCartNum.setText(quantity > 99 ? "99+" : quantity + "");
        tvCartPrice.setText("总价：¥ " + Utils.subZeroAndDot(Utils.numFormat(ShoppingCart.instance().getGoodsOriginalTotalPrice())));
    }

    private void initHotSellLive(HomeInfoEntity.TopicEntity.LivesEntity orders) {
        try {
            // Stops any running ticker first, so a reload does not keep scrolling the previous
            // orders.
            adScrollUpViewGoodsLive.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no lives object or no orders, the section is hidden and the list is reset to empty,
        // which also keeps onResume from restarting the ticker.
        if (orders == null || orders.getOrders() == null || orders.getOrders().size() <= 0) {
            linHotSale.setVisibility(View.GONE);
            mDarenHotSellLiveAds = new ArrayList<>();
            return;
        }
        linHotSale.setVisibility(View.VISIBLE);
        String hotNum = String.format("下单人次：%s", orders.getCount());
        // The prefix 下单人次： is five characters, so the range from 5 to the end covers only the
        // count. For a count of 12 the text has length 7 and the range is 5 to 7.
        txtHotNum.setText(StringUtils.getText(hotNum, ContextCompat.getColor(this, R.color.special_stander), 5, hotNum.length()));
        mDarenHotSellLiveAds = orders.getOrders();
        adScrollUpViewGoodsLive.setData(mDarenHotSellLiveAds);
        adScrollUpViewGoodsLive.setTextSize(12f);
        adScrollUpViewGoodsLive.setTimer(2000);
        adScrollUpViewGoodsLive.setTextColor(ContextCompat.getColor(this, R.color.white));
        adScrollUpViewGoodsLive.start();
    }

    /**
     * 请求添加购物车
     */
    private retrofit2.Callback<CartUpdateEntity> callbackCartUpdate = new retrofit2.Callback<CartUpdateEntity>() {
        @Override
        public void onResponse(Call<CartUpdateEntity> call, Response<CartUpdateEntity> response) {
            // Only an HTTP 200 whose body has status 1 counts as added. The global Constant
            // counters then grow by one item and by the goods' real price before the bar is
            // refreshed.
            if (response.code() == 200 && response.body().getStatus() == 1) {
                Constant.numCart++;
                Constant.priceAll += specicalModel.getGoods().getRealPrice();
                updateNum();
            }
        }

        // Network failures are ignored, leaving the counters unchanged.
        @Override
        public void onFailure(Call<CartUpdateEntity> call, Throwable t) {

        }
    };

    /**
     * 获取数据
     */
    private void getDatas() {
        // When offline, no request is made: the error state is shown along with the network
        // settings shortcut, which click hides again after opening settings.
        if (!Utils.isNetworkConnected(this)) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            if (relSetting != null) {
                relSetting.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Message 11111 goes to the base handler before the request, and 11110 on completion,
        // except for a response that arrives while the screen is finishing.
        handler.sendEmptyMessage(11111);
        Call<ResponseEntity<SpecicalModel>> responseEntityCall = webService.getSpecial(goodsId);
        responseEntityCall.enqueue(new retrofit2.Callback<ResponseEntity<SpecicalModel>>() {
            @Override
            public void onResponse(Call<ResponseEntity<SpecicalModel>> call, Response<ResponseEntity<SpecicalModel>> response) {
                // A response arriving after the screen started finishing is dropped without
                // touching any view.
                if (isFinishing()) {
                    return;
                }
                handler.sendEmptyMessage(11110);
                // The content state is set first and then replaced by the empty state if the
                // body's status is not 1 or the HTTP call was not successful.
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                if (response.isSuccessful()) {
                    if (response.body().getStatus() != 1) {
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        return;
                    }
                    if (!isFinishing()) {
                        root.setVisibility(View.VISIBLE);
                        root.requestLayout();
                        cart.setVisibility(View.VISIBLE);
                        // The model is stored before initDatas, so later taps on the add button
                        // see the loaded goods.
                        specicalModel = response.body().getData();
                        initDatas(response.body().getData());
                    }
                } else {
                    // A 401 calls refreshToken and returns without setting the empty state.
                    if (response.code() == 401) {
                        refreshToken();
                        return;
                    }
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<SpecicalModel>> call, Throwable t) {
                // onFailure always sends the closing message, but changes the view state only
                // while the screen is still active.
                handler.sendEmptyMessage(11110);
                if (!isFinishing()) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }
        });
    }


    @OnClick({R.id.rel_discount_package, R.id.txt_empty_try_again, R.id.rel_setting, R.id.txt_no_network_try_again, R.id.rel_cart_price, R.id.rel_add})
    public void click(View view) {
        // Every id listed in @OnClick lands here; an unmatched id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.rel_discount_package://优惠组合
                // The suit screen receives this goods' id under the extra name suit_goods_id.
                Intent intentSuitActivity = new Intent(this, OnSaleSuitActivity.class).putExtra("suit_goods_id", goodsId);
                startActivity(intentSuitActivity);
                break;
            case R.id.txt_empty_try_again:
            case R.id.txt_no_network_try_again://重新加载
                // Both retry links reload through getDatas, which shows the error state again if
                // the device is still offline.
                getDatas();
                break;
            case R.id.rel_setting://设置网络
                // Hides the settings shortcut after opening settings; the next offline getDatas
                // shows it again.
                Utils.openSetting(this);
                if (relSetting != null) {
                    relSetting.setVisibility(View.GONE);
                }
                break;
            case R.id.rel_cart_price:
                Intent intentCart = new Intent(this, ShoppingCartActivity.class);
                startActivity(intentCart);
                break;
            case R.id.rel_add:
                // There are three outcomes. Any stock value other than 0, including a negative
                // one, takes the add path; exactly 0 takes the stock notice path; a missing model
                // or goods does nothing.
                if (specicalModel != null && specicalModel.getGoods() != null && specicalModel.getGoods().getLeft() != 0) {
                    AddCartUtils addCartUtils;
                    // The flying animation uses the first goods image when there is one; otherwise
                    // it is created with null.
                    if (specicalModel.getGoods().getImagePath() != null && specicalModel.getGoods().getImagePath().size() > 0) {
                        addCartUtils = new AddCartUtils(this, specicalModel.getGoods().getImagePath().get(0));
                    } else {
                        addCartUtils = new AddCartUtils(this, null);
                    }
                    int[] startLocation = new int[2];
                    tv_good_add.getLocationInWindow(startLocation);


                    // The start point is the add label's window position moved 5 dp right and
                    // down, and the end point is the cart count badge, so the animation runs from
                    // the button to the badge.
                    startLocation[0] += Utils.dip2px(this, 5);
                    startLocation[1] += Utils.dip2px(this, 5);

                    int[] endLocation = new int[2];
                    tvCartNum.getLocationInWindow(endLocation);
                    addCartUtils.setAnimPro(startLocation, endLocation);
                    // The cart change itself goes through ShoppingCart, keyed by the goods id as a
                    // string, with -1 passed as the quantity.
                    ShoppingCart.instance().setGoodsQuantity(goodsId + "", -1);
                } else if (specicalModel != null && specicalModel.getGoods() != null && specicalModel.getGoods().getLeft() == 0) {
                    // The popup is shown at once, before the stock notice request answers;
                    // callbackStark reacts only to failures.
                    mPopWin.showPopInParentCenter();
                    StarkNoticeIdParams parms = new StarkNoticeIdParams(goodsId);
                    Call<StarkNoticeEntity> callbackStarkNotice = webService.setStockNotice(parms);
                    callbackStarkNotice.enqueue(callbackStark);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A failure or an error response is reported as a toast.
     */
    private retrofit2.Callback<StarkNoticeEntity> callbackStark = new retrofit2.Callback<StarkNoticeEntity>() {
        @Override
        public void onResponse(Call<StarkNoticeEntity> call, Response<StarkNoticeEntity> response) {
            // A 200 with a non-null body and status 1 is success and shows nothing.
            if (response.code() != 200 || response.body() == null || response.body().getStatus() != 1) {
                ToastUtils.showToast("失败");
            }
        }

        @Override
        public void onFailure(Call<StarkNoticeEntity> call, Throwable t) {
            ToastUtils.showToast("失败");
        }
    };

    private void initViews() {
        // Creates the stock notice popup and sets up the similar goods list once; views that
        // depend on data are filled later by initDatas.
        mPopWin = new StockNoticePopWin(this);
        initHotSale();
    }

    private void setSpecialColor(SpecicalModel specicalModel) {
        try {
            // Color.parseColor throws on text it cannot parse, and "" + value turns a null color
            // into the text "null", which it rejects. The first bad value aborts the rest, and
            // colors set before it stay. For example, an invalid back color throws here and
            // nothing is recolored.
            linRoot.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBackColor()));

            // The border color goes to the discount, tag and section backgrounds; the back color
            // goes to the page root and the promotion block.
            relDiscountPackage.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBorderColor()));
            tvDiscountInfo.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBorderColor()));
            tvDadouSendInfo.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBorderColor()));
            tvSendGoodsInfo.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBorderColor()));
            tvFullCutInfo.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBorderColor()));
            linTag.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBorderColor()));

            linEarnMore.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBorderColor()));
            linSaleMore.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBorderColor()));
            linAd.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBorderColor()));
            hotSaleRevView.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBorderColor()));
            fraDirect.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBorderColor()));
            txtSaleMoreBottomNote.setTextColor(specicalModel.getStandColor(this));

            llPromotionInfo.setBackgroundColor(Color.parseColor("" + specicalModel.getAppBackColor()));
        } catch (Exception e) {
            //invalid color values are ignored
        }
    }

    private void initDatas(SpecicalModel specicalModel) {
        // Nothing is drawn while finishing or without goods, so every init step below can rely on
        // a non-null goods object.
        if (isFinishing() || specicalModel == null || specicalModel.getGoods() == null) {
            return;
        }
        // Colors are applied first, so the sections shown below already carry the model's colors.
        setSpecialColor(specicalModel);
        if (!TextUtils.isEmpty(specicalModel.getGoods().getName())) {
            setTitle(specicalModel.getGoods().getName());
        }
        initBanner(specicalModel);//图片banner
        initGoods(specicalModel);//商品信息
        initEareMore(specicalModel);//更多赚
        initSaleMore(specicalModel);//更多卖
        // Each similar entry is reduced to its goods. sameList is replaced on each load and passed
        // to the adapter, so adapter positions and sameList indices match.
        if (specicalModel.getSames() != null && specicalModel.getSames().size() > 0) {//更多选择
            linHotSaleSame.setVisibility(View.VISIBLE);
            sameList = new ArrayList<>();
            for (SpecicalModel.SamesBean samesBean : specicalModel.getSames()){
                sameList.add(samesBean.getGoods());
            }
            initSameSale(sameList);//更多选择
        } else {
            linHotSaleSame.setVisibility(View.GONE);
        }
        // getLives may be null; initHotSellLive hides the ticker section in that case.
        initHotSellLive(specicalModel.getLives());//广告滚动条
        initDirect(specicalModel);
    }

    private void initDirect(SpecicalModel specicalModel) {
        if (specicalModel.getLiveImages() != null && specicalModel.getLiveImages().size() > 0) {
            linDirect.setVisibility(View.VISIBLE);
            // Old images are removed before adding new ones, so a reload through onNewIntent or a
            // retry does not stack a second set.
            fraDirect.removeAllViews();
            for (String url : specicalModel.getLiveImages()) {
                ImageView imageView = new ImageView(this);
                // Each live image URL gets its own new ImageView, loaded by Glide with fit-center
                // scaling and no animation.
                Glide.with(this).load(url).fitCenter().dontAnimate().into(imageView);
                fraDirect.addView(imageView);
            }
        } else {
            linDirect.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the added image views when the screen is destroyed, and skips this when the field
        // is null.
        if (fraDirect != null) {
            fraDirect.removeAllViews();
        }
    }

    private void initBanner(SpecicalModel specicalModel) {
        // The banner spans the full width at a 2.5:1 ratio; for example, a width of 1080 gives a
        // height of 432. Glide is asked for an image of the same size.
        imgSpecial.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width / 2.5)));
        Glide.with(this).load(specicalModel.getAppBannerImage()).placeholder(R.mipmap.bg_undownload).
                override(width, (int) (width / 2.5)).error(R.mipmap.bg_undownload).fitCenter().into(imgSpecial);
    }

    private void initSaleMore(SpecicalModel specicalModel) {
        // The sales chart is hidden when similar goods outsell this one, and equal sales still
        // show it. For example, 300 similar against 200 own hides it, while 200 against 200 shows
        // it.
        if (specicalModel == null || specicalModel.getSameSales() > specicalModel.getSales()) {
            linSaleMore.setVisibility(View.GONE);
            return;
        }
        linSaleMore.setVisibility(View.VISIBLE);
        ArrayList<SpecialEarnView.ChartDatas> list = new ArrayList<>();
        String title = "为什么要买？\n---卖得更好";
        // The first line 为什么要买？ is six characters, so styling from index 6 starts at the line
        // break and covers the second line in the stand color at 21 sp.
        txtSaleMoreTopNote.setText(StringUtils.getTextBySize(title, specicalModel.getStandColor(this), Utils.sp2px(context, 21), 6, title.length()));
        // The similar goods bar comes first, then this goods' bar.
        list.add(new SpecialEarnView.ChartDatas(specicalModel.getSameSales(), Color.parseColor("#FFF5C2"), "同类商品"));
        list.add(new SpecialEarnView.ChartDatas(specicalModel.getSales(), Color.parseColor("#FFE2E1"), "本商品"));
        specialHorizontal.setChartName("商品销量比较");
        specialHorizontal.setStander("销量（件）");
        specialHorizontal.setChartDatas(list);
    }

    private void initEareMore(SpecicalModel specicalModel) {
        // The price chart is hidden only when the retail price is below the activity price; equal
        // prices still show it.
        if (specicalModel == null || specicalModel.getRetailPrice() < specicalModel.getActivityPrice()) {
            linEarnMore.setVisibility(View.GONE);
            return;
        }
        linEarnMore.setVisibility(View.VISIBLE);
        ArrayList<SpecialEarnView.ChartDatas> list = new ArrayList<>();
        String title = "为什么要买？\n---赚得更多";
        txtEarnMoreTopNote.setText(StringUtils.getTextBySize(title, specicalModel.getStandColor(this), Utils.sp2px(context, 21), 6, title.length()));

        // The bars run activity, daily, other sellers' and retail price, each with its own fill
        // color.
        list.add(new SpecialEarnView.ChartDatas(specicalModel.getActivityPrice(), Color.parseColor("#FFF5C2"), "活动价"));
        list.add(new SpecialEarnView.ChartDatas(specicalModel.getDailyPrice(), Color.parseColor("#FFE2E1"), "日常价"));
        list.add(new SpecialEarnView.ChartDatas(specicalModel.getWholesalePrice(), Color.parseColor("#ECFFC0"), "其他商家价格价"));
        list.add(new SpecialEarnView.ChartDatas(specicalModel.getRetailPrice(), Color.parseColor("#C4FFFE"), "零售价"));

        specialEarnView.setChartName("商品价格比较");
        specialEarnView.setStander("价格（元/件）");
        specialEarnView.setChartDatas(list);
    }

    private void initSameSale(List<GoodsDataEntity> sames) {
        recycleAdapterSpecialHotSale.setDatas(sames);
    }

    private void initGoods(SpecicalModel specicalModel) {
        // This local width of 65 dp, converted to pixels, shadows the screen width field and only
        // sizes the thumbnail.
        GoodsDataEntity goods = specicalModel.getGoods();
        int width = Utils.dip2px(this, 65);
        // The thumbnail loads the small version of the first image path; without images, the view
        // keeps whatever it showed before.
        if (goods != null && goods.getImagePath() != null && goods.getImagePath().size() > 0) {
            String url = goods.getImagePath().get(0);
            String urlNew = Utils.getSmallImagePath(url);
            Glide.with(this).load(urlNew).placeholder(R.mipmap.bg_undownload).error(R.mipmap.bg_undownload).override(width, width).into(imgSpecialGoodsInfo);
        }
        // From here goods is used without a null check, because initDatas has already returned
        // when goods is null.
        txtSpecialGoodsInfoName.setText(goods.getName());
        txtSpecialGoodsInfoStandard.setText(goods.getSpecification());
        txtSpecialGoodsInfoDate.setText(TextUtils.isEmpty(goods.getProduceDate()) ? "暂无生产日期" : goods.getProduceDate());

        // Every optional promotion widget is reset before the branches below, so a reload starts
        // from the same state whatever the previous goods showed.
        llPromotionInfo.setVisibility(View.VISIBLE);
        tvDiscountInfo.setVisibility(View.GONE);
        tvGoodsYjprice.setVisibility(View.GONE);
        imgDiscount.setVisibility(View.GONE);
        imgVip.setVisibility(View.GONE);
        imgDadouSend.setVisibility(View.GONE);
        tvDadouSendInfo.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);

        // A flash sale always shows the discount badge. Its time line appears only when flash
        // details exist, and it falls back to 暂无特价时间 when either time is empty.
        if (goods.getIsFlash() == 1) {//限时活动时间
            if (goods.getFlash() != null) {
                tvDiscountInfo.setVisibility(View.VISIBLE);
                final String discountTime = !TextUtils.isEmpty(goods.getFlash().getStartTime()) && !TextUtils.isEmpty(goods.getFlash().getEndTime()) ? (goods.getFlash().getStartTime() + "~" + goods.getFlash().getEndTime()) : "暂无特价时间";//活动时间
                tvDiscountInfo.setText("特价时间：" + discountTime);
            }
            imgDiscount.setVisibility(View.VISIBLE);
        }
        // getOnSale picks the main promotion. 0 is normal sale, 1 shows a timed price with an
        // optional crossed-out price, 2 shows a per-item reduction, and any other value changes
        // nothing here.
        switch (goods.getOnSale()) {
            case 0://正常销售
                // For a normal sale, the promotion block and divider are hidden only when there is
                // no gift, no full cut and no package.
                if (!goods.isHasGift() && !goods.isHasFullCut() && goods.getPackageCount() <= 0) {
                    llPromotionInfo.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                }
                break;
            case 1:
                // The crossed-out price appears only when the yj price is higher than the real
                // price.
                if (goods.getRealPrice() < goods.getYjPrice()) {
                    tvGoodsYjprice.setVisibility(View.VISIBLE);
                    tvGoodsYjprice.setText("|" + Utils.subZeroAndDot(Utils.numFormat(goods.getYjPrice())));
                    tvGoodsYjprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvGoodsYjprice.setVisibility(View.GONE);
                }
                tvDiscountInfo.setVisibility(View.VISIBLE);
                final String s = !TextUtils.isEmpty(goods.getStartTime()) &&
                        !TextUtils.isEmpty(goods.getEndTime()) ? (goods.getStartTime() + "~" + goods.getEndTime()) : "暂无特价时间";
                tvDiscountInfo.setText("特价时间：" + s);
                imgDiscount.setVisibility(View.VISIBLE);

                // getGoodsVipDrwaId is used directly as a drawable resource id, and 0 means no
                // badge.
                if (goods.getGoodsVipDrwaId() != 0) {//拥有会员价
                    imgVip.setVisibility(View.VISIBLE);
                    imgVip.setImageDrawable(getResources().getDrawable(goods.getGoodsVipDrwaId()));
                }
                break;
            case 2:
                imgDadouSend.setVisibility(View.VISIBLE);//每件立减
                tvDadouSendInfo.setVisibility(View.VISIBLE);
                // The reduction shown is getDadou() divided by 100.
                tvDadouSendInfo.setText("每件下单立减" + goods.getDadou() / 100 + "元");//立减描述
                break;
            default:
                break;
        }

        if (goods.isHasGift()) {//赠品
            imgSendGoods.setVisibility(View.VISIBLE);
            tvSendGoodsInfo.setVisibility(View.VISIBLE);
            // Only the first gift's name is shown.
            tvSendGoodsInfo.setText((goods.getGifts().get(0)).getName());
        } else {
            imgSendGoods.setVisibility(View.GONE);
            tvSendGoodsInfo.setVisibility(View.GONE);
        }
        if (goods.isHasFullCut()) {//满减
            tvFullCutInfo.setVisibility(View.VISIBLE);
            StringBuilder tmpBuilder = new StringBuilder();
            // Only the first full cut rule is used, and it needs at least one tier; otherwise the
            // line is shown with empty text.
            if (goods.getFullCut() != null && goods.getFullCut().size() > 0 && goods.getFullCut().get(0).getCutMoneyArray() != null &&
                    goods.getFullCut().get(0).getCutMoneyArray().size() > 0) {
                if (goods.getFullCut().get(0).getType() == 0) {
                    tmpBuilder.append("活动规则：");
                }
                for (GoodsDataEntity.FullCutEntity.CutMoneyArrayBean bean : goods.getFullCut().get(0).getCutMoneyArray()) {
                    // Each tier adds one line ending in %n. Type 1 reads 满 and any other type
                    // reads 每, so a tier with limit 100 and cut 10 under type 1 gives 满100元立减10元.
                    // Type 0 also gets the 活动规则： header first.
                    tmpBuilder.append(String.format((goods.getFullCut().get(0).getType() == 1 ? "满" : "每") + "%s元立减%s元%n", bean.getLimitMoney(), bean.getCutMoney()));
                }
                tmpBuilder.append(String.format("活动时间：%s~%s", goods.getFullCut().get(0).getStartTime(), goods.getFullCut().get(0).getEndTime()));
            }
            tvFullCutInfo.setText(tmpBuilder.toString());
        } else {
            tvFullCutInfo.setVisibility(View.GONE);
        }

        if (goods.getPackageCount() > 0) {//优惠组合
            relDiscountPackage.setVisibility(View.VISIBLE);
            // For example, 3 packages gives 共3款>.
            tvDiscountPackageNum.setText(String.format("共%d款>", goods.getPackageCount()));
        } else {
            relDiscountPackage.setVisibility(View.GONE);
        }
        tvGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(goods.getRealPrice())));
        // The label matches click: zero stock offers a stock notice, and any other value offers
        // add to cart.
        if (goods.getLeft() == 0) {
            tv_good_add.setText("到货通知");
        } else {
            tv_good_add.setText("加入购物车");
        }
        String todayPurchase;
        if (goods.getOrderLimit() > 0) {
            todayPurchase = String.format("今日限购%s件", goods.getOrderLimit());
        } else {
            todayPurchase = "";
        }
        String todayLeft;
        if (goods.getLeft() > 0) {
            todayLeft = String.format("剩余：%s件", goods.getLeft());
        } else {
            todayLeft = "";
        }
        if (!TextUtils.isEmpty(todayPurchase)) {//单日限购
            txtSpecialGoodsInfoTodayPurchase.setVisibility(View.VISIBLE);
            // The prefix 今日限购 is four characters and the trailing 件 is excluded, so the range
            // covers just the number. A limit of 3 gives 今日限购3件, of length 6, with range 4 to 5.
            txtSpecialGoodsInfoTodayPurchase.setText(StringUtils.getText(todayPurchase, specicalModel.getStandColor(this), 4, todayPurchase.length() - 1));
        } else {
            txtSpecialGoodsInfoTodayPurchase.setVisibility(View.GONE);
        }
        // Stock left is shown only when positive; zero or negative hides the line.
        if (TextUtils.isEmpty(todayLeft)) {
            txtSpecialGoodsInfoLeft.setVisibility(View.GONE);
        } else {
            txtSpecialGoodsInfoLeft.setVisibility(View.VISIBLE);
            txtSpecialGoodsInfoLeft.setText(todayLeft);
        }


    }

    private void initHotSale() {
        // Horizontal row. The adapter starts with no data and is filled by initSameSale after each
        // load that has similar goods.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotSaleRevView.setLayoutManager(manager);
        recycleAdapterSpecialHotSale = new RecycleAdapterSpecialHotSale(this, null);
        hotSaleRevView.setAdapter(recycleAdapterSpecialHotSale);
        recycleAdapterSpecialHotSale.setOnItemClickListener(new RecycleAdapterSpecialHotSale.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Looks up the tapped item in sameList by position and lets ActivityUtils choose
                // the destination from its topic flag and id.
                ActivityUtils.listGoToWhere(SpecialActivity.this, sameList.get(position).getIsTopic(), sameList.get(position).getId());
            }
        });
    }

    /**
     * Reuses this instance for a new goods id: hides root and cart as on first open, reloads, and
     * scrolls back to the top.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            goodsId = intent.getIntExtra("goodsId", -1);
            root.setVisibility(View.GONE);
            cart.setVisibility(View.GONE);
            getDatas();
            content.scrollTo(0, 0);
        }
    }
}
