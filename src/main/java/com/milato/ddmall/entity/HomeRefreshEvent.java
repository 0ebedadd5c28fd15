package com.milato.ddmall.entity;

/**
 * EventBus event for the home page: 55 resets the icons, 99 the floating button.
 */
public class HomeRefreshEvent {

    private int type;

    public HomeRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
