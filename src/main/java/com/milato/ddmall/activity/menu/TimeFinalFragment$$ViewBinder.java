/*
 * Connects TimeFinalFragment's img_go_login view to its imgGoLogin field and sends taps on it,
 * through a DebouncingOnClickListener, to the fragment's doClick. unbind clears the field again.
 */
package com.milato.ddmall.activity.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class TimeFinalFragment$$ViewBinder<T extends com.milato.ddmall.activity.menu.TimeFinalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted text names the
    // field and method for that error.
    view = finder.findRequiredView(source, R.id.img_go_login, "field 'imgGoLogin' and method 'doClick'");
    target.imgGoLogin = finder.castView(view, R.id.img_go_login, "field 'imgGoLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.imgGoLogin = null;
  }
}
