/*
 * Keeps the order-level summary of a shopping cart, filled from server JSON and shown as one
 * non-selectable row. updateSource copies each top-level number it finds, rebuilds the
 * full-discount and order full-gift fields from their nested objects, and pushes per-group pay
 * totals into GroupInfo instances looked up by key. When done it posts itself on the default
 * EventBus so subscribers can redraw. setOrderPayType and setSubsititutePayment post the same way,
 * while setComments does not. Getters return stored values, except the gift subtitle and comments,
 * which substitute text for empty or null.
 */
package com.milato.ddmall.model.shopping_cart;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 总计(不可选择)
 */
public class Outline implements Rowable {
    private static String TAG = Outline.class.getSimpleName();
    private float fullcut;
    private float dadou;
    private float redGift;
    private float coupon;
    private float accountDadou;
    private float promoTotal;
    private float selfTotal;
    private float sopTotal;

    private float total;
    private float originalTotal;
    private float reduceTotal;
    private int maxAccountDadouNum;


    private int discountId = 0;     //满减ID
    private float discount;         //满减
    private float discountValue;    //满减优惠额
    private float discountTotal;    //满减优惠后的总价

    private boolean hasGoodsFullGift;  //当前订单是否有商品的赠品活动
    private int orderFullGiftStatus;        //相关订单返利的状态
    private int orderFullGiftId;             //相关订单返利的Id
    private String orderFullGiftSubtitle;   //相关订单返利的满赠活动描述

    private ShoppingCart.OrderPayType orderPayType = ShoppingCart.OrderPayType.Undefined; //付款方式
    private boolean isSubsititutePayment = false;                               //是否代付

    private String comments = "";

    /**
     * Top-level keys that are absent leave their previous values, so a partial payload changes
     * only what it carries. A present key whose value Gson cannot read as a number throws before
     * later fields and the event post are reached.
     */
    protected Outline updateSource(JsonObject source) {
        if (source.has("fullcut")) {
            this.fullcut = source.get("fullcut").getAsFloat();
        }
        if (source.has("dadou")) {
            this.dadou = source.get("dadou").getAsFloat();
        }
        if (source.has("redGift")) {
            this.redGift = source.get("redGift").getAsFloat();
        }
        if (source.has("coupon")) {
            this.coupon = source.get("coupon").getAsFloat();
        }
        if (source.has("accountDadou")) {
            this.accountDadou = source.get("accountDadou").getAsFloat();
        }
        if (source.has("promoTotal")) {
            this.promoTotal = source.get("promoTotal").getAsFloat();
        }
        if (source.has("selfTotal")) {
            this.selfTotal = source.get("selfTotal").getAsFloat();
        }
        if (source.has("sopTotal")) {
            this.sopTotal = source.get("sopTotal").getAsFloat();
        }
        if (source.has("total")) {
            this.total = source.get("total").getAsFloat();
        }
        if (source.has("oTotal")) {
            this.originalTotal = source.get("oTotal").getAsFloat();
        }
        // The top-level discountTotal key fills reduceTotal; the discountTotal field is written
        // only from fullDiscountProms below.
        if (source.has("discountTotal")) {
            this.reduceTotal = source.get("discountTotal").getAsFloat();
        }
        if (source.has("maxAccountDadouNum")) {
            this.maxAccountDadouNum = source.get("maxAccountDadouNum").getAsInt();
        }
        if (source.has("hasGoodsFullGift")) {
            // Any positive integer counts as true: 2 gives true, while 0 or -1 gives false.
            this.hasGoodsFullGift = source.get("hasGoodsFullGift").getAsInt() > 0;
        }

        // A missing or non-object value, such as JSON null, clears all four discount fields
        // instead of keeping old ones.
        JsonElement discountProms = source.get("fullDiscountProms");
        if (discountProms != null && discountProms.isJsonObject()) {
            JsonObject proms = discountProms.getAsJsonObject();
            // Unlike the gift block, each key missing inside this object becomes 0, so {"id":7}
            // sets discountId to 7 and the three amounts to 0. The field discount reads the key
            // discountValue, and the field discountValue reads the key discount.
            this.discountId = proms.has("id") ? proms.get("id").getAsInt() : 0;
            this.discount = proms.has("discountValue") ? proms.get("discountValue").getAsFloat() : 0;
            this.discountValue = proms.has("discount") ? proms.get("discount").getAsFloat() : 0;
            this.discountTotal = proms.has("afterDiscountSum") ? proms.get("afterDiscountSum").getAsFloat() : 0;
        } else {
            this.discountId = 0;
            this.discount = 0;
            this.discountValue = 0;
            this.discountTotal = 0;
        }


        JsonElement fullGifts = source.get("orderFullGift");
        // Inside an object, a missing key keeps its old value. Only a missing or non-object value
        // resets the gift fields.
        if (fullGifts != null && fullGifts.isJsonObject()) {
            JsonObject gifts = fullGifts.getAsJsonObject();
            if (gifts.has("status"))
                this.orderFullGiftStatus = gifts.get("status").getAsInt();
            if (gifts.has("id"))
                this.orderFullGiftId = gifts.get("id").getAsInt();
            if (gifts.has("subTitle"))
                this.orderFullGiftSubtitle = gifts.get("subTitle").getAsString();
        } else {
            // Status -1 with id 0 marks no order gift, and the empty subtitle makes
            // getOrderFullGiftSubtitle return its fallback text.
            this.orderFullGiftStatus = -1;
            this.orderFullGiftId = 0;
            this.orderFullGiftSubtitle = "";
        }

        // This is reset on every update, so a value chosen through setSubsititutePayment does not
        // survive the next payload unless it is set again afterwards.
        this.isSubsititutePayment = false;
        // payTotal maps group id strings to amounts. Ids for which GroupInfo.getInstance returns
        // null are skipped, and setPayTotal runs only when the amount differs from the stored one.
        // Every value must be numeric or the loop throws.
        if (source.has("payTotal") && source.get("payTotal").isJsonObject()) {
            JsonObject payTotalMap = source.get("payTotal").getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : payTotalMap.entrySet()) {
                String groupId = entry.getKey();
                float payTotal = entry.getValue().getAsFloat();

                GroupInfo groupInfo = GroupInfo.getInstance(groupId);
                if (groupInfo != null && payTotal != groupInfo.getPayTotal()) {
                    groupInfo.setPayTotal(payTotal);
                }
            }
        }

        // Posted on every call, even when nothing changed, and only after all fields are written
        // so subscribers read a consistent state.
        EventBus.getDefault().post(this);
        return this;
    }


    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {

    }

    @Override
    public List<RowData> getRows() {
        List<RowData> items = new ArrayList<>();
        // Always exactly one row, wrapping this object with row id 5.
        items.add(new RowData(this, 5));
        return items;
    }

    @Override
    public List<String> getGoodsIds() {
        // Returns null rather than an empty list, so callers iterating goods ids must check for
        // null.
        return null;
    }

    public float getFullcut() {
        return fullcut;
    }

    public float getDadou() {
        return dadou;
    }

    public float getRedGift() {
        return redGift;
    }

    public float getCoupon() {
        return coupon;
    }

    public float getAccountDadou() {
        return accountDadou;
    }

    public float getPromoTotal() {
        return promoTotal;
    }

    public float getSelfTotal() {
        return selfTotal;
    }

    public float getSopTotal() {
        return sopTotal;
    }

    public float getTotal() {
        return total;
    }

    public float getOriginalTotal() {
        return originalTotal;
    }

    public float getReduceTotal() {
        return reduceTotal;
    }

    public int getMaxAccountDadouNum() {
        return maxAccountDadouNum;
    }


    public float getDiscountId() {
        return discountId;
    }

    public float getDiscount() {
        return discount;
    }

    public float getDiscountValue() {
        return discountValue;
    }

    public float getDiscountTotal() {
        return discountTotal;
    }


    public boolean isHasGoodsFullGift() {
        return hasGoodsFullGift;
    }

    public int getOrderFullGiftStatus() {
        return orderFullGiftStatus;
    }

    public String getOrderFullGiftSubtitle() {
        // A null or empty subtitle, including the reset value from updateSource, reads as the
        // fallback text "暂无活动".
        return orderFullGiftSubtitle != null && orderFullGiftSubtitle.length() > 0 ? orderFullGiftSubtitle : "暂无活动";
    }

    public int getOrderFullGiftId() {
        return orderFullGiftId;
    }

    public ShoppingCart.OrderPayType getOrderPayType() {
        return orderPayType;
    }

    public boolean isSubsititutePayment() {
        return isSubsititutePayment;
    }

    public String getComments() {
        // A null passed to setComments reads back as an empty string.
        return comments == null ? "" : comments;
    }

    public void setOrderPayType(ShoppingCart.OrderPayType orderPayType) {
        this.orderPayType = orderPayType;
        // Posts on every call, even when the type is unchanged, so subscribers see the new type.
        EventBus.getDefault().post(this);
    }

    public void setSubsititutePayment(boolean subsititutePayment) {
        isSubsititutePayment = subsititutePayment;
        EventBus.getDefault().post(this);
    }

    public void setComments(String comments) {
        // Unlike the other two setters, this does not post an event.
        this.comments = comments;
    }
}
