/*
 * Special-offer screen. It hosts a SalesPromotionsFragment for the special-clear type, has a
 * button that opens the shopping cart, and shows the cart's item count and original total price.
 * The cart figures are read from the ShoppingCart singleton on each resume and on each
 * ShoppingCart event posted on EventBus. The activity listens only between onResume and onPause.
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 特惠精选
 */

public class SpecialClearActivity extends BaseActivity {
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

    private ViewGroup animParent;
    private WebService mWebservice = null;
    private double priceAdd = 0;
    private int lastVisibleItem = 0;
    private boolean isLoadMore = false;
    private int countTotal = 0;
    private ImageView ball;
    private ProgressDialog mDialogLoad = null;
    private List<String> mListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate runs, so the base
        // class's onCreate already sees the inflated views and bound fields.
        setContentView(R.layout.activity_special_clear);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateNum();
        // Registering in onResume and unregistering in onPause pairs the calls, so events are
        // received only while the screen is in the foreground. The updateNum call just before
        // covers cart changes made while paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        updateNum();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mDialogLoad = new ProgressDialog(this);
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(true);
        mDialogLoad.setMessage("正在加载...");
        mWebservice = WebConect.getInstance().getmWebService();
        setTitle("特惠精选");
        initFragment();
    }

    /**
     * 初始SalesPromotionsFragment
     */
    private void initFragment() {
        // Replaces whatever is in the fragment_brand_offer container with a new promotions
        // fragment. The commit is applied asynchronously by the FragmentManager.
        Fragment mFragment = SalesPromotionsFragment.newInstance(SalesPromotionsFragment.PARAMTYPE_SPECIALCLEAR);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_brand_offer, mFragment);
        transaction.commit();
    }

    /**
     * 初始Listener
     */
    private void initListener() {
        //查看购物车
        btnGoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialClearActivity.this.startActivity(new Intent(context, ShoppingCartActivity.class));
            }
        });
    }

    /**
     * 更新数量，金额
     */
    private void updateNum() {
        //初始化数量
        tvCartNum.setVisibility(View.INVISIBLE);
        // The badge stays invisible at 0 but still gets its text. For example, 5 shows "5" and 150
        // shows "99+".
        int quantity = ShoppingCart.instance().getGoodsQuantity();
        if (quantity != 0) {
            tvCartNum.setVisibility(View.VISIBLE);
        }
        tvCartNum.setText(quantity > 99 ? "99+" : quantity + "");
        //初始化金额
        tvPriceCart.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(ShoppingCart.instance().getGoodsOriginalTotalPrice())));
    }
}
