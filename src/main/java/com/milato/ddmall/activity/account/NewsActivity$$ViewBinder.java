/*
 * Binds NewsActivity's back button, title, message list and refresh layout by id, and fails with
 * the quoted field name if one is missing. Only the back button gets a click listener, which drops
 * rapid repeat clicks and forwards the view to the activity's doClick. unbind sets the same four
 * fields back to null, so a field added in bind must also be cleared there.
 */
package com.milato.ddmall.activity.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class NewsActivity$$ViewBinder<T extends com.milato.ddmall.activity.account.NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview_news, "field 'recyclerviewNews'");
    target.recyclerviewNews = finder.castView(view, R.id.recyclerview_news, "field 'recyclerviewNews'");
    view = finder.findRequiredView(source, R.id.swipe_news, "field 'swipeNews'");
    target.swipeNews = finder.castView(view, R.id.swipe_news, "field 'swipeNews'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.tvTitle = null;
    target.recyclerviewNews = null;
    target.swipeNews = null;
  }
}
