/*
 * Shows a paged, pull-to-refresh list of VIP area goods with a cart bar, plus a VIP experience
 * popup shown at most once a day. onCreate inflates the layout, lets the base class set up, builds
 * the adapter, loads the first page and attaches listeners. While the screen is resumed it listens
 * on EventBus for cart changes to refresh the count and price. getVipAreaInfos is the one loader
 * used for the first page, retries, refresh and scroll paging. It keeps vipAreaInfos wrapped by a
 * "header" entry at index 0 and a "footer" entry at the end, and inserts each page before the
 * footer. Adding a good flies a ball image from the item to the cart count and reports the add to
 * ShoppingCart.
 */
package com.milato.ddmall.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.account.VipStateActivity;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.RecyclerAdapterVipAreas;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.popwin.VipExperiencePopWin;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VIPAreaActivity extends BaseActivity {
    private LinearLayoutManager mLayoutManger = null;
    private RecyclerAdapterVipAreas myAdapter = null;
    private List<GoodsDataEntity> vipAreaInfos = null;

    /**
     * Number of real goods already loaded, not counting the header and footer entries; it is sent
     * as the start of the next page.
     */
    private int offset = 0;    //当前偏移量
    private int limit = 15;    //每页15条数据
    private int lastVisibleItem = 0;  //最后一个可见位置
    /**
     * Set while a scroll-triggered page request is pending, to stop more requests; it is cleared
     * on a 200 response.
     */
    private boolean isLoadMore = false;
    /**
     * Total goods the server reports; paging stops once the loaded count reaches it.
     */
    private int countTotal = 0;    //总数据量
    private double priceAdd = 0.0d;
    private ImageView ball;
    private ViewGroup animParent;
    private VipExperiencePopWin popWin;

    @Bind(R.id.rightBtn)
    Button rightBtn; //会员说明
    @Bind(R.id.recyclerview_viparea)
    RecyclerView recyclerviewViparea;  //递加数据控件
    @Bind(R.id.swipe_viparea)
    MaterialRefreshLayout swipeViparea;  //刷新控件
    @Bind(R.id.tv_price_cart)
    TextView tvPriceCart;    //总价
    @Bind(R.id.btn_go_cart)
    TextView btnGoCart;  //去结算
    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;  //数量
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    @Bind(R.id.rel_setting)
    RelativeLayout relSetting;

    /**
     * 初始化设置
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, and the init calls come after it;
        // initViews uses bound fields such as rightBtn, so those must be set by then.
        setContentView(R.layout.activity_viparea_list);
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateNum();
        getVipLevelInfoAndSave();
        // Registration is paired with unregister in onPause; EventBus throws if the same
        // subscriber registers twice, so the two must stay in step.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // popWin is created in initViews, so it exists here; dismissing on stop keeps the popup
        // from outliving the visible screen.
        if (popWin.isShowing()) {
            popWin.dismiss();
        }
    }

    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        updateNum();
    }

    /**
     * The badge stays hidden when the cart is empty; counts above 99 show as "99+", so 120
     * displays "99+" and 7 displays "7".
     */
    private void updateNum() {
        tvCartNum.setVisibility(View.INVISIBLE);
        int num = ShoppingCart.instance().getGoodsQuantity();    //获取总商品数量
        if (num != 0) {
            tvCartNum.setVisibility(View.VISIBLE);
        }
        tvCartNum.setText(num > 99 ? "99+" : num + ""); //商品数量显示
        double price = ShoppingCart.instance().getGoodsOriginalTotalPrice();
        tvPriceCart.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(price)));
    }

    /**
     * 绑定事件
     *
     * @param v
     */
    @OnClick({R.id.btn_go_cart
            , R.id.txt_empty_try_again
            , R.id.rel_setting
            , R.id.txt_no_network_try_again
            , R.id.rightBtn})
    public void doClick(View v) {
        // Both retry ids reload the page at the current offset. After a failed first load that
        // offset is 0; after a failed scroll page it is the page that failed.
        switch (v.getId()) {
            case R.id.rightBtn:        //会员说明
                startActivity(new Intent(this, VipStateActivity.class));
                break;
            case R.id.btn_go_cart: //去结算
                Intent intentCart = new Intent(VIPAreaActivity.this, ShoppingCartActivity.class);
                startActivity(intentCart);
                break;
            case R.id.txt_empty_try_again:
                getVipAreaInfos(offset, limit);
                break;
            // Opens the system settings and hides the no-network bar that getVipAreaInfos showed.
            case R.id.rel_setting:     //设置网络
                Utils.openSetting(VIPAreaActivity.this);
                if (relSetting != null) {
                    relSetting.setVisibility(View.GONE);
                }
                break;
            case R.id.txt_no_network_try_again: //无网络重试
                getVipAreaInfos(offset, limit);
                break;
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        setTitle("会员专区");
        setRightBtnText("会员说明");
        // The popup is anchored to the "会员说明" button and is built once for the activity's life.
        popWin = new VipExperiencePopWin(context, rightBtn);

        //适配器相关
        mLayoutManger = new LinearLayoutManager(this);
        myAdapter = new RecyclerAdapterVipAreas();
        myAdapter.setmContext(VIPAreaActivity.this);
        recyclerviewViparea.setLayoutManager(mLayoutManger);
        recyclerviewViparea.setAdapter(myAdapter);
    }

    private void initData() {
        vipAreaInfos = new ArrayList<GoodsDataEntity>();
        getVipAreaInfos(offset, limit);
    }

    private void initListener() {
        //条目监听
        myAdapter.setOnItemClickListener(new RecyclerAdapterVipAreas.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                ActivityUtils.listGoToWhere(context, vipAreaInfos.get(position).getIsTopic(), vipAreaInfos.get(position).getId());
            }
        });

        myAdapter.setmOnDetailClickListener(new RecyclerAdapterVipAreas.OnDetailClickListener() {

            @Override
            public void OnDetailClick(View v, int position) {
                ActivityUtils.listGoToWhere(context, vipAreaInfos.get(position).getIsTopic(), vipAreaInfos.get(position).getId());
            }
        });

        //回调接口
        myAdapter.setmOnAddClickListener(new RecyclerAdapterVipAreas.OnAddClickListener() {
            @Override
            public void OnAddClick(View itemView, String goodId, int position, int vipLevel) {
                // The add only goes ahead when the good's VIP level is from 1 up to the user's
                // level: with belongsVip 3 and vipLevel 2 the tap is ignored.
                GoodsDataEntity mData = vipAreaInfos.get(position);
                int belongsVipLevel = mData.getBelongsVip();
                if (belongsVipLevel <= 0 || belongsVipLevel > vipLevel) {
                    return;
                }
                priceAdd = vipAreaInfos.get(position).getVipPrice();
                // Goods not allowed for sale show a notice and neither animate nor touch the cart.
                if (!vipAreaInfos.get(position).isSoldAllowed()) {
                    Utils.showSoldAllowed();
                    return;
                } else {
                    //获取商品加号的位置信息便于动画
                    int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                    itemView.getLocationInWindow(startLocation);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                    // Moves the start point 15 dp right and down from the item view's window
                    // position, so the ball starts inside the tapped view rather than at its
                    // corner.
                    startLocation[0] += Utils.dip2px(MyApplication.context, 15);
                    startLocation[1] += Utils.dip2px(MyApplication.context, 15);
                    ball = new ImageView(MyApplication.context);// ball是动画的图片，一个小球（R.drawable.sign）
                    ball.setImageResource(R.drawable.sign);// 设置ball的图片
                    setAnim(ball, startLocation);// 开始执行动画
                    // The cart change is made after the animation starts; listeners on
                    // ShoppingCart such as onShoppingCartUpdate then refresh the bar.
                    ShoppingCart.instance().setGoodsQuantity(goodId, -1);
                }
            }
        });

        //RecyclerView滑动监听
        recyclerviewViparea.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // A new page is considered only when scrolling stops with the last adapter
                // position on screen; lastVisibleItem is kept current by onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == myAdapter.getItemCount()) {

                    // Subtracting the header and footer gives the count of real goods: after a
                    // first page of 15, size is 17 and offset becomes 15. With countTotal 40, that
                    // offset is sent as the next page's start.
                    int offset = vipAreaInfos.size() - 2;
                    if (offset < countTotal && !isLoadMore) {
                        isLoadMore = true;
                        VIPAreaActivity.this.offset = offset;
                        getVipAreaInfos(VIPAreaActivity.this.offset, limit);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManger.findLastVisibleItemPosition();
            }
        });

        //刷新监听
        swipeViparea.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Refresh restarts from the first page; the old items are cleared in onResponse,
                // which sees the layout still refreshing.
                offset = 0;
                limit = 15;
                getVipAreaInfos(offset, limit);
            }

        });
    }


    /**
     * 会员中心  会员等级体验
     */
    public void getVipLevelInfoAndSave() {
        // Fetches the user's VIP level data, saves it to shared storage, and may show the
        // experience popup.
        Call<ResponseEntity<VipLevelExperienceEntity>> call = webService.getVipLevel();
        call.enqueue(new Callback<ResponseEntity<VipLevelExperienceEntity>>() {

            @Override
            public void onResponse(Call<ResponseEntity<VipLevelExperienceEntity>> call, Response<ResponseEntity<VipLevelExperienceEntity>> response) {
                if (response.code() == 200 && response.body() != null) {
                    final VipLevelExperienceEntity levelExperienceEntity = response.body().getData();
                    if (levelExperienceEntity != null) {
                        //保存到共享存储
                        SharedVipLevelDataUtils.saveVipLevelData(levelExperienceEntity);

                        //相对上次显示的时间判断是否是一天显示一次
                        long showTime = PreferencesUtils.getLong("popwinShowTime");
                        // The popup needs the server tag and a last shown time on a different day;
                        // a time of 0 from an empty preference counts as another day.
                        boolean isSameDay = Utils.isSameDayOfMillis(showTime, System.currentTimeMillis());
                        boolean isTag = levelExperienceEntity.isTag();
                        if (isTag && !isSameDay) {     //服务端判断tag，不在同一天则显示一次
                            // The popup is shown from a posted runnable on the activity's handler,
                            // and the time is stored only when it was actually opened. A popup
                            // already showing is left alone and does not reset the day.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!popWin.isShowing()) {
                                        popWin.showAtRight(levelExperienceEntity);
                                        PreferencesUtils.putLong("popwinShowTime", System.currentTimeMillis());
                                    }
                                }
                            });
                        }
                    }
                }
            }

            // A failed request leaves the saved level data and the popup untouched.
            @Override
            public void onFailure(Call<ResponseEntity<VipLevelExperienceEntity>> call, Throwable t) {

            }
        });
    }


    /**
     * 获取专区商品
     *
     * @param offset 偏移量
     * @param limit  大小
     */
    private void getVipAreaInfos(int offset, int limit) {
        // With no network nothing is requested: a message is shown, the multi-state view is set to
        // state 1, and the settings bar appears.
        if (Utils.isNetworkConnected(this)) {
            try {
                // Message 11111 is sent before each request and 11110 in both the response and
                // failure callbacks, so each pair wraps one request.
                handler.sendEmptyMessage(11111);
                Call<ResponseEntity<ArrayList<GoodsDataEntity>>> call = webService.getVipAreaList(offset, limit);
                call.enqueue(new Callback<ResponseEntity<ArrayList<GoodsDataEntity>>>() {

                    @Override
                    public void onResponse(Call<ResponseEntity<ArrayList<GoodsDataEntity>>> call, Response<ResponseEntity<ArrayList<GoodsDataEntity>>> response) {
                        handler.sendEmptyMessage(11110);

                        // A response that ends a pull-to-refresh empties the list first, so the
                        // fresh first page replaces the old items instead of being appended.
                        if (swipeViparea != null && swipeViparea.isRefreshing()) {
                            swipeViparea.setRefreshing(false);
                            vipAreaInfos.clear();
                        }
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        if (response.code() == 200 && response.body() != null) {
                            isLoadMore = false;
                            countTotal = response.body().getCount();
                            // Header and footer are added only when the list is empty or its ends
                            // are not already the markers, so later pages reuse the same pair.
                            if (vipAreaInfos.size() >= 2) {
                                if (vipAreaInfos.get(0).getName() != "header" || vipAreaInfos.get(vipAreaInfos.size() - 1).getName() != "footer") {
                                    vipAreaInfos.add(0, new GoodsDataEntity("header"));
                                    vipAreaInfos.add(vipAreaInfos.size(), new GoodsDataEntity("footer"));
                                }
                            } else if (vipAreaInfos.size() == 0) {
                                vipAreaInfos.add(0, new GoodsDataEntity("header"));
                                vipAreaInfos.add(vipAreaInfos.size(), new GoodsDataEntity("footer"));
                            }
                            // Inserting at size - 1 places the new page just before the footer:
                            // with [header, 15 goods, footer] the next 15 land at index 16.
                            vipAreaInfos.addAll(vipAreaInfos.size() - 1, response.body().getData());
                            // size counts real goods only: 0 marks the adapter empty, and reaching
                            // countTotal (for example 40 of 40) marks everything loaded.
                            int size = vipAreaInfos.size() - 2;
                            if (size == 0) {
                                myAdapter.setIsEmpty(true);
                            } else {
                                myAdapter.setIsEmpty(false);
                            }
                            if (size >= countTotal) {
                                myAdapter.setIsLoadAll(true);
                            } else {
                                myAdapter.setIsLoadAll(false);
                            }
                            myAdapter.setListDatas(vipAreaInfos);
                        } else {
                            // A non-200 or empty response sets the same state 2 that onFailure
                            // uses.
                            multiStateView.setViewState(2);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity<ArrayList<GoodsDataEntity>>> call, Throwable t) {
                        handler.sendEmptyMessage(11110);
                        multiStateView.setViewState(2);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Utils.showMsg(this, "网络不可用");
            multiStateView.setViewState(1);
            if (relSetting != null) {
                relSetting.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 用一个透明的图层作为动画的父容器
     */
    @Override
    public ViewGroup createAnimLayout() {
        // Each call adds a new transparent full-window layer to the decor view, so the ball can
        // fly over all other content.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    @Override
    public View addViewToAnimLayout(ViewGroup parent, View view, int[] location) {
        // The view is placed by its left and top margins: location (200, 600) sets leftMargin 200
        // and topMargin 600 inside the layer.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    public void setAnim(final View v, int[] startLocation) {
        animParent = null;
        // The layer is kept in a local final variable as well as animParent, so the end callback
        // removes its own layer even if another add starts a new one.
        final ViewGroup layer = createAnimLayout();
        animParent = layer;
        animParent.addView(v);
        View view = addViewToAnimLayout(animParent, v, startLocation);
        int[] endLocation = new int[2];// 存储动画结束位置的X、Y坐标
        // The cart count badge is the target, so the ball ends on the badge that updateNum
        // refreshes.
        tvCartNum.getLocationInWindow(endLocation);// tvCartNum是购物车数量

        // 计算位移
        int endX = 0 - startLocation[0] + endLocation[0];// 动画位移的X坐标
        int endY = endLocation[1] - startLocation[1];// 动画位移的y坐标

        // X accelerates while Y first pulls back, which gives the ball a curved path.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new AccelerateInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AnticipateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // The false argument keeps each child's own interpolator instead of sharing one, which the
        // curved path relies on.
        AnimationSet set = new AnimationSet(false);

        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        // The 500 ms duration is applied to both child animations.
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

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the flight the ball is hidden and the layer is emptied and removed.
                v.setVisibility(View.GONE);
                // Removal is posted so the layer is not taken out of the decor view while the
                // finishing animation is still being drawn.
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
