/*
 * Read-only reply carrying only a status code, 0 when unset.
 */
package com.milato.ddmall.entity;

public class StarkNoticeEntity {

    private int status;

    public int getStatus() {
        return status;
    }
}
