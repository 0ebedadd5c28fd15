/*
 * Shows the shared ShoppingCart singleton as a list with select-all, delete, pull-to-refresh and
 * order submission, and keeps the screen current through the default EventBus. The fragment
 * registers on attach and unregisters on detach. While registered, posted ShoppingCart and Outline
 * objects repaint the empty-state switch, the select-all icon and the three totals, and
 * RefreshEvents reload the adapter rows and the refresh spinner. Cart actions change the singleton
 * or post a RefreshEvent; none of them edits the views itself. Submitting sends the outline's pay
 * type, substitute-payment flag and comments through Retrofit, then opens a payment or
 * finished-order screen and posts a refresh.
 */
package com.milato.ddmall.activity.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseFragment;
import com.milato.ddmall.activity.goodsSort.OrderFinishActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.shoppingCart.PayOrderActivity;
import com.milato.ddmall.activity.shoppingCart.ShoppingCartActivity;
import com.milato.ddmall.customwidget.RecycleViewItemDecoration.ListItemDecoration;
import com.milato.ddmall.entity.OrderSubmitEntity;
import com.milato.ddmall.model.shopping_cart.Outline;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.RemoteLogger;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout comes from getLayoutId and the views are bound in initView; the butterknife fields
 * below are filled by the generated ViewBinder and nulled again in onDestroy.
 */
public class ShoppingCartFragment extends BaseFragment {

    private final static String TAG = ShoppingCartFragment.class.getSimpleName();
    public final static String INTENT_FLAG = ShoppingCart.class.getName();

    /**
     * Math.random() lies in [0, 1), so multiplying by 1 and casting truncates to 0; the value is 0
     * for every instance.
     */
    protected final int REQUEST_ORDER_PAY_TYPE_CODE = (int) (Math.random() * 1);
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.left_button)
    ImageButton leftButton;
    @Bind(R.id.btn_delete)
    View navRightButtonView;

    @Bind(R.id.ll_cart_empty)
    LinearLayout placeHolderView;

    @Bind(R.id.img_select_all)
    ImageView imgSelectAll;
    @Bind(R.id.recyclerview_shopping_cart)
    RecyclerView recyclerviewShoppingCart;
    @Bind(R.id.tv_money_pay_cart)
    TextView tvMoneyPayCart;
    @Bind(R.id.tv_amount_payable_dianda)
    TextView tvAmountPayableDianda;
    @Bind(R.id.tv_amount_payable_supplier)
    TextView tvAmountPayableSupplier;
    @Bind(R.id.ll_cart_no_empty)
    LinearLayout contentView;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Bind(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.btn_go_sort)
    View goToSortView;

    /**
     * Created in initView. It must exist before a submit click, because the listener shows it and
     * both callback paths hide it.
     */
    private ProgressDialog progressDialog = null;

    private LinearLayoutManager mLayoutManager = null;

    /**
     * True only when the host is ShoppingCartActivity. It is set in onAttach and read in initView
     * to show the back button, so attach has to come before view setup.
     */
    private boolean isCanBack;// 标记作用

    /**
     * With no pay type chosen, a click only shows a toast and sends nothing. Otherwise the pay
     * type goes as its server value, the substitute-payment flag as 1 or 0, and the comments as
     * null when they are empty.
     */
    private View.OnClickListener onSubmitOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Outline outline = ShoppingCart.instance().getOutline();
            if (outline.getOrderPayType() == ShoppingCart.OrderPayType.Undefined) {
                ToastUtils.showToast("请选择支付方式！");
            } else {
                final ShoppingCart.OrderPayType orderPayType = outline.getOrderPayType();
                final Boolean isSubsititutePayment = outline.isSubsititutePayment();
                String message = null;
                if (outline.getComments().length() != 0) {
                    message = outline.getComments();
                }
                //可以提交订单
                progressDialog.show();
                final Call<OrderSubmitEntity> call = WebConect.getInstance().getmWebService().
                        submitOrderInfo(ShoppingCart.getOrderPayTypeValue(orderPayType),
                                isSubsititutePayment ? 1 : 0, message);
                // On Android, Retrofit delivers enqueue callbacks on the main thread, which the
                // dialog, toast and startActivity calls below require.
                call.enqueue(new Callback<OrderSubmitEntity>() {
                    @Override
                    public void onResponse(Call<OrderSubmitEntity> call, Response<OrderSubmitEntity> response) {
                        // A reply without a body, such as a 401, ends as a failure.
                        if (!response.isSuccessful()) {
                            // Reusing onFailure hides the dialog and shows the HTTP reason phrase
                            // as a toast; for example, a 500 reply shows its status message.
                            onFailure(call, new Exception(response.message()));
                            return;
                        }
                        progressDialog.hide();
                        RemoteLogger.instance().info(TAG, response.body());
                        final OrderSubmitEntity orderSubmitEntity = response.body();
                        // Only status 1 takes the success path; any other value toasts the
                        // server's message and leaves the comments untouched.
                        if (orderSubmitEntity.getStatus() != 1) {
                            ToastUtils.showToast(orderSubmitEntity.getMessage());
                        } else {
                            // Clears the saved comments so the next order starts without them.
                            ShoppingCart.instance().getOutline().setComments("");
                            // A screen left before the answer opens nothing.
                            if (isAdded()) {
                                final Intent intent = new Intent();
                                intent.putExtra("orderId", orderSubmitEntity.getOrderId());
                                // Online payment continues to PayOrderActivity with only the order
                                // id; every other pay type also carries the whole entity and goes
                                // to OrderFinishActivity.
                                if (orderPayType == ShoppingCart.OrderPayType.Online) {
                                    intent.setClass(getContext(), PayOrderActivity.class);
                                } else {
                                    intent.putExtra("order_info", orderSubmitEntity);
                                    intent.setClass(getContext(), OrderFinishActivity.class);
                                }
                                startActivity(intent);
                            }

                            // Posted even when the fragment is no longer added, so subscribers,
                            // including this fragment, rebuild from the cart after a successful
                            // order.
                            EventBus.getDefault().post(new ShoppingCart.RefreshEvent());
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderSubmitEntity> call, Throwable t) {
                        // Network errors and non-2xx replies both end here; hiding the dialog
                        // first makes the screen usable again.
                        progressDialog.hide();
                        ToastUtils.showToast(t.getMessage());
                    }
                });
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        // Paired with unregister in onDetach; EventBus throws if the same subscriber registers
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        super.onAttach(activity);
        if (activity instanceof ShoppingCartActivity) {
            isCanBack = true;
        } else {
            isCanBack = false;
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initListener sets listeners on the bound views, so ButterKnife.bind in initView must
        // already have run by this point.
        initListener();
    }

    @Override
    public void onDestroy() {
        // Runs the ViewBinder's unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void lazyResumeLoad() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again (hidden is false) posts a RefreshEvent, so the list is rebuilt
        // from the singleton's current rows.
        if (hidden == false) {
            EventBus.getDefault().post(new ShoppingCart.RefreshEvent());
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        tvTitle.setText("购物车");
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no host
        // to go back to.
        leftButton.setVisibility(isCanBack ? View.VISIBLE : View.INVISIBLE);

        mLayoutManager = new LinearLayoutManager(getActivity());

        recyclerviewShoppingCart.setLayoutManager(mLayoutManager);
        recyclerviewShoppingCart.setItemAnimator(new DefaultItemAnimator());
        // Declares that adapter changes do not resize the RecyclerView itself, so it can skip
        // relaying out its own bounds.
        recyclerviewShoppingCart.setHasFixedSize(true);
        recyclerviewShoppingCart.addItemDecoration(new ListItemDecoration(getActivity(), 1, mLayoutManager.getOrientation()));

        final ShoppingCart shoppingCart = ShoppingCart.instance();

        // The adapter starts with the singleton's rows; each RefreshEvent later swaps in the
        // current row list.
        recyclerviewShoppingCart.setAdapter(new DataAdapter(shoppingCart.getRows()));
        // Called directly once, so the empty state, select-all icon and totals are painted before
        // any event arrives.
        onShoppingCartChange(shoppingCart);

        // Neither Back nor a tap outside dismisses this dialog, so only the hide calls in the
        // submit callbacks close it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在生成订单...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的样式
        progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        progressDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initListener() {

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only when the back button is visible, that is, when the host is
                // ShoppingCartActivity; it closes that host.
                getActivity().finish();
            }
        });

        goToSortView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MenuActivity.class).putExtra("clickId",1));
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This fragment's own onShoppingCartRefreshing receives the event and reloads the
                // rows.
                EventBus.getDefault().post(new ShoppingCart.RefreshEvent());
            }
        });

        imgSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ShoppingCart shoppingCart = ShoppingCart.instance();
                // Toggles the selection: if every item is selected, this clears them all;
                // otherwise it selects all.
                shoppingCart.setGoodsSelected(!shoppingCart.isAllSelected());
            }
        });

        navRightButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal happens only after confirmation; the negative button has no listener, so
                // Cancel just closes the dialog.
                new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("你是否要删除所选商品")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final ShoppingCart shoppingCart = ShoppingCart.instance();
                                shoppingCart.removeGoods();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

        btnSubmit.setOnClickListener(onSubmitOrderListener);

    }

    /**
     * The default thread mode delivers on the posting thread, and this handler touches views.
     * RefreshEvents must therefore be posted from the main thread, as every post in this class is.
     */
    @Subscribe
    public void onShoppingCartRefreshing(ShoppingCart.RefreshEvent event) {
        // The spinner state comes from the event, so the same event type can both start and stop
        // the pull-to-refresh indicator.
        refreshLayout.setRefreshing(event.isRefreshing());
        ((DataAdapter) recyclerviewShoppingCart.getAdapter()).setDataList(ShoppingCart.instance().getRows());
        // Redraws every row after the list swap.
        recyclerviewShoppingCart.getAdapter().notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread whenever a ShoppingCart object is posted; initView and
     * onShoppingCartOutlineChange also call it directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartChange(ShoppingCart shoppingCart) {

        // The cart infos, not the rows, decide emptiness: a size of 0 shows the placeholder and
        // hides the list. The parameter supplies everything else below.
        showPlaceHolderView(ShoppingCart.instance().getCartInfos().size() <= 0);

        imgSelectAll.setImageResource(shoppingCart.isAllSelected() ? R.mipmap.icon_car_selet : R.mipmap.icon_car_circle_gray);

        // Each amount is formatted by Utils.numFormat behind a ¥ sign: first the grand total, then
        // the self and sop totals, each with its own label.
        tvMoneyPayCart.setText("¥" + Utils.numFormat(shoppingCart.getOutline().getTotal()));
        tvAmountPayableDianda.setText("自营：¥" + Utils.numFormat(shoppingCart.getOutline().getSelfTotal()));
        tvAmountPayableSupplier.setText("旗舰店：¥" + Utils.numFormat(shoppingCart.getOutline().getSopTotal()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartOutlineChange(Outline outline) {
        // The posted Outline is ignored; everything is reread from the singleton.
        onShoppingCartChange(ShoppingCart.instance());
    }

    private void showPlaceHolderView(boolean bYes) {
        // Exactly one of the placeholder and the content view is visible at any time.
        placeHolderView.setVisibility(bYes ? View.VISIBLE : View.GONE);
        contentView.setVisibility(bYes ? View.GONE : View.VISIBLE);
    }

    /**
     * A RecyclerView that declines to scroll when a child asks to be brought on screen.
     */
    public static class SCFRecycleView extends RecyclerView {

        public SCFRecycleView(Context context) {
            super(context);
        }

        public SCFRecycleView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public SCFRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        @Override
        public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
            // Returning true without calling super reports the request as handled, so a child
            // gaining focus does not scroll the list.
            return true;
        }
    }

}
