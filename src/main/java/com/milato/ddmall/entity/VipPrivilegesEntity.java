/*
 * Holds tag, status, privilege and experience with plain getters and setters. Unlike the two other
 * Vip entities it is not Serializable, so it cannot go through Java serialization as is.
 */
package com.milato.ddmall.entity;

public class VipPrivilegesEntity {
    private String tag;
    private int status;
    private String privilege;
    private String experience;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public String getPrivilege() {
        return privilege;
    }

    public String getExperience() {
        return experience;
    }
}
