/*
 * Binds NoticeActivity's back image, page title, notice title, web view and time text to views
 * found by id in the source. Back-image clicks go to the activity's doClick through a debouncing
 * listener, and unbind clears those five fields.
 */
package com.milato.ddmall.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without img_back makes binding fail with this description.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.<ImageView>castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    target.tvNoticeTitle = finder.<TextView>castView(view, R.id.tv_notice_title, "field 'tvNoticeTitle'");
    view = finder.findRequiredView(source, R.id.web_notice, "field 'webNotice'");
    // The cast is checked against WebView; any other view type under web_notice fails binding.
    target.webNotice = finder.<WebView>castView(view, R.id.web_notice, "field 'webNotice'");
    view = finder.findRequiredView(source, R.id.tv_time_notice, "field 'tvTimeNotice'");
    target.tvTimeNotice = finder.<TextView>castView(view, R.id.tv_time_notice, "field 'tvTimeNotice'");
  }

  /**
   * The listener on the back view is not removed; only the activity's references are cleared.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.tvTitle = null;
    target.tvNoticeTitle = null;
    target.webNotice = null;
    target.tvTimeNotice = null;
  }
}
