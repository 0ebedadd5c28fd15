package com.milato.ddmall.entity;

/**
 * isGet is true when the store has a red bag it may still pick up.
 */
public class IsHasRedPackage {

    private boolean isGet;

    public boolean isGet() {
        return isGet;
    }
}
