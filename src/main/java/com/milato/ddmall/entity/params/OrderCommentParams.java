/*
 * Holds one order review: the order id, three int star ratings and two text fields, all set in one
 * constructor call; opinions and content have no accessors, so only the constructor fills them.
 */
package com.milato.ddmall.entity.params;

public class OrderCommentParams {

    /**
     * 配送评价
     */
    private int pcs ;
    /**
     * 服务评价
     */
    private int ods ;
    private int dpa ;
    private String opinions;
    private String content;

    /**
     * Parameters map by position: deliveryPackingStar to pcs, orderServiceStar to ods,
     * goodsDescriptionStar to dpa, goodsEvaluationStr to opinions and deliveryServiceStr to
     * content; the stars are not range-checked.
     */
    public OrderCommentParams( int orderId, int deliveryPackingStar, int orderServiceStar, int goodsDescriptionStar, String goodsEvaluationStr, String deliveryServiceStr) {
        this.orderId = orderId;
        this.pcs = deliveryPackingStar;
        this.ods = orderServiceStar;
        this.dpa = goodsDescriptionStar;
        this.opinions = goodsEvaluationStr;
        this.content  = deliveryServiceStr;

    }

    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
    public int getPcs() {
        return pcs;
    }

    public void setPcs(int pcs) {
        this.pcs = pcs;
    }

    public int getOds() {
        return ods;
    }

    public void setOds(int ods) {
        this.ods = ods;
    }

    public int getDpa() {
        return dpa;
    }

    public void setDpa(int dpa) {
        this.dpa = dpa;
    }


}
