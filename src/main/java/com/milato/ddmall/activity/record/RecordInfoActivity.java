/*
 * Shows one order's details, chosen by the shared Constant.orderId, and builds the bottom action
 * bar from the order's state. initViews creates the three list adapters and the refresh listener,
 * initPopUp builds the cancel-reason popup, and initDatas asks the web service for the order. The
 * callback stores the reply in mOrderInfo, picks an adapter by whether the order has branch orders
 * or a supplier of type "3", then calls initBottomBtn. The order is fetched in onCreate and
 * onResume, and again after a successful cancel. The click handlers read mOrderInfo, which stays
 * null until the first successful reply.
 */
package com.milato.ddmall.activity.record;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.goodsSort.AgainBuyActivity;
import com.milato.ddmall.activity.shoppingCart.PayOrderActivity;
import com.milato.ddmall.adapter.RecycleAdapterBranchRecordInfo;
import com.milato.ddmall.adapter.RecycleAdapterRecordInfo;
import com.milato.ddmall.adapter.RecycleAdapterThirdPartyInfo;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.OrderCancelEntity;
import com.milato.ddmall.entity.OrderInfoEntity;
import com.milato.ddmall.utils.CountDownHelper;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.popwin.FaceShoppingPopWin;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 记录详情
 */
public class RecordInfoActivity extends BaseActivity {

    @Bind(R.id.recyclerview_record_info)
    RecyclerView recyclerviewRecordInfo;
    @Bind(R.id.swipe_record_info)
    MaterialRefreshLayout swipeRecordInfo;
    @Bind(R.id.btn_comment)
    Button btnComment;
    @Bind(R.id.rightBtn)
    Button rightBtn;
    @Bind(R.id.btn_buy_again)
    Button btnBuyAgain;
    @Bind(R.id.btn_cancel_order)
    Button btnCancelOrder;
    @Bind(R.id.btn_count_down)
    Button btnCountDown;
    @Bind(R.id.rl_count_down)
    RelativeLayout rlCountDown;

    @Bind(R.id.ll_record_info)
    LinearLayout llRecordInfo;

    @Bind(R.id.ll_order_bottom)
    LinearLayout llOrderBottom;
    private LinearLayoutManager mLayoutManager = null;
    /**
     * 适配器
     */
    private RecycleAdapterRecordInfo mAdapter = null;

    /**
     * Used when the order has any branch orders.
     */
    private RecycleAdapterBranchRecordInfo mAdapterBranch = null;

    /**
     * Used for orders whose supplier type is "3" and that have no branch orders.
     */
    private RecycleAdapterThirdPartyInfo mAdapterThirdPartyInfo = null;

    /**
     * Retrofit
     */
    private WebService mWebservice = null;

    /**
     * 订单status
     */
    public int status;

    /**
     * Copied from the order in initBottomBtn; it decides both the comment button's label and
     * whether doClick opens a new review or the existing one.
     */
    private boolean isComment = false;
    /**
     * Item count summed from the order details each time the QR popup is opened.
     */
    private int subNum = 0;
    private double subPrice = 0;

    /**
     * Free-text reason field in the cancel popup, read only when the "other" option is chosen.
     */
    private EditText etOther = null;
    /**
     * Kept as a field so the popup's cancel and confirm buttons can reset the choice to the first
     * reason.
     */
    private RadioButton radioFirst = null;
    /**
     * popwindow数据
     */
    private PopupWindow mWindow;
    /**
     * 订单类型
     */
    private int orderType;

    /**
     * Created only for unpaid state-0 orders with a nonzero ttl; it drives the countdown text on
     * btnCountDown.
     */
    private CountDownHelper countDownHelper;

    /**
     * Last order received. When a reply carries no order, the earlier value is kept.
     */
    private OrderInfoEntity.OrderEntity mOrderInfo;
    //订单的详细信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and bindings are set before super.onCreate, so the bound fields are
        // already non-null while the parent's onCreate runs.
        setContentView(R.layout.activity_record_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        initViews();
        initPopUp();
        // The countdown and cancel listeners are attached whatever the network state at creation.
        initListener();
        // onResume follows onCreate and fetches as well, so a first launch with a network
        // connection sends two order requests.
        if (Utils.isNetworkConnected(this)) {
            initDatas();
        } else {
            Utils.showMsg(this, "网络不可用");
        }

    }

    /**
     * 监听事件
     */
    private void initListener() {
        btnCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the payment screen for the id of the loaded order.
                Intent intent = new Intent(RecordInfoActivity.this, PayOrderActivity.class);
                intent.putExtra("orderId", mOrderInfo.getId());
                startActivity(intent);
            }
        });
        btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //                点击取消订单
                mWindow.showAtLocation(llRecordInfo, Gravity.CENTER, 0, 0);
                // The whole window is dimmed to half opacity while the popup is open; the popup's
                // dismiss listener restores it.
                windowAlpha(0.5f);
            }
        });
    }

    //开始监听返回得到的数据
    private retrofit2.Callback<OrderInfoEntity> callback = new retrofit2.Callback<OrderInfoEntity>() {
        @Override
        public void onResponse(Call<OrderInfoEntity> call, Response<OrderInfoEntity> response) {
            // The refresh indicator is stopped first, whatever the reply, so a rejected reply
            // still ends a pull-to-refresh.
            try {
                //得到数据后 去掉刷新
                if (swipeRecordInfo != null && swipeRecordInfo.isRefreshing()) {
                    swipeRecordInfo.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only an HTTP 200 with a body whose status is 1 updates the screen; any other reply
            // leaves the previous content in place.
            if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {
                try {
                    if (response.body().getOrder() != null) {
                        mOrderInfo = response.body().getOrder();//这个结构体里面有 订单的详细信息
                    }
                    //判断是否多商家
                    if (mOrderInfo.getBranchOrdersBean().size() > 0) {
                        // Any branch orders send the whole order to the branch adapter, and the
                        // supplier-type check is skipped.
                        mAdapterBranch.setData(mOrderInfo);
                        recyclerviewRecordInfo.setAdapter(mAdapterBranch);
                    } else {
                        // The supplier type is compared as the string "3". A null supplier info
                        // falls through to the regular adapter, as the null check in
                        // initBottomBtn does.
                        if (mOrderInfo.getSupplierInfo() != null && mOrderInfo.getSupplierInfo().getSupplierType().equals("3")) {
                            // The third-party adapter is given the order and is then refreshed
                            // explicitly after it is attached.
                            mAdapterThirdPartyInfo.setmOrderInfo(mOrderInfo);
                            recyclerviewRecordInfo.setAdapter(mAdapterThirdPartyInfo);
                            mAdapterThirdPartyInfo.notifyDataSetChanged();
                        } else {
                            try{
                                // The regular adapter is attached before it receives the order. An
                                // exception here is only logged, so initBottomBtn still runs.
                                recyclerviewRecordInfo.setAdapter(mAdapter);
                                mAdapter.setmOrderInfo(mOrderInfo);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    // The bottom bar is rebuilt on every successful reply, so a new state, such as
                    // after a cancel, shows its own buttons.
                    initBottomBtn();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<OrderInfoEntity> call, Throwable t) {
            // A failed request only stops the refresh indicator; the screen keeps what it showed
            // and no message is shown.
            try {
                if (swipeRecordInfo != null && swipeRecordInfo.isRefreshing()) {
                    swipeRecordInfo.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 设置底部button布局
     */
    private void initBottomBtn() {
        //获取评价
        isComment = mOrderInfo.isComment();
        // status is kept so that doClick can check the same state later.
        status = mOrderInfo.getState();
        orderType = mOrderInfo.getOrderType();
        // The defaults come first: the comment and QR buttons and the countdown are hidden, and
        // buy-again and the bottom bar are shown. The branches below change only what differs from
        // these defaults.
        btnComment.setVisibility(View.GONE);
        btnBuyAgain.setVisibility(View.VISIBLE);
        rlCountDown.setVisibility(View.GONE);
        llOrderBottom.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.GONE);

        /**
         * 1.判断是否貌似货到付款
         * 2.如果已经付款
         */
        if (mOrderInfo.getState() == 0) {
            //判断是否线上支付
            if (mOrderInfo.getPayInfoBean() != null && mOrderInfo.getPayInfoBean().getPayType() != 1 && mOrderInfo.getPayInfoBean().getState() == 1
                    && mOrderInfo.getPayInfoBean().getTtl() != 0) {
                // State 0 with pay info whose pay type is not 1, whose pay state is 1 and whose
                // ttl is nonzero shows only the countdown. Example: a ttl of 900 starts the
                // countdown from that value; when it finishes, buy-again and the bottom bar come
                // back and the countdown is hidden.
                rlCountDown.setVisibility(View.VISIBLE);
                btnComment.setVisibility(View.GONE);
                btnBuyAgain.setVisibility(View.GONE);
                llOrderBottom.setVisibility(View.GONE);
                countDownHelper = new CountDownHelper(btnCountDown, mOrderInfo.getPayInfoBean().getTtl());
                countDownHelper.startTimer();
                countDownHelper.setOnFinishListener(new CountDownHelper.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        btnBuyAgain.setVisibility(View.VISIBLE);
                        llOrderBottom.setVisibility(View.VISIBLE);
                        rlCountDown.setVisibility(View.GONE);
                    }
                });
                // Returning here skips the supplier and QR checks below, so the QR button stays
                // hidden while the countdown is showing.
                return;
            }
        } else if (status == 10 || status == 11 || status == 20) {

            // For states 10, 11 and 20 the comment button is shown. An order that already has a
            // review gets the grey "view" label; otherwise it gets the orange "write a review"
            // label.
            if (isComment) {
                btnComment.setVisibility(View.VISIBLE);
                btnBuyAgain.setVisibility(View.VISIBLE);
                btnComment.setText("查看评价");
                btnComment.setBackgroundColor(Color.parseColor("#60C7C7C7"));
            } else {
                btnComment.setVisibility(View.VISIBLE);
                btnBuyAgain.setVisibility(View.VISIBLE);
                btnComment.setText("评价订单");
                btnComment.setBackgroundColor(ContextCompat.getColor(context, R.color.orange_light));
            }
        } else if (mOrderInfo.getState() == -99 || mOrderInfo.getState() == -201) {
            //判断是否货到付款
            if (mOrderInfo.getPayInfoBean().getPayType() != 1) {
                if (mOrderInfo.getPayInfoBean().getState() == -5) {
                    btnComment.setVisibility(View.GONE);
                }
            } else {
                //隐藏评价
                btnComment.setVisibility(View.GONE);
            }


        }
        // Supplier type "3" sets buy-again visible after the state branches have run.
        if (mOrderInfo.getSupplierInfo() != null && mOrderInfo.getSupplierInfo().getSupplierType().equals("3")) {
            btnBuyAgain.setVisibility(View.VISIBLE);
        }
        //显示二维码按钮
        if (mOrderInfo.getOrderType() == 1 && mOrderInfo.getState() == 0) {
            // Only orders of type 1 in state 0 show the QR button, whose click handler is onClick.
            rightBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the cancel-reason popup once, and every cancel tap reuses it. The first reason starts
     * selected, and the popup's cancel and confirm buttons both reset it to that reason with empty
     * text.
     */
    private void initPopUp() {
        View viewPop = LayoutInflater.from(this).inflate(R.layout.pop_cancel_order, null);
        // Wrap-content sizes let the inflated layout decide the popup's dimensions.
        mWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        Button btnCancel = (Button) viewPop.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) viewPop.findViewById(R.id.btn_ok);

        final RadioGroup radioGroup = (RadioGroup) viewPop.findViewById(R.id.radio_group_cancel);
        radioFirst = (RadioButton) viewPop.findViewById(R.id.radio_button_first);
        final RadioButton radioSecond = (RadioButton) viewPop.findViewById(R.id.radio_button_second);
        final RadioButton radioThird = (RadioButton) viewPop.findViewById(R.id.radio_button_third);
        final RadioButton radioOther = (RadioButton) viewPop.findViewById(R.id.radio_button_other);
        radioFirst.setChecked(true);

        etOther = (EditText) viewPop.findViewById(R.id.et_other);
        // The cursor stays hidden until "other" is chosen or the text field is tapped.
        etOther.setCursorVisible(false);
        etOther.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //当点击到edittext自动选择其他
                        if (!radioOther.isChecked()) {
                            // Touching the field selects "other", so any text typed there becomes
                            // the reason that is sent. Returning false still lets the EditText
                            // handle the touch.
                            radioOther.setChecked(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button_first:
                        // Choosing any fixed reason clears the typed text and hides the cursor;
                        // choosing "other" shows the cursor and keeps any text.
                        etOther.setCursorVisible(false);
                        etOther.setText("");
                        break;

                    case R.id.radio_button_second:
                        etOther.setCursorVisible(false);
                        etOther.setText("");
                        break;
                    case R.id.radio_button_third:
                        etOther.setCursorVisible(false);
                        etOther.setText("");
                        break;
                    case R.id.radio_button_other:
                        //                        如果选择此，显示光标
                        etOther.setCursorVisible(true);
                        break;
                    default:
                        break;
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without confirming clears the text and reselects the first reason, so
                // the next opening starts from the defaults.
                mWindow.dismiss();
                etOther.setText("");
                radioFirst.setChecked(true);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = "";
                // The reason is the selected button's label, or the typed text for "other".
                // Example: "other" with only spaces trims to empty and is replaced by the fixed
                // fallback text. If no button is checked, the reason stays empty.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_button_first:
                        reason = radioFirst.getText().toString().trim();
                        break;
                    case R.id.radio_button_second:
                        reason = radioSecond.getText().toString().trim();
                        break;
                    case R.id.radio_button_third:
                        reason = radioThird.getText().toString().trim();
                        break;
                    case R.id.radio_button_other:
                        reason = etOther.getText().toString().trim();
                        if (reason.equals("") || reason == "") {
                            reason = "其他原因";
                        }
                        break;
                    default:
                        break;
                }
                // The choice is reset before the network check, whether or not the request is
                // sent.
                etOther.setText("");
                radioFirst.setChecked(true);
                //                上报取消原因，取消订单
                if (Utils.isNetworkConnected(context)) {
                    // The cancel request goes through the webService field rather than
                    // mWebservice. The popup closes only once the request is queued; when offline
                    // it stays open.
                    Call<OrderCancelEntity> callCancelOrder = webService.cancelOrder(mOrderInfo.getId(), reason);
                    callCancelOrder.enqueue(callbackCancel);
                    mWindow.dismiss();
                } else {
                    Utils.showMsg(context, "网络不可用");
                }


            }
        });
        etOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etOther.setCursorVisible(true);
            }
        });
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal restores the full window opacity that was lowered to 0.5 when
                // the popup opened.
                windowAlpha(1.0f);
            }
        });
        // A focusable popup lets its EditText take keyboard input.
        mWindow.setFocusable(true);
    }

    /**
     * 设置透明度
     *
     * @param i 透明度
     */
    private void windowAlpha(float i) {
        // Sets the alpha of the whole activity window, which dims the page behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = i;
        getWindow().setAttributes(lp);
    }


    private retrofit2.Callback<OrderCancelEntity> callbackCancel = new retrofit2.Callback<OrderCancelEntity>() {
        @Override
        public void onResponse(Call<OrderCancelEntity> call, Response<OrderCancelEntity> response) {
            if (response.code() == 200) {
                // On success the order is reloaded so the new state rebuilds the bottom buttons. A
                // non-200 reply or a failure shows a message.
                if (response.body().getStatus() == 1) {
                    Utils.showMsg(context, "订单已取消");
                    initDatas();

                } else {
                    // A 200 reply whose status is not 1 shows the message text from the reply
                    // body.
                    Utils.showMsg(context, response.body().getMessage());
                }
            } else {
                Utils.showMsg(context, "取消订单失败");
            }

        }

        @Override
        public void onFailure(Call<OrderCancelEntity> call, Throwable t) {
            Utils.showMsg(context, "取消订单失败");
        }
    };


    /**
     * 设置标题
     */
    private void initViews() {
        // This runs before the first fetch, so the adapters, the layout manager and the refresh
        // listener exist when the callback attaches an adapter.
        setTitle("订单详情");
        rightBtn.setText("二维码");
        // The QR popup is anchored to rightBtn.
        popWin = new FaceShoppingPopWin(context, rightBtn);
        // mWebservice, which initDatas uses, comes from the shared WebConect instance.
        mWebservice = WebConect.getInstance().getmWebService();
        mAdapter = new RecycleAdapterRecordInfo(this);
        mAdapterBranch = new RecycleAdapterBranchRecordInfo(this);
        mAdapterThirdPartyInfo = new RecycleAdapterThirdPartyInfo(this);
        swipeRecordInfo.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pulling to refresh reloads the order; when offline, the indicator is stopped at
                // once and a message is shown.
                if (Utils.isNetworkConnected(RecordInfoActivity.this)) {
                    initDatas();
                } else {
                    if (swipeRecordInfo.isRefreshing()) {
                        swipeRecordInfo.setRefreshing(false);
                    }
                    Utils.showMsg(RecordInfoActivity.this, "网络不可用");
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        recyclerviewRecordInfo.setLayoutManager(mLayoutManager);
        // Rows are separated by an ItemDecorationRecord drawn with the given drawable.
        recyclerviewRecordInfo.addItemDecoration(new ItemDecorationRecord(this, R.drawable
                .bg_item_decoration_record_info));
    }

    /**
     * 获取数据
     */
    private void initDatas() {
        Log.i("orderId = ", Constant.orderId + "  ====================");
        //获取页面数据
        Call<OrderInfoEntity> call = mWebservice.getOrderInfo(Constant.orderId);
        call.enqueue(callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Each return to this screen refetches the order, so changes made on the screens it opened
        // show up here.
        if (Utils.isNetworkConnected(this)) {
            initDatas();
        } else {
            Utils.showMsg(this, "网络不可用");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @OnClick({R.id.btn_comment, R.id.btn_buy_again})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comment:
                // A new review is offered only in states 10, 11 and 20 when there is no review
                // yet. An order that already has one opens the same screen with isEvaluate false,
                // whatever its state.
                if (!isComment && (status == 10 || status == 11 || status == 20)) {
                    Intent intent = new Intent(this, AnonymityEvaluateActivity.class);
                    intent.putExtra("isEvaluate", true);
                    // Constant.orderId is parsed to an int, which throws NumberFormatException if
                    // the text is not numeric.
                    intent.putExtra("orderId", Integer.parseInt(Constant.orderId));
                    intent.putExtra("dadou", mOrderInfo.getDadou());
                    intent.putExtra("dadouCommon", mOrderInfo.getDadouCommon());
                    intent.putExtra("giftFlag", mOrderInfo.isGiftFlag());
                    intent.putExtra("isBcOrder", mOrderInfo.getIsBcOrder());
                    startActivity(intent);
                } else if (isComment) {
                    //查看评价
                    Intent intent = new Intent(this, AnonymityEvaluateActivity.class);
                    intent.putExtra("isEvaluate", false);
                    intent.putExtra("orderId", Integer.parseInt(Constant.orderId));
                    intent.putExtra("dadou", mOrderInfo.getDadou());
                    intent.putExtra("dadouCommon", mOrderInfo.getDadouCommon());
                    intent.putExtra("giftFlag", mOrderInfo.isGiftFlag());
                    intent.putExtra("isBcOrder", mOrderInfo.getIsBcOrder());
                    startActivity(intent);
                }
                break;
            case R.id.btn_buy_again:
                Intent intent = new Intent(this, AgainBuyActivity.class);
                // Buy-again passes the id as a string under the key "OrderId", while the review
                // screen gets an int under "orderId".
                intent.putExtra("OrderId", Constant.orderId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        //页面销毁时发送广播以便更新列表
        if (!TextUtils.isEmpty(Constant.orderId)) {
            Intent mIntent = new Intent("111");

            // The id is sent as an int under "orderId" with action "111"; an empty id sends no
            // broadcast.
            mIntent.putExtra("orderId", Integer.parseInt(Constant.orderId));

            sendBroadcast(mIntent);
        }
        if (handler != null) {
            // The handler, when set, is sent message 188889 before the parent's teardown.
            handler.sendEmptyMessage(188889);
        }
        super.onDestroy();
    }

    @OnClick(R.id.rightBtn)
    public void onClick() {
        // The QR popup opens only if it is not already showing. Example: details with amounts 2
        // and 3 give subNum 5, which is stored in Constant.tempOrderCount together with the order
        // sum.
        orderId = Integer.parseInt(Constant.orderId);
        if (!popWin.isShowing()) {
            subNum = 0;
            try {
                List<OrderInfoEntity.OrderEntity.OrderDetailsEntity> orderDetails = mOrderInfo.getOrderDetails();
                if (orderDetails != null && !orderDetails.isEmpty()) {
                    for (OrderInfoEntity.OrderEntity.OrderDetailsEntity detail : orderDetails) {
                        subNum += detail.getAmount();
                    }
                    Constant.tempOrderCount = subNum;
                    Constant.tempOrderPrice = mOrderInfo.getSum();
                }
            } catch (Exception e) {
                // Any failure while summing is only logged, and the popup still opens with the
                // count reached so far.
                e.printStackTrace();
            }

            popWin.showAtBottom(subNum, orderId);
            // Message 188888 goes to the handler right after the popup is shown.
            handler.sendEmptyMessage(188888);
        }
        // Constant.isShutdown is cleared on every tap, whether or not the popup opened.
        Constant.isShutdown = false;


    }
}
