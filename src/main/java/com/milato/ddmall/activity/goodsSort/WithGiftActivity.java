/*
 * Shows the goods of one full-gift promotion, picked by the "id" intent extra, in a two-column
 * grid whose first row and the row after the last good span both columns. Pages of up to 20 goods
 * are fetched through webService by offset: offset 0 replaces the list and records the total
 * count, later offsets append, and scrolling to the end asks for the next page while fewer than
 * the total are loaded. The list field is shared by the adapter, the span lookup, the scroll
 * listener and the response handler. The cart badge is refreshed on create, on resume and on each
 * ShoppingCart event while registered with EventBus.
 */
package com.milato.ddmall.activity.goodsSort;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.RecycleViewAdapterWithGift;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.GridItemDecoration;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.FullGiftAssignGoodsEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 满赠活动页面
 *
 */
public class WithGiftActivity extends BaseActivity {
    private static String TAG = WithGiftActivity.class.getSimpleName();
    @Bind(R.id.left_button)
    ImageButton leftButton;
    @Bind(R.id.header_name)
    TextView headerName;
    @Bind(R.id.right_button)
    ImageButton rightButton;
    @Bind(R.id.rcv_view)
    RecyclerView rcvView;
    @Bind(R.id.refresh)
    MaterialRefreshLayout refresh;

    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;
    private RecycleViewAdapterWithGift adapter;

    /**
     * Stays -1 when the intent has no "id" extra, and is sent unchanged with every request.
     */
    private int id;// 满赠活动id
    /**
     * Adapter position of the last visible item, updated on each scroll and compared with the item
     * count when scrolling stops.
     */
    private int lastVisibleItem;
    private ArrayList<GoodsDataEntity> list = new ArrayList<>();
    /**
     * True while a next-page request from the scroll listener is pending; it keeps a second one
     * from starting.
     */
    private boolean isLoadMore;
    private int limit = 20;
    /**
     * Set only from a response to offset 0, so it reflects the count reported with the first page.
     */
    private int totalCount;
    /**
     * Becomes true after the header, background colour and title are applied from the first
     * non-empty page.
     */
    private boolean isHasLoad;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_with_gift);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Read before the first request, since getDatas sends it with every call.
        id = this.getIntent().getIntExtra("id", -1);
        initViews();
        upDatasShopCart(false);
        getDatas(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        upDatasShopCart(false);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        upDatasShopCart(false);
    }

    /**
     * 相关控件的初始化
     */
    public void initViews() {
        headerName.setText("活动满赠");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WithGiftActivity.this, ShoppingCartActivity.class));
            }
        });

        //初始化刷新控件
        initRefresh();

        initRecycle();
    }

    private void initRecycle() {
        // This manager is the one finally set on the list and the one the span lookup and scroll
        // listener query.
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(ContextCompat.getDrawable(this, R.drawable.item_decoration_sales_promotions));
        gridItemDecoration.setHeadViewCount(1);
        gridItemDecoration.setIsAddForSide(true, 2);
        rcvView.addItemDecoration(gridItemDecoration);
        rcvView.setLayoutManager(new GridLayoutManager(this, 2));
        rcvView.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 2 columns and 20 goods, positions 0 and 21 take both spans and positions 1
                // to 20 take one each, giving ten rows of two between the full-width rows.
                if (position == 0 || position == list.size() + 1) {
                    return manager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        adapter = new RecycleViewAdapterWithGift(list, this);
        adapter.setOnGoodsAddClickListener(new RecycleViewAdapterWithGift.OnGoodsAddClickListener() {
            @Override
            public void onGoodsAddClick(View view, int position) {
                // The goods id comes from list at the reported position; after the cart call a
                // listener for the same id is created, and its onDone shows a toast only when the
                // event reports success.
                ShoppingCart.instance().setGoodsQuantity("" + list.get(position).getId(), -1);
                new ShoppingCart.AddToShoppingCartDoneEvent.Listener("" + list.get(position).getId()) {
                    @Override
                    public void onDone(ShoppingCart.AddToShoppingCartDoneEvent event) {
                        if (event.isSuccess()) {
                            ToastUtils.showToast("商品添加购物车成功！");
                        }
                    }
                };

            }
        });
        rcvView.setAdapter(adapter);

        rcvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops on the last adapter item, more
                // goods remain, and no load is pending. isLoadMore is cleared when any response or
                // a failure arrives.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == adapter.getItemCount() - 1) {
                    if (list.size() < totalCount && !isLoadMore) {
                        isLoadMore = true;
                        adapter.setLoadAll(false);
                        // The current list size is the next offset: with 20 goods loaded and a
                        // total of 45, this asks for offset 20 with limit 20, and then offset 40.
                        getDatas(list.size());
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so that onScrollStateChanged has a current value when
                // scrolling stops.
                lastVisibleItem = manager.findLastVisibleItemPosition();
            }
        });
    }


    /**
     * 初始化可刷新控件
     */
    public void initRefresh() {
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull refresh reloads from offset 0, which clears the list only when the
                // response carries goods.
                getDatas(0);
            }
        });
    }

    private void getDatas(final int offset) {
        // A handler message goes out before the request and a second one when it ends, whether it
        // succeeds or fails.
        handler.sendEmptyMessage(11111);
        Call<ResponseEntity<FullGiftAssignGoodsEntity>> call = webService.getFullGiftAssignGoods(id, offset, limit);
        call.enqueue(new retrofit2.Callback<ResponseEntity<FullGiftAssignGoodsEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<FullGiftAssignGoodsEntity>> call, Response<ResponseEntity<FullGiftAssignGoodsEntity>> response) {
                handler.sendEmptyMessage(11110);
                // Once the activity is finishing, the response is ignored apart from the handler
                // message already sent.
                if (!isFinishing()) {
                    // Success needs HTTP 200, a body, and a body status of 1; any other response
                    // takes the else branch below.
                    if (response.isSuccessful() && response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {
                        isLoadMore = false;
                        setEmptyOrError(0);
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                        FullGiftAssignGoodsEntity entity = response.body().getData();
                        // An empty page calls setEmptyOrError(2) only when nothing is loaded yet,
                        // so goods already on screen stay visible.
                        if (entity == null || entity.getFullGiftOnSellGoods() == null || entity.getFullGiftOnSellGoods().size() == 0) {
                            if (list.size() == 0) {
                                setEmptyOrError(2);
                            }
                        } else {
                            // Only the first page clears earlier goods and sets totalCount, so a
                            // refresh replaces the list instead of appending to it.
                            if (offset == 0) {
                                list.clear();
                                totalCount = entity.getCount();
                            }
                            // The header, background colour and title are applied once per
                            // activity instance, and refreshes do not change them. An
                            // unparseable colour keeps the default background.
                            if (!isHasLoad) {
                                adapter.setHeader(entity.getLimitMoney(), entity.getAppImage(), entity.getAppColor());
                                try {
                                    if (!TextUtils.isEmpty(entity.getAppColor()))
                                        refresh.setBackgroundColor(Color.parseColor(entity.getAppColor()));
                                } catch (IllegalArgumentException e) {
                                    // keep the default background
                                }
                                if (!(TextUtils.isEmpty(entity.getTitle())))
                                    headerName.setText(entity.getTitle());
                                isHasLoad = true;
                            }
                            if (entity != null && entity.getFullGiftOnSellGoods() != null && entity.getFullGiftOnSellGoods().size() > 0) {
                                // Goods are added after any clear above: with 20 loaded and a page
                                // of 20 arriving, the list grows to 40.
                                list.addAll(entity.getFullGiftOnSellGoods());
                            }

                            // Equal sizes mark the adapter as fully loaded and a smaller list
                            // keeps it open for more; if the list ever holds more than the total,
                            // neither branch runs and the flag keeps its last value.
                            if (totalCount == list.size()) {
                                if (list.size() == 0) {
                                    empty();
                                } else {

                                    adapter.setLoadAll(true);
                                }
                            } else if (list.size() < totalCount) {
                                adapter.setLoadAll(false);
                            }
                            // The adapter is given the same list instance it was built with.
                            adapter.setDatas(list);
                        }
                    } else {
                        // A non-success response clears the pending flag as well, so a later
                        // scroll can request the page again.
                        isLoadMore = false;
                        if (list.size() == 0) {
                            setEmptyOrError(2);
                        }
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<FullGiftAssignGoodsEntity>> call, Throwable t) {
                // Failed requests also clear isLoadMore so scrolling can retry.
                isLoadMore = false;
                handler.sendEmptyMessage(11110);
                if (!isFinishing()) {
                    if (list.size() == 0) {
                        setEmptyOrError(2);
                    }
                    if (refresh != null && refresh.isRefreshing()) {
                        refresh.setRefreshing(false);
                    }
                }
            }


        });
    }

    /**
     * 空页面
     */
    public void empty() {
        // Marks the adapter empty and, when the base class has a multiStateView, sets it to state
        // 2.
        adapter.setEmpty(true);
        if (multiStateView != null) {
            multiStateView.setViewState(2);
        }
    }

    private void upDatasShopCart(boolean isAnimation) {
        if (isAnimation) {
            rightButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_shopcart));
        }
        // The badge follows the same rules as the cart bar: hidden at zero, shown otherwise, and
        // "99+" above 99, so 100 reads "99+".
        tvCartNum.setVisibility(View.INVISIBLE);
        int quantity = ShoppingCart.instance().getGoodsQuantity();
        if (quantity != 0) {
            tvCartNum.setVisibility(View.VISIBLE);
        }
        tvCartNum.setText(quantity > 99 ? "99+" : "" + quantity);
    }

    /**
     * Both retry views reload from offset 0; the rel_setting view calls Utils.openSetting and then
     * hides relSetting when it is present.
     */
    @OnClick({R.id.txt_no_network_try_again, R.id.rel_setting, R.id.txt_empty_try_again})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.txt_no_network_try_again:
                getDatas(0);
                break;
            case R.id.txt_empty_try_again:
                getDatas(0);
                break;
            case R.id.rel_setting:
                Utils.openSetting(this);
                if (relSetting != null) {
                    relSetting.setVisibility(View.GONE);
                }
                break;

        }
    }


}
