/*
 * Connects CustomGoodSort's page and tabLayout fields to views found in the given source. bind
 * looks up and casts both required views, and the Finder throws if one is absent. unbind clears
 * both references.
 */
package com.milato.ddmall.customwidget;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class CustomGoodSort$$ViewBinder<T extends CustomGoodSort> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.page, "field 'page'");
    target.page = finder.castView(view, R.id.page, "field 'page'");
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_title, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.page = null;
    target.tabLayout = null;
  }
}
