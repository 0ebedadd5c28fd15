/*
 * Shows a modal listing the red gifts an order triggered. present asks the web service for the
 * order's gifts and starts this activity only when the response holds a data object, a true
 * hasRedGift and a non-empty list, which it passes as a JSON string extra. onCreate binds the
 * views, wires the close, action and link buttons, then loadData parses the extra into objects for
 * the adapter. The action button swaps the action panel for the list panel, and each row holder
 * fills its text views from one gift object.
 */
package com.milato.ddmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.account.RedbagListActivity;
import com.milato.ddmall.utils.GsonTools;
import com.milato.ddmall.web.WebConect;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedPacketModalActivity extends Activity {

    private static String TAG = RedPacketModalActivity.class.getSimpleName();

    public static void present(final Activity activity, String orderId) {
        Call<JsonObject> call = WebConect.getInstance().getmWebService().getOrderTriggeredRedGift(orderId);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject result = response.body();
                if (result == null) {
                    return;
                }
                // A missing "data" key, a JSON null or an array all fail the instanceof test, so
                // the modal quietly does not appear.
                JsonObject data = result.get("data") instanceof JsonObject ? result.getAsJsonObject("data") : null;
                if (data == null) {
                    return;
                }
                // The data object is expected to carry hasRedGift, and only a true value goes on
                // to read the list.
                boolean hasRedGift = data.get("hasRedGift").getAsBoolean();
                if (!hasRedGift) {
                    return;
                }
                JsonArray redGifts = data.getAsJsonArray("redGiftList");
                if (redGifts == null || redGifts.size() == 0) {
                    return;
                }

                Intent i = new Intent(activity, RedPacketModalActivity.class);
                // The list is passed as its JSON text, which loadData parses back into objects.
                i.putExtra("dataSource", redGifts.toString());
                activity.startActivity(i);
            }

            // A failed request is ignored, so the user sees no modal and no error.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                //nop
            }
        });
    }

    @Bind(R.id.button_close)
    View closeButton;

    @Bind(R.id.action_button)
    View actionButton;

    @Bind(R.id.list_view)
    RecyclerView listView;

    @Bind(R.id.link_my_red_packet)
    View linkButton;

    @Bind(R.id.root_content)
    View rootContentView;

    @Bind(R.id.action_content)
    View actionContent;

    @Bind(R.id.list_content)
    View listContent;

    /**
     * Created with the activity, so onCreate can attach it to the RecyclerView before loadData
     * fills it.
     */
    private ListAdapter listAdapter = new ListAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_red_packet_modal);

        // Binding must come after setContentView, because the ids are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Hides the action panel, shows the list panel and swaps the background to the list
        // artwork.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionContent.setVisibility(View.GONE);
                listContent.setVisibility(View.VISIBLE);
                rootContentView.setBackgroundResource(R.mipmap.red_packet_bg_list);
            }
        });

        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish first still lets startActivity run, and the modal is not returned
                // to when going back from the gift list.
                finish();
                Intent intentRed = new Intent(RedPacketModalActivity.this, RedbagListActivity.class);
                startActivity(intentRed);
            }
        });

        // The RecyclerView needs a layout manager before it can place any rows.
        listView.setLayoutManager(new LinearLayoutManager(this));

        listView.setAdapter(listAdapter);

        loadData();
    }

    /**
     * Rebuilds the rows from the dataSource extra written by present, skipping elements that are
     * not JSON objects; for example, an array of two objects and a null gives two rows.
     */
    private void loadData() {
        List<JsonObject> list = new ArrayList<>();
        String data = getIntent().getStringExtra("dataSource");
        JsonArray jsonArray = GsonTools.fromJson(data, JsonArray.class);
        for (JsonElement e : jsonArray) {
            if (e.isJsonObject()) {
                list.add(e.getAsJsonObject());
            }
        }
        // Hands over the fresh list, which replaces the adapter's empty initial list and redraws
        // it.
        listAdapter.setDataSource(list);
    }


    private class ListAdapter extends RecyclerView.Adapter<ListItemHolder> {

        private List<JsonObject> dataSource = new ArrayList<>();

        @Override
        public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = getLayoutInflater().inflate(R.layout.item_red_packet_modal, parent, false);
            return new ListItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ListItemHolder holder, int position) {
            JsonObject data = dataSource.get(position);
            holder.setData(data);
        }

        @Override
        public int getItemCount() {
            return dataSource.size();
        }

        /**
         * Keeps the given list itself, not a copy, and notifyDataSetChanged makes every visible
         * row rebind.
         */
        public void setDataSource(@NonNull List<JsonObject> dataSource) {
            this.dataSource = dataSource;
            notifyDataSetChanged();
        }
    }

    public class ListItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.value)
        TextView valueView;

        @Bind(R.id.type)
        TextView typeView;

        @Bind(R.id.title)
        TextView titleView;

        @Bind(R.id.rule)
        TextView ruleView;

        public ListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(JsonObject data) {
            // value is appended as its JSON text, so a numeric 5 shows as ¥5.
            valueView.setText("¥" + data.get("value"));
            typeView.setText(data.get("redGiftTypeDesc").getAsString());
            titleView.setText("（" + data.get("redGiftDesc").getAsString() + "）");
            // useStart and useEnd are trimmed and cut to their first ten characters, so a value
            // holding a day followed by a time keeps only the day; each must be at least ten
            // characters long, or substring throws.
            ruleView.setText("使用条件：" + data.get("usedConditionDesc").getAsString()
                    + "\n有效时间：" + data.get("useStart").getAsString().trim().substring(0, 10)
                    + " ~ " + data.get("useEnd").getAsString().trim().substring(0, 10));
        }

    }
}
