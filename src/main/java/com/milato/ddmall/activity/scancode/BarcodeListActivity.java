/*
 * Shows the goods that match a scanned barcode in a paged list, fetched with Retrofit through the
 * shared WebService in pages of 10. It keeps a cart badge and total in step with the ShoppingCart
 * singleton, redrawing them on resume and on each ShoppingCart event from EventBus. initViews
 * wires the first load, pull-to-refresh and scroll-triggered paging to one shared callback, which
 * tells a refresh from a page load by whether the refresh layout is still refreshing. Tapping an
 * item's add button flies a small ball image from the button to the cart badge on a temporary
 * overlay. A floating scan button can be dragged around the screen, and a tap on it without
 * dragging finishes the activity.
 */
package com.milato.ddmall.activity.scancode;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.shoppingCart.BaseCartBackActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.RecyclerAdapterSearchList;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;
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

public class BarcodeListActivity extends BaseCartBackActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview_code_list)
    RecyclerView recyclerviewCodeList;
    @Bind(R.id.swipe_code_list)
    MaterialRefreshLayout swipeCodeList;
    @Bind(R.id.tv_price_cart)
    TextView tvCartPrice;
    @Bind(R.id.btn_go_cart)
    TextView btnGoCart;
    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;
    @Bind(R.id.tv_bar_code_string)
    TextView tvBarCodeString;
    @Bind(R.id.ll_barcode_string)
    LinearLayout llBarcodeString;
    @Bind(R.id.img_float_go_saoma)
    ImageView imgFloatGoSaoma;

    private ProgressDialog mDialogLoad = null;
    private LinearLayoutManager mLayoutManger = null;
    private RecyclerAdapterSearchList myAdapter = null;
    private WebService mWebservice = null;
    private double priceAdd = 0;// 加一 的价格
    private ViewGroup animParent;    // 动画层的父布局
    private ImageView ball;// 添加到购物车的小球
    /**
     * Holds the position of the last visible row, refreshed on every scroll and compared with the
     * adapter's last index to trigger the next page.
     */
    private int lastVisibleItem = 0;
    private boolean isLoadMore = false;// 判断是否是加载更多
    /**
     * Paging stops once listDatas holds this many rows.
     */
    private int countTotal = 0;//服务器返回的数量
    /**
     * Holds every row loaded so far; its size is the offset for the next page, and adapter
     * positions index straight into it.
     */
    private List<GoodsDataEntity> listDatas = new ArrayList<GoodsDataEntity>();
    /**
     * Overwritten with Constant.barCodeString in initViews before any request is made.
     */
    private String barCode = "6901894121052";
    /**
     * Drag state for the floating scan button: startX/startY hold the raw touch-down point, and
     * isMove records whether the finger went past a 10 px slop, which decides between drag and
     * tap.
     */
    private boolean isMove = false;// 是否移动
    private int startX = 0;
    private int startY = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be in place before initViews uses the bound view fields; initViews must
        // also run before initDatas, which needs mDialogLoad and mWebservice.
        setContentView(R.layout.activity_barcode_list);
        super.onCreate(savedInstanceState);

        initViews();
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
        // The badge is rebuilt on each resume because cart events posted while paused are not
        // received, since the activity is unregistered then.
        updateNum();
        // Paired with unregister in onPause; EventBus rejects a second registration of the same
        // subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each ShoppingCart posted while resumed; the payload is ignored and
     * the badge is rebuilt from the singleton. In the default thread mode it runs on the posting
     * thread, so posts must come from the main thread because it touches views.
     */
    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        updateNum();
    }

    /**
     * The badge is hidden unless the quantity is non-zero, and it shows at most two digits: 5
     * shows "5", 120 shows "99+", and 0 sets "0" but stays invisible. The price line uses the
     * original total from ShoppingCart, formatted by Utils.
     */
    private void updateNum() {
        tvCartNum.setVisibility(View.INVISIBLE);
        int goodsQuantity = ShoppingCart.instance().getGoodsQuantity();
        if (goodsQuantity != 0) {
            tvCartNum.setVisibility(View.VISIBLE);
        }
        tvCartNum.setText(goodsQuantity > 99 ? "99+" : "" + goodsQuantity);//更新数据

        tvCartPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(ShoppingCart.instance().getGoodsOriginalTotalPrice())));
    }


    /**
     * Centres the view on the raw point (x, y) by setting FrameLayout left and bottom margins, so
     * the view must sit in a FrameLayout or the cast fails. Clamping depends on which half of the
     * screen the point is in: on the right half the view is kept inside the right bound, and on
     * the left half leftMargin is kept at 0 or more.
     */
    private void moveViewByLayout(View view, int x, int y) {
        int titleBarList = (int) getResources().getDimension(R.dimen.height_title) + 25;
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) view.getLayoutParams();
        int bottom = Utils.getDensityHeight(this);
        int right = Utils.getDensityWidth(this);
        // Margins count from the bottom-left: bottomMargin is the point's distance from the bottom
        // bound less half the view height, and leftMargin is x less half the width.
        int heightY = bottom - y - view.getHeight() / 2;// bottomMargin --- y
        int heightX = x - view.getWidth() / 2;// leftMargin --- x

        int bottomParam = Utils.dip2px(this, 40) + view.getHeight();
        int rightParam = view.getWidth();
        // Example with a width of 1080 and a 100 px view: x = 1070 gives heightX 1020, and the
        // right gap of 60 is under 100, so leftMargin becomes 980.
        if (x > right / 2) {
            if ((right - heightX) < rightParam)
                heightX = right - rightParam;
            layoutParams.leftMargin = heightX;
        } else {
            if (heightX < 0)
                heightX = 0;
            layoutParams.leftMargin = heightX;
        }

        // On the top half, bottomMargin is capped so the view's top stays about 40dp down. Example
        // with a height of 1920, a 100 px view and 40dp = 120 px: y = 100 gives heightY 1770, and
        // the gap of 150 is under 220, so bottomMargin becomes 1700.
        if (y < bottom / 2) {
            if ((bottom - heightY) < bottomParam)
                heightY = bottom - bottomParam;
            layoutParams.bottomMargin = heightY;
        } else {
            layoutParams.bottomMargin = (heightY < 0) ? 0 : heightY;
        }

        view.setLayoutParams(layoutParams);
    }


    private void initViews() {
        // The barcode to look up comes from the shared Constant and replaces the field's default
        // before any request.
        barCode = Constant.barCodeString;
        tvTitle.setText("查询结果");
        imgFloatGoSaoma.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        BarcodeListActivity.this.isMove = false;
                        BarcodeListActivity.this.startX = (int) event.getRawX();
                        BarcodeListActivity.this.startY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:// 移动
                        int newX = (int) event.getRawX();
                        int newY = (int) event.getRawY();
                        int offsetX = Math.abs(newX - BarcodeListActivity.this.startX);
                        int offsetY = Math.abs(newY - BarcodeListActivity.this.startY);
                        // Moves of 10 px or less on both axes count as tap jitter; past that the
                        // gesture is a drag for the rest of the touch. Points with raw y at or
                        // below 60 px are not applied, though isMove is still set.
                        if ((offsetX > 10) || (offsetY > 10)) {
                            if (newY > 60)//防止跟头部合并
                                moveViewByLayout(v, newX, newY);
                            BarcodeListActivity.this.isMove = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!BarcodeListActivity.this.isMove) //返回扫码
                            finish();
                        break;
                }

                // Returns true (consumed) until a drag starts, then false for the remaining
                // events; a tap is therefore handled here, and doClick has no case for this
                // button's id.
                return BarcodeListActivity.this.isMove ? false : true;
            }
        });

        mDialogLoad = new ProgressDialog(this);
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be cancelled, so the first load's spinner ends only through the
        // callback, which dismisses it on response or failure.
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(false);
        mDialogLoad.setMessage("正在加载...");

        mWebservice = WebConect.getInstance().getmWebService();

        mLayoutManger = new LinearLayoutManager(this);
        myAdapter = new RecyclerAdapterSearchList(BarcodeListActivity.this.context);
        // Relies on adapter positions mapping one-to-one onto listDatas, which the callback hands
        // to the adapter after each load.
        myAdapter.setOnItemClickListener(new RecyclerAdapterSearchList.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                ActivityUtils.listGoToWhere(BarcodeListActivity.this, listDatas.get(position).getIsTopic(), listDatas.get(position).getId());
            }
        });
        myAdapter.setmOnAddClickListener(new RecyclerAdapterSearchList.OnAddClickListener() {
            @Override
            public void OnAddClick(View view, String goodsId, int position, double price) {
                // priceAdd comes from the tapped row's real price, not the price argument;
                // callbackCartUpdate adds it to Constant.priceAll on a successful update.
                priceAdd = listDatas.get(position).getRealPrice();
                int[] start_location = new int[2];
                view.getLocationInWindow(start_location);
                // Shifts the start point 15dp right and down from the add button's top-left, in
                // window coordinates.
                start_location[0] += Utils.dip2px(BarcodeListActivity.this, 15);
                start_location[1] += Utils.dip2px(BarcodeListActivity.this, 15);
                // A new ball is made for each tap, so several can fly at once, each on its own
                // overlay.
                ball = new ImageView(BarcodeListActivity.this);
                ball.setImageResource(R.drawable.sign);// 设置小球的图片
                setAnim(ball, start_location);
                // add to cart
                ShoppingCart.instance().setGoodsQuantity(goodsId, -1);
            }

            @Override
            public void OnMinusClick(View view, String goodsId, int position, double price) {

            }
        });

        recyclerviewCodeList.setLayoutManager(mLayoutManger);
        recyclerviewCodeList.setAdapter(myAdapter);
        recyclerviewCodeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Asks for the next page only when scrolling stops with the last adapter item
                // visible, fewer rows than countTotal are loaded, and no page request is pending.
                // The offset is the loaded count and the page size is 10, so with 25 matches the
                // requests use offsets 0, 10 and 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == myAdapter.getItemCount() - 1) {
                    if (listDatas.size() < countTotal && !isLoadMore) {
                        // Set before enqueueing so further idle events cannot start a duplicate
                        // request; the callback clears it.
                        isLoadMore = true;
                        Call<GoodsInfoEntity> call = mWebservice.getBarCodeList(barCode, listDatas.size(), 10);
                        call.enqueue(callback);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Recorded on every scroll so onScrollStateChanged can check it when the list
                // settles.
                lastVisibleItem = mLayoutManger.findLastVisibleItemPosition();
            }
        });

        swipeCodeList.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh restarts from offset 0.
                Call<GoodsInfoEntity> call = mWebservice.getBarCodeList(barCode, 0, 10);
                call.enqueue(callback);
            }
        });
    }

    /**
     * Loads the first page, and only this request shows the blocking spinner. When offline, no
     * request is made and only a message is shown; a later pull-to-refresh can still load.
     */
    private void initDatas() {
        if (Utils.isNetworkConnected(this)) {
            mDialogLoad.show();
            Call<GoodsInfoEntity> call = mWebservice.getBarCodeList(barCode, 0, 10);
            call.enqueue(callback);
        } else {
            Utils.showMsg(this, "网络不可用");
        }

    }

    /**
     * Shared by the first load, refresh and paging; a refresh is recognised by swipeCodeList still
     * refreshing.
     */
    private Callback<GoodsInfoEntity> callback = new Callback<GoodsInfoEntity>() {
        @Override
        public void onResponse(Call<GoodsInfoEntity> call, Response<GoodsInfoEntity> response) {
            Log.i("responseCode = ", "" + response.code());
            // Dismissed for any status code, not just 200.
            if (mDialogLoad.isShowing())
                mDialogLoad.dismiss();
            if (response.code() == 200) {
                // Old rows are cleared here rather than in onRefresh, so they stay visible until
                // the new first page arrives.
                if (swipeCodeList.isRefreshing()) {
                    swipeCodeList.setRefreshing(false);
                    listDatas.clear();
                }
                isLoadMore = false;
                // Replaced on every response, so a changed total on the server moves the paging
                // limit.
                countTotal = response.body().getCount();
                List<GoodsDataEntity> listNew = response.body().getData();
                listDatas.addAll(listNew);
                // Only a fully empty list, not just an empty page, swaps the list for the panel
                // that shows the scanned barcode string.
                if (listDatas.size() == 0) {
                    myAdapter.setIsEmpty(true);
                    swipeCodeList.setVisibility(View.GONE);
                    llBarcodeString.setVisibility(View.VISIBLE);
                    tvBarCodeString.setText(Constant.barCodeString);//更新数据
                }
                myAdapter.setListDatas(listDatas);
                // Exact equality marks the end: with 25 matches, the page at offset 20 adds 5
                // rows, the size reaches 25, and the adapter is told everything is loaded.
                if (listDatas.size() == countTotal)
                    myAdapter.setIsLoadAll(true);
            } else if (response.code() == 401) {
            }
        }

        @Override
        public void onFailure(Call<GoodsInfoEntity> call, Throwable t) {
            Log.i("onFailure == ", "" + t);
            if (mDialogLoad.isShowing())
                mDialogLoad.dismiss();
            swipeCodeList.setRefreshing(false);
            isLoadMore = false;
        }
    };

    /**
     * On status 1 it adds one item and priceAdd to the shared Constant totals, then redraws the
     * badge; priceAdd must have been set by the add tap that led to this request.
     */
    private Callback<CartUpdateEntity> callbackCartUpdate = new Callback<CartUpdateEntity>() {
        @Override
        public void onResponse(Call<CartUpdateEntity> call, Response<CartUpdateEntity> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    Constant.numCart += 1;
                    Constant.priceAll += priceAdd;
                    updateNum();
                }
            }
        }

        @Override
        public void onFailure(Call<CartUpdateEntity> call, Throwable t) {

        }
    };

    @OnClick({R.id.img_back, R.id.btn_go_cart, R.id.img_float_go_saoma})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_go_cart:
                Intent intentCart = new Intent(this, ShoppingCartActivity.class);
                startActivity(intentCart);
                break;
        }
    }


    /**
     * 创建动画层
     */
    @Override
    public ViewGroup createAnimLayout() {
        // A full-window transparent layer on the decor view lets the ball fly over everything,
        // including the title bar and list; setAnim removes it again when the animation ends.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();// 获得window窗口的顶层布局
        LinearLayout animLayout = new LinearLayout(this);// 创造出空的布局
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);//创建空的布局
        rootView.addView(animLayout);//将空布局 附着到 顶层布局（window窗口） 中
        return animLayout;//返回 新的布局
    }

    /**
     * 设置动画 view 在动画层中的位置
     *
     * @param parent   通过 createAnimLayout 创造的 view
     * @param view     被 添加到 购物车按钮 上的 view
     * @param location 动画起点的 x、y 坐标
     * @return 动画 view
     */
    @Override
    public View addViewToAnimLayout(final ViewGroup parent, final View view,
                                    int[] location) {
        // The start point becomes left and top margins inside the overlay's LinearLayout, so the
        // ball's top-left sits at the window coordinates passed in; parent is not used.
        int x = location[0];
        int y = location[1];

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    /**
     * @param v             小球的view
     * @param startLocation 包含x  y ：动画起点
     */
    public void setAnim(final View v, int[] startLocation) {
        // Each call builds its own overlay, and layer keeps a final reference so the end listener
        // removes this overlay even if a later tap has replaced animParent.
        animParent = null;
        animParent = createAnimLayout();
        final ViewGroup layer = animParent;
        // The ball is added first, and addViewToAnimLayout then gives it margin-based layout
        // params.
        animParent.addView(v);//animParent 只是个空布局、也就需要添加v 这个效果图

        View view = addViewToAnimLayout(animParent, v, startLocation);
        // 动画开始
        int[] endLocation = new int[2];// 存储动画结束位置的X，Y坐标
        tvCartNum.getLocationInWindow(endLocation);// 获取购物车数量在当前窗口的绝对坐标

        // The deltas are relative to the start point; for example, a start at (100, 800) and a
        // badge at (900, 1700) give endX 800 and endY 900.
        int endX = endLocation[0] - startLocation[0];// 动画位移的X坐标
        int endY = endLocation[1] - startLocation[1];// 动画位移的y坐标

        // 使用两个Animation，一个左右、一个上下，用AnimationSet组合成抛物线效果
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        // X accelerates while Y uses an anticipate curve that first pulls slightly back, so the
        // combined path bends instead of running straight.
        translateAnimationX.setInterpolator(new AccelerateInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AnticipateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // false lets each child keep its own interpolator rather than sharing the set's; the 500
        // ms duration given to the set is pushed down to both children.
        AnimationSet set = new AnimationSet(false);

        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(500);// 动画的执行时间
        // The listener is attached just after starting; the animation begins only on the next
        // frame, so onAnimationStart is still delivered.
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);

                // Removal is posted so the overlay leaves the decor view after the current
                // animation callback returns rather than during it.
                layer.post(new Runnable() {
                    @Override
                    public void run() {
                        layer.removeAllViews();
                        ((ViewGroup) getWindow().getDecorView()).removeView(layer);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
