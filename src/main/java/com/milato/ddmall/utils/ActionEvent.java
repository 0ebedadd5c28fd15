/*
 * Holds an EventBus payload: a single integer event code fixed when constructed.
 */
package com.milato.ddmall.utils;

/**
 * EventBus 事件：本地购物车数据库变化（19 修改，115 删除）、领取红包（131）等
 */
public class ActionEvent {

    private int event;

    public ActionEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
