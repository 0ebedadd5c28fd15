/*
 * Binds HeaderTwoHolder's views, which are the three ids used by the first header plus the action
 * arrow, and nulls all four in unbind.
 */
package com.milato.ddmall.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class DataAdapter$HeaderTwoHolder$$ViewBinder<T extends DataAdapter.HeaderTwoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_view, "field 'textView'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.anotation, "field 'anotationView'");
    target.anotationView = finder.castView(view, R.id.anotation, "field 'anotationView'");
    // The arrow is kept as a plain View because HeaderTwoHolder only shows, hides or disables it.
    // The click handler for this header goes on the whole itemView, not on the arrow.
    view = finder.findRequiredView(source, R.id.action_arrow, "field 'actionView'");
    target.actionView = view;
  }

  @Override
  public void unbind(T target) {
    target.textView = null;
    target.imageView = null;
    target.anotationView = null;
    target.actionView = null;
  }
}
