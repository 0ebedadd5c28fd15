/*
 * Shows promotion goods in a two-column grid, fetched from the web service in pages of 8, with
 * pull-to-refresh, loading more when scrolled to the end, and an add button that flies a marker
 * toward the cart badge. The first load, a refresh and a scroll-triggered load all feed
 * callbackPromotion. It appends to mGoodsInfo, passes the list to the adapter and marks everything
 * loaded once the list size equals the server's count. The cart badge and price are read from the
 * ShoppingCart singleton on resume and on ShoppingCart events received while resumed.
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
import com.milato.ddmall.adapter.RecyclerAdapterPromotion;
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
import retrofit2.Response;

/**
 * 促销专区页面
 *
 */
public class PromotionActivity extends BaseCartBackActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview_promotion)
    RecyclerView recyclerviewPromotion;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.swipe_promotion)
    MaterialRefreshLayout mSwipePromotion;
    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;
    @Bind(R.id.tv_price_cart)
    TextView tvCartPrice;

    private RecyclerAdapterPromotion mAdapter = null;
    private GridLayoutManager mLayoutManager = null;
    private List<GoodsDataEntity> mGoodsInfo = new ArrayList<>();
    private WebService mService = null;
    /**
     * Updated on every scroll and read when scrolling stops, to tell whether the end of the list
     * is showing.
     */
    private int lastVisibleItem = 0;
    /**
     * True while a page request is in flight, which stops a duplicate load. Both callback methods
     * clear it.
     */
    private boolean isLoadMore = false;
    /**
     * Total number of items reported by the server. Paging stops once mGoodsInfo holds this many.
     */
    private int countTotal = 0;
    /**
     * Real price of the most recently tapped item, added to Constant.priceAll when a cart update
     * succeeds.
     */
    private double priceAdd = 0.0;
    private ProgressDialog mDialog = null;
    private LoginParams loginParams = null;

    retrofit2.Callback<GoodsInfoEntity> callbackPromotion = new retrofit2.Callback<GoodsInfoEntity>() {
        @Override
        public void onResponse(Call<GoodsInfoEntity> call, Response<GoodsInfoEntity> response) {

            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // When this response answers a pull-to-refresh, the old items are cleared
                    // first so page 0 replaces the list instead of being appended, and the
                    // all-loaded flag is reset.
                    if (mSwipePromotion.isRefreshing()) {
                        mSwipePromotion.setRefreshing(false);
                        mGoodsInfo.clear();
                        mAdapter.setIsAllLoad(false);
                    }
                    //数据请求成功时，progress消失
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    countTotal = response.body().getCount();
                    isLoadMore = false;
                    List<GoodsDataEntity> mGoodsInfoNew = response.body().getData();
                    mGoodsInfo.addAll(mGoodsInfoNew);
                    mAdapter.setListDatas(mGoodsInfo);
                    // For example, with a count of 20, the lists after three responses are 8, 16
                    // and 20 items, and only the third marks the adapter as fully loaded.
                    if (mGoodsInfo.size() == countTotal) {
                        mAdapter.setIsAllLoad(true);
                    }
                    return;
                }

            }
            // A non-200 code or a status other than 1 falls through to onFailure with the HTTP
            // message, so every unsuccessful response gets the same cleanup. The body is only read
            // after the 200 check.
            onFailure(call, new Exception(response.message()));
        }

        @Override
        public void onFailure(Call<GoodsInfoEntity> call, Throwable t) {
            // Clearing the flag lets the next idle scroll try the page again.
            isLoadMore = false;
            // A failed refresh leaves an empty list rather than the stale items.
            if (mSwipePromotion.isRefreshing()) {
                mSwipePromotion.setRefreshing(false);
                mGoodsInfo.clear();
                mAdapter.setListDatas(mGoodsInfo);
            }
            //数据请求失败时，progress消失
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    };

    /**
     * 购物车更新的callback
     */
    private retrofit2.Callback<CartUpdateEntity> callbackCartUpdate = new retrofit2.Callback<CartUpdateEntity>() {
        @Override
        public void onResponse(Call<CartUpdateEntity> call, Response<CartUpdateEntity> response) {

            // The cart count and total change only for HTTP 200 with status 1. A failure leaves
            // them untouched.
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {

                    Constant.numCart++;
                    Constant.priceAll = Constant.priceAll + priceAdd;
                    updateNum();
                }
            }
        }

        @Override
        public void onFailure(Call<CartUpdateEntity> call, Throwable t) {

        }
    };

    //导入需要购买商品的Image
    private ImageView ball;
    /**
     * Overlay layer of the latest tap. setAnim replaces it on each tap, so the end listener keeps
     * its own layer in a final local.
     */
    private ViewGroup animParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        // Views must be bound before initViews, which uses them right away.
        ButterKnife.bind(this);
        initViews();
        // Without a network the dialog is never shown and nothing loads until the user pulls to
        // refresh.
        if (Utils.isNetworkConnected(this)) {
            //网络可用时，progress出现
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
        // Reading the cart again on resume picks up changes made on other screens while this one
        // was paused.
        updateNum();
        // Registering here and unregistering in onPause means ShoppingCart events reach this
        // activity only while it is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 购物车更新
     *
     * @param shoppingCart
     */
    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        updateNum();
    }

    /**
     * 更新num
     */
    private void updateNum() {
        // The badge stays hidden while the cart is empty. Counts above 99 show as "99+", so 120
        // displays "99+" and 7 displays "7".
        tvCartNum.setVisibility(View.INVISIBLE);
        int quantity = ShoppingCart.instance().getGoodsQuantity();
        if (quantity != 0) {
            tvCartNum.setVisibility(View.VISIBLE);
        }
        tvCartNum.setText(quantity > 99 ? "99+" : quantity + "");
        // The price line uses the cart's original total, formatted by the Utils helpers after a "¥
        // " prefix.
        tvCartPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(ShoppingCart.instance().getGoodsOriginalTotalPrice())));
    }

    /**
     * 初始化Views
     */
    private void initViews() {
        tvTitle.setText("促销专区");
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("正在加载...");
        // Login parameters are built from the cached phone and password plus the app version name.
        String phone = PreferencesUtils.getString("phone_cache", "");
        String pwd = PreferencesUtils.getString("pwd_cache", "");
        loginParams = new LoginParams(phone, pwd, Utils.getVersionName());
        mLayoutManager = new GridLayoutManager(this, 2);
        recyclerviewPromotion.setLayoutManager(mLayoutManager);
        int screenWidth = Utils.getDensityWidth(this);
        int widgetWidth = Utils.dip2px(this, 170);
        // Splits the width left over by two cells into three equal gaps. For example, a width of
        // 1080 with cells of 510 leaves (1080 - 1020) / 3 = 20 per gap.
        int spacing = (screenWidth - 2 * widgetWidth) / 3;

        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, spacing);
        recyclerviewPromotion.addItemDecoration(itemDecoration);

        mAdapter = new RecyclerAdapterPromotion();
        mAdapter.setmContext(this);
        recyclerviewPromotion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A page loads only when scrolling stops on the adapter's last position, fewer
                // items are held than the server count, and no request is pending. The offset is
                // the current size, so with 16 loaded it asks for items 16 to 23.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == mAdapter.getItemCount() - 1 && mGoodsInfo.size() < countTotal && !isLoadMore) {
                    // The flag is set before enqueueing so a second idle event cannot start the
                    // same request.
                    isLoadMore = true;
                    Call<GoodsInfoEntity> call = mService.getPromotion(mGoodsInfo.size(), 8);
                    call.enqueue(callbackPromotion);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        mSwipePromotion.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh asks for offset 0. The callback sees the layout still refreshing and
                // clears the old list before adding.
                Call<GoodsInfoEntity> call = mService.getPromotion(0, 8);
                call.enqueue(callbackPromotion);
            }
        });
        //footer占满整行
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The footer spans the full row of 2 columns, and every other position takes one
                // cell.
                return mAdapter.isFooter(position) ? mLayoutManager.getSpanCount() : 1;
            }
        });
        recyclerviewPromotion.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerAdapterPromotion.OnItemClickListener() {
            // Opens the tapped item using its isTopic value and id from mGoodsInfo at the same
            // position.
            @Override
            public void OnItemClick(View view, int position) {
                //跳转商品详情
                ActivityUtils.listGoToWhere(PromotionActivity.this, mGoodsInfo.get(position).getIsTopic(), mGoodsInfo.get(position).getId());
            }
        });
        mAdapter.setmOnAddClickListener(new RecyclerAdapterPromotion.OnAddClickListener() {
            @Override
            public void OnAddClick(View view, String goodId, int position, double price) {
                // The price is taken from the list entry's real price rather than the price
                // argument.
                priceAdd = mGoodsInfo.get(position).getRealPrice();
                int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                view.getLocationInWindow(startLocation);// 这是获取购买按钮的在屏幕的X、Y坐标
                // Shifts the start point 15dp right and down from the button's top-left corner in
                // window coordinates.
                startLocation[0] += Utils.dip2px(PromotionActivity.this, 15);
                startLocation[1] += Utils.dip2px(PromotionActivity.this, 15);
                ball = new ImageView(PromotionActivity.this);// ball是动画的图片
                ball.setImageResource(R.drawable.sign);// 设置ball的图片
                setAnim(ball, startLocation);// 开始执行动画
                ShoppingCart.instance().setGoodsQuantity(goodId + "", -1);
            }
        });
        // The service is assigned last, but the listeners above only use it once fired, by which
        // time it is set.
        mService = WebConect.getInstance().getmWebService();
    }

    /**
     * 初始化数据源
     */
    private void initDatas() {
        // The first page starts at offset 0 with 8 items, the same request as a refresh.
        Call<GoodsInfoEntity> call = mService.getPromotion(0, 8);
        call.enqueue(callbackPromotion);
    }

    @OnClick({R.id.img_back, R.id.btn_go_cart})
    public void doClick(View view) {
        // Shared by the back image and the cart button and dispatched by view id. Back closes this
        // screen and the cart button opens the shopping cart.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_go_cart:
                Intent intentCart = new Intent(PromotionActivity.this, ShoppingCartActivity.class);
                startActivity(intentCart);
                break;
        }
    }

    // 创建动画层
    @Override
    public ViewGroup createAnimLayout() {
        // Each call adds a new transparent, full-window LinearLayout to the decor view, so the
        // marker can fly over any part of the window above the content.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);// 透明
        rootView.addView(animLayout);
        return animLayout;
    }

    // 将要执行动画的view 添加到动画层
    @Override
    public View addViewToAnimLayout(final ViewGroup parent, final View view,
                                    int[] location) {
        // Places the view through top and left margins at the given window coordinates, then
        // returns the same view.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    /**
     * 设置动画
     *
     * @param animView      需要进行动画的view(这里是商品的视图)
     * @param startLocation 开始的位置
     */
    public void setAnim(final View animView, int[] startLocation) {

        // A new layer is created for every tap, so overlapping animations each move inside their
        // own layer.
        animParent = null;
        animParent = createAnimLayout();
        final ViewGroup layer = animParent;
        animParent.addView(animView);
        final View view = addViewToAnimLayout(animParent, animView,
                startLocation);
        int[] endLocation = new int[2];// 存储动画结束位置的X、Y坐标
        tvCartNum.getLocationInWindow(endLocation);// 购物车数量的位置

        // The offset is the badge position minus the start. For example, a start at (300, 900) and
        // a badge at (950, 1700) move the marker by 650 and 800.
        int endX = endLocation[0] - startLocation[0];// 动画位移的X坐标
        int endY = endLocation[1] - startLocation[1];// 动画位移的y坐标
        // X and Y move in separate animations with different interpolators. X speeds up while Y
        // first pulls back before moving down, so together they trace a curve.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX,
                0, 0);
        translateAnimationX.setInterpolator(new AccelerateInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0,
                endY);
        translateAnimationY.setInterpolator(new AnticipateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);
        // The set does not keep its end state, and the end listener hides the marker anyway.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        //动画执行的时间
        set.setDuration(500);
        // The listener is attached right after starting. The animation only runs on later frames,
        // so its start and end callbacks still arrive.
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                animView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the ball, then empties and removes this tap's layer.
                animView.setVisibility(View.GONE);
                // Posting the removal runs it after the animation callback returns, rather than
                // changing the view tree while it is being drawn.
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
