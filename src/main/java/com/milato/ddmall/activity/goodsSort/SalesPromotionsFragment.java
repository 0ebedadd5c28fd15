/*
 * Shows a paged list of goods for one promotion type, set by the "type" argument, and lets the
 * user add goods to the cart one at a time or, in buy-again mode, select several and add them in
 * one request. initView picks a linear or two-column grid layout for the type, and initData picks
 * the web call for the type. Every list call reports to the shared callbackGoodsList, which
 * appends results to mListData and hands them to the adapter. offset, countTotal and isLoadMore
 * carry the paging state between the scroll listener, refresh and that callback. While resumed,
 * the fragment follows ShoppingCart events over EventBus to keep the host activity's cart badge
 * and total current.
 */
package com.milato.ddmall.activity.goodsSort;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseFragment;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.SalesPromotionalAdapter;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.GridItemDecoration;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.ListItemDecoration;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.params.CartKeyListValue;
import com.milato.ddmall.entity.params.CartUpdateListParams;
import com.milato.ddmall.entity.params.CartUpdateParams;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.AddCartUtils;
import com.milato.ddmall.utils.ToastUtils;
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

/**
 * 释义：货品优惠促销（速销、速赚、特卖清仓、重磅优惠、超值优惠）
 */

public class SalesPromotionsFragment extends BaseFragment {
    /**
     * Argument key for the promotion type; initView and initData both read it back from the
     * arguments.
     */
    private static final String TYPE = "type";
    private int mParamType;
    //再次购买参数
    private static final String ORDERID = "orderId";

    //参数说明
    public static final int PARAMTYPE_MOSTPROFIT = 1;//速赚

    public static final int PARAMTYPE_MOSTSALABLE = 2;//速销

    public static final int PARAMTYPE_BRANDOFFER = 3;//重磅优惠

    public static final int PARAMTYPE_MOSTAFFORDABLE = 4;//超值优惠

    public static final int PARAMTYPE_SPECIALOFFER = 5;//特价优惠

    public static final int PARAMTYPE_AGAINBUY = 6;//再次购买

    public static final int PARAMTYPE_SPECIALCLEAR = 7;//特卖清仓

    public static final int PARAMTYPE_HOTSALE = 8;//热销

    @Bind(R.id.recycle_sales_promotio)
    RecyclerView mRecycleView;
    @Bind(R.id.refresh_sales)
    MaterialRefreshLayout refreshSales;
    /**
     * Holds every page loaded so far. Its size becomes the next offset and is compared with
     * countTotal to decide whether more pages exist.
     */
    private List<GoodsDataEntity> mListData = new ArrayList<>();//数据源
    private SalesPromotionalAdapter mAdapter;
    private OnGoodsAddBtnClickListener mListener;
    private OnGoodsIsAllSelectedListener mListenerAllSelected; //是否全选监听
    private Activity parentActivity;
    private ViewGroup animParent;
    private ImageView ball;
    private GoodsDataEntity goods = null;
    private WebService mService = null;
    private ProgressDialog mDialogLoad = null;
    /**
     * Set by the scroll listener before it requests a page and cleared on every reply, on failure
     * and when offline, so only one page request is pending at a time.
     */
    private boolean isLoadMore = false;// 是否正在加载更多
    /**
     * Overwritten with the server's count on each successful reply.
     */
    private int countTotal = 0;//数据总数
    /**
     * The paging window sent to most list calls: refresh resets offset to 0, and the scroll
     * listener sets it to the number of items already loaded.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Totals of the last batch add. They are read later inside the asynchronous cart-update
     * callback, so they must not change before that reply arrives.
     */
    private double priceAdd;
    private int goodsCount;
    @Bind(R.id.rel_setting)
    RelativeLayout relSetting;
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * City filter for the brand-offer type; ALLBRANDCITYID selects the paged type-4 goods list
     * instead of the per-city call.
     */
    private int mBrandCityId=BrandOfferActivity.ALLBRANDCITYID;//默认筛选城市


    /**
     * Refreshed in onScrolled from the layout manager named by mLayoutManagerType (0 linear, 1
     * grid).
     */
    private int lastVisibleItem;
    private int mLayoutManagerType;
    private GridLayoutManager mLayoutManagerGrid;
    private LinearLayoutManager mLayoutManagerLinear;

    /**
     * Recounted from zero on each selection toggle instead of being kept as a running total.
     */
    private int mSelectGoodsCount;
    private boolean isSelected;
    private String mBrandId;


    /**
     * Sets no order id. Bundle.getInt returns 0 for a missing key, so the -1 check in initData
     * does not catch a buy-again fragment built this way.
     */
    public static SalesPromotionsFragment newInstance(int paramsType) {
        SalesPromotionsFragment fragment = new SalesPromotionsFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, paramsType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Buy-again variant; an orderId of -1 makes initData throw.
     */
    public static SalesPromotionsFragment newInstance(int paramsType, int orderId) {
        SalesPromotionsFragment fragment = new SalesPromotionsFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, paramsType);
        args.putInt(ORDERID, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The badge is recomputed before registering, so it reflects cart changes made while the
     * fragment was paused; registration is undone in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateNum();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any ShoppingCart object posted on the default bus triggers a recount; the event's contents
     * are not read.
     */
    @Subscribe
    public void onShoppingCartUpdate(final ShoppingCart shoppingCart) {

        updateNum();
    }

    /**
     * Left empty; loading starts from initView(View, Bundle) instead.
     */
    @Override
    protected void lazyResumeLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sales_promotions;
    }

    /**
     * The order matters: fields must be bound before initView uses mRecycleView, and initView must
     * create the dialog, the service and the adapter before initData and initListener use them.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this,view);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void initDatas() {

    }

    /**
     * Builds the non-cancelable loading dialog, takes the shared web service, creates both layout
     * managers and attaches the one that suits the type.
     */
    private void initView() {
        parentActivity = getActivity();
        mDialogLoad = new ProgressDialog(parentActivity);
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(false);
        mDialogLoad.setMessage("正在加载...");
        mService = WebConect.getInstance().getmWebService();

        mLayoutManagerLinear = new LinearLayoutManager(MyApplication.context);
        mLayoutManagerLinear.setOrientation(LinearLayoutManager.VERTICAL);

        mLayoutManagerGrid = new GridLayoutManager(MyApplication.context, 2);
        // Positions 0 and mListData.size() + 1 span both columns, and all others take one. With 10
        // items, positions 0 and 11 are full width and positions 1 to 10 fill five rows of two.
        mLayoutManagerGrid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0 || position == mListData.size() + 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        //为List布局设置装饰者
        ListItemDecoration listItemDecoration = new ListItemDecoration(parentActivity, 1);
        //为Grid布局设置装饰者
        GridItemDecoration gridItemDecoration = new GridItemDecoration(ContextCompat.getDrawable(getActivity(),
                R.drawable.item_decoration_sales_promotions));
        // One head view, matching the full-width position 0 in the span lookup above.
        gridItemDecoration.setHeadViewCount(1);
        gridItemDecoration.setIsAddForSide(true, 2);
        mParamType = getArguments().getInt(TYPE);
        // Types 2, 3, 4 and 8 use the grid and types 1, 5, 6 and 7 the list. mLayoutManagerType
        // records the choice for the scroll listener.
        switch (mParamType) {
            case PARAMTYPE_AGAINBUY:
                mRecycleView.setLayoutManager(mLayoutManagerLinear);
                mRecycleView.addItemDecoration(listItemDecoration);
                mLayoutManagerType = 0;
                break;
            case PARAMTYPE_HOTSALE:
                mRecycleView.setLayoutManager(mLayoutManagerGrid);
                mRecycleView.addItemDecoration(gridItemDecoration);
                mLayoutManagerType = 1;
                break;
            case PARAMTYPE_MOSTAFFORDABLE:
                mRecycleView.setLayoutManager(mLayoutManagerGrid);
                mRecycleView.addItemDecoration(gridItemDecoration);
                mLayoutManagerType = 1;
                break;
            case PARAMTYPE_MOSTPROFIT:
                mRecycleView.setLayoutManager(mLayoutManagerLinear);
                mRecycleView.addItemDecoration(listItemDecoration);
                mLayoutManagerType = 0;
                break;
            case PARAMTYPE_MOSTSALABLE:
                mRecycleView.setLayoutManager(mLayoutManagerGrid);
                mRecycleView.addItemDecoration(gridItemDecoration);
                mLayoutManagerType = 1;
                break;
            case PARAMTYPE_BRANDOFFER:
                mRecycleView.setLayoutManager(mLayoutManagerGrid);
                mRecycleView.addItemDecoration(gridItemDecoration);
                mLayoutManagerType = 1;
                break;
            case PARAMTYPE_SPECIALCLEAR:
                mRecycleView.setLayoutManager(mLayoutManagerLinear);
                mRecycleView.addItemDecoration(listItemDecoration);
                mLayoutManagerType = 0;
                break;
            case PARAMTYPE_SPECIALOFFER:
                mRecycleView.setLayoutManager(mLayoutManagerLinear);
                mRecycleView.addItemDecoration(listItemDecoration);
                mLayoutManagerType = 0;
                break;
        }
        mAdapter = new SalesPromotionalAdapter(getContext(), mParamType);
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * Offline, it reports the problem and resets the loading flags. Online, it shows the dialog
     * and enqueues the call for mParamType with the current offset and limit.
     */
    private void initData() {
        if (Utils.isNetworkConnected(MyApplication.context)) {
            mDialogLoad.show();
            if (getArguments() != null) {
                mParamType = getArguments().getInt(TYPE);
            }
            Call<GoodsInfoEntity> callGoodsList;
            switch (mParamType) {
                case PARAMTYPE_AGAINBUY://再次购买
                    //获取再次购买接口
                    if (getArguments().getInt(ORDERID) == -1) {
                        // An orderId of -1 counts as unset and aborts with an exception naming the
                        // host activity.
                        throw new NullPointerException(parentActivity.toString() + " must set orderId");
                    }
                    Call<GoodsInfoEntity> callAgainList = mService.getAgainBuyList(getArguments().getInt(ORDERID), offset, limit);
                    callAgainList.enqueue(callbackGoodsList);

                    break;
                case PARAMTYPE_HOTSALE://热销
                    // Hot sale reads the recommendation list.
                    Call<GoodsInfoEntity> callRecommendGoodsData = mService.getRecomendList(offset, limit);
                    callRecommendGoodsData.enqueue(callbackGoodsList);
                    break;
                // getGoodsList serves three types, told apart by its last argument: 3 here, 1 for
                // special offer, and 4 for brand offer across all cities.
                case PARAMTYPE_MOSTAFFORDABLE://超值优惠
                    //Type=3;获取超值优惠接口
                    callGoodsList = mService.getGoodsList(offset, limit, 3);
                    callGoodsList.enqueue(callbackGoodsList);
                    break;
                // Three promotion types share getSalePromotions and differ only in the string key
                // passed.
                case PARAMTYPE_MOSTPROFIT://速赚
                    //获取速赚接口
                    Call<GoodsInfoEntity> callPromotion1 = mService.getSalePromotions(offset, limit, "moneyFast");
                    callPromotion1.enqueue(callbackGoodsList);
                    break;
                case PARAMTYPE_MOSTSALABLE://速销
                    //获取速销接口
                    Call<GoodsInfoEntity> callPromotion2 = mService.getSalePromotions(offset, limit, "saleFast");
                    callPromotion2.enqueue(callbackGoodsList);
                    break;
                case PARAMTYPE_BRANDOFFER://重磅优惠

                    // Goes through refreshBrandOfferData with the current city, so later pages and
                    // refreshes keep the chosen filter.
                    refreshBrandOfferData(mBrandCityId);
                    break;
                case PARAMTYPE_SPECIALCLEAR://特卖清仓
                    //获取特卖清仓接口
                    Call<GoodsInfoEntity> callPromotion3 = mService.getSalePromotions(offset, limit, "saleSpecial");
                    callPromotion3.enqueue(callbackGoodsList);
                    break;
                case PARAMTYPE_SPECIALOFFER://特价优惠
                    //Type=1;获取特价优惠接口
                    callGoodsList = mService.getGoodsList(offset, limit, 1);
                    callGoodsList.enqueue(callbackGoodsList);
                    break;
            }
        } else {
            Utils.showMsg(MyApplication.context, "网络不可用");
            // No reply will come to reset these, so the load flag and the refresh spinner are
            // cleared here; a later scroll or pull can then retry.
            isLoadMore = false;
            if (refreshSales != null && refreshSales.isRefreshing()) {
                refreshSales.setRefreshing(false);
            }
            // The no-network state appears only when nothing is loaded yet, because
            // setEmptyOrError ignores a non-empty list.
            setEmptyOrError(1);
        }
    }

    /**
     * Can be called by the host to change the city. A different city clears the list and resets
     * offset to 0 so results from two cities never mix; the same city keeps both, so the call
     * simply loads the next window.
     */
    public void refreshBrandOfferData(int brandCityId){
        if(mBrandCityId!=brandCityId){
            mListData.clear();
            offset=0;
        }
        mBrandCityId=brandCityId;
        Call<GoodsInfoEntity> callGoodsList;
        // All cities use the paged list with a fixed page size of 10. A single city uses
        // getBrandOfferList, which takes only the city id and no paging window.
        if(mBrandCityId==BrandOfferActivity.ALLBRANDCITYID){
            callGoodsList = mService. getGoodsList(offset, 10, 4);
            callGoodsList.enqueue(callbackGoodsList);
        }else {
            callGoodsList = mService.getBrandOfferList(mBrandCityId);
            callGoodsList.enqueue(callbackGoodsList);
        }
    }

    /**
     * 更新购物车商品数量与价格
     */
    private void updateNum() {
        // Both views are looked up in the host activity and may be absent; each is updated only if
        // found.
        TextView tvCartNum = (TextView) parentActivity.findViewById(R.id.tv_cart_num);
        TextView tvPriceCart = (TextView) parentActivity.findViewById(R.id.tv_price_cart);
        if (tvCartNum != null) {
            tvCartNum.setVisibility(View.INVISIBLE);
            int quantity = ShoppingCart.instance().getGoodsQuantity();
            if (quantity != 0) {
                tvCartNum.setVisibility(View.VISIBLE);
            }
            // The badge is hidden at 0 and capped in text: a quantity of 150 shows "99+", 7 shows
            // "7".
            tvCartNum.setText(quantity > 99 ? "99+" : "" + quantity);
        }
        if (tvPriceCart != null) {

            tvPriceCart.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(ShoppingCart.instance().getGoodsOriginalTotalPrice())));
        }
    }

    /**
     * 列表为空时切换状态视图：0 内容，1 无网络，2 空/出错
     */
    private void setEmptyOrError(int stateNo) {
        // Nothing changes once the list has items, so a failed later page leaves the loaded goods
        // on screen. State 1 also reveals the settings shortcut.
        if (mListData.size() == 0 && multiStateView != null) {
            if (stateNo == 2) {
                multiStateView.setViewState(2);
            } else if (stateNo == 1) {
                multiStateView.setViewState(1);
                //设置调起系统设置控件可见
                if (relSetting != null) {
                    relSetting.setVisibility(View.VISIBLE);
                }
            } else if (stateNo == 0) {
                multiStateView.setViewState(0);
            }
        }
    }

    /**
     * Shared by every list request, including the brand-offer calls.
     */
    private Callback<GoodsInfoEntity> callbackGoodsList = new Callback<GoodsInfoEntity>() {
        @Override
        public void onResponse(Call<GoodsInfoEntity> call, Response<GoodsInfoEntity> response) {
            // The dismiss is wrapped so that an exception from the dialog cannot stop the list
            // handling below.
            try {
                if (mDialogLoad != null && mDialogLoad.isShowing()) {
                    mDialogLoad.dismiss();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }

            // The list is cleared only when a pull-to-refresh is in progress, so a refresh reply
            // replaces the list while a page reply is appended to it.
            if (refreshSales != null && refreshSales.isRefreshing()) {
                refreshSales.setRefreshing(false);
                mListData.clear();
            }
            // Cleared for any reply so that the next page can be requested.
            isLoadMore = false;
            // Only a 200 reply is parsed. A 401 goes to refreshToken and leaves the state view as
            // it is; any other code shows the empty/error state.
            if (response.code() == 200) {
                // Status 1 means success. The content state is set first, which has an effect only
                // while the list is still empty; any other status shows the empty/error state.
                if (response.body().getStatus() == 1) {
                    //设置内容显示
                    setEmptyOrError(0);
                    List<GoodsDataEntity> listDataNew = response.body().getData();
                    Log.i("tag_listDataNew", listDataNew.toString());
                    // Replaced with the server's total on every page.
                    countTotal = response.body().getCount();
                    mListData.addAll(listDataNew);
                    if (mListData.size() == 0) {
                        mAdapter.setIsEmpty(true);
                        setEmptyOrError(2);
                    }
                    mAdapter.setListData(mListData);
                    // This marks the end of paging. With a count of 23 and a limit of 10, pages of
                    // 10, 10 and 3 bring the size to 23 and set the flag, and the scroll listener
                    // stops too because the size is no longer below countTotal.
                    if (mListData.size() == countTotal) {
                        //商品已经全部加载完
                        mAdapter.setIsLoadAll(true);
                    }
                } else {
                    setEmptyOrError(2);
                }
            } else if (response.code() == 401) {
                //令牌过期,刷新令牌
                refreshToken();
            } else {
                setEmptyOrError(2);
            }
        }

        @Override
        public void onFailure(Call<GoodsInfoEntity> call, Throwable t) {
            Log.e("推荐商品加载失败!", "推荐商品加载失败!");
            isLoadMore = false;
            if (refreshSales != null && refreshSales.isRefreshing()) {
                refreshSales.setRefreshing(false);
            }
            if (mDialogLoad != null && mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            setEmptyOrError(2);
        }
    };

    /**
     * 设置再次购买全选
     *
     * @param isAllSelected
     */
    public void setAgainBuyAllSelect(Boolean isAllSelected) {
        // Sets every item's flag, then hands the whole list back to the adapter to redraw.
        for (int i = 0; i < mListData.size(); i++) {
            if (isAllSelected) {
                mListData.get(i).setIsSelected(true);
            } else {
                mListData.get(i).setIsSelected(false);
            }
        }
        mAdapter.setListData(mListData);
    }

    //加入购物车
    public void allSelectToShopCart() {
        // Builds one "add" entry per selected item, keyed by its id as a string, and counts the
        // items and sums their real prices for the success callback.
        List<CartKeyListValue> selectData = new ArrayList<>();
        goodsCount = 0;
        priceAdd = 0;
        for (int i = 0; i < mListData.size(); i++) {
            if (mListData.get(i).getIsSelected()) {
                selectData.add(new CartKeyListValue(mListData.get(i).getId() + "", "add"));
                // goodsCount and priceAdd are reset above and added to here.
                goodsCount++;
                priceAdd += mListData.get(i).getRealPrice();
            }
        }
        //先判断是否选中再发请求
        if (selectData.size() == 0) {
            ToastUtils.showToast("商品数量不能为零");
        } else {
            // This string is only logged; the request builds the same parameters again.
            String s = new CartUpdateListParams(selectData).toString();
            Log.i("tag_selectData", s);
            Call<CartUpdateEntity> callCartUpdate = mService.getCartUpdate(new CartUpdateParams(new CartUpdateListParams(selectData).toString()));
            callCartUpdate.enqueue(new Callback<CartUpdateEntity>() {
                @Override
                public void onResponse(Call<CartUpdateEntity> call, Response<CartUpdateEntity> response) {
                    // Retrofit calls onResponse for any HTTP status, so the totals grow and the
                    // cart opens only on a 200 reply.
                    if (response.code() != 200) {
                        ToastUtils.showToast("加入购物车失败");
                        return;
                    }
                    // On success, the global cart counters grow by the batch totals, the cart
                    // screen opens, and a RefreshEvent is posted on the bus.
                    Constant.numCart += goodsCount;
                    Constant.priceAll += priceAdd;
                    parentActivity.startActivity(new Intent(parentActivity, ShoppingCartActivity.class));
                    EventBus.getDefault().post(new ShoppingCart.RefreshEvent());
                }

                @Override
                public void onFailure(Call<CartUpdateEntity> call, Throwable t) {
                    ToastUtils.showToast("加入购物车失败");
                }
            });
        }

    }

    /**
     * Only the offset is reset here; the callback clears the old list when the refresh spinner is
     * active.
     */
    public void refresh() {
        offset = 0;
        initData();
    }

    /**
     * Wires pull-to-refresh, item taps, add buttons, selection and scroll paging, and depends on
     * initView having created mAdapter.
     */
    @Override
    public void initListener() {
        //刷新事件监听
        refreshSales.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refresh();
            }
        });

        //item点击事件
        mAdapter.setOnItemClickListener(new SalesPromotionalAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {


                // The adapter position is used directly as an index into mListData; the
                // destination is chosen by ActivityUtils from the item's topic flag and id.
                ActivityUtils.listGoToWhere(parentActivity, mListData.get(position).getIsTopic(), mListData.get(position).getId());
            }
        });

        //添加按钮点击事件
        mAdapter.setOnGoodsAddClickListener(new SalesPromotionalAdapter.OnGoodsAddClickListener() {
            @Override
            public void onGoodsAddClick(View view, int position) {
                // Stores the tapped goods and its price, then animates from the button to the
                // host's cart badge. That badge is looked up without a null check, so the host
                // must contain it.
                goods = mListData.get(position);
                int id = goods.getId();
                double price = goods.getRealPrice();
                priceAdd = price;
                int[] startLocation = new int[2];
                view.getLocationInWindow(startLocation);
                // The start point is moved 15dp right and down from the button's window position:
                // at (100, 400) with a density of 2 it becomes (130, 430).
                startLocation[0] = startLocation[0] + Utils.dip2px(parentActivity, 15);
                startLocation[1] = startLocation[1] + Utils.dip2px(parentActivity, 15);
                int[] endLocation = new int[2];
                TextView tvCartNum = (TextView) parentActivity.findViewById(R.id.tv_cart_num);
                tvCartNum.getLocationInWindow(endLocation);

                AddCartUtils addCartUtils = new AddCartUtils(parentActivity, null);
                //设置动画起止位置
                addCartUtils.setAnimPro(startLocation, endLocation);

                // The id is passed as a string with -1 as the quantity argument; ShoppingCart
                // decides what that does.
                ShoppingCart.instance().setGoodsQuantity(id + "", -1);

            }
        });
        //选中事件
        mAdapter.setOnItemSelectListener(new SalesPromotionalAdapter.OnItemSelectListener() {
            @Override
            public void OnItemSelect(View view, int position) {
                // Flips the tapped item, redraws just that row, recounts all selections and tells
                // the host whether every item is now selected. With 3 items and 2 already
                // selected, selecting the third gives 3 == 3, so true is reported.
                mSelectGoodsCount = 0;
                if (mListData.get(position).getIsSelected()) {
                    mListData.get(position).setIsSelected(false);
                    mAdapter.setRefreshItem(mListData, position);
                } else {
                    mListData.get(position).setIsSelected(true);
                    mAdapter.setRefreshItem(mListData, position);
                }
                for (int i = 0; i < mListData.size(); i++) {
                    if (mListData.get(i).getIsSelected()) {
                        mSelectGoodsCount++;
                    }
                }
                if (mListenerAllSelected != null) {
                    if (mSelectGoodsCount == mListData.size()) {
                        mListenerAllSelected.onGoodsIsAllSelected(true);
                    } else {
                        mListenerAllSelected.onGoodsIsAllSelected(false);
                    }
                }
            }
        });

        //上拉加载监听
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops on the last adapter position and fewer items than
                // countTotal are loaded, it requests one page starting after what is loaded: 20 of
                // 35 loaded gives offset 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItem == mAdapter.getItemCount() - 1 && mListData.size() < countTotal) {
                        if (!isLoadMore) {
                            isLoadMore = true;
                            offset = mListData.size();
                            initData();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Keeps the last visible position from whichever manager is attached, for the idle
                // check above.
                switch (mLayoutManagerType) {
                    case 0:
                        lastVisibleItem = mLayoutManagerLinear.findLastVisibleItemPosition();
                        break;
                    case 1:
                        lastVisibleItem = mLayoutManagerGrid.findLastVisibleItemPosition();
                        break;
                }
            }
        });
    }


    /**
     * 选择商品监听
     */
    public interface OnGoodsIsAllSelectedListener {
        /**
         * The host activity implements this and is picked up in onAttach.
         */
        void onGoodsIsAllSelected(Boolean isAllSelected);
    }

    /**
     * 回调按钮点击事件
     */
    public interface OnGoodsAddBtnClickListener {
        void onGoodsAddBtnClick(View view, int position, double endY);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a context that implements the interface is kept; otherwise the field stays null and
        // the select handler skips the callback.
        if (context instanceof OnGoodsIsAllSelectedListener) {
            mListenerAllSelected = (OnGoodsIsAllSelectedListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why the callbacks check refreshSales,
        // multiStateView and relSetting before use.
        ButterKnife.unbind(this);
    }
    @OnClick({R.id.txt_empty_try_again, R.id.rel_setting, R.id.txt_no_network_try_again})
    public void onclick(View view){
        // Both retry buttons reload from offset 0. The settings shortcut opens the system settings
        // and hides itself until the no-network state shows it again.
        switch (view.getId()){
            //对空状态重新加载
            case R.id.txt_empty_try_again:
                refresh();
                break;
            //无网络状态重新加载
            case R.id.txt_no_network_try_again:
                refresh();
                break;
            //跳到系统设置页面
            case R.id.rel_setting:
                Utils.openSetting(parentActivity);
                if (relSetting != null) {
                    relSetting.setVisibility(View.GONE);
                }
                break;
        }
    }

}
