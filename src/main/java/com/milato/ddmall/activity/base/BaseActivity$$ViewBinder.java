/*
 * Fills BaseActivity's title bar and state fields from a layout and clears them again. Each view
 * is looked up as optional, so a missing one leaves its field null. The two title buttons get
 * debounced click listeners, which ButterKnife uses to drop a second tap that comes too soon after
 * the first.
 */
package com.milato.ddmall.activity.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

/**
 * Binds the title bar and state views that a layout may have: every lookup is optional, so
 * layouts without a title bar bind too.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The left button is stored as a plain View and needs no cast.
    view = finder.findOptionalView(source, R.id.left_button, null);
    target.leftBtn = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        // Routes to onLeftBtnClicked, which finishes the screen unless a subclass overrides it.
        @Override public void doClick(View p0) {
          target.onLeftBtnClicked();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.right_button, null);
    target.rightBtn = finder.castView(view, R.id.right_button, "field 'rightBtn'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // onRightBtnClicked does nothing in BaseActivity, so this tap has an effect only in
          // subclasses that override it.
          target.onRightBtnClicked();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.header_name, null);
    target.headerName = finder.castView(view, R.id.header_name, "field 'headerName'");
    // relSetting gets no listener here; screens that use it attach their own.
    target.relSetting = finder.findOptionalView(source, R.id.rel_setting, null);
    view = finder.findOptionalView(source, R.id.multiStateView, null);
    target.multiStateView = finder.castView(view, R.id.multiStateView, "field 'multiStateView'");
  }

  /**
   * BaseActivity.onDestroy reaches this through ButterKnife.unbind, so destroyed screens keep no
   * view references.
   */
  @Override public void unbind(T target) {
    target.leftBtn = null;
    target.rightBtn = null;
    target.headerName = null;
    target.relSetting = null;
    target.multiStateView = null;
  }
}
