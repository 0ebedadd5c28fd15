/*
 * Hot-sale screen: puts one SalesPromotionsFragment of type PARAMTYPE_HOTSALE into the
 * fragment_brand_offer container and shows a cart footer with the item count and total. The footer
 * is refreshed in onResume and on each ShoppingCart event that EventBus delivers between onResume
 * and onPause. The go-to-cart view opens ShoppingCartActivity.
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

public class HotSaleActivity extends BaseActivity {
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
    //webservice的实例化对象
    private WebService mWebservice = null;
    // 要添加到购物车的商品价格
    private double priceAdd = 0d;
    // 加到购物车的动画
    private ImageView ball;
    private ViewGroup animParent;
    //上拉最后一行的索引号
    private int lastVisibleItem = 0;
    // 最后一行的画面是否在表示与不显示等待图标
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hot_sale);
        // Views are bound before super.onCreate, so they are set by the time the base class
        // initializes and when initView and initListener use them.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, because cart changes made while paused post events this
        // unregistered subscriber does not receive.
        updateNum();
        // Registering here and unregistering in onPause keeps the calls paired. EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    // 当商品增删时调用
    @Subscribe
    public void onShoppingCartUpdate(ShoppingCart shoppingCart) {
        updateNum();
    }

    /**
     * 总页数
     */
    private int countTotal = 0;
    // 数据加载框
    private ProgressDialog mDialogLoad = null;
    private List<String> mListData = new ArrayList<>();

    /**
     * 初始化应用
     */
    private void initView() {
        // 实例化数据加载框
        mDialogLoad = new ProgressDialog(this);
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(true);
        mDialogLoad.setMessage("正在加载...");
        mWebservice = WebConect.getInstance().getmWebService();
        setTitle("热销爆品");
        initFragment();
    }

    private void initFragment() {
        //热销爆款
        Fragment mFragment = SalesPromotionsFragment.newInstance(SalesPromotionsFragment.PARAMTYPE_HOTSALE);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace, not add, so if this runs again the container holds one fragment instead of a
        // stack.
        transaction.replace(R.id.fragment_brand_offer, mFragment);
        transaction.commit();
    }

    private void initListener() {
        btnGoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ShoppingCartActivity.class));
            }
        });
    }

    /**
     * Both figures come from the shared ShoppingCart instance. The total is the goods' original
     * total price, run through Utils.numFormat and Utils.subZeroAndDot and shown after a "¥ "
     * prefix.
     */
    private void updateNum() {
        // 更新购物车数量
        tvCartNum.setVisibility(View.INVISIBLE);
        int num = ShoppingCart.instance().getGoodsQuantity();
        // The badge is shown only for a non-zero count: 42 shows "42", 150 shows "99+", and 0
        // leaves it hidden with the text "0".
        if (num != 0)
            tvCartNum.setVisibility(View.VISIBLE);
        tvCartNum.setText(num > 99 ? "99+" : num + "");

        // 更新购物车金额
        tvPriceCart.setText("¥ "
                + Utils.subZeroAndDot(Utils.numFormat(
                ShoppingCart.instance().getGoodsOriginalTotalPrice())));
    }
}
