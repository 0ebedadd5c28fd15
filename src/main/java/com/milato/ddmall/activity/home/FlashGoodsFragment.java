/*
 * Shows the goods of one flash-sale session, with a countdown to its start or end and a summary of
 * the shopping cart. Loading begins only when the page is both visible to the user
 * (setUserVisibleHint) and has its views ready (onViewCreated). initData then asks for the list of
 * sessions. callbackmFlashTime picks the session at index position, starts a countdown measured
 * against the server's clock, and requests the first page of goods. callbackmFlashGoods appends
 * each page to mListData and passes it to the adapter. Scrolling to the end loads the next page.
 * Pull-to-refresh and the end of a countdown ask the host activity to reload this page through
 * OnFragmentInteractionListener. The cart badge and price refresh on resume and on ShoppingCart
 * events. Tapping an item's add button sends an image flying toward the cart badge.
 */
package com.milato.ddmall.activity.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.RecycleAdapterFlashGoods;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.ListItemDecoration;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.FlashGoodsInfoEntity;
import com.milato.ddmall.entity.FlashTimeListEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.CountDownHelper;
import com.milato.ddmall.utils.DateUtil;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.net.HttpURLConnection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlashGoodsFragment extends Fragment {


    @Bind(R.id.rcv_good_sort)
    RecyclerView rcvGoodSort;
    private RecycleAdapterFlashGoods adapter;
    private LinearLayoutManager mLayoutManger;
    @Bind(R.id.layout_time)
    LinearLayout layoutTime;
    @Bind(R.id.tv_flash_time)
    TextView tvFlashTime;


    private View view;
    /**
     * Index of this page's session in the server's session list; it is also the value handed back
     * to the host listener.
     */
    private int position;
    /**
     * Server time taken from the session-list response; both countdowns are measured from it, and
     * the adapter receives it with each page.
     */
    private long mSerTimeLong;
    @Bind(R.id.tv_time_hour)
    TextView tvTimeHour;
    @Bind(R.id.tv_time_min)
    TextView tvTimeMin;
    @Bind(R.id.tv_time_second)
    TextView tvTimeSecond;
    @Bind(R.id.tv_time_title)
    TextView tvTimeTitle;
    private CountDownHelper timeHelper;
    /**
     * isVisible and isPrepared must both be true before data loads, because the visibility hint
     * can arrive before or after the view exists.
     */
    private boolean isVisible;
    private boolean isPrepared;
    private WebService mWebservice = null;
    private int mTimeId;
    private long mStartTimeLong;
    /**
     * Set once a session response has been handled; while it is true, initData sends no new
     * session request, and onDestroyView resets it so a recreated view fetches again.
     */
    private boolean isTimeStart;
    private long mEndTimeLong;
    /**
     * Adapter position of the last visible row, kept up to date by onScrolled and read when
     * scrolling stops.
     */
    private int lastVisibleItem=0;
    private String mFlashSessionName;
    /**
     * Set while a next-page request is in flight so that repeated idle-scroll events cannot send
     * the same page twice; both outcomes of the goods callback clear it.
     */
    private boolean isLoadMore=false;
    @Bind(R.id.tv_price_cart)
    TextView tvPriceCart;
    @Bind(R.id.btn_go_cart)
    TextView btnGoCart;
    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;
    /**
     * Total goods count reported by the server; paging stops once mListData reaches it.
     */
    private int countTotal=0;
    @Bind(R.id.swipe_search_list)
    MaterialRefreshLayout mSwipeSearchList;

  private double priceAdd=0;
    /**
     * These fields are static, so each instance() call overwrites them for every instance, and the
     * logging in onViewCreated uses the most recently built tag.
     */
    private static FlashGoodsFragment fragment;
    private static String TAG;

    public static final int mFlashType_Todo=1;
    public static final int mFlashType_Doing=2;
    public static final int mFlashType_Done=3;

    
    public FlashGoodsFragment() {}

    /**
     * Example: instance(2) sets TAG to "tag_fragment2" and makes this page show the session at
     * index 2 of the session list.
     */
    public static FlashGoodsFragment instance(int position){
        TAG="tag_fragment"+position;
        fragment=new FlashGoodsFragment();
        fragment.position=position;
        Log.i("tag_fragment", position+"");
        return fragment;

    }
    /**
     * The host receives this page's position and reloads it; the call is made on pull-to-refresh
     * and when a countdown finishes.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(int position);
    }

    /**
     * Replaces the listener that onAttach took from the host activity.
     */
    public void setOnRefreshListener(OnFragmentInteractionListener listener){
        mListener = listener;
    }

    private OnFragmentInteractionListener mListener;

    @Override
    public void onResume() {
        super.onResume();
        // The cart summary is brought up to date before the event subscription starts, so changes
        // made while paused are shown at once.
        updateNum();
        // Registration in onResume is balanced by unregistration in onPause, so cart events arrive
        // only while the page is resumed and never register twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; otherwise attaching
        // throws, so this fragment only works inside such a host.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = ( OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer keeps its finish callback from firing after the views are gone.
        // Resetting the flags and clearing the list make a recreated view fetch sessions again and
        // start paging at offset 0.
        if (timeHelper!=null){
            timeHelper.cancelTimer();
        }
        isTimeStart=false;
        isPrepared=false;
        mListData.clear();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG,"onViewCreated");
        // Views must be bound first, because initView and initListence use the bound fields.
        ButterKnife.bind(this, view);
        context = getActivity();
        initView();
        initProDialog();
        initListence();
        // isPrepared is set only after the views, dialog and listeners exist, so
        // setVisibleToInitData cannot load into a half-built page.
        isPrepared=true;
        setVisibleToInitData();

    }

    private void initProDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint comes before the view exists, isPrepared is still false and loading waits
        // for onViewCreated to call setVisibleToInitData.
        if (isVisibleToUser){
            isVisible=true;
            setVisibleToInitData();
        }else {
            isVisible=false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_flash, container, false);
        return view;
    }

    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        updateNum();
    }

    private void updateNum(){
        // The badge is hidden for an empty cart, but its text is still set. Example: a quantity of
        // 0 leaves the badge hidden with text "0"; 150 shows "99+"; 7 shows "7".
        tvCartNum.setVisibility(View.INVISIBLE);
        int quantity = ShoppingCart.instance().getGoodsQuantity();
        if (quantity!=0){
            tvCartNum.setVisibility(View.VISIBLE);
        }
        tvCartNum.setText(quantity > 99 ? "99+" : "" + quantity);
        tvPriceCart.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(ShoppingCart.instance().getGoodsOriginalTotalPrice())));
    }

    private void setVisibleToInitData() {
        // Without a network, only a message is shown and nothing is fetched; the next visibility
        // change or view creation tries again.
        if (isVisible&&isPrepared){
            if(Utils.isNetworkConnected(MyApplication.context)){
                initData();
            }else{
                Utils.showMsg(MyApplication.context,"网络不可用");
            }
        }
    }

    public ProgressDialog progressDialog=null;


    private Context context=null;


    private void initView() {
        tvFlashTime.setText("");
        initRecycleView();
    }

    private void initData() {
        Log.i("tag_fragment_initData", position+"");
        mWebservice = WebConect.getInstance().getmWebService();
        // The session list is requested only on first entry or after onDestroyView; once a session
        // has been handled, becoming visible again does not reload it.
        if (!isTimeStart){
            //如果isTimeStart为false，说明等于初始化，等于进入页面
            Call<FlashTimeListEntity> callFlashTimeList = mWebservice.getFlashTimes();
            callFlashTimeList.enqueue(callbackmFlashTime);
        }
    }

    private void initRecycleView() {
        rcvGoodSort.setNestedScrollingEnabled(false);
        rcvGoodSort.setHasFixedSize(false);
        // The scroll listener in initListence reads the last visible position from this layout
        // manager.
        mLayoutManger = new LinearLayoutManager(getContext());
        rcvGoodSort.setLayoutManager(mLayoutManger);
        adapter = new RecycleAdapterFlashGoods(getContext());
        rcvGoodSort.setAdapter(adapter);
        ListItemDecoration itemDecoration = new ListItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        rcvGoodSort.addItemDecoration(itemDecoration);
    }

    private void initListence() {
        mSwipeSearchList.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh is handed to the host with this page's position. When the reloaded goods
                // arrive, callbackmFlashGoods clears the old list because the layout is still
                // refreshing.
                if (mListener!=null){
                    mListener.onFragmentInteraction(position);
                }
            }
        });
        rcvGoodSort.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动停止且已到最后一项时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        &&lastVisibleItem==adapter.getItemCount()-1
                        &&(mListData.size())<countTotal
                        &&!isLoadMore){
                    isLoadMore=true;
                    // The offset is the number of goods already held and the page size is 10.
                    // mWebservice comes from initData, so paging relies on the data load having
                    // run first.
                    Call<FlashGoodsInfoEntity> callFlashGoodsList = mWebservice.getFlashGoods(mTimeId,mListData.size(),10);
                    callFlashGoodsList.enqueue(callbackmFlashGoods);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position is recorded here because onScrollStateChanged does not report which
                // row is last visible.
                lastVisibleItem = mLayoutManger.findLastVisibleItemPosition();
            }
        });
        adapter.setOnItemClickListener(new RecycleAdapterFlashGoods.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // The adapter position indexes mListData directly, so the adapter rows must stay
                // in the same order as that list.
                ActivityUtils.listGoToWhere(getActivity(), mListData.get(position).getIsTopic(), mListData.get(position).getId());
            }
        });
        adapter.setmOnAddClickListener(new RecycleAdapterFlashGoods.OnAddClickListener(){
            @Override
            public void OnAddClick(View view, int position) {
                int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                view.getLocationInWindow(startLocation);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                ball = new ImageView(getActivity());// ball是动画用的图片
                ball.setImageResource(R.drawable.sign);// 设置ball的图片
                // Moves the start point 15dp right and 15dp down from the button's window position
                // before the ball is placed there.
                startLocation[0]+=Utils.dip2px(getActivity(),15);
                startLocation[1]+=Utils.dip2px(getActivity(),15);
                setAnim(ball, startLocation);// 开始执行动画
                // The flying animation plays even when offline; the cart is only changed with a
                // network connection, using the goods id as a string.
                if(Utils.isNetworkConnected(MyApplication.context)){
                    priceAdd=mListData.get(position).getFlash().getPrice();
                    ShoppingCart.instance().setGoodsQuantity(mListData.get(position).getId()+"", -1);
                }else {
                    Utils.showMsg(MyApplication.context,"网络不可用");
                }

            }
        });


    }

    @OnClick(R.id.btn_go_cart)
    public void doClick(View view){
        // Only the cart button is routed here, through the binder's debouncing click listener; it
        // opens the shopping cart screen.
        switch (view.getId()){
            case R.id.btn_go_cart:
                Intent intentCart =new Intent(getActivity(), ShoppingCartActivity.class);
                startActivity(intentCart);
                break;
        }
    }

    private Callback<FlashTimeListEntity> callbackmFlashTime=new Callback<FlashTimeListEntity>() {
        @Override
        public void onResponse(Call<FlashTimeListEntity> call, Response<FlashTimeListEntity> response) {
            // A non-OK HTTP code or a status other than 1 is ignored, and so is any failure.
            // isTimeStart stays false, so the next visible load tries again.
            if (response.code()== HttpURLConnection.HTTP_OK&&response.body().getStatus()==1){
                // The response is dropped if the page is no longer visible, its views are unbound,
                // or the activity is finishing.
                if (isVisible && tvFlashTime != null && !getActivity().isFinishing()) {
                    // The server's session list must have more than position entries, or get
                    // throws.
                    mTimeId = response.body().getData().get(position).getId();
                    mFlashSessionName = response.body().getData().get(position).getTitle();

                    tvFlashTime.setText(mFlashSessionName);
                    mSerTimeLong = response.body().getTime();

                    // Both times use the pattern yyyy-MM-dd HH:mm:ss. On a ParseException the
                    // stack trace is printed and the field keeps its earlier value, which is 0
                    // before the first successful parse.
                    try {
                        mStartTimeLong = DateUtil.getLongFromString(response.body().getData().get(position).getStartTime(), "yyyy-MM-dd HH:mm:ss");
                        mEndTimeLong = DateUtil.getLongFromString(response.body().getData().get(position).getEndTime(), "yyyy-MM-dd HH:mm:ss");

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // There are three cases: not started, running, and over. A server time exactly
                    // equal to the start counts as running.
                    if (mSerTimeLong - mStartTimeLong < 0) {
                        //还没开始
                        tvTimeTitle.setVisibility(View.VISIBLE);
                        layoutTime.setVisibility(View.VISIBLE);
                        tvTimeTitle.setText("距离开始时间");
                        // Example: start 10:00:00 with server time 09:58:30 is a difference of
                        // 90,000 ms, so the countdown gets 90 seconds; integer division drops any
                        // leftover milliseconds.
                        long remainingTimeLong = (mStartTimeLong - mSerTimeLong) / 1000;
                        timeHelper = new CountDownHelper(tvTimeHour, tvTimeMin, tvTimeSecond, remainingTimeLong);
                    } else if (mSerTimeLong - mStartTimeLong >= 0 && (mSerTimeLong - mEndTimeLong) < 0) {
                        //已经开始,还没结束
                        tvTimeTitle.setVisibility(View.VISIBLE);
                        layoutTime.setVisibility(View.VISIBLE);
                        tvTimeTitle.setText("距离结束时间");
                        // Example: end 12:00:00 with server time 11:00:00 gives 3,600 seconds
                        // until the end.
                        long remainingTimeLong = (mEndTimeLong - mSerTimeLong) / 1000;
                        timeHelper = new CountDownHelper(tvTimeHour, tvTimeMin, tvTimeSecond, remainingTimeLong);
                    } else {
                        // For a session that has ended, the countdown is hidden. isTimeStart is
                        // still set, so revisiting the page does not request sessions again, while
                        // the goods below still load.
                        tvTimeTitle.setVisibility(View.GONE);
                        layoutTime.setVisibility(View.GONE);
                        isTimeStart = true;
                        timeHelper = null;

                    }
                    if (timeHelper != null) {
                        // When the timer ends, the host reloads this page. The progress dialog
                        // shown then is dismissed by either outcome of the goods callback.
                        timeHelper.startTimer();
                        isTimeStart=true;
                        timeHelper.setOnFinishListener(new CountDownHelper.OnFinishListener() {
                            @Override
                            public void onFinish() {
                                Log.i("tag_finish","tag_finish");
                                if (mListener != null) {
                                    if (progressDialog != null && !progressDialog.isShowing()) {
                                        progressDialog.show();
                                    }
                                    mListener.onFragmentInteraction(position);
                                }
                            }
                        });

                    }

                    Log.i("tag_mListData.size", mListData.size() + "");
                    // The first page starts at the current list size, which is 0 after
                    // onDestroyView has cleared the list.
                    Call<FlashGoodsInfoEntity> callFlashGoodsList = mWebservice.getFlashGoods(mTimeId, mListData.size(), 10);
                    callFlashGoodsList.enqueue(callbackmFlashGoods);
                }
            }
        }
        @Override
        public void onFailure(Call<FlashTimeListEntity> call, Throwable t) {


        }
    };

    /**
     * Shared by the adapter, the click handlers and the paging logic; the adapter is given this
     * same list on every page.
     */
    private List<GoodsDataEntity> mListData =new ArrayList<>();

    private Callback<FlashGoodsInfoEntity> callbackmFlashGoods=new Callback<FlashGoodsInfoEntity>() {
        @Override
        public void onResponse(Call<FlashGoodsInfoEntity> call, Response<FlashGoodsInfoEntity> response) {

            if (response.code() == HttpURLConnection.HTTP_OK && response.body().getStatus() == 1) {
                if (progressDialog!=null){
                    progressDialog.dismiss();
                }
                // An active refresh means this response replaces the page, so old goods are
                // cleared before appending instead of being duplicated.
                if (mSwipeSearchList!=null&&mSwipeSearchList.isRefreshing()){
                    mSwipeSearchList.setRefreshing(false);
                    mListData.clear();
                }
                Log.i("tag_callback_good","tag_callback_good");
                isLoadMore=false;
                // Example: a count of 25 delivered in pages of 10, 10 and 5 leaves 25 goods after
                // the third page, which marks the list as fully loaded.
                countTotal = response.body().getCount();
                List<GoodsDataEntity> listNew = response.body().getData();
                mListData.addAll(listNew);
                adapter.setListData(mSerTimeLong, mListData);
                // An empty result puts the adapter into its empty state.
                if (mListData.size() == 0) {
                    adapter.setIsEmpty(true);
                }
                //如果已经是最后一页的处理
                if (mListData.size() == countTotal) {
                    adapter.setIsLoadAll(true);
                }
            }
        }

        @Override
        public void onFailure(Call<FlashGoodsInfoEntity> call, Throwable t) {
            // Clearing the flag on failure lets the next idle scroll at the end of the list retry
            // the same page.
            isLoadMore=false;
            if (progressDialog!=null){
                progressDialog.dismiss();
            }
            if (mSwipeSearchList!=null&&mSwipeSearchList.isRefreshing()){
                mSwipeSearchList.setRefreshing(false);
            }
        }


    };

    // 动画底层布局
    private ViewGroup animParent;

    private ImageView ball;
    // 创建动画层
    public ViewGroup createAnimLayout() {
        // A full-size transparent layer added to the window's decor view lets the ball draw above
        // all page content. Each animation adds its own layer, which onAnimationEnd removes.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    // 设置控件在动画层中的起始位置
    public View addViewToAnimLayout(final ViewGroup parent, final View view,
                                    int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins place the view at the given window coordinates, because the ball is the only
        // child of its new layer.
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    public void setAnim(final View v, int[] startLocation) {
        animParent=null;
        animParent = createAnimLayout();
        final ViewGroup layer = animParent;
        animParent.addView(v);
        View view = addViewToAnimLayout(animParent, v, startLocation);
        int[] endLocation = new int[2];// 存储结束时的坐标
        // The end point is the cart badge's position in the window, so the ball flies to the
        // badge.
        tvCartNum.getLocationInWindow(endLocation);// tvCartNum为结束时的控件

        // 计算位移
        int endX = endLocation[0] - startLocation[0];// 动画位移的X坐标
        // Example: a start of (100, 800) and a badge at (600, 1700) give a shift of 500 right and
        // 900 down.
        int endY = endLocation[1] - startLocation[1];//动画位移的y坐标
        Log.i("endX = ",endX + " end"+endLocation[0]+"  start ="+startLocation[0]);
        TranslateAnimation translateAnimationX = new TranslateAnimation(
                0,endX, 0, 0);
        // The horizontal move speeds up, while the vertical move first pulls back and then
        // overshoots forward. Run together, they give a curved path.
        translateAnimationX.setInterpolator(new AccelerateInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0,
                0, 0, endY);
        translateAnimationY.setInterpolator(new AnticipateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);
        // Passing false lets each child keep its own interpolator; the 500 ms duration set below
        // applies to both moves.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(500);// 动画的执行时间

        // startAnimation only schedules the animation for the next frame, so a listener attached
        // right after it still receives onAnimationStart.
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new  Animation.AnimationListener() {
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
                v.setVisibility(View.GONE);
                // Removed after the current draw pass, which is still walking the decor's
                // children.
                layer.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the ball from the layer, then detaches the layer from the decor
                        // view so layers do not pile up; the null check covers a layer that is
                        // already detached.
                        layer.removeAllViews();
                        ViewGroup root = (ViewGroup) layer.getParent();
                        if (root != null) {
                            root.removeView(layer);
                        }
                    }
                });
            }
        });
    }
}
