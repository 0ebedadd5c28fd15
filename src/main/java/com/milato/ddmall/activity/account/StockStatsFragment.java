/*
 * Shows a paged list of stock-stat goods in a pull-to-refresh RecyclerView, with a MultiStateView
 * switching between the list, a no-network state and an error state. The first load, a refresh and
 * a scroll to the end all enqueue the same callStockStats callback. It appends each page to
 * mListData, moves offset to the list size and records the server's total count, so paging stops
 * once every item is loaded. Adapter callbacks let a row set its cart quantity through
 * ShoppingCart or request a stock notice. The hosting context must implement OnShopClickListener,
 * and onAttach enforces this.
 */
package com.milato.ddmall.activity.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.GoodsManager;
import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseFragment;
import com.milato.ddmall.adapter.RecycleAdapterStockStats;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.ListItemDecoration;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.StarkNoticeEntity;
import com.milato.ddmall.entity.params.StarkNoticeIdParams;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.popwin.StockNoticePopWin;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StockStatsFragment extends BaseFragment {


    /**
     * Argument key that newInstance writes and initView reads back into mSelType.
     */
    private static final String SEL_TYPE = "sel_type";
    /**
     * Stays -1 if the fragment has no arguments. In initDatas, 0 selects the request without a
     * type, and any other value, -1 included, is sent with the offset.
     */
    private int mSelType = -1;
    /**
     * Refreshed on every onScrolled call, so it is current when the scroll state reaches idle.
     */
    private int lastVisibleItem = 0;
    /**
     * Set before a load-more request and cleared when a page request completes. While it
     * is set, scrolling to the end starts no further request.
     */
    private boolean isLoadMore = false;//正在加载更多
    private LinearLayoutManager mLayoutManager;
    private RecycleAdapterStockStats mAdapter;
    private WebService mWebService;

    @Bind(R.id.rcv_stockstats)
    RecyclerView rcvStockstats;
    @Bind(R.id.swipe_search_list)
    MaterialRefreshLayout swipeSearchList;
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    @Bind(R.id.rel_setting)
    RelativeLayout relSetting;

    /**
     * Total count the server reports with each successful page. Load-more fires only while
     * mListData holds fewer items than this.
     */
    private int countTotal = 0; // 数据总数
    /**
     * Paging offset sent with each request. It equals mListData.size() after every successful page
     * and is reset to 0 on refresh and in onDestroyView. For example, after two pages of 10 it is
     * 20.
     */
    private int offset;
    private List<GoodsDataEntity> mListData = new ArrayList<>(); // 存储加载的数据
    private StockNoticePopWin mPopwin;
    public ProgressDialog progressDialog = null;
    /**
     * priceAdd and itemPosition record the row last tapped for the cart; callbackCartUpdate reads
     * both.
     */
    private double priceAdd = 0;
    private int itemPosition = -1;

    public static StockStatsFragment newInstance(int type) {
        StockStatsFragment fragment = new StockStatsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SEL_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Shared by every list request, so all paging state is updated in one place, whichever path
     * started the call.
     */
    Callback<ResponseEntity<ArrayList<GoodsDataEntity>>> callStockStats = new Callback<ResponseEntity<ArrayList<GoodsDataEntity>>>() {
        @Override
        public void onResponse(Call<ResponseEntity<ArrayList<GoodsDataEntity>>> call, Response<ResponseEntity<ArrayList<GoodsDataEntity>>> response) {
            // Cleared first, so that both success and failure let the next scroll-to-end start a
            // request.
            isLoadMore = false;
            if (progressDialog != null && progressDialog.isShowing()) {
                removeDialog();
            }
            // Data is appended only for HTTP 200 with status 1. Another status shows the error
            // state only if nothing is loaded yet, but any non-200 code always shows it.
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    if (swipeSearchList != null && swipeSearchList.isRefreshing()) {
                        swipeSearchList.setRefreshing(false);
                    }
                    List<GoodsDataEntity> newListData = response.body().getData();

                    // Appends rather than replaces. A refresh clears mListData before its request,
                    // so a refresh starts from an empty list.
                    mListData.addAll(newListData);
                    // Example: 20 items held and a page of 10 arrives, so offset becomes 30 for
                    // the next request.
                    offset = mListData.size();
                    mAdapter.setListData(mListData);
                    setEmptyOrError(0);
                    isLoadMore = false;
                    countTotal = response.body().getCount();
                    if (mListData.size() == 0) {
                        mAdapter.setIsEmpty(true);
                    }
                    // Example: with countTotal 25 and 25 items held, the adapter is told
                    // everything is loaded, and the scroll condition also stops further requests.
                    if (mListData.size() == countTotal) {
                        mAdapter.setIsLoadAll(true);
                    }

                } else {
                    if (mListData.size() <= 0) {
                        setEmptyOrError(2);
                    }
                }
            } else {
                setEmptyOrError(2);
            }
        }

        // A network failure shows the error state even when earlier pages are already on screen.
        @Override
        public void onFailure(Call<ResponseEntity<ArrayList<GoodsDataEntity>>> call, Throwable t) {
            isLoadMore = false;
            if (progressDialog != null && progressDialog.isShowing()) {
                removeDialog();
            }
            setEmptyOrError(2);
        }
    };

    /**
     * Requests from the current offset when the network is up; otherwise it shows the no-network
     * state.
     */
    @Override
    protected void lazyResumeLoad() {
        if (Utils.isNetworkConnected(MyApplication.context)) {
            initDatas();
        } else {
            Utils.showMsg(MyApplication.context, "网络不可用");
            setEmptyOrError(1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stockstats;
    }

    /**
     * Order matters: mSelType must be read before initDatas sends it, and initViews creates
     * mAdapter before initListener registers the adapter callbacks.
     */
    @Override
    protected void initView(View view, Bundle bundle) {
        if (getArguments() != null) {
            mSelType = getArguments().getInt(SEL_TYPE);
        }
        Log.i("tag_fragment", mSelType + "");
        initViews();
        initDatas();
        initListener();
    }

    @Override
    protected void initDatas() {
        // The refresh and scroll listeners use mWebService too, so initDatas must run before
        // either can fire.
        mWebService = WebConect.getInstance().getmWebService();
        if (Utils.isNetworkConnected(MyApplication.context)) {
            // Only this path shows the progress dialog; refresh and load-more requests run without
            // it, and the callback dismisses it.
            showDialog();
            if (mSelType == 0) {
                Call<ResponseEntity<ArrayList<GoodsDataEntity>>> callStockStatsList = mWebService.getStockStatsList(offset);
                callStockStatsList.enqueue(callStockStats);
            } else {
                Call<ResponseEntity<ArrayList<GoodsDataEntity>>> callStockStatsList = mWebService.getStockStatsList(offset, mSelType);
                callStockStatsList.enqueue(callStockStats);
            }
        } else {
            // Stops a spinner left running by a refresh before showing the no-network state.
            if (swipeSearchList.isRefreshing()) {
                swipeSearchList.setRefreshing(false);
            }
            Utils.showMsg(MyApplication.context, "网络不可用");
            setEmptyOrError(1);
        }

    }

    private void initViews() {
        mPopwin = new StockNoticePopWin(getActivity());
        initRecycleView();
    }

    @Override
    public void initListener() {
        swipeSearchList.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // offset and the list are reset together, so the shared callback appends the first
                // page to an empty list.
                offset = 0;
                mListData.clear();
                Call<ResponseEntity<ArrayList<GoodsDataEntity>>> callStockStatsList = mWebService.getStockStatsList(offset, mSelType);
                callStockStatsList.enqueue(callStockStats);
            }
        });
        rcvStockstats.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads more only when scrolling stops, the last visible position is the adapter's
                // last position, items remain and no request is in flight. Example: countTotal 25
                // with 20 held sends a request with offset 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == (mAdapter.getItemCount() - 1)
                        && mListData.size() < countTotal && !isLoadMore) {
                    isLoadMore = true;
                    if (swipeSearchList.isRefreshing()) {
                        swipeSearchList.setRefreshing(false);
                    }
                    Call<ResponseEntity<ArrayList<GoodsDataEntity>>> callStockStatsList = mWebService.getStockStatsList(offset, mSelType);
                    callStockStatsList.enqueue(callStockStats);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        // Records the tapped row's price and position, sets the goods quantity in ShoppingCart,
        // and creates a done-event listener keyed by the goods id that toasts on success.
        mAdapter.setmListenerAddShopCart(new RecycleAdapterStockStats.OnAddShopCartListener() {
            @Override
            public void onAddShopCartClick(View v, int psition) {
                priceAdd = mListData.get(psition).getPrice();
                itemPosition = psition;
                final String goodsId = "" + mListData.get(psition).getId();
                ShoppingCart.instance().setGoodsQuantity(goodsId, -1);
                new ShoppingCart.AddToShoppingCartDoneEvent.Listener(goodsId) {
                    @Override
                    public void onDone(final ShoppingCart.AddToShoppingCartDoneEvent event) {
                        if (event.isSuccess()) {
                            ToastUtils.showToast("商品加入购物车成功！");
                        }
                    }
                };
            }
        });
        mAdapter.setmListenerStockNotice(new RecycleAdapterStockStats.OnStockNoticeListener() {
            @Override
            public void onStockNotice(View v, int psition) {
                // The popup is shown before the notice request completes; a failure adds a toast.
                mPopwin.showPopInParentCenter();
                // The notice request carries only the id of the tapped row.
                StarkNoticeIdParams parms = new StarkNoticeIdParams(mListData.get(psition).getId());
                Call<StarkNoticeEntity> callbackStarkNotice = mWebService.setStockNotice(parms);
                callbackStarkNotice.enqueue(callbackStark);
            }
        });
    }

    /**
     * A new dialog is created only when none is showing, so repeated loads do not stack dialogs.
     * The final true argument lets the user cancel it.
     */
    private void showDialog() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(getActivity(), null, "加载中，请稍候...", false, true);
        }
    }


    /**
     * Any exception from dismiss is printed and swallowed, so the response callback goes on to
     * update the list.
     */
    private void removeDialog() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout manager is kept in a field because onScrolled reads the last visible position
     * from it.
     */
    private void initRecycleView() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mAdapter = new RecycleAdapterStockStats(mContext);
        rcvStockstats.setLayoutManager(mLayoutManager);
        rcvStockstats.addItemDecoration(new ListItemDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.item_decoration_griy), 1));
        rcvStockstats.setAdapter(mAdapter);
    }

    /**
     * Both retry views rerun initDatas from the current offset. The settings row calls
     * Utils.openSetting and then hides itself until the no-network state shows it again.
     */
    @OnClick({R.id.txt_empty_try_again, R.id.rel_setting, R.id.txt_no_network_try_again})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.txt_empty_try_again:
                initDatas();
                break;
            case R.id.txt_no_network_try_again:
                initDatas();
                break;
            case R.id.rel_setting:
                Utils.openSetting(getActivity());
                if (relSetting != null) {
                    relSetting.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Unbinding nulls the view fields, which is why the callbacks null-check swipeSearchList and
     * multiStateView. offset and the list are reset so a new view loads from the first page.
     */
    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        offset = 0;
        mListData.clear();
        super.onDestroyView();
    }

    /**
     * 0 shows the content, 1 is used for no network and also reveals the settings row, and 2 is
     * used for failures. Other values do nothing, and no call has any effect while multiStateView
     * is unbound.
     */
    private void setEmptyOrError(int type) {
        if (multiStateView != null) {
            if (type == 2) {
                multiStateView.setViewState(2);
            } else if (type == 1) {
                multiStateView.setViewState(1);
                if (relSetting != null) {
                    relSetting.setVisibility(View.VISIBLE);
                }
            } else if (type == 0) {   // 取消 设置 EmptyView和ErrorView的可见性
                multiStateView.setViewState(0);
            }
        }
    }


    /**
     * On HTTP 200 with status 1, it raises the cart count in Constant, adds priceAdd to the total,
     * notifies the host, and passes the row at itemPosition to GoodsManager. Failures are ignored.
     */
    private Callback<CartUpdateEntity> callbackCartUpdate = new Callback<CartUpdateEntity>() {
        @Override
        public void onResponse(Call<CartUpdateEntity> call, Response<CartUpdateEntity> response) {
            if (response.code() == 200 && response.body().getStatus() == 1) {
                ToastUtils.showToast("商品加入购物车成功！");
                Constant.numCart++;
                Constant.priceAll += priceAdd;
                if (mShopListener != null) {
                    mShopListener.onShopClickListener();
                }
                GoodsManager.replaceGoodQuantity(mListData.get(itemPosition));
            }
        }

        @Override
        public void onFailure(Call<CartUpdateEntity> call, Throwable t) {
        }
    };

    /**
     * Shows the failure toast for a non-200 code, a null body or a status other than 1, and also
     * when the request itself fails.
     */
    private Callback<StarkNoticeEntity> callbackStark = new Callback<StarkNoticeEntity>() {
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
    };

    /**
     * Set in onAttach from the hosting context.
     */
    private OnShopClickListener mShopListener;

    /**
     * Throws before super.onAttach if the context does not implement OnShopClickListener, so
     * mShopListener is non-null after a successful attach.
     */
    @Override
    public void onAttach(Context context) {
        //接口实例化 所在的activity
        if (context instanceof OnShopClickListener) {
            mShopListener = (OnShopClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnShopClickListener");
        }
        super.onAttach(context);

    }

    /**
     * 购物车加入到购物中监听
     */
    public interface OnShopClickListener {
        public void onShopClickListener();

    }


}
