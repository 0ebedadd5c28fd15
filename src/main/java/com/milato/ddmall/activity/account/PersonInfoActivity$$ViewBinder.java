/*
 * Links the required RecyclerView with id rcv_view to the activity's rcvView field after the base
 * binder has bound its own views. If the layout lacks that id, binding fails instead of leaving
 * the field null.
 */
package com.milato.ddmall.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rcv_view, "field 'rcvView'");
    target.rcvView = finder.castView(view, R.id.rcv_view, "field 'rcvView'");
  }

  /**
   * Clears rcvView after the base binder clears its fields, so the view is no longer referenced.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rcvView = null;
  }
}
