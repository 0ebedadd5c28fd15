/*
 * Refresh callbacks: onRefresh must be implemented, while onfinish and onRefreshLoadMore default
 * to empty bodies.
 */
package com.milato.ddmall.customwidget.RefreshLayout;

public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onfinish() {
    }

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

}
