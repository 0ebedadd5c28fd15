package com.milato.ddmall.entity;

/**
 * Body of setMessageSwitch: type is order, notice, activity or system, state 1 on / 0 off.
 */
public class MessageSwitchEntity {

    private String type;
    private int state;

    public MessageSwitchEntity(String type, int state) {
        this.type = type;
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public int getState() {
        return state;
    }
}
