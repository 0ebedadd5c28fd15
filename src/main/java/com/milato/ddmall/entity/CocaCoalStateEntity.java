/*
 * Read-only state reply: an int trigger plus start and end times kept as unparsed strings.
 */
package com.milato.ddmall.entity;

public class CocaCoalStateEntity {

    private int trigger;
    private String startTime;
    private String endTime;

    public int getTrigger() {
        return trigger;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
