package com.milato.ddmall.entity.params;

/**
 * Body of login/login1: the phone number and the MD5 of the password.
 */
public class LoginUserParams {

    private String phoneNum;
    private String pwd;

    public LoginUserParams(String phoneNum, String pwd) {
        this.phoneNum = phoneNum;
        this.pwd = pwd;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPwd() {
        return pwd;
    }
}
