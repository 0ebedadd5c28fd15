/*
 * Shows a supplier brand-offer screen: a promotions fragment fills the main container, and a
 * top-right filter button opens a popup grid of brands fetched over Retrofit. Picking a brand
 * tells the fragment to reload with that brand's city id. The popup list starts with a local "全部"
 * entry, which is inserted both before and after the network result so that positions in mListData
 * match the adapter. A cart bar reads count and total from the ShoppingCart singleton on resume
 * and on each EventBus cart event, and setAnim flies a view to the cart badge.
 */
package com.milato.ddmall.activity.goodsSort;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.adapter.BrandOfferPopupAdapter;
import com.milato.ddmall.entity.BrandOfferPopupEntity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.GridSpacingItemDecoration;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 品牌特惠
 */
public class BrandOfferActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageButton leftButton;
    @Bind(R.id.header_name)
    TextView headerName;
    @Bind(R.id.right_button)
    ImageButton rightButton;
    @Bind(R.id.rightBtn)
    Button rightBtn;
    @Bind(R.id.fragment_brand_offer)
    LinearLayout fragmentBrandOffer;
    @Bind(R.id.tv_price_cart)
    TextView tvPriceCart;
    @Bind(R.id.btn_go_cart)
    TextView btnGoCart;
    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;
    @Bind(R.id.iv_shade)
    ImageView ivShade;

    private View contextView;//popup的根view
    private PopupWindow popupWindow;//popupWindow
    private SalesPromotionsFragment mFragment;
    private BrandOfferPopupAdapter mAdapter;
    private Context mContext;//上下文
    private WebService mWebservice = null;
    private double priceAdd = 0;// 加入购物车添加金额
    private int lastVisibleItem = 0;// 加载更多需要
    private boolean isLoadMore = false;// 判断是否加载更多
    private int countTotal = 0;    // 总条数
    private ProgressDialog mDialogLoad = null;
    private List<BrandOfferPopupEntity.DataEntity> mListData = new ArrayList<>();

    private boolean isShow = false;
    private ViewGroup animParent;
    private ImageView ball; // 执行动画的对象

    // 代表全部品牌的id
    public static final int ALLBRANDCITYID = 273;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate. The init steps must run in this
        // order, because initListener attaches listeners to popupWindow and mAdapter, which exist
        // only after initView.
        setContentView(R.layout.activity_brand_offer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up cart changes made on other screens. Registration pairs with the
        // unregister in onPause, so cart events arrive only while the activity is resumed.
        updateNum();
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        // The event object is not read; the singleton is queried again.
        updateNum();
    }

    private void updateNum() {
        // The badge starts INVISIBLE, keeping its layout space, and shows only for a nonzero
        // quantity. Its text is capped: 150 shows "99+" and 7 shows "7".
        tvCartNum.setVisibility(View.INVISIBLE);
        int quantity = ShoppingCart.instance().getGoodsQuantity();
        if (quantity != 0) {
            tvCartNum.setVisibility(View.VISIBLE);
        }
        tvCartNum.setText(quantity > 99 ? "99+" : "" + quantity);
        tvPriceCart.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(ShoppingCart.instance().getGoodsOriginalTotalPrice())));
    }

    /**
     * 初始化View
     */
    private void initView() {
        // 初始化加载对话框
        mDialogLoad = new ProgressDialog(this);
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(true);
        mDialogLoad.setMessage("正在加载...");
        // 引进WebService
        mWebservice = WebConect.getInstance().getmWebService();
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_screen_off));
        setTitle("供应商直销");
        // The popup content is inflated once; initRecycleView finds its grid in it and
        // initPopupWindow wraps it, so it must exist before both calls.
        contextView = LayoutInflater.from(this).inflate(R.layout.popup_brand_offer, null);
        initFragment();
        initRecycleView();
        initPopupWindow();
    }

    private void initFragment() {
        // The fragment is built for the brand-offer type. Because commit is asynchronous,
        // refreshBrandOfferData is reached only through a later brand click.
        mFragment = SalesPromotionsFragment.newInstance(SalesPromotionsFragment.PARAMTYPE_BRANDOFFER);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_brand_offer, mFragment);
        fragmentTransaction.commit();
    }

    /**
     * 获取品牌列表数据
     */
    private void initData() {
        // 获取品牌筛选列表数据
        Call<BrandOfferPopupEntity> callBrandOfferData = mWebservice.getBrandOfferPopup();
        callBrandOfferData.enqueue(callbackBrandOfferData);
    }

    /**
     * 各种监听
     */
    private void initListener() {
        btnGoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ShoppingCartActivity.class));
            }
        });
        // 隐藏popupwindows修改右上角图片
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // This listener fires however the popup closes, including outside touches, so the
            // shade and icon are reset in every case.
            @Override
            public void onDismiss() {
                dismiss();

            }
        });
        // Item点击事件
        mAdapter.setOnBrandItemClickListener(new BrandOfferPopupAdapter.OnBrandItemClickListener() {
            @Override
            public void OnBrandItemClick(View view, int position, String brandId) {
                Log.i("tag_BrandOfferItem", "Click");
                // position indexes mListData, the same list handed to the adapter, so position 0
                // is the "全部" entry and its id ALLBRANDCITYID is passed like any brand id.
                mFragment.refreshBrandOfferData(mListData.get(position).getBrandCityId());
                dismiss();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupIsShow();
            }
        });
    }

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {
        // The popup is full width and 500 pixels high. Focusable plus outside-touchable lets a
        // touch outside it or the back key close it. The background drawable is set because older
        // platform versions dismiss on an outside touch only when a background exists.
        popupWindow = new PopupWindow(contextView,
                ViewGroup.LayoutParams.MATCH_PARENT, 500);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(true);
        popupWindow.setFocusable(true);

    }

    private void initRecycleView() {
        RecyclerView mRecycleView = (RecyclerView) contextView.findViewById(R.id.rv_popup_brandoffer);
        GridLayoutManager mManager = new GridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(mManager);
        mRecycleView.addItemDecoration(new GridSpacingItemDecoration(3, Utils.dip2px(this, 10), true));
        // 设置适配器
        mAdapter = new BrandOfferPopupAdapter(this);
        mRecycleView.setAdapter(mAdapter);
        // "全部" is inserted before the adapter receives the list, so the popup has one item even if
        // the request fails.
        setAllBrandType();
        mAdapter.setListData(mListData);
    }

    /**
     * 显示PopupWindow和修改右边按钮样式
     */
    public void popupIsShow() {
        // The shade is shown at 60% opacity, and the popup drops down directly under the filter
        // button with no offset.
        ivShade.setVisibility(View.VISIBLE);
        ivShade.setAlpha(0.6f);
        popupWindow.showAsDropDown(rightButton, 0, 0);
        isShow = true;
        setRightBtnBg();
    }

    public void setRightBtnBg() {
        // The icon depends only on isShow, so callers set the flag first.
        if (isShow) {
            rightButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_screen_on));
        } else {
            rightButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_screen_off));
        }
    }

    /**
     * 隐藏PopupWindow和修改右边按钮样式
     */
    public void dismiss() {
        // Reached from the dismiss listener and from a brand click; either path hides the shade
        // with GONE, clears the flag and shows the off icon.
        rightButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.img_screen_off));
        ivShade.setVisibility(View.GONE);
        popupWindow.dismiss();
        isShow = false;
        setRightBtnBg();
    }

    /************************************* retrofit *************************************/

    private Callback<BrandOfferPopupEntity> callbackBrandOfferData = new Callback<BrandOfferPopupEntity>() {
        @Override
        public void onResponse(Call<BrandOfferPopupEntity> call, Response<BrandOfferPopupEntity> response) {
            // A non-200 reply or a body status other than 1 leaves the current list, which then
            // holds only "全部", untouched.
            if (response.code() != 200) {
                return;
            }
            if (response.body().getStatus() != 1) {
                return;
            }
            // The server list replaces mListData, so "全部" has to be inserted again before the
            // adapter receives the new list; that same list then backs both the adapter and click
            // lookups.
            mListData = response.body().getData();
            setAllBrandType();
            mAdapter.setListData(mListData);
        }

        @Override
        public void onFailure(Call<BrandOfferPopupEntity> call, Throwable t) {

        }
    };

    private void setAllBrandType() {
        BrandOfferPopupEntity.DataEntity dataEntity = new BrandOfferPopupEntity.DataEntity();
        dataEntity.setBrandName("全部");
        dataEntity.setBrandCityId(ALLBRANDCITYID);
        // Inserts into whatever list mListData holds at the time, so each call adds one more
        // entry. It is called once per list object.
        mListData.add(0, dataEntity);
    }

    /**
     * 创建动画层
     */
    @Override
    public ViewGroup createAnimLayout() {
        // Each call adds a new full-screen transparent layer to the window's decor view, drawn
        // above the activity content; setAnim removes it when the animation ends.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }


    /**
     * 将View添加到动画层
     */
    @Override
    public View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        // The view is not added to vg here; setAnim adds it first. The window coordinates become
        // left and top margins, which place the view at that point because the layer fills the
        // decor view.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 设置商品购入购物车动画
     *
     * @param v              执行动画的View
     * @param startLocation  动画开始位置
     */
    public void setAnim(final View v, int[] startLocation) {
        animParent = null;
        animParent = createAnimLayout();
        // The layer is kept in a local because animParent is overwritten by the next setAnim call,
        // and the end callback must remove this call's own layer.
        final ViewGroup layer = animParent;
        animParent.addView(v);
        View view = addViewToAnimLayout(animParent, v, startLocation);
        int[] endLocation = new int[2];
        // 获取购物车数量在窗口中的位置
        tvCartNum.getLocationInWindow(endLocation);
        // The offsets run from the start point to the cart badge, both in window coordinates. For
        // example, a start of (100, 800) and a badge at (40, 1200) give endX -60 and endY 400.
        int endX = endLocation[0] - startLocation[0];
        int endY = endLocation[1] - startLocation[1];
        // Separate X and Y moves make a curved path: X accelerates, while Y first pulls back
        // slightly before moving toward the badge.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new AccelerateInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AnticipateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        // Passing false lets each child keep its own interpolator. setDuration on the set gives
        // both children 500 ms.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(500);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the view is hidden and its layer removed, so nothing stays drawn
                // over the window.
                v.setVisibility(View.GONE);
                // Removal is posted because onAnimationEnd runs during drawing, and changing the
                // hierarchy then is safer after the current frame.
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
