/*
 * Shows the user's orders in a pull-to-refresh list, filtered by a grid of labels in a collapsible
 * panel under the title. Picking a label copies its state and orderType into the fields of the
 * same name and calls searchOrders, which clears both order lists and requests the first ten
 * orders through getOrderAll. callbackOrderFirst fills listOrderAll and stores the total.
 * Scrolling to the end then pages on through getOrderAll, or through getOrderOther and
 * callbackOrderLast once history has been loaded. isLoadMore is raised before each request and
 * lowered on a successful reply, which keeps scroll loads from overlapping. Adapter callbacks open
 * a cancel-reason popup, the evaluate screen or the pay screen; a 401 reply re-logs in and reruns
 * initDatas, and an UPDATE_ACTION broadcast refreshes one order in place.
 */
package com.milato.ddmall.activity.record;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.shoppingCart.PayOrderActivity;
import com.milato.ddmall.adapter.RecordLableAdapter;
import com.milato.ddmall.adapter.RecyclerAdapterRecord;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.OrderCancelEntity;
import com.milato.ddmall.entity.OrderEntity;
import com.milato.ddmall.entity.OrderInfoEntity;
import com.milato.ddmall.entity.RecordLableEntity;
import com.milato.ddmall.entity.UserLogin;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.utils.DensityUtil;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.GridSpacingItemDecoration;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordFragment extends Fragment {
    /**
     * Action the fragment's receiver listens for. A sender must use this value and add an int
     * "orderId" extra for an order to be refreshed.
     */
    public static final String UPDATE_ACTION = "111";
    /**
     * Position of the label checked last. It is handed to the label adapter alongside the newly
     * tapped position, and it starts at 0, the "all orders" label.
     */
    private int positionChecked = 0;
    @Bind(R.id.tv_title)
    TextView tvTitleMenu;
    @Bind(R.id.recyclerview_record_bill_all)
    RecyclerView recyclerviewRecordBillAll;
    private LinearLayoutManager mLayoutManagerAll = null;
    private RecyclerAdapterRecord mAdapterAll = null;
    /**
     * Taken from WebConect in initViews; every request in this class goes through it, so initViews
     * must run before any of them.
     */
    private WebService mWebService = null;
    private PopupWindow mWindow = null;//取消订单PopupWindow
    @Bind(R.id.ll_parent_record)//PopupWindow父布局
            RelativeLayout llParentRecord;
    @Bind(R.id.swipe_all)//下拉刷新
            MaterialRefreshLayout mSwipeAll;
    private List<RecordLableEntity> lables = null;
    private RecordLableAdapter adapter = null;
    private GridLayoutManager layoutGridManager = null;
    private ProgressDialog mDialogLoad = null;
    private ProgressDialog mDialogCancel = null;
    /**
     * Set from the tapped row before the cancel popup or the pay screen opens. The popup's OK
     * button sends it to cancelOrder, and callbackCancel matches rows against it.
     */
    private int mOrderid = 0;//评价是获取的订单号
    private int cancelPosition = 0;//取消订单获取的订单位置
    /**
     * Built in initViews from the cached phone and password preferences, and resent by getToken
     * whenever an order request gets a 401.
     */
    private LoginParams loginParams = null;
    /**
     * Kept as fields so the popup's buttons can clear the typed reason and reselect the first
     * option after each use.
     */
    private EditText etOther = null;
    private RadioButton radioFirst = null;
    /**
     * Id from the latest UPDATE_ACTION broadcast, or -1 when the broadcast carried no usable id;
     * callback finds the row to update by comparing against it.
     */
    private int update_order_id;//更新的订单号
    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;
    /**
     * Tracks the requested panel state. It flips when an animation starts, not when it ends, so a
     * tap during an animation already sees the new state.
     */
    private boolean mIsExpand;
    /**
     * Both filters start at 900, the value the first label carries for both, and every order query
     * sends them.
     */
    public int orderType = 900;//当面购订单和代下订单TYPE值（21代表代下订单，1代表当面购）
    public int state = 900;//订单状态
    private Drawable leftDrawable = null;//图标
    private Drawable rightDrawable = null;//图标
    /**
     * Panel view that the title tap and each label tap expand or collapse.
     */
    private View expendView = null;
    /**
     * Holds only the orders returned by getOrderOther; its size is the offset for the next history
     * page.
     */
    private List<OrderEntity.DatasEntity> mListOrderlast = new ArrayList<>();
    /**
     * Every order on screen: first-page rows followed by history rows. It is passed to the adapter
     * after each change and maps adapter positions back to orders.
     */
    private List<OrderEntity.DatasEntity> listOrderAll = new ArrayList<>();
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.recycler_order_lable)
    RecyclerView recyclerOrderLable;

    /**
     * Dismisses the dialog only if it is showing, so any callback can call it whether or not the
     * dialog was opened.
     */
    private void stopDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * ButterKnife.unbind nulls mSwipeAll when the view is destroyed, so replies that arrive later
     * skip it here.
     */
    private void stopSwipe() {
        if (mSwipeAll != null && mSwipeAll.isRefreshing()) {
            mSwipeAll.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        // Binding must come first, because initViews and initListener read the bound fields. The
        // receiver registered below is removed in onDestroyView, so each created view has exactly
        // one registration.
        ButterKnife.bind(this, view);
        initViews(view);
        initListener();
        registerBoradcastReceiver();
        return view;
    }

    private void initListener() {
        // The arrow icon is swapped to match where the panel is going: leftDrawable while
        // collapsed, rightDrawable while expanded.
        tvTitleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpand()) {
                    collapse(expendView);
                    tvTitleMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, leftDrawable, null);
                } else {
                    tvTitleMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    expand(expendView);
                }
            }
        });
    }

    /**
     * 初始化PopUp
     */
    private void initPopUp() {
        // Inflated without a parent, so the popup takes its size from the WRAP_CONTENT values
        // passed to the constructor.
        View viewPop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_cancel_order, null);
        mWindow = new PopupWindow(viewPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Button btnCancel = (Button) viewPop.findViewById(R.id.btn_cancel);
        final Button btnOk = (Button) viewPop.findViewById(R.id.btn_ok);
        final RadioGroup radioGroup = (RadioGroup) viewPop.findViewById(R.id.radio_group_cancel);
        radioFirst = (RadioButton) viewPop.findViewById(R.id.radio_button_first);
        final RadioButton radioSecond = (RadioButton) viewPop.findViewById(R.id.radio_button_second);
        final RadioButton radioThird = (RadioButton) viewPop.findViewById(R.id.radio_button_third);
        final RadioButton radioOther = (RadioButton) viewPop.findViewById(R.id.radio_button_other);
        radioFirst.setChecked(true);//默认选中第一项
        etOther = (EditText) viewPop.findViewById(R.id.et_other);
        // The cursor stays hidden until the "other" option is chosen or the text field is tapped.
        etOther.setCursorVisible(false);
        etOther.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Touching the text field selects the "other" option. Returning false lets
                        // the EditText still handle the touch and take focus.
                        if (!radioOther.isChecked()) {
                            radioOther.setChecked(true);
                        }
                        break;
                }
                return false;
            }
        });
        //选项切换监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing any preset reason hides the cursor and clears the typed text, so text
                // typed for "other" is never sent with a preset.
                switch (checkedId) {
                    case R.id.radio_button_first:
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
                        etOther.setCursorVisible(true);
                        break;
                }
            }
        });
        //取消按钮
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing fires the dismiss listener, which restores full window opacity. The
                // inputs are reset so the next opening starts on the first option.
                mWindow.dismiss();
                etOther.setText("");
                radioFirst.setChecked(true);
            }
        });
        //确定按钮
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = "";
                // The reason is the checked option's label text, or the typed text for "other".
                // Empty typed text falls back to a fixed default reason.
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
                }
                // Inputs are reset before the network check, so they are cleared even when the
                // popup stays open because there is no network.
                etOther.setText("");
                radioFirst.setChecked(true);
                if (Utils.isNetworkConnected(getActivity())) {
                    mDialogCancel.show();
                    // mOrderid was set by the adapter's cancel callback just before the popup was
                    // shown. The popup closes only after the request is queued.
                    Call<OrderCancelEntity> callCancelOrder = mWebService.cancelOrder(mOrderid, reason);
                    callCancelOrder.enqueue(callbackCancel);
                    mWindow.dismiss();
                } else {
                    Utils.showMsg(getActivity(), "网络不可用");
                }
            }
        });
        etOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etOther.setCursorVisible(true);
            }
        });
        // Every way of closing the popup, including its cancel button, restores the window alpha.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                windowAlpha(1);
            }
        });
        // Focusable so the EditText inside the popup can receive keyboard input.
        mWindow.setFocusable(true);
    }

    private Callback<UserLogin> callbackLogin = new Callback<UserLogin>() {
        // Runs after a 401 from an order request. Only a 200 reply with status 1 reloads, through
        // initDatas, which rebuilds the labels and reruns searchOrders; failure only shows a
        // message.
        @Override
        public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    initDatas();
                }
            }
        }

        @Override
        public void onFailure(Call<UserLogin> call, Throwable t) {
            Utils.showMsg("网络不可用");
        }
    };

    private void getToken() {
        // Logs in again with the cached credentials; the reply goes to callbackLogin.
        Call<UserLogin> callLogin = mWebService.getToken(loginParams);
        callLogin.enqueue(callbackLogin);
    }

    private Callback<OrderCancelEntity> callbackCancel = new Callback<OrderCancelEntity>() {
        // On a successful cancel, the matching row in listOrderAll is changed locally (state -99,
        // pay state -5 when it has pay info, new state text) so the list shows the change at once.
        // A non-200 reply only closes the dialog, and status other than 1 shows the server
        // message.
        @Override
        public void onResponse(Call<OrderCancelEntity> call, Response<OrderCancelEntity> response) {
            stopDialog(mDialogCancel);
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    Utils.showMsg(getActivity(), "订单已取消");
                    if (listOrderAll != null && listOrderAll.size() > 0) {
                        for (int i = 0; i < listOrderAll.size(); i++) {
                            if (listOrderAll.get(i).getId() == mOrderid) {
                                listOrderAll.get(i).setState(-99);
                                if (listOrderAll.get(i).getPayInfo() != null) {
                                    listOrderAll.get(i).getPayInfo().setState(-5);
                                }
                                listOrderAll.get(i).setStateInfo("订货取消");
                            }
                        }
                        mAdapterAll.setListDatas(listOrderAll);
                    }
                    // The first page is reloaded even after the local edit. getFirstPageOrderInfo
                    // starts the swipe spinner, and callbackOrderFirst clears both lists when it
                    // sees the spinner, then adds the fresh page.
                    getFirstPageOrderInfo();
                } else {
                    Utils.showMsg(getActivity(), response.body().getMessage());
                }
            }
        }

        @Override
        public void onFailure(Call<OrderCancelEntity> call, Throwable t) {
            stopDialog(mDialogCancel);
        }
    };

    /**
     * Order matters: the dialogs and mWebService must exist before initPopUp and the adapter
     * listeners use them, and the adapter is created before its listeners are attached and before
     * it is set on the list.
     */
    private void initViews(View view) {
        expendView = view.findViewById(R.id.ll_recode_expand);
        tvTitleMenu.setText("全部订单");
        leftDrawable = getResources().getDrawable(R.mipmap.ic_expand_triangle);
        rightDrawable = getResources().getDrawable(R.mipmap.ic_expand_collapse);
        tvTitleMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, leftDrawable, null);
        tvTitleMenu.setClickable(true);
        initExpandView(expendView);
        if (Constant.isImageBackVisible) {
            imgBack.setVisibility(View.VISIBLE);
        } else {
            imgBack.setVisibility(View.GONE);
        }
        //获取登录所需的参数
        String phone = PreferencesUtils.getString("phone_cache", "");
        String pwd = PreferencesUtils.getString("pwd_cache", "");
        loginParams = new LoginParams(phone, pwd, Utils.getVersionName());
        mDialogCancel = new ProgressDialog(getActivity());
        mDialogCancel.setMessage("正在取消订单...");
        mDialogCancel.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogCancel.setCancelable(false);
        mDialogCancel.setCanceledOnTouchOutside(false);
        mDialogLoad = new ProgressDialog(getActivity());
        mDialogLoad.setMessage("正在加载...");
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(false);
        mWebService = WebConect.getInstance().getmWebService();
        mLayoutManagerAll = new LinearLayoutManager(getActivity());
        recyclerviewRecordBillAll.setLayoutManager(mLayoutManagerAll);
        mAdapterAll = new RecyclerAdapterRecord(getActivity());
        initPopUp();
        //全部订单条目点击回调,取消订单展示,去评价的传值
        mAdapterAll.setOnCancelClickListener(new RecyclerAdapterRecord.OnCancelClickListener() {
            @Override
            public void OnCancelClick(View view, int orderId) {
                // The second argument is an adapter position used as an index into listOrderAll. A
                // bad index throws inside the try and is only logged, with no popup shown.
                try {
                    cancelPosition = orderId;
                    mOrderid = listOrderAll.get(orderId).getId();
                    if (listOrderAll != null && listOrderAll.size() > 0) {
                        int state = listOrderAll.get(orderId).getState();
                        // Orders in state 10, 11 or 20 open AnonymityEvaluateActivity with the
                        // order's dadou values and flags instead of the popup. Any other state
                        // shows the popup centred on llParentRecord and dims the window to half
                        // opacity.
                        if (state == 10 || state == 11 || state == 20) {
                            Intent intent = new Intent(getActivity(), AnonymityEvaluateActivity.class);
                            intent.putExtra("isEvaluate", true);
                            intent.putExtra("orderId", mOrderid);
                            intent.putExtra("dadou", listOrderAll.get(orderId).getDadou());
                            intent.putExtra("dadouCommon", listOrderAll.get(orderId).getDadouCommon());
                            intent.putExtra("isBcOrder", listOrderAll.get(orderId).getIsBcOrder());
                            intent.putExtra("giftFlag", listOrderAll.get(orderId).isGiftFlag());
                            startActivity(intent);
                            return;
                        }
                    }
                    mWindow.showAtLocation(llParentRecord, Gravity.CENTER, 0, 0);
                    windowAlpha(0.5f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //历史查询按钮回调
        mAdapterAll.setOnHistoryRecordClickListener(new RecyclerAdapterRecord.OnHistoryRecordClickListener() {
            @Override
            public void OnHistoryRecordClick(View view) {
                // History pages are requested ten at a time from the number of history rows
                // already held, with the current filters. Raising isLoadMore keeps the scroll
                // listener from starting a second load meanwhile.
                isLoadMore = true;
                Call<OrderEntity> callOrderOther = mWebService.getOrderOther(mListOrderlast.size(), 10, state, orderType);
                callOrderOther.enqueue(callbackOrderLast);
            }
        });
        //支付按钮
        mAdapterAll.setOnPaymentClickListener(new RecyclerAdapterRecord.OnPaymentClickListener() {
            @Override
            public void OnPayClick(View view, int orderId) {
                try {
                    // Uses the same position-to-order lookup as the cancel callback; a bad index
                    // is only logged.
                    mOrderid = listOrderAll.get(orderId).getId();
                    startActivity(new Intent(getActivity(), PayOrderActivity.class).putExtra("orderId", mOrderid));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerviewRecordBillAll.setAdapter(mAdapterAll);
        mSwipeAll.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh reloads page 0 with the current filters.
                getFirstPageOrderInfo();
            }
        });
        recyclerviewRecordBillAll.addItemDecoration(new ItemDecorationRecord(getActivity(), R.drawable.bg_item_decoration));
        //全部订单RecyclerView的滑动监听
        recyclerviewRecordBillAll.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // More rows load only when scrolling stops on the last adapter item, fewer rows
                // are held than allRecordCount, and no load is running. Example: with a total of
                // 25 and 20 rows held, stopping on the last item requests offset 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItemAll == mAdapterAll.getItemCount() - 1
                        && listOrderAll.size() < allRecordCount && !isLoadMore) {
                    //加载更多操作
                    if (Utils.isNetworkConnected(getActivity())) {
                        isLoadMore = true;
                        // allRecordCount exceeds firstRecordCount only after a history reply with
                        // a non-zero total. From then on, scrolling pages through history from
                        // mListOrderlast.size() instead of the main list from listOrderAll.size().
                        if (allRecordCount > firstRecordCount) {
                            Call<OrderEntity> callOrderOther = mWebService.getOrderOther(mListOrderlast.size(), 10, state, orderType);
                            callOrderOther.enqueue(callbackOrderLast);
                        } else {
                            Call<OrderEntity> callOrderFirst = mWebService.getOrderAll(listOrderAll.size(), 10, state, orderType);
                            callOrderFirst.enqueue(callbackOrderFirst);
                        }
                    } else {
                        Utils.showMsg(getActivity(), "网络不可用");
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll, so onScrollStateChanged can compare it with the item
                // count once the list settles.
                lastVisibleItemAll = mLayoutManagerAll.findLastVisibleItemPosition();
            }
        });

    }

    /**
     * 全部订单,刷新第0页的数据
     */
    private void getFirstPageOrderInfo() {
        // Unlike searchOrders, this does not clear the lists itself. The reply callbacks clear
        // them when they find the spinner running, so the old rows stay visible until new data
        // arrives. setIsAllLoad(false) resets the end-of-list state for the new page.
        if (Utils.isNetworkConnected(getActivity())) {
            isLoadMore = true;
            mSwipeAll.setRefreshing(true);
            mAdapterAll.setIsAllLoad(false);
            Call<OrderEntity> callOrderFirst = mWebService.getOrderAll(0, 10, state, orderType);
            callOrderFirst.enqueue(callbackOrderFirst);
            mAdapterAll.setIsShowHistory(false);//下拉刷新的时候
        } else {
            stopSwipe();
            Utils.showMsg(getActivity(), "网络不可用");
        }
    }

    /**
     * Checks every label whose state equals the current state and shows its name in the title;
     * when several match, the last name stays. If none matches, label 0 is checked and the title
     * is left as it was. Exceptions, such as when lables is still null, are only logged.
     */
    private void changeState() {
        try {
            boolean isHas = false;
            for (RecordLableEntity entity : lables) {
                if (entity.getState() == state) {
                    entity.setChecked(true);
                    tvTitleMenu.setText(entity.getLableName());
                    isHas = true;
                } else {
                    entity.setChecked(false);
                }
            }
            if (!isHas) {
                lables.get(0).setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     */
    public void initDatas() {
        // The order request needs only the state and orderType fields, which keep their values
        // across calls. That is why changeState can restore the matching label after a re-login
        // rebuilds the list.
        searchOrders();
        lables = new ArrayList<>();
        lables.add(new RecordLableEntity(true, "全部订单", 900, 900));
        lables.add(new RecordLableEntity(false, "待配货", 900, 1));
        lables.add(new RecordLableEntity(false, "配货中", 900, 2));
        lables.add(new RecordLableEntity(false, "待收货", 900, 3));
        lables.add(new RecordLableEntity(false, "待评价", 900, 4));
        lables.add(new RecordLableEntity(false, "已完成订单", 900, 10));
        lables.add(new RecordLableEntity(false, "已取消订单", 900, -1));
        lables.add(new RecordLableEntity(false, "已拒收", 900, -10));
        lables.add(new RecordLableEntity());//占位标签
        lables.add(new RecordLableEntity(false, "当面购订单", 1));
        lables.add(new RecordLableEntity(false, "代下订单", 21));
        changeState();
        adapter = new RecordLableAdapter(getActivity(), lables);
        layoutGridManager = new GridLayoutManager(getActivity(), 3);
        // Items the adapter reports as headers span all three columns and so sit on a row of their
        // own; other items take one column each.
        layoutGridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? layoutGridManager.getSpanCount() : 1;
            }
        });
        int spanCount = 3;
        // 10dp converted to pixels, used as the gap between grid cells.
        int spacing = DensityUtil.dip2px2(getActivity(), 10);
        boolean includeEdge = false;
        // The decoration is added only while no adapter is set, which is true only on the first
        // call. Repeated initDatas calls after a re-login therefore don't stack extra spacing.
        if (recyclerOrderLable.getAdapter() == null) {
            recyclerOrderLable.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        }
        recyclerOrderLable.setHasFixedSize(true);
        recyclerOrderLable.setLayoutManager(layoutGridManager);
        recyclerOrderLable.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecordLableAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // All labels are unchecked and then the tapped one is checked. The adapter
                // receives both the new and the previous position before positionChecked moves on.
                RecordLableEntity lableEntity = lables.get(position);
                for (int i = 0; i < lables.size(); i++) {
                    lables.get(i).setChecked(false);
                }
                lables.get(position).setChecked(true);
                adapter.notifyItemChangedItem(position, positionChecked, lables);
                positionChecked = position;
                // The filters are copied from the label before searchOrders, which sends them with
                // its request.
                state = lableEntity.getState();
                orderType = lableEntity.getOrderType();
                tvTitleMenu.setText(lableEntity.getLableName());
                // A label tap toggles the panel exactly as the title tap does, swapping the arrow
                // icon to match.
                if (isExpand()) {
                    collapse(expendView);
                    tvTitleMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, leftDrawable, null);
                } else {
                    tvTitleMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
                    expand(expendView);
                }
                searchOrders();
            }
        });
        recyclerOrderLable.setClickable(true);

    }

    private int lastVisibleItemAll = 0;//当前最后一个可见的item
    private boolean isLoadMore = false;//是否正在加载
    /**
     * Starts as the first-page total and grows by each history reply's total. The scroll listener
     * compares it with listOrderAll.size() to decide whether more can load.
     */
    private int allRecordCount;//刷新接口返回的历史总数
    /**
     * The total from the latest getOrderAll reply. It is also passed to the adapter as the index
     * where history rows begin.
     */
    private int firstRecordCount;//第一次网络请求进来的记录数(历史的)

    private void searchOrders() {
        // A full reload for a new filter: both lists are cleared at once and a blocking dialog is
        // shown, unlike the pull-to-refresh path. Without network, nothing is requested and only a
        // message appears.
        try {
            listOrderAll.clear();
            mListOrderlast.clear();
            if (Utils.isNetworkConnected(getActivity())) {
                mDialogLoad.show();
                isLoadMore = true;
                mAdapterAll.setIsShowHistory(false);//全部订单的历史记录按钮隐藏
                Call<OrderEntity> callOrderAll = mWebService.getOrderAll(0, 10, state, orderType);
                callOrderAll.enqueue(callbackOrderFirst);
            } else {
                Utils.showMsg(getActivity(), "网络不可用");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Callback<OrderEntity> callbackOrderFirst = new Callback<OrderEntity>() {
        // Shared by searchOrders, pull-to-refresh and main-list paging. A running spinner marks a
        // refresh reply, so both lists are cleared before the page is added; a paging reply is
        // appended to the rows already held.
        @Override
        public void onResponse(Call<OrderEntity> call, Response<OrderEntity> response) {
            try {
                if (mDialogLoad != null && mDialogLoad.isShowing()) {
                    mDialogLoad.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mSwipeAll != null && mSwipeAll.isRefreshing()) {
                mSwipeAll.setRefreshing(false);
                listOrderAll.clear();
                mListOrderlast.clear();
            }
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    isLoadMore = false;
                    // firstRecordCount is reset to this total, so afterwards the scroll listener
                    // pages the main list again until a history reply raises allRecordCount.
                    allRecordCount = response.body().getTotal();
                    firstRecordCount = allRecordCount;
                    List<OrderEntity.DatasEntity> listOrderAllResponse = response.body().getDatas();
                    listOrderAll.addAll(listOrderAllResponse);
                    mAdapterAll.setIsShowHistory(false);//默认进来先隐藏历史记录按钮
                    mAdapterAll.setIndexHistory(firstRecordCount);
                    mAdapterAll.setListDatas(listOrderAll);
                    // Example: with a total of 25, holding 10 rows leaves the flag alone; once a
                    // later page brings the count to exactly 25, the adapter is told everything is
                    // loaded.
                    if (listOrderAll.size() == firstRecordCount) {
                        mAdapterAll.setIsAllLoad(true);
                    }
                }
            } else if (response.code() == 401) {
                getToken();
            }

        }

        @Override
        public void onFailure(Call<OrderEntity> call, Throwable t) {
            if (mDialogLoad != null && mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            if (mSwipeAll != null && mSwipeAll.isRefreshing()) {
                mSwipeAll.setRefreshing(false);
                listOrderAll.clear();
                mAdapterAll.setListDatas(listOrderAll);
            }
        }
    };


    /**
     * 全部订单历史订单接口
     */
    private Callback<OrderEntity> callbackOrderLast = new Callback<OrderEntity>() {
        @Override
        public void onResponse(Call<OrderEntity> call, Response<OrderEntity> response) {
            if (mDialogLoad != null && mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            if (mSwipeAll != null && mSwipeAll.isRefreshing()) {
                mSwipeAll.setRefreshing(false);
                listOrderAll.clear();
            }
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    isLoadMore = false;//返回数据后更改状态
                    // History totals are counted on top of the first-page total. Example: a first
                    // total of 20 and a history total of 15 give 35, and the flag is set once
                    // listOrderAll holds exactly 35 rows.
                    allRecordCount = response.body().getTotal() + firstRecordCount;
                    List<OrderEntity.DatasEntity> listOrderLast = response.body().getDatas();
                    // History rows go into both lists: mListOrderlast for the next offset, and
                    // listOrderAll for display after the first-page rows.
                    mListOrderlast.addAll(listOrderLast);
                    listOrderAll.addAll(listOrderLast);
                    // Turns on the adapter's history display. It stays on until searchOrders, a
                    // refresh or a first-page reply turns it off.
                    mAdapterAll.setIsShowHistory(true);
                    mAdapterAll.setListDatas(listOrderAll);
                    if (listOrderAll.size() == allRecordCount) {
                        mAdapterAll.setIsAllLoad(true);
                    } else {
                        mAdapterAll.setIsAllLoad(false);
                    }
                }
            } else if (response.code() == 401) {
                getToken();
            }

        }

        @Override
        public void onFailure(Call<OrderEntity> call, Throwable t) {
            if (mDialogLoad != null && mDialogLoad.isShowing()) {
                mDialogLoad.dismiss();
            }
            if (mSwipeAll != null && mSwipeAll.isRefreshing()) {
                mSwipeAll.setRefreshing(false);
                listOrderAll.clear();
            }
        }
    };


    @OnClick({
            R.id.img_back})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * 窗口透明度变化
     */
    private void windowAlpha(float alphaValue) {
        // Changes the opacity of the host activity's whole window: 0.5 while the cancel popup is
        // up, 1 when it is dismissed. The fragment must be attached, since this goes through
        // getActivity().
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alphaValue;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * 注册广播接受者
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(UPDATE_ACTION);
        // Registered on the host activity, so it receives broadcasts only between onCreateView and
        // onDestroyView.
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 通过广播重新获取单个订单的详细接口刷新该条数据信息（主要针对评价之后的订单显示的问题）
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reset on every broadcast, so a broadcast without a usable orderId extra starts no
            // lookup and leaves no stale id.
            update_order_id = -1;
            if (action.equals(UPDATE_ACTION) && intent != null && intent.hasExtra("orderId")) {
                int id = intent.getIntExtra("orderId", -1);
                if (id != -1) {
                    update_order_id = id;
                    // The id is sent as a string, and the reply goes to callback.
                    Call<OrderInfoEntity> call = mWebService.getOrderInfo(update_order_id + "");
                    call.enqueue(callback);
                }
            }

        }
    };
    Callback<OrderInfoEntity> callback = new Callback<OrderInfoEntity>() {
        // Copies only the comment flag and the state of the fetched order onto the matching row,
        // then redraws the whole list. It stops at the first match, and 401 replies and failures
        // change nothing.
        @Override
        public void onResponse(Call<OrderInfoEntity> call, Response<OrderInfoEntity> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1 && response.body().getOrder() != null) {
                    OrderInfoEntity.OrderEntity mOrderInfo = response.body().getOrder();
                    if (listOrderAll != null && listOrderAll.size() > 0) {
                        for (OrderEntity.DatasEntity o : listOrderAll) {
                            if (o.getId() == update_order_id) {
                                o.setIsComment(mOrderInfo.isComment());
                                o.setState(mOrderInfo.getState());
                                mAdapterAll.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            } else if (response.code() == 401) {
            }

        }

        @Override
        public void onFailure(Call<OrderInfoEntity> call, Throwable t) {

        }
    };

    private void initExpandView(final View view) {
        // Both animations are loaded once and reused. Visibility changes in onAnimationEnd, so the
        // panel becomes VISIBLE only after the expand animation finishes and GONE only after the
        // collapse animation finishes.
        mExpandAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.record_expand_anim);
        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        mCollapseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.record_collapse_anim);
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
    }

    public void collapse(View view) {
        // Does nothing unless the panel is expanded. Any running animation is cleared before the
        // collapse animation starts.
        if (mIsExpand) {
            mIsExpand = false;
            view.clearAnimation();
            view.startAnimation(mCollapseAnimation);
        }
    }

    public void expand(View view) {
        // Does nothing if the panel is already expanded. Any running animation is cleared before
        // the expand animation starts.
        if (!mIsExpand) {
            mIsExpand = true;
            view.clearAnimation();
            view.startAnimation(mExpandAnimation);
        }
    }

    public boolean isExpand() {
        return mIsExpand;
    }
}
