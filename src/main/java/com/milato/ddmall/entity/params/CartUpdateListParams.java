/*
 * Wraps the cart entries to update in one list field; toString yields just the list's own string
 * form, or "null" when the list is null.
 */
package com.milato.ddmall.entity.params;

import java.util.List;

/**
 * 购物车更新数据的数组
 */
public class CartUpdateListParams {
    List<CartKeyListValue> goodsList;


    public CartUpdateListParams(List<CartKeyListValue> goodsList) {
        this.goodsList = goodsList;
    }

    public List<CartKeyListValue> getGoodsList() {
        return this.goodsList;
    }

    @Override
    public String toString() {
        return goodsList+"";
    }
}
