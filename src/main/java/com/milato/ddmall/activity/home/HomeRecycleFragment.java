/*
 * Runs the shop home screen: a two-column goods grid whose header holds a banner carousel, an
 * eight-shortcut menu grid, two scrolling order tickers and promotion tiles, under a search bar
 * that fades in as the list scrolls. refreshData hands work to an executor thread, which signals
 * mHandler to show the loading dialog and reset the floating button, blocks for the VIP level,
 * then enqueues Retrofit calls whose callbacks fill the header and goods list. The scroll listener
 * pages further goods from the current list size, gated by isLoading, isLoadAll and count. Taps
 * open other activities, and the coupon and sign-in callbacks build dimmed popups.
 */
package com.milato.ddmall.activity.home;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.milato.dabianli.activity.HomeActivity;
import com.milato.ddmall.DaoSession;
import com.milato.ddmall.MyApplication;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.account.MessageActivity;
import com.milato.ddmall.activity.account.MyOrderActivity;
import com.milato.ddmall.activity.account.PickingRedPackageActivity;
import com.milato.ddmall.activity.base.BaseFragment;
import com.milato.ddmall.activity.goodsSort.BrandOfferActivity;
import com.milato.ddmall.activity.goodsSort.ConstantBuyActivity;
import com.milato.ddmall.activity.goodsSort.HotSaleActivity;
import com.milato.ddmall.activity.goodsSort.MostAffordableActivity;
import com.milato.ddmall.activity.goodsSort.MostProfitActivity;
import com.milato.ddmall.activity.goodsSort.MostSalableActivity;
import com.milato.ddmall.activity.goodsSort.SearchRecordActivity;
import com.milato.ddmall.activity.goodsSort.SpecialClearActivity;
import com.milato.ddmall.activity.goodsSort.SpecialOfferActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.scancode.MipcaActivityCapture;
import com.milato.ddmall.adapter.RecycleAdapterGoodsSortHome;
import com.milato.ddmall.adapter.RecyclerAdapterHome;
import com.milato.ddmall.adapter.ViewPagerAdapterBannerHome;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.BannersEntity;
import com.milato.ddmall.entity.BrandResultEntity;
import com.milato.ddmall.entity.CatalogHomeEntity;
import com.milato.ddmall.entity.GetTicketHomeEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.HomeImageEntity;
import com.milato.ddmall.entity.HomeInfoEntity;
import com.milato.ddmall.entity.HomeRefreshEvent;
import com.milato.ddmall.entity.NoticeHomeEntity;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.SearchEntity;
import com.milato.ddmall.entity.SignInEntity;
import com.milato.ddmall.entity.StarkNoticeEntity;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.entity.params.StarkNoticeIdParams;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.ActivityUtils;
import com.milato.ddmall.utils.ExecutorPoolUtils;
import com.milato.ddmall.utils.PermissionsUtils;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.MyRecycleView;
import com.milato.ddmall.view.adscrollup.AutoScrollUpListView;
import com.milato.ddmall.view.adscrollup.AutoScrollUpView;
import com.milato.ddmall.view.adscrollup.ScrollUpAdListView;
import com.milato.ddmall.view.adscrollup.ScrollUpAdSingleView;
import com.milato.ddmall.view.popwin.HomeADPopWin;
import com.milato.ddmall.view.popwin.StockNoticePopWin;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own banner item listener, which opens the tapped banner, and as the click listener
 * for the eight promotion tiles in the header, which are told apart by view id in onClick.
 */
public class HomeRecycleFragment extends BaseFragment implements OnItemClickListener, View.OnClickListener {

    private static final String TAG = "HomeRecycleFragment";
    /**
     * Interval in milliseconds passed to the banner's startTurning, so each banner page shows for
     * four seconds before the carousel moves on.
     */
    private static final int TURNING = 4000;

    @Bind(R.id.tv_search)
    TextView etSearch;
    @Bind(R.id.imgBtnTailBuy)
    ImageButton imgBtnTailBuy;
    @Bind(R.id.btn_scan_qr)
    Button btnScanQr;
    @Bind(R.id.btn_message)
    Button btnMessage;
    @Bind(R.id.img_new_msg)
    ImageView imgNewMsg;

    @Bind(R.id.recyclerview_promotion_home)
    MyRecycleView recyclerviewPromotionHome;
    @Bind(R.id.swipe_home)
    MaterialRefreshLayout swipeHome;
    @Bind(R.id.rel_setting)
    RelativeLayout relSetting;
    @Bind(R.id.multiStateView)
    MultiStateView multiStateView;
    @Bind(R.id.ll_parent_home)
    RelativeLayout llParentHome;
    @Bind(R.id.imgBtnConstantBuyOrUserSpecial)
    ImageButton imgBtnConstantBuyOrUserSpecial;
    @Bind(R.id.iv_home_tail)
    ImageView ivHomeTail;

    /**
     * Scroll distance in pixels over which the search bar background goes from fully transparent
     * to fully opaque; it is set from 100 dp when the list is built.
     */
    private int searchHeaderHeight;
    //未用
    private double priceAdd;

    private String mStringEdit;
    private String mStringKeyword;
    private int mTypeEdit;
    // 首页顶部搜索栏
    private View layoutSearchView;
    /**
     * Running sum of every vertical scroll delta the goods list reports; it is never reset, so it
     * tracks how far the list sits from its top since the view was built.
     */
    private int mTotalScrolled = 0;


    // 实体必须要实现Serializable  才可以传递 将数据直接转为实体
    private List<SearchEntity.KeywordBean> mListEdit;

    /**
     * Adapter for the main goods grid; it also owns the inflated header view, which is why every
     * header widget is looked up through header rather than the fragment root.
     */
    private RecyclerAdapterHome adapter;
    private HomeADPopWin popWin;//广告

    //持有activity的指针
    private MenuActivity mActivity;
    //登录信息
    private LoginParams loginParams;

    private View viewPopSignIn, viewPopTicket;

    private ImageView ball;

    /**
     * Filled by initViewPager from the screen width, and the banner height follows from it at a
     * fixed 15:7 ratio.
     */
    private int bannerWidth;
    private int bannerHeight;

    //轮播控件
    private ConvenientBanner viewpagerBanner;

    ScrollUpAdSingleView adScrollUpViewGoodsLive;//hotSale 里面的轮播

    /**
     * Ticker in the header that scrolls through live order entries; its item taps open the tapped
     * order's goods.
     */
    private ScrollUpAdListView adScrollUpView;
    //自动轮播联动内容
    private List<HomeInfoEntity.TopicEntity.LivesEntity.OrdersEntity> mDarenHotSellLiveAds = new ArrayList<>();
    /**
     * Backing list for adScrollUpView; it is replaced wholesale on each home info response, and
     * its positions are what the ticker's click listener indexes into.
     */
    private List<HomeInfoEntity.LiveOrdersEntity> mDarenHotSellAds = new ArrayList<>();
    // 本地图片网址集合
    private List<String> networkImages = new ArrayList<>();

    // 无banner时显示的布局
    FrameLayout frameLayoutBannerEmpty;


    //商品分类
    private GridLayoutManager layoutManagerGoodsSort = null;
    private ViewPagerAdapterBannerHome mBannerAdapter = null;
    private RecycleAdapterGoodsSortHome mAdapterGoodsSort = null;
    private List<HomeImageEntity.DataEntity> mHomeImages = null;
    private List<Integer> mHomeImageIds = null;
    private List<CatalogHomeEntity.DataEntity> mGoodsSort = null;

    //商品信息列表用
    private List<GoodsDataEntity> mGoodsInfo = new ArrayList<>();
    private WebService mService = null;
    private List<BannersEntity> mNotice = null;
    //轮播播放项
    private int currentItem = 0;
    //公告信息
    private NoticeHomeEntity noticeEntity = null;
    private BrandResultEntity brandResultEntity = null;
    //推怎商品信息
    private GoodsInfoEntity recommendResultEntity = null;
    private GoodsDataEntity liveHotSalegoods = null;

    //未用
    private GoodsDataEntity promotionGoods = null;

    //加载进度条
    private ProgressDialog mDialogLoad = null;
    private ProgressDialog mDialogSign = null;
    //福袋再抽剩余
    private boolean hasFudaileft = false;
    //App图标显示
    private ImageView imgTopMenuBg;
    private RecyclerView recyclerviewGoodsSort;

    /**
     * Time of the last accepted tap on the lucky-bag shortcut; taps within 2000 ms of it are
     * ignored so the coupon request is not sent twice.
     */
    private long lastClickFudai;//福袋点击间隔
    private long lastClickDadou;//大都点击间隔

    public boolean isGoodsNeedFocus;

    //刷新
    private boolean isRefresh = false;

    //Handler消息类型
    public static final int INIT_NEW_PRI = 1115;
    public static final int SHOWTAIL = 1113;
    public static final int LOADING_DATA_ASYNC = 1112;
    public static final int LOADING_DIALOG_SHOW = 1110;
    public static final int LOADING_DIALOG_CANCEL = 1111;

    /**
     * Adapter positions of the first and last visible goods rows, refreshed on each onScrolled;
     * lastItem is what the load-more check compares against the adapter's item count.
     */
    private int firstItem = 0;
    private int lastItem = 0;

    private StockNoticePopWin mPopwin;//提示库存弹框

    /**
     * Set once the server total has been reached or a page comes back empty; while true the scroll
     * listener stops asking for more goods.
     */
    private boolean isLoadAll = false;
    private boolean isHasLoad = false;
    private boolean isFirst = false;
    private boolean isDiologOpen = false;
    /**
     * Starts true so no load-more request can fire before the first page arrives; each goods
     * request sets it and each goods response or failure clears it.
     */
    private boolean isLoading = true;//是否正在加载

    private HomeInfoEntity homeInfo;//首页信息

    /**
     * Upper bound on how many goods the list will page through, whatever total the server reports.
     */
    int limtCount = 100;//初始化最大数
    /**
     * Total goods count reported by the last goods response; the scroll listener caps it at
     * limtCount before comparing it with the loaded size.
     */
    int count = 0;
    private GridLayoutManager gridLayoutManager;
    private View header;

    private DaoSession daoSession;

    /**
     * Makes the tail image show only on the first home info response with a positive tail count
     * during this fragment's life; later refreshes only toggle the tail button.
     */
    private Boolean isShowed = false;
    TextView tvSuperBenefitTitle;
    ImageView imgSuperBenefit, imgBestSell, imgBestMoney, imgBrandStreet, imgSpecialClearance,
            imgSpecialSale, imgHotsaleLiveGoods, imgBrandSupplying, imgRecommendHotsale;
    TextView tvSuperBenefitTitle1;
    TextView tvSuperBenefitTitle2;
    LinearLayout llSuperBenefitClick;
    RelativeLayout llBestSellClick;
    RelativeLayout llBestMoneyClick;
    RelativeLayout llBrandStreetClick;
    RelativeLayout llSpecialClearanceClick;
    RelativeLayout llSpecialSaleClick;
    TextView tvSpecialClearanceTitle, tvSpecialClearanceTitle1, tvSpecialClearanceTitle2;
    TextView tvSpecialSaleTitle, tvSpecialSaleTitle1, tvSpecialSaleTitle2;
    LinearLayout relHotsaleLiveGoods;
    TextView tvBestMoneyTitle, tvBestMoneyTitle1;
    TextView tvBestSellTitle, tvBestSellTitle1;
    TextView tvBrandSupplyingTitle, tvBrandSupplyingTitle2, tvBrandSupplyingTitle1;
    TextView tvBrandStreetTitle, tvBrandStreetTitle1;
    TextView tvHotsaleLiveGoodsOriginalPrice, tvHotsaleLiveGoodsPrice;
    LinearLayout llBrandSupplyingClick;
    RelativeLayout llRecommendHotsalClick;
    TextView tvRecommendHotsaleTitle, tvHotsaleLiveGoodsName;
    TextView tvRecommendHotsaleTitle1, tvHotsaleLivePerson1;
    TextView tvRecommendHotsaleTitle2, tvHotsaleLivePerson2;
    TextView tvHotsaleLivePerson3, tvHotsaleLivePerson4;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recycle;
    }

    @Override
    protected void lazyResumeLoad() {
    }

    /**
     * Registers with EventBus before the views exist so HomeRefreshEvent posts are received, then
     * builds the views, starts the first load and wires the top-bar listeners; onDestroyView
     * undoes the registration.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //注册事件处理HomeRefresh
        EventBus.getDefault().register(this);
        // 初始化视图详情
        initViews(view);
        //初始数据
        initDatas();
        initListener();
    }

    /**
     * Order matters here: the header must be inflated in initRecycleView before initTopMenu,
     * initBigFourImgBtn and initClickView look up header widgets, and initBigFourImgBtn needs both
     * the menu adapter from initTopMenu and the goods adapter from initRecycleView.
     */
    private void initViews(View view) {
        //初始化进度框
        initProDialog();
        //从单例里面获取网络
        mService = WebConect.getInstance().getmWebService();
        //获取Activity实例
        mActivity = (MenuActivity) getActivity();
        //初始化登陆信息
        String phone = PreferencesUtils.getString("phone_cache", "");
        // Cached login credentials default to empty strings when nothing has been saved, so
        // loginParams is always built even for a signed-out user.
        String pwd = PreferencesUtils.getString("pwd_cache", "");
        loginParams = new LoginParams(phone, pwd, Utils.getVersionName());
        //首页弹出广告
        popWin = new HomeADPopWin(getActivity(), etSearch);
        Glide.with(mContext).load(R.drawable.img_tail).into(imgBtnTailBuy);
        Glide.with(mContext).load(R.drawable.img_home_tail).into(ivHomeTail);
        layoutSearchView = view.findViewById(R.id.layout_search);
        // The pull-to-refresh gesture runs the same refreshData path as the first load and the
        // retry buttons.
        initSwipeView();
        initRecycleView();//初始化列表及头部
        initTopMenu();//顶部
        initBigFourImgBtn();
        initClickView();//初始化滚动到下面点击事件
    }

    /**
     * Two separate spinners: mDialogLoad covers a home refresh and mDialogSign covers sign-in.
     * Both can be cancelled with the back key but not by touching outside.
     */
    private void initProDialog() {
        mDialogLoad = new ProgressDialog(getActivity());
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(true);
        mDialogLoad.setCanceledOnTouchOutside(false);
        mDialogLoad.setMessage("正在加载...");
        mDialogSign = new ProgressDialog(getActivity());
        mDialogSign.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogSign.setCancelable(true);
        mDialogSign.setCanceledOnTouchOutside(false);
        mDialogSign.setMessage("正在签到...");
    }

    private void initSwipeView() {
        swipeHome.setMaterialRefreshListener(new MaterialRefreshListener() {
            //刷新并且获取更多
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshData();
            }
        });
    }

    /**
     * Builds the two-column goods grid with the inflated header as its first row, and attaches the
     * scroll, add-to-cart and stock-notice listeners that drive paging, the search bar fade and
     * the floating buttons.
     */
    private void initRecycleView() {
        //推荐商品两列显示
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerviewPromotionHome.setHasFixedSize(true);
        recyclerviewPromotionHome.setLayoutManager(manager);
        header = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_home_recycle_header, null);
        initHeaderView();
        mPopwin = new StockNoticePopWin(getActivity());
        // The header must be inflated and its widgets bound in initHeaderView before the adapter
        // takes it, since later code writes into those widgets directly.
        adapter = new RecyclerAdapterHome(getActivity(), header);
        recyclerviewPromotionHome.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerAdapterHome.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                //点击商品跳转到的详情
                ActivityUtils.listGoToWhere(getActivity(), mGoodsInfo.get(position).getIsTopic(), mGoodsInfo.get(position).getId());

            }
        });
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows and the row right after the last goods item take both columns, every
                // goods item takes one; with 20 goods loaded, position 21 spans the full width.
                return adapter.isHeader(position) || position == mGoodsInfo.size() + 1 ? manager.getSpanCount() : 1;
            }
        });

        // At a density of 2.0 this is 200 px, so the search bar reaches full opacity after 200 px
        // of downward scrolling.
        searchHeaderHeight = Utils.dip2px(getContext(), 100);//tab

        // When a drag starts both floating buttons slide 150 px to the right, and when scrolling
        // settles they slide back, each over 500 ms; the animation method names read the other way
        // round from what the offsets do.
        recyclerviewPromotionHome.setScrollChangeListener(new MyRecycleView.ScrollChangeListener() {
            @Override
            public void onScrollState(int state) {
                //停止滚动
                if (state == recyclerviewPromotionHome.SCROLL_STATE_IDLE)
                {
                    Log.d(TAG, "滚动停止" + state);
                    hideHalfViewSize(imgBtnConstantBuyOrUserSpecial);
                    hideHalfViewSize(imgBtnTailBuy);
                } else if (state == recyclerviewPromotionHome.SCROLL_STATE_DRAGGING) {
                    //滚动中
                    Log.d(TAG, "滚动中..." + state);
                    showAllViewSize(imgBtnConstantBuyOrUserSpecial);
                    showAllViewSize(imgBtnTailBuy);
                }
            }

            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
            }
        });

        recyclerviewPromotionHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //             滑动状态会被触发，一般情况下是手指按住屏幕时会触发这个，手指松开，这个状态也会执行
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The up-button visibility follows the list's second child view: while it exists
                // and is shown, the hosting MenuActivity shows its scroll-to-top button, otherwise
                // hides it.
                super.onScrollStateChanged(recyclerView, newState);
                //点击指示原件
                if (recyclerviewPromotionHome.getChildAt(1) != null && recyclerviewPromotionHome.getChildAt(1).isShown()) {
                    ((MenuActivity) getActivity()).setUpButtonShow(true);
                } else {
                    ((MenuActivity) getActivity()).setUpButtonShow(false);
                }
                if (!isLoadAll) {
                    /*
                     * 滑动到底部时自动加载更多
                     * newState == RecyclerView.SCROLL_STATE_IDLE 仅当闲置状态下进行加载
                     * lastItem == adapter.getItemCount() - 1 判断滑动到最后一项
                     * */
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItem == adapter.getItemCount() - 1 && !isLoading) {
                        // Paging from here on is a load-more request, not a refresh, so isRefresh
                        // stays false and the response appends instead of clearing.
                        isHasLoad = true;
                        isFirst = false;
                        int size = 20;
                        //如果网络数据很少
                        count = Math.min(count, limtCount);
                        // Example: the server reports 150 goods, so count becomes 100; once 100
                        // are loaded the adapter is told everything is shown and no request is
                        // sent.
                        if (mGoodsInfo.size() == count) {
                            adapter.setIsLoadAll(true);
                        } else {
                            //初始房是20
                            if (count - mGoodsInfo.size() < size
                                    && count - mGoodsInfo.size() >= 0) {
                                // The last page is trimmed to what is left: with count 45 and 40
                                // loaded, size becomes 5 instead of 20. A negative remainder
                                // leaves size at 20.
                                size = count - mGoodsInfo.size();
                            }
                            Call<GoodsInfoEntity> callPromotion;
                            // The offset is the number of goods already held, so pages follow on
                            // without overlap as long as the list is only cleared by a refresh.
                            callPromotion = mService.getInterestList(mGoodsInfo.size(), size);
                            callPromotion.enqueue(callbackPromotion);
                            // Set after enqueue so a second idle event at the bottom cannot fire a
                            // duplicate request before the response clears it.
                            isLoading = true;
                        }
                    }
                }

            }
            //滑动过程会被触发，不管手指按住屏幕滑动还是手指松开滑动都会执行
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑动 mTotalScrolled
                mTotalScrolled += dy;
                Log.d(TAG, "mTotalScrolled:" + mTotalScrolled);
                // Example: with searchHeaderHeight 200 and mTotalScrolled 50, scale is 0.25 and
                // alpha is 63, giving a mostly transparent orange bar. Beyond 200 the last set
                // colour is kept; scrolling above the top would give a negative mTotalScrolled and
                // a negative alpha.
                if (mTotalScrolled <= searchHeaderHeight) {
                    float scale = (float) mTotalScrolled / searchHeaderHeight;
                    float alpha = (255 * scale);
                    layoutSearchView.setBackgroundColor(Color.argb((int) alpha, 254, 104, 0));
                }
                //GridLayoutManager
                firstItem = manager.findFirstVisibleItemPosition();
                // These come from the grid's layout manager, so they are adapter positions that
                // include the header row.
                lastItem = manager.findLastVisibleItemPosition();

            }
        });

        // An add tap plays a flying-ball animation from the tapped button in the host activity,
        // then, if the network is up, records the price and goods and updates the shopping cart
        // quantity for that goods id.
        adapter.setmOnAddClickListener(new RecyclerAdapterHome.OnAddClickListener() {
            @Override
            public void OnAddClick(View view, GoodsDataEntity goods, double price) {
                int[] startLocation = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                view.getLocationInWindow(startLocation);//这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                ball = new ImageView(getActivity());// buyImg是动画的图片，我的是一个小球（R.drawable.sign）
                ball.setImageResource(R.drawable.sign);// 设置buyImg的图片
                // Moves the animation start 15 dp right and down from the button's top-left corner
                // so the ball leaves from inside the button.
                startLocation[0] = startLocation[0] + Utils.dip2px(getActivity(), 15);
                startLocation[1] = startLocation[1] + Utils.dip2px(getActivity(), 15);
                mActivity.setAnim(ball, startLocation);// 开始执行动画
                if (Utils.isNetworkConnected(getActivity())) {
                    priceAdd = price;
                    promotionGoods = goods;
                    // The goods id is turned into a string key for the cart; the animation has
                    // already started even when the network is down and the cart is not touched.
                    ShoppingCart.instance().setGoodsQuantity("" + goods.getId(), -1);
                } else {
                    Utils.showMsg(getActivity(), "网络不可用");
                }
            }
        });

        // A stock-notice tap shows the prompt immediately and sends the request for the tapped
        // goods; only a failed request is reported, with a toast.
        adapter.setOnStarkNoticeClickListener(new RecyclerAdapterHome.OnStarkNoticeClickListener() {
            @Override
            public void OnStarkNoticeClick(View view, int position) {
                //库存提醒，点击商品详情里面有，点击弹出提示框
                mPopwin.showPopInParentCenter();
                StarkNoticeIdParams parms = new StarkNoticeIdParams(mGoodsInfo.get(position).getId());
                Call<StarkNoticeEntity> callbackStarkNotice = mService.setStockNotice(parms);
                callbackStarkNotice.enqueue(callbackStark);

            }
        });
    }

    @Override
    protected void initDatas() {
        refreshData();
    }

    /**
     * Offline, the refresh indicator is stopped and the error state with the settings shortcut is
     * shown only when no home data has ever loaded; otherwise the old content stays.
     */
    private void refreshData() {
        if (Utils.isNetworkConnected(getActivity())) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // The loading work runs on a pooled thread because getSyncVIPLevel blocks on a network
            // call; anything that touches views from here goes through mHandler.
            ExecutorPoolUtils.cashedExecute(new Runnable() {
                @Override
                public void run() {
                    // isRefresh makes the next goods response replace the list instead of
                    // appending; clearing isHasLoad and isLoadAll lets paging start again.
                    isRefresh = true;
                    isHasLoad = false;
                    isLoadAll = false;
                    mHandler.sendEmptyMessage(LOADING_DIALOG_SHOW);
                    mHandler.sendEmptyMessage(INIT_NEW_PRI);
                    // Runs before the async requests are enqueued, so the VIP level is cached by
                    // the time the other calls start, when it is fetched at all.
                    getSyncVIPLevel();
                    loadNetworkDataAsync();
                }
            });

        } else {
            if (swipeHome.isRefreshing()) {
                swipeHome.setRefreshing(false);
            }
            ToastUtils.showToast("网络不可用");

            if (homeInfo == null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                if (relSetting != null) {
                    relSetting.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Enqueues every home request in one go: search hint, home info, pop-up ad for users with at
     * least one order, the first page of 20 goods from offset 0, and the menu icons. Each finishes
     * independently in its own callback.
     */
    private void loadNetworkDataAsync() {
        isLoading = true;
        Call<SearchEntity> callEditTextData = mService.getSearchData(1);
        callEditTextData.enqueue(callbackEditText);
        //首页banner获取和跑马灯数据
        Call<ResponseEntity<HomeInfoEntity>> responseHomeCall = mService.getHomeInfo();
        // Fills the banners, tickers and promotion tiles, and stores the tail and sign-in links
        // the buttons read later.
        responseHomeCall.enqueue(callbackHomeInfo);

        //首页弹出广告
        if (PreferencesUtils.getInt("orderTimes", 0) > 0) {
            Call<ResponseEntity<ArrayList<BannersEntity>>> responseAdsCall = mService.getHomePopAds();
            responseAdsCall.enqueue(callbackAd);
        }

        //推荐商品列表
        Call<GoodsInfoEntity> callPromotion = mService.getInterestList(0, 20);
        callPromotion.enqueue(callbackPromotion);
        //顶部按钮刷新
        requestHomeButtonImage();
    }

    /**
     * Shows the ad popup 1.5 s later. With && binding tighter than ||, it shows when the popup is
     * hidden and it was last shown on another day, or whenever the ad id differs from the stored
     * one; then the show time and id are saved.
     */
    private void setAdPopWin(final BannersEntity bannerAd) {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                long lastShowTime = PreferencesUtils.getLong("popwinAdShowTime");
                int adId = PreferencesUtils.getInt("popwinAdShowId", 0);
                boolean isSameDay = Utils.isSameDayOfMillis(lastShowTime, System.currentTimeMillis());
                if (!popWin.isShowing() && !isSameDay || bannerAd.getId() != adId) {
                    popWin.showAtRight(bannerAd);
                    PreferencesUtils.putLong("popwinAdShowTime", System.currentTimeMillis());
                    PreferencesUtils.putInt("popwinAdShowId", bannerAd.getId());
                }
            }
        }, 1500);

    }

    /**
     * Looks up every header widget once, right after inflation, and applies gradient text shaders
     * to the tile titles; the tile setters later only change text and images on these views.
     */
    private void initHeaderView() {
        viewpagerBanner = (ConvenientBanner) header.findViewById(R.id.viewpager_banner);
        frameLayoutBannerEmpty = (FrameLayout) header.findViewById(R.id.fra_empty);
        adScrollUpView = (ScrollUpAdListView) header.findViewById(R.id.adScrollUp_view);
        tvRecommendHotsaleTitle = (TextView) header.findViewById(R.id.tv_recommend_hotsale_title);
        tvRecommendHotsaleTitle1 = (TextView) header.findViewById(R.id.tv_recommend_hotsale_title1);
        tvRecommendHotsaleTitle2 = (TextView) header.findViewById(R.id.tv_recommend_hotsale_title2);
        setTextPaintShader(tvRecommendHotsaleTitle, 74, R.color.tv_RecommendHotsale_color_start, R.color.tv_RecommendHotsale_color_end);//change text color
        adScrollUpViewGoodsLive = (ScrollUpAdSingleView) header.findViewById(R.id.adScrollUpView_goods_live);
        tvHotsaleLivePerson1 = (TextView) header.findViewById(R.id.tv_hotsale_live_person1);
        tvHotsaleLivePerson2 = (TextView) header.findViewById(R.id.tv_hotsale_live_person2);
        tvHotsaleLivePerson3 = (TextView) header.findViewById(R.id.tv_hotsale_live_person3);
        tvHotsaleLivePerson4 = (TextView) header.findViewById(R.id.tv_hotsale_live_person4);
        tvHotsaleLiveGoodsName = (TextView) header.findViewById(R.id.tv_hotsale_live_goods_name);
        tvHotsaleLiveGoodsOriginalPrice = (TextView) header.findViewById(R.id.tv_hotsale_live_goods_original_price);
        tvHotsaleLiveGoodsPrice = (TextView) header.findViewById(R.id.tv_hotsale_live_goods_price);
        relHotsaleLiveGoods = (LinearLayout) header.findViewById(R.id.ll_hotsale_live_goods);
        tvRecommendHotsaleTitle1 = (TextView) header.findViewById(R.id.tv_recommend_hotsale_title1);
        tvRecommendHotsaleTitle2 = (TextView) header.findViewById(R.id.tv_recommend_hotsale_title2);
        imgRecommendHotsale = (ImageView) header.findViewById(R.id.img_recommend_hotsale);
        tvSpecialClearanceTitle = (TextView) header.findViewById(R.id.tv_special_clearance_title);
        tvSpecialClearanceTitle1 = (TextView) header.findViewById(R.id.tv_special_clearance_title1);
        tvSpecialClearanceTitle2 = (TextView) header.findViewById(R.id.tv_special_clearance_title2);
        setTextPaintShader(tvSpecialClearanceTitle, 64, R.color.tv_Clearance_color_start, R.color.tv_Clearance_color_end);//change text color
        imgSpecialClearance = (ImageView) header.findViewById(R.id.img_special_clearance);
        tvSpecialSaleTitle = (TextView) header.findViewById(R.id.tv_special_sale_title);
        tvSpecialSaleTitle1 = (TextView) header.findViewById(R.id.tv_special_sale_title1);
        tvSpecialSaleTitle2 = (TextView) header.findViewById(R.id.tv_special_sale_title2);
        imgSpecialSale = (ImageView) header.findViewById(R.id.img_special_sale);
        setTextPaintShader(tvSpecialSaleTitle, -124, R.color.tv_color_start, R.color.tv_color_end);//change text color
        tvSuperBenefitTitle = (TextView) header.findViewById(R.id.tv_super_benefit_title);
        tvSuperBenefitTitle1 = (TextView) header.findViewById(R.id.tv_super_benefit_title1);
        tvSuperBenefitTitle2 = (TextView) header.findViewById(R.id.tv_super_benefit_title2);
        tvBrandSupplyingTitle = (TextView) header.findViewById(R.id.tv_brand_supplying_title);
        tvBrandSupplyingTitle1 = (TextView) header.findViewById(R.id.tv_brand_supplying_title1);
        tvBrandSupplyingTitle2 = (TextView) header.findViewById(R.id.tv_brand_supplying_title2);
        setTextPaintShader(tvSuperBenefitTitle1, -180, R.color.tv_SuperBenefit_color_start, R.color.tv_SuperBenefit_color_end);//change text color
        setTextPaintShader(tvBrandSupplyingTitle1, -180, R.color.tv_BrandSupply_color_start, R.color.tv_BrandSupply_color_end);//change text color
        tvBestSellTitle = (TextView) header.findViewById(R.id.tv_best_sell_title);
        tvBestSellTitle1 = (TextView) header.findViewById(R.id.tv_best_sell_title1);
        setTextPaintShader(tvBestSellTitle1, -180, R.color.tv_BestSell_color_start, R.color.tv_BestSell_color_end);//change text color
        tvBestMoneyTitle = (TextView) header.findViewById(R.id.tv_best_money_title);
        tvBestMoneyTitle1 = (TextView) header.findViewById(R.id.tv_best_money_title1);
        setTextPaintShader(tvBestMoneyTitle1, -227, R.color.tv_BestMoney_color_start, R.color.tv_BestMoney_color_end);//change text color
        tvBrandStreetTitle = (TextView) header.findViewById(R.id.tv_brand_street_title);
        tvBrandStreetTitle1 = (TextView) header.findViewById(R.id.tv_brand_street_title1);
        setTextPaintShader(tvBrandStreetTitle1, -134, R.color.tv_BrandStreet_color_start, R.color.tv_BrandStreet_color_end);//change text color
        imgSuperBenefit = (ImageView) header.findViewById(R.id.img_super_benefit);
        imgBrandSupplying = (ImageView) header.findViewById(R.id.img_brand_supplying);
        imgBestSell = (ImageView) header.findViewById(R.id.img_best_sell);
        imgBestMoney = (ImageView) header.findViewById(R.id.img_best_money);
        imgBrandStreet = (ImageView) header.findViewById(R.id.img_brand_street);
        imgHotsaleLiveGoods = (ImageView) header.findViewById(R.id.img_hotsale_live_goods);
        imgSpecialSale = (ImageView) header.findViewById(R.id.img_special_sale);
        imgRecommendHotsale = (ImageView) header.findViewById(R.id.img_recommend_hotsale);
        imgSpecialClearance = (ImageView) header.findViewById(R.id.img_special_clearance);
    }

    private void setTextPaintShader(TextView tv, float x1, int startColorId, int endColorId) {
        // The gradient runs from the origin to (x1, text size) with mirrored tiling, so a negative
        // x1 runs it leftward and a smaller absolute x1 repeats the colour band more often across
        // the title.
        LinearGradient linearGradient = new LinearGradient(0f, 0f, x1, tv.getPaint().getTextSize(),
                ContextCompat.getColor(getContext(), startColorId), ContextCompat.getColor(getContext(), endColorId), Shader.TileMode.MIRROR);
        tv.getPaint().setShader(linearGradient);
    }

    /**
     * Maps the second-tier actives by index onto five tiles: index 0 to 4 fill the super-benefit,
     * brand-supplying, best-sell, best-money and brand-street tiles. Entries past index 4 are
     * ignored, and a null or empty list leaves the tiles unchanged.
     */
    private void setBrandSupplyingData() {
        List<HomeInfoEntity.SecondActivesEntity> actives = homeInfo.getSecondActives();
        if (actives == null || actives.isEmpty()) return;
        for (int i = 0; i < actives.size(); i++) {
            HomeInfoEntity.SecondActivesEntity data = actives.get(i);
            // Each active must carry at least one image path; an empty list throws, and since the
            // caller wraps all tile setters in one try block, the remaining sections are not
            // filled.
            String url = data.getImagePath().get(0);
            String urlNew = Utils.getXLargeImagePath(url);
            switch (i) {
                case 0:
                    tvSuperBenefitTitle.setText(data.getTitle());
                    tvSuperBenefitTitle1.setText(data.getSecondTitle());
                    tvSuperBenefitTitle2.setText(data.getThirdTitle());
                    Glide.with(this)
                            .load(urlNew)
                            .placeholder(R.mipmap.bg_undownload)
                            .error(R.mipmap.bg_undownload)
                            .centerCrop()
                            .into(imgSuperBenefit);
                    break;
                case 1:
                    tvBrandSupplyingTitle.setText(data.getTitle());
                    tvBrandSupplyingTitle1.setText(data.getSecondTitle());
                    tvBrandSupplyingTitle2.setText(data.getThirdTitle());
                    Glide.with(this)
                            .load(urlNew)
                            .placeholder(R.mipmap.bg_undownload)
                            .error(R.mipmap.bg_undownload)
                            .centerCrop()
                            .into(imgBrandSupplying);
                    break;
                case 2:
                    tvBestSellTitle.setText(data.getTitle());
                    tvBestSellTitle1.setText(data.getSecondTitle());
                    Glide.with(this)
                            .load(urlNew)
                            .placeholder(R.mipmap.bg_undownload)
                            .error(R.mipmap.bg_undownload)
                            .centerCrop()
                            .into(imgBestSell);
                    break;
                case 3:
                    tvBestMoneyTitle.setText(data.getTitle());
                    tvBestMoneyTitle1.setText(data.getSecondTitle());
                    Glide.with(this)
                            .load(urlNew)
                            .placeholder(R.mipmap.bg_undownload)
                            .error(R.mipmap.bg_undownload)
                            .centerCrop()
                            .into(imgBestMoney);
                    break;
                case 4:
                    tvBrandStreetTitle.setText(data.getTitle());
                    tvBrandStreetTitle1.setText(data.getSecondTitle());
                    Glide.with(this)
                            .load(urlNew)
                            .placeholder(R.mipmap.bg_undownload)
                            .error(R.mipmap.bg_undownload)
                            .centerCrop()
                            .into(imgBrandStreet);
                    break;
            }
        }
    }

    /**
     * Fills the live hot-sale block: restarts its order ticker, then shows the featured goods with
     * a four-digit watcher count, prices and image. Any exception, such as a missing topic, is
     * caught and leaves the rest of the block as it was.
     */
    private void setHotsaleLiveData() {
        try {
            // The ticker is restarted before the goods null check, so it still updates when the
            // topic has no goods.
            mDarenHotSellLiveAds = homeInfo.getTopic().getLives().getOrders();
            initHotSellLive();
            liveHotSalegoods = homeInfo.getTopic().getGoods();
            if (liveHotSalegoods == null) return;
            String count = String.valueOf(homeInfo.getTopic().getLives().getCount());
            // Left-pads the count to four digits, one digit per TextView: 7 becomes 0007 and 42
            // becomes 0042. A count with five or more digits keeps only its first four characters.
            if (count.length() == 1) {
                count = "000" + count;
            } else if (count.length() == 2) {
                count = "00" + count;
            } else if (count.length() == 3) {
                count = "0" + count;
            }
            tvHotsaleLivePerson1.setText("" + count.charAt(0));
            tvHotsaleLivePerson2.setText("" + count.charAt(1));
            tvHotsaleLivePerson3.setText("" + count.charAt(2));
            tvHotsaleLivePerson4.setText("" + count.charAt(3));
            tvHotsaleLiveGoodsName.setText(liveHotSalegoods.getName());
            tvHotsaleLiveGoodsOriginalPrice.setVisibility(View.GONE);
            // The struck-through original price shows only for goods on sale whose real price is
            // below the reference price; otherwise it stays hidden from the line above.
            if (liveHotSalegoods.getOnSale() == 1) {
                tvHotsaleLiveGoodsOriginalPrice.setVisibility(liveHotSalegoods.getRealPrice() >= liveHotSalegoods.getYjPrice() ? View.GONE : View.VISIBLE);
                tvHotsaleLiveGoodsOriginalPrice.setText("| ¥ " + Utils.subZeroAndDot(Utils.numFormat(liveHotSalegoods.getYjPrice())));//小数点去掉
                tvHotsaleLiveGoodsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            tvHotsaleLiveGoodsPrice.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(liveHotSalegoods.getRealPrice())));//小数点去掉
            // Uses the first image path, converted to its large-size variant, for the goods
            // picture.
            String url = liveHotSalegoods.getImagePath().get(0);
            String urlNew = Utils.getXLargeImagePath(url);
            Glide.with(this)
                    .load(urlNew)
                    .placeholder(R.mipmap.bg_undownload)
                    .error(R.mipmap.bg_undownload)
                    .centerCrop()
                    .into(imgHotsaleLiveGoods);
            // The listener reads liveHotSalegoods when tapped, so after a refresh it opens
            // whatever goods the latest response set.
            relHotsaleLiveGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击商品跳转到的详情
                    ActivityUtils.listGoToWhere(getActivity(), liveHotSalegoods.getIsTopic(), liveHotSalegoods.getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the ticker first so new data does not run alongside the old timer; stop is wrapped in
     * a try so a ticker that was never started cannot break the refresh. This ticker's item taps
     * do nothing.
     */
    private void initHotSellLive() {
        try {
            adScrollUpViewGoodsLive.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        adScrollUpViewGoodsLive.setOnItemClickListener(new AutoScrollUpListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        adScrollUpViewGoodsLive.setData(mDarenHotSellLiveAds);
        adScrollUpViewGoodsLive.setTextSize(12);
        adScrollUpViewGoodsLive.setTimer(2000);
        adScrollUpViewGoodsLive.start();
    }

    /**
     * Maps the first-tier actives by index: 0 to the recommended hot-sale tile, 1 to the
     * special-sale tile and 2 to the clearance tile. Extra entries are ignored and a null or empty
     * list changes nothing.
     */
    private void setRecommendHotSaleData() {
        List<HomeInfoEntity.FirstActivesEntity> actives = homeInfo.getFirstActives();
        if (actives == null || actives.isEmpty()) return;
        for (int i = 0; i < actives.size(); i++) {
            HomeInfoEntity.FirstActivesEntity data = actives.get(i);
            String url = data.getImagePath().get(0);
            String urlNew = Utils.getXLargeImagePath(url);
            switch (i) {
                case 0:
                    tvRecommendHotsaleTitle.setText(data.getTitle());
                    tvRecommendHotsaleTitle1.setText(data.getSecondTitle());
                    tvRecommendHotsaleTitle2.setText(data.getThirdTitle());
                    Glide.with(this)
                            .load(urlNew)
                            .placeholder(R.mipmap.bg_undownload)
                            .error(R.mipmap.bg_undownload)
                            .centerCrop()
                            .into(imgRecommendHotsale);
                    break;
                case 1:
                    tvSpecialSaleTitle.setText(data.getTitle());
                    tvSpecialSaleTitle1.setText(data.getSecondTitle());
                    tvSpecialSaleTitle2.setText(data.getThirdTitle());
                    Glide.with(this)
                            .load(urlNew)
                            .placeholder(R.mipmap.bg_undownload)
                            .error(R.mipmap.bg_undownload)
                            .centerCrop()
                            .into(imgSpecialSale);
                    break;
                case 2:
                    tvSpecialClearanceTitle.setText(data.getTitle());
                    tvSpecialClearanceTitle1.setText(data.getSecondTitle());
                    tvSpecialClearanceTitle2.setText(data.getThirdTitle());
                    Glide.with(this)
                            .load(urlNew)
                            .placeholder(R.mipmap.bg_undownload)
                            .error(R.mipmap.bg_undownload)
                            .centerCrop()
                            .into(imgSpecialClearance);
                    break;
            }
        }
    }

    /**
     * Replaces the ticker's list with the home info's live orders and restarts the ticker on it.
     */
    private void setDarenHotSaleData() {
        mDarenHotSellAds = homeInfo.getLiveOrders();
        initDarenLive();
    }

    private void initDarenLive() {
        try {
            adScrollUpView.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        adScrollUpView.setData(mDarenHotSellAds);
        adScrollUpView.setTextSize(12);
        // The tapped position indexes mDarenHotSellAds at tap time and always opens the goods as a
        // non-topic item.
        adScrollUpView.setOnItemClickListener(new AutoScrollUpView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ActivityUtils.listGoToWhere(getActivity(), 0, mDarenHotSellAds.get(position).getId());
            }
        });
        // This ticker moves every 3000 ms, slower than the 2000 ms of the live goods ticker.
        adScrollUpView.setTimer(3000);
        adScrollUpView.start();
    }

    /**
     * Rebuilds the banner image URL list from the home info and restarts the carousel; with no
     * banners the carousel is hidden, the placeholder frame is shown, and the carousel is still
     * set up with an empty list.
     */
    private void initBannerInfo() {
        if (homeInfo != null) {
            networkImages.clear();
            mNotice = homeInfo.getBanners();
            if (mNotice == null || mNotice.size() == 0) {
                viewpagerBanner.setVisibility(View.GONE);
                frameLayoutBannerEmpty.setVisibility(View.VISIBLE);
            } else {
                viewpagerBanner.setVisibility(View.VISIBLE);
                frameLayoutBannerEmpty.setVisibility(View.GONE);
            }
            // mNotice and networkImages stay index-aligned, which onItemClick relies on to find
            // the tapped banner.
            for (int i = 0; mNotice != null && i < mNotice.size(); i++) {
                networkImages.add(mNotice.get(i).getAppImage());
            }
            initViewPager();
            startAd();
        }
    }

    //初始化控件联动
    private void initViewPager() {
        ViewGroup.LayoutParams params = viewpagerBanner.getLayoutParams();
        bannerWidth = Utils.getDensityWidth(getActivity());
        // Integer division runs first: a 1080 px width gives 1080 / 15 * 7 = 504, while 1000 px
        // gives 66 * 7 = 462 rather than 466.
        bannerHeight = bannerWidth / 15 * 7;
        params.width = bannerWidth;
        params.height = bannerHeight;
        viewpagerBanner.setLayoutParams(params);
        // Every page is drawn by a LocalImageHolderView bound to the URL at its index; this
        // fragment is the item click listener.
        viewpagerBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, networkImages)
                //设置指示器（顺序依次）小美图点
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator_normal, R.mipmap.ic_page_indicator_focused})
                .setOnItemClickListener(this);
    }


    //父类 子类都要调用
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds the @Bind fields to the view that the base class builds, so those
        // fields are only usable after this returns; onDestroyView unbinds them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 轮播点击事件监听
     *
     * @param position 点击的位置
     */
    @Override
    public void onItemClick(int position) {
        // The position is used directly as an index into mNotice, the same list the carousel pages
        // were built from.
        Utils.bannerAdClick(getActivity(), mNotice.get(position));
    }

    /**
     * 开始广告滚动
     */
    private void startAd() {
        viewpagerBanner.startTurning(TURNING);
    }

    /**
     * Wires the top bar and floating buttons. The special-price button reads the stored order
     * count and first-login flag at tap time, so its target follows the latest stored values.
     */
    @Override
    protected void initListener() {
        //用户特价
        imgBtnConstantBuyOrUserSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Zero orders leads to the first-login dialog or the new-user special page; a
                // positive count opens constant buy, and any other value does nothing.
                if (PreferencesUtils.getInt("orderTimes") == 0) {
                    if (PreferencesUtils.getBoolean("isFirstLogin")) {
                        //第一次登陆
                        showSpecialDialog();
                    } else if (!PreferencesUtils.getBoolean("isFirstLogin")) {
                        //不是第一次登陆
                        intent = new Intent();
                        intent.setClass(getActivity(), UserSpecialActivity.class);
                        startActivity(intent);
                    }
                } else if (PreferencesUtils.getInt("orderTimes") > 0) {
                    //启动长期特色购
                    startActivity(new Intent(getActivity(), ConstantBuyActivity.class));
                }
            }
        });
        //剁手商城
        imgBtnTailBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, WebViewClientActivity.class);
                // The tail-shop link comes from the value the home info callback stored, so before
                // any home info has loaded the intent carries whatever was saved earlier.
                String url =  PreferencesUtils.getString("shop_cart_flashly");
                intent.putExtra("url", url);
                intent.putExtra("web_type",1);
                mContext.startActivity(intent);
            }
        });
        //扫一扫
        btnScanQr.setOnClickListener(new View.OnClickListener() {
            // The scanner only opens from the permission callback, once camera permission has been
            // granted.
            @Override
            public void onClick(View v) {
                //打开扫描界面扫描条形码或二维码
                PermissionsUtils.askCameraPermissions(mActivity, new PermissionsUtils.NotifyListener() {
                    @Override
                    public void permissionFinish() {
                        Intent intent = new Intent(mActivity, MipcaActivityCapture.class);
                        startActivity(intent);
                    }
                });
            }
        });

        //消息点击事件
        btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消息Activity
                Intent intentNews = new Intent(getActivity(), MessageActivity.class);
                startActivity(intentNews);
            }
        });
    }

    /**
     * Sets up the four-column shortcut grid in the header. A tap on an entry with a server-set
     * keyword opens that link in a web page; otherwise the position picks a fixed screen, so the
     * positions here must match the order of the entries built in initBigFourImgBtn.
     */
    private void initTopMenu() {
        imgTopMenuBg = (ImageView) header.findViewById(R.id.img_top_menu_bg);
        recyclerviewGoodsSort = (RecyclerView) header.findViewById(R.id.recyclerview_goods_sort);
        layoutManagerGoodsSort=new GridLayoutManager(getActivity(), 4);
        recyclerviewGoodsSort.setLayoutManager(layoutManagerGoodsSort);
        mAdapterGoodsSort = new RecycleAdapterGoodsSortHome(getActivity());
        mAdapterGoodsSort.setOnItemClickListener(new RecycleAdapterGoodsSortHome.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                HomeImageEntity.DataEntity entity = mHomeImages.get(position);
                if (entity.getKeyWord() != null) {
                    try {
                        //服务端配置了链接时打开网页
                        Intent webClientIntent = new Intent(getActivity(), WebViewClientActivity.class);
                        webClientIntent.putExtra("url", entity.getKeyWord());
                        webClientIntent.putExtra("web_type", 5);
                        startActivity(webClientIntent);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (position == 0) {//跳转限时抢购页面
                    //设置抢购
                    startActivity(new Intent(getActivity(), FlashGoodsActivity.class));
                } else if (position == 1) {//跳转会员专区页面
                    //设置会员专区
                    startActivity(new Intent(getActivity(), VIPAreaActivity.class));
                } else if (position == 2) {//领福袋
                    // Example: a tap at 10 000 ms after one at 9 000 ms is ignored; the next
                    // accepted tap must come after 11 000 ms.
                    if (System.currentTimeMillis() - lastClickFudai > 2000) {
                        lastClickFudai = System.currentTimeMillis();
                        Call<GetTicketHomeEntity> callGetticketHome = mService.getTicketHome();
                        callGetticketHome.enqueue(callbackGetTicketHome);
                    }
                } else if (position == 3) {
                    //领大豆
                    if (Utils.isNetworkConnected(getActivity()))  {
                        // The sign-in page link is the one the home info callback saved in
                        // preferences.
                        Intent webClientIntent = new Intent(getActivity(), WebViewClientActivity.class);
                        webClientIntent.putExtra("url",  PreferencesUtils.getString("sing_in"));
                        webClientIntent.putExtra("web_type", 2);
                        startActivity(webClientIntent);
                    } else {
                        Utils.showMsg(getActivity(), "网络不可用");
                    }
                } else if (position == 4) {
                    //我的订单
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                }else if (position == 5) {
                    //领取红包
                    startActivity(new Intent(getActivity(), PickingRedPackageActivity.class));
                }else if (position == 6) {
                    //达便利
                    startActivity(new Intent(getActivity(), HomeActivity.class));
                }else if (position == 7) {
                    //专题页面
                    startActivity(ThirdSubjectActivity.class);
                }
            }
        });
        recyclerviewGoodsSort.setAdapter(mAdapterGoodsSort);

    }

    //load icons and background of top menu layout
    private void requestHomeButtonImage() {
        // Applies the server's menu icons and background over the default entries. The iconImage
        // object is keyed by index strings "0", "1" and so on, one per existing menu entry;
        // missing keys leave that entry as it was.
        mService.getHomeIcons().enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject body = response.body();
                if (body != null) {
                    JsonObject data = body.getAsJsonObject("data");
                    if (data != null) {
                        JsonObject navgatorsJsonObject = data.getAsJsonObject("iconImage");
                        // A missing or JSON-null backgroundImage leaves the default background set
                        // in initBigFourImgBtn.
                        String backgroundImage = data.has("backgroundImage") && !data.get("backgroundImage").isJsonNull()
                                ? data.get("backgroundImage").getAsString() : null;
                        if(backgroundImage != null){
                            Glide.with(mContext)
                                    .load(backgroundImage)
                                    .placeholder(R.mipmap.bg_goods_sort)
                                    .error(R.mipmap.bg_goods_sort)
                                    .into(imgTopMenuBg);
                        }
                        if (navgatorsJsonObject != null) {
                            // Only as many keys as there are local entries are read, so extra
                            // server entries are ignored and the list never grows.
                            for (int i = 0; i < mHomeImages.size(); i++) {
                                JsonObject object = navgatorsJsonObject.getAsJsonObject("" + i);
                                if (object != null) {
                                    String name = null;
                                    if(object.has("name")){
                                        name = object.get("name").getAsString();
                                    }
                                    String icon = null;
                                    if(object.has("icon")){
                                        icon = object.get("icon").getAsString();
                                    }
                                    String url = null;
                                    if(object.has("url")){
                                        url = object.get("url").getAsString();
                                    }

                                    HomeImageEntity.DataEntity entity = mHomeImages.get(i);
                                    // Fields absent from the object are passed as null.
                                    entity.updateEntity(name, icon, url);
                                }
                            }
                            // The adapter is refreshed once after all entries are updated, and
                            // only when the iconImage object was present.
                            mAdapterGoodsSort.setDatas(mHomeImages);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("home icon error:", t.toString());
            }
        });
    }

    /**
     * Rebuilds the eight default shortcut entries in the order the click handler expects, from
     * flash sale at position 0 to flagship at position 7, and resets the background image. Called
     * again for a refresh event, it discards any server icons until the next icon response.
     */
    private void initBigFourImgBtn() {
        mHomeImages = new ArrayList<>();
        mHomeImageIds = new ArrayList<>();

        mHomeImageIds.clear();
        mHomeImages.add(new HomeImageEntity.DataEntity("限时抢购", R.mipmap.icon_index_flash_sale));
        mHomeImages.add(new HomeImageEntity.DataEntity("会员专区", R.mipmap.icon_index_member));
        mHomeImages.add(new HomeImageEntity.DataEntity("领福袋", R.mipmap.icon_index_welfare));
        mHomeImages.add(new HomeImageEntity.DataEntity("领达豆", R.mipmap.icon_index_collar_bean));
        mHomeImages.add(new HomeImageEntity.DataEntity("我的订单", R.mipmap.icon_index_order));
        mHomeImages.add(new HomeImageEntity.DataEntity("领红包", R.mipmap.icon_index_bonus));
        mHomeImages.add(new HomeImageEntity.DataEntity("达便利", R.mipmap.icon_index_kz));
        mHomeImages.add(new HomeImageEntity.DataEntity("旗舰店", R.mipmap.icon_index_flagship));

        imgTopMenuBg.setImageResource(R.mipmap.bg_goods_sort);
        mAdapterGoodsSort.setDatas(mHomeImages);
        // Hands the shared goods list to the goods adapter; later responses mutate this same list
        // and pass it again.
        adapter.setListDatas(mGoodsInfo);

    }

    private void initClickView() {


        llRecommendHotsalClick = (RelativeLayout) header.findViewById(R.id.ll_recommend_hotsal_click);
        llSpecialSaleClick = (RelativeLayout) header.findViewById(R.id.ll_special_sale_click);
        llSpecialClearanceClick = (RelativeLayout) header.findViewById(R.id.ll_special_clearance_click);
        llSuperBenefitClick = (LinearLayout) header.findViewById(R.id.ll_super_benefit_click);
        llBrandSupplyingClick = (LinearLayout) header.findViewById(R.id.ll_brand_supplying_click);
        llBestSellClick = (RelativeLayout) header.findViewById(R.id.ll_best_sell_click);
        llBestMoneyClick = (RelativeLayout) header.findViewById(R.id.ll_best_money_click);
        llBrandStreetClick = (RelativeLayout) header.findViewById(R.id.ll_brand_street_click);
        intHomeOnClick();

    }

    /**
     * All eight tiles share one listener, this fragment, which tells them apart by view id.
     */
    private void intHomeOnClick() {
        llRecommendHotsalClick.setOnClickListener(this);
        llSpecialSaleClick.setOnClickListener(this);
        llSpecialClearanceClick.setOnClickListener(this);
        llSuperBenefitClick.setOnClickListener(this);
        llBrandSupplyingClick.setOnClickListener(this);
        llBestSellClick.setOnClickListener(this);
        llBestMoneyClick.setOnClickListener(this);
        llBrandStreetClick.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Any id not listed does nothing. The live hot-sale case needs liveHotSalegoods to be
        // loaded, since the home info may not have arrived yet.
        switch (v.getId()) {
            //推荐特卖
            case R.id.ll_recommend_hotsal_click:
                startActivity(new Intent(getActivity(), HotSaleActivity.class));
                break;
            //尖货专享
            case R.id.ll_special_sale_click:
                startActivity(new Intent(getActivity(), SpecialOfferActivity.class));
                break;
            //优购商城
            case R.id.ll_special_clearance_click:
                startActivity(new Intent(getActivity(), SpecialClearActivity.class));
                break;
            //直播热卖商品
            case R.id.ll_hotsale_live_click:
                if (liveHotSalegoods != null) {
                    ActivityUtils.listGoToWhere(getActivity(), liveHotSalegoods.getIsTopic(), liveHotSalegoods.getId());
                }
                break;
            //最实惠
            case R.id.ll_super_benefit_click:
                startActivity(new Intent(getActivity(), MostAffordableActivity.class));
                break;
            //品牌澎湃
            case R.id.ll_brand_supplying_click:
                startActivity(new Intent(getActivity(), BrandOfferActivity.class));
                break;
            //最抢手
            case R.id.ll_best_sell_click:
                startActivity(new Intent(getActivity(), MostSalableActivity.class));
                break;
            //最捞金
            case R.id.ll_best_money_click:
                startActivity(new Intent(getActivity(), MostProfitActivity.class));
                break;
            //品牌大街
            case R.id.ll_brand_street_click:
                startActivity(new Intent(getActivity(), BrankActivity.class));
                break;
        }
    }

    /**
     * Both retry buttons run the same refreshData path; the settings shortcut opens network
     * settings and hides itself until the next offline refresh shows it again.
     */
    @OnClick({R.id.tv_search, R.id.txt_empty_try_again, R.id.rel_setting, R.id.txt_no_network_try_again})
    public void doClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.txt_empty_try_again:
                //重刷网络
                refreshData();
                break;
            case R.id.rel_setting:
                //还原网络
                Utils.openSetting(getActivity());
                if (relSetting != null) {
                    relSetting.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_search:
                //搜索引擎
                intent = new Intent(getActivity(), SearchRecordActivity.class);
                //存入搜索词条
                Bundle bundle = new Bundle();
                // Passes the hint keywords from the last search hint response; before one arrives
                // this is null.
                bundle.putSerializable("intentListSearchEdit", (Serializable) mListEdit);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case R.id.txt_no_network_try_again:
                //断网重试
                refreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Only acts while the indicator is spinning, so calling it when no refresh is running has no
     * effect.
     */
    private void setSwipeRefresh(boolean refresh) {
        if (swipeHome != null && swipeHome.isRefreshing()) {
            swipeHome.setRefreshing(refresh);
        }
    }

    /**
     * Zero orders shows the new-user special icon, a positive count hides the button while loading
     * the constant-buy icon, and a negative count leaves it as it was.
     */
    private void initBtn() {
        if (PreferencesUtils.getInt("orderTimes") == 0) {
            imgBtnConstantBuyOrUserSpecial.setVisibility(View.VISIBLE);
            imgBtnConstantBuyOrUserSpecial.setImageResource(R.mipmap.ic_users_special);
        } else if (PreferencesUtils.getInt("orderTimes") > 0) {
            imgBtnConstantBuyOrUserSpecial.setVisibility(View.INVISIBLE);
            imgBtnConstantBuyOrUserSpecial.setImageResource(R.mipmap.ic_constant_buy);
        }
    }

    /**
     * 获取会员等级经验值
     */
    private void getSyncVIPLevel() {
        // Fetches the VIP level table only when nothing is cached yet, so it hits the network at
        // most until a successful save.
        try {
            if (SharedVipLevelDataUtils.getLevelExperience() == null) {
                Call<ResponseEntity<VipLevelExperienceEntity>> callNotice = mService.getVipLevel();
                // execute blocks the calling thread, which is why this runs only inside
                // refreshData's executor task.
                Response<ResponseEntity<VipLevelExperienceEntity>> response = callNotice.execute();
                // Only an HTTP 200 with status 1 and non-null data is cached; other outcomes leave
                // the cache empty so the next refresh tries again.
                if (response.code() == 200 && response.body().getStatus() == 1) {
                    VipLevelExperienceEntity levelExperienceEntity = response.body().getData();
                    if (levelExperienceEntity != null) {
                        SharedVipLevelDataUtils.saveVipLevelData(levelExperienceEntity);
                        Log.d("BaseActivity vipLevel :", levelExperienceEntity.toString());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the alpha of the whole activity window; popups pass 0.5 to dim it while open and
     * restore 1 from their dismiss listener.
     */
    private void windowAlpha(float alphaValue) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alphaValue;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Returns how many cells of size cellNum num spans, at least one: num 5 and cellNum 4.0 give
     * ceil(1.25) = 2, and num 3 gives 1.
     */
    private int getPosition(int num, double cellNum) {
        if (num <= cellNum) {
            return 1;
        }
        return (int) Math.ceil(num / cellNum);
    }

    /**
     * Scrolls the goods list smoothly back to the header; it does nothing before the views are
     * bound or after they are unbound.
     */
    public void setUp() {
        if (recyclerviewPromotionHome != null) {
            recyclerviewPromotionHome.smoothScrollToPosition(0);
        }
    }

    public boolean getIsShowUp() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Drops pending handler work, such as the delayed tail hiding and the ad popup, so it
        // cannot run against views after they are unbound.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Animates translationX from 0 to 150 px over 500 ms, pushing the button right and partly
     * off-screen; it is called when a drag begins.
     */
    public void showAllViewSize(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 150);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * Animates translationX from 150 back to 0 over 500 ms, returning the button to its layout
     * position when scrolling stops.
     */
    public void hideHalfViewSize(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 150, -0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HomeRefreshEvent event) {
        // The event already arrives on the main thread; posting again defers the work until the
        // current message has finished. Type 55 rebuilds the shortcut entries, type 99 refreshes
        // the floating button, other types do nothing.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (event.getType() == 55) {
                    initBigFourImgBtn();
                } else if(event.getType() == 99) {
                    initBtn();
                }
            }
        });
    }

    //轮播图片
    class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        /**
         * Builds one full-bleed ImageView per banner page, stretched with FIT_XY to the 15:7
         * banner bounds set in initViewPager.
         */
        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // Loads through the application context rather than the fragment, so the request is
            // not tied to this fragment's lifecycle.
            Glide.with(MyApplication.context).load(data)
                    .into(imageView);
        }
    }

    /**
     * Only the first ad in the list is shown; an empty or null list shows nothing, and any error
     * reading the body is caught and only logged.
     */
    private retrofit2.Callback<ResponseEntity<ArrayList<BannersEntity>>> callbackAd = new retrofit2.Callback<ResponseEntity<ArrayList<BannersEntity>>>() {
        @Override
        public void onResponse(Call<ResponseEntity<ArrayList<BannersEntity>>> call,
                               Response<ResponseEntity<ArrayList<BannersEntity>>> response) {
            if (response.code() == 200
                    && response.body().getStatus() == 1) {
                ArrayList<BannersEntity> popAds = null;
                try {
                    popAds = response.body().getData();
                    if (popAds != null && !popAds.isEmpty()) {
                        setAdPopWin(popAds.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("homeNewF", (popAds == null ? 0 : popAds.size()) + "-----");
            }
        }

        @Override
        public void onFailure(Call<ResponseEntity<ArrayList<BannersEntity>>> call, Throwable t) {
        }
    };

    //首页从网络获取
    private retrofit2.Callback<ResponseEntity<HomeInfoEntity>> callbackHomeInfo = new retrofit2.Callback<ResponseEntity<HomeInfoEntity>>() {
        // A successful response updates homeInfo and every header section; on any other outcome
        // the empty state appears only if nothing has ever loaded, so a failed refresh keeps the
        // old content.
        @Override
        public void onResponse(Call<ResponseEntity<HomeInfoEntity>> call, Response<ResponseEntity<HomeInfoEntity>> response) {
            if (response.code() == 200 && response.body().getStatus() == 1) {
                try {
                    homeInfo = response.body().getData();
                    // These preferences are what the tail button and the sign-in shortcut read
                    // when tapped, so they follow the most recent home info.
                    PreferencesUtils.putString("shop_cart_flashly", homeInfo.getTailInfo().getTailUrl());
                    PreferencesUtils.putString("sing_in", homeInfo.getSignInUrl());
                    // A positive tail count shows the tail button, and on the first such response
                    // also the tail image, which SHOWTAIL hides 2 s later. A zero or negative
                    // count hides both.
                    if (homeInfo.getTailInfo().getTailCount() >0) {
                        if(!isShowed) {
                            isShowed = true;
                            ivHomeTail.setVisibility(View.VISIBLE);
                            mHandler.sendEmptyMessageDelayed(SHOWTAIL, 2000);
                        }
                        imgBtnTailBuy.setVisibility(View.VISIBLE);
                    }else{
                        imgBtnTailBuy.setVisibility(View.GONE);
                        ivHomeTail.setVisibility(View.GONE);
                    }
                    // The sections fill in this order inside one try block, so an exception in one
                    // skips all those after it; setHotsaleLiveData catches its own.
                    initBannerInfo();
                    setDarenHotSaleData();
                    setRecommendHotSaleData();
                    setHotsaleLiveData();
                    setBrandSupplyingData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // 请求失败时显示空页面
                if (homeInfo == null  && multiStateView != null) {
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }
        }

        @Override
        public void onFailure(Call<ResponseEntity<HomeInfoEntity>> call, Throwable t) {
            if (homeInfo == null && multiStateView != null) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    };

    //库存提示回调
    private retrofit2.Callback<StarkNoticeEntity> callbackStark = new retrofit2.Callback<StarkNoticeEntity>() {
        @Override
        public void onResponse(Call<StarkNoticeEntity> call, Response<StarkNoticeEntity> response) {

        }

        @Override
        public void onFailure(Call<StarkNoticeEntity> call, Throwable t) {
            ToastUtils.showToast("失败");
        }
    };

    //获取编辑框获取数据
    private retrofit2.Callback<SearchEntity> callbackEditText = new retrofit2.Callback<SearchEntity>() {

        // Keeps the whole keyword list for the search screen and shows the first entry's title as
        // the search hint; an empty list shows the default prompt.
        @Override
        public void onResponse(Call<SearchEntity> call, Response<SearchEntity> response) {
            if (response.code() == 200
                    && response.body().getStatus() == 1) {
                mListEdit = response.body().getKeyword();
                if (mListEdit.size() != 0) {
                    mStringEdit = mListEdit.get(0).getTitle();
                    mStringKeyword = mListEdit.get(0).getKeyWord();
                    mTypeEdit = mListEdit.get(0).getType();
                    etSearch.setText(mStringEdit);
                } else {
                    etSearch.setText("请输入关键字");
                }
            }
        }

        @Override
        public void onFailure(Call<SearchEntity> call, Throwable t) {

        }
    };

    //推荐商品信息获取
    private retrofit2.Callback<GoodsInfoEntity> callbackPromotion = new retrofit2.Callback<GoodsInfoEntity>() {
        // The loading dialog is closed for any HTTP answer, but the list is only touched for a 200
        // with status 1; other codes leave the old goods in place.
        @Override
        public void onResponse(Call<GoodsInfoEntity> call, Response<GoodsInfoEntity> response) {
            //关闭加载进度
            mHandler.sendEmptyMessage(LOADING_DIALOG_CANCEL);
            isLoading = false;
            if (response.code() == 200
                    && response.body().getStatus() == 1) {
                // The indicator is still spinning only after a pull-to-refresh, and that is when
                // currentItem goes back to 0.
                if (swipeHome != null && swipeHome.isRefreshing()) {
                    swipeHome.setRefreshing(false);
                    // 将show line 设置为 初值0
                    currentItem = 0;
                }
                if (isRefresh) {
                    mGoodsInfo.clear();
                    // After a refresh clears the list, lastItem is held at 19 until the next
                    // onScrolled reads the real value, so a bottom check before then passes only
                    // if the adapter reports exactly 20 items.
                    lastItem = 19;
                    isRefresh = false;
                }
                mGoodsInfo.addAll(response.body().getData());
                // count is the server's total, not the page size; the scroll listener compares it,
                // capped at limtCount, with mGoodsInfo.size().
                count = response.body().getCount();
                // A total of 0 is handed to the handler, the adapter shows the emptied list and
                // isLoadAll is left unchanged.
                if (count == 0) {
                    mHandler.sendEmptyMessage(3);
                    adapter.setListDatas(mGoodsInfo);
                } else {

                    adapter.setIsLoadAll(false);
                    // A positive total with no goods held marks the list fully loaded, which stops
                    // further paging.
                    if (mGoodsInfo.size() != 0) {
                        adapter.setListDatas(mGoodsInfo);
                        isLoadAll = false;
                    } else {
                        Log.i("首页按钮数据为空", "首页按钮数据为空");
                        isLoadAll = true;
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<GoodsInfoEntity> call, Throwable t) {
            Log.e("推荐商品加载失败!", "推荐商品加载失败!");
            // Clearing isLoading and isLoadAll lets the next idle scroll at the bottom request the
            // same page again.
            isLoading = false;
            if (mDialogLoad != null && mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            setSwipeRefresh(false);
            isLoadAll = false;
        }
    };

    //签到
    //签到的结果
    private retrofit2.Callback<SignInEntity> callbackSignIn = new retrofit2.Callback<SignInEntity>() {
        // Hides the coupon popup view, then on HTTP 200 closes the sign-in spinner and either
        // shows the reward popup for status 1 or a centred toast with the server's message.
        @Override
        public void onResponse(Call<SignInEntity> call, Response<SignInEntity> response) {
            if (viewPopTicket != null) {
                viewPopTicket.setVisibility(View.GONE);
            }
            if (response.code() == 200) {
                if (mDialogSign.isShowing()) {
                    mDialogSign.dismiss();
                }
                viewPopSignIn = LayoutInflater.from(getActivity()).inflate(R.layout.popup_sign_in_home, null);
                // 宣告出所有需要被調整的View們
                ImageView mImageView_DadouPopupBg = (ImageView) viewPopSignIn.findViewById(R.id.DadouPopup_ImageView_Bg);
                TextView mTextView_DadouPopup = (TextView) viewPopSignIn.findViewById(R.id.DadouPopup_TextView);
                ImageView ivClose = (ImageView) viewPopSignIn.findViewById(R.id.iv_sign_close);
                isDiologOpen = false;
                if (response.body().getStatus() == 1) {
                    mImageView_DadouPopupBg.setImageResource(R.mipmap.img_sign_tip);
                    mTextView_DadouPopup.setText("恭喜你获得了" + response.body().getAmount() + "个达豆");
                    //调整好布局以后实例化PopupWindow
                    final PopupWindow mWindow = new PopupWindow(viewPopSignIn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mWindow.dismiss();
                        }
                    });
                    mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            windowAlpha(1f);
                        }
                    });
                    //设置PopupWindow点击outside区域可以销毁掉
                    mWindow.setFocusable(true);
                    //在父布局正中位置显示PopupWindow
                    mWindow.showAtLocation(llParentHome, Gravity.CENTER, 0, 0);
                    windowAlpha(0.5f);
                } else {
                    Toast toast = Toast.makeText(getActivity(), response.body().getMessage(),
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        }

        @Override
        public void onFailure(Call<SignInEntity> call, Throwable t) {
            if (mDialogSign.isShowing()) {
                mDialogSign.dismiss();
            }
        }
    };

    //领取福袋
    private retrofit2.Callback<GetTicketHomeEntity> callbackGetTicketHome = new retrofit2.Callback<GetTicketHomeEntity>() {

        // Builds the lucky-bag popup from a fresh layout on each HTTP 200. Status 1 shows the won
        // coupon only while draws remain for the day, -1 toasts that there is no activity, -2
        // shows the opened-bag image, and -3 toasts that the limit is reached.
        @Override
        public void onResponse(Call<GetTicketHomeEntity> call, Response<GetTicketHomeEntity> response) {
            if (viewPopSignIn != null) {
                viewPopSignIn.setVisibility(View.GONE);
            }
            if (response.code() == 200) {
                viewPopTicket = LayoutInflater.from(getActivity()).inflate(R.layout.popup_ticket_new, null);
                // 宣告出所有需要被調整的View們
                RelativeLayout mLayout_bgTicket = (RelativeLayout) viewPopTicket.findViewById(R.id.HomeFragment_Layout_Ticket);
                RelativeLayout mLayout_BgTicketPaper = (RelativeLayout) viewPopTicket.findViewById(R.id.HomeFragment_Layout_BgTicketPaper);
                ImageView mImageView_BgTicket = (ImageView) viewPopTicket.findViewById(R.id.HomeFragment_ImageView_BgTicket);
                if (response.body().getStatus() == 1) {
                    //刚好最后一次领用时候 关闭！
                    int remainingCount = response.body().getCoupon().getDailySignLimit() - response.body().getCoupon().getCheckInCount();
                    // Example: a daily limit of 5 with 3 check-ins leaves 2, and the popup says
                    // two bags remain; when nothing remains the popup is not shown.
                    if (remainingCount > 0) {
                        // 使用int自適應像素資訊
                        double d = Utils.getDensityWidth(getActivity());
                        double deviceHeight = Utils.getDensityHeight(getActivity());
                        //调整好布局以后实例化PopupWindow
                        final PopupWindow mWindow = new PopupWindow(viewPopTicket, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // 取得并自適應像素資訊
                        double bgTicketPaperWidgh = Utils.getViewWidth(mLayout_BgTicketPaper);
                        double bgTicketPaperHeight = Utils.getViewHeight(mLayout_BgTicketPaper);
                        // Positions are fractions of measured sizes: with a 400 px paper width the
                        // mark sits 330 px from the left, and on a 1920 px high screen the paper
                        // gets 1190 px of top padding and the count text a 1123 px top margin.
                        double MoneyMarkPadding = 0.825 * bgTicketPaperWidgh;
                        double TicketPaperPadding = 0.62 * deviceHeight;
                        double TicketCountPadding = 0.585 * deviceHeight;
                        // 重新設置每個View的位置
                        mLayout_BgTicketPaper.setPadding(0, (int) TicketPaperPadding, 0, 0);
                        mLayout_BgTicketPaper.setVisibility(View.VISIBLE);
                        mImageView_BgTicket.setImageResource(R.mipmap.bg_ticket_open);
                        // 动态産生
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins((int) MoneyMarkPadding, 0, 0, 0);
                        TextView mTextView_MoneyMark = new TextView(getActivity());
                        mTextView_MoneyMark.setLayoutParams(lp);
                        mTextView_MoneyMark.setText("￥");
                        mTextView_MoneyMark.setTextSize(25f);
                        mTextView_MoneyMark.setTextColor(Color.parseColor("#c89433"));
                        //兑换券
                        mLayout_BgTicketPaper.addView(mTextView_MoneyMark, lp);
                        // 動態增加金额
                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp1.setMargins((int) MoneyMarkPadding, (int) (bgTicketPaperHeight / 2.4), 0, 0);
                        TextView mTextView_MoneyNum = new TextView(getActivity());
                        // addView with lp1 replaces the lp set just before, so the amount sits
                        // below the currency mark at the same left offset, one 2.4th of the paper
                        // height down.
                        mTextView_MoneyNum.setLayoutParams(lp);
                        mTextView_MoneyNum.setText(response.body().getCoupon().getValue() + "");
                        mTextView_MoneyNum.setTextSize(25f);
                        mTextView_MoneyNum.setTextColor(Color.parseColor("#c89433"));
                        //兑换券
                        mLayout_BgTicketPaper.addView(mTextView_MoneyNum, lp1);
                        // 增加剩余次数提示
                        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        lp2.setMargins(0, (int) TicketCountPadding, 0, 0);
                        TextView mTextView_TicketCountLimit = new TextView(getActivity());
                        mTextView_TicketCountLimit.setLayoutParams(lp2);
                        // The count text is added to the outer ticket layout, centred
                        // horizontally, rather than to the paper layout that holds the amount.
                        mTextView_TicketCountLimit.setText("今天你还有" + remainingCount + "次福袋没有领取");
                        mTextView_TicketCountLimit.setTextSize(11f);
                        mTextView_TicketCountLimit.setTextColor(Color.parseColor("#ffffff"));
                        //兑换券
                        mLayout_bgTicket.addView(mTextView_TicketCountLimit, lp2);
                        // 設置获奖兑换券内容
                        TextView mTextView_TicketName = (TextView) viewPopTicket.findViewById(R.id.HomeFragment_TextView_TicketName);
                        TextView mTextView_TicketNum = (TextView) viewPopTicket.findViewById(R.id.HomeFragment_TextView_TicketNum);
                        TextView mTextView_TicketMoneyLimit = (TextView) viewPopTicket.findViewById(R.id.HomeFragment_TextView_TicketMoneyLimit);
                        TextView mTextView_TicketTimeLimit = (TextView) viewPopTicket.findViewById(R.id.HomeFragment_TextView_TicketTimeLimit);
                        // substring keeps the first ten characters of each validity time, so both
                        // strings need at least ten characters or substring throws.
                        String startTime = response.body().getCoupon().getUseStart().substring(0, 10);
                        String endTime = response.body().getCoupon().getUseEnd().substring(0, 10);
                        //兑换券名称
                        mTextView_TicketName.setText("【" + response.body().getCoupon().getName() + "】");
                        //优惠码
                        mTextView_TicketNum.setText("优惠码：" + response.body().getCoupon().getCode());
                        //订单金额
                        mTextView_TicketMoneyLimit.setText("订单金额满" + response.body().getCoupon().getUseBaseLine() + "元");
                        //有效时间
                        mTextView_TicketTimeLimit.setText(startTime + " - " + endTime);
                        //兑换券消失
                        viewPopTicket.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mWindow.dismiss();
                            }
                        });
                        //兑换券消失
                        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                windowAlpha(1f);
                            }
                        });

                        mWindow.setFocusable(true);

                        mWindow.showAtLocation(llParentHome, Gravity.CENTER, 0, 0);
                        windowAlpha(0.5f);
                    }
                } else if (response.body().getStatus() == -1) {
                    // 今天無福袋活动
                    Toast toast = Toast.makeText(getActivity(), "暂无签到活动！", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (response.body().getStatus() == -2) {
                    // 今天已領完
                    mLayout_BgTicketPaper.setVisibility(View.GONE);
                    // For an exhausted day the paper with the coupon details is hidden and only
                    // the opened-bag image is shown in the popup.
                    mImageView_BgTicket.setImageResource(R.mipmap.bg_ticket_opened);
                    //调整好布局以后实例化PopupWindow
                    final PopupWindow mWindow_NoTicket = new PopupWindow(viewPopTicket, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewPopTicket.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mWindow_NoTicket.dismiss();
                        }
                    });

                    mWindow_NoTicket.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            windowAlpha(1f);
                        }
                    });

                    mWindow_NoTicket.setFocusable(true);
                    //在父布局正中位置显示PopupWindow
                    mWindow_NoTicket.showAtLocation(llParentHome, Gravity.CENTER, 0, 0);
                    windowAlpha(0.5f);
                    isDiologOpen = false;
                } else if (response.body().getStatus() == -3) {
                    // 签到次数已满
                    Toast.makeText(getActivity(), "活动签到次数已满！", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onFailure(Call<GetTicketHomeEntity> call, Throwable t) {

        }
    };

    /**
     * Carries work from the refresh thread and from delayed calls to the looper this handler was
     * created on; the delayed messages are dropped in onDestroyView.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_NEW_PRI:
                    initBtn();
                    break;
                case LOADING_DATA_ASYNC:
                    loadNetworkDataAsync();
                    break;
                // show runs in a try because the dialog belongs to the activity and may fail if
                // that window is no longer usable when the message arrives.
                case LOADING_DIALOG_SHOW:
                    try {
                        mDialogLoad.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Closes the loading dialog and any pull-to-refresh spinner once the first goods
                // response arrives, whether or not it succeeded.
                case LOADING_DIALOG_CANCEL:
                    try {
                        if (mDialogLoad != null && mDialogLoad.isShowing()) {
                            mDialogLoad.dismiss();
                        }
                        if (swipeHome.isRefreshing()) {
                            swipeHome.setRefreshing(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Hides the tail image 2 s after the first home info response with a positive tail
                // count showed it.
                case SHOWTAIL:
                    ivHomeTail.setVisibility(View.GONE);
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
