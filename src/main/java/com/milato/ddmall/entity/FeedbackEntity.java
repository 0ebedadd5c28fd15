/*
 * Feedback submission reply; only its int status is kept.
 */
package com.milato.ddmall.entity;

public class FeedbackEntity {

    private int status;

    public int getStatus() {
        return status;
    }
}
