/*
 * Serializable holder for a single orderLimitMoney amount as a double; it is 0.0 until set.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;

public class OrderLimitMoneyEntity  implements Serializable {

    private double orderLimitMoney;

    public double getOrderLimitMoney() {
        return orderLimitMoney;
    }

    public void setOrderLimitMoney(double orderLimitMoney) {
        this.orderLimitMoney = orderLimitMoney;
    }
}
