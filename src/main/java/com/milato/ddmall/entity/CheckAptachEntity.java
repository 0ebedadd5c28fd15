package com.milato.ddmall.entity;

/**
 * Patch check reply; no field of it is read.
 */
public class CheckAptachEntity {
}
