/*
 * Fills the five text fields of the dadou history row holder from an inflated item and clears them
 * on unbind. Each lookup must find its id in the row layout, and the view must be a TextView.
 * Otherwise binding fails with the quoted field name in the message.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecycleAdapterDadouHistory$MyViewHolder$$ViewBinder<T extends RecycleAdapterDadouHistory.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_itemexperience_day, "field 'mTextViewDay'");
    target.mTextViewDay = (TextView) finder.castView(view, R.id.textview_itemexperience_day, "field 'mTextViewDay'");
    view = finder.findRequiredView(source, R.id.textview_itemexperience_time, "field 'mTextViewTime'");
    target.mTextViewTime = (TextView) finder.castView(view, R.id.textview_itemexperience_time, "field 'mTextViewTime'");
    view = finder.findRequiredView(source, R.id.textview_itemexperience_num, "field 'mTextViewNum'");
    target.mTextViewNum = (TextView) finder.castView(view, R.id.textview_itemexperience_num, "field 'mTextViewNum'");
    view = finder.findRequiredView(source, R.id.textview_itemexperience_id, "field 'mTextViewId'");
    target.mTextViewId = (TextView) finder.castView(view, R.id.textview_itemexperience_id, "field 'mTextViewId'");
    view = finder.findRequiredView(source, R.id.textview_itemexperience_syb, "field 'mTextViewSyb'");
    target.mTextViewSyb = (TextView) finder.castView(view, R.id.textview_itemexperience_syb, "field 'mTextViewSyb'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the row holder's text fields are null, so the holder must be bound again before
    // onBindViewHolder uses it.
    target.mTextViewDay = null;
    target.mTextViewTime = null;
    target.mTextViewNum = null;
    target.mTextViewId = null;
    target.mTextViewSyb = null;
  }
}
