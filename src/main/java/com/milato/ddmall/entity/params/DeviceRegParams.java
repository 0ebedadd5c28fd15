package com.milato.ddmall.entity.params;

/**
 * Body of regDevice: the push registration id of this device.
 */
public class DeviceRegParams {

    private String registrationId;

    public DeviceRegParams(String registrationId) {
        this.registrationId = registrationId;
    }
}
