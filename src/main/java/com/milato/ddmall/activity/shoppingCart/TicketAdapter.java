/*
 * Adapts a list of coupon JsonObjects to rows inflated from item_ticket_send, handing each new
 * TicketViewHolder the listener the activity uses for flag taps.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milato.ddmall.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表适配器
 */
class TicketAdapter extends RecyclerView.Adapter<TicketViewHolder> {

    private List<JsonObject> dataList = new ArrayList<>();
    OnTongleSelectedListener onTongleSelectedListener = null;
    public TicketAdapter(OnTongleSelectedListener onTongleSelectedListener) {
        this.onTongleSelectedListener = onTongleSelectedListener;
    }


    public void setDataList(List<JsonObject> dataList) {
        // Keeps the caller's list instance rather than a copy, so later edits to its objects show
        // after any notify call, then redraws every row.
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_send, parent, false);
        TicketViewHolder holder = new TicketViewHolder(view,onTongleSelectedListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {
        JsonElement data = dataList.get(position);
        // A non-object element leaves the holder showing whatever it was last bound to.
        if (data.isJsonObject()) {
            holder.setData(data.getAsJsonObject());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
