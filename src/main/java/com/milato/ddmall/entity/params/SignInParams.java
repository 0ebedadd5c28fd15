package com.milato.ddmall.entity.params;

/**
 * Body of signIn; no caller builds one.
 */
public class SignInParams {
}
