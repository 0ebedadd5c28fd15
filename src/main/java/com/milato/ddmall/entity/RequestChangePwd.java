/*
 * Request body for a password change. The constructor takes the old and new password, and
 * loginForm is preset to "12" on every instance. Getters and setters cover all four fields.
 */
package com.milato.ddmall.entity;

import java.io.Serializable;

public class RequestChangePwd implements Serializable{

    /**
     * Not a constructor argument, so the request carries 0 unless setAccountId is called.
     */
    private int accountId;
    private String loginForm = "12";
    private String oldPassWord;
    private String newPassWord;

    public RequestChangePwd(String oldPassWord, String newPassWord) {
        this.oldPassWord = oldPassWord;
        this.newPassWord = newPassWord;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getLoginForm() {
        return loginForm;
    }

    public void setLoginForm(String loginForm) {
        this.loginForm = loginForm;
    }

    public String getOldPassWord() {
        return oldPassWord;
    }

    public void setOldPassWord(String oldPassWord) {
        this.oldPassWord = oldPassWord;
    }

    public String getNewPassWord() {
        return newPassWord;
    }

    public void setNewPassWord(String newPassWord) {
        this.newPassWord = newPassWord;
    }
}
