/*
 * Shows recommended goods in a two-column grid with pull-to-refresh, paging on scroll and a cart
 * count and price footer. onCreate binds views and runs initViews, which builds the dialog, grid,
 * listeners and web service. Only then, when online, does it request the first page of 8. Every
 * page request goes through callbackRecommend, which appends to mGoodsInfo, hands the list to the
 * adapter and marks the end once the server total is reached. Tapping an item's add button flies
 * an image from that item to the cart count and updates the ShoppingCart singleton. Cart events
 * received between onResume and onPause refresh the footer through updateNum.
 */
package com.milato.ddmall.activity.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.shoppingCart.BaseCartBackActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.RecyclerAdapterRecommend;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.PreferencesUtils;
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

public class RecommendActivity extends BaseCartBackActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview_promotion)
    RecyclerView recyclerviewRecommend;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.swipe_promotion)
    MaterialRefreshLayout mSwipePromotion;
    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;
    @Bind(R.id.tv_price_cart)
    TextView tvCartPrice;

    private RecyclerAdapterRecommend mAdapter = null;
    private GridLayoutManager mLayoutManager = null;
    private List<GoodsDataEntity> mGoodsInfo = new ArrayList<>();
    private WebService mService = null;
    /**
     * Holds the last visible adapter position, refreshed on every scroll, and is compared with the
     * final position when scrolling stops.
     */
    private int lastVisibleItem = 0;
    /**
     * Set when a paging request is sent and cleared by both outcomes of callbackRecommend, so a
     * second page request cannot start while one is pending.
     */
    private boolean isLoadMore = false;        //默认不是正在加载更多
    /**
     * While this is 0, the paging test size < countTotal fails, so no page loads on scroll until a
     * first response arrives.
     */
    private int countTotal = 0;                //默认商品的总数为0
    /**
     * Real price of the item whose add button was tapped last; each tap overwrites it.
     */
    private double priceAdd = 0;

    /**
     * Points to the overlay of the newest tap; each animation keeps its own layer reference, so
     * taps close together don't clash.
     */
    private ViewGroup animParent;
    private ImageView ball;

    private ProgressDialog mDialog = null;
    private LoginParams loginParams = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        ButterKnife.bind(this);

        // Must run before the dialog is shown and data is requested, because it creates mDialog
        // and mService.
        initViews();

        // When offline, no request is sent and the grid stays empty until a pull-to-refresh.
        if (Utils.isNetworkConnected(this)) {
            mDialog.show();
            initDatas();
        } else {
            Utils.showMsg(this, "网络不可用");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Rereads the cart on every resume so changes made in other screens show up. Registering
        // here and unregistering in onPause keeps cart events to the visible activity.
        updateNum();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        updateNum();
    }

    private void initViews() {
        tvTitle.setText("爆品专区");

        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("正在加载...");

        String phone = PreferencesUtils.getString("phone_cache", "");
        String pwd = PreferencesUtils.getString("pwd_cache", "");
        loginParams = new LoginParams(phone, pwd, Utils.getVersionName());

        //使用网格布局，每行2列
        mLayoutManager = new GridLayoutManager(this, 2);
        recyclerviewRecommend.setLayoutManager(mLayoutManager);
        int screenWidth = Utils.getDensityWidth(this);
        int widgetWidth = Utils.dip2px(this, 170);
        // One item width per column leaves three gaps: left, middle and right. For example, a 1080
        // px screen with 170 dp at 3x density (510 px) gives (1080 - 1020) / 3 = 20 px per gap,
        // with integer division dropping any remainder.
        int spacing = (screenWidth - widgetWidth * 2) / 3;
        //添加ItemDecoration
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, spacing);
        recyclerviewRecommend.addItemDecoration(itemDecoration);
        mAdapter = new RecyclerAdapterRecommend();
        mAdapter.setmContext(this);
        //滑动监听
        recyclerviewRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A page is requested only when all four hold: scrolling has stopped, the final
                // position is visible, fewer items are loaded than the server total, and no page
                // request is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem == mAdapter.getItemCount() - 1 &&
                        mGoodsInfo.size() < countTotal &&
                        !isLoadMore) {
                    isLoadMore = true;

                    // The offset is the number of items already loaded. With 16 loaded, this asks
                    // for 8 items starting at 16.
                    Call<GoodsInfoEntity> call = mService.getRecomendList(mGoodsInfo.size(),8);
                    call.enqueue(callbackRecommend);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        //刷新监听
        mSwipePromotion.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Asks for the first page again. The old list stays on screen until the response,
                // because callbackRecommend clears it only when the layout reports refreshing.
                Call<GoodsInfoEntity> call = mService.getRecomendList(0,8);
                call.enqueue(callbackRecommend);
            }
        });

        //处理GridView时头、脚布局显示不全的情况
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //如果是脚布局则占据2列位置
                return mAdapter.isFooter(position) ? mLayoutManager.getSpanCount() : 1;
            }
        });

        recyclerviewRecommend.setAdapter(mAdapter);

        //添加item的监听
        mAdapter.setOnItemClickListener(new RecyclerAdapterRecommend.OnItemClickListener() {

            @Override
            public void OnItemClick(View view, int position) {
                // Uses the adapter position directly as an index into mGoodsInfo, so adapter
                // positions must line up with this list.
                ActivityUtils.listGoToWhere(RecommendActivity.this, mGoodsInfo.get(position).getIsTopic(), mGoodsInfo.get(position).getId());
            }
        });

        mAdapter.setmOnAddClickListener(new RecyclerAdapterRecommend.OnAddClickListener() {
            @Override
            public void OnAddClick(View view, String goodId, int position) {
                // Captured before the animation so the price matches this tap's item.
                priceAdd = mGoodsInfo.get(position).getRealPrice();
                int[] startLocation = new int[2];
                view.getLocationInWindow(startLocation);
                // Moves the start point 15 dp right and 15 dp down from the add view's top-left
                // corner.
                startLocation[0] += Utils.dip2px(RecommendActivity.this, 15);
                startLocation[1] += Utils.dip2px(RecommendActivity.this, 15);

                ball = new ImageView(RecommendActivity.this);
                ball.setImageResource(R.drawable.sign);
                setAnim(ball, startLocation);

                ShoppingCart.instance().setGoodsQuantity(goodId, -1);
            }
        });

        // Assigned last, but the listeners above only read mService when they fire, and initDatas
        // runs after initViews returns.
        mService = WebConect.getInstance().getmWebService();

    }

    private void initDatas() {
        Call<GoodsInfoEntity> call = mService.getRecomendList(0,8);
        call.enqueue(callbackRecommend);
    }

    /**
     * Shared by the first load, scroll paging and pull-to-refresh, so it tells a refresh apart
     * only by the layout's refreshing flag.
     */
    Callback<GoodsInfoEntity> callbackRecommend = new Callback<GoodsInfoEntity>() {
        @Override
        public void onResponse(Call<GoodsInfoEntity> call, Response<GoodsInfoEntity> response) {
            // Only HTTP 200 with status 1 updates the list; any other answer ends the request as a
            // failure.
            if (response.code() == 200 && response.body().getStatus() == 1) {
                //将mGoodsInfo进行清空，避免旧数据的堆加
                if (mSwipePromotion.isRefreshing()) {
                    // A refresh response replaces the list instead of adding to it, and the
                    // adapter's all-loaded marker is reset so paging can resume.
                    mSwipePromotion.setRefreshing(false);
                    mGoodsInfo.clear();
                    //将之前的加载更多状态置为false
                    mAdapter.setIsAllLoad(false);
                }

                if (mDialog.isShowing()){
                    mDialog.dismiss();
                }

                // The total is taken from every success, so a changed server count also moves the
                // paging limit.
                countTotal = response.body().getCount();// 服务器端数据的总数
                isLoadMore = false;
                List<GoodsDataEntity> mGoodsInfoNew = response.body().getData();
                // Pages are appended in arrival order; no duplicate check is made.
                mGoodsInfo.addAll(mGoodsInfoNew);

                // Passes the same list object each time, and it includes everything loaded so far.
                mAdapter.setListDatas(mGoodsInfo);

                //当本地加载的商品数等于总数时，暂停加载
                if (mGoodsInfo.size() == countTotal){
                    mAdapter.setIsAllLoad(true);
                }
            } else {
                // The && above stops response.body() from being read unless the code is 200. Any
                // other answer reuses the failure path so flags and the dialog are reset.
                onFailure(call, new Exception(response.message()));
            }
        }

        @Override
        public void onFailure(Call<GoodsInfoEntity> call, Throwable t) {
            // Clearing the flag lets the next idle scroll at the bottom try the page again.
            isLoadMore = false;
            if (mSwipePromotion.isRefreshing()) {
                mSwipePromotion.setRefreshing(false);
                // A failed refresh empties the grid instead of keeping the old items.
                mGoodsInfo.clear();
                mAdapter.setListDatas(mGoodsInfo);
            }

            if (mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
    };

    private Callback<CartUpdateEntity> callbackCartUpdate = new Callback<CartUpdateEntity>() {
        @Override
        public void onResponse(Call<CartUpdateEntity> call, Response<CartUpdateEntity> response) {
            if (response.code() == 200 && response.body().getStatus() == 1) {
                Constant.numCart++;
                Constant.priceAll += priceAdd;
                updateNum();
            }
        }

        @Override
        public void onFailure(Call<CartUpdateEntity> call, Throwable t) {

        }
    };

    /**
     * Hides the count when the cart quantity is 0. Quantities above 99 show as "99+", so 120
     * displays "99+" and 5 displays "5". The price line shows the cart's original total, formatted
     * by Utils.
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

    /**
     * One handler for both bound views: the back image closes the screen and the cart button opens
     * ShoppingCartActivity.
     */
    @OnClick({R.id.img_back, R.id.btn_go_cart,})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_go_cart:
                Intent intentCart = new Intent(this, ShoppingCartActivity.class);
                startActivity(intentCart);
                break;
            default:
                break;
        }
    }

    @Override
    public ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);

        return animLayout;
    }

    @Override
    public View addViewToAnimLayout(ViewGroup parent, View view, int[] location) {
        int x = location[0];
        int y = location[1];

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    public void setAnim(final View v, int[] startLocation) {
        animParent = null;
        // Each tap gets its own layer, which its onAnimationEnd empties and removes.
        animParent = createAnimLayout();
        final ViewGroup layer = animParent;
        // The view is attached before its layout params are set; the params from the next call
        // place it at the start point.
        animParent.addView(v);
        View view = addViewToAnimLayout(animParent, v, startLocation);
        int[] endLocation = new int[2];     // 存储动画结束位置的X、Y坐标
        // The animation ends at the cart count's position in the window.
        tvCartNum.getLocationInWindow(endLocation);

        // 计算位移
        int endX = 0 - startLocation[0] + endLocation[0];// 动画位移的X坐标
        // Offsets are relative to the start. For example, starting at (300, 1200) and ending at
        // (90, 1800) gives endX = -210 and endY = 600.
        int endY = endLocation[1] - startLocation[1];// 动画位移的y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new AccelerateInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数

        // X speeds up while Y first pulls back and then drops, so the two together draw a curved
        // path.
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AnticipateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // Passing false lets each translation keep its own interpolator, while the 500 ms duration
        // applies to both.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(500);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the ball and its layer from the decor view.
                v.setVisibility(View.GONE);
                // Removal is posted because onAnimationEnd runs while the layer is being drawn,
                // and changing the view tree during a draw pass can fail.
                layer.post(new Runnable() {
                    @Override
                    public void run() {
                        layer.removeAllViews();
                        ((ViewGroup) getWindow().getDecorView()).removeView(layer);
                    }
                });
            }
        });

    }

}
