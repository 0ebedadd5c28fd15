/*
 * Shows the user's shopping cart, lets them change quantities, select, delete and swipe away
 * goods, and submits the selected goods as an order. A cart-list request fills mapGoods, which
 * groups goods by full-cut activity id (0 for none). map2ListFinal flattens that map into
 * listDatasFinal with a title row before each full-cut group, and the adapter displays that list.
 * Every change edits the map, rebuilds the list and calls dataOperarion, which recomputes totals,
 * picks a red bag and coupon and refreshes the footer. Cart-wide counts and coupon state are
 * shared with other screens through static Constant fields.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.MyAdapter.RecyclerAdapterCartActivity;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.home.FullCutListActivity;
import com.milato.ddmall.activity.menu.MenuActivity;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.entity.AccountInfoEntity;
import com.milato.ddmall.entity.CartListEntity;
import com.milato.ddmall.entity.CartUpdateEntity;
import com.milato.ddmall.entity.GetTicketListEntity;
import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.OrderSubmitEntity;
import com.milato.ddmall.entity.RedbagEntity;
import com.milato.ddmall.entity.ShoppingCartFooterEntity;
import com.milato.ddmall.entity.params.CartKeyValue;
import com.milato.ddmall.entity.params.CartUpdateParams;
import com.milato.ddmall.entity.params.DeleteKeyValue;
import com.milato.ddmall.entity.params.OrderKeyValue;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Selection, quantity and removal flags live on GoodsDataEntity objects that mapGoods and
 * listDatasFinal share, so a change made through either one is seen by both.
 */
public class ShoppingCartFragment extends Fragment {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_cart_empty)
    LinearLayout llCartEmpty;
    @Bind(R.id.img_select_all)
    ImageView imgSelectAll;
    @Bind(R.id.recyclerview_shopping_cart)
    RecyclerView recyclerviewShoppingCart;
    /**
     * 合计总金额
     */
    @Bind(R.id.tv_money_pay_cart)
    TextView tvMoneyPayCart;

    /**
     * Created in initView before the swipe helper, whose callback reads it to rule out footer and
     * title rows.
     */
    private RecyclerAdapterCartActivity mAdapter = null;
    private LinearLayoutManager mLayoutManager = null;

    @Bind(R.id.ll_cart_no_empty)
    LinearLayout llCartNoEmpty;

    private WebService mWebservice = null;
    private Call<CartListEntity> callCartList = null;

    /**
     * Starts true; dataOperarion sets it to true whenever no goods row is unselected, which
     * includes an empty cart, and the select-all toggle reads it to choose the opposite action.
     */
    private boolean isAllSelected = true;
    private ShoppingCartFooterEntity mFooterDatas = new ShoppingCartFooterEntity();

    /**
     * Sum of price times quantity over the selected goods rows, recomputed in dataOperarion.
     */
    private double priceAll = 0d;
    /**
     * Sum of dadou times quantity over the selected goods; it is kept in hundredths and divided by
     * 100 wherever it becomes money.
     */
    private double dadouSend = 0d;
    private double dadouAccount = 0d;
    /**
     * Amount that decides which red bags and coupons qualify: priceAll minus dadouSend/100 minus
     * fullCutTotal. For example 120 - 500/100 - 10 = 105.
     */
    private double priceReal = 0d;
    /**
     * Index into listRegs of the chosen red bag, or -1 for none.
     */
    private int redbagPosition = -1;
    /**
     * Index into listTickets of the chosen coupon, or -1 for none.
     */
    private int ticketPosition = -1;

    private List<RedbagEntity.RedGiftsEntity> listRegs = new ArrayList<>();
    private Activity mContext = null;
    /**
     * Which kind of server update is pending, read by callbackCartUpdate once the reply arrives;
     * operationPosition is the listDatasFinal index of the row for add and minus.
     */
    private int operationType = -1;
    private int operationPosition = 0;
    /**
     * True while an add, minus or selected-goods delete is in flight; those actions and swiping do
     * nothing while it is set. A swipe delete itself does not set it.
     */
    private boolean isUpdating = false;

    private static final int TYPE_ADD = 0;
    private static final int TYPE_MINUS = 1;
    private static final int TYPE_DELETE = 2;

    /**
     * 提交订单进度条
     */
    private ProgressDialog mDialog = null;
    /**
     * 获取信息进度条
     */
    private ProgressDialog mDialogLoad = null;

    /**
     * listDatasFinal indices of the rows sent for bulk deletion; the TYPE_DELETE branch of
     * callbackCartUpdate relies on them still pointing at the same rows when the reply arrives.
     */
    private List<Integer> deletePositions = new ArrayList<>();

    /**
     * 存放所有数据，用于本地操作，仅需要获取一次
     */
    private LinkedHashMap<Integer, ArrayList<GoodsDataEntity>> mapGoods = new LinkedHashMap<>();
    /**
     * 列表显示的数据
     */
    private List<GoodsDataEntity> listDatasFinal = new ArrayList<>();

    /**
     * Sum of the cut amounts of those full-cut groups whose selected total reaches the group's
     * threshold; rebuilt by each map2ListFinal call.
     */
    private double fullCutTotal = 0d;

    /**
     * 提交订单需要减去的商品数量和总金额
     */
    private int subNum = 0;
    /**
     * Together with subNum, the count and value of the goods just submitted, subtracted from the
     * cart-wide Constant totals once the order succeeds.
     */
    private double subPrice = 0d;

    /**
     * One-shot bulk selection request: map2ListFinal applies TYPE_ALL_SELECTED or
     * TYPE_ALL_UNSELECTED to every goods entry, then resets it to -1 so later rebuilds keep
     * per-row choices.
     */
    private int selectType = -1;
    private final int TYPE_ALL_SELECTED = 0;
    private final int TYPE_ALL_UNSELECTED = 1;
    private final int TYPE_DEFAULT = -1;

    /**
     * True only between a successful order and the reload it starts, so that reload skips the
     * loading dialog.
     */
    private boolean isSubmit = false;
    private List<GetTicketListEntity.CouponCodesEntity> listTickets = new ArrayList<>();
    /**
     * When false, dataOperarion picks no coupon at all.
     */
    private boolean isTicketUsable = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this, view);

        // initDatas comes after initView because it uses the loading dialog and the web service
        // that initView creates.
        initView();
        initDatas();
        return view;
    }

    private void initView() {
        tvTitle.setText("购物车");
        mContext = getActivity();
        // When hosted by MenuActivity the back arrow is hidden; in any other host it is shown and
        // finishes that activity when tapped.
        if (MenuActivity.class.isInstance(mContext))
            imgBack.setVisibility(View.GONE);
        else
            imgBack.setVisibility(View.VISIBLE);
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerviewShoppingCart.setLayoutManager(mLayoutManager);

        // Both dialogs are non-cancelable, so each stays up until a callback dismisses it.
        mDialog = new ProgressDialog(mContext);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("正在提交订单...");

        mDialogLoad = new ProgressDialog(mContext);
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(false);
        mDialogLoad.setMessage("正在加载数据...");

        // Created here, before the touch helper callback and the listeners that refer to it.
        mAdapter = new RecyclerAdapterCartActivity(mContext);

        //滑动删除
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                    // Drag flags are 0, so this never reorders rows.
                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public boolean isItemViewSwipeEnabled() {
                        return super.isItemViewSwipeEnabled();
                    }

                    @Override
                    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        // Footer and full-cut title rows report no swipe direction, so onSwiped
                        // only ever receives goods rows. No row swipes while an update is pending.
                        return (isUpdating || mAdapter.isFooter(viewHolder.getAdapterPosition()) || mAdapter.isTitle(viewHolder.getAdapterPosition())) ?
                                0 : super.getSwipeDirs(recyclerView, viewHolder);
                    }


                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        // Adapter position is used directly as an index into listDatasFinal;
                        // getSwipeDirs already excluded footer and title rows.
                        int positionSwipe = viewHolder.getAdapterPosition();
                        DeleteKeyValue mDeleteKeyValue = new DeleteKeyValue();
                        List<DeleteKeyValue.DeleteItem> listDeleteItem = new ArrayList<>();
                        deletePositions.clear();
                        // The server request carries just this row's goods id with the del action.
                        listDeleteItem.add(new DeleteKeyValue.DeleteItem("" + listDatasFinal.get(positionSwipe).getId(), "del"));

                        Integer fullId = listDatasFinal.get(positionSwipe).getKeyId();
                        // Removal is by object, since the list row is the same instance held in
                        // its group; an emptied group is dropped from the map so it yields no
                        // title row.
                        mapGoods.get(fullId).remove(listDatasFinal.get(positionSwipe));
                        if (mapGoods.get(fullId).size() == 0)
                            mapGoods.remove(fullId);

                        mDeleteKeyValue.setListDelete(listDeleteItem);
                        // Unlike add and minus, the row is removed locally at once without waiting
                        // for the reply; callbackCartUpdateScroll reloads the whole cart if the
                        // server refuses or the call fails, which brings the row back.
                        Call<CartUpdateEntity> callCartUpdate = mWebservice.getCartUpdate(Constant.token, new CartUpdateParams(mDeleteKeyValue.toString()));
                        callCartUpdate.enqueue(callbackCartUpdateScroll);
                        map2ListFinal();
                        int goodsNum = 0;
                        double goodsPrice = 0d;
                        // Counts every goods row, selected or not, to give the cart-wide item
                        // count and value stored in Constant.
                        for (int i = 0; i < listDatasFinal.size(); i++) {
                            if (!listDatasFinal.get(i).isTitleFullCut()) {
                                goodsNum += listDatasFinal.get(i).getQuantity();
                                goodsPrice += listDatasFinal.get(i).getQuantity() * listDatasFinal.get(i).getPrice();
                            } else if (listDatasFinal.get(i + 1).isTitleFullCut()) {
                            }
                        }

                        Constant.numCart = goodsNum;
                        Constant.priceAll = goodsPrice;
                        mAdapter.setListDatas(listDatasFinal);
                        dataOperarion();

                    }

                });
        itemTouchHelper.attachToRecyclerView(recyclerviewShoppingCart);

        /**
         * 点击选中事件
         */
        mAdapter.setmOnselctClickListener(new RecyclerAdapterCartActivity.OnSelectClickListener() {
            @Override
            public void OnSelectClick(View view, int position) {
                // The toggle is applied to the map entry found by keyId and groupPosition, which
                // is the same object shown at this row; rebuilding the list then recomputes each
                // group's full-cut total from the new selection.
                boolean isSelect = listDatasFinal.get(position).getIsSelected();
                Integer keyId = listDatasFinal.get(position).getKeyId();
                int positionGroup = listDatasFinal.get(position).getGroupPosition();
                mapGoods.get(keyId).get(positionGroup).setIsSelected(!isSelect);
                map2ListFinal();
                mAdapter.setListDatas(listDatasFinal);
                dataOperarion();
            }
        });
        /**
         * 跳转去满减活动的商品列表
         */
        mAdapter.setOnGoFullCutClickListener(new RecyclerAdapterCartActivity.OnGoFullCutClickListener() {
            @Override
            public void OnGoFullCutClick(View view, int fullCutId) {
                // Request code 5; onActivityResult reloads the whole cart when that screen
                // returns.
                Intent intentGoFullCut = new Intent(mContext, FullCutListActivity.class);
                intentGoFullCut.putExtra("fullCutId", fullCutId);
                startActivityForResult(intentGoFullCut, 5);
            }
        });
        /**
         * 加入购物车
         */
        mAdapter.setmOnaddClickListener(new RecyclerAdapterCartActivity.OnAddGoodsClickListener() {
            @Override
            public void OnAddClick(View view, String goodId, int position) {
                // Only one update runs at a time; the type and position are remembered for
                // callbackCartUpdate, and the displayed quantity changes only after the server
                // confirms.
                if (isUpdating)
                    return;
                isUpdating = true;
                operationType = TYPE_ADD;
                operationPosition = position;
                Call<CartUpdateEntity> callCartUpdate = mWebservice.getCartUpdate(Constant.token, new CartUpdateParams(new CartKeyValue(goodId, "add").toString()));
                callCartUpdate.enqueue(callbackCartUpdate);
            }
        });
        /**
         * 去除购物车
         */
        mAdapter.setmOnminusClickListener(new RecyclerAdapterCartActivity.OnMinusGoodsClickListener() {
            @Override
            public void OnMinusClick(View view, String goodId, int position) {
                // Same flow as add with the sub action; reaching zero removes the row in the
                // callback.
                if (isUpdating)
                    return;
                isUpdating = true;
                operationType = TYPE_MINUS;
                operationPosition = position;
                Call<CartUpdateEntity> callCartUpdate = mWebservice.getCartUpdate(Constant.token, new CartUpdateParams(new CartKeyValue(goodId, "sub").toString()));
                callCartUpdate.enqueue(callbackCartUpdate);
            }
        });
        /**
         * 优惠券
         */
        mAdapter.setmOnTicktClickListener(new RecyclerAdapterCartActivity.OnTicktClickListener() {
            @Override
            public void OnTicktClick(View view) {
                // Request code 2; the coupon screen receives priceReal, and its result comes back
                // in onActivityResult.
                Intent intent = new Intent(mContext, TicketActivity.class);
                intent.putExtra("priceReal", priceReal);
                startActivityForResult(intent, 2);
            }
        });
        /**
         * 跳转到红包
         */
        mAdapter.setmOnRedbagClickListener(new RecyclerAdapterCartActivity.OnRedbagClickListener() {
            @Override
            public void OnRedbagClickListener(View view) {
                // The red bag list travels through the static Constant.listRegs rather than the
                // intent; request code 1.
                if (listRegs != null)
                    Constant.listRegs = listRegs;
                Intent intent = new Intent(mContext, RedBagActivity.class);
                intent.putExtra("redbagPosition", redbagPosition);
                intent.putExtra("priceReal", priceReal);
                startActivityForResult(intent, 1);
            }
        });
        /**
         * 跳转到逗豆抵用金
         */
        mAdapter.setmOnDadouAccountClickListener(new RecyclerAdapterCartActivity.OnDadouAccountClickListener() {
            @Override
            public void OnDadouAccountClick(View view) {
                Intent intent = new Intent(mContext, DadouActivity.class);
                // dadouNeed is scaled by 100 into hundredths, matching the division by 100 applied
                // to dadouBack in onActivityResult; request code 3.
                intent.putExtra("dadouNeed", mFooterDatas.getDadouNeed() * 100.0);
                intent.putExtra("dadouTotal", dadouAccount);
                startActivityForResult(intent, 3);
            }
        });
        recyclerviewShoppingCart.setAdapter(mAdapter);
        // Assigned last, yet initDatas and every listener need it, so initDatas must run only
        // after initView.
        mWebservice = WebConect.getInstance().getmWebService();
    }

    /**
     * 获取列表所需的全部数据
     */
    public void initDatas() {
        // After a submitted order the submit dialog has just closed, so the reload it triggers
        // runs without the loading dialog.
        if (!isSubmit)
            mDialogLoad.show();
        isSubmit = false;
        // The map is cleared and refilled only in callbackCartList. Until the reply arrives,
        // listDatasFinal still shows the old rows, which the map still holds.
        callCartList = mWebservice.getCartList(Constant.token);
        callCartList.enqueue(callbackCartList);
    }

    /**
     * 获取购物车列表回调
     */
    private Callback<CartListEntity> callbackCartList = new Callback<CartListEntity>() {
        @Override
        public void onResponse(Response<CartListEntity> response, Retrofit retrofit) {
            // The dialog closes on any reply, including non-200, so a failed load leaves the
            // previous content on screen.
            if (mDialogLoad.isShowing())
                mDialogLoad.dismiss();
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    List<GoodsDataEntity> listDatas = response.body().getData();
                    // The map is only rebuilt on status 1; any other status leaves the current
                    // cart untouched.
                    mapGoods.clear();
                    if (listDatas.size() == 0) {
                        llCartEmpty.setVisibility(View.VISIBLE);
                        llCartNoEmpty.setVisibility(View.GONE);
                    } else {
                        llCartEmpty.setVisibility(View.GONE);
                        llCartNoEmpty.setVisibility(View.VISIBLE);
                    }

                    // Each goods entry goes to group 0 when it has no full-cut, otherwise to the
                    // group of its first full-cut id, keeping server order within a group. For
                    // example A (none), B (cut 7), C (none), D (cut 7) give {0:[A,C], 7:[B,D]},
                    // shown as A, C, title, B, D.
                    for (int i = 0; i < listDatas.size(); i++) {
                        if (listDatas.get(i).getOnSellStatus() == 0
                                || listDatas.get(i).getLeft() == 0)//如果商品不在线或库存等于0，不选中
                            listDatas.get(i).setIsSelected(false);
                        if (!listDatas.get(i).isHasFullCut()) {
                            if (!mapGoods.containsKey(0)) {
                                mapGoods.put(0, new ArrayList<GoodsDataEntity>());
                                mapGoods.get(0).add(listDatas.get(i));
                            } else {
                                mapGoods.get(0).add(listDatas.get(i));
                            }
                        } else {
                            int fullCutId = listDatas.get(i).getFullCut().get(0).getId();
                            if (!mapGoods.containsKey(fullCutId)) {
                                mapGoods.put(fullCutId, new ArrayList<GoodsDataEntity>());
                                mapGoods.get(fullCutId).add(listDatas.get(i));
                            } else {
                                mapGoods.get(fullCutId).add(listDatas.get(i));
                            }
                        }
                    }
                    map2ListFinal();
                    mAdapter.setListDatas(listDatasFinal);
                    // Loading runs as a chain: cart list, then red bags, then coupons, then
                    // account. Each step starts only when the previous one returned 200 with
                    // status 1, except that a red bag request that fails outright still moves on.
                    Call<RedbagEntity> callRedbag = mWebservice.getRedbag(Constant.token, "useNow", 0, 200, null);
                    callRedbag.enqueue(callbackRedbag);
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            if (mDialogLoad.isShowing())
                mDialogLoad.dismiss();
        }
    };

    /**
     * 获取红包列表回调
     */
    private Callback<RedbagEntity> callbackRedbag = new Callback<RedbagEntity>() {
        @Override
        public void onResponse(Response<RedbagEntity> response, Retrofit retrofit) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // The red bag list is replaced only on success; on a failed call the old list
                    // is kept and the chain still goes on to coupons.
                    listRegs = response.body().getRedGifts();
                    Call<GetTicketListEntity> callTicketList = mWebservice.getTicketList(Constant.token, "useNow", 0, 999, null);
                    callTicketList.enqueue(callbackTicketList);
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Call<GetTicketListEntity> callTicketList = mWebservice.getTicketList(Constant.token, "useNow", 0, 999, null);
            callTicketList.enqueue(callbackTicketList);
        }
    };

    /**
     * 获取优惠券列表
     */
    private Callback<GetTicketListEntity> callbackTicketList = new Callback<GetTicketListEntity>() {
        @Override
        public void onResponse(Response<GetTicketListEntity> response, Retrofit retrofit) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // Coupons and their usable flag are stored both here and in the static
                    // Constant fields.
                    listTickets = response.body().getCouponCodes();
                    Constant.listTickets = listTickets;
                    isTicketUsable = response.body().isUsable();
                    Constant.isTicketUsable = isTicketUsable;

                    // The chain continues only on success; if this step or the account step fails,
                    // dataOperarion is not called from the chain and the footer keeps its earlier
                    // values.
                    Call<AccountInfoEntity> callDadou = mWebservice.getAccountInfo(Constant.token);
                    callDadou.enqueue(callbackDadou);
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {

        }
    };

    /**
     * 获取逗豆抵用金总数
     */
    private Callback<AccountInfoEntity> callbackDadou = new Callback<AccountInfoEntity>() {
        @Override
        public void onResponse(Response<AccountInfoEntity> response, Retrofit retrofit) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // The account dadou total is kept in hundredths; dataOperarion divides it by
                    // 100 for the footer. Reaching this point is what runs dataOperarion after a
                    // load.
                    Constant.dadouAccountAll = response.body().getStore().getDadou();
                    dataOperarion();
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {

        }
    };

    /**
     * 向左滑完成之后，通知后台删除购物车状态回调
     */
    private Callback<CartUpdateEntity> callbackCartUpdateScroll = new Callback<CartUpdateEntity>() {
        @Override
        public void onResponse(Response<CartUpdateEntity> response, Retrofit retrofit) {
            // The body is read only when the code is 200, thanks to short-circuit evaluation; the
            // llCartEmpty check skips the reload once the view is gone.
            if ((response.code() != 200 || response.body().getStatus() != 1) && llCartEmpty != null)
                initDatas();
        }

        @Override
        public void onFailure(Throwable t) {
            // A network failure also reloads, undoing the local removal made at swipe time.
            if (llCartEmpty != null)
                initDatas();
        }
    };

    /**
     * 后台更新购物车（增加、减少、删除）回调
     */
    private Callback<CartUpdateEntity> callbackCartUpdate = new Callback<CartUpdateEntity>() {
        @Override
        public void onResponse(Response<CartUpdateEntity> response, Retrofit retrofit) {
            // Cleared first, so any reply, even a refused one, unlocks the next update.
            isUpdating = false;
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // keyId and groupPosition locate the row's entry inside mapGoods.
                    Integer keyId = listDatasFinal.get(operationPosition).getKeyId();
                    int groupPosition = listDatasFinal.get(operationPosition).getGroupPosition();
                    switch (operationType) {
                        case TYPE_ADD:
                            int numAdd = listDatasFinal.get(operationPosition).getQuantity() + 1;
                            listDatasFinal.get(operationPosition).setQuantity(numAdd);

                            mapGoods.get(keyId).get(groupPosition).setQuantity(numAdd);

                            break;
                        case TYPE_MINUS:
                            int numMinus = listDatasFinal.get(operationPosition).getQuantity() - 1;
                            listDatasFinal.get(operationPosition).setQuantity(numMinus);

                            mapGoods.get(keyId).get(groupPosition).setQuantity(numMinus);

                            // At zero the row is removed from both the list and its group, and an
                            // emptied group is removed so it gets no title row. For example
                            // quantity 1 minus 1 gives 0 and the row disappears.
                            if (numMinus == 0) {
                                listDatasFinal.remove(operationPosition);
                                mapGoods.get(keyId).remove(groupPosition);
                                if (mapGoods.get(keyId).size() == 0)
                                    mapGoods.remove(keyId);
                            }
                            break;
                        case TYPE_DELETE:
                            ArrayList<Integer> listKeyIds = new ArrayList<>();
                            int i;
                            // deletePositions still index the unchanged listDatasFinal here,
                            // because map2ListFinal runs only after the switch; each entity is
                            // removed from its group by object and its key collected.
                            for (i = 0; i < deletePositions.size(); i++) {
                                listDatasFinal.get(deletePositions.get(i)).setIsRemoved(true);
                                Integer keyIdDelete = listDatasFinal.get(deletePositions.get(i)).getKeyId();
                                if (!listKeyIds.contains(keyIdDelete))
                                    listKeyIds.add(keyIdDelete);
                                int groupPositionDelete = listDatasFinal.get(deletePositions.get(i)).getGroupPosition();
                                mapGoods.get(keyIdDelete).remove(listDatasFinal.get(deletePositions.get(i)));
                            }
                            // Emptied groups are dropped only after all removals, so each key is
                            // checked once.
                            for (i = 0; i < listKeyIds.size(); i++) {
                                if (mapGoods.get(listKeyIds.get(i)).size() == 0)
                                    mapGoods.remove(listKeyIds.get(i));
                            }
                            break;
                    }
                    // Rebuild, recount the cart-wide totals over all goods rows, and refresh the
                    // adapter and footer, as after a swipe.
                    map2ListFinal();
                    int goodsNum = 0;
                    double goodsPrice = 0d;
                    for (int i = 0; i < listDatasFinal.size(); i++) {
                        if (!listDatasFinal.get(i).isTitleFullCut()) {
                            goodsNum += listDatasFinal.get(i).getQuantity();
                            goodsPrice += listDatasFinal.get(i).getQuantity() * listDatasFinal.get(i).getPrice();
                        }
                    }

                    Constant.numCart = goodsNum;
                    Constant.priceAll = goodsPrice;

                    mAdapter.setListDatas(listDatasFinal);
                    dataOperarion();
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // Nothing local was changed before the request, so a failure only needs the flag
            // cleared.
            isUpdating = false;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the checked or unchecked select-all icon according to isAllSelected.
     */
    private void setAllSelectBackground() {
        if (isAllSelected)
            imgSelectAll.setImageDrawable(getActivity().getResources().getDrawable(
                    R.mipmap.flag_selected_cart));
        else
            imgSelectAll.setImageDrawable(getActivity().getResources().getDrawable(
                    R.mipmap.flag_unselected));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the cart-list call can be cancelled; later callbacks that touch views check
        // llCartEmpty for null, which unbind leaves behind.
        if (callCartList != null)
            callCartList.cancel();
        ButterKnife.unbind(this);
    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale.
     */
    public void setTvMoneyPayCart(double moneyPay) {
        // Shown with two decimals. For example, 105.0 shows as "¥ 105.00".
        tvMoneyPayCart.setText("¥ " + String.format(Locale.US, "%.2f", moneyPay));
    }

    /**
     * 将map转为List显示
     */
    private void map2ListFinal() {
        // The list is rebuilt from scratch each time; goods without a full-cut (key 0) always come
        // first and get no title row, whatever their place in the map's insertion order.
        listDatasFinal.clear();
        if (mapGoods.containsKey(0)) {
            ArrayList<GoodsDataEntity> listNoFullcut = mapGoods.get(0);
            for (int i = 0; i < listNoFullcut.size(); i++) {
                switch (selectType) {
                    case TYPE_ALL_SELECTED:
                        mapGoods.get(0).get(i).setIsSelected(true);
                        break;
                    case TYPE_ALL_UNSELECTED:
                        mapGoods.get(0).get(i).setIsSelected(false);
                        break;
                }
                // keyId, titlePosition and groupPosition are rewritten on every rebuild so they
                // match the entity's current place; the select and update handlers use them to
                // find the entity again.
                listNoFullcut.get(i).setKeyId(0);

                listNoFullcut.get(i).setTitlePosition(0);
                listNoFullcut.get(i).setGroupPosition(i);
                listDatasFinal.add(listNoFullcut.get(i));
            }
        }
        fullCutTotal = 0d;
        Iterator<Integer> integerIterator = mapGoods.keySet().iterator();
        while (integerIterator.hasNext()) {
            Integer id = integerIterator.next();
            // Key 0 was emitted above; every other key is a full-cut group.
            if (id != 0) {
                int titlePosition = 0;
                ArrayList<GoodsDataEntity> listFullcut = mapGoods.get(id);
                double totalMoney = 0d;
                for (int i = 0; i < listFullcut.size(); i++) {
                    switch (selectType) {
                        case TYPE_ALL_SELECTED:
                            mapGoods.get(id).get(i).setIsSelected(true);
                            break;
                        case TYPE_ALL_UNSELECTED:
                            mapGoods.get(id).get(i).setIsSelected(false);
                            break;
                    }
                    // A new title row is inserted before the group's first goods and its index
                    // remembered for the group total.
                    if (i == 0) {
                        GoodsDataEntity titleItem = new GoodsDataEntity();
                        titleItem.setIsTitleFullCut(true);
                        titlePosition = listDatasFinal.size();
                        listDatasFinal.add(titleItem);
                    }
                    listFullcut.get(i).setKeyId(id);
                    listFullcut.get(i).setTitlePosition(titlePosition);
                    listFullcut.get(i).setGroupPosition(i);
                    GoodsDataEntity item = listFullcut.get(i);
                    // Only selected goods count toward the group's threshold.
                    if (item.getIsSelected())
                        totalMoney += item.getPrice() * item.getQuantity();
                    listDatasFinal.add(listFullcut.get(i));
                }

                // The group qualifies when its selected total reaches the first item's first
                // full-cut limit, and adds that cut once. For example limit 100 and cut 10 with
                // selected goods of 60 and 45 give 105, so fullCutTotal grows by 10; at 95 nothing
                // is added.
                if (!(totalMoney < listFullcut.get(0).getFullCut().get(0).getFirLimitMoney())) {
                    //当前满减活动已满足
                    fullCutTotal += listFullcut.get(0).getFullCut().get(0).getFirCutMoney();
                }
                // The title row shows the group's selected total.
                listDatasFinal.get(titlePosition).setFullCutTitle(totalMoney);
            }
        }
        // Reset so the bulk selection is applied only once.
        selectType = -1;
    }

    /**
     * 回调函数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; the request code alone decides, and for codes 1 to 3 a
        // missing data intent leaves the footer as it was.
        switch (requestCode) {
            case 1://红包
                if (data != null) {
                    // With no extra the current position is kept; -1 clears the red bag, any other
                    // value indexes listRegs.
                    redbagPosition = data.getIntExtra("redbagBack", redbagPosition);
                    if (redbagPosition == -1) {
                        mFooterDatas.setRedbagId(0);
                        mFooterDatas.setRedBag(0d);
                        mAdapter.setmFooterDatas(mFooterDatas);
                    } else {
                        mFooterDatas.setRedbagId(listRegs.get(redbagPosition).getId());
                        mFooterDatas.setRedBag(listRegs.get(redbagPosition).getValue());
                        mAdapter.setmFooterDatas(mFooterDatas);
                    }
                }
                break;
            case 2://优惠券
                if (data != null) {
                    // The coupon value arrives as an int; the code is replaced only when one is
                    // returned.
                    int ticketValue = data.getIntExtra("ticketBack", 0);
                    String codeString = data.getStringExtra("ticketBackCode");
                    if (codeString != null) {
                        mFooterDatas.setCodeString(codeString);
                    }
                    mFooterDatas.setDiscountTickt(ticketValue);
                    mAdapter.setmFooterDatas(mFooterDatas);
                }
                break;
            case 3://逗豆抵用金
                if (data != null) {
                    double dadouValue = data.getDoubleExtra("dadouBack", 0d);
                    // The dadou amount arrives in hundredths and becomes money, so 250 gives 2.5.
                    mFooterDatas.setDadouAccount(dadouValue / 100);
                    mAdapter.setmFooterDatas(mFooterDatas);
                }
                break;
            case 5://跳转到满减商品列表返回
                initDatas();
                break;

        }
        // The pay label is refreshed for every request code. A later dataOperarion run re-picks
        // the red bag and coupon and overwrites choices made here.
        setTvMoneyPayCart(mFooterDatas.getMoneyPay());
    }

    @OnClick({R.id.linear_select_all, R.id.btn_delete, R.id.btn_submit, R.id.img_back, R.id.btn_go_sort})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_sort://跳转到分类
                // Sends a broadcast instead of navigating itself; what happens next is up to its
                // receiver.
                Intent intentBroad = new Intent("action.cart.back");
                intentBroad.putExtra("orderTipBack", 10);
                mContext.sendBroadcast(intentBroad);
                break;
            case R.id.linear_select_all://全选和取消全选
                if (listDatasFinal != null) {
                    // Picks the opposite of the current state: when all are selected every goods
                    // entry is unselected, otherwise every one is selected; map2ListFinal applies
                    // it through selectType.
                    if (isAllSelected)
                        selectType = TYPE_ALL_UNSELECTED;
                    else
                        selectType = TYPE_ALL_SELECTED;
                    map2ListFinal();
                    dataOperarion();
                }
                break;
            case R.id.btn_delete://删除所有选中项
                // Counts selected goods rows, skipping titles, to decide whether to show the
                // confirm dialog at all.
                int numSelect = 0;
                for (int i = 0; i < listDatasFinal.size(); i++)
                    if (listDatasFinal.get(i).getIsSelected() && !listDatasFinal.get(i).isTitleFullCut())
                        numSelect += 1;
                if (numSelect == 0)
                    Utils.showMsg(mContext, "没有选中商品");
                else {
                    AlertDialog mAlertDelete = new AlertDialog.Builder(mContext).setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Checked again at confirm time because an earlier add or
                                    // minus may still be in flight.
                                    if (isUpdating)
                                        return;
                                    DeleteKeyValue mDeleteKeyValue = new DeleteKeyValue();
                                    List<DeleteKeyValue.DeleteItem> listDeleteItem =
                                            new ArrayList<>();
                                    deletePositions.clear();
                                    // Each selected goods row contributes its id with the del
                                    // action, and its list index to deletePositions.
                                    for (int i = 0; i < listDatasFinal.size(); i++) {
                                        if (listDatasFinal.get(i).getIsSelected() && !listDatasFinal.get(i).isTitleFullCut()) {
                                            listDeleteItem.add(new DeleteKeyValue.DeleteItem("" + listDatasFinal.get(i).getId(), "del"));
                                            deletePositions.add(i);
                                        }
                                    }
                                    mDeleteKeyValue.setListDelete(listDeleteItem);
                                    // Unlike swipe delete, nothing is removed locally until
                                    // callbackCartUpdate reports success.
                                    operationType = TYPE_DELETE;
                                    isUpdating = true;
                                    Call<CartUpdateEntity> callCartUpdate = mWebservice.getCartUpdate(Constant.token, new CartUpdateParams(mDeleteKeyValue.toString()));
                                    callCartUpdate.enqueue(callbackCartUpdate);

                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            }).setTitle("确定要删除选中商品？").create();
                    mAlertDelete.show();
                }
                break;
            case R.id.btn_submit:
                List<OrderKeyValue.OrderItem> listOrder = new ArrayList<>();
                subNum = 0;
                subPrice = 0d;
                // Only selected goods rows become order items; their count and value are saved for
                // adjusting the cart totals after success.
                for (int i = 0; i < listDatasFinal.size(); i++) {
                    if (listDatasFinal.get(i).getIsSelected() && !listDatasFinal.get(i).isTitleFullCut()) {
                        GoodsDataEntity data = listDatasFinal.get(i);
                        subNum += data.getQuantity();
                        subPrice += data.getQuantity() * data.getPrice();
                        listOrder.add(new OrderKeyValue.OrderItem("" + data.getId(), data.getQuantity()));
                    }
                }

                OrderKeyValue ordersParams = new OrderKeyValue();
                ordersParams.setListOrder(listOrder);
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("orders", ordersParams.toString());
                Log.i("orders = ", ordersParams.toString());
                params.put("mobileOrder", "Y");
                // Optional parameters are added only when set: the coupon code, the dadou used
                // converted back to hundredths, the red bag id and the adapter's message text.
                if (mFooterDatas.getCodeString() != "" && !mFooterDatas.getCodeString().isEmpty())
                    params.put("couponCode", mFooterDatas.getCodeString());
                if (mFooterDatas.getDadouAccount() != 0)
                    params.put("dadou", "" + (int) (mFooterDatas.getDadouAccount() * 100));
                if (mFooterDatas.getRedbagId() != 0)
                    params.put("redGiftId", "" + mFooterDatas.getRedbagId());
                if (mAdapter.getMessage() != null)
                    params.put("message", mAdapter.getMessage());

                // Logs every parameter in insertion order before sending.
                Iterator<String> it = params.keySet().iterator();
                while (it.hasNext()) {
                    String keyNext = it.next();
                    Log.i("params ", keyNext + " / " + params.get(keyNext) + "   /===============");
                }

                // The non-cancelable submit dialog stays until callbackOrderSubmit dismisses it.
                mDialog.show();
                Call<OrderSubmitEntity> callOrderSubmit = mWebservice.submitOrder(Constant.token, params);
                callOrderSubmit.enqueue(callbackOrderSubmit);
                break;
            case R.id.img_back:
                // Finishes the host activity; the back arrow is hidden when the host is
                // MenuActivity.
                mContext.finish();
                break;
        }
    }

    /**
     * 提交订单回调
     */
    private Callback<OrderSubmitEntity> callbackOrderSubmit = new Callback<OrderSubmitEntity>() {
        @Override
        public void onResponse(Response<OrderSubmitEntity> response, Retrofit retrofit) {
            if (mDialog.isShowing())
                mDialog.dismiss();
            // A non-200 reply only closes the dialog; a status other than 1 shows the server's
            // message.
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // On success the message box, the footer coupon and the coupon state in
                    // Constant are cleared.
                    mAdapter.getEtMessage().setText("");
                    mFooterDatas.setDiscountTickt(0d);
                    mFooterDatas.setCodeString("");
                    Constant.codeString = "";
                    Constant.ticketValue = 0d;
                    Constant.ticketUsebaseline = 0;
                    // The submitted count and value are taken off the cart-wide totals right away,
                    // before the reload finishes.
                    Constant.numCart -= subNum;
                    Constant.priceAll -= subPrice;
                    // Set before initDatas so that reload skips the loading dialog; the
                    // confirmation screen opens at once.
                    isSubmit = true;
                    initDatas();

                    Intent intent = new Intent(mContext, OrderOkTipActivity.class);
                    startActivity(intent);
                } else
                    Utils.showMsg(mContext, response.body().getMessage());
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Log.i("onFailure = ", t + "  /===============================");
            if (mDialog.isShowing())
                mDialog.dismiss();
        }
    };

    /**
     * 提供数据加载、删除、新增、减少及界面操作
     */
    private void dataOperarion() {
        // Views are unbound once onDestroyView has run.
        if (llCartEmpty == null)
            return;
        // An empty list shows the empty layout and clears the message box.
        if (listDatasFinal.size() == 0) {
            llCartEmpty.setVisibility(View.VISIBLE);
            llCartNoEmpty.setVisibility(View.GONE);
            mAdapter.getEtMessage().setText("");
        } else {
            llCartEmpty.setVisibility(View.GONE);
            llCartNoEmpty.setVisibility(View.VISIBLE);
        }
        int numUnselect = 0;
        priceAll = 0d;
        dadouSend = 0d;
        // Title rows are skipped; selected goods add to priceAll and dadouSend, unselected ones
        // are counted.
        for (int i = 0; i < listDatasFinal.size(); i++) {
            if (!listDatasFinal.get(i).isTitleFullCut()) {
                if (listDatasFinal.get(i).getIsSelected()) {
                    priceAll += listDatasFinal.get(i).getPrice() * listDatasFinal.get(i).getQuantity();
                    dadouSend += listDatasFinal.get(i).getDadou() * listDatasFinal.get(i).getQuantity();
                } else
                    numUnselect++;
            }
        }
        if (numUnselect == 0)
            isAllSelected = true;
        else
            isAllSelected = false;

        // Uses the fullCutTotal from the latest map2ListFinal, so a rebuild must come first.
        priceReal = priceAll - dadouSend / 100 - fullCutTotal;

        mFooterDatas.setPriceAll(priceAll);
        // dadouSend is stored in hundredths, so 500 becomes 5.0 in the footer.
        mFooterDatas.setDadouSend(dadouSend / 100);
        mAdapter.setmFooterDatas(mFooterDatas);

        setAllSelectBackground();

        //选择价格最高和最有效的红包
        redbagPosition = -1;
        // A red bag qualifies when priceReal is at least its base line; among those the highest
        // value wins, and equal values go to the one whose useEnd time is earlier. For example
        // with priceReal 105 and bags (5, base 50), (10, base 100), (10, base 200), the second is
        // picked.
        for (int i = 0; i < listRegs.size(); i++) {
            if (priceReal >= listRegs.get(i).getUseBaseLine() * 1d) {//如果大于红包使用基准金额
                if (redbagPosition == -1)//如果没有选中红包
                    redbagPosition = i;
                else if (listRegs.get(i).getValue() > listRegs.get(redbagPosition).getValue())//如果遍历到的红包更大，则被选中
                    redbagPosition = i;
                else if (listRegs.get(i).getValue() == listRegs.get(redbagPosition).getValue() &&
                        Utils.string2LongTime(listRegs.get(i).getUseEnd()) <
                                Utils.string2LongTime(listRegs.get(redbagPosition).getUseEnd()))
                    //如果面额相同，有效期较短
                    redbagPosition = i;
            }
        }
        //选择价格最高和最有效的优惠券
        ticketPosition = -1;
        // Coupons follow the same rule, but only when the server marked them usable.
        if (isTicketUsable) {
            for (int i = 0; i < listTickets.size(); i++) {
                if (priceReal >= listTickets.get(i).getUseBaseLine() * 1d) {
                    if (ticketPosition == -1)
                        ticketPosition = i;
                    else if (listTickets.get(i).getValue() > listTickets.get(ticketPosition).getValue())
                        ticketPosition = i;
                    else if (listTickets.get(i).getValue() == listTickets.get(ticketPosition).getValue() &&
                            Utils.string2LongTime(listTickets.get(i).getUseEnd()) <
                                    Utils.string2LongTime(listTickets.get(ticketPosition).getUseEnd()))
                        //如果面额相同，有效期较短
                        ticketPosition = i;
                }
            }
        } else
            ticketPosition = -1;

        // The chosen coupon, or none, is copied to the footer and to Constant; the red bag only to
        // the footer.
        if (ticketPosition == -1) {
            mFooterDatas.setDiscountTickt(0d);
            mFooterDatas.setCodeString("");
            Constant.codeString = "";
            Constant.ticketValue = 0d;
        } else {
            mFooterDatas.setDiscountTickt(listTickets.get(ticketPosition).getValue());
            mFooterDatas.setCodeString(listTickets.get(ticketPosition).getCode());
            Constant.codeString = listTickets.get(ticketPosition).getCode();
            Constant.ticketValue = listTickets.get(ticketPosition).getValue();
            Constant.ticketUsebaseline = listTickets.get(ticketPosition).getUseBaseLine();
        }
        if (redbagPosition == -1) {
            mFooterDatas.setRedbagId(0);
            mFooterDatas.setRedBag(0d);
        } else {
            mFooterDatas.setRedBag(listRegs.get(redbagPosition).getValue());
            mFooterDatas.setRedbagId(listRegs.get(redbagPosition).getId());
        }
        // The account dadou total is stored in hundredths and shown as money.
        mFooterDatas.setDadouAccountAll(Constant.dadouAccountAll / 100d);
        mFooterDatas.setFullCutValue(fullCutTotal);
        mAdapter.setmFooterDatas(mFooterDatas);
        setTvMoneyPayCart(mFooterDatas.getMoneyPay());

        // When hosted by MenuActivity, the host's goods count is updated from Constant.numCart.
        if (MenuActivity.class.isInstance(mContext))
            ((MenuActivity) mContext).setGoodsNum(Constant.numCart);
    }


}
