/*
 * Holds one coupon: tag, name and code text, the usage window and use time as strings, face value
 * and spending threshold, and two int flags, status and state. Only plain getters and setters
 * exist, so nothing here checks the threshold or whether the window is open.
 */
package com.milato.ddmall.entity;

public class TicketEntity {

    private String tag;
    /**
     * status is separate from state; nothing in this class gives status a meaning or ties the two
     * together.
     */
    private int status;
    private String name;
    private String code;
    private String useStart;
    private String useEnd;
    /**
     * value and useBaseLine are int, so only whole amounts can be held.
     */
    private int value;//优惠券面值
    private int useBaseLine;//使用门槛（消费满多少元才能使用）
    private String useTime;
    private int state; //0表示不可使用， 1表示可以使用

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUseStart(String useStart) {
        this.useStart = useStart;
    }

    public void setUseEnd(String useEnd) {
        this.useEnd = useEnd;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setUseBaseLine(int useBaseLine) {
        this.useBaseLine = useBaseLine;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getUseStart() {
        return useStart;
    }

    public String getUseEnd() {
        return useEnd;
    }

    public int getValue() {
        return value;
    }

    public int getUseBaseLine() {
        return useBaseLine;
    }

    public String getUseTime() {
        return useTime;
    }

    public int getState() {
        return state;
    }
}
