package com.milato.ddmall.customwidget.RefreshLayout;

/**
 * 下拉刷新过程中可以监听下拉高度来进行动画定制
 */
public interface MaterialHeadListener {

    /**
     * Every callback receives the layout that raised it, so one listener can serve several layouts
     * and tell them apart.
     */
    public void onBegin(MaterialRefreshLayout materialRefreshLayout);

    public void onRelease(MaterialRefreshLayout materialRefreshLayout, float MoveYDistance);

    /**
     * Please precess the variable height of drop-down refresh height in this
     *
     * @param materialRefreshLayout
     * @param fraction              Percentage of drop-down refresh height
     */
    public void onPull(MaterialRefreshLayout materialRefreshLayout, float fraction);

    /**
     * When start your animation
     *
     * @param materialRefreshLayout
     */
    public void onRefreshing(MaterialRefreshLayout materialRefreshLayout);

    /**
     * When finish your animation
     *
     * @param materialRefreshLayout
     */
    public void onComlete(MaterialRefreshLayout materialRefreshLayout);
}
