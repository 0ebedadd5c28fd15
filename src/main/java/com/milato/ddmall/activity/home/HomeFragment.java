/*
 * Loads and shows the shop's home screen: a category grid, an auto-scrolling banner, a discount
 * list, and the dadou sign-in and fudai panels. initData starts two Retrofit chains at once. The
 * catalog callback requests notices, the notice callback builds the banner and requests the
 * sign-in state, and the sign-in callback requests the promotion list, whose callback ends loading
 * and restarts the banner timer. An HTTP 401 at any step calls getToken, which logs in again with
 * cached credentials, saves the new token to Constant.token, and restarts the chain from the
 * catalog. The banner index currentItem and the isViewPagerTouch flag are shared between the
 * scheduler thread, which advances the index, and the main-thread page listener.
 */
package com.milato.ddmall.activity.home;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.MyAdapter.RecycleAdapterGoodsSortHome;
import com.milato.ddmall.MyAdapter.RecyclerAdapterPromotionHome;
import com.milato.ddmall.MyAdapter.ViewPagerAdapterBannerHome;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.goodsSort.GoodsInfoActivity;
import com.milato.ddmall.activity.goodsSort.SearchListActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.CatalogHomeEntity;
import com.milato.ddmall.entity.CheckSignInEntity;
import com.milato.ddmall.entity.CheckTicketEntity;
import com.milato.ddmall.entity.GetTicketHomeEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.GoodsInfoEntity;
import com.milato.ddmall.entity.NoticeHomeEntity;
import com.milato.ddmall.entity.SignInEntity;
import com.milato.ddmall.entity.UserLogin;
import com.milato.ddmall.entity.params.CartKeyValue;
import com.milato.ddmall.entity.params.CartUpdateParams;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.entity.params.SignInParams;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HomeFragment extends Fragment {
    /**
     * These fields are assigned by the generated binder during onCreateView and set back to null
     * in onDestroyView, so they are only usable while the view exists.
     */
    @Bind(R.id.recyclerview_goods_sort)
    RecyclerView recyclerviewGoodsSort;
    @Bind(R.id.viewpager_banner)
    ViewPager viewpagerBanner;
    @Bind(R.id.recyclerview_promotion_home)
    RecyclerView recyclerviewPromotionHome;
    @Bind(R.id.circle_indicator_home)
    CircleIndicator circleIndicatorHome;
    @Bind(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @Bind(R.id.swipe_home)
    SwipeRefreshLayout swipeHome;
    @Bind(R.id.img_fudai)
    ImageView imgFudai;
    @Bind(R.id.img_dadou)
    ImageView imgDadou;
    @Bind(R.id.ll_dadou)
    LinearLayout llDadou;
    @Bind(R.id.ll_fudai)
    LinearLayout llFudai;
    @Bind(R.id.tv_fudai_tip)
    TextView tvFudaiTip;
    @Bind(R.id.tv_dadou_tip)
    TextView tvDadouTip;
    @Bind(R.id.ll_promotion)
    LinearLayout llPromotion;
    @Bind(R.id.ll_parent_home)
    LinearLayout llParentHome;

    /**
     * A new ImageView is created on every add-to-cart click and handed to the activity's setAnim
     * as the flying marker.
     */
    private ImageView ball;//飞入动画
    private GridLayoutManager layoutManagerGoodsSort = null;//商品分类
    private ViewPagerAdapterBannerHome mBannerAdapter = null;//广告轮播图片
    private RecyclerAdapterPromotionHome myAdapterPromotion = null;//限时折扣
    private RecycleAdapterGoodsSortHome mAdapterGoodsSort = null;//商品分类
    private List<CatalogHomeEntity.DataEntity> mGoodsSort = null;//商品分类列表
    private List<GoodsDataEntity> mGoodsInfo = null;//商品信息列表
    private WebService mService = null;
    private List<NoticeHomeEntity.DataEntity> mNotice = null;//公告列表
    /**
     * This list is rebuilt on every notice response, and its size is the modulus the banner
     * handler uses to wrap the page index.
     */
    private List<ImageView> listBannerImg = new ArrayList<ImageView>();
    /**
     * The scheduler thread increments this value without bound, and onPageSelected overwrites it
     * with the page the user lands on. The handler wraps it, so with 3 images a value of 7 selects
     * page 1.
     */
    private int currentItem = 0;
    /**
     * It is cast in initViews, so the host activity must be a MenuActivity.
     */
    private MenuActivity mActivity = null;//主界面
    private SharedPreferences sharedPreferences = null;
    /**
     * Built from the cached phone and password, which become empty strings when nothing is cached.
     * getToken sends it on every re-login.
     */
    private LoginParams loginParams = null;
    /**
     * It is shown only from onCreateView when the network is up. stopLoading, the promotion
     * callback and the failure callbacks dismiss it.
     */
    private ProgressDialog mDialogLoad = null;//加载数据提示框
    private ProgressDialog mDialogSign = null;//签到提示框
    /**
     * Set by both ticket callbacks. When false, clicks on the fudai panel do nothing.
     */
    private boolean hasFudaileft = false;//是否有可开福袋
    /**
     * Price of the item whose add-to-cart response is being handled. It is set just before the
     * cart callback runs.
     */
    private double priceAdd = 0;//购物车添加量
    /**
     * Computed in initViews before any request is sent, so Picasso's resize in the notice callback
     * always gets the final banner size.
     */
    private int bannerWidth = 0, bannerHeight = 0;//轮播图尺寸
    private List<ImageView> listImages = new ArrayList<ImageView>();

    // 刷新商品分类回调
    private Callback<CatalogHomeEntity> callbackCatalog = new Callback<CatalogHomeEntity>() {
        @Override
        public void onResponse(Response<CatalogHomeEntity> response, Retrofit retrofit) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    mGoodsSort = response.body().getData();
                    mAdapterGoodsSort.setDatas(mGoodsSort);
                    recyclerviewGoodsSort.setAdapter(mAdapterGoodsSort);
                    Call<NoticeHomeEntity> callNotice = mService.getNoticeHome(Constant.token);
                    callNotice.enqueue(callbackNotice);
                } else {
                    stopLoading();
                }
            } else if (response.code() == 401) {
                getToken();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // A network failure stops both loading indicators, and the later steps of the chain
            // are never requested.
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            if (swipeHome.isRefreshing()) {
                swipeHome.setRefreshing(false);
            }
        }
    };
    /**
     * Handles the re-login started by any 401. Status 1 stores the new token globally and under
     * "token_cache" in preferences, so later requests and later launches use it. Any other outcome
     * just ends loading.
     */
    private Callback<UserLogin> callbackLogin = new Callback<UserLogin>() {
        @Override
        public void onResponse(Response<UserLogin> response, Retrofit retrofit) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Constant.token = response.body().getToken();
                    editor.putString("token_cache", Constant.token);
                    // commit writes synchronously, so the token is saved before the catalog
                    // request goes out.
                    editor.commit();
                    // 刷新商品列表
                    Call<CatalogHomeEntity> callCatalog = mService.getCatalog(Constant.token);
                    callCatalog.enqueue(callbackCatalog);

                } else {
                    stopLoading();
                }
            } else {
                stopLoading();
            }
        }

        // A failed re-login ends loading and the page stays as it was.
        @Override
        public void onFailure(Throwable t) {
            stopLoading();
        }
    };
    // 加入购物车更新
    private Callback<CartUpdateEntity> callbackCartUpdate = new Callback<CartUpdateEntity>() {
        @Override
        public void onResponse(Response<CartUpdateEntity> response, Retrofit retrofit) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    Constant.numCart++;
                    Constant.priceAll += priceAdd;
                    mActivity.setGoodsNum(Constant.numCart);
                }
            } else if (response.code() == 401) {
                // After a 401 the add is not resent. The re-login reloads the home data instead.
                getToken();
            }
        }

        // Failures change nothing. The fly-in animation has already run before the request was
        // sent.
        @Override
        public void onFailure(Throwable t) {

        }
    };
    /**
     * This is the last step of the home chain, so any HTTP response dismisses the loading dialog.
     * The page data is replaced only on status 1.
     */
    private Callback<GoodsInfoEntity> callbackPromotion = new Callback<GoodsInfoEntity>() {
        @Override
        public void onResponse(Response<GoodsInfoEntity> response, Retrofit retrofit) {
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // For a pull-to-refresh, this stops the spinner, stops the old banner timer
                    // and rewinds the index so the banner restarts from its first page.
                    if (swipeHome.isRefreshing()) {
                        swipeHome.setRefreshing(false);
                        if (scheduledExecutorService != null) {
                            scheduledExecutorService.shutdown();
                        }
                        currentItem = 0;
                    }
                    // Every successful load replaces the handler and timer through startAd, so
                    // only one timer is ever running.
                    startAd();
                    mGoodsInfo = response.body().getData();
                    // Item click listeners index into this list, so their positions refer to the
                    // most recent response.
                    myAdapterPromotion.setListDatas(mGoodsInfo);
                }
            } else if (response.code() == 401) {
                getToken();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            if (swipeHome.isRefreshing()) {
                swipeHome.setRefreshing(false);
            }
        }
    };
    /**
     * On status 1, the sign-in check is queued first so the chain keeps moving. Then one banner
     * image is created per notice, and the pager, indicator and page listener are rebuilt.
     */
    private Callback<NoticeHomeEntity> callbackNotice = new Callback<NoticeHomeEntity>() {
        @Override
        public void onResponse(Response<NoticeHomeEntity> response, Retrofit retrofit) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // 请求签到情况
                    Call<CheckSignInEntity> callCheckSignIn = mService.checkSignIn(Constant.token);
                    callCheckSignIn.enqueue(callbackCheckSignIn);

                    mNotice = response.body().getData();
                    listBannerImg.clear();
                    for (int i = 0; i < mNotice.size(); i++) {
                        // The index is copied into a final local so each click listener keeps its
                        // own notice position.
                        final int position = i;
                        listBannerImg.add(new ImageView(getActivity()));
                        Log.i("imgPath" + i + " = ", mNotice.get(i).getAppImage());
                        // Each image is fetched asynchronously and scaled to the banner size
                        // computed in initViews.
                        Picasso.with(getActivity()).load(mNotice.get(i).getAppImage()).resize(bannerWidth, bannerHeight).into(listBannerImg.get(i));
                        listBannerImg.get(i).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String keyWord = mNotice.get(position).getKeyWord();
                                Intent intentNotice = null;
                                // The notice type chooses the destination: 0 opens a notice, 1 a
                                // goods page, 2 a keyword search, 3 a full-cut list. Other types
                                // do nothing. For types 0, 1 and 3, keyWord must hold a decimal
                                // integer for Integer.parseInt to succeed.
                                switch (mNotice.get(position).getType()) {
                                    case 0:
                                        intentNotice = new Intent(getActivity(), NoticeActivity.class);
                                        intentNotice.putExtra("noticeId", Integer.parseInt(keyWord));
                                        startActivity(intentNotice);
                                        break;
                                    case 1:
                                        Intent intentInfo = new Intent(getActivity(), GoodsInfoActivity.class);
                                        intentInfo.putExtra("goodsId", Integer.parseInt(keyWord));
                                        startActivity(intentInfo);
                                        break;
                                    case 2:
                                        Intent intent = new Intent(getActivity(), SearchListActivity.class);
                                        intent.putExtra("keyWord", keyWord);
                                        startActivity(intent);
                                        break;
                                    case 3:
                                        Intent intentFull = new Intent(getActivity(), FullCutListActivity.class);
                                        intentFull.putExtra("fullCutId", Integer.parseInt(mNotice.get(position).getKeyWord()));
                                        startActivity(intentFull);
                                        break;
                                }
                            }
                        });

                    }
                    // A fresh adapter is built for each response. Clearing listeners before the
                    // indicator and this listener attach keeps them from piling up over repeated
                    // refreshes.
                    mBannerAdapter = new ViewPagerAdapterBannerHome(listBannerImg);
                    viewpagerBanner.setAdapter(mBannerAdapter);
                    viewpagerBanner.clearOnPageChangeListeners();
                    circleIndicatorHome.setViewPager(viewpagerBanner);
                    viewpagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // This keeps the auto-scroll index in step with the page the user
                            // swiped to, so the next tick moves on from there.
                            currentItem = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            // Scroll state 0 is idle and 1 is dragging. Settling (2) leaves the
                            // flag unchanged, so auto-advance pauses from the start of a drag
                            // until the pager comes to rest.
                            switch (state) {
                                case 0:
                                    isViewPagerTouch = false;
                                    break;
                                case 1:
                                    isViewPagerTouch = true;
                                    break;
                            }
                        }
                    });
                } else {
                    stopLoading();
                }
            } else if (response.code() == 401) {
                getToken();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            if (swipeHome.isRefreshing()) {
                swipeHome.setRefreshing(false);
            }
        }
    };
    /**
     * Set from the sign-in check and the sign-in reply. When true, clicks on the dadou panel send
     * nothing.
     */
    private boolean isSignIn = false;//是否已签到
    /**
     * Any HTTP 200 requests the promotion list before the body is read, so the chain continues
     * whatever the sign-in status is. Status -1 shows the panel as not signed in and 1 as done.
     * Other statuses leave the panel as it was.
     */
    private Callback<CheckSignInEntity> callbackCheckSignIn = new Callback<CheckSignInEntity>() {
        @Override
        public void onResponse(Response<CheckSignInEntity> response, Retrofit retrofit) {
            if (response.code() == 200) {

                // 限时折扣
                HashMap<String, Integer> mMap = new HashMap<String, Integer>();
                mMap.put("offset", 0);
                mMap.put("limit", 8);
                // Offset 0 and limit 8 are passed directly, so the home list holds at most the
                // first eight discounted goods.
                Call<GoodsInfoEntity> callPromotion = mService.getPromotion(Constant.token, 0, 8);
                callPromotion.enqueue(callbackPromotion);

                switch (response.body().getStatus()) {
                    case -1:  // 未签到
                        isSignIn = false;
                        imgDadou.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_dadou_yes));
                        tvDadouTip.setText("领100达豆");
                        tvDadouTip.setTextColor(getActivity().getResources().getColor(R.color.home_text_red));
                        break;
                    case 1:  // 已完成签到
                        isSignIn = true;
                        imgDadou.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_dadou_no));
                        tvDadouTip.setTextColor(getActivity().getResources().getColor(R.color.home_text_gray));
                        tvDadouTip.setText("今日已领");
                        break;
                }
            } else if (response.code() == 401) {
                getToken();
            } else {
                stopLoading();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            if (mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            if (swipeHome.isRefreshing()) {
                swipeHome.setRefreshing(false);
            }
        }
    };
    /**
     * The sign-in dialog is dismissed first for every response. Status -1 only redraws the panel
     * as done, and isSignIn keeps its value.
     */
    private Callback<SignInEntity> callbackSignIn = new Callback<SignInEntity>() {
        @Override
        public void onResponse(Response<SignInEntity> response, Retrofit retrofit) {
            if (mDialogSign.isShowing()) {
                mDialogSign.dismiss();
            }
            if (response.code() == 200) {
                switch (response.body().getStatus()) {
                    case -1:  // 重复签到
                        imgDadou.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_dadou_no));
                        tvDadouTip.setText("今日已领");
                        tvDadouTip.setTextColor(getActivity().getResources().getColor(R.color.home_text_gray));
                        break;
                    case 1:  // 签到成功
                        // doClick sends a sign-in only while isSignIn is false, so this toggle
                        // sets it to true.
                        isSignIn = !isSignIn;
                        imgDadou.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_dadou_no));
                        tvDadouTip.setText("今日已领");
                        tvDadouTip.setTextColor(getActivity().getResources().getColor(R.color.home_text_gray));
                        // 签到成功提示
                        View viewPop = LayoutInflater.from(getActivity()).inflate(R.layout.popup_sign_in_home, null);
                        // The popup wraps its content. It is centered over the root layout, the
                        // window is dimmed to half alpha, and full alpha returns when the popup is
                        // dismissed by any means.
                        final PopupWindow mWindow = new PopupWindow(viewPop, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        ImageView ivClose = (ImageView) viewPop.findViewById(R.id.iv_sign_close);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mWindow.dismiss();
                            }
                        });
                        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                windowAlpha(1.0f);
                            }
                        });
                        // Focusable lets the popup take input focus away from the fragment while
                        // it is shown.
                        mWindow.setFocusable(true);
                        mWindow.showAtLocation(llParentHome, Gravity.CENTER, 0, 0);
                        windowAlpha(0.5f);
                        break;
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            if (mDialogSign.isShowing()) {
                mDialogSign.dismiss();
            }
        }
    };
    /**
     * Compares today's open count with the daily limit. With limit 3 and count 0 it shows the
     * first-time prompt. With count 1 it shows 3 - 1 = 2 left. With count 3 or more it shows done
     * and clears hasFudaileft. Status -1 marks none available. Other statuses and failures change
     * nothing.
     */
    retrofit.Callback<CheckTicketEntity> callbackCheckTicket = new retrofit.Callback<CheckTicketEntity>() {
        @Override
        public void onResponse(Response<CheckTicketEntity> response, Retrofit retrofit) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    int leftNum = response.body().getResult().getDailySignLimit();
                    int getNum = response.body().getResult().getCheckInCount();
                    if (getNum < leftNum) {
                        hasFudaileft = true;
                        imgFudai.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_fudai_yes));
                        tvFudaiTip.setTextColor(getActivity().getResources().getColor(R.color.home_text_red));
                        if (getNum == 0) {
                            tvFudaiTip.setText("随机领取奖品");
                        } else {
                            tvFudaiTip.setText("剩余" + (leftNum - getNum) + "个可开");
                        }
                    } else {
                        hasFudaileft = false;
                        imgFudai.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_fudai_no));
                        tvFudaiTip.setTextColor(getActivity().getResources().getColor(R.color.home_text_gray));
                        tvFudaiTip.setText("今日已领");
                    }
                } else if (response.body().getStatus() == -1) {
                    hasFudaileft = false;
                    tvFudaiTip.setText("暂无可开福袋");
                    tvFudaiTip.setTextColor(getActivity().getResources().getColor(R.color.home_text_gray));
                    imgFudai.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_fudai_no));
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {

        }
    };
    /**
     * Opens a bag and then redraws the panel from the returned counts. Equal counts mean none are
     * left. Otherwise, for example limit 3 and count 2, it shows 1 left and hasFudaileft stays
     * true. The coupon popup is shown either way.
     */
    private Callback<GetTicketHomeEntity> callbackGetTicketHome = new Callback<GetTicketHomeEntity>() {
        @Override
        public void onResponse(Response<GetTicketHomeEntity> response, Retrofit retrofit) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    int ticketLeft = response.body().getCoupon().getDailySignLimit();
                    int ticketCount = response.body().getCoupon().getCheckInCount();
                    if (ticketCount == ticketLeft) {
                        hasFudaileft = false;
                        tvFudaiTip.setText("今日已领");
                        tvFudaiTip.setTextColor(getActivity().getResources().getColor(R.color.home_text_gray));
                        imgFudai.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_fudai_no));
                    } else {
                        tvFudaiTip.setText("剩余" + (ticketLeft - ticketCount) + "个可开");
                        tvFudaiTip.setTextColor(getActivity().getResources().getColor(R.color.home_text_red));
                        imgFudai.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_fudai_yes));
                    }

                    Log.i("response = ", "" + response.body().getCoupon().getUseBaseLine());

                    // 弹出优惠券信息
                    View viewPop = LayoutInflater.from(getActivity()).inflate(R.layout.popup_ticket, null);
                    final PopupWindow mWindow = new PopupWindow(viewPop, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    ImageView ivClose = (ImageView) viewPop.findViewById(R.id.iv_ticket_close);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mWindow.dismiss();
                        }
                    });
                    TextView tvValue = (TextView) viewPop.findViewById(R.id.tv_ticket_value);
                    TextView tvName = (TextView) viewPop.findViewById(R.id.tv_ticket_type);
                    TextView tvTip = (TextView) viewPop.findViewById(R.id.tv_ticket_tip);
                    TextView tvCode = (TextView) viewPop.findViewById(R.id.tv_ticket_code);
                    TextView tvTime = (TextView) viewPop.findViewById(R.id.tv_ticket_use_time);
                    tvValue.setText(response.body().getCoupon().getValue() + "");
                    tvName.setText(response.body().getCoupon().getName());
                    String date = "";
                    long longStart = Utils.string2LongTime(response.body().getCoupon().getUseStart());
                    long longEnd = Utils.string2LongTime(response.body().getCoupon().getUseEnd());
                    date = Utils.long2StringTime(longStart) + "~" + Utils.long2StringTime(longEnd);
                    long currentTime = System.currentTimeMillis();
                    // Integer division gives whole days from now to the end time, truncated. An
                    // end 36 hours away gives 129,600,000 ms, which becomes 1 day.
                    long days = (longEnd - currentTime) / 1000 / 60 / 60 / 24;
                    tvTime.setText(date + "(" + days + "天后到期）");
                    tvCode.setText("优惠码：" + response.body().getCoupon().getCode());
                    tvTip.setText("订单满" + response.body().getCoupon().getUseBaseLine() + "元可用");
                    mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            windowAlpha(1.0f);
                        }
                    });
                    mWindow.setFocusable(true);
                    mWindow.showAtLocation(llParentHome, Gravity.CENTER, 0, 0);
                    windowAlpha(0.5f);
                } else {
                    // Any status other than 1 shows the server's message. Status -3 also marks the
                    // panel as having no bags left.
                    Utils.showMsg(getActivity(), response.body().getMessage());
                    if (response.body().getStatus() == -3) {
                        hasFudaileft = false;
                        tvFudaiTip.setText("暂无可开福袋");
                        tvFudaiTip.setTextColor(getActivity().getResources().getColor(R.color.home_text_gray));
                        imgFudai.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.bg_fudai_no));
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {

        }
    };
    /**
     * startAd recreates this handler from a Retrofit callback, which Retrofit delivers on the main
     * thread on Android. So handleMessage runs on the main thread, where the ViewPager may be
     * changed.
     */
    private Handler handler = null;
    /**
     * Replaced on every startAd after the previous one is shut down, and shut down in onDestroy.
     */
    private ScheduledExecutorService scheduledExecutorService = null;
    /**
     * Written by the banner page listener and read by ScrollTask on the scheduler thread.
     */
    private boolean isViewPagerTouch = false;


    /**
     * Every 401 in the home chain and the cart callback ends up here. The login reply then re-runs
     * the catalog step.
     */
    private void getToken() {
        Call<UserLogin> callLogin = mService.getToken(loginParams);
        callLogin.enqueue(callbackLogin);
    }

    /**
     * Each indicator is touched only if it is active, so this can be called from any step of the
     * chain.
     */
    private void stopLoading() {
        if (mDialogLoad.isShowing()) {
            mDialogLoad.dismiss();
        }
        if (swipeHome.isRefreshing()) {
            swipeHome.setRefreshing(false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before initViews, which uses the bound fields. initViews also
        // creates mService, which the next request needs.
        ButterKnife.bind(this, view);
        initViews();
        // 请求优惠券状态
        Call<CheckTicketEntity> callTicketEntity = mService.checkTicketEntity(Constant.token);
        callTicketEntity.enqueue(callbackCheckTicket);
        // When offline, no dialog is shown and the page stays empty until a pull-to-refresh
        // succeeds.
        if (Utils.isNetworkConnected(getActivity())) {
            mDialogLoad.show();
            initData();
        } else {
            Utils.showMsg(getActivity(), "网络不可用");
        }
        return view;
    }

    /**
     * Starts the catalog chain and the ticket check independently. Their callbacks update
     * different parts of the page.
     */
    private void initData() {
        // 刷新商品分类
        Call<CatalogHomeEntity> callCatalog = mService.getCatalog(Constant.token);
        callCatalog.enqueue(callbackCatalog);
        // 请求优惠券状态
        Call<CheckTicketEntity> callTicketEntity = mService.checkTicketEntity(Constant.token);
        callTicketEntity.enqueue(callbackCheckTicket);
    }

    private void initViews() {
        tvTitleMenu.setText("示例商城");
        mDialogLoad = new ProgressDialog(getActivity());
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(false);
        mDialogLoad.setMessage("正在加载...");

        mDialogSign = new ProgressDialog(getActivity());
        mDialogSign.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogSign.setCancelable(false);
        mDialogSign.setCanceledOnTouchOutside(false);
        mDialogSign.setMessage("正在签到...");

        mService = WebConect.getInstance().getmWebService();
        mActivity = (MenuActivity) getActivity();
        sharedPreferences = getActivity().getSharedPreferences("ddmall_share", getActivity().MODE_PRIVATE);
        String phone = sharedPreferences.getString("phone_cache", "");
        String pwd = sharedPreferences.getString("pwd_cache", "");
        loginParams = new LoginParams(phone, pwd);
        // 商品分类
        layoutManagerGoodsSort = new GridLayoutManager(getActivity(), 4);
        recyclerviewGoodsSort.setLayoutManager(layoutManagerGoodsSort);
        mAdapterGoodsSort = new RecycleAdapterGoodsSortHome(getActivity());
        mAdapterGoodsSort.setOnItemClickListener(new RecycleAdapterGoodsSortHome.OnItemClickListener() {
            // The position indexes the latest catalog list. The activity receives both catalog ids
            // and switches to the goods tab. goPosition is called only if that fragment is already
            // added.
            @Override
            public void OnItemClick(View view, int posotion) {
                // 商品分类点击
                mActivity.setFirstCatalogId(mGoodsSort.get(posotion).getFirstCatalogId());
                mActivity.setSecondCatalogId(mGoodsSort.get(posotion).getSecondCatalogId());
                mActivity.getRadioButtonGoods().setChecked(true);
                if (mActivity.getGoodsSortFragment().isAdded()) {
                    mActivity.getGoodsSortFragment().goPosition();
                }
            }
        });
        recyclerviewGoodsSort.setAdapter(mAdapterGoodsSort);
        // 限时折扣
        recyclerviewPromotionHome.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int screenWidth = Utils.getDensityWidth(getActivity());
        int widgetWidth = Utils.dip2px(getActivity(), 170);
        // Two 170dp cards share the row, and the leftover width becomes three equal gaps. On a
        // 1080px-wide screen at density 3, each card is 510px and the gap is (1080 - 1020) / 3 =
        // 20px.
        int spacing = (screenWidth - widgetWidth * 2) / 3;
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, spacing);
        recyclerviewPromotionHome.addItemDecoration(itemDecoration);
        myAdapterPromotion = new RecyclerAdapterPromotionHome();
        myAdapterPromotion.setContext(getActivity());
        recyclerviewPromotionHome.setAdapter(myAdapterPromotion);
        // 商品详情页
        myAdapterPromotion.setOnItemClickListener(new RecyclerAdapterPromotionHome.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // 限时折扣列表点击
                Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                intent.putExtra("goodsId", mGoodsInfo.get(position).getId());
                startActivity(intent);
            }
        });
        // 添加到购物车
        myAdapterPromotion.setmOnAddClickListener(new RecyclerAdapterPromotionHome.OnAddClickListener() {
            @Override
            public void OnAddClick(View view, String goodsId, double price) {
                // 飞入动画
                int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                view.getLocationInWindow(startLocation);//这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                ball = new ImageView(getActivity());// 动画用的小球图片
                ball.setImageResource(R.drawable.sign); // 设置小球的图片
                // The start point moves 15dp right and down from the button's window position
                // before the activity animates the marker.
                startLocation[0] += Utils.dip2px(getActivity(), 15);
                startLocation[1] += Utils.dip2px(getActivity(), 15);
                mActivity.setAnim(ball, startLocation);
                // 添加到购物车
                if (Utils.isNetworkConnected(getActivity())) {
                    // Each request keeps its own price and hands it to the callback with its response.
                    final double addPrice = price;
                    Call<CartUpdateEntity> callCartUpdate = mService.getCartUpdate(Constant.token, new CartUpdateParams(new CartKeyValue(goodsId, "add").toString()));
                    callCartUpdate.enqueue(new Callback<CartUpdateEntity>() {
                        @Override
                        public void onResponse(Response<CartUpdateEntity> response, Retrofit retrofit) {
                            // The callback runs on the main thread, and priceAdd is written just
                            // before the shared handler reads it, so that handler sees this
                            // request's price.
                            priceAdd = addPrice;
                            callbackCartUpdate.onResponse(response, retrofit);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            callbackCartUpdate.onFailure(t);
                        }
                    });
                } else {
                    Utils.showMsg(getActivity(), "网络不可用");
                }
            }
        });
        // 广告轮播图片
        ViewGroup.LayoutParams params = viewpagerBanner.getLayoutParams();
        // 获取图片宽高
        bannerWidth = Utils.getDensityWidth(getActivity());
        // The banner keeps a 320:130 shape. A 1080px width gives 1080 / 320 * 130 = 438.75,
        // truncated to 438.
        bannerHeight = (int) ((double) bannerWidth / 320 * 130);
        params.width = bannerWidth;
        params.height = bannerHeight;
        viewpagerBanner.setLayoutParams(params);

        // 刷新数据
        swipeHome.setColorSchemeResources(R.color.blue_old, R.color.text_red_cart, R.color.black);
        // A refresh shows only the swipe spinner, not the dialog. The promotion callback or a
        // failure callback stops it.
        swipeHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utils.isNetworkConnected(getActivity())) {
                    initData();
                } else {
                    if (swipeHome.isRefreshing()) {
                        swipeHome.setRefreshing(false);
                    }
                    Utils.showMsg(getActivity(), "网络不可用");
                }
            }
        });
    }

    /**
     * All three panels land here through the binder's listeners, and the view id picks the action.
     */
    @OnClick({R.id.ll_promotion, R.id.ll_fudai, R.id.ll_dadou})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.ll_promotion: // 限时折扣详情列表
                Intent intent = new Intent(getActivity(), PromotionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_dadou:  // 领达豆
                // When already signed in, the click is ignored.
                if (!isSignIn) {  // 未签到
                    if (Utils.isNetworkConnected(getActivity())) {
                        mDialogSign.show();
                        Call<SignInEntity> callSignIn = mService.signIn(Constant.token, new SignInParams("android"));
                        callSignIn.enqueue(callbackSignIn);
                    } else {
                        Utils.showMsg(getActivity(), "网络不可用");
                    }
                }
                break;
            case R.id.ll_fudai:
                // When no bag is left, the click is ignored.
                if (hasFudaileft) {  // 有福袋可以开
                    // 获取优惠券主页面 并签到福袋
                    getTicketHome();
                }
                break;
        }
    }

    /**
     * 获取优惠券主页面 并签到福袋
     */
    private void getTicketHome() {
        Call<GetTicketHomeEntity> callGetticketHome = mService.getTicketHome(Constant.token);
        callGetticketHome.enqueue(callbackGetTicketHome);
    }

    /**
     * 设置窗口透明度
     */
    private void windowAlpha(float alphaValue) {
        // Changing the activity window's alpha dims the whole screen behind a popup. Callers pass
        // 0.5 on show and 1.0 on dismiss.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alphaValue;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 开启广告轮播
     */
    private void startAd() {
        Log.i("startAD ", "===========================================");
        // The handler only moves the pager. ScrollTask advances the index on another thread and
        // posts here.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // This guards the modulo against an empty banner list.
                if (listBannerImg.size() > 0) {
                    // With 3 images and currentItem 4, the pager goes to page 1.
                    viewpagerBanner.setCurrentItem(currentItem % listBannerImg.size());
                }
            }
        };
        // The previous timer is stopped first, so repeated loads never leave two timers advancing
        // the index.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The first tick comes one second after start, and then one every two seconds.
        scheduledExecutorService.scheduleAtFixedRate(
                new ScrollTask(), 1, 2, TimeUnit.SECONDS);


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is stopped only here. onDestroyView only unbinds the views.
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 自动轮播
     */
    private class ScrollTask implements Runnable {

        /**
         * Runs on the scheduler thread. It holds the banner view's monitor while it checks the
         * touch flag and advances the index, and leaves the pager change to the handler.
         */
        public void run() {
            synchronized (viewpagerBanner) {
                if (!isViewPagerTouch) {
                    currentItem++;
                    // An empty message is enough. The handler reads currentItem itself when it
                    // handles the message.
                    handler.obtainMessage().sendToTarget();
                }
            }
        }

    }
}
