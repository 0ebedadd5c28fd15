/*
 * Shows one supplier's storefront: a header filled from the supplier record, and a list that
 * switches between the supplier's goods in a two-column grid, its promotions as tabs over a grid
 * of the chosen promotion's goods, and its red gifts in a single-column list. setSelPosition
 * records the chosen type, swaps layout manager and adapter, resets offset and calls getDatas. The
 * Retrofit callbacks then fill the list fields and set goodsType to the type now shown. Refresh
 * and end-of-list paging reuse getDatas and share offset, isLoadMore and the list fields.
 */
package com.milato.ddmall.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.GoodsManager;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.RvAdapterThirdSubjectList;
import com.milato.ddmall.adapter.RvAdapterThirdSubjectRedBag;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.GridItemDecoration;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.ListItemDecoration;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.SupplierEntity;
import com.milato.ddmall.entity.SupplierPromotionEntity;
import com.milato.ddmall.helper.RedBagHelps;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActionEvent;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.ExecutorPoolUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class ThirdSubjectListActivity extends BaseActivity {


    /**
     * Goods-type codes held in goodsType and selGoodsType and passed to getDatas and the grid
     * adapter. setSelPosition maps position 1 to SALE, 2 to RED_BAG, and every other position,
     * including the -1 default, to ALL.
     */
    public static final int GOODSTYPE_ALL = 11;
    public static final int GOODSTYPE_SALE = 12;
    public static final int GOODSTYPE_RED_BAG = 13;

    @Bind(R.id.tv_third_sub_name)
    TextView tvThirdSubName;
    @Bind(R.id.tv_third_sub_phone)
    TextView tvThirdSubPhone;
    @Bind(R.id.tv_third_sub_start_deli)
    TextView tvThirdSubStartDeli;
    @Bind(R.id.ll_third_sub_start_deli)
    LinearLayout llThirdSubStartDeli;
    @Bind(R.id.tv_third_sub_grade)
    TextView tvThirdSubGrade;
    @Bind(R.id.id_stickynavlayout_topview)
    RelativeLayout idStickynavlayoutTopview;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.tv_all_goods_count)
    TextView tvAllGoodsCount;
    @Bind(R.id.tv_all_goods)
    TextView tvAllGoods;
    @Bind(R.id.ll_all_goods)
    LinearLayout llAllGoods;
    @Bind(R.id.tv_sale_goods_count)
    TextView tvSaleGoodsCount;
    @Bind(R.id.tv_sale_goods)
    TextView tvSaleGoods;
    @Bind(R.id.ll_sale_goods)
    LinearLayout llSaleGoods;
    @Bind(R.id.ll_goods_type)
    LinearLayout llGoodsType;
    @Bind(R.id.tab_sale_item)
    TabLayout tabSaleItem;
    @Bind(R.id.tv_sale_time)
    TextView tvSaleTime;
    @Bind(R.id.tv_sale_rule)
    TextView tvSaleRule;
    @Bind(R.id.iv_message_close)
    ImageView ivMessageClose;
    @Bind(R.id.rl_sale_message)
    RelativeLayout rlSaleMessage;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.coord_container)
    CoordinatorLayout coordContainer;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_go_cart)
    ImageView ivGoCart;
    @Bind(R.id.tv_shopcart_num)
    TextView tvShopCartNum;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipe;
    @Bind(R.id.tv_red_bag)
    TextView tvRedBag;
    @Bind(R.id.ll_red_bag)
    LinearLayout llRedBag;

    /**
     * First record returned by the supplier query in initData, or null when that list is empty.
     * The header texts are left as laid out in that case.
     */
    private SupplierEntity supplierEntity;
    /**
     * Both layout managers and both adapters are created once in initView. setSelPosition swaps
     * them onto the one RecyclerView, so the same objects are reused each time the user switches
     * between the grid and the red gift list.
     */
    private GridLayoutManager layoutManagerGri;
    private LinearLayoutManager layoutManagerRedBag;
    private RvAdapterThirdSubjectList mAdapterGri;
    private RvAdapterThirdSubjectRedBag mAdapterRedBag;
    private GridItemDecoration itemDecorationGri;
    private ListItemDecoration itemDecorationRedBag;


    /**
     * Rows the grid adapter shows. Item clicks and add-to-cart index this list by adapter
     * position, so every path that hands a list to mAdapterGri also assigns it here. In sale mode
     * the field is pointed at the selected promotion's goods list rather than filled from it.
     */
    private List<GoodsDataEntity> mListData = new ArrayList<>();
    /**
     * Last page returned for all goods. The scroll listener compares its size against limit to
     * decide whether another page may exist.
     */
    private List<GoodsDataEntity> mListDataNew = new ArrayList<>();
    private List<SupplierPromotionEntity> mSaleListData = new ArrayList<>();
    /**
     * Red gifts currently shown. The claim handler indexes this list by row position.
     */
    private List<RedbagEntity.RedGiftsEntity> mListRedBag = new ArrayList<>();


    /**
     * supplierId comes from the launching intent (-1 when absent) and scopes every request.
     * saleIndex is the index into mSaleListData of the selected promotion tab.
     */
    private int supplierId;
    private int saleIndex;
    private int selPosition;
    /**
     * offset is the start of the next all-goods page and is reset to 0 by every switch and
     * refresh. After a page arrives it equals the number of rows loaded, e.g. 20 after the first
     * page, then 27 if the second returns 7. limit is both the page size and the full-page
     * threshold.
     */
    private int offset = 0;
    private int limit = 20;
    /**
     * goodsType changes only when a reply or failure for a type arrives, and it drives refresh and
     * paging. selGoodsType changes at once in setSelPosition, so the two differ while a request is
     * in flight.
     */
    private int goodsType;//当前显示的商品类型
    private int selGoodsType;//用户最后选择的商品类型
    /**
     * Set when a next-page request starts so the scroll listener does not start a second one.
     * Cleared by a successful all-goods or sale response, when a request cannot be sent, and when
     * an all-goods request fails.
     */
    private boolean isLoadMore;
    /**
     * Last visible grid position, updated on every scroll event and compared when scrolling stops.
     */
    private int lastVisibleItem;
    /**
     * priceAdd and itemPosition are set by the add button just before the cart change and read
     * back by callbackCartUpdate. itemPosition stays -1 until the first add.
     */
    private double priceAdd = 0;
    private int itemPosition = -1;
    /**
     * animParent and ball are handed to setAnim for the fly-to-cart image. A new ball ImageView is
     * created on each add.
     */
    private ViewGroup animParent;
    private ImageView ball;
    /**
     * On HTTP 200 with status 1, it raises the global cart count by one and the total by priceAdd,
     * then refreshes the stored quantity of the item at itemPosition. The badge is redrawn for any
     * 200 reply, while failures change nothing.
     */
    private retrofit2.Callback<CartUpdateEntity> callbackCartUpdate = new retrofit2.Callback<CartUpdateEntity>() {
        @Override
        public void onResponse(Call<CartUpdateEntity> call, Response<CartUpdateEntity> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    Constant.numCart++;
                    Constant.priceAll += priceAdd;
                    GoodsDataEntity goodsData = mListData.get(itemPosition);
                    GoodsManager.replaceGoodQuantity(goodsData);
                }
                updateNum();
            }
        }

        @Override
        public void onFailure(Call<CartUpdateEntity> call, Throwable t) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before BaseActivity.onCreate and before ButterKnife.bind, which needs
        // the inflated views. initView must follow bind because it uses bound fields, and it
        // already starts the first goods request through setSelPosition.
        setContentView(R.layout.activity_third_subject_list);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        llGoodsType.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabSaleItem.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        rlSaleMessage.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        super.onResume();
        // Registering here and unregistering in onPause keeps the calls paired, since EventBus
        // rejects registering the same subscriber twice. Cart events posted while paused are
        // missed, which is why updateNum runs right after registering.
        EventBus.getDefault().register(this);
        updateNum();
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removing the tab listener drops the TabLayout's reference to the anonymous listener that
        // belongs to this activity.
        if (tabSaleItem != null) {
            tabSaleItem.clearOnTabSelectedListeners();
        }
        super.onDestroy();
    }

    /**
     * Called for each ShoppingCart posted on the default EventBus while the activity is resumed.
     * The posted cart is ignored; the count is read again from ShoppingCart.instance().
     */
    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart cart) {
        updateNum();
    }

    private void initView() {
        // Missing extras give -1. supplierId -1 is sent to the server as is, and selPosition -1
        // falls to setSelPosition's default branch, which shows all goods.
        supplierId = getIntent().getIntExtra("supplierId", -1);
        selPosition = getIntent().getIntExtra("selPosition", -1);

        tabSaleItem.setVisibility(View.GONE);
        rlSaleMessage.setVisibility(View.GONE);
        tvAllGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_red));
        tvSaleGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_deep_gray));

        layoutManagerGri = new GridLayoutManager(context, 2);
        layoutManagerRedBag = new LinearLayoutManager(context);

        itemDecorationGri = new GridItemDecoration(ContextCompat.getDrawable(context, R.drawable.item_decoration_sales_promotions));
        mAdapterGri = new RvAdapterThirdSubjectList(context);
        mAdapterRedBag = new RvAdapterThirdSubjectRedBag(context);
        recyclerView.setLayoutManager(layoutManagerGri);
        recyclerView.addItemDecoration(itemDecorationGri);
        recyclerView.setAdapter(mAdapterGri);

        // Positions below mListData.size() take one of the two columns, and the position equal to
        // it takes both. For example, with 20 goods, positions 0-19 pair up and position 20 spans
        // the full row.
        layoutManagerGri.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == mListData.size() ? 2 : 1;
            }
        });

        // Loads the first tab now, so the first goods request is sent before initData asks for the
        // supplier header.
        setSelPosition(selPosition);
    }


    private void initData() {

        // Reuses the paging fields for the supplier query. offset is still 0 here because
        // setSelPosition has just reset it.
        Call<ResponseEntity<ArrayList<SupplierEntity>>> call = webService.getSupplierList(offset, limit, supplierId);
        call.enqueue(new retrofit2.Callback<ResponseEntity<ArrayList<SupplierEntity>>>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onResponse(Call<ResponseEntity<ArrayList<SupplierEntity>>> call, Response<ResponseEntity<ArrayList<SupplierEntity>>> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Only the first supplier in the reply is used.
                        supplierEntity = response.body().getData().size() > 0 ? response.body().getData().get(0) : null;
                        if (supplierEntity != null) {
                            tvThirdSubName.setText(supplierEntity.getName());
                            // An empty phone, score or delivery sum falls back to placeholder text
                            // or 0 rather than leaving the view empty.
                            tvThirdSubPhone.setText(TextUtils.isEmpty(supplierEntity.getPhone()) ? "联系电话:未知" : "联系电话:" + supplierEntity.getPhone());
                            tvThirdSubGrade.setText(TextUtils.isEmpty(supplierEntity.getScore()) ? "0" : supplierEntity.getScore());
                            tvThirdSubStartDeli.setText(TextUtils.isEmpty(supplierEntity.getDvSum()) ? "0" : supplierEntity.getDvSum());
                            if (!TextUtils.isEmpty(supplierEntity.getAppImage())) {
                                // The image is downloaded on a pool thread because Android forbids
                                // network I/O on the main thread. The resulting drawable is then
                                // posted back through handler to become the header background.
                                ExecutorPoolUtils.cashedExecute(new Runnable() {
                                    @Override
                                    public void run() {
                                        final Drawable drawable = new BitmapDrawable(getBitmapFromUrl(supplierEntity.getAppImage()));
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // setBackground needs API 16, so older devices use
                                                    // setBackgroundDrawable. The same split is repeated
                                                    // for the default background below.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                        idStickynavlayoutTopview.setBackground(drawable);
                                                    } else {
                                                        idStickynavlayoutTopview.setBackgroundDrawable(drawable);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                    }
                                });

                            } else {
                                // With no image URL, the header gets the bg_head_multicolor
                                // resource instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    idStickynavlayoutTopview.setBackground(ContextCompat.getDrawable(context, R.mipmap.bg_head_multicolor));
                                } else {
                                    idStickynavlayoutTopview.setBackgroundDrawable(ContextCompat.getDrawable(context, R.mipmap.bg_head_multicolor));
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<ArrayList<SupplierEntity>>> call, Throwable t) {

            }
        });
        // Runs right after enqueue, not after the reply, because Retrofit delivers the callback
        // later. It leaves offset at 0 for the goods pages.
        offset = 0;

    }

    /**
     * Blocking download: opens the URL, decodes the whole stream into a Bitmap and returns it. It
     * returns null if the URL is malformed, reading fails, or the data does not decode, so it must
     * be called off the main thread.
     */
    private Bitmap getBitmapFromUrl(String imgUrl) {
        URL url;
        Bitmap bitmap = null;
        try {
            url = new URL(imgUrl);
            InputStream is = url.openConnection().getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Only the all-goods request is paged by offset and limit; promotions and red gifts come back
     * whole. Each request sends message 11111 through handler first, and its callback later sends
     * 11110.
     */
    private void getDatas(int goodsType) {
        if (Utils.isNetworkConnected(context)) {
            try {
                switch (goodsType) {
                    case GOODSTYPE_ALL:
                        handler.sendEmptyMessage(11111);
                        Call<ResponseEntity<ArrayList<GoodsDataEntity>>> callAll = webService.getSupplierGoodsList(supplierId, offset, limit);
                        callAll.enqueue(callbackAllGoods);
                        break;
                    case GOODSTYPE_SALE:
                        handler.sendEmptyMessage(11111);
                        Call<ResponseEntity<ArrayList<SupplierPromotionEntity>>> callSale = webService.getSupplierPromotionList(supplierId);
                        callSale.enqueue(callbackSaleGoods);
                        break;
                    case GOODSTYPE_RED_BAG:
                        handler.sendEmptyMessage(11111);
                        Call<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> callRedBag = webService.getSupplierRedGift(supplierId);
                        callRedBag.enqueue(callbackRedBag);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no network, no request is made, so the state a callback would reset is reset
            // here: the 11110 message, isLoadMore and the refresh spinner.
            handler.sendEmptyMessage(11110);
            isLoadMore = false;
            if (swipe != null && swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            Utils.showMsg(context, "网络不可用");
        }
    }

    /**
     * Sets goodsType to SALE on success and on failure. On a usable reply it rebuilds the tabs and
     * renders the promotion at saleIndex into the rule text and the grid.
     */
    retrofit2.Callback<ResponseEntity<ArrayList<SupplierPromotionEntity>>> callbackSaleGoods = new retrofit2.Callback<ResponseEntity<ArrayList<SupplierPromotionEntity>>>() {
        @Override
        public void onResponse(Call<ResponseEntity<ArrayList<SupplierPromotionEntity>>> call, Response<ResponseEntity<ArrayList<SupplierPromotionEntity>>> response) {
            goodsType = GOODSTYPE_SALE;
            if (swipe != null && swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            if (offset == 0) {
                mSaleListData.clear();
            }
            if (response.code() == 200 && response.body() != null) {
                isLoadMore = false;
                // The fetched list replaces mSaleListData outright, so the clear above only
                // affects the case where the reply is unusable.
                mSaleListData = response.body().getData();
                tabSaleItem.removeAllTabs();
                if (mSaleListData.size() == 0) {
                    tabSaleItem.setVisibility(View.GONE);
                    rlSaleMessage.setVisibility(View.GONE);
                } else {
                    // Tabs are made only for 'cut' and 'gift' promotions. For example, a cut with
                    // limit 100 and cut 10 gives the label 满100减10. Adding the first tab to the
                    // emptied TabLayout selects it, which fires onTabSelected in initListener and
                    // sets the end-time text.
                    for (int i = 0; i < mSaleListData.size(); i++) {
                        if ("cut".equals(mSaleListData.get(i).getPromotionType())) {
                            String saleMessage = "满" + mSaleListData.get(i).getFirLimitMoney() + "减" + mSaleListData.get(i).getFirCutMoney();
                            tabSaleItem.addTab(tabSaleItem.newTab().setText(saleMessage));
                        } else if ("gift".equals(mSaleListData.get(i).getPromotionType())) {
                            String saleMessage = "满" + mSaleListData.get(i).getLimitMoney() + "赠";
                            tabSaleItem.addTab(tabSaleItem.newTab().setText(saleMessage));
                        }
                    }
                }
                // Repeats the rendering that onTabSelected does, for the promotion at saleIndex. A
                // cut builds one rule line per tier, while a gift uses the promotion's title.
                if (mSaleListData.size() > 0) {
                    switch (mSaleListData.get(saleIndex).getPromotionType()) {
                        case "cut":
                            rlSaleMessage.setVisibility(View.VISIBLE);
                            StringBuilder saleRule = new StringBuilder();
                            saleRule.append("促销规则:以下商品");
                            int size = mSaleListData.get(saleIndex).getCutMoneyArray().size();
                            for (int i = 0; i < size; i++) {
                                SupplierPromotionEntity.CutMoneyArrayBean bean = mSaleListData.get(saleIndex).getCutMoneyArray().get(i);
                                saleRule.append("满");
                                saleRule.append(Utils.subZeroAndDot(String.valueOf(bean.getLimitMoneyX())));
                                saleRule.append("减");
                                saleRule.append(Utils.subZeroAndDot(String.valueOf(bean.getCutMoney())) + "元");
                                // Tiers are joined with line breaks, with none after the last.
                                // With two tiers, a break is added after i = 0 only.
                                if (size > (i + 1)) {
                                    saleRule.append("\n");
                                }
                            }
                            tvSaleRule.setText(saleRule.toString());
                            // From here on, the grid shows the promotion's own goods list object,
                            // which mListData also points to.
                            mListData = mSaleListData.get(saleIndex).getFullCutGood();
                            mAdapterGri.setListData(mListData, GOODSTYPE_SALE);
                            break;
                        case "gift":
                            rlSaleMessage.setVisibility(View.VISIBLE);
                            tvSaleRule.setText("促销规则:以下商品" + mSaleListData.get(saleIndex).getTitle());
                            mListData = mSaleListData.get(saleIndex).getFullGiftOnSellGoods();
                            mAdapterGri.setListData(mListData, GOODSTYPE_SALE);
                            break;
                    }
                }
            }
            handler.sendEmptyMessage(11110);

        }

        @Override
        public void onFailure(Call<ResponseEntity<ArrayList<SupplierPromotionEntity>>> call, Throwable t) {
            goodsType = GOODSTYPE_SALE;
            if (swipe != null && swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            handler.sendEmptyMessage(11110);
        }
    };
    /**
     * A reply for all goods is dropped once the user has picked another type, so it cannot
     * overwrite the sale grid. 11110 is still sent first so it matches the 11111 sent with the
     * request.
     */
    retrofit2.Callback<ResponseEntity<ArrayList<GoodsDataEntity>>> callbackAllGoods = new retrofit2.Callback<ResponseEntity<ArrayList<GoodsDataEntity>>>() {
        @Override
        public void onResponse(Call<ResponseEntity<ArrayList<GoodsDataEntity>>> call, Response<ResponseEntity<ArrayList<GoodsDataEntity>>> response) {
            handler.sendEmptyMessage(11110);
            if (selGoodsType != GOODSTYPE_ALL) {
                return;
            }
            goodsType = GOODSTYPE_ALL;
            if (swipe != null && swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            if (response.code() == 200 && response.body() != null) {
                // offset 0 means a first page or a refresh, so the old rows are dropped. Otherwise
                // the page is appended and offset moves to the new row count.
                if (offset == 0) {
                    mListData.clear();
                }
                isLoadMore = false;
                mListDataNew = response.body().getData();
                mListData.addAll(mListDataNew);
                offset = mListData.size();
                mAdapterGri.setListData(mListData, GOODSTYPE_ALL);
                // A page shorter than limit, e.g. 7 of 20, marks the list as fully loaded. The
                // scroll listener also stops, because mListDataNew is now under limit.
                if (mListDataNew.size() < limit) {
                    mAdapterGri.setAllLoad(true);
                }
                // An empty first page switches the adapter to its empty state.
                if (mListData.size() == 0) {
                    mAdapterGri.setEmpty(true);
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseEntity<ArrayList<GoodsDataEntity>>> call, Throwable t) {
            handler.sendEmptyMessage(11110);
            // goodsType switches to ALL only while all goods are still the selected type, matching
            // the success path.
            if (selGoodsType == GOODSTYPE_ALL) {
                goodsType = GOODSTYPE_ALL;
            }
            isLoadMore = false;
            if (swipe != null && swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
    };
    /**
     * Replaces the red gift list on every usable reply, so a reload after a failed claim also
     * resets row states that were set locally.
     */
    retrofit2.Callback<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> callbackRedBag = new retrofit2.Callback<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>>() {
        @Override
        public void onResponse(Call<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> call, Response<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> response) {
            handler.sendEmptyMessage(11110);
            goodsType = GOODSTYPE_RED_BAG;
            if (swipe != null && swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            if (response.code() == 200 && response.body() != null) {
                mListRedBag = response.body().getData();
                mAdapterRedBag.setListRedBag(mListRedBag);
            }
        }

        @Override
        public void onFailure(Call<ResponseEntity<ArrayList<RedbagEntity.RedGiftsEntity>>> call, Throwable t) {
            handler.sendEmptyMessage(11110);
            goodsType = GOODSTYPE_RED_BAG;
            if (swipe != null && swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
        }
    };

    private void initListener() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from offset 0 for goodsType, the type currently shown, not for
                // a newly picked type that is still loading.
                offset = 0;
                getDatas(goodsType);
            }
        });
        tabSaleItem.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab position indexes mSaleListData directly and also becomes saleIndex for
                // later sale reloads.
                saleIndex = tab.getPosition();
                offset = 0;
                tvSaleTime.setText("促销时间:" + mSaleListData.get(saleIndex).getEndTime() + "结束");
                switch (mSaleListData.get(saleIndex).getPromotionType()) {
                    case "cut":
                        rlSaleMessage.setVisibility(View.VISIBLE);
                        StringBuilder saleRule = new StringBuilder();
                        saleRule.append("促销规则:以下商品");
                        int size = mSaleListData.get(saleIndex).getCutMoneyArray().size();
                        for (int i = 0; i < size; i++) {
                            SupplierPromotionEntity.CutMoneyArrayBean bean = mSaleListData.get(saleIndex).getCutMoneyArray().get(i);
                            saleRule.append("满");
                            saleRule.append(Utils.subZeroAndDot(String.valueOf(bean.getLimitMoneyX())));
                            saleRule.append("减");
                            saleRule.append(Utils.subZeroAndDot(String.valueOf(bean.getCutMoney())) + "元");
                            if (size > (i + 1)) {
                                saleRule.append("\n");
                            }
                        }
                        tvSaleRule.setText(saleRule.toString());
                        mListData = mSaleListData.get(saleIndex).getFullCutGood();
                        mAdapterGri.setListData(mListData, GOODSTYPE_SALE);
                        break;
                    case "gift":
                        rlSaleMessage.setVisibility(View.VISIBLE);
                        tvSaleRule.setText("促销规则:以下商品" + mSaleListData.get(saleIndex).getTitle());
                        mListData = mSaleListData.get(saleIndex).getFullGiftOnSellGoods();
                        mAdapterGri.setListData(mListData, GOODSTYPE_SALE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mAdapterGri.setOnItemClickListener(new RvAdapterThirdSubjectList.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Looks up the tapped row in mListData, so this list must be the one currently
                // given to mAdapterGri.
                ActivityUtils.listGoToWhere(context, mListData.get(position).getIsTopic(), mListData.get(position).getId());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when all of these hold: all-goods mode, scrolling has
                // settled with the adapter's last position visible, the last page was full, and no
                // page request is pending. isLoadMore is set before the call so later idle events
                // do not repeat the request.
                if (goodsType == GOODSTYPE_ALL && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapterGri.getItemCount() - 1 && mListDataNew.size() >= limit && !isLoadMore) {
                    isLoadMore = true;
                    getDatas(GOODSTYPE_ALL);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stored on each scroll so the idle check above has the latest value.
                lastVisibleItem = layoutManagerGri.findLastVisibleItemPosition();
            }
        });
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (swipe != null) {
                    // AppBarLayout reports 0 when fully expanded and negative values as it
                    // collapses. Pull-to-refresh therefore works only while the header is fully
                    // shown.
                    if (verticalOffset >= 0) {
                        swipe.setEnabled(true);
                    } else {
                        swipe.setEnabled(false);
                    }
                }
            }
        });
        mAdapterGri.setOnAddClickListener(new RvAdapterThirdSubjectList.OnAddClickListener() {

            @Override
            public void OnAddClick(final View view, final int position) {
                // Offline taps only show a message; nothing is added.
                if (!Utils.isNetworkConnected(context)) {
                    Utils.showMsg(context, "网络不可用");
                } else {
                    // Posted to handler so the view's window location is read in a later message.
                    // The start point is shifted 15dp right and down from the view's corner before
                    // setAnim runs.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //获取商品在窗口中的坐标,0为X,1为Y
                            int[] startLocation = new int[2];
                            view.getLocationInWindow(startLocation);

                            startLocation[0] = startLocation[0] + Utils.dip2px(context, 15);
                            startLocation[1] = startLocation[1] + Utils.dip2px(context, 15);
                            ball = new ImageView(context);
                            ball.setImageResource(R.drawable.sign);
                            setAnim(animParent, tvShopCartNum, ball, startLocation);

                        }
                    });
                    // priceAdd and itemPosition are stored before the cart change so
                    // callbackCartUpdate can use them when its reply arrives.
                    priceAdd = mListData.get(position).getRealPrice();//没加入购物车前，加上单价
                    itemPosition = position;
                    ShoppingCart.instance().setGoodsQuantity(mListData.get(position).getId() + "", -1);

                }
            }
        });
        mAdapterRedBag.setOnRedBagBtnClickListener(new RedBagHelps.OnRedBagBtnClickListener() {
            @Override
            public void onRedBagBtnClick(View view, final int position) {
                // The claim request carries only the gift id from the tapped row.
                HashMap<String, String> map = new HashMap<>();
                map.put("redGiftId", mListRedBag.get(position).getId() + "");

                handler.sendEmptyMessage(11111);
                Call<ResponseEntity> call = webService.pickingRedPackage(map);
                call.enqueue(new retrofit2.Callback<ResponseEntity>() {
                    @Override
                    public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                        handler.sendEmptyMessage(11110);
                        // Skips toasts and row updates when the activity is finishing.
                        if (!isFinishing()) {
                            if (response.code() == 200 && response.body() != null) {
                                // Status 1 marks the row as claimed locally and redraws just that
                                // row. Any other status shows the server message or a fallback and
                                // reloads the whole gift list. In both cases ActionEvent 131 is
                                // posted on EventBus.
                                if (response.body().getStatus() == 1) {
                                    ToastUtils.showToast("领取成功");
                                    mListRedBag.get(position).setState(1);
                                    mAdapterRedBag.notifyItemChanged(position);
                                } else {
                                    ToastUtils.showToast(!TextUtils.isEmpty(response.body().getMessage()) ? response.body().getMessage() : "领取失败");
                                    getDatas(GOODSTYPE_RED_BAG);
                                }
                                EventBus.getDefault().post(new ActionEvent(131));
                            } else {
                                ToastUtils.showToast(response.body() != null && !TextUtils.isEmpty(response.body().getMessage()) ? response.body().getMessage() : "领取失败");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity> call, Throwable t) {
                        handler.sendEmptyMessage(11110);
                    }
                });
            }
        });
    }

    /**
     * Reads the count from ShoppingCart, not from Constant.numCart. The badge stays invisible at 0
     * and plays the scale animation when shown. Counts above 99 read 99+, e.g. 150 shows 99+ and
     * 12 shows 12.
     */
    private void updateNum() {
        if (tvShopCartNum != null) {
            tvShopCartNum.setVisibility(View.INVISIBLE);
            int numCart = ShoppingCart.instance().getGoodsQuantity();
            if (numCart != 0) {
                tvShopCartNum.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_shopcart));
                tvShopCartNum.setVisibility(View.VISIBLE);
            }
            if (numCart > 99) {
                tvShopCartNum.setText("99+");
            } else {
                tvShopCartNum.setText(numCart + "");
            }
        }
    }

    /**
     * Each annotated id reaches this method through the binder's debounced listener. The three
     * type bars go through setSelPosition with positions 0, 1 and 2.
     */
    @OnClick({R.id.ll_all_goods, R.id.ll_sale_goods, R.id.ll_red_bag, R.id.iv_message_close, R.id.iv_back, R.id.iv_go_cart})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_goods:
                setSelPosition(0);
                break;
            case R.id.ll_sale_goods:
                setSelPosition(1);
                break;
            case R.id.ll_red_bag:
                setSelPosition(2);
                break;
            case R.id.iv_message_close:
                rlSaleMessage.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_go_cart:
                Intent intentCart = new Intent(this, ShoppingCartActivity.class);
                startActivity(intentCart);
                break;
        }
    }

    /**
     * Sets selGoodsType before the request, so a late all-goods reply can tell it is stale. It
     * then swaps layout manager and adapter, resets offset, highlights the chosen label and starts
     * the load. Positions 0 and 1 first clear mListData and refresh the grid so old goods do not
     * show while loading; position 2 and the default leave mListData as it is.
     */
    private void setSelPosition(int selPosition) {
        selGoodsType = selPosition == 1 ? GOODSTYPE_SALE : selPosition == 2 ? GOODSTYPE_RED_BAG : GOODSTYPE_ALL;
        switch (selPosition) {
            case 0:
                mListData.clear();
                mAdapterGri.notifyDataSetChanged();
                recyclerView.setLayoutManager(layoutManagerGri);
                recyclerView.setAdapter(mAdapterGri);
                offset = 0;
                tabSaleItem.setVisibility(View.GONE);
                rlSaleMessage.setVisibility(View.GONE);
                tvAllGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_red));
                tvSaleGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_deep_gray));
                tvRedBag.setTextColor(ContextCompat.getColor(context, R.color.text_color_deep_gray));
                getDatas(GOODSTYPE_ALL);
                break;
            case 1:
                mListData.clear();
                mAdapterGri.notifyDataSetChanged();
                recyclerView.setLayoutManager(layoutManagerGri);
                recyclerView.setAdapter(mAdapterGri);
                offset = 0;
                tabSaleItem.setVisibility(View.VISIBLE);
                rlSaleMessage.setVisibility(View.VISIBLE);
                tvAllGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_deep_gray));
                tvSaleGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_red));
                tvRedBag.setTextColor(ContextCompat.getColor(context, R.color.text_color_deep_gray));
                getDatas(GOODSTYPE_SALE);
                break;
            case 2:
                recyclerView.setLayoutManager(layoutManagerRedBag);
                recyclerView.setAdapter(mAdapterRedBag);
                offset = 0;
                tabSaleItem.setVisibility(View.GONE);
                rlSaleMessage.setVisibility(View.GONE);
                tvAllGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_deep_gray));
                tvRedBag.setTextColor(ContextCompat.getColor(context, R.color.text_color_red));
                tvSaleGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_deep_gray));
                getDatas(GOODSTYPE_RED_BAG);
                break;
            default:
                recyclerView.setLayoutManager(layoutManagerGri);
                recyclerView.setAdapter(mAdapterGri);
                offset = 0;
                tabSaleItem.setVisibility(View.GONE);
                rlSaleMessage.setVisibility(View.GONE);
                tvAllGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_red));
                tvSaleGoods.setTextColor(ContextCompat.getColor(context, R.color.text_color_deep_gray));
                tvRedBag.setTextColor(ContextCompat.getColor(context, R.color.text_color_deep_gray));
                getDatas(GOODSTYPE_ALL);
                break;
        }
    }
}
