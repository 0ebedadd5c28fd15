package com.milato.ddmall.entity;

/**
 * Push device registration reply; no field of it is read.
 */
public class DeviceRegEntity {
}
