/*
 * Declares a single no-argument, no-result callback for implementing classes to supply.
 */
package com.milato.ddmall.activity.base;

public interface OnNetworkDatasLoadListener {

    void loadNetWrokDatas();
}
