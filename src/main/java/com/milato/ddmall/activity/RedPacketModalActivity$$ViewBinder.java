/*
 * Connects the modal screen's seven view fields to views found by id in its layout, and clears
 * them again on unbind. Each id is looked up as a required view, so the finder reports a missing
 * view instead of leaving a field null. Only the list view is cast to its declared RecyclerView
 * type; the other fields keep the plain View that was found.
 */
package com.milato.ddmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

// Generated code from Butter Knife. Do not modify!

public class RedPacketModalActivity$$ViewBinder<T extends RedPacketModalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_close, "field 'closeButton'");
    target.closeButton = view;
    view = finder.findRequiredView(source, R.id.action_button, "field 'actionButton'");
    target.actionButton = view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    // castView checks the found view against the RecyclerView field type, and the quoted text only
    // names the field in the finder's error message.
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.link_my_red_packet, "field 'linkButton'");
    target.linkButton = view;
    view = finder.findRequiredView(source, R.id.root_content, "field 'rootContentView'");
    target.rootContentView = view;
    view = finder.findRequiredView(source, R.id.action_content, "field 'actionContent'");
    target.actionContent = view;
    view = finder.findRequiredView(source, R.id.list_content, "field 'listContent'");
    target.listContent = view;
  }

  /**
   * Nulls every bound field, so the target stops referring to the layout's views once they are
   * released.
   */
  @Override public void unbind(T target) {
    target.closeButton = null;
    target.actionButton = null;
    target.listView = null;
    target.linkButton = null;
    target.rootContentView = null;
    target.actionContent = null;
    target.listContent = null;
  }
}
