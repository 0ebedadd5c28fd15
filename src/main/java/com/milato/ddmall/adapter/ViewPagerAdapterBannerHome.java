/*
 * Shows prepared ImageViews as pager pages. Each page's key object is the view itself, which lets
 * isViewFromObject compare by identity.
 */
package com.milato.ddmall.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 轮播图片适配器: one page per ImageView.
 */
public class ViewPagerAdapterBannerHome extends PagerAdapter {

    private List<ImageView> list;

    public ViewPagerAdapterBannerHome(List<ImageView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list means zero pages, not an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view instance from the list is attached, so it must not already have a parent when
        // its page is created.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
