package com.milato.ddmall.entity.params;

/**
 * Body of getCartUpdate: goodsList is the text of a CartUpdateListParams.
 */
public class CartUpdateParams {

    private String goodsList;

    public CartUpdateParams(String goodsList) {
        this.goodsList = goodsList;
    }
}
