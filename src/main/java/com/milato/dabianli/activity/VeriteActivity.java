/*
 * Handles the write-off of one card whose number arrives in the intent extra "cardNo". It loads
 * the card through Api.getCardInfo, renders its goods, validity and status, and on confirmation
 * calls Api.veriteCard. The card JSON and any scanned gift-item code are kept in fields, so
 * updateCardInfo can render the card again when a scan returns. A shop summary header is filled
 * from ShopInfo and refreshed by its change listener. The REQUESTID counter ties card and
 * write-off-info replies to the latest load, and the confirm listener keeps its own in-flight flag
 * to block repeated submits.
 */
package com.milato.dabianli.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.milato.dabianli.utils.Api;
import com.milato.dabianli.utils.ShopInfo;
import com.milato.ddmall.R;
import com.milato.ddmall.activity.scancode.QRScannerActivity;
import com.milato.ddmall.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class VeriteActivity extends BaseActivity {

    private static String TAG = VeriteActivity.class.getSimpleName();

    /**
     * Incremented by each loadCardInfo call; replies tagged with an older value are ignored.
     */
    private int REQUESTID;
    private String cardNo;
    private View tipsView;
    private Button button_leftView;
    /**
     * Holds the last card JSON returned by getCardInfo. It stays null until the first successful
     * load and is reused when a scan result renders the card again.
     */
    private JSONObject cardInfo;
    private Button button_rightView;
    private Button verite_records_btnView;
    private TextView shop_idView;
    private TextView shop_nameView;
    private TextView verite_count_todyView;
    private TextView verite_count_monthView;
    private ImageView goods_imageView;
    private TextView goods_titleView;
    private TextView goods_subtitleView;
    private TextView activity_time_validView;
    private TextView activity_statusView;
    private TextView verite_timeView;
    private TextView verite_shopView;
    private TextView verite_couponView;
    private View extraView;
    private TextView explainationView;
    private TextView anotationView;
    private View verite_infoView;
    private View contentView;
    private View extraGoodsInfoView;
    private TextView extraGoodsIdView;
    private ImageView tips_iconView;
    private TextView tips_messageView;
    private View actionView;
    /**
     * Holds the code of the gift item scanned for SKU-type rules. Null means nothing has been
     * scanned yet, and loadCardInfo clears it before each load.
     */
    private String extraGoodsId;
    private View activityStatusView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dbl_activity_verite);
        initNavItems();
        initView();
        // Fills the header once here, because the change listener is only added later, in
        // onResume.
        updateShopOutline();

        cardNo = getIntent().getStringExtra("cardNo");
        // Without a cardNo extra nothing is loaded, and the content area stays hidden as initView
        // left it.
        if (cardNo != null) {
            reloadData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 添加监听，当门店信息刷新时，触发界面信息重新设置
        ShopInfo.addListener(this, new ShopInfo.OnChangeListener() {
            // Refreshes the header ID, name and the daily and monthly counts whenever ShopInfo
            // reports a change.
            @Override
            public void onChange() {
                updateShopOutline();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码返回，记录所赠单品并刷新卡信息
        if (data != null) {
            String code = data.getStringExtra("code");
            if (code != null) {
                // The scanned code becomes the gift item ID, and the stored card is rendered
                // again. For a pending SKU card, this switches the right button from scanning to
                // confirming.
                extraGoodsId = code;
                updateCardInfo(cardInfo);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 界面销毁，取消监听
        ShopInfo.removeListener(this);
    }

    @Override
    protected void reloadData() {
        // Overrides a superclass hook and adds the card lookup after the base behaviour.
        super.reloadData();
        loadCardInfo();
    }

    /**
     * 加载控件信息
     */
    private void initView() {
        contentView = findViewById(R.id.dbl_content);
        tipsView = findViewById(R.id.dbl_tips);
        activityStatusView = findViewById(R.id.activity_status);
        verite_infoView = findViewById(R.id.dbl_verite_info);
        actionView = findViewById(R.id.dbl_action);
        shop_idView = (TextView) findViewById(R.id.dbl_shop_id);
        shop_nameView = (TextView) findViewById(R.id.dbl_shop_name);
        verite_count_todyView = (TextView) findViewById(R.id.dbl_verite_count_tody);
        verite_count_monthView = (TextView) findViewById(R.id.dbl_verite_count_month);
        verite_records_btnView = (Button) findViewById(R.id.dbl_verite_records_btn);
        tips_iconView = (ImageView) findViewById(R.id.dbl_tips_icon);

        tips_messageView = (TextView) findViewById(R.id.dbl_tips_message);
        goods_imageView = (ImageView) findViewById(R.id.dbl_goods_image);
        goods_titleView = (TextView) findViewById(R.id.dbl_goods_title);
        goods_subtitleView = (TextView) findViewById(R.id.dbl_goods_subtitle);
        activity_time_validView = (TextView) findViewById(R.id.dbl_activity_time_valid);
        activity_statusView = (TextView) findViewById(R.id.dbl_activity_status);
        verite_timeView = (TextView) findViewById(R.id.dbl_verite_time);
        verite_shopView = (TextView) findViewById(R.id.dbl_verite_shop);
        verite_couponView = (TextView) findViewById(R.id.dbl_verite_coupon);
        extraView = findViewById(R.id.dbl_extra);
        explainationView = (TextView) findViewById(R.id.dbl_explaination);
        anotationView = (TextView) findViewById(R.id.dbl_anotation);
        extraGoodsInfoView = findViewById(R.id.dbl_extra_goods_info);
        extraGoodsIdView = (TextView) findViewById(R.id.dbl_extra_goods_id);
        button_leftView = (Button) findViewById(R.id.dbl_button_left);
        button_rightView = (Button) findViewById(R.id.dbl_button_right);

        // Content stays hidden until a card has been rendered; resetViewVisiblity makes it
        // visible.
        contentView.setVisibility(View.GONE);
        verite_records_btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VeriteActivity.this, VeriteRecordsActivity.class));
            }
        });
        // The left button finishes this screen and returns to the one below it.
        button_leftView.setOnClickListener(backHomeListener);
        setTitle("核销");
    }

    /**
     * 刷新门店信息（头部）
     */
    private void updateShopOutline() {
        shop_idView.setText("店铺ID：" + ShopInfo.getShopId());
        shop_nameView.setText("您的店铺：" + ShopInfo.getShopName());
        verite_count_todyView.setText("今日核销：" + ShopInfo.getVeriteToday() + "张");
        verite_count_monthView.setText("本月核销：" + ShopInfo.getVeriteMonth() + "张");
    }

    private View.OnClickListener backHomeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * 刷新卡信息
     * @param cardInfo 卡信息
     */
    private void updateCardInfo(JSONObject cardInfo) {
        // optInt yields 0 when status is absent, which falls to the non-pending branch and its
        // label for code 0.
        int status = cardInfo.optInt("status");
        JSONObject xCard = cardInfo.optJSONObject("xCard");
        JSONObject xCardRule = cardInfo.optJSONObject("xCardRule");

        // Every section is first set back to its default visibility, so state from an earlier
        // render, such as a success or failure tip, does not carry over.
        resetViewVisiblity();

        button_leftView.setVisibility(View.VISIBLE);
        activityStatusView.setVisibility(View.VISIBLE);

        String goodImageUrl = xCard.optString("img");
        // No image request is made for an empty URL, so the image view keeps whatever it showed
        // before.
        if (goodImageUrl != null && goodImageUrl.length() != 0) {
            Picasso.with(this).load(goodImageUrl).into(goods_imageView);
        }

        goods_titleView.setText(xCard.optString("title"));
        goods_subtitleView.setText(xCard.optString("subTitle"));

        // Server times arrive as yyyy-MM-dd HH:mm:ss and are shown as yyyy.MM.dd. If either time
        // cannot be parsed, the validity line keeps its earlier text.
        try {
            DateFormat displayFormat = new SimpleDateFormat("yyyy.MM.dd");
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date beginTime = dateFormat.parse(cardInfo.optString("beginTime"));
            Date endTime = dateFormat.parse(cardInfo.optString("endTime"));
            activity_time_validView.setText("有效期：" + displayFormat.format(beginTime) + " - " + displayFormat.format(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        explainationView.setText(xCard.optString("offerDesc"));
        anotationView.setText(xCard.optString("useDesc"));

        // Status 1 is the only state handled as pending write-off; every other code shows its
        // label and loads the past write-off details.
        if (status == 1) {
            activity_statusView.setText("待核销");

            extraView.setVisibility(View.VISIBLE);
            // An SKU rule needs a gift item scanned first. Until extraGoodsId is set, the right
            // button opens the scanner; once a code returns, it confirms the write-off.
            if (xCardRule != null && "SKU".equals(xCardRule.optString("goodType"))) {
                Log.i(TAG, "updateCardInfo: " + extraGoodsId);
                if (extraGoodsId != null) {
                    extraGoodsInfoView.setVisibility(View.VISIBLE);
                    extraGoodsIdView.setText(extraGoodsId);
                    button_rightView.setText("确认核销");
                    button_rightView.setOnClickListener(veriteListener);
                } else {
                    extraGoodsInfoView.setVisibility(View.GONE);
                    button_rightView.setText("扫描所赠单品");
                    button_rightView.setOnClickListener(scanExtraGoodsId);
                }
            } else {
                button_rightView.setVisibility(View.VISIBLE);
                button_rightView.setText("确认核销");
                button_rightView.setOnClickListener(veriteListener);
            }
        } else {
            activity_statusView.setText(getSatusString(status));

            button_rightView.setVisibility(View.GONE);
            // Hides the action button and fetches when and where the card was written off.
            loadVeriteInfo(cardInfo);
        }
    }

    /**
     * 获取核销状态
     * @param status 状态码
     * @return 相应的状态
     */
    private String getSatusString(int status) {
        // Codes 0 and 3 share one label, and any code outside 0 to 5 gets the same label as 2.
        switch (status) {
            case 0:
                return "已失效";
            case 1:
                return "待核销";
            case 2:
                return "已核销";
            case 3:
                return "已失效";
            case 4:
                return "已结算";
            case 5:
                return "已作废";
            default:
                return "已核销";
        }
    }

    /**
     * 刷新核销界面视图
     */
    private void resetViewVisiblity() {
        // Sets the baseline before each render: content and action row shown; tips, left button,
        // write-off info, extra section, status row and gift info hidden. Callers then reveal what
        // their state needs.
        contentView.setVisibility(View.VISIBLE);
        actionView.setVisibility(View.VISIBLE);

        tipsView.setVisibility(View.GONE);
        button_leftView.setVisibility(View.GONE);

        verite_infoView.setVisibility(View.GONE);
        extraView.setVisibility(View.GONE);
        activityStatusView.setVisibility(View.GONE);

        extraGoodsInfoView.setVisibility(View.GONE);
    }

    /**
     * 点击提交核销记录，刷新视图
     */
    private View.OnClickListener veriteListener = new View.OnClickListener() {
        // A private counter that hides the activity's REQUESTID and serves as an in-flight flag.
        // It is 1 while a write-off request is pending, so further taps return early until a reply
        // sets it back to 0.
        private int REQUESTID = 0;
        @Override
        public void onClick(View view) {
            if (REQUESTID != 0) return;
            REQUESTID ++;
            // Reads the gift code from the displayed text, not from extraGoodsId, and trims
            // surrounding spaces.
            String extraGoodsCode = extraGoodsIdView.getText().toString().trim();
            Api.veriteCard(cardNo, extraGoodsCode).on(new Api.OnResult() {
                @Override
                public void onSuccess(Api.ApiResponse response) {
                    tipsView.setVisibility(View.VISIBLE);
                    button_leftView.setVisibility(View.GONE);
                    extraView.setVisibility(View.GONE);
                    activityStatusView.setVisibility(View.GONE);
                    tips_iconView.setImageResource(R.mipmap.dbl_icon_success);
                    tips_messageView.setText("核销成功");
                    button_rightView.setText("继续核销");
                    // After success the right button only finishes this screen, so the next card
                    // is started from the screen below.
                    button_rightView.setOnClickListener(backHomeListener);
                    REQUESTID = 0;

                    // Reloads shop data so the header counts can pick up the new write-off.
                    ShopInfo.reload();
                }

                @Override
                public void onFail(int code, String message) {
                    tipsView.setVisibility(View.VISIBLE);
                    button_leftView.setVisibility(View.GONE);
                    extraView.setVisibility(View.GONE);
                    activityStatusView.setVisibility(View.GONE);
                    tips_iconView.setImageResource(R.mipmap.dbl_icon_fail);
                    tips_messageView.setText(message);
                    button_rightView.setText("重新核销");
                    // After failure the right button reloads the card, which renders it again from
                    // the server's current state.
                    button_rightView.setOnClickListener(reveriteListener);
                    REQUESTID = 0;
                }
            });
        }
    };

    /**
     * 重新加载数据
     */
    private View.OnClickListener reveriteListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loadCardInfo();
        }
    };

    /**
     * 加载卡信息
     */
    private void loadCardInfo() {
        if (cardNo == null || cardNo.length() == 0) {
            ToastUtils.showToast("请输入卡号！");
            return;
        }
        // A new number marks this as the latest load; the check in onSuccess drops replies to
        // older loads.
        final int requestId = ++REQUESTID;
        // Cleared before each load, so a reloaded card needs its gift item scanned again.
        extraGoodsId = null;
        Api.getCardInfo(cardNo).on(new Api.OnResult() {
            @Override
            public void onSuccess(Api.ApiResponse response) {
                if (requestId == REQUESTID) {
                    cardInfo = response.asJSONObject();
                    updateCardInfo(cardInfo);
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * 扫描二维码获取商品Id
     */
    private View.OnClickListener scanExtraGoodsId = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivityForResult(new Intent(VeriteActivity.this, QRScannerActivity.class), 0);
        }
    };

    /**
     * 加载核销信息
     *
     * @param cardInfo 卡信息
     */
    private void loadVeriteInfo(JSONObject cardInfo) {
        // Reuses the current number instead of incrementing it. This ties the reply to the card
        // load that triggered it, and the reply is dropped if a newer loadCardInfo runs first.
        final int requestId = REQUESTID;
        Api.getCardVeriteInfo(cardNo).on(new Api.OnResult() {
            @Override
            public void onSuccess(Api.ApiResponse response) {
                if (requestId == REQUESTID) {
                    verite_infoView.setVisibility(View.VISIBLE);
                    // The catch covers both parse errors and missing nested objects. Fields set
                    // before the failure keep their new text, and the rest keep their earlier
                    // text.
                    try {
                        DateFormat displayFormat = new SimpleDateFormat("yyyy.MM.dd");
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date time = dateFormat.parse(response.asJSONObject().optString("createdAt"));
                        verite_timeView.setText("核销时间：" + displayFormat.format(time));
                        // The discount amount comes from the card's rule, not from the write-off
                        // info reply.
                        verite_couponView.setText("优惠金额：¥ " + cardInfo.optJSONObject("xCardRule").optString("offerPrice") + " 元");
                        verite_shopView.setText("核销店铺：" + response.asJSONObject().optJSONObject("xStore").optString("name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed lookup leaves the write-off info section hidden, as resetViewVisiblity set
            // it.
            @Override
            public void onFail(int code, String message) {
            }
        });
    }
}
