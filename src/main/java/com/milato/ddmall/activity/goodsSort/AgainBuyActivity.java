/*
 * Screen that re-lists the goods of one order, identified by the "OrderId" intent extra, so they
 * can be bought again. It hosts a SalesPromotionsFragment in re-buy mode, and its add-to-cart
 * button and select-all icon forward to that fragment. isAllSelected is shared state: the icon
 * flips it and tells the fragment, while the fragment sets it through onGoodsIsAllSelected, and
 * the icon is redrawn to match each time.
 */
package com.milato.ddmall.activity.goodsSort;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AgainBuyActivity extends BaseActivity implements SalesPromotionsFragment.OnGoodsIsAllSelectedListener {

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
    @Bind(R.id.img_select_all)
    ImageView imgSelectAll;
    @Bind(R.id.addShopCart)
    TextView addShopCart;
    /**
     * Set up in initView: not cancelable with back, but it closes on a touch outside.
     */
    private ProgressDialog mDialogLoad = null;
    private List<String> mListData = new ArrayList<String>();
    private SalesPromotionsFragment mFragment;

    private String orderId;
    /**
     * Starts true, so the select-all icon is first drawn as selected.
     */
    private boolean isAllSelected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and fields are bound before super.onCreate, so the @Bind views already
        // exist when the base class and initView run.
        setContentView(R.layout.activity_again_bug);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        mDialogLoad = new ProgressDialog(this);
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(true);
        mDialogLoad.setMessage("正在加载...");
        setTitle("再次购买");
        // Null when the extra is missing.
        orderId = getIntent().getStringExtra("OrderId");
        if (isAllSelected) {
            imgSelectAll.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.flag_red_selected_small));
        } else {
            imgSelectAll.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.flag_red_unselect_small));
        }
        initFragment();

    }

    /**
     * Integer.parseInt throws NumberFormatException for a null or non-numeric order id. The
     * exception is caught, no fragment is added and mFragment stays null, which is why the click
     * handlers check it.
     */
    private void initFragment() {
        try {
            mFragment = SalesPromotionsFragment.newInstance(SalesPromotionsFragment.PARAMTYPE_AGAINBUY, Integer.parseInt(orderId));
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Puts the fragment in the fragment_brand_offer container, replacing whatever was
            // there.
            transaction.replace(R.id.fragment_brand_offer, mFragment);
            transaction.commit();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        addShopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment!=null){
                    mFragment.allSelectToShopCart();
                }
            }
        });
        imgSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("tag_isAllSelect", isAllSelected + ":" + getClass().getSimpleName());
                // Each tap flips the state: it redraws the icon, tells the fragment the new value,
                // then stores it.
                if (isAllSelected) {
                    imgSelectAll.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.flag_red_unselect_small));
                    if (mFragment != null) {
                        mFragment.setAgainBuyAllSelect(false);
                    }
                    isAllSelected = false;
                } else {
                    imgSelectAll.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.flag_red_selected_small));
                    if (mFragment != null) {
                        mFragment.setAgainBuyAllSelect(true);
                    }
                    isAllSelected = true;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Called by the fragment when its selection changes. It updates only the flag and icon,
     * without calling setAgainBuyAllSelect, so fragment and activity do not call each other back
     * and forth.
     */
    @Override
    public void onGoodsIsAllSelected(Boolean isAll) {
        isAllSelected = isAll;
        if (isAllSelected) {
            imgSelectAll.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.flag_red_selected_small));
        } else {
            imgSelectAll.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.flag_red_unselect_small));
        }
    }

}
