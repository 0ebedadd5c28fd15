/*
 * Runs the in-person shopping cart screen: it loads the cart, flattens it under one title row for
 * the adapter, and keeps a footer of totals, gift tier, red bag, coupon and dadou in step with the
 * user's selection. Loading chains four Retrofit callbacks (cart, then red bags, then coupons,
 * then account dadou), and only the last runs dataOperarion. mapGoods and listDatasFinal hold the
 * same GoodsDataEntity objects. Each edit re-flattens with map2ListFinal, recalculates with
 * dataOperarion and refreshes one row. Picker screens report back through onActivityResult, and
 * submit sends the selected rows as one order.
 */
package com.milato.ddmall.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.activity.goodsSort.GiftGoodsActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.activity.shoppingCart.DadouActivity;
import com.milato.ddmall.activity.shoppingCart.RedBagActivity;
import com.milato.ddmall.activity.shoppingCart.TicketActivity;
import com.milato.ddmall.adapter.FaceShoppingCartAdapter;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.AccountInfoEntity;
import com.milato.ddmall.entity.CartListEntity;
import com.milato.ddmall.entity.GetTicketListEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.OrderSubmitEntity;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.entity.ShoppingCartFooterEntity;
import com.milato.ddmall.entity.params.OrderKeyValue;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.view.popwin.FaceShoppingPopWin;
import com.milato.ddmall.web.WebConect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 当面购页面
 */
public class FaceShoppingActivity extends BaseActivity {
    /**
     * The generated ViewBinder fills these fields; they are null before binding and after unbind.
     */
    @Bind(R.id.btn_go_sort)
    Button btnGoSort;
    @Bind(R.id.ll_cart_empty)
    LinearLayout llCartEmpty;
    @Bind(R.id.recyclerview_shopping_cart)
    RecyclerView recyclerviewShoppingCart;
    @Bind(R.id.tv_num_count)
    TextView tvNumCount;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.ll_cart_no_empty)
    LinearLayout llCartNoEmpty;

    private FaceShoppingCartAdapter mAdapter = null;
    private LinearLayoutManager mLayoutManager = null;
    private Call<CartListEntity> callCartList = null;
    private Call<RedbagEntity> callRedbag = null;
    private Call<GetTicketListEntity> callTicketList = null;
    private Call<AccountInfoEntity> callDadou = null;
    private Call<OrderSubmitEntity> callOrderSubmit = null;
    /**
     * Gift tiers from the cart response; dataOperarion walks them from the last index down and
     * treats index i+1 as the next tier above i.
     */
    private List<CartListEntity.FullGiftInfoEntity> cartFullCutGifts = null;
    /**
     * Id of the gift tier reached in the last calculation, or 0 if none; submitOrders sends it
     * only when it is non-zero.
     */
    private int fullGiftId = 0;
    /**
     * Limit of the reached tier, or 0 when the tier checked last was not reached; it is passed to
     * GiftGoodsActivity.
     */
    private double fullLimitMoney = 0;
    private boolean isAllSelected = true;
    private ShoppingCartFooterEntity mFooterDatas = new ShoppingCartFooterEntity();
    private double priceAll = 0;
    /**
     * The amount that gift tiers, red bags and coupons compare against their thresholds;
     * dataOperarion rebuilds it and never leaves it below 0.
     */
    private double enjoyFavourableAll = 0;
    /**
     * Raw dadou sums over the selected rows; the footer shows them divided by 100.
     */
    private double dadouSend = 0;
    private double noEnjoyDadouSend = 0;
    private double dadouAccount = 0;
    /**
     * Index into listRegs, or -1 for none. Each dataOperarion run replaces it with its own best
     * match, and request code 1 in onActivityResult sets it from the picker.
     */
    private int redbagPosition = -1;//正在选择的红包位置信息
    private int ticketPosition = -1;//正在选择的优惠券位置信息
    private List<RedbagEntity.RedGiftsEntity> listRegs = new ArrayList<RedbagEntity.RedGiftsEntity>();
    private int operationType = -1;//选择的商品操作的操作类型
    private int operationPosition = 0;//操作的item的位置
    private static final int TYPE_ADD = 0;//增加
    private static final int TYPE_MINUS = 1;//减少
    private static final int TYPE_DELETE = 2;//删除
    private static final int IS_PREFERENTIAL_SUIT = 1;//优惠套装商品
    private static final int IS_DISCCOUNT = -1;//打折商品
    private static final int IS_NORMAL = 0;//普通商品
    private List<Integer> deletePositions = new ArrayList<Integer>();//需要删除的商品位置
    /**
     * Groups the goods by key. Only key 0 is ever put, and it holds every cart item in server
     * order.
     */
    private LinkedHashMap <Integer,ArrayList<GoodsDataEntity>> mapGoods = new LinkedHashMap<Integer, ArrayList<GoodsDataEntity>>();
    /**
     * The flat list the adapter shows: one title row, then the key-0 goods as the same objects
     * stored in mapGoods.
     */
    private List<GoodsDataEntity> listDatasFinal = new ArrayList<GoodsDataEntity>();
    private double fullCutTotal = 0;//满减可减金额
    private int subNum = 0;//勾选的商品的数量
    /**
     * Count shown in tvNumCount. The select and quantity handlers adjust it step by step rather
     * than recounting it, and initDatas resets it to 0.
     */
    private int goodsQuantity = 0;//商品总数量
    private double subPrice = 0;//勾选的商品的价格
    /**
     * map2ListFinal applies this to every item once and then resets it to TYPE_DEFAULT.
     */
    private int selectType = -1;//全选or取消 记录下选择的状态
    private final int TYPE_ALL_SELECTED = 0;//全选
    private final int TYPE_ALL_UNSELECTED = 1;//取消
    private final int TYPE_DEFAULT = -1;//默认
    /**
     * Set after a successful order so the next initDatas skips its opening handler message once.
     */
    private boolean isSubmit = false;//是否已经提交过订单
    private List<GetTicketListEntity.CouponCodesEntity> listTickets = new ArrayList<GetTicketListEntity.CouponCodesEntity>();
    private boolean isTicketUsable = false;//优惠券是否可用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView and initDatas both use the @Bind fields, so they run only after the layout is
        // set and the base onCreate has finished.
        setContentView(R.layout.activity_face_shopping);
        super.onCreate(savedInstanceState);
        initView();
        initDatas();
    }
    private void initView() {
        setTitle("当面购");
        // The order-result popup is anchored to the submit button.
        popWin = new FaceShoppingPopWin(context,btnSubmit);

        mLayoutManager = new LinearLayoutManager(context);
        recyclerviewShoppingCart.setLayoutManager(mLayoutManager);
        recyclerviewShoppingCart.setItemAnimator(new DefaultItemAnimator());
        recyclerviewShoppingCart.setHasFixedSize(true);

        // The adapter gets the RecyclerView itself, and each listener set below routes a row
        // action back into this activity.
        mAdapter = new FaceShoppingCartAdapter(context, recyclerviewShoppingCart);
        mAdapter.setmOnselctClickListener(new FaceShoppingCartAdapter.OnSelectClickListener() {
            @Override
            public void OnSelectClick(View view, int position) {
                boolean isSelect;
                // The row object is the same instance as the mapGoods entry, so toggling through
                // the map also changes the row read here.
                isSelect = listDatasFinal.get(position).getIsSelected();
                Integer keyId = listDatasFinal.get(position).getKeyId();
                int positionGroup = listDatasFinal.get(position).getGroupPosition();
                mapGoods.get(keyId).get(positionGroup).setIsSelected(!isSelect);
                // Selecting an item with quantity 0 bumps it to 1, so a selected row always
                // contributes at least one unit.
                if(listDatasFinal.get(position).getQuantity()==0&&!isSelect){
                    listDatasFinal.get(position).setQuantity(1);
                }
                // The count moves by the row's whole quantity. For example, selecting a row of 3
                // adds 3, and deselecting it subtracts 3.
                goodsQuantity = !isSelect?goodsQuantity+listDatasFinal.get(position).getQuantity()
                        :goodsQuantity-listDatasFinal.get(position).getQuantity();
                setGoodsCounts();
                // Re-flatten first so dataOperarion totals the current selection, then redraw only
                // the clicked row.
                map2ListFinal();
                dataOperarion();
                mAdapter.notifySingleItem(listDatasFinal.get(position),position);
            }
        });


        mAdapter.setOnGoFullCutClickListener(new FaceShoppingCartAdapter.OnGoFullCutClickListener() {
            @Override
            public void OnGoFullCutClick(View view, int fullCutId) {
                // Request code 5 makes onActivityResult reload the whole cart when the full-cut
                // list closes.
                Intent intentGoFullCut = new Intent(context, FullCutListActivity.class);
                intentGoFullCut.putExtra("fullCutId", fullCutId);
                startActivityForResult(intentGoFullCut, 5);
            }
        });

        mAdapter.setmOnaddClickListener(new FaceShoppingCartAdapter.OnAddGoodsClickListener() {
            @Override
            public void OnAddClick(View view, String goodId, int position) {
                operationType = TYPE_ADD;
                operationPosition = position;
                // The change is deferred to a later pass of the handler's loop. operationType is
                // read from the field when the runnable runs, not when the click happens.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            operateGoods(position, operationType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        mAdapter.setmOnminusClickListener(new FaceShoppingCartAdapter.OnMinusGoodsClickListener() {
            @Override
            public void OnMinusClick(View view, String goodId, int position) {
                operationType = TYPE_MINUS;
                operationPosition = position;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            operateGoods(position, operationType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });

        mAdapter.setmOnTicktClickListener(new FaceShoppingCartAdapter.OnTicktClickListener() {
            @Override
            public void OnTicktClick(View view) {
                Intent intent = new Intent(context, TicketActivity.class);
                // The request codes map to the replies in onActivityResult: 1 is red bag, 2 is
                // coupon, 3 is dadou and 5 is reload.
                intent.putExtra("priceReal", enjoyFavourableAll);
                startActivityForResult(intent, 2);
            }
        });

        mAdapter.setmOnRedbagClickListener(new FaceShoppingCartAdapter.OnRedbagClickListener() {
            @Override
            public void OnRedbagClickListener(View view) {
                if (listRegs != null) {
                    // The red bag list reaches RedBagActivity through the static Constant field
                    // rather than the intent.
                    Constant.listRegs = listRegs;
                }
                Intent intent = new Intent(context, RedBagActivity.class);
                intent.putExtra("redbagPosition", redbagPosition);
                intent.putExtra("priceReal", enjoyFavourableAll);
                startActivityForResult(intent, 1);
            }
        });

        mAdapter.setmOnDadouAccountClickListener(new FaceShoppingCartAdapter.OnDadouAccountClickListener() {
            @Override
            public void OnDadouAccountClick(View view) {
                Intent intent = new Intent(context, DadouActivity.class);
                // The footer holds dadou divided by 100, so it is scaled back up for the picker.
                // For example, 2.5 is sent as 250.
                intent.putExtra("dadouNeed", mFooterDatas.getDadouNeed() * 100.0);
                intent.putExtra("dadouTotal", dadouAccount);
                startActivityForResult(intent, 3);
            }
        });

        mAdapter.setmOnFullGiveClickListener(new FaceShoppingCartAdapter.OnFullGiveClickListener() {
            @Override
            public void OnFullGiveClick(View view) {
                startActivity(new Intent(FaceShoppingActivity.this, GiftGoodsActivity.class)
                        .putExtra("enjoyFavourableAll", enjoyFavourableAll)
                        .putExtra("fullLimitMoney", fullLimitMoney));
            }
        });

        recyclerviewShoppingCart.setAdapter(mAdapter);

        // callCartList in initDatas uses webService, so it must be set before initDatas runs.
        webService = WebConect.getInstance().getmWebService();

    }

    /**
     * 获取购物车所有商详列表
     */
    public void initDatas() {
        // Skipped once right after a successful order, since isSubmit is cleared on the next line.
        if (!isSubmit) {
            handler.sendEmptyMessage(11111);
        }
        isSubmit = false;
        // Clearing the map and count makes a reload replace the cart rather than append to it.
        mapGoods.clear();
        goodsQuantity = 0;
        setGoodsCounts();
        callCartList = this.webService.getFaceShoppingGoods();
        callCartList.enqueue(callbackCartList);
    }
    /**
     * 获取购物车所有商详列表的接口
     */
    private Callback<CartListEntity> callbackCartList = new Callback<CartListEntity>() {
        @Override
        public void onResponse(Call<CartListEntity> call, Response<CartListEntity> response) {
            handler.sendEmptyMessage(11110);
            // A 401 calls refreshToken. Other codes, or a status other than 1, end the chain here,
            // so dataOperarion does not run.
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    List<GoodsDataEntity> listDatas =
                           response.body().getData();
                    cartFullCutGifts = response.body().getFullGiftInfo();
                    if (listDatas.size() == 0) {
                        llCartEmpty.setVisibility(View.VISIBLE);
                        llCartNoEmpty.setVisibility(View.GONE);
                    } else {
                        llCartEmpty.setVisibility(View.GONE);
                        llCartNoEmpty.setVisibility(View.VISIBLE);
                    }
                    // Every item is stored unselected under key 0 in server order, so selection
                    // starts empty after each load.
                    for (int i = 0; i < listDatas.size(); i++) {
                        if (listDatas.get(i).getOnSellStatus() == 0 ||
                                listDatas.get(i).getLeft() == 0 || !listDatas.get(i).isSoldAllowed()) {
                            listDatas.get(i).setIsSelected(false);
                        }
                        listDatas.get(i).setIsSelected(false);
                        if(!mapGoods.containsKey(0)){
                            mapGoods.put(0,new ArrayList<GoodsDataEntity>());
                            mapGoods.get(0).add(listDatas.get(i));
                        }else{
                            mapGoods.get(0).add(listDatas.get(i));
                        }

                    }
                    // Flatten and hand the list to the adapter first, then continue the chain with
                    // red bags, coupons and dadou.
                    map2ListFinal();
                    mAdapter.setListDatas(listDatasFinal);
                    callRedbag = webService.getRedbag("useNow", 0, 200, null);
                    callRedbag.enqueue(callbackRedbag);
                }
            } else if (response.code() == 401) {
                refreshToken();
            }
        }

        @Override
        public void onFailure(Call<CartListEntity> call, Throwable t) {
            handler.sendEmptyMessage(11110);
        }
    };

    /**map to listFinal
     */
    private void map2ListFinal() {
        // For example, with three goods the list becomes [title, g0, g1, g2], and g1 gets
        // groupPosition 1 at adapter position 2.
        listDatasFinal.clear();
        if (mapGoods.containsKey(0)) {
            ArrayList<GoodsDataEntity> listNormal=mapGoods.get(0);
            for (int i = 0; i < listNormal.size(); i++) {
                //记录全选or取消的状态
                switch (selectType){
                    case TYPE_ALL_SELECTED:
                        mapGoods.get(0).get(i).setIsSelected(true);
                        break;
                    case TYPE_ALL_UNSELECTED:
                        mapGoods.get(0).get(i).setIsSelected(false);
                        break;
                    default:
                        break;
                }
                // The list is cleared above, so the single title row lands at index 0 and
                // titlePosition is 0 for every item.
                int titlePosition = 0;
                if (i == 0) {
                    GoodsDataEntity titleItem = new GoodsDataEntity();
                    titleItem.setIsTitleNormal(true);
                    //进入判断就是进入普通商品标题的商品
                    titlePosition = listDatasFinal.size();
                    listDatasFinal.add(titleItem);
                }
                listNormal.get(i).setKeyId(0);
                listNormal.get(i).setTitlePosition(titlePosition);
                listNormal.get(i).setGroupPosition(i);
                listDatasFinal.add(listNormal.get(i));
            }
        }
        // selectType is reset so a select-all or unselect-all choice is applied in one call only.
        selectType = TYPE_DEFAULT;
    }
    /**优惠券接口
     */
    private Callback<GetTicketListEntity> callbackTicketList = new Callback<GetTicketListEntity>() {
        @Override
        public void onResponse(Call<GetTicketListEntity> call, Response<GetTicketListEntity> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // Coupons and their usable flag are also copied to Constant, where
                    // TicketActivity can read them.
                    listTickets = response.body().getCouponCodes();
                    Constant.listTickets = listTickets;
                    isTicketUsable = response.body().isUsable();
                    Constant.isTicketUsable = isTicketUsable;
                    // Next step in the chain: after coupons, fetch the account dadou.
                    callDadou = webService.getAccountInfo();
                    callDadou.enqueue(callbackDadou);
                }
            }
        }

        @Override
        public void onFailure(Call<GetTicketListEntity> call, Throwable t) {

        }
    };
    /**账户豆豆接口
     */
    private Callback<AccountInfoEntity> callbackDadou = new Callback<AccountInfoEntity>() {
        @Override
        public void onResponse(Call<AccountInfoEntity> call, Response<AccountInfoEntity> response) {
            if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {
                // The raw account amount; dataOperarion puts it in the footer divided by 100.
                Constant.dadouAccountAll = response.body().getStore().getDadou();
                dadouAccount = Constant.dadouAccountAll;
                dataOperarion();
            }
        }

        @Override
        public void onFailure(Call<AccountInfoEntity> call, Throwable t) {

        }
    };
    /**红包接口
     */
    private Callback<RedbagEntity> callbackRedbag = new Callback<RedbagEntity>() {
        @Override
        public void onResponse(Call<RedbagEntity> call, Response<RedbagEntity> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // Next step in the chain: after red bags, fetch the coupons.
                    listRegs=response.body().getRedGifts();
                    callTicketList = webService.getTicketList("useNow", 0, 999, null);
                    callTicketList.enqueue(callbackTicketList);
                }
            }
        }

        @Override
        public void onFailure(Call<RedbagEntity> call, Throwable t) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // A missing extra keeps the current index; -1 clears the footer's red bag and
                    // its id.
                    redbagPosition = data.getIntExtra("redbagBack", redbagPosition);
                    if (redbagPosition == -1) {
                        mFooterDatas.setRedbagId(0);
                        mFooterDatas.setRedBag(0);
                        mAdapter.setmFooterDatas(mFooterDatas);
                    } else {
                        mFooterDatas.setRedbagId(listRegs.get(redbagPosition).getId());
                        mFooterDatas.setRedBag(listRegs.get(redbagPosition).getValue());
                        mAdapter.setmFooterDatas(mFooterDatas);
                    }
                }
                break;
            case 2:
                if (data != null) {
                    // A missing value clears the coupon amount to 0, while a null code keeps the
                    // previous code.
                    int ticketValue = data.getIntExtra("ticketBack", 0);
                    String codeString = data.getStringExtra("ticketBackCode");
                    if (codeString != null) {
                        mFooterDatas.setCodeString(codeString);
                    }
                    mFooterDatas.setDiscountTickt(ticketValue);
                    mAdapter.setmFooterDatas(mFooterDatas);
                }
                break;
            case 3:
                if (data != null) {
                    double dadouValue = data.getDoubleExtra("dadouBack", 0);
                    // The picker returns dadou in raw units, and the footer stores it divided by
                    // 100. For example, 350 becomes 3.5.
                    mFooterDatas.setDadouAccount(dadouValue / 100);
                    mAdapter.setmFooterDatas(mFooterDatas);
                }
                break;
            case 5:
                // Reloads the cart after the full-cut list closes, starting the whole request
                // chain again.
                initDatas();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_go_sort, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_sort:
                // Opens MenuActivity with clickId 1.
                startActivity(new Intent(context, MenuActivity.class)
                        .putExtra("clickId", 1));
                break;
            case R.id.btn_submit:
                //提交订单
                submitOrders();
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrders() {
        // Sends only selected goods rows and skips title rows. For example, rows with quantities 2
        // and 1 at prices 10 and 5 give subNum 3 and subPrice 25.
        List<OrderKeyValue.OrderItem> listOrder = new ArrayList<OrderKeyValue.OrderItem>();
        subNum = 0;
        subPrice = 0;
        for (int i = 0; i < listDatasFinal.size(); i++) {
            GoodsDataEntity goods = listDatasFinal.get(i);
            if (goods.getIsSelected()
                    &&(!goods.isTitleFullCut()
                    && !goods.isTitleDiscount()
                    && !goods.isTitleNormal())) {
                subNum += goods.getQuantity();
                subPrice += goods.getQuantity() * goods.getRealPrice();
                listOrder.add(new OrderKeyValue.OrderItem(goods.getId() + "", goods.getQuantity()));
            }
        }
        // The order count and the footer's payable amount are kept in Constant for use after the
        // order is placed.
        Constant.tempOrderCount = subNum;
        Constant.tempOrderPrice = mFooterDatas.getMoneyPay();
        OrderKeyValue ordersParams = new OrderKeyValue();
        ordersParams.setListOrder(listOrder);
        LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        params.put("orders", ordersParams.toString());
        Log.i("orders = ", ordersParams.toString());
        params.put("mobileOrder", "Y");
        // The coupon code is sent only when it is non-empty.
        if (mFooterDatas.getCodeString() != ""
                && !mFooterDatas.getCodeString().isEmpty()) {
            params.put("couponCode",
                    mFooterDatas.getCodeString());
        }
        if (mFooterDatas.getDadouAccount() != 0) {
            // Footer dadou is scaled back by 100 and rounded to int. For example, 12.34 becomes
            // "1234".
            params.put("dadou", "" + (int) Math.round(mFooterDatas.getDadouAccount() * 100.0));
        }
        // The red bag and gift ids are added only when non-zero, so 0 means none is sent.
        if (mFooterDatas.getRedbagId() != 0) {
            params.put("redGiftId", "" + mFooterDatas.getRedbagId());
        }
        if (fullGiftId != 0){
            params.put("fullGiftId", "" + fullGiftId);
        }
        callOrderSubmit = webService.ordersPlace(params);
        callOrderSubmit.enqueue(callbackOrderSubmit);
    }

    private Callback<OrderSubmitEntity> callbackOrderSubmit = new Callback<OrderSubmitEntity>() {
        @Override
        public void onResponse(Call<OrderSubmitEntity> call, Response<OrderSubmitEntity> response) {
            // The handler message is sent for every response before the result is checked.
            handler.sendEmptyMessage(11110);
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // On success the chosen coupon is cleared and isSubmit makes the follow-up
                    // reload skip its opening message.
                    mFooterDatas.setDiscountTickt(0);
                    mFooterDatas.setCodeString("");
                    isSubmit = true;
                    Constant.isShutdown = false;
                    orderId = response.body().getOrderId();
                    handler.sendEmptyMessage(188888);
                } else {
                    Utils.showMsg(context, response.body().getMessage());
                }
                // This runs for any 200 response, success or not. The popup is shown and the cart
                // reloaded only if the popup is not already open and the tag is not "error".
                if (!popWin.isShowing()&&!response.body().getTag().equals("error")) {
                    popWin.showAtBottom(response.body(), subNum);
                    initDatas();
                }
            }
        }

        @Override
        public void onFailure(Call<OrderSubmitEntity> call, Throwable t) {
            Log.i("onFailure = ", t + "  /===============================");
            handler.sendEmptyMessage(11110);
        }
    };

    /**
     * 统计勾选商品并计算优惠信息
     */
    private void dataOperarion() {
        // Shows the empty layout when the flat list has no rows, and the cart layout otherwise.
        if (listDatasFinal.size() == 0) {
            llCartEmpty.setVisibility(View.VISIBLE);
            llCartNoEmpty.setVisibility(View.GONE);
        } else {
            llCartEmpty.setVisibility(View.GONE);
            llCartNoEmpty.setVisibility(View.VISIBLE);
        }
        // Every total is rebuilt from scratch on each run, so the footer reflects only the current
        // selection.
        int numUnselect = 0;
        priceAll = 0;
        fullGiftId = 0;
        enjoyFavourableAll = 0;
        dadouSend = 0;
        noEnjoyDadouSend = 0;
        double discountListPrice = 0;
        // For example, a selected row at price 10, quantity 3, dadou 50, with isDiscount not 0,
        // adds 30 to priceAll and 150 to dadouSend. A row with isDiscount 0 also adds to
        // discountListPrice and noEnjoyDadouSend.
        for (int i = 0; i < listDatasFinal.size(); i++) {
            GoodsDataEntity goods = listDatasFinal.get(i);
            if (goods.getIsSelected()) {
                if (!goods.isTitleFullCut()) {
                    priceAll += goods.getRealPrice()
                            * goods.getQuantity();
                    dadouSend += goods.getDadou()
                            * goods.getQuantity();
                }
                if (goods.isDiscount() == 0) {
                    discountListPrice += goods.getRealPrice()
                            * goods.getQuantity();
                    noEnjoyDadouSend += goods.getDadou()
                            * goods.getQuantity();
                }
            } else {
                numUnselect++;
            }
        }
        // Continuing the example with a second row at price 5, quantity 2, dadou 20 and isDiscount
        // 0: dadouPrice is (190-40)/100 = 1.5, and the amount is 40-10-1.5 = 28.5 minus
        // fullCutTotal.
        double dadouPrice = (dadouSend - noEnjoyDadouSend) / 100;
        enjoyFavourableAll = priceAll - discountListPrice - enjoyFavourableAll - dadouPrice - fullCutTotal;
        // A negative result is clamped to 0, so no threshold below it can be reached.
        enjoyFavourableAll = enjoyFavourableAll >= 0 ? enjoyFavourableAll : 0;
        // isAllSelected is true only when no row in the flat list was unselected.
        if (numUnselect == 0) {
            isAllSelected = true;
        } else {
            isAllSelected = false;
        }

        mFooterDatas.setPriceAll(priceAll);
        mFooterDatas.setEnjoyFavourableAll(enjoyFavourableAll);
        mFooterDatas.setDadouSend(dadouSend / 100);
        // With tiers 100 and 200 and an amount of 150: i=1 fails, i=0 passes, so the title shows
        // tier 100 with ￥50 left to the next tier and fullGiftId becomes tier 0's id. If no tier
        // passes, the title left over is the one for index 0.
        if (cartFullCutGifts != null && !cartFullCutGifts.isEmpty()) {
            int fullCutGiftSize = cartFullCutGifts.size();
            for (int i = fullCutGiftSize - 1; i > -1; i--) {
                CartListEntity.FullGiftInfoEntity fullCutGiftInfo = cartFullCutGifts.get(i);
                if (enjoyFavourableAll >= fullCutGiftInfo.getLimitMoney()) {
                    if (i == fullCutGiftSize - 1) {
                        mFooterDatas.setFullCutGiftTitle("已获得满￥" + fullCutGiftInfo.getLimitMoney() + "赠品");
                    } else {
                        CartListEntity.FullGiftInfoEntity lastfullCutGiftInfo = cartFullCutGifts.get(i + 1);
                        String lessPrice = Utils.subZeroAndDot(Utils.numFormat(lastfullCutGiftInfo.getLimitMoney() - enjoyFavourableAll));
                        mFooterDatas.setFullCutGiftTitle("已获得满￥" + fullCutGiftInfo.getLimitMoney() + "赠品，还差￥" + lessPrice + "可获得更高奖励");
                    }
                    fullLimitMoney = fullCutGiftInfo.getLimitMoney();
                    fullGiftId = fullCutGiftInfo.getId();
                    mFooterDatas.setFullCutGiftStatus(1);
                    break;
                } else {
                    String lessPrice = Utils.subZeroAndDot(Utils.numFormat(fullCutGiftInfo.getLimitMoney() - enjoyFavourableAll));
                    mFooterDatas.setFullCutGiftTitle("还差￥" + lessPrice + "可获得满￥" + fullCutGiftInfo.getLimitMoney() + "赠品");
                    mFooterDatas.setFullCutGiftStatus(0);
                    fullLimitMoney = 0;
                }

            }
        } else {
            // Status -1 means the cart has no gift tiers, 0 means none is reached, and 1 means one
            // is reached.
            mFooterDatas.setFullCutGiftStatus(-1);
        }

        mAdapter.setmFooterDatas(mFooterDatas);

        // The red bag with the highest value among those whose baseline is at or below the amount
        // wins. Ties go to the one whose useEnd converts to the earlier time.
        redbagPosition = -1;
        for (int i = 0; i < listRegs.size(); i++) {
            if (enjoyFavourableAll >= listRegs.get(i).getUseBaseLine() * 1.0) {
                if (redbagPosition == -1) {
                    redbagPosition = i;
                } else {
                    if (listRegs.get(i).getValue() > listRegs.get(redbagPosition).getValue()) {
                        redbagPosition = i;
                    } else if (listRegs.get(i).getValue() == listRegs.get(redbagPosition).getValue()) {
                        if (Utils.string2LongTime(listRegs.get(i).getUseEnd())
                                < Utils.string2LongTime(listRegs.get(redbagPosition).getUseEnd())) {
                            redbagPosition = i;
                        }
                    }
                }
            }
        }

        ticketPosition = -1;
        // Coupons follow the same rule as red bags, but only when the server marked them usable;
        // otherwise no coupon is chosen.
        if (isTicketUsable) {
            for (int i = 0; i < listTickets.size(); i++) {
                if (enjoyFavourableAll >= listTickets.get(i).getUseBaseLine() * 1.0) {
                    if (ticketPosition == -1) {
                        ticketPosition = i;
                    } else {
                        if (listTickets.get(i).getValue() > listTickets.get(ticketPosition).getValue()) {
                            ticketPosition = i;
                        } else if (listTickets.get(i).getValue() == listTickets.get(ticketPosition).getValue()) {
                            if (Utils.string2LongTime(listTickets.get(i).getUseEnd())
                                    < Utils.string2LongTime(listTickets.get(ticketPosition).getUseEnd())) {
                                ticketPosition = i;
                            }
                        }
                    }
                }
            }
        } else {
            ticketPosition = -1;
        }

        // The choice is mirrored into Constant, where the coupon picker can read the current code
        // and value.
        if (ticketPosition == -1) {
            mFooterDatas.setDiscountTickt(0);
            mFooterDatas.setCodeString("");
            Constant.codeString = "";
            Constant.ticketValue = 0;
        } else {
            mFooterDatas.setDiscountTickt(listTickets.get(ticketPosition).getValue());
            mFooterDatas.setCodeString(listTickets.get(ticketPosition).getCode());
            Constant.codeString = listTickets.get(ticketPosition).getCode();
            Constant.ticketValue = listTickets.get(ticketPosition).getValue();
            Constant.ticketUsebaseline = listTickets.get(ticketPosition).getUseBaseLine();
        }

        if (redbagPosition == -1) {
            mFooterDatas.setRedBag(0);
            mFooterDatas.setRedbagId(0);
        } else {
            mFooterDatas.setRedBag(listRegs.get(redbagPosition).getValue());
            mFooterDatas.setRedbagId(listRegs.get(redbagPosition).getId());
        }

        // The account dadou is shown divided by 100, matching the scaling used for dadouSend.
        mFooterDatas.setDadouAccountAll(Constant.dadouAccountAll/100.0);
        mFooterDatas.setFullCutValue(fullCutTotal);

        mAdapter.setmFooterDatas(mFooterDatas);
    }

    /**
     * 操作商品
     *
     * @param position
     * @param operationType
     */
    private void operateGoods(int position, int operationType) {
        // Rows carry their map key and group index, so the quantity change reaches the map entry.
        // If the key is missing, nothing changes.
        Integer keyId = listDatasFinal.get(position).getKeyId();
        int groupPosition = listDatasFinal.get(position).getGroupPosition();
        if (!mapGoods.containsKey(keyId)) {
            return;
        }
        int numAdd;
        int numMinus;
        boolean isSelect;
        switch (operationType) {
            case TYPE_ADD://添加
                // Adding also selects the item. An unselected row going from 2 to 3 adds 1 and
                // then 2 more, so the count rises by the full new quantity, 3.
                goodsQuantity = goodsQuantity + 1;
                numAdd=listDatasFinal.get(position).getQuantity()+1;
                listDatasFinal.get(position).setQuantity(numAdd);
                mapGoods.get(keyId).get(groupPosition).setQuantity(numAdd);
                if(numAdd>0){
                    isSelect=true;
                    int positionGroup=listDatasFinal.get(position).getGroupPosition();
                    if(!mapGoods.get(keyId).get(positionGroup).getIsSelected()){
                        goodsQuantity = goodsQuantity
                                +listDatasFinal.get(position).getQuantity()-1;
                    }
                    mapGoods.get(keyId).get(positionGroup).setIsSelected(isSelect);
                }
                break;
            case TYPE_MINUS://减少
                    // Quantity is floored at 0, and the item stays selected only while it is above
                    // 0. An unselected row going from 3 to 2 changes the count by -1 then +3, a
                    // net +2.
                    goodsQuantity = goodsQuantity - 1;

                numMinus=listDatasFinal.get(position).getQuantity()-1;
                listDatasFinal.get(position)
                        .setQuantity(numMinus<=0?0:numMinus);
                mapGoods.get(keyId).get(groupPosition).
                        setQuantity(numMinus = numMinus<=0?0:numMinus);
                    isSelect = numMinus > 0;
                    int positionGroup = listDatasFinal.get(position).getGroupPosition();
                    if(!mapGoods.get(keyId).get(positionGroup).getIsSelected()){
                        goodsQuantity = goodsQuantity
                                +listDatasFinal.get(position).getQuantity()+1;
                    }
                    mapGoods.get(keyId).get(positionGroup).setIsSelected(isSelect);
                break;
            default:
                break;
        }
        // The same order as a select click: re-flatten, recalculate, redraw the row, then update
        // the count text.
        map2ListFinal();
        dataOperarion();
        mAdapter.notifySingleItem(listDatasFinal.get(position),position);
        setGoodsCounts();
    }
    /**
     * 设置总数量
     */
    private void setGoodsCounts() {
        // Shows the running goodsQuantity, not a recount of the rows.
        tvNumCount.setText(String.valueOf(goodsQuantity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.sendEmptyMessage(188889);
        }
        // Cancelling each pending call makes Retrofit report onFailure rather than onResponse, so
        // the callbacks do not reach the views of a destroyed screen.
        if (callCartList != null) {
            callCartList.cancel();
        }
        if (callRedbag != null) {
            callRedbag.cancel();
        }
        if (callTicketList != null) {
            callTicketList.cancel();
        }
        if (callDadou != null) {
            callDadou.cancel();
        }
        if (callOrderSubmit != null) {
            callOrderSubmit.cancel();
        }
    }
}
