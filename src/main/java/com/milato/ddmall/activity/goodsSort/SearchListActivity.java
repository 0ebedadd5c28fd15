/*
 * Shows a paged list of goods, either for a search keyword or, when the intent marks the launch as
 * coming from a brand page, for a brand-city id. Rows have add and minus buttons that change cart
 * quantities, and a footer shows the cart count and total. onCreate reads the intent, builds views
 * and listeners, then loads the first page. Pages of 10 are requested using the number of rows
 * already loaded as the index, and one shared callback appends each page. On pull-to-refresh that
 * callback clears the list first and sets the adapter's empty and all-loaded flags. Cart changes
 * arrive as EventBus events while the screen is resumed and refresh the footer.
 */
package com.milato.ddmall.activity.goodsSort;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.GoodsEntity;
import com.milato.ddmall.GoodsManager;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.shoppingCart.BaseCartBackActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.RecyclerAdapterSearchList;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.model.shopping_cart.GoodsInfo;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.ExecutorPoolUtils;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 搜索列表
 * 同时支持品牌列表的功能
 */
public class SearchListActivity extends BaseCartBackActivity {
    @Bind(R.id.recyclerview_search_list)
    RecyclerView recyclerviewSearchList;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;
    @Bind(R.id.tv_price_cart)
    TextView tvCartPrice;
    @Bind(R.id.img_back_search)
    ImageView imgBackSearch;
    @Bind(R.id.ll_go_record)
    LinearLayout llGoRecord;
    @Bind(R.id.swipe_search_list)
    MaterialRefreshLayout mSwipeSearchList;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private LinearLayoutManager mLayoutManger = null;
    private RecyclerAdapterSearchList myAdapter = null;
    private WebService mWebservice = null;
    /**
     * Rows handed to the adapter; click handlers index this list by adapter position, so it must
     * stay in step with what the adapter shows.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<>();
    /**
     * Last visible adapter position, refreshed on every scroll and read when scrolling stops.
     */
    private int lastVisibleItem = 0;
    /**
     * True while a next-page request is in flight, which blocks duplicate requests. It is reset on
     * success, failure and when offline.
     */
    private boolean isLoadMore = false;
    /**
     * Total item count reported by the server; paging stops once the list reaches it.
     */
    private int countTotal = 0;
    private LoginParams loginParams = null;
    private ProgressDialog mDialogLoad = null;
    /**
     * Stays -1 for keyword search; any other value switches loading to the brand details call.
     */
    private int brandCityId = -1;
    /**
     * Stored goods with quantities, loaded on a background thread; the callback copies their
     * quantities into matching new rows.
     */
    private List<GoodsEntity> goodsList = null;
    //动画
    private ViewGroup animParent;
    private ImageView ball;
    /**
     * Set by the add and minus handlers to the direction, clicked row and unit price of the latest
     * change.
     */
    private static final int TYPE_ADD = 0, TYPE_MINUS = 1;
    private int operationType = -1;
    private int itemPosition = -1;
    private double priceAdd = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. initViews reads the bound views and the intent,
        // and initData(0) needs the dialog, web service, keyword and brand id that initViews sets
        // up, so this order must hold.
        setContentView(R.layout.activity_search_list);
        super.onCreate(savedInstanceState);
        initViews();
        initShares();
        initData(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Refreshes the footer and rows after returning from another screen such as the cart.
        // Registration here pairs with unregister in onPause, since EventBus throws when the same
        // subscriber registers twice.
        updateNum();
        myAdapter.notifyDataSetChanged();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the default thread mode this runs on the posting thread, and updateNum touches views,
     * so the event must be posted from the main thread.
     */
    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        updateNum();
    }

    /**
     * The badge is hidden at zero and the count is capped. For example, 5 shows "5", 120 shows
     * "99+", and 0 leaves the badge invisible. The price is passed through Utils.numFormat and
     * then Utils.subZeroAndDot before the currency sign is added.
     */
    private void updateNum() {
        tvCartNum.setVisibility(View.INVISIBLE);
        int quantity = ShoppingCart.instance().getGoodsQuantity();
        if (quantity != 0) {
            tvCartNum.setVisibility(View.VISIBLE);
        }

        tvCartNum.setText(quantity > 99 ? "99+" : "" + quantity);
        tvCartPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(ShoppingCart.instance().getGoodsOriginalTotalPrice())));
    }

    @OnClick({R.id.btn_go_cart, R.id.img_back_search, R.id.ll_go_record})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_cart:
                //购物车
                Intent intentCart = new Intent(this, ShoppingCartActivity.class);
                startActivity(intentCart);
                break;
            case R.id.img_back_search:
                this.finish();
                break;
            // The record screen is opened and this one is finished, so going back from the record
            // screen does not return here.
            case R.id.ll_go_record:
                //跳转到搜索记录
                Intent i = new Intent(this, SearchRecordActivity.class);
                startActivity(i);
                finish();
                break;
        }
    }

    private String keyWord;

    private void initViews() {
        // The launching intent must carry extras with "keyWord"; without extras getExtras returns
        // null and the next line throws.
        Bundle mBundle = getIntent().getExtras();
        keyWord = mBundle.getString("keyWord");
        tvSearch.setText(keyWord);

        //是否是品牌页面的数据
        if (mBundle.getInt("from", -1) == 1) {
            //品牌
            llGoRecord.setVisibility(View.GONE);
            brandCityId = mBundle.getInt("brand_details_city_id", -1);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(keyWord);
        } else {
            llGoRecord.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
        }

        // The dialog cannot be cancelled by the user; only setDialogFinish closes it, when a
        // response or failure arrives.
        mDialogLoad = new ProgressDialog(this);
        mDialogLoad.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(false);
        mDialogLoad.setMessage("正在加载...");

        mWebservice = WebConect.getInstance().getmWebService();
        mLayoutManger = new LinearLayoutManager(this);
        myAdapter = new RecyclerAdapterSearchList(this);
        myAdapter.setOnItemClickListener(new RecyclerAdapterSearchList.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                //跳转至商品详情页<>专题
                ActivityUtils.listGoToWhere(SearchListActivity.this, listDatas.get(position).getIsTopic(), listDatas.get(position).getId());
            }
        });

        myAdapter.setmOnAddClickListener(new RecyclerAdapterSearchList.OnAddClickListener() {
            @Override
            public void OnAddClick(final View view, String goodsId, final int position, double price) {
                // The animation is posted to the handler and the cart quantity is changed only
                // when the network is up.
                if (!Utils.isNetworkConnected(SearchListActivity.this)) {
                    Utils.showMsg(SearchListActivity.this, "网络不可用");
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                            view.getLocationInWindow(startLocation);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                            // The start point is moved 15dp right and down from the button's
                            // window position before the ball flies to the cart count view.
                            startLocation[0] += Utils.dip2px(SearchListActivity.this, 15);// 主要是计算动画开始/结束的坐标的偏差
                            startLocation[1] += Utils.dip2px(SearchListActivity.this, 15);// 主要是计算动画开始/结束的坐标的偏差
                            ball = new ImageView(SearchListActivity.this);
                            ball.setImageResource(R.drawable.sign);// 设置小球的图片
                            setAnim(animParent, tvCartNum, ball, startLocation);
                        }
                    });

                    priceAdd = price;
                    //变更数量
                    itemPosition = position;
                    operationType = TYPE_ADD;
                    ShoppingCart.instance().setGoodsQuantity(goodsId, -1);

                }
            }

            @Override
            public void OnMinusClick(View view, String goodsId, int position, double price) {
                if (!Utils.isNetworkConnected(SearchListActivity.this)) {
                    Utils.showMsg(SearchListActivity.this, "网络不可用");
                } else {
                    priceAdd = price;
                    //变更数量
                    itemPosition = position;
                    operationType = TYPE_MINUS;
                    GoodsInfo info = ShoppingCart.instance().getGoodsInfo(goodsId);
                    // An amount of 1 only shows a toast, so this handler never takes a quantity
                    // below 1; higher amounts go down by one. The goods must already be in the
                    // cart, because the returned info is used without a null check.
                    if (info.getAmount() == 1) {
                        ToastUtils.showToast("商品数量不能小于等于0");
                    } else {
                        ShoppingCart.instance().setGoodsQuantity(goodsId, info.getAmount() - 1);
                    }
                }
            }
        });

        recyclerviewSearchList.setLayoutManager(mLayoutManger);
        recyclerviewSearchList.setAdapter(myAdapter);
        recyclerviewSearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // All four conditions must hold. For example, with 10 rows loaded, countTotal 25
                // and no request running, stopping on the final adapter item sets the guard and
                // calls initData(10) for the next 10 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == myAdapter.getItemCount() - 1
                        && listDatas.size() < countTotal
                        && !isLoadMore) {
                    isLoadMore = true;
                    initData(listDatas.size());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = mLayoutManger.findLastVisibleItemPosition();
            }
        });

        mSwipeSearchList.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //刷新时处理逻辑
                initData(0);
            }
        });
    }

    private void initShares() {
        // Both credentials default to empty strings when nothing has been cached.
        String phone = PreferencesUtils.getString("phone_cache", "");
        String pwd = PreferencesUtils.getString("pwd_cache", "");

        loginParams = new LoginParams(phone, pwd, Utils.getVersionName());
    }

    private Callback<GoodsInfoEntity> callback = new Callback<GoodsInfoEntity>() {
        @Override
        public void onResponse(Call<GoodsInfoEntity> call, Response<GoodsInfoEntity> response) {
            // The dialog is closed first so it goes away whatever the response holds.
            setDialogFinish();

            // A refresh response replaces the list instead of extending it: the spinner is stopped
            // and the old rows are dropped before the new page is added.
            if (mSwipeSearchList != null && mSwipeSearchList.isRefreshing()) {
                mSwipeSearchList.setRefreshing(false);
                listDatas.clear();
            }

            isLoadMore = false;
            // Only HTTP 200 with body status 1 changes the data; any other response leaves the
            // rows as they are, apart from the refresh clear above.
            if (response.code() == 200 && response.body().getStatus() == 1) {
                countTotal = response.body().getCount();

                List<GoodsDataEntity> listNew = response.body().getData();
                // Every stored goods entry is compared with every new row, and each id match
                // copies the stored quantity into that row.
                if (goodsList != null && listNew != null) {
                    for (GoodsEntity goodsEntity : goodsList) {
                        for (int i = 0; i < listNew.size(); i++) {
                            GoodsDataEntity goodsData = listNew.get(i);
                            if (goodsEntity.getGoodsId() == goodsData.getId()) {
                                listNew.get(i).setQuantity(goodsEntity.getQuantity());
                            }
                        }
                    }
                }

                listDatas.addAll(listNew);

                // The empty flag is checked after appending, so it is true only when no rows exist
                // at all.
                if (listDatas.size() == 0) {
                    myAdapter.setIsEmpty(true);
                } else {
                    myAdapter.setIsEmpty(false);
                }
                myAdapter.setListDatas(listDatas);
                // For example, 20 rows with countTotal 20 sets the all-loaded flag; 10 of 25
                // clears it.
                if (listDatas.size() >= countTotal) {
                    myAdapter.setIsLoadAll(true);
                } else {
                    myAdapter.setIsLoadAll(false);
                }
            }
        }

        @Override
        public void onFailure(Call<GoodsInfoEntity> call, Throwable t) {
            // Resetting the guard and the spinner lets the next scroll or pull retry.
            isLoadMore = false;
            if (mSwipeSearchList != null && mSwipeSearchList.isRefreshing()) {
                mSwipeSearchList.setRefreshing(false);
            }
            myAdapter.setIsEmpty(true);
            setDialogFinish();
        }
    };

    private void initData(int pageIndex) {
        // A request is sent only when the network is up. The dialog is shown, the stored goods
        // start loading in the background, and the endpoint is picked by brandCityId with a page
        // size of 10. The call is enqueued asynchronously on the shared callback.
        if (Utils.isNetworkConnected(SearchListActivity.this)) {
            mDialogLoad.show();

            initBDGoodsInfo();

            Call<GoodsInfoEntity> call;
            if (brandCityId == -1) {
                call = mWebservice.getSearchList(keyWord, pageIndex, 10);
            } else {
                //品牌-城市页面数据加载
                call = mWebservice.getBrandDetails(brandCityId, pageIndex, 10);
            }

            call.enqueue(callback);
        } else {
            Utils.showMsg(SearchListActivity.this, "网络不可用");
            // With no request sent, the guard and spinner are reset here so a later attempt can
            // run.
            isLoadMore = false;
            if (mSwipeSearchList != null && mSwipeSearchList.isRefreshing()) {
                mSwipeSearchList.setRefreshing(false);
            }
        }
    }

    private void initBDGoodsInfo() {
        // Runs on the cached thread pool; goodsList is assigned from that thread and read later by
        // the callback.
        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {
                goodsList = GoodsManager.searchGoodsInfo();
            }
        });
    }

    private void setDialogFinish() {
        // Any exception from dismiss is caught and printed, so a late callback cannot crash the
        // screen while closing the dialog.
        try {
            if (mDialogLoad != null && mDialogLoad.isShowing())
                mDialogLoad.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
