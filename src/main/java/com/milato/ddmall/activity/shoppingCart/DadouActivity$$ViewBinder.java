/*
 * Attaches DadouActivity's views to its fields by resource ID and routes clicks on the confirm
 * button to doClick; unbind clears the same four fields.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class DadouActivity$$ViewBinder<T extends com.milato.ddmall.activity.shoppingCart.DadouActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the ID is absent from the inflated layout, so each of these four
    // views must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_daodu, "field 'tvDaodu'");
    target.tvDaodu = finder.castView(view, R.id.tv_daodu, "field 'tvDaodu'");
    view = finder.findRequiredView(source, R.id.et_dadou, "field 'etDadou'");
    target.etDadou = finder.castView(view, R.id.et_dadou, "field 'etDadou'");
    view = finder.findRequiredView(source, R.id.tv_dadou_tip, "field 'tvDadouTip'");
    target.tvDadouTip = finder.castView(view, R.id.tv_dadou_tip, "field 'tvDadouTip'");
    view = finder.findRequiredView(source, R.id.btn_ok_dadou, "field 'btnOkDadou' and method 'doClick'");
    target.btnOkDadou = finder.castView(view, R.id.btn_ok_dadou, "field 'btnOkDadou'");
    // DebouncingOnClickListener ignores a click that follows too quickly after the previous one,
    // so a rapid double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after the base unbind leaves the activity holding no references to the
    // detached views.
    target.tvDaodu = null;
    target.etDadou = null;
    target.tvDadouTip = null;
    target.btnOkDadou = null;
  }
}
