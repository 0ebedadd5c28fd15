/*
 * Shows the red bags the server offers for immediate use, lets the user toggle which ones are
 * selected, and then submits that choice. loadData fills dataList, and RedBagAdapter reads that
 * list through this activity for its item count and rows. A row click calls toggleSelected, which
 * sends the proposed set of selected ids to the server and applies the per-id flags that come
 * back. The right button sends the selected ids through ShoppingCart.useRedbag. The screen closes
 * only when a successful UseRedbagEvent arrives, and EventBus delivers events only between
 * onResume and onPause.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.RemoteLogger;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.web.WebConect;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedBagActivity extends BaseActivity {
    private static String TAG = RedBagActivity.class.getSimpleName();

    private RedBagAdapter mAdapter = null;
    private LinearLayoutManager mLayoutManager = null;
    @Bind(R.id.recyclerview_red_bag_usable)
    RecyclerView recyclerviewRedBagUsable;

    @Bind(R.id.rightBtn)
    Button rightButton;

    /**
     * Shared with RedBagAdapter, which reads this field on every call, so loadData can replace the
     * whole list and a following notifyDataSetChanged shows the new one.
     */
    protected List<RedbagEntity> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_red_bag);

        // initNavigation and initRecyclerView dereference the bound fields, so they must run after
        // the content view is set and super.onCreate has returned.
        super.onCreate(savedInstanceState);
        initNavigation();
        initRecyclerView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The subscription is paired with the unregister in onPause, so a UseRedbagEvent posted
        // while the screen is paused is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLeftBtnClicked() {
        finish();
    }

    @Subscribe
    public void onUseRedbagEvent(ShoppingCart.UseRedbagEvent event) {
        if (event.isSuccess()) {
            finish();
        }
    }

    private void initNavigation() {
        setTitle("选择红包");
        // The right button is the confirm action, and its label is set later from the selection
        // state.
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(ContextCompat.getColor(context, R.color.blue));
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish and use redbag
                useRedbagAndFinish();
            }
        });
    }

    private void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new RedBagAdapter(this);
        recyclerviewRedBagUsable.setLayoutManager(mLayoutManager);
        recyclerviewRedBagUsable.setAdapter(mAdapter);
    }

    private void loadData() {
        // Loading is asynchronous, so the list stays empty and the label unset until the reply
        // arrives.
        WebConect.getInstance().getmWebService().getRedGiftList("useNow")
            .enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    RemoteLogger.instance().info(TAG, response.body());
                    // When handleWebConnectData returns null, the list, adapter and button label
                    // are all left as they were.
                    JsonObject responseObj = ShoppingCart.handleWebConnectData(call, this, response);

                    if (responseObj != null) {
                        // This local dataList shadows the field; the field is always reached
                        // through RedBagActivity.this.
                        JsonArray dataList = responseObj.getAsJsonObject().getAsJsonArray("data");
                        RedBagActivity.this.dataList = new ArrayList<>(dataList.size());
                        // Only null versus non-null matters here. Because later matches overwrite
                        // earlier ones, the variable ends up holding the last selected entity.
                        RedbagEntity firstSelectedEntity = null;
                        for (JsonElement element : dataList) {
                            RedbagEntity entity = new RedbagEntity(element.getAsJsonObject());
                            RedBagActivity.this.dataList.add(entity);
                            if (entity.isSelected()) {
                                firstSelectedEntity = entity;
                            }
                        }
                        // With no selected entity the label offers "不使用"; otherwise it shows "使
                        // 用".
                        RedBagActivity.this.rightButton.setText(firstSelectedEntity == null? "不使用": "使 用");
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    ToastUtils.showToast(t.getMessage());
                }
            });
    }

    /**
     * async, wait for event
     */
    private void useRedbagAndFinish() {
        // Selected ids are joined with "_". For example, with ids 3 and 7 selected the string is
        // "3_7", and with nothing selected it is "", which is still sent.
        StringBuffer ids = new StringBuffer();
        for (RedbagEntity entity: dataList) {
            if (entity.isSelected()) {
                if (ids.length() > 0) {
                    ids.append("_");
                }
                ids.append(entity.getId() + "");
            }
        }
        ShoppingCart.instance().useRedbag(ids.toString());
    }

    /**
     * Builds the selection as it would be after toggling the given entity, and sends it without
     * touching any local flag. Flags change only when the server reply is applied. For example,
     * with rows 1 (selected), 2 and 3, toggling 2 sends "1_2" and toggling 1 sends "".
     */
    protected void toggleSelected(final RedbagEntity entity) {
        List<RedbagEntity> selectedEntity = new ArrayList<>();
        for (RedbagEntity element: dataList) {
            // Rows are matched by id, not by object identity.
            if (element.getId() == entity.getId()) {
                // add to selected data if entity is previous unselected
                if (!element.isSelected()) {
                    // A row that was already selected is simply left out, which turns it off.
                    selectedEntity.add(entity);
                }
            } else if (element.isSelected()) {
                selectedEntity.add(element);
            }
        }

        StringBuffer ids = new StringBuffer();
        for (RedbagEntity element: selectedEntity) {
            if (ids.length() > 0) {
                ids.append("_");
            }
            ids.append(element.getId() + "");
        }

        webService.setRedGiftSelected(ids.toString()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                RemoteLogger.instance().info(TAG, response.body());
                JsonObject responseObj = ShoppingCart.handleWebConnectData(call, this, response);
                if (responseObj != null) {
                    // "data" maps id strings to int flags, where any value above zero means
                    // selected. A row whose id is missing from this object keeps its current flag.
                    JsonObject data = responseObj.getAsJsonObject().getAsJsonObject("data");
                    RedbagEntity firstSelectedOne = null;
                    for (RedbagEntity element: dataList) {
                        String key = element.getId() + "";
                        if (data.has(key)) {
                            boolean selected = data.get(key).getAsInt() > 0;
                            element.setSelected(selected);
                            if (selected) {
                                firstSelectedOne = element;
                            }
                        } else if (element.isSelected()) {
                            firstSelectedOne = element;
                        }
                    }
                    // The button label is recomputed from the merged flags, so it reflects the
                    // server's answer rather than the requested set.
                    mAdapter.notifyDataSetChanged();
                    RedBagActivity.this.rightButton.setText(firstSelectedOne == null ? "不使用" : "使 用");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                ToastUtils.showToast(t.getMessage());
            }
        });
    }
}
