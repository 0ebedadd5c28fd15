/*
 * Shows the "最赚钱" goods screen. It inflates its layout, binds its views and places a
 * SalesPromotionsFragment made with PARAMTYPE_MOSTPROFIT into the fragment_brand_offer container.
 * A cart bar below the list shows an item-count badge and a total price, both read from the
 * ShoppingCart singleton. The bar is refreshed on each resume and on each ShoppingCart event
 * posted to EventBus, which this activity receives only between onResume and onPause. The
 * go-to-cart button opens ShoppingCartActivity.
 */
package com.milato.ddmall.activity.goodsSort;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MostProfitActivity extends BaseActivity {

    /** 动画平行树图（父布局）*/
    private ViewGroup animParent;
    /** 移动小球*/
    private ImageView ball;

    /** WEB服务管理器*/
    private WebService mWebservice = null;
    /** 设置全部商品价格 */
    private double priceAdd = 0.00;
    /** 最后一个可见的item */
    private int lastVisibleItem = 0;
    /** 是否已经加载 */
    private boolean isLoadMore = false;
    /** 商品总数量*/
    private int countTotal = 0;
    /** 数据加载动画 */
    private ProgressDialog mDialogLoad = null;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it. Binding also comes before super.onCreate, so the bound fields are already set when
        // BaseActivity's onCreate runs.
        super.setContentView(R.layout.activity_most_profit);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up cart changes made on other screens while this one was paused
        // and not subscribed.
        updateNum();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This unregister pairs with the register in onResume. EventBus throws if the same
        // subscriber registers twice, so the two calls must stay in these matching callbacks.
        EventBus.getDefault().unregister(this);

    }

    /**
     * With the default thread mode, this handler runs on the thread that posted the event and
     * touches views there. The posted cart is not used; updateNum reads the singleton instead.
     */
    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart cart) {
        updateNum();
    }

    /**
     * The badge is hidden first and shown only for a non-zero quantity. Counts over 99 are capped,
     * so 150 shows "99+" while 7 shows "7".
     */
    private void updateNum(){
        tvCartNum.setVisibility(View.INVISIBLE);
        int cartNum =  ShoppingCart.instance().getGoodsQuantity();
        if (cartNum != 0){
            tvCartNum.setVisibility(View.VISIBLE);
        }
        tvCartNum.setText(cartNum > 99 ? "99+" : (cartNum + ""));

        // The price shown is the cart's original total, formatted by the two Utils calls and
        // prefixed with the yuan sign.
        tvPriceCart.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(ShoppingCart.instance().getGoodsOriginalTotalPrice())));
    }


    private void initView(){
        mDialogLoad = new ProgressDialog(MostProfitActivity.this);
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(true);
        // 设置ProgressDialog 提示信息
        mDialogLoad.setMessage("正在加载...");

        mWebservice = WebConect.getInstance().getmWebService();

        setTitle("最赚钱");

        initFragment();
    }


    /**
     * 初始化Fragment
     *
     */
    private void initFragment() {
        Fragment mFragment = SalesPromotionsFragment.newInstance(SalesPromotionsFragment.PARAMTYPE_MOSTPROFIT);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager
                .beginTransaction();
        // replace removes any fragment already in the container, so when the activity is recreated
        // the restored fragment is swapped for a fresh one. commit only schedules the change; it
        // does not run it at once.
        mFragmentTransaction.replace(R.id.fragment_brand_offer, mFragment);
        mFragmentTransaction.commit();
    }

    private void initListener(){

        btnGoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click opens the cart screen over this one. The badge and price are brought
                // up to date again in onResume when the user comes back.
                startActivity(new Intent(context, ShoppingCartActivity.class));
            }
        });
    }

}
