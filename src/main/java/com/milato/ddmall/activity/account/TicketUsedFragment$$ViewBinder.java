/*
 * Fills the two view fields of a TicketUsedFragment from its inflated layout and clears them
 * again. The fragment calls bind from onCreateView and unbind from onDestroyView.
 */
package com.milato.ddmall.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;

public class TicketUsedFragment$$ViewBinder<T extends TicketUsedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when source lacks the id. A layout missing either view fails
        // here at bind time and not later on first use.
        view = finder.findRequiredView(source, R.id.recyclerview_ticket_used, "field 'recyclerviewTicketUsed'");
        target.recyclerviewTicketUsed = finder.castView(view, R.id.recyclerview_ticket_used, "field 'recyclerviewTicketUsed'");
        view = finder.findRequiredView(source, R.id.swipe_ticket, "field 'swipeTicket'");
        target.swipeTicket = finder.castView(view, R.id.swipe_ticket, "field 'swipeTicket'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields keeps the fragment from holding views once its view hierarchy is
        // gone.
        target.recyclerviewTicketUsed = null;
        target.swipeTicket = null;
    }
}
