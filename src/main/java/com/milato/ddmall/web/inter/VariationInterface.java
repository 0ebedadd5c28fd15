/*
 * Declares four no-argument hooks whose bodies each implementer supplies.
 */
package com.milato.ddmall.web.inter;

/**
 * 需要根据情况变化的方法
 */

public interface VariationInterface {
    void refreshToken();

    void refreshVipLevelInfo();

    void updateDevice();

    void checkApkApatch();
}
