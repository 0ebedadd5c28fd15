/*
 * Holds belongsVip, vipExperience, a tag flag with a message, and the vipLevelExperience list, all
 * passed through unchanged, in a Serializable class.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;
import java.util.List;

public class VipLevelExperienceEntity implements Serializable{

    private int belongsVip;
    private int vipExperience;
    private boolean tag;
    private String message;
    /**
     * Integer elements serialize, but the list object itself must be a serializable implementation
     * for the entity to be written out.
     */
    private List<Integer> vipLevelExperience;

    public void setBelongsVip(int belongsVip) {
        this.belongsVip = belongsVip;
    }

    public void setVipExperience(int vipExperience) {
        this.vipExperience = vipExperience;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVipLevelExperience(List<Integer> vipLevelExperience) {
        this.vipLevelExperience = vipLevelExperience;
    }

    public int getBelongsVip() {
        return belongsVip;
    }

    public int getVipExperience() {
        return vipExperience;
    }

    public boolean isTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public List<Integer> getVipLevelExperience() {
        return vipLevelExperience;
    }
}
