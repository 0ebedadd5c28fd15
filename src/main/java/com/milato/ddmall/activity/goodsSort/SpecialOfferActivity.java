/*
 * Shows the special-offer promotion screen: a title bar, a container filled with a
 * SalesPromotionsFragment of the special-offer type, and a bottom cart bar showing the item count
 * and total price. onCreate sets the layout, binds the views, builds the fragment and wires the
 * go-to-cart button to ShoppingCartActivity. Each resume refreshes the cart bar and registers with
 * EventBus, and each pause unregisters, so ShoppingCart events update the bar only while the
 * screen is in the foreground.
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

/**
 * 特价促销页面
 *
 */
public class SpecialOfferActivity extends BaseActivity {
    @Bind(R.id.left_button)
    ImageButton leftButton;
    @Bind(R.id.header_name)
    TextView headerName;
    @Bind(R.id.rightBtn)
    Button rightBtn;
    @Bind(R.id.right_button)
    ImageButton rightButton;
    @Bind(R.id.fragment_brand_offer)
    LinearLayout fragmentBrandOffer;
    @Bind(R.id.tv_price_cart)
    TextView tvPriceCart;
    @Bind(R.id.btn_go_cart)
    TextView btnGoCart;
    @Bind(R.id.tv_cart_num)
    TextView tvCartNum;
    private WebService mWebservice = null;
    private ImageView ball;
    private double priceAdd = 0;
    private int lastVisibleItem = 0;
    private boolean isLoadMore = false;
    private int countTotal = 0;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The layout is set and the fields bound before super.onCreate runs, so the views already
        // exist when the base class does its own setup.
        setContentView(R.layout.activity_special_offer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        initListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新底部购物车数据
        updateNum();

        // Registration here is paired with the unregister in onPause; EventBus rejects registering
        // the same subscriber twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs for each ShoppingCart event posted while registered; the event's contents are not read,
     * and the shared cart instance is queried again instead.
     */
    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        updateNum();
    }

    private void updateNum() {
        // The badge is hidden first and shown only for a non-zero count, and counts above 99 read
        // "99+": 0 leaves it hidden, 7 shows "7", 150 shows "99+". The price line shows the cart's
        // original total, passed through Utils.numFormat and then Utils.subZeroAndDot.
        tvCartNum.setVisibility(View.INVISIBLE);
        int quantity = ShoppingCart.instance().getGoodsQuantity();
        if (quantity != 0) {
            tvCartNum.setVisibility(View.VISIBLE);
        }
        tvCartNum.setText(quantity > 99 ? "99+" : "" + quantity);
        tvPriceCart.setText("¥ " + Utils.subZeroAndDot(Utils.numFormat(ShoppingCart.instance().getGoodsOriginalTotalPrice())));
    }

    /**
     * 相关控件的初始化
     */
    private void initView() {

        mDialogLoad = new ProgressDialog(this);
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(true);
        mDialogLoad.setMessage("正在加载...");

        mWebservice = WebConect.getInstance().getmWebService();
        setTitle("特价促销");

        initFragment();
    }

    private void initFragment() {
        // replace removes whatever the container already holds, so the container ends up with this
        // one promotions fragment.
        Fragment mFragment = SalesPromotionsFragment.newInstance(SalesPromotionsFragment.PARAMTYPE_SPECIALOFFER);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_brand_offer, mFragment);
        transaction.commit();
    }

    private void initListener() {
        btnGoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, ShoppingCartActivity.class));
            }
        });
    }

    private ViewGroup animParent;

    private ProgressDialog mDialogLoad = null;

}
