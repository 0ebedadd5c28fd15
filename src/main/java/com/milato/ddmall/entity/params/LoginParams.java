/*
 * An immutable request body of phone, password and version texts, set only through the
 * constructor.
 */
package com.milato.ddmall.entity.params;

/**
 * Body of getToken.
 */
public class LoginParams {

    private String phone;
    private String pwd;
    private String version;

    public LoginParams(String phone, String pwd, String version) {
        this.phone = phone;
        this.pwd = pwd;
        this.version = version;
    }
}
