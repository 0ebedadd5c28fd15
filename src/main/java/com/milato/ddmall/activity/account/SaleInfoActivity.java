/*
 * Shows the sales statement as a paged list, asking getStatisticsCount for 15 records at a time
 * and adding them to one list that the adapter displays. Start-up and pull-to-refresh load from
 * offset 0, while scrolling to rest on the last row asks for the next page; the shared isLoadMore
 * flag keeps the scroll listener from starting a second request while one is pending. callBackList
 * merges each page into mListBean, moves offset on by the page size, and marks the adapter fully
 * loaded when a page comes back short. A header above the list shows the month and total of the
 * group under its top edge.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.TranStatusBarActivity;
import com.milato.ddmall.adapter.RecyclerAdapterSaleInfo;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.ListItemDecoration;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.SaleInfoEntity;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 销售账单
 */
public class SaleInfoActivity extends TranStatusBarActivity {

    @Bind(R.id.recyclerview_sale_info)
    RecyclerView mRecycler;
    @Bind(R.id.swipe_sale_info)
    MaterialRefreshLayout swipeSaleInfo;
    @Bind(R.id.activity_sale_info)
    LinearLayout activitySaleInfo;
    @Bind(R.id.ll_sale_head)
    LinearLayout llSaleHead;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_sale_allprice)
    TextView tvSaleAllprice;
    @Bind(R.id.header_name)
    TextView tvHeadName;

    private RecyclerAdapterSaleInfo mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Last visible adapter position, updated on every scroll and compared with the final position
     * when scrolling stops.
     */
    private int lastVisibleItem = 0;
    /**
     * Index of the next record to request: reset to 0 by refresh and grown by each page's size, so
     * after two full pages it is 30.
     */
    private int offset;
    /**
     * True from the moment initData sends a request until a callback outcome clears it.
     */
    private boolean isLoadMore = false;
    /**
     * Total count reported by the server with the latest page.
     */
    private int countTotal = 0;
    /**
     * Page size; a page shorter than this means no further pages exist.
     */
    private int limit = 15;
    private List<SaleInfoEntity> mListBean = new ArrayList<>();
    /**
     * Holds only the latest page; it starts empty so the scroll listener's size check passes
     * before any page has arrived.
     */
    private List<SaleInfoEntity> mNewListBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate and before initView, which dereferences the
        // bound views.
        setContentView(R.layout.activity_sale_info);
        super.onCreate(savedInstanceState);
        initView();
        // Without a network only a message is shown, but listeners are still attached below so a
        // later pull-to-refresh can load.
        if (Utils.isNetworkConnected(this)) {
            // Message 11111 goes to the inherited handler before each request; every outcome in
            // the callback sends 11110.
            handler.sendEmptyMessage(11111);
            initData();
        } else {
            Utils.showMsg(this, "网络不可用");
        }
        initListener();
    }


    @Override
    protected Object statusBarStyle() {
        return ContextCompat.getDrawable(context,R.mipmap.bg_head_multicolor);
    }

    private void initView() {
        setTitle("销售账单");
        tvHeadName.setTextColor(ContextCompat.getColor(context, R.color.white));
        mLayoutManager = new LinearLayoutManager(context);
        mAdapter = new RecyclerAdapterSaleInfo(this);
        // Each row gets a divider drawn with the grey shape drawable.
        ListItemDecoration itemDecoration = new ListItemDecoration(ContextCompat.getDrawable(context, R.drawable.shape_decoration_griy), 1);
        mRecycler.addItemDecoration(itemDecoration);
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setAdapter(mAdapter);
    }

    private void initData() {
        // Set before the request is queued so the scroll listener sees one in flight until a
        // callback clears the flag.
        isLoadMore = true;
        Call<ResponseEntity<List<SaleInfoEntity>>> callList;
        // The request uses the current offset, so refresh must reset it first and each response
        // must advance it.
        callList = webService.getStatisticsCount(offset, limit);
        callList.enqueue(callBackList);
    }


    private void initListener() {
        swipeSaleInfo.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // With offset at 0 the callback clears the old list before adding this page,
                // replacing the data instead of appending to it.
                offset = 0;
                if (Utils.isNetworkConnected(context)) {
                    handler.sendEmptyMessage(11111);
                    initData();
                } else {
                    // No request is sent here, so no callback will stop the spinner; it is stopped
                    // by hand.
                    if (swipeSaleInfo.isRefreshing()) {
                        swipeSaleInfo.setRefreshing(false);
                    }
                    Utils.showMsg(context, "网络不可用");
                }
            }
        });

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only once scrolling has stopped with the adapter's last position
                // visible; with an item count of 15, position 14 must be on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1) {
                    // A full last page of 15 or an empty latest page allows another request, while
                    // a page of 1 to 14 means the end was reached and nothing is sent.
                    if ((mNewListBean.size() >= limit || mNewListBean.size() == 0) && !isLoadMore) {
                        isLoadMore = true;
                        if (swipeSaleInfo.isRefreshing()) {
                            swipeSaleInfo.setRefreshing(false);
                        }
                        initData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sticky header is refreshed on every scroll step, not only when scrolling
                // stops.
                showStickHeadView(recyclerView);
                llSaleHead.setVisibility(View.VISIBLE);
                // Stored for onScrollStateChanged, which cannot query the position at the moment
                // scrolling stops.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerAdapterSaleInfo.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int groupPosition, int childPosition) {
                Bundle bundle = new Bundle();
                // groupPosition indexes mListBean and childPosition indexes that group's day list;
                // the chosen day's order date goes to SaleDetailsActivity under the key DATE.
                bundle.putString("DATE", mListBean.get(groupPosition).getDay().get(childPosition).getOrderDate());
                startActivity(SaleDetailsActivity.class, bundle);
            }
        });
    }

    private void showStickHeadView(RecyclerView recyclerView) {
        llSaleHead.setVisibility(View.VISIBLE);
        // Picks the list row under the horizontal middle of the header, 10 pixels below the list's
        // top edge.
        View stickyInfoView = recyclerView.findChildViewUnder(llSaleHead.getMeasuredWidth() / 2, 10);
        if (stickyInfoView != null) {
            try {
                // Rows carry an ItemMessage tag; a missing tag or an out-of-range group index is
                // only printed, and the header keeps its previous text.
                int groupIndex = ((RecyclerAdapterSaleInfo.ItemMessage) stickyInfoView.getTag()).getGroupPosition();
                tvMonth.setText(mListBean.get(groupIndex).getMon());
                // Appending an empty string turns the sum into a String, whatever type getSum
                // returns.
                tvSaleAllprice.setText(mListBean.get(groupIndex).getSum()+"");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    retrofit2.Callback<ResponseEntity<List<SaleInfoEntity>>> callBackList = new retrofit2.Callback<ResponseEntity<List<SaleInfoEntity>>>() {

        @Override
        public void onResponse(Call<ResponseEntity<List<SaleInfoEntity>>> call, Response<ResponseEntity<List<SaleInfoEntity>>> response) {
            // A non-200 code or an empty body is handed to onFailure with the HTTP message.
            if (response.code() == 200 && response.body() != null) {
                // Only status 1 changes the list. Any other status leaves the list as it was and
                // ends the request.
                if (response.body().getStatus() == 1) {
                    handler.sendEmptyMessage(11110);
                    isLoadMore = false;
                    if (swipeSaleInfo != null && swipeSaleInfo.isRefreshing()) {
                        swipeSaleInfo.setRefreshing(false);
                    }
                    // Clearing only once the first page has arrived keeps the old rows on screen
                    // until the new ones replace them.
                    if (offset == 0) {
                        mListBean.clear();
                    }
                    mNewListBean = response.body().getData();
                    countTotal = response.body().getCount();
                    mListBean.addAll(mNewListBean);
                    // offset grows by the count actually received, not by limit: a page of 7 after
                    // one of 15 leaves it at 22.
                    offset += response.body().getData().size();
                    if (mListBean.size() <= 0) {
                    }
                    // Marks the adapter as empty when nothing at all has been loaded.
                    if (mListBean.size() == 0) {
                        mAdapter.setIsEmpty(true);
                    }
                    // A short page tells the adapter that no more pages follow.
                    if (mNewListBean.size() < limit) {
                        mAdapter.setLoadAll(true);
                    }
                    // The adapter always receives the whole accumulated list, not just the new
                    // page.
                    mAdapter.setData(mListBean);

                } else {
                    handler.sendEmptyMessage(11110);
                    isLoadMore = false;
                    if (swipeSaleInfo != null && swipeSaleInfo.isRefreshing()) {
                        swipeSaleInfo.setRefreshing(false);
                    }
                }

            } else {
                onFailure(call, new Exception(response.message()));
            }
        }

        @Override
        public void onFailure(Call<ResponseEntity<List<SaleInfoEntity>>> call, Throwable t) {
            handler.sendEmptyMessage(11110);
            // Clearing the flag lets a later scroll retry after a failed request.
            isLoadMore = false;
            // After unbind the view fields are null, so the header text and the spinner are only
            // touched while the views are still bound.
            if (tvMonth != null) {
                tvMonth.setText("暂无日期");
                tvSaleAllprice.setText("0");
                if (swipeSaleInfo != null && swipeSaleInfo.isRefreshing()) {
                    swipeSaleInfo.setRefreshing(false);
                }
            }
        }
    };
}
