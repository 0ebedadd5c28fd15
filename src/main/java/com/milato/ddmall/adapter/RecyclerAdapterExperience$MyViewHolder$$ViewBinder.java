/*
 * Binds the five text views of an experience row holder, which RecyclerAdapterExperience fills in
 * onBindViewHolder, and clears them on unbind.
 */
package com.milato.ddmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class RecyclerAdapterExperience$MyViewHolder$$ViewBinder<T extends RecyclerAdapterExperience.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Required lookups: if the item layout lacks any of the five ids, bind fails with an error
   * naming the field, so a row is never bound with a null text view.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textview_itemexperience_day, "field 'mTextViewDay'");
    target.mTextViewDay = finder.castView(view, R.id.textview_itemexperience_day, "field 'mTextViewDay'");
    view = finder.findRequiredView(source, R.id.textview_itemexperience_time, "field 'mTextViewTime'");
    target.mTextViewTime = finder.castView(view, R.id.textview_itemexperience_time, "field 'mTextViewTime'");
    view = finder.findRequiredView(source, R.id.textview_itemexperience_num, "field 'mTextViewNum'");
    target.mTextViewNum = finder.castView(view, R.id.textview_itemexperience_num, "field 'mTextViewNum'");
    view = finder.findRequiredView(source, R.id.textview_itemexperience_syb, "field 'mTextViewSyb'");
    target.mTextViewSyb = finder.castView(view, R.id.textview_itemexperience_syb, "field 'mTextViewSyb'");
    view = finder.findRequiredView(source, R.id.textview_itemexperience_id, "field 'mTextViewId'");
    target.mTextViewId = finder.castView(view, R.id.textview_itemexperience_id, "field 'mTextViewId'");
  }

  /**
   * Drops the five view references, leaving the holder unusable until bound again.
   */
  @Override public void unbind(T target) {
    target.mTextViewDay = null;
    target.mTextViewTime = null;
    target.mTextViewNum = null;
    target.mTextViewSyb = null;
    target.mTextViewId = null;
  }
}
