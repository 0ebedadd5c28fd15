/*
 * Keeps one process-wide shopping cart model in sync with the server and broadcasts its changes
 * over EventBus. On creation it registers for events, asks whether online payment is allowed, and
 * starts a cart load. loadData rebuilds the goods list, groups, settlement outline and totals,
 * then posts the cart and, on forced loads, the shared RefreshEvent. Selection, quantity and
 * removal requests trigger a reload on success, while coupon, red-bag and dadou requests only
 * patch the outline from the returned preSettlement. A login clears everything and bumps a
 * generation counter, so cart loads started before the login are dropped.
 */
package com.milato.ddmall.model.shopping_cart;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.utils.RemoteLogger;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.web.WebConect;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类：ShoppingCart
 */

public class ShoppingCart {
    /**
     * Online maps to 0 and WithDelivery to 1; Undefined has no case and falls through to -1.
     */
    public static int getOrderPayTypeValue(OrderPayType orderPayType) {
        switch (orderPayType) {
            case Online:
                return 0;
            case WithDelivery:
                return 1;
        }
        return -1;
    }

    /**
     * checkoutOrderPayType sets WithDelivery on the outline when online payment is not supported,
     * and Undefined when it is.
     */
    public enum OrderPayType {
        Undefined,
        Online,
        WithDelivery
    }

    /**
     * Stays false until queryIsPayonline answers; a failed query leaves the previous value.
     */
    private Boolean isSupportOnlinePayment = false;
    /**
     * One instance is reused for every load, and only its progress changes. onRefresh compares by
     * identity, so posting this object never starts a load.
     */
    private RefreshEvent refreshEvent = new RefreshEvent();
    /**
     * Each loadData call captures this value, and its callbacks return early once a login has
     * incremented it.
     */
    private int loadGeneration = 0;

    /**
     * progress 0 means idle, a value strictly between 0 and 1 means loading, 1 means done, and a
     * negative value means failed. At 0 the event is neither done nor refreshing.
     */
    public static class RefreshEvent {
        protected double progress = 0.0;

        public boolean isDone() {
            return progress == 1.0 || progress < 0.0;
        }

        public boolean isRefreshing() {
            return progress > 0.0 && progress < 1.0;
        }
    }

    private static String TAG = ShoppingCart.class.getSimpleName();
    /**
     * The cart post after a successful load sends this field rather than this, so the object
     * posted is whichever one instance() created.
     */
    private static ShoppingCart mInstance;

    /**
     * Returns the live list. Reloads and logins assign a new list instead of clearing it, so a
     * caller holding an old reference keeps the old contents.
     */
    @NonNull
    public List<GoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }

    @NonNull
    public List<GroupInfo> getCartInfos() {
        return cartInfos;
    }

    @NonNull
    public Outline getOutline() {
        return outline;
    }

    /**
     * The sum of getOriginalTotal over goodsInfos. It is recomputed on each successful load and
     * reset to 0 on login.
     */
    public float getGoodsOriginalTotalPrice() {
        return goodsOriginalTotalPrice;
    }

    /**
     * The sum of getAmount over all goods; for example, amounts 2 and 3 give 5.
     */
    public int getGoodsQuantity() {
        return goodsQuantity;
    }

    private List<GoodsInfo> goodsInfos;
    private List<GroupInfo> cartInfos;
    private Outline outline;
    private float goodsOriginalTotalPrice;
    private int goodsQuantity;



    public boolean isSupportOnlinePayment() {
        return isSupportOnlinePayment;
    }

    public static final int ROW_HEADER_ONE = 1;
    public static final int ROW_HEADER_TWO = 2;
    public static final int ROW_GOOD_INFO = 3;
    public static final int ROW_GROUP_FOOTER = 4;
    public static final int ROW_OUTLINE = 5;
    public static final int IS_DINADA_SUPPLER = 4;

    /**
     * Lazily creates the cart. Because the constructor starts network requests, the first call
     * here also starts the initial load.
     */
    public synchronized static ShoppingCart instance() {
        if (mInstance == null) {
            mInstance = new ShoppingCart();
        }
        return mInstance;
    }


    /**
     * The lists and outline are assigned before registering and before any request, so event
     * handlers and callbacks never meet null fields.
     */
    public ShoppingCart() {
        goodsInfos = new ArrayList<>();
        cartInfos = new ArrayList<>();
        outline = new Outline();
        EventBus.getDefault().register(this);
        checkoutOrderPayType();
        loadData(true);
    }


    @Override
    protected void finalize() throws Throwable {
        EventBus.getDefault().unregister(this);
        super.finalize();
    }

    /**
     * Returns the parsed body only for HTTP 200 with code 1. A 200 response with another code
     * fails with the body's message, for example {"code":0,"message":"x"} fails with "x". A body
     * with no code but a message also fails with that message. Any other HTTP status fails with
     * the HTTP message. On failure it calls callback.onFailure synchronously and returns null.
     * Every caller passes its own callback, so a server error follows the same path as a network
     * error.
     */
    public static JsonObject handleWebConnectData(Call<JsonElement> call, Callback<JsonElement> callback
            , Response<JsonElement> response) {

        Exception e = null;
        JsonObject result = null;
        if (response.code() != 200) {
            e = new Exception(response.message());
        } else {
            JsonObject json = result = response.body().getAsJsonObject();
            if (json.has("code")) {
                int code = json.get("code").getAsInt();
                if (code != 1) {
                    e = new Exception(json.get("message").getAsString());
                }
            } else if (json.has("message")) {
                e = new Exception(json.get("message").getAsString());
            } else {
                /* 应该不会出现这种情况 */
                RemoteLogger.instance().error(TAG, result);
                e = new Exception("网络请求出错了，请稍后重试！");
            }
        }
        if (e != null) {
            callback.onFailure(call, e);
            return null;
        }
        return result;
    }

    /**
     * Clears all cart state and posts the empty cart so observers redraw. Incrementing
     * loadGeneration before loadData makes the new load capture the new value. Resetting progress
     * to 0 stops an in-flight load from blocking the new one through the isRefreshing guard.
     */
    @Subscribe
    public void onLoginSuccess(WebConect.LoginSuccessEvent event) {
        goodsInfos = new ArrayList<>();
        cartInfos = new ArrayList<>();
        outline = new Outline();
        goodsOriginalTotalPrice = 0;
        goodsQuantity = 0;
        EventBus.getDefault().post(this);
        checkoutOrderPayType();
        loadGeneration++;
        refreshEvent.progress = 0.0;
        loadData(true);
    }

    /**
     * forceUpdate only decides whether the RefreshEvent is posted after success; a failure always
     * posts it.
     */
    private void loadData(boolean forceUpdate) {
        if (refreshEvent.isRefreshing()) {
            return;
        }
        // A value strictly between 0 and 1 marks the refresh as running, so any further loadData
        // call returns early until this request ends or a login replaces it. Both ends of the
        // request move progress out of that range: 1.0 on success, or -1.0 through onFailure.
        refreshEvent.progress = 0.01;
        final int generation = loadGeneration;
        WebConect.getInstance().getmWebService().getShoppingCartInfo().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(final Call<JsonElement> call, Response<JsonElement> response) {
                // A stale response changes nothing here, including progress, because the login
                // already reset it.
                if (generation != loadGeneration) return;

                // On a server error handleWebConnectData calls this callback's onFailure, which
                // marks progress -1 and posts the RefreshEvent.
                JsonObject json = handleWebConnectData(call, this, response);
                if (json == null) return;
                RemoteLogger.instance().info(TAG, json);
                JsonElement goodsInfo = json.getAsJsonObject("data").get("goodsInfo");
                goodsInfos = new ArrayList<>();
                if (goodsInfo != null && goodsInfo.isJsonArray()) {
                    for (JsonElement item : goodsInfo.getAsJsonArray()) {
                        if (item.isJsonObject()) {
                            JsonObject source = item.getAsJsonObject();
                            // An existing object from GoodsInfo.getInstance is reused for the id,
                            // and a new GoodsInfo is built only when that returns null. Its fields
                            // are refreshed from the source after it joins the list.
                            String newid = source.get("id").getAsString();
                            GoodsInfo goodsInfo1 = GoodsInfo.getInstance(newid);
                            if (goodsInfo1 == null) {
                                goodsInfo1 = new GoodsInfo(newid);
                            }
                            goodsInfos.add(goodsInfo1);
                            goodsInfo1.updateSource(source);
                        }
                    }
                }
                // Totals are rebuilt from zero over the new list, so removed goods no longer
                // count.
                goodsOriginalTotalPrice = 0;
                goodsQuantity = 0;
                for (GoodsInfo info : goodsInfos) {
                    goodsOriginalTotalPrice += info.getOriginalTotal();
                    goodsQuantity += info.getAmount();
                }

                // Produces text like "[a, b]". The buffer starts as "[", so the length check skips
                // the separator before the first id.
                StringBuffer debugInfo = new StringBuffer("[");
                for (GoodsInfo info : goodsInfos) {
                    if (debugInfo.length() > 1) {
                        debugInfo.append(", ");
                    }
                    debugInfo.append(info.getId());
                }
                debugInfo.append("]");


                // Each element of ddcart becomes one GroupInfo, kept in server order.
                JsonElement ddcart = json.getAsJsonObject("data").get("ddcart");
                cartInfos = new ArrayList<>();
                if (ddcart != null && ddcart.isJsonArray()) {
                    for (JsonElement item : ddcart.getAsJsonArray()) {
                        GroupInfo info = GroupInfo.getInstance(item.getAsJsonObject());
                        cartInfos.add(info);
                    }
                }
                JsonElement preSettlement = json.getAsJsonObject("data").get("preSettlement");
                // The outline is updated in place, so it keeps its previous values when
                // preSettlement is absent.
                if (preSettlement != null && preSettlement.isJsonObject()) {
                    outline.updateSource(preSettlement.getAsJsonObject());
                }
                // The cart is posted before progress becomes 1.0. Progress is set even when no
                // RefreshEvent is posted, which ends the running state in either case.
                EventBus.getDefault().post(mInstance);
                refreshEvent.progress = 1.0;
                if (forceUpdate) EventBus.getDefault().post(refreshEvent);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (generation != loadGeneration) return;
                t.printStackTrace();
                ToastUtils.showToast(t.getMessage());
                refreshEvent.progress = -1.0;
                EventBus.getDefault().post(refreshEvent);
            }
        });
    }

    /**
     * Given ids are joined with "_", so ("a","b") sends "a_b". With no ids, every goods id of
     * every group is sent. An empty cart gives an empty string and no request. selected is sent as
     * 1 or 0, and success reloads without posting the RefreshEvent.
     */
    public void setGoodsSelected(boolean selected, String... goodIds) {
        Log.i(TAG, "setGoodsSelected: " + goodIds);
        String sGoodIds = "";

        if (goodIds != null && goodIds.length > 0) {
            for (String id : goodIds) {
                if (sGoodIds.length() > 0) {
                    sGoodIds += "_";
                }
                sGoodIds += id;
            }
        } else {
            List<String> allgiids = new ArrayList<>();
            for (GroupInfo groupInfo : cartInfos) {
                Log.i(TAG, "setGoodsSelected: " + groupInfo);
                allgiids.addAll(groupInfo.getGoodsIds());
            }
            for (String id : allgiids) {
                if (sGoodIds.length() > 0) {
                    sGoodIds += "_";
                }
                sGoodIds += id;
            }
        }
        Log.i(TAG, "setGoodsSelected: " + sGoodIds);
        if (sGoodIds.length() == 0) return;

        WebConect.getInstance().getmWebService().selectGood(sGoodIds, selected ? 1 : 0)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(final Call<JsonElement> call, Response<JsonElement> response) {
                        JsonObject json = handleWebConnectData(call, this, response);
                        if (json == null) return;
                        if (json.get("code").getAsInt() != 1) {
                            Log.e(TAG, "onResponse: " + "更新购物车信息失败");
                            return;
                        }
                        loadData(false);
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        t.printStackTrace();
                        ToastUtils.showToast(t.getMessage());
                    }
                });
    }


    /**
     * op is 1 when the goods id is not in the cart and 2 when it is. A quantity of -1 means add
     * one: an absent item goes to 1, and an item with amount 4 goes to 5.
     */
    public void setGoodsQuantity(final String goodsId, int quantity) {
        GoodsInfo goodsInfo = getGoodsInfo(goodsId);
        final int op = goodsInfo == null ? 1 : 2;
        if (quantity == -1) {
            quantity = goodsInfo == null ? 1 : goodsInfo.getAmount() + 1;
        }
        WebConect.getInstance().getmWebService().modifyShoppingCart(goodsId, op, quantity, 1).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(final Call<JsonElement> call, Response<JsonElement> response) {
                RemoteLogger.instance().warn(TAG, response.body());
                JsonObject json = handleWebConnectData(call, this, response);
                if (json == null) return;

                // Only a newly added item (op 1) forces the RefreshEvent post. The done event then
                // carries the single goodsId so a matching Listener can react.
                loadData((op == 1));
                EventBus.getDefault().post(new AddToShoppingCartDoneEvent(true, "", goodsId));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.showToast(t.getMessage());
                // Server errors also reach this branch through handleWebConnectData, so every
                // failed request posts a failed done event.
                EventBus.getDefault().post(new AddToShoppingCartDoneEvent(false, t.getMessage(), goodsId));

            }
        });
    }

    /**
     * Explicit ids are sent as given, joined with "_". With no ids, only selected goods across all
     * groups are sent; for example, a, b and c with only b selected sends "b". If nothing is
     * selected, no request is made, and success forces a full reload.
     */
    public void removeGoods(String... goodIds) {
        StringBuffer sGoodIds = new StringBuffer();
        if (goodIds == null || goodIds.length == 0) {

            List<String> allgiids = new ArrayList<>();
            for (GroupInfo groupInfo : cartInfos) {
                allgiids.addAll(groupInfo.getGoodsIds());
            }
            goodIds = allgiids.toArray(new String[0]);
            for (String id : goodIds) {
                GoodsInfo goodsInfo = getGoodsInfo(id);
                if (!goodsInfo.isSelected()) continue;
                if (sGoodIds.length() > 0) {
                    sGoodIds.append("_");
                }
                sGoodIds.append(id);
            }
        } else {
            for (String id : goodIds) {
                if (sGoodIds.length() > 0) {
                    sGoodIds.append("_");
                }
                sGoodIds.append(id);
            }
        }
        if (sGoodIds.length() == 0) return;

        WebConect.getInstance().getmWebService().removeGoods(sGoodIds.toString()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(final Call<JsonElement> call, Response<JsonElement> response) {
                JsonObject json = handleWebConnectData(call, this, response);
                if (json == null) return;
                loadData(true);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.showToast(t.getMessage());
            }
        });
    }

    public void useCoupon(String couponid) {
        useCoupon(couponid, null);
    }

    /**
     * On success the outline is patched from data.preSettlement, which is also handed to ac. With
     * no ac, failures show a toast; with ac, the message goes to ac instead. The cart is neither
     * reloaded nor posted.
     */
    public void useCoupon(String couponid, final AsyncCallback ac) {
        WebConect.getInstance().getmWebService().useCoupon(couponid).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(final Call<JsonElement> call, Response<JsonElement> response) {
                RemoteLogger.instance().info(TAG, response.body());
                JsonObject json = handleWebConnectData(call, this, response);
                if (json == null) return;

                JsonObject settlement = response.body().getAsJsonObject().getAsJsonObject("data").getAsJsonObject("preSettlement");
                outline.updateSource(settlement);
                if (ac != null) {
                    ac.callback(true, settlement);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                t.printStackTrace();
                if (ac != null) {
                    ac.callback(false, t.getMessage());
                } else {
                    ToastUtils.showToast(t.getMessage());
                }
            }
        });
    }

    public void unuseCoupon(boolean unuse) {
        unuseCoupon(unuse, null);
    }

    /**
     * Follows the same flow as useCoupon, with the unuse flag sent to unuseCoupon.
     */
    public void unuseCoupon(boolean unuse, final AsyncCallback ac) {
        WebConect.getInstance().getmWebService().unuseCoupon(unuse).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(final Call<JsonElement> call, Response<JsonElement> response) {
                RemoteLogger.instance().info(TAG, response.body());
                JsonObject json = handleWebConnectData(call, this, response);
                if (json == null) return;

                JsonObject settlement = response.body().getAsJsonObject().getAsJsonObject("data").getAsJsonObject("preSettlement");
                outline.updateSource(settlement);
                if (ac != null) {
                    ac.callback(true, settlement);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                t.printStackTrace();
                if (ac != null) {
                    ac.callback(false, t.getMessage());
                } else {
                    ToastUtils.showToast(t.getMessage());
                }
            }
        });
    }


    /**
     * UseRedbagEvent(true) is posted before the outline is patched. A failure only shows a toast,
     * and this method posts no UseRedbagEvent(false).
     */
    public void useRedbag(String redbagid) {
        WebConect.getInstance().getmWebService().useRedGift(redbagid).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(final Call<JsonElement> call, Response<JsonElement> response) {
                RemoteLogger.instance().info(TAG, response.body());
                JsonObject json = handleWebConnectData(call, this, response);
                if (json == null) return;

                EventBus.getDefault().post(new UseRedbagEvent(true));

                JsonObject settlement = response.body().getAsJsonObject().getAsJsonObject("data").getAsJsonObject("preSettlement");
                outline.updateSource(settlement);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.showToast(t.getMessage());
            }
        });
    }

    public void useDadou(int useornot) {
        useDadou(useornot, null);
    }

    /**
     * Follows the same flow as useCoupon, with useornot sent to the useDadou request.
     */
    public void useDadou(int useornot, final AsyncCallback ac) {
        WebConect.getInstance().getmWebService().useDadou(useornot).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(final Call<JsonElement> call, Response<JsonElement> response) {
                RemoteLogger.instance().info(TAG, response.body());
                JsonObject json = handleWebConnectData(call, this, response);
                if (json == null) return;

                JsonObject settlement = response.body().getAsJsonObject().getAsJsonObject("data").getAsJsonObject("preSettlement");
                outline.updateSource(settlement);
                if (ac != null) {
                    ac.callback(true, settlement);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                t.printStackTrace();
                if (ac != null) {
                    ac.callback(false, t.getMessage());
                } else {
                    ToastUtils.showToast(t.getMessage());
                }
            }
        });
    }

    /**
     * A null body is ignored, and a network failure is only printed. In both cases the payment
     * flag and outline pay type keep their current values. Success posts the cart so observers can
     * pick up the new pay type.
     */
    private void checkoutOrderPayType() {
        WebConect.getInstance().getmWebService().queryIsPayonline().enqueue(new Callback<ResponseEntity<Boolean>>() {
            @Override
            public void onResponse(Call<ResponseEntity<Boolean>> call, Response<ResponseEntity<Boolean>> response) {
                if (response.body() == null) return;
                isSupportOnlinePayment = response.body().getData();
                if (!isSupportOnlinePayment) {
                    getOutline().setOrderPayType(OrderPayType.WithDelivery);
                } else {
                    getOutline().setOrderPayType(OrderPayType.Undefined);
                }
                EventBus.getDefault().post(ShoppingCart.this);
            }

            @Override
            public void onFailure(Call<ResponseEntity<Boolean>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * A linear search by id over the current goods list; it returns null when the id is absent.
     */
    @Nullable
    public GoodsInfo getGoodsInfo(String goodid) {
        GoodsInfo goodsInfo = null;
        for (GoodsInfo gi : goodsInfos) {
            if (gi.getId().equals(goodid)) {
                goodsInfo = gi;
                break;
            }
        }
        return goodsInfo;
    }


    /**
     * Stops at the first unselected group. An empty cart returns true.
     */
    public boolean isAllSelected() {
        boolean selected = true;
        for (GroupInfo itemInfo : cartInfos) {
            if (!(selected = itemInfo.isSelected())) break;
        }
        return selected;
    }

    /**
     * Builds a new list each call: rows of each group in cart order, then the outline rows last.
     */
    public List<RowData> getRows() {
        List<RowData> rows = new ArrayList<>();
        for (GroupInfo itemInfo : cartInfos) {
            rows.addAll(itemInfo.getRows());
        }
        rows.addAll(outline.getRows());
        return rows;
    }


    /**
     * Each completed load posts refreshEvent. Skipping that instance keeps the cart from reloading
     * itself in a loop, while any other RefreshEvent forces a load, which the isRefreshing guard
     * drops if one is already running.
     */
    @Subscribe
    public void onRefresh(RefreshEvent event) {
        if (event != refreshEvent) loadData(true);
    }


    public static class UseRedbagEvent {
        private boolean success;

        public UseRedbagEvent(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * Adds up the amounts, not the count of items, of goods whose second catalog id equals tid; it
     * returns 0 when none match.
     */
    public int getGoodsQuantityBySecondCatlogId(int tid) {
        int cnt = 0;
        for (GoodsInfo gi : goodsInfos) {
            if (gi.getSecondCatalogId() == tid) {
                cnt += gi.getAmount();
            }
        }
        return cnt;
    }

    /**
     * As used in this class, success delivers the preSettlement JsonObject and failure delivers
     * the error message String.
     */
    public interface AsyncCallback<T> {
        void callback(boolean success, T data);
    }


    /**
     * Posted by setGoodsQuantity, where goodsIds holds the single goods id of that request.
     */
    public static class AddToShoppingCartDoneEvent {
        boolean success;
        String Message;
        String goodsIds;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return Message;
        }

        public String getGoodsIds() {
            return goodsIds;
        }

        public AddToShoppingCartDoneEvent(boolean success, String message, String goodsIds) {
            this.success = success;
            Message = message;
            this.goodsIds = goodsIds;
        }

        /**
         * Registers itself on construction and handles only the first event whose goodsIds equals
         * its goodsId. It unregisters before calling onDone, so it fires at most once.
         */
        public static abstract class Listener {

            public Listener(String goodsId) {
                this.goodsId = goodsId;

                EventBus.getDefault().register(this);
            }

            String goodsId;

            @Subscribe
            public void onRequestDone(AddToShoppingCartDoneEvent event) {
                if (event.goodsIds.equals(goodsId)) {
                    EventBus.getDefault().unregister(this);
                    onDone(event);
                }
            }

            public abstract void onDone(AddToShoppingCartDoneEvent event);
        }
    }

    public static final int REMOVEPRODIALOG = 11110;

    public static final int SHOWPRODIALOG = 11111;
}
