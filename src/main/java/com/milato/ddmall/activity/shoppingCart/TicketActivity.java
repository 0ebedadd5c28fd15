/*
 * Shows the user's coupons for the current cart, lets them pick one from the list or type a code,
 * and applies or drops the coupon through ShoppingCart. onCreate binds views, fills the code box
 * from Constant.codeString and starts getTicket, whose response fills dataList and the adapter.
 * Tapping a row's flag goes through onTongleSelectedListener to selectCoupon or unselectCoupon,
 * and both server replies feed handleCouponSelectedResponse, which rewrites every row's selected
 * value and the code box. selectedCoupon and the code box are kept in step through
 * setSelectedCoupon and the text watcher; the confirm and no-coupon buttons finish the activity
 * once ShoppingCart reports success.
 */
package com.milato.ddmall.activity.shoppingCart;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.constant.Constant;
import com.milato.ddmall.model.shopping_cart.ShoppingCart;
import com.milato.ddmall.utils.RemoteLogger;
import com.milato.ddmall.utils.ToastUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 优惠券列表界面
 */

public class TicketActivity extends AppCompatActivity {

    private static String TAG = TicketActivity.class.getSimpleName();
    private TicketAdapter mAdapter;
    private LinearLayoutManager mLayoutmanager = null;
    private WebService mWebService = null;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_ticket)
    EditText etTicket;
    @Bind(R.id.tv_tip_ticket_left)
    TextView tvTipTicketLeft;
    @Bind(R.id.tv_tip_ticket_right)
    TextView tvTipTicketRight;
    @Bind(R.id.btn_ok_ticket)
    Button btnOkTicket;
    @Bind(R.id.recycler_ticket_list)
    RecyclerView recyclerTicketList;
    @Bind(R.id.tv_ticket_used_tip)
    TextView tvTicketUsedTip;

    /**
     * Once getTicket has run, this is the same list instance the adapter shows, so selection
     * values written into its objects by handleCouponSelectedResponse appear after a notify
     * without handing the list over again.
     */
    private List<JsonObject> dataList = new ArrayList<>();

    /**
     * The list row whose code is in the code box, or null when there is none; it is an element of
     * dataList, so indexOf finds its row position.
     */
    private JsonObject selectedCoupon = null;

    private String intentFlag = "";
    private OnTongleSelectedListener onTongleSelectedListener = new OnTongleSelectedListener() {
        @Override
        public void onTongleSelected(JsonObject data) {
            // Each row's JsonObject must carry id, code and selected; a row that is already
            // selected is toggled off, and any other row is asked to become selected.
            int id = data.get("id").getAsInt();
            String code = data.get("code").getAsString();

            boolean selected = data.get("selected").getAsInt() > 0;
            if (selected) {
                // Deselecting clears every selection on the server rather than only this coupon.
                unselectCoupon(code, id);
            } else {
                selectCoupon(code, id);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        ButterKnife.bind(this);

        tvTitle.setText("使用优惠券");
        mAdapter = new TicketAdapter(onTongleSelectedListener);
        mLayoutmanager = new LinearLayoutManager(this);
        recyclerTicketList.setLayoutManager(mLayoutmanager);
        recyclerTicketList.setAdapter(mAdapter);
        recyclerTicketList.addItemDecoration(new ItemDecorationRedbag(this,R.drawable.bg_item_decoration));
        mWebService = WebConect.getInstance().getmWebService();
        // Pre-fills the code box with a code kept in Constant.codeString; this runs before the
        // text watcher is added, so it does not touch selectedCoupon.
        if (Constant.codeString != "" && !Constant.codeString.isEmpty()) {
            etTicket.setText(Constant.codeString);
        }
        getTicket();

        etTicket.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only matters while a list coupon is selected; with none selected, the
                // text is left as a free-typed code.
                if (selectedCoupon == null) {
                    return;
                }
                // setSelectedCoupon sets selectedCoupon before writing its code into the box, so
                // that write arrives here with equal text and is ignored; a null coupon leaves
                // selectedCoupon null and returns above.
                if (selectedCoupon.get("code").getAsString().equals(s.toString().trim()) == true) {
                    return;
                }
                Log.i(TAG, "afterTextChanged: "+s.toString());
                // Once the text differs from the selected code, the row is marked unselected only
                // locally and redrawn. For example, selected code AB12 edited to AB1 clears that
                // row's flag, and no request is sent to the server.
                selectedCoupon.addProperty("selected", 0);
                mAdapter.notifyItemChanged(dataList.indexOf(selectedCoupon));
                selectedCoupon = null;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); //统计时长
        // Re-read from the launching intent on every resume.
        intentFlag = getIntent().getStringExtra("INTENT_FLAG");
    }

    @Override
    protected void onPause() {
        super.onPause();
        
        MobclickAgent.onPause(this);
    }


    /**
     * 设置当前选中的优惠券
     * @param coupon
     *
     */
    private void setSelectedCoupon(JsonObject coupon) {
        // The field is set before setText so the text watcher sees a matching code, and null
        // writes an empty box; the cursor is then placed after the last character.
        selectedCoupon = coupon;
        String code = coupon==null?"":coupon.get("code").getAsString();
        etTicket.setText(code);
        Selection.setSelection(etTicket.getText(), code.length());
    }

    /**
     * 获得优惠券列表
     */
    private void getTicket() {
        mWebService.getCouponList("useNow").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                RemoteLogger.instance().info(TAG, response.body());

                JsonElement result = ShoppingCart.handleWebConnectData(call, this, response);
                if (result != null && result.isJsonObject()) {
                    JsonObject res = result.getAsJsonObject();
                    JsonElement data = res.get("data");
                    // A missing useable counts as false; it decides both whether the server's
                    // preselected coupon is taken over and whether the tip below the list is
                    // shown.
                    boolean useActionEnable = res.has("useable") && res.get("useable").getAsBoolean();
                    if (data.isJsonArray()) {
                        // A fresh list replaces the old one and is handed to the adapter, so both
                        // share it from here on, and non-object elements are skipped. If several
                        // rows come marked selected, the last one ends up in selectedCoupon.
                        dataList = new ArrayList<>();
                        for (JsonElement item : data.getAsJsonArray()) {
                            if (item.isJsonObject()) {
                                JsonObject obj = item.getAsJsonObject();
                                if (useActionEnable && obj.get("selected").getAsInt() > 0) {
                                    setSelectedCoupon(obj);
                                }
                                dataList.add(obj);
                            }
                        }
                        mAdapter.setDataList(dataList);
                    }
                    if(useActionEnable){
                        // INVISIBLE rather than GONE keeps the tip's space in the layout.
                        tvTicketUsedTip.setVisibility(View.INVISIBLE);
                    }else{
                        tvTicketUsedTip.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                ToastUtils.showToast(t.getMessage());
            }
        });
    }

    @OnClick({R.id.img_back, R.id.btn_ok_ticket, R.id.btn_no_ticket})
    public void doClick(View view){
        // The soft keyboard is hidden first for all three buttons, including back.
        Utils.hideSoftKeyboard(this);
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_no_ticket:
                confirmUnuseCoupon(true);
                break;
            case R.id.btn_ok_ticket:
                // The confirm button applies whatever trimmed code is in the box, whether it came
                // from the list or was typed.
                String code = etTicket.getText().toString().trim();
                confirmUserCoupon(code);
                break;
        }
    }

    /**
     * 选中优惠券
     * @param code
     * @param id
     *
     */
    private void selectCoupon(String code, Number id) {
        // The server answers with the selection state of the coupons, which
        // handleCouponSelectedResponse applies to the whole list; on a network failure the message
        // is shown and the list keeps its state.
        mWebService.setCouponSelected(id.intValue(), code).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                RemoteLogger.instance().info(TAG, response.body());
                JsonObject res = ShoppingCart.handleWebConnectData(call, this, response);
                if (res != null) {
                    handleCouponSelectedResponse(res);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                ToastUtils.showToast(t.getMessage());
            }
        });
    }


    /**
     * 取消选择优惠券
     * @param code
     * @param id
     *
     */
    private void unselectCoupon(String code, Number id) {
        // code and id are not sent; the request clears all selections and the activity stays open.
        unselectedAllCoupon(false);
    }

    /**
     * 取消所有已选的优惠券
     *
     *
     */
    private void unselectedAllCoupon(final boolean closeWhenSuccess) {
        mWebService.setCouponUnselected(true).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                RemoteLogger.instance().info(TAG, response.body());
                JsonObject res = ShoppingCart.handleWebConnectData(call, this, response);
                if (res != null) {
                    handleCouponSelectedResponse(res);
                }
                // Finishing depends only on the flag and on a response arriving, not on res being
                // non-null.
                if (closeWhenSuccess) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                ToastUtils.showToast(t.getMessage());
            }
        });
    }

    /**
     * 按服务端返回的 id→选中状态 刷新列表中各优惠券的选中状态
     */
    private void handleCouponSelectedResponse(JsonObject res) {

        // data maps coupon ids, as string keys, to selected values. The box is cleared first, then
        // each row takes its value, or 0 when its id is absent. For example, data {"12":1,"15":0}
        // with rows 12, 15 and 20 leaves only row 12 selected and puts its code in the box.
        JsonObject obj = res.getAsJsonObject().get("data").getAsJsonObject();
        setSelectedCoupon(null);
        for (JsonElement item : dataList) {
            JsonObject coupon = item.getAsJsonObject();
            int itemId = coupon.get("id").getAsInt();
            if (obj.has(""+itemId)) {
                int selected = obj.get(""+itemId).getAsInt();
                coupon.addProperty("selected", selected);
                if (selected > 0) {
                    setSelectedCoupon(coupon);
                }
            }
            else {
                coupon.addProperty("selected", 0);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 确认使用优惠券
     * @param code
     *
     */
    private void confirmUserCoupon(String code) {
        // 没有填写优惠码时提示用户选择
        if (code == null || code.length() <= 0) {
            ToastUtils.showToast("请选择优惠券");
            return;
        }

        // 使用优惠码，成功后关闭页面
        ShoppingCart.instance().useCoupon(code, new ShoppingCart.AsyncCallback() {
            // On success the activity closes; on failure a message is shown only when ctx is a
            // String.
            @Override
            public void callback(boolean result, Object ctx) {
                if (result) {
                    finish();
                }
                else {
                    if (ctx instanceof String) {
                        ToastUtils.showToast((String) ctx);
                    }
                }
            }
        });
    }

    /**
     * 不使用优惠券
     *
     *
     */
    private void confirmUnuseCoupon(final boolean closeWhenSuccess) {
        // ShoppingCart is always asked with true as its first argument; closeWhenSuccess only
        // decides whether to finish afterwards.
        ShoppingCart.instance().unuseCoupon(true, new ShoppingCart.AsyncCallback() {
            @Override
            public void callback(boolean result, Object ctx) {
                if (result) {
                    if (closeWhenSuccess) {
                        finish();
                    }
                }
                else {
                    if (ctx instanceof String) {
                        ToastUtils.showToast((String) ctx);
                    }
                }
            }
        });
    }
}
