/*
 * Shows a two-pane goods catalogue: on the left, an ExpandableListView of first-level catalogues
 * with their second-level children; on the right, a RecyclerView of the selected catalogue's
 * goods, fetched ten at a time. The selection lives in firstCatalogPosition and
 * secondCatalogPosition. Group and child taps, pull-to-refresh (one step back) and the adapter's
 * load-more button (one step forward) all move it through setGroup or setSelectedChild, which call
 * updateCatalogSecond, whose callback fills listCatalogSecond. Setting isRefresh before a request
 * makes the next successful page replace the list instead of extending it. Cart counts come from
 * the local greenDAO goods table: per-catalogue sums (bdGoodsList) and per-goods rows (goodsList)
 * are read on worker threads and copied onto the server data, and an ActionEvent on the EventBus
 * repeats this and redraws through the handler's message 1.
 */
package com.milato.ddmall.activity.goodsSort;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.DaoSession;
import com.milato.ddmall.GoodsEntity;
import com.milato.ddmall.GoodsManager;
import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.account.MessageActivity;
import com.milato.ddmall.activity.base.BaseFragment;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.scancode.MipcaActivityCapture;
import com.milato.ddmall.adapter.ExpandAdapterGoodsSort;
import com.milato.ddmall.adapter.RecyclerAdapterGoodsListSort;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.CatalogEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.SearchEntity;
import com.milato.ddmall.entity.StarkNoticeEntity;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.entity.params.StarkNoticeIdParams;
import com.milato.ddmall.model.shopping_cart.GoodsInfo;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActionEvent;
import com.milato.ddmall.utils.DensityUtil;
import com.milato.ddmall.utils.ExecutorPoolUtils;
import com.milato.ddmall.utils.PermissionsUtils;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.popwin.StockNoticePopWin;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.kennyc.view.MultiStateView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields annotated with Bind are set by the view binder in initView and become null again in
 * onDestroyView.
 */
public class GoodsSortFragment extends BaseFragment {
    @Bind(R.id.btn_scan_qr)
    Button btnScanQr;
    @Bind(R.id.tv_search)
    TextView etSearch;
    @Bind(R.id.btn_message)
    Button btnMessage;
    @Bind(R.id.img_new_msg)
    ImageView imgNewMsg;

    @Bind(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @Bind(R.id.recyclerview_goods_list)
    RecyclerView recyclerviewGoodsList;

    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.expand_goods_menu)
    ExpandableListView expandGoodsMenu;
    @Bind(R.id.swipe_second_goods)
    MaterialRefreshLayout swipeSecondGoods;
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    @Bind(R.id.rel_setting)
    RelativeLayout relSetting;

    /**
     * A fresh image is made for every + tap and handed to the activity's animation, starting at
     * the tapped button.
     */
    private ImageView ball;// 小球
    private static final int TYPE_ADD = 0;
    private static final int TYPE_MINUS = 1;
    /**
     * Holds TYPE_ADD or TYPE_MINUS after a + or - tap; -1 means no cart operation has happened
     * yet.
     */
    private int operationType = -1;
    /**
     * Index into listCatalogSecond of the row last tapped with + or -.
     */
    private int itemPosition = -1;
    /**
     * Pixels the left list scrolls after a selection. Only a child tap recomputes it, so
     * setSelectedChild calls from load-more, refresh or goPosition reuse the last value, which is
     * 0 before any child tap.
     */
    private int mScrollY = 0;

    private RecyclerAdapterGoodsListSort mAdapter = null;
    private LinearLayoutManager mLayoutManager = null;
    private ExpandAdapterGoodsSort mExpandAdapter = null;
    /**
     * Server catalogue tree. It is null until the first catalogue response and is replaced whole
     * by each later one.
     */
    private List<CatalogEntity.DataEntity> listCatalog = null;
    private WebService mWebservice = null;
    private Call<CatalogEntity> callCatalog = null;
    /**
     * Group and child of the last goods request, written by updateCatalogSecond. A child of -1
     * means the whole first-level catalogue was requested, and the page callback builds its title
     * from these two values.
     */
    private int mGroupId = 0;
    private int mChildId = 0;
    private Call<GoodsInfoEntity> callCatalogSecond = null;
    /**
     * Goods shown on the right. Pages are appended; the list is cleared when isRefresh is set at a
     * page response, or when goPosition starts.
     */
    private List<GoodsDataEntity> listCatalogSecond = new ArrayList<>();
    private MenuActivity mActivity = null;
    /**
     * Current selection in the left list; the navigation paths read these two and then update
     * them.
     */
    private int firstCatalogPosition = 0;
    private int secondCatalogPosition = 0;
    /**
     * Total goods count the server reports for the current catalogue. Load-more fetches only while
     * fewer rows than this are loaded.
     */
    private int secondCount = 0;
    /**
     * True while a load-more is pending. Only callbackCatalogSecond clears it.
     */
    private boolean isLoadMore = false;
    //判断 RecyclerView 的状态 是 上滑加载 还是下滑刷新
    private int lastVisibleItem = 0;
    /**
     * Unit price of the row last tapped with + or -.
     */
    private double priceAdd = 0;
    // 库存通知
    private StockNoticePopWin mPopwin;
    /*显示传回数据*/
    private List<SearchEntity.KeywordBean> mListEdit;
    /**
     * Title of the first suggested keyword, shown in the search box.
     */
    private String mStringEdit;
    private String mStringKeyword;
    private int mTypeEdit;
    /**
     * Built once from cached credentials in initShares.
     */
    private LoginParams loginParams = null;//用户信息

    // 加载对话框
    private ProgressDialog mDialogLoad = null;
    /**
     * Set before each jump to another catalogue. On the next successful page,
     * callbackCatalogSecond clears listCatalogSecond and resets this flag. A failed request leaves
     * it set, so the next success still replaces the list.
     */
    private boolean isRefresh = false;

    // 实例化greenDao数据库操作
    private volatile List<GoodsEntity> bdGoodsList = new ArrayList<>();
    /**
     * Snapshot of every local goods row, read by loadGoodsInfo on a worker thread. Page responses
     * copy quantities from it, matching by goods id.
     */
    private List<GoodsEntity> goodsList = null;
    /**
     * Obtained in initView; loadGoodsByGroup and loadGoodsInfo query through it.
     */
    private DaoSession daoSession = null;

    /**
     * No work on lazy resume; loading starts once, from initView.
     */
    @Override
    protected void lazyResumeLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_sort;
    }

    /**
     * Order matters here. ButterKnife.bind must run first so the view fields are set. The private
     * initView must create mWebservice and mDialogLoad before initDatas uses them. The
     * isRegistered check avoids a second registration, which EventBus rejects with an exception.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        daoSession = MyApplication.getDaoSession();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initShares();
        initView();
        initListener();
        initDatas();
    }

    /**
     * Recounts cart quantities whenever an ActionEvent is posted. The work runs on a cached
     * executor: it re-sums the local goods table per catalogue and copies each sum onto the
     * second-level catalogue with the same id, then posts the per-goods quantities for the right
     * list to the main thread. With no positive sums, every count is set to 0. For example, rows
     * in catalogue 7 with quantities 2 and 3 give a count of 5 on second-level catalogue 7. Any
     * exception is printed and the redraw is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent event) {
        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    loadGoodsByGroup();
                    if (bdGoodsList != null && !bdGoodsList.isEmpty()) {
                        for (int i = 0; i < listCatalog.size(); i++) {
                            List<CatalogEntity.DataEntity.SecondCatalogsEntity> secondCatalogs = listCatalog.get(i).getSecondCatalogs();
                            for (int j = 0; j < secondCatalogs.size(); j++) {
                                for (GoodsEntity goods : bdGoodsList) {
                                    if (goods.getCatalogsId() == secondCatalogs.get(j).getCatalogId()) {
                                        secondCatalogs.get(j).setQuantity(goods.getQuantity());
                                    }
                                }

                            }
                        }
                        loadGoodsInfo();//读取本地保存的所有商品
                        // Captured in a final local so the posted runnable uses the rows read on
                        // this worker thread.
                        final List<GoodsEntity> savedGoods = goodsList;
                        // listCatalogSecond is otherwise changed on the main thread, where the
                        // adapter reads it, so this update is posted there too.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (savedGoods != null && listCatalogSecond != null) {
                                    for (GoodsEntity bdg : savedGoods) {
                                        for (int i = 0; i < listCatalogSecond.size(); i++) {
                                            GoodsDataEntity g = listCatalogSecond.get(i);
                                            if (bdg.getGoodsId() == g.getId()) {
                                                listCatalogSecond.get(i).setQuantity(bdg.getQuantity());
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        for (int i = 0; i < listCatalog.size(); i++) {
                            List<CatalogEntity.DataEntity.SecondCatalogsEntity> secondCatalogs = listCatalog.get(i).getSecondCatalogs();
                            for (int j = 0; j < secondCatalogs.size(); j++) {
                                secondCatalogs.get(j).setQuantity(0);
                            }
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != listCatalogSecond) {
                                    for (int i = 0; i < listCatalogSecond.size(); i++) {
                                        listCatalogSecond.get(i).setQuantity(0);
                                    }
                                }
                            }
                        });
                    }
                    // Queued after the runnables posted above on the same handler, so message 1
                    // redraws both lists with the updated counts.
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Log.d("ActionEvent_", event.getEvent() + "-------");
    }

    /**
     * Works only with a network. It starts summing the local table on a worker, shows the loading
     * dialog, and sends the catalogue and keyword requests in parallel. callbackCatalog uses
     * whatever bdGoodsList holds when the catalogue arrives. Offline, the error state and the
     * settings shortcut appear only if no catalogue was loaded before, so a retry after losing the
     * network keeps the old lists.
     */
    @Override
    protected void initDatas() {
        if (Utils.isNetworkConnected(getActivity())) {
            searchGoodsByGroupInfo();
            // Dismissed by callbackCatalogSecond after the first page, or by the failure path of
            // callbackCatalog.
            mDialogLoad.show();
            callCatalog = mWebservice.getCatalogGoods();
            callCatalog.enqueue(callbackCatalog);
            Call<SearchEntity> callEditTextData = mWebservice.getSearchData(1);
            callEditTextData.enqueue(callbackEditText);
        } else {
            Utils.showMsg(getActivity(), "网络不可用");
            if (listCatalog == null || listCatalog.size() == 0) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                if (relSetting != null)
                    relSetting.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initListener() {
        // The scanner is started from the permission helper's permissionFinish callback, not
        // directly from the tap.
        btnScanQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsUtils.askCameraPermissions(mActivity, new PermissionsUtils.NotifyListener() {
                    @Override
                    public void permissionFinish() {
                        Intent intent = new Intent(mActivity, MipcaActivityCapture.class);
                        startActivity(intent);
                    }
                });
            }
        });

        btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentNews = new Intent(getActivity(), MessageActivity.class);
                startActivity(intentNews);
            }
        });
    }

    private void initShares() {
        // Missing cache entries give empty strings; the app version name is sent along with the
        // credentials.
        String phone = PreferencesUtils.getString("phone_cache", "");
        String pwd = PreferencesUtils.getString("pwd_cache", "");
        loginParams = new LoginParams(phone, pwd, Utils.getVersionName());
    }

    /**
     * Creates the web service, popup, adapter and dialog and installs the list listeners; it must
     * run before initListener and initDatas.
     */
    private void initView() {
        mActivity = (MenuActivity) getActivity();
        mWebservice = WebConect.getInstance().getmWebService();
        mPopwin = new StockNoticePopWin(getActivity());
        mAdapter = new RecyclerAdapterGoodsListSort(getActivity());
        // Steps forward one catalogue when the adapter's load-more button is tapped. A checked row
        // in the left list means a child is selected, because setGroup unchecks it. From the last
        // child of a group with a checked row, the next group is shown whole. Otherwise the
        // selection moves to the next child, or to child 0 when the group was being shown whole.
        // In a group of three children, child 1 goes to child 2 and child 2 goes to the next
        // group. Any exception is only printed.
        mAdapter.setmOnLoadMoreClickListener(new RecyclerAdapterGoodsListSort.OnLoadMoreClickListener() {
            @Override
            public void OnLoadMoreClick(View view) {
                try {
                    if (secondCatalogPosition == listCatalog.get(firstCatalogPosition).getSecondCatalogs().size() - 1) {
                        if (expandGoodsMenu.getCheckedItemCount() > 0) {
                            isRefresh = true;
                            setGroup(expandGoodsMenu, firstCatalogPosition + 1);
                            secondCatalogPosition = 0;
                            return;
                        }
                        secondCatalogPosition = 0;
                    } else if (secondCatalogPosition == 0 && expandGoodsMenu.getCheckedItemCount() <= 0) {
                        secondCatalogPosition = 0;
                        isVoo = false;
                    } else {
                        isVoo = true;
                        secondCatalogPosition++;
                    }
                    isRefresh = true;
                    setSelectedChild(expandGoodsMenu, firstCatalogPosition, secondCatalogPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Registers a stock notice for the tapped goods. A failure or an error response shows a
        // toast.
        mAdapter.setmOnStarkNoticeClickListener(new RecyclerAdapterGoodsListSort.OnStarkNoticeClickListener() {
            @Override
            public void OnStarkNoticeClick(View view, int position) {
                // The popup opens at once, before the server answers; position indexes
                // listCatalogSecond.
                mPopwin.showPopInParentCenter();
                StarkNoticeIdParams parms = new StarkNoticeIdParams(listCatalogSecond.get(position).getId());
                Call<StarkNoticeEntity> callbackStarkNotice = mWebservice.setStockNotice(parms);
                callbackStarkNotice.enqueue(callbackStark);
            }
        });
        mDialogLoad = new ProgressDialog(getActivity());
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置进度条的形式为圆形转动的进度条
        mDialogLoad.setCancelable(true);//设置是否可以通过点击Back键取消
        mDialogLoad.setCanceledOnTouchOutside(false);//设置在点击Dialog外是否取消Dialog进度条
        mDialogLoad.setMessage("正在加载...");

        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewGoodsList.setLayoutManager(mLayoutManager);
        recyclerviewGoodsList.setAdapter(mAdapter);
        mAdapter.setOnAddClickListener(new RecyclerAdapterGoodsListSort.OnAddClickListener() {
            // Handles + on a goods row. Offline it only shows a message. Online it plays the
            // fly-to-cart animation, records the price, the row and TYPE_ADD for the cart
            // handling, and updates the shared ShoppingCart.
            @Override
            public void OnAddClick(View view, final String goodsId, int position, double price) {
                if (!Utils.isNetworkConnected(getActivity())) {
                    Utils.showMsg(getActivity(), "网络不可用");
                } else {
                    final View finalView = view;
                    // Posted so the animation starts after the click is handled. The start point
                    // is moved 15dp into the button on both axes, so a button at (300, 800) on a
                    // density-3 screen starts at (345, 845).
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            int[] startLocation = new int[2];
                            finalView.getLocationInWindow(startLocation);
                            startLocation[0] += Utils.dip2px(getActivity(), 15);
                            startLocation[1] += Utils.dip2px(getActivity(), 15);
                            ball = new ImageView(getActivity());// 加入购物车动画用的小球
                            ball.setImageResource(R.drawable.sign);
                            mActivity.setAnim(ball, startLocation);
                        }
                    });

                    priceAdd = price;

                    itemPosition = position;
                    operationType = TYPE_ADD;

                    ShoppingCart.instance().setGoodsQuantity(goodsId, -1);
                    // The local goods table holds the per-catalogue counts of the left list.
                    final GoodsDataEntity goods = listCatalogSecond.get(position);
                    // Builds a listener keyed by goodsId. When the cart reports success, it
                    // replaces the row's stored quantity in the local goods table through
                    // GoodsManager.
                    new ShoppingCart.AddToShoppingCartDoneEvent.Listener(goodsId) {
                        @Override
                        public void onDone(ShoppingCart.AddToShoppingCartDoneEvent event) {
                            if (event.isSuccess()) GoodsManager.replaceGoodQuantity(goods);
                        }
                    };
                }
            }

            // Handles - on a goods row. An amount of 1 is not lowered; a toast says the quantity
            // cannot reach 0. Otherwise the cart amount drops by one, e.g. from 3 to 2, and on
            // success the row's quantity is lowered, never below 0, and written to the local
            // table.
            @Override
            public void OnMinusClick(View view, final String goodsId, int position, double price) {
                if (!Utils.isNetworkConnected(getActivity())) {
                    Utils.showMsg(getActivity(), "网络不可用");
                } else {
                    priceAdd = price;
                    itemPosition = position;
                    operationType = TYPE_MINUS;
                    GoodsInfo info = ShoppingCart.instance().getGoodsInfo(goodsId);
                    if (info.getAmount() == 1) {
                        ToastUtils.showToast("商品数量不能小于等于0");
                    } else {
                        ShoppingCart.instance().setGoodsQuantity(goodsId, info.getAmount() - 1);
                        // The row's quantity is its local goods table count, which + raises by one.
                        final GoodsDataEntity goods = listCatalogSecond.get(position);
                        new ShoppingCart.AddToShoppingCartDoneEvent.Listener(goodsId) {
                            @Override
                            public void onDone(ShoppingCart.AddToShoppingCartDoneEvent event) {
                                if (!event.isSuccess()) return;
                                goods.setQuantity(goods.getQuantity() - 1 < 0 ? 0 : goods.getQuantity() - 1);
                                GoodsManager.insertOrUpdateGoodsInfo(goods);
                            }
                        };
                    }
                }
            }
        });

        //listview部分监听事件
        expandGoodsMenu.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes the tap, so the group does not collapse; instead the tap
            // shows the whole group on the right.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                isVoo = true;
                if (listCatalog != null && listCatalog.size() > 0) {
                    isRefresh = true;
                    setGroup(parent, groupPosition);
                    secondCatalogPosition = 0;
                }
                return true;
            }
        });
        expandGoodsMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Before selecting the child, works out how far to scroll the left list so the tapped
            // row sits near the middle of the screen height minus 100dp. On a 1920px screen at
            // density 3, 100dp is 300px and 45dp is 135px, so a row at y=900 gives 900 - (1920 -
            // 300 - 135) / 2 = 900 - 742 = 158. Returning true consumes the tap.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                isVoo = true;
                isRefresh = true;

                int itemY = (int) v.getY();
                int screenH = DensityUtil.getScreenHeight(getActivity());//手机屏幕的高度
                int halfItemHeight = DensityUtil.dip2px(getActivity(), 45);//itemView的一半
                //滑动的距离 = 当前的Y轴距离 - (屏幕的高度- MainActivity底部的高度 - 开始滑动的Item的高度) / 2
                mScrollY = itemY - (screenH - DensityUtil.dip2px(getActivity(), 100) - halfItemHeight) / 2;
                Log.d("ExpandListview", "itemY:=" + itemY + "  screenH:= " + screenH + "  mScrollY:= " + mScrollY);

                setSelectedChild(parent, groupPosition, childPosition);
                return true;
            }
        });

        expandGoodsMenu.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }

        });
        swipeSecondGoods.setMaterialRefreshListener(new MaterialRefreshListener() {
            // Pull-to-refresh steps back one catalogue. At group 0, child 0 reloads group 0 whole
            // if the layout is still refreshing, and any other child goes to the previous child.
            // At child 0 of a later group, the group is shown whole if it is marked checked and a
            // child row is checked; otherwise the selection moves to the last child of the
            // previous group. For example, with group 2 shown whole, a pull selects the last child
            // of group 1.
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                if (listCatalog != null && listCatalog.size() > 0) {
                    if (firstCatalogPosition == 0) {
                        if (secondCatalogPosition == 0) {
                            if (swipeSecondGoods.isRefreshing()) {
                                isRefresh = true;
                                setGroup(expandGoodsMenu, 0);
                            }
                        } else {
                            isRefresh = true;
                            setSelectedChild(expandGoodsMenu, 0, --secondCatalogPosition);
                        }
                    } else {
                        if (secondCatalogPosition != 0) {
                            isRefresh = true;
                            setSelectedChild(expandGoodsMenu, firstCatalogPosition, --secondCatalogPosition);
                        } else {
                            if (listCatalog != null && listCatalog.get(firstCatalogPosition).getIsChecked() && expandGoodsMenu.getCheckedItemCount() > 0) {
                                isRefresh = true;
                                setGroup(expandGoodsMenu, firstCatalogPosition);
                            } else {
                                //如果成立就是上一个一级分类的子最后一个
                                --firstCatalogPosition;
                                isRefresh = true;
                                secondCatalogPosition = listCatalog.get(firstCatalogPosition).getSecondCatalogs().size() - 1;
                                setSelectedChild(expandGoodsMenu, firstCatalogPosition, secondCatalogPosition);
                            }
                        }
                    }
                } else {
                    // Nothing is loaded yet, so only the spinner stops.
                    swipeSecondGoods.setRefreshing(false);
                }
            }
        });
        // Loads the next page when scrolling stops with the adapter's last position visible.
        // isLoadMore blocks a second request until callbackCatalogSecond answers. With 20 of 35
        // goods loaded, the request uses offset 20 and limit 10. When all goods are loaded, no
        // request is sent; the footer shows load-last in the final group and load-all elsewhere.
        recyclerviewGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                        mAdapter.setIsLoadAll(false);
                        mAdapter.setIsLoadLast(false);
                        if (listCatalogSecond.size() < secondCount) {
                            // mChildId -1 means the whole group is listed, so the next page is
                            // requested for the group itself.
                            if (mChildId == -1) {
                                updateCatalogSecond(listCatalogSecond.size(), 10, firstCatalogPosition, -1);
                            } else {
                                updateCatalogSecond(listCatalogSecond.size(), 10, firstCatalogPosition, secondCatalogPosition);
                            }
                        } else {
                            if (listCatalog != null && firstCatalogPosition == listCatalog.size() - 1) {
                                mAdapter.setIsLoadLast(true);
                                mAdapter.setIsLoadAll(false);
                            } else {
                                mAdapter.setIsLoadAll(true);
                                mAdapter.setIsLoadLast(false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Kept current on every scroll so the idle check compares against the latest last
                // visible position.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * 跳到指定二级类并选中，同时更新一级类的选中状态
     */
    public void setSelectedChild(ExpandableListView parent, int groupPosition,
                                 int childPosition) {

        // Stores the selection and requests its first page of ten before updating the left list.
        firstCatalogPosition = groupPosition;
        secondCatalogPosition = childPosition;
        updateCatalogSecond(0, 10, groupPosition, childPosition);

        // 二级类之前的一级类的大小相加
        int numberOfGroupThatIsOpened = 0;
        // The checked position is counted in the flat list of group and child rows: the children
        // of expanded groups before this one, one row for each earlier group, the child index, and
        // one for this group's own row. With groups 0 and 1 expanded and holding 3 and 4 children,
        // group 2 child 1 is 7 + 2 + 1 + 1 = 11.
        for (int i = 0; i < groupPosition; i++) {
            if (expandGoodsMenu.isGroupExpanded(i)) {
                numberOfGroupThatIsOpened += mExpandAdapter.getChildrenCount(i);
            }
        }
        // 选中的位置
        int position = numberOfGroupThatIsOpened + groupPosition + childPosition + 1;
        if (!expandGoodsMenu.isItemChecked(position)) {
            expandGoodsMenu.setItemChecked(position, true);
        }
        // Only the selected group keeps isChecked, which pull-to-refresh reads.
        for (int i = 0; i < listCatalog.size(); i++) {
            listCatalog.get(i).setIsChecked(false);
        }
        listCatalog.get(groupPosition).setIsChecked(true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                mExpandAdapter.notifyDataSetChanged();
            }
        });
        // Waits 200ms, then scrolls the left list by mScrollY over 500ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                expandGoodsMenu.smoothScrollBy(mScrollY, 500);
            }
        }, 200);
    }

    /**
     * Bound to the looper of the thread that creates the fragment. Message 1 rebinds the left
     * list, expands every group again and hands listCatalogSecond to the right adapter. The same
     * handler also runs the runnables posted elsewhere in this class.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mExpandAdapter.notifyExpandList(listCatalog);
                    expandGoodsMenu.setGroupIndicator(null);
                    for (int i = 0; i < listCatalog.size(); i++) {
                        expandGoodsMenu.expandGroup(i);
                    }
                    mAdapter.setListDatas(listCatalogSecond);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private boolean isVoo = true;

    //设置一级分类被选中的属性
    public void setGroup(ExpandableListView parent, int groupPosition) {
        // Shows a whole first-level catalogue; childId -1 makes updateCatalogSecond request it
        // with type first.
        firstCatalogPosition = groupPosition;
        updateCatalogSecond(0, 10, groupPosition, -1);
        for (int i = 0; i < listCatalog.size(); i++) {
            expandGoodsMenu.isGroupExpanded(i);
        }
        // Unchecking the child row leaves getCheckedItemCount() at 0, which load-more and
        // pull-to-refresh read as whole-group mode.
        int position = expandGoodsMenu.getCheckedItemPosition();
        if (expandGoodsMenu.isItemChecked(position)) {
            expandGoodsMenu.setItemChecked(position, false);
        }
        for (int i = 0; i < listCatalog.size(); i++) {
            listCatalog.get(i).setIsChecked(false);
        }
        if (listCatalog != null && !listCatalog.isEmpty())
            listCatalog.get(groupPosition).setIsChecked(true);
        mExpandAdapter.notifyDataSetChanged();
        // Moves the left list to this group's row.
        parent.setSelectedGroup(groupPosition);
    }

    private Callback<StarkNoticeEntity> callbackStark = new Callback<StarkNoticeEntity>() {
        @Override
        public void onResponse(Call<StarkNoticeEntity> call, Response<StarkNoticeEntity> response) {
            // The popup opened on tap is not touched here in either outcome.
            if (response.code() != 200 || response.body() == null || response.body().getStatus() != 1) {
                ToastUtils.showToast("失败");
            }
        }

        @Override
        public void onFailure(Call<StarkNoticeEntity> call, Throwable t) {
            ToastUtils.showToast("失败");
        }
    };
    private Callback<CartUpdateEntity> callbackCartUpdate = new Callback<CartUpdateEntity>() {
        @Override
        public void onResponse(Call<CartUpdateEntity> call, Response<CartUpdateEntity> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    switch (operationType) {
                        case TYPE_ADD:
                            Constant.numCart += 1;
                            Constant.numCart = Constant.numCart > 0 ? Constant.numCart
                                    : 0;

                            if (Constant.numCart >= 0) {
                                Constant.priceAll += priceAdd;
                                mActivity.setGoodsNum(Constant.numCart);
                                //更新右侧的数量
                                GoodsDataEntity goodsData = listCatalogSecond.get(itemPosition);
                                goodsData.setQuantity(goodsData.getQuantity() + 1);
                                mAdapter.notifyItemChange(goodsData, itemPosition);
                                //更新左侧的数量
                                listCatalog.get(firstCatalogPosition).setIsChecked(true);
                                CatalogEntity.DataEntity.SecondCatalogsEntity secondCatalog = listCatalog.get(firstCatalogPosition)
                                        .getSecondCatalogs().get(secondCatalogPosition);
                                if (secondCatalog.getCatalogId() != goodsData.getSecondCatalogId()) {
                                    for (int i = 0; i < listCatalog.size(); i++) {
                                        List<CatalogEntity.DataEntity.SecondCatalogsEntity> secondCatalogs = listCatalog.get(i).getSecondCatalogs();
                                        for (int j = 0; j < secondCatalogs.size(); j++) {
                                            if (goodsData.getSecondCatalogId() == secondCatalogs.get(j).getCatalogId()) {
                                                int secondCatalogQuan = secondCatalogs.get(j).getQuantity();
                                                listCatalog.get(i).getSecondCatalogs().get(j).setQuantity(secondCatalogQuan + 1);
                                            }
                                        }
                                    }
                                } else {
                                    int secondCatalogQuan = secondCatalog.getQuantity();
                                    listCatalog.get(firstCatalogPosition).getSecondCatalogs().get(secondCatalogPosition).setQuantity(secondCatalogQuan + 1);
                                }
                                mExpandAdapter.notifyExpandList(listCatalog);
                                GoodsManager.updateGoodsInfoNoEventBus(goodsData);
                            }
                            break;
                        case TYPE_MINUS:
                            Constant.numCart -= 1;
                            Constant.numCart = Constant.numCart > 0 ? Constant.numCart
                                    : 0;

                            if (Constant.numCart >= 0) {
                                Constant.priceAll -= priceAdd;
                                mActivity.setGoodsNum(Constant.numCart);
                                //更新右侧的数量
                                GoodsDataEntity goodsDataEntity = listCatalogSecond.get(itemPosition);
                                goodsDataEntity.setQuantity(goodsDataEntity.getQuantity() - 1 < 0 ? 0 : goodsDataEntity.getQuantity() - 1);
                                mAdapter.notifyItemChange(goodsDataEntity, itemPosition);
                                //更新左侧的数量
                                listCatalog.get(firstCatalogPosition).setIsChecked(true);
                                CatalogEntity.DataEntity.SecondCatalogsEntity secondCatalog = listCatalog.get(firstCatalogPosition)
                                        .getSecondCatalogs().get(secondCatalogPosition);
                                int secondCatalogQuan;
                                if (secondCatalog.getCatalogId() != goodsDataEntity.getSecondCatalogId()) {
                                    for (int i = 0; i < listCatalog.size(); i++) {
                                        List<CatalogEntity.DataEntity.SecondCatalogsEntity> secondCatalogs = listCatalog.get(i).getSecondCatalogs();
                                        for (int j = 0; j < secondCatalogs.size(); j++) {
                                            if (goodsDataEntity.getSecondCatalogId() == secondCatalogs.get(j).getCatalogId()) {
                                                int secondCatalogMinQuan = secondCatalogs.get(j).getQuantity();
                                                secondCatalogQuan = secondCatalogMinQuan - 1 < 0 ? 0 : secondCatalogMinQuan - 1;
                                                listCatalog.get(i).getSecondCatalogs().get(j).setQuantity(secondCatalogQuan);
                                            }
                                        }
                                    }
                                } else {
                                    int secondCatalogMinQuan = secondCatalog.getQuantity();
                                    secondCatalogQuan = secondCatalogMinQuan - 1 < 0 ? 0 : secondCatalogMinQuan - 1;
                                    listCatalog.get(firstCatalogPosition).getSecondCatalogs().get(secondCatalogPosition).setQuantity(secondCatalogQuan);
                                }
                                mExpandAdapter.notifyExpandList(listCatalog);
                                GoodsManager.updateGoodsInfoNoEventBus(goodsDataEntity);
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (response.code() == 401) {
                refreshToken();
            }

        }

        @Override
        public void onFailure(Call<CartUpdateEntity> call, Throwable t) {

        }
    };
    private Callback<CatalogEntity> callbackCatalog = new Callback<CatalogEntity>() {
        // On status 1, the new tree replaces listCatalog and the per-catalogue sums in bdGoodsList
        // are copied onto matching second-level catalogues. A new adapter is then set, every group
        // is expanded, and a first selection is made; that selection's page response dismisses the
        // loading dialog. A 401 goes to refreshToken. Other errors show the empty state only when
        // nothing was loaded before.
        @Override
        public void onResponse(Call<CatalogEntity> call, Response<CatalogEntity> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    if (multiStateView != null)
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    if (listCatalog != null) {
                        listCatalog.clear();
                    }
                    listCatalog = response.body().getData();
                    if (bdGoodsList != null) {
                        for (int i = 0; i < listCatalog.size(); i++) {
                            List<CatalogEntity.DataEntity.SecondCatalogsEntity> secondCatalogs = listCatalog.get(i).getSecondCatalogs();
                            for (int j = 0; j < secondCatalogs.size(); j++) {
                                // A sum of 4 for catalogue id 12 becomes the count shown for
                                // second-level catalogue 12; catalogues without a positive sum
                                // keep the server's value.
                                for (GoodsEntity goods : bdGoodsList) {
                                    if (goods.getCatalogsId() == secondCatalogs.get(j).getCatalogId()) {
                                        secondCatalogs.get(j).setQuantity(goods.getQuantity());
                                    }
                                }

                            }
                        }
                    }
                    mExpandAdapter = new ExpandAdapterGoodsSort(listCatalog, getActivity());
                    expandGoodsMenu.setAdapter(mExpandAdapter);
                    expandGoodsMenu.setGroupIndicator(null);
                    for (int i = 0; i < listCatalog.size(); i++) {
                        expandGoodsMenu.expandGroup(i);
                    }
                    //首页进入大类的处理
                    if (mActivity.getFirstCatalogId() == 0) {
                        // A first catalogue id of 0 from the activity means none was passed in, so
                        // group 0 is shown whole; otherwise goPosition finds the passed catalogue.
                        setGroup(expandGoodsMenu, 0);
                    } else {
                        goPosition();//执行定位
                    }
                } else if (listCatalog == null || listCatalog.size() == 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            } else if (response.code() == 401) {
                refreshToken();
            } else if (listCatalog == null || listCatalog.size() == 0) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }

        @Override
        public void onFailure(Call<CatalogEntity> call, Throwable t) {
            // Any exception here, such as multiStateView being null after onDestroyView, is only
            // printed.
            try {
                setDialogLoading();
                if (listCatalog == null || listCatalog.size() == 0) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Requests one page of goods. childId -1 sends the group's own id with type first; any other
     * value sends that child's id with type second. For example, (20, 10, 1, -1) asks for ten
     * goods of group 1 from offset 20. It also refreshes goodsList on a worker and records
     * mGroupId and mChildId for the response. With no catalogue loaded, nothing is sent.
     */
    private void updateCatalogSecond(int offset, int limit, int groupId, int childId) {
        int catalogId;
        String type = "second";
        if (listCatalog != null && listCatalog.size() > 0) {
            if (childId == -1) {
                catalogId = listCatalog.get(groupId).getCatalogId();
                type = "first";
            } else {
                catalogId = listCatalog.get(groupId).getSecondCatalogs().get(childId).getCatalogId();
            }

            // The snapshot is read in parallel with the request; the response merges whatever
            // goodsList holds when it arrives.
            searchGoodsInfo();

            callCatalogSecond = mWebservice.getCatalogSecond(type, catalogId, offset, limit);

            callCatalogSecond.enqueue(callbackCatalogSecond);

            Log.i("catalogId== ", "(" + catalogId + ")   ==========================");
            mGroupId = groupId;
            mChildId = childId;
        }
    }

    /**
     * edittext搜索信息框
     **/
    private Callback<SearchEntity> callbackEditText = new Callback<SearchEntity>() {
        // With status 1, the first keyword's title fills the search box, or a prompt text appears
        // when the list is empty. mListEdit is later passed to the search screen. Exceptions such
        // as a missing body are only printed, and a failure leaves the box unchanged.
        @Override
        public void onResponse(Call<SearchEntity> call, Response<SearchEntity> response) {
            if (response.code() == 200) {
                try {
                    if (response.body().getStatus() == 1) {
                        mListEdit = response.body().getKeyword();
                        if (mListEdit.size() != 0) {
                            mStringEdit = mListEdit.get(0).getTitle();
                            etSearch.setText(mStringEdit);
                        } else {
                            etSearch.setText("请输入关键字");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<SearchEntity> call, Throwable t) {
        }
    };

    /**
     * 拉取二级分类信息
     **/
    private Callback<GoodsInfoEntity> callbackCatalogSecond = new Callback<GoodsInfoEntity>() {
        // Every response first dismisses the dialog, clears isLoadMore and stops the refresh
        // spinner, whatever its code. On status 1, local quantities are copied onto the page by
        // goods id. The page then replaces the list when isRefresh is set and is appended
        // otherwise. Finally the footer flags and the title with the total count are set.
        @Override
        public void onResponse(Call<GoodsInfoEntity> call, Response<GoodsInfoEntity> response) {
            setDialogLoading();
            isLoadMore = false;
            setRefreshing();
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    if (isRefresh) {
                        listCatalogSecond.clear();
                        isRefresh = false;
                    }
                    List<GoodsDataEntity> listSecondNew = response.body().getData();
                    if (goodsList != null && listSecondNew != null) {
                        for (GoodsEntity bdg : goodsList) {
                            for (int i = 0; i < listSecondNew.size(); i++) {
                                GoodsDataEntity g = listSecondNew.get(i);
                                if (bdg.getGoodsId() == g.getId()) {
                                    listSecondNew.get(i).setQuantity(bdg.getQuantity());
                                }
                            }
                        }
                    }
                    listCatalogSecond.addAll(listSecondNew);
                    mAdapter.setListDatas(listCatalogSecond);
                    secondCount = response.body().getCount();
                    // More pages exist while fewer rows than secondCount are loaded. With 30 of 30
                    // loaded, load-last is added only at the last child of the last group, not
                    // when a whole group is listed.
                    if (listCatalogSecond.size() < secondCount) {
                        mAdapter.setIsLoadAll(false);
                        mAdapter.setIsLoadLast(false);
                    } else {
                        if ((firstCatalogPosition == (listCatalog.size() - 1)) &&
                                (secondCatalogPosition == (listCatalog.get(firstCatalogPosition).getSecondCatalogs().size() - 1)) &&
                                mChildId != -1) {
                            mAdapter.setIsLoadLast(true);
                            mAdapter.setIsLoadAll(true);
                        } else {
                            mAdapter.setIsLoadLast(false);
                            mAdapter.setIsLoadAll(true);
                        }
                    }
                    Log.i("count = ", secondCount + "");
                    try {
                        // mChildId -1 means a whole group was requested, so the title uses the
                        // group name; errors while building it are only printed.
                        if (mChildId == -1) {
                            tvGoodsTitle.setText(listCatalog.get(mGroupId).getName()
                                    + "(共有" + secondCount + "种商品)");
                        } else {
                            tvGoodsTitle.setText(listCatalog.get(mGroupId).getSecondCatalogs().get(mChildId).getName()
                                    + "(共有" + secondCount + "种商品)");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (response.code() == 401) {
                refreshToken();
            }
        }

        @Override
        public void onFailure(Call<GoodsInfoEntity> call, Throwable t) {
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            isLoadMore = false;
            setRefreshing();
        }
    };

    @OnClick({R.id.layout_top, R.id.rel_setting, R.id.txt_no_network_try_again, R.id.txt_empty_try_again})
    public void goSearch(View view) {
        Intent intent2;
        switch (view.getId()) {
            case R.id.layout_top:
                intent2 = new Intent(getActivity(), SearchRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intentListSearchEdit", (Serializable) mListEdit);
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;
            case R.id.txt_empty_try_again:
                initDatas();
                break;
            case R.id.rel_setting:
                Utils.openSetting(getActivity());
                if (relSetting != null)
                    relSetting.setVisibility(View.GONE);
                break;
            case R.id.txt_no_network_try_again:
                initDatas();
                break;
            default:
                break;
        }
    }

    /**
     * 定位到从首页传入的一级、二级分类
     */
    public void goPosition() {
        // Finds the group whose id matches the activity's first catalogue id. Inside it, it finds
        // the child whose id matches the second id, falling back to child 0, and selects that
        // child. With the group at index 2 and the child at index 3, setSelectedChild(2, 3) runs.
        // The right list is emptied first.
        int secondPosition = 0;
        listCatalogSecond.clear();
        if (listCatalog != null && listCatalog.size() > 0) {
            for (int i = 0; i < listCatalog.size(); i++) {
                if (listCatalog.get(i).getCatalogId() == mActivity.getFirstCatalogId()) {
                    int firstPosition = i;

                    List<CatalogEntity.DataEntity.SecondCatalogsEntity> listSecond = listCatalog.get(i).getSecondCatalogs();
                    for (int j = 0; j < listSecond.size(); j++) {
                        if (mActivity.getSecondCatalogId() == listSecond.get(j).getCatalogId()) {
                            secondPosition = j;
                        }
                    }
                    setSelectedChild(expandGoodsMenu, firstPosition, secondPosition);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("goodsSorftFragment", "----onResume");
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound view field is null. Callbacks that check multiStateView,
        // relSetting or swipeSecondGoods for null are the ones that tolerate a late response.
        ButterKnife.unbind(this);
    }

    /**
     * Does nothing when the dialog was never created or is not showing.
     */
    private void setDialogLoading() {
        if (mDialogLoad != null && mDialogLoad.isShowing())
            mDialogLoad.dismiss();
    }

    /**
     * Does nothing when the view is unbound or not refreshing.
     */
    private void setRefreshing() {
        if (swipeSecondGoods != null && swipeSecondGoods.isRefreshing()) {
            swipeSecondGoods.setRefreshing(false);
        }
    }

    /**
     * Runs loadGoodsByGroup on a cached executor thread so the query stays off the main thread.
     */
    private void searchGoodsByGroupInfo() {
        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {
                loadGoodsByGroup();
            }
        });
    }

    /**
     * Sums QUANTITY per CATALOGS_ID in the local table and keeps only positive sums, as
     * GoodsEntity holders of quantity and catalogue id. Rows of catalogue 7 with quantities 2 and
     * 3, plus a row of catalogue 9 with 0, give one holder: quantity 5 for catalogue 7, with
     * catalogue 9 dropped. The new list replaces bdGoodsList in one assignment, which the volatile
     * field makes visible to other threads, and the cursor is closed even if reading fails.
     */
    private void loadGoodsByGroup() {
        List<GoodsEntity> groupList = new ArrayList<>();
        String sql = "SELECT CATALOGS_ID,sum(QUANTITY)AS 'QUANTITY' FROM GOODS_ENTITY GROUP BY CATALOGS_ID";
        Cursor cursor = daoSession.getDatabase().rawQuery(sql, null);
        try {
            int CatalogsId;
            int quantity;
            while (cursor.moveToNext()) {
                CatalogsId = cursor.getInt(cursor.getColumnIndex("CATALOGS_ID"));
                quantity = cursor.getInt(cursor.getColumnIndex("QUANTITY"));
                if (quantity > 0)
                    groupList.add(new GoodsEntity(quantity, CatalogsId));
            }
            bdGoodsList = groupList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs loadGoodsInfo on a cached executor thread.
     */
    private void searchGoodsInfo() {
        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {
                loadGoodsInfo();
            }
        });
    }

    /**
     * Replaces goodsList with every row of the local goods table.
     */
    private void loadGoodsInfo() {
        goodsList = daoSession.getGoodsEntityDao().loadAll();
    }
}
