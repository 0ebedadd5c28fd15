package com.milato.ddmall.entity;

/**
 * Sign-in state reply; no field of it is read.
 */
public class CheckSignInEntity {
}
