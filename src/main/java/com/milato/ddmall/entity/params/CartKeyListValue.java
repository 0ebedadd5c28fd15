package com.milato.ddmall.entity.params;

/**
 * One goods id with its cart operation ("add").
 */
public class CartKeyListValue {

    private String goodsId;
    private String op;

    public CartKeyListValue(String goodsId, String op) {
        this.goodsId = goodsId;
        this.op = op;
    }

    /**
     * The JSON text of this entry, for example {"goodsId":"12","op":"add"}.
     */
    @Override
    public String toString() {
        return "{\"goodsId\":\"" + goodsId + "\",\"op\":\"" + op + "\"}";
    }
}
