package com.milato.ddmall.entity;

import java.io.Serializable;

/**
 * State of a placed order with the consignee. A face-to-face order waits in state 0 until it is
 * paid; status 1 means the reply is good.
 */
public class OrderStateEntity implements Serializable {

    private int status;
    private int state;
    private String name;
    private String phone;

    public int getStatus() {
        return status;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
