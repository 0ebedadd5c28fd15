/*
 * Binds the activity's view fields to views in its layout and routes clicks from two views to the
 * activity's doClick; unbind clears the same fields. bind runs the base binder first and then
 * looks up each id in turn. findRequiredView fails with an error naming the quoted field or method
 * when an id is not present in the layout.
 */
package com.milato.ddmall.activity.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity$$ViewBinder;

public class AnonymityEvaluateActivity$$ViewBinder<T extends AnonymityEvaluateActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The base binder runs first so the base class's own views are bound before this screen's views.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.AnonymityEvaluateActivity_RatingBar_Goods, "field 'mRatingBarGoods'");
    target.mRatingBarGoods = finder.castView(view, R.id.AnonymityEvaluateActivity_RatingBar_Goods, "field 'mRatingBarGoods'");
    view = finder.findRequiredView(source, R.id.AnonymityEvaluateActivity_RatingBar_Order, "field 'mRatingBarOrder'");
    target.mRatingBarOrder = finder.castView(view, R.id.AnonymityEvaluateActivity_RatingBar_Order, "field 'mRatingBarOrder'");
    view = finder.findRequiredView(source, R.id.AnonymityEvaluateActivity_RatingBar_DC, "field 'mRatingBarDC'");
    target.mRatingBarDC = finder.castView(view, R.id.AnonymityEvaluateActivity_RatingBar_DC, "field 'mRatingBarDC'");
    view = finder.findRequiredView(source, R.id.AnonymityEvaluateActivity_RecycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.AnonymityEvaluateActivity_RecycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.AnonymityEvaluateActivity_TextView_DaDou, "field 'mTextViewDaDou'");
    target.mTextViewDaDou = finder.castView(view, R.id.AnonymityEvaluateActivity_TextView_DaDou, "field 'mTextViewDaDou'");
    // The submit button both fills mButton and gets a click listener, so its description names
    // both uses for the missing-view error.
    view = finder.findRequiredView(source, R.id.AnonymityEvaluateActivity_Button, "field 'mButton' and method 'doClick'");
    target.mButton = finder.castView(view, R.id.AnonymityEvaluateActivity_Button, "field 'mButton'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // forwarding to target.doClick, which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.TextView_mark, "field 'mTextViewMark'");
    target.mTextViewMark = finder.castView(view, R.id.TextView_mark, "field 'mTextViewMark'");
    view = finder.findRequiredView(source, R.id.AnonymityEvaluateActivity_EditText, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.AnonymityEvaluateActivity_EditText, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.TextView_Label, "field 'mTextViewLabel'");
    target.mTextViewLabel = finder.castView(view, R.id.TextView_Label, "field 'mTextViewLabel'");
    view = finder.findRequiredView(source, R.id.TextView_Context, "field 'mTextViewContext'");
    target.mTextViewContext = finder.castView(view, R.id.TextView_Context, "field 'mTextViewContext'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    // The back button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.left_button, "method 'doClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * Nulls every field bind assigned so the activity keeps no view references after unbinding; the
   * click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRatingBarGoods = null;
    target.mRatingBarOrder = null;
    target.mRatingBarDC = null;
    target.mRecycleView = null;
    target.mTextViewDaDou = null;
    target.mButton = null;
    target.mTextViewMark = null;
    target.mEditText = null;
    target.mTextViewLabel = null;
    target.mTextViewContext = null;
    target.rightBtn = null;
  }
}
