/*
 * Plain holder for a tag, a boolean new-user flag and an integer status, with a setter and getter
 * for each; the getter for the flag is getIsnew.
 */
package com.milato.ddmall.entity;

public class NewRegBagEntity {

    private String tag;
    private boolean isnew;
    private int status;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIsnew(boolean isnew) {
        this.isnew = isnew;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTag() {
        return tag;
    }

    public boolean getIsnew() {
        return isnew;
    }

    public int getStatus() {
        return status;
    }
}
