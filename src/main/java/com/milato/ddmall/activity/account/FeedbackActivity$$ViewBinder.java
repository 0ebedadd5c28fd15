/*
 * Binds FeedbackActivity's eight views by id with ButterKnife and sends clicks on the back image
 * and the submit button to target.doClick. unbind sets the same eight fields back to null. It
 * implements the binder interface directly, so no parent binding runs first.
 */
package com.milato.ddmall.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each findRequiredView fails, with a message naming the field, if the id is missing from the
    // layout; castView then gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.radio_button_opinion, "field 'radioButtonOpinion'");
    target.radioButtonOpinion = finder.castView(view, R.id.radio_button_opinion, "field 'radioButtonOpinion'");
    view = finder.findRequiredView(source, R.id.radio_button_error, "field 'radioButtonError'");
    target.radioButtonError = finder.castView(view, R.id.radio_button_error, "field 'radioButtonError'");
    view = finder.findRequiredView(source, R.id.radio_button_complaint, "field 'radioButtonComplaint'");
    target.radioButtonComplaint = finder.castView(view, R.id.radio_button_complaint, "field 'radioButtonComplaint'");
    view = finder.findRequiredView(source, R.id.rg_feedback, "field 'rgFeedback'");
    target.rgFeedback = finder.castView(view, R.id.rg_feedback, "field 'rgFeedback'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // ButterKnife's debouncing listener ignores a click that comes before the next main-thread
    // frame after another click, so a quick double tap calls doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_information, "field 'etInformation'");
    target.etInformation = finder.castView(view, R.id.et_information, "field 'etInformation'");
    // The submit button shares the doClick handler with the back image, and doClick tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.btn_ok_feedback, "field 'btnOkFeedback' and method 'doClick'");
    target.btnOkFeedback = finder.castView(view, R.id.btn_ok_feedback, "field 'btnOkFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.radioButtonOpinion = null;
    target.radioButtonError = null;
    target.radioButtonComplaint = null;
    target.rgFeedback = null;
    target.imgBack = null;
    target.etInformation = null;
    target.btnOkFeedback = null;
  }
}
