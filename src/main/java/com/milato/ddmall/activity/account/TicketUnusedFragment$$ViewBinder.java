/*
 * Finds the unused fragment's RecyclerView and SwipeRefreshLayout by id and clears both on unbind;
 * each id is required in the fragment layout.
 */
package com.milato.ddmall.activity.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;

public class TicketUnusedFragment$$ViewBinder<T extends TicketUnusedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_ticket_unused, "field 'recyclerviewTicketUnused'");
    target.recyclerviewTicketUnused = finder.castView(view, R.id.recyclerview_ticket_unused, "field 'recyclerviewTicketUnused'");
    view = finder.findRequiredView(source, R.id.swipe_ticket, "field 'swipeTicket'");
    target.swipeTicket = finder.castView(view, R.id.swipe_ticket, "field 'swipeTicket'");
  }

  @Override
  public void unbind(T target) {
    // Nulling swipeTicket here lets the fragment's late network callbacks detect a destroyed view
    // and return early.
    target.recyclerviewTicketUnused = null;
    target.swipeTicket = null;
  }
}
