/*
 * Shows label/value pairs as rows. The constructor or setDatas supplies the list,
 * onCreateViewHolder inflates item_person_info and onBindViewHolder copies one model's two strings
 * into the row's two TextViews. The list is never null.
 */
package com.milato.ddmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milato.ddmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料 列表适配器: one read-only label/value row per model.
 */
public class RecycleAdapterPersonInfo extends RecyclerView.Adapter<RecycleAdapterPersonInfo.ViewHolder> {

    private Context context;
    private List<model> list;

    public RecycleAdapterPersonInfo(Context context, ArrayList<model> list) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<model>() : list;
    }

    public void setDatas(List<model> list) {
        if (list != null) {
            // A null argument keeps the current list, but the view is still told to refresh.
            this.list = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it;
        // RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The adapter can read model's private fields because model is nested inside it.
        holder.tvLabel.setText(list.get(position).label);
        holder.tvValue.setText(list.get(position).value);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;
        TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_person_info_label);
            tvValue = (TextView) itemView.findViewById(R.id.tv_person_info_value);
        }
    }

    public static class model {
        private String label;
        private String value;

        public model(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }
}
