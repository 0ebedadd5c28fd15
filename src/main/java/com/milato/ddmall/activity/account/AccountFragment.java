/*
 * Shows the store's account page and routes its many entries to other screens. After initView sets
 * the title and VIP image, initDatas requests account info. A successful response fills the name
 * and balance labels, caches the shop id and toggles the new-item badges, and only then starts two
 * more requests, one for customer service contacts and one for order counts. The callbacks store
 * mAccountInfo and mServiceData, which doClick later reads to build intents, so several entries do
 * nothing or show a message until those responses arrive. A 401 from the account or service
 * request calls refreshToken.
 */
package com.milato.ddmall.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseFragment;
import com.milato.ddmall.activity.home.WebViewClientActivity;
import com.milato.ddmall.entity.AccountInfoEntity;
import com.milato.ddmall.entity.AllOrderCount;
import com.milato.ddmall.entity.ResponseEntity;
import com.milato.ddmall.entity.ServiceEntity;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView tvTitleMenu;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_account)
    TextView tvUserAccount;
    @Bind(R.id.tv_dadou_num)
    TextView tvDadouNum;
    @Bind(R.id.ll_account)
    LinearLayout llAccount;
    @Bind(R.id.img_new_message_tip)
    ImageView imgNewMessageTip;
    @Bind(R.id.img_new_red_bag)
    ImageView imgNewRedBag;
    @Bind(R.id.tv_service_time)
    TextView tvServiceTime;
    @Bind(R.id.tv_service_phone_num)
    TextView tvServicePhoneNum;
    @Bind(R.id.tv_red_num)
    TextView tvRedNum;
    @Bind(R.id.ll_go_red_bag)
    LinearLayout llGoRedBag;
    @Bind(R.id.tv_ticket_num)
    TextView tvTicketNum;
    @Bind(R.id.img_new_ticket)
    ImageView imgNewTicket;
    @Bind(R.id.ll_go_ticket)
    LinearLayout llGoTicket;
    @Bind(R.id.btn_go_order)
    Button btnGoOrder;
    @Bind(R.id.btn_go_feedback)
    Button btnGoFeedback;
    @Bind(R.id.btn_go_code)
    Button btnGoCode;
    @Bind(R.id.ll_go_service)
    LinearLayout llGoService;
    @Bind(R.id.tv_id_tip)
    TextView tvIdTip;
    @Bind(R.id.img_go_vip)
    ImageView imgGoVip;
    @Bind(R.id.btn_account_setting)
    Button btnAccountSetting;
    @Bind(R.id.btn_sale_info)
    Button btnSaleInfo;
    @Bind(R.id.tv_delivery_num)
    TextView tvDeliverNum;
    @Bind(R.id.tv_take_num)
    TextView tvTakeNum;
    @Bind(R.id.tv_evaluation_num)
    TextView tvEvaluationNum;
    /**
     * Taken from WebConect in onCreate and used by initDatas and the account callback, so those
     * must run after onCreate.
     */
    private WebService mWebservice = null;
    /**
     * Null until an account response with status 1 arrives; doClick checks it before reading the
     * store name or AIR_URL.
     */
    private AccountInfoEntity.StoreEntity mAccountInfo = null;
    /**
     * Set by a status-1 service response even when its phone list is empty, so code that reads it
     * must check the list as well as the field.
     */
    private ServiceEntity.DataEntity mServiceData = null;
    /**
     * Holds the last order counts from getOrderCount and is only read inside that callback.
     */
    private AllOrderCount allOrderCount;
    private VipLevelExperienceEntity mVipData;
    private int countVipNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebservice = WebConect.getInstance().getmWebService();
    }

    //可见
    @Override
    protected void lazyResumeLoad() {

    }



    /**
     * The layout returned here must contain every id the binder requires, or binding throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_account;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvTitleMenu.setText("我的");
        // The VIP badge comes from locally stored level data, so it shows before any network
        // reply.
        imgGoVip.setImageResource(SharedVipLevelDataUtils.getVipAccountDrwaId());
        // Starts the request chain; the service and order-count requests are sent from inside its
        // callback, not here.
        initDatas();
    }

    @Override
    public void initDatas() {
        // The call is enqueued, so this returns at once and the result arrives later in callback.
        Call<AccountInfoEntity> call = mWebservice.getAccountInfo();
        call.enqueue(callback);
    }

    /**
     * 账户信息回调
     */
    private Callback<AccountInfoEntity> callback = new Callback<AccountInfoEntity>() {
        // Only HTTP 200 with a non-null body and status 1 updates the page. Other statuses,
        // response codes other than 401, and onFailure leave the labels as they were.
        @Override
        public void onResponse(Call<AccountInfoEntity> call, Response<AccountInfoEntity> response) {
            if (response.code() == 200) {
                try {
                    if (response.body() != null && response.body().getStatus() == 1) {
                        // The service request is sent before mAccountInfo is read, so it goes out
                        // even if the store data below is null. In that case the exception is
                        // caught and printed, and getOrderCount is skipped.
                        Call<ServiceEntity> callService = mWebservice.getService();
                        callService.enqueue(callbackService);
                        mAccountInfo = response.body().getStore();
                        // The shop id is saved as a string under the key "shopid"; whatever getId
                        // returns is converted with + "".
                        PreferencesUtils.putString("shopid", mAccountInfo.getId() + "");//店铺id缓存
                        tvUserAccount.setText(mAccountInfo.getStoreName());
                        tvDadouNum.setText(mAccountInfo.getDadou() + "");
                        tvRedNum.setText(mAccountInfo.getGifts() + "");
                        tvTicketNum.setText(mAccountInfo.getCoupons() + "");

                        // Each badge is hidden only when its count is exactly 0; any other value,
                        // including a negative one, shows it.
                        int newRedNum = mAccountInfo.getNewRedGifts();
                        int newMessage = mAccountInfo.getNewMessages();
                        int newTicket = mAccountInfo.getNewGoupons();

                        if (newRedNum == 0) {
                            imgNewRedBag.setVisibility(View.GONE);
                        } else {
                            imgNewRedBag.setVisibility(View.VISIBLE);
                        }

                        if (newMessage == 0) {
                            imgNewMessageTip.setVisibility(View.GONE);
                        } else {
                            imgNewMessageTip.setVisibility(View.VISIBLE);
                        }

                        if (newTicket == 0) {
                            imgNewTicket.setVisibility(View.GONE);
                        } else {
                            imgNewTicket.setVisibility(View.VISIBLE);
                        }

                        // Order counts are requested only after the account data has been applied,
                        // so they never appear without a successful account response.
                        getOrderCount();
                    }
                } catch (Exception e) {
                    // This also catches setText on views already cleared by onDestroyView, so a
                    // late reply only prints a stack trace, although the shop id has already been
                    // cached by then.
                    e.printStackTrace();
                }
            } else if (response.code() == 401) {
                //重登
                refreshToken();
            }
        }

        // Network failures are ignored, so the page keeps its layout defaults and the later
        // requests are never sent.
        @Override
        public void onFailure(Call<AccountInfoEntity> call, Throwable t) {

        }
    };


    @Override
    protected void initListener() {

    }

    /**
     * Shows only the first telephone entry's time and number, and doClick dials that same first
     * entry.
     */
    private Callback<ServiceEntity> callbackService = new Callback<ServiceEntity>() {
        @Override
        public void onResponse(Call<ServiceEntity> call, Response<ServiceEntity> response) {
            if (response.code() == 200) {
                Log.i("status ", response.body().getStatus() + "   /================== ");
                if (response.body().getStatus() == 1) {
                    // Stored before the phone list is read; doClick also checks that the list
                    // has an entry before using it.
                    mServiceData = response.body().getData();

                    try {
                        if (mServiceData != null) {
                            // The time is wrapped in parentheses, so "9:00-18:00" shows as
                            // "(9:00-18:00)". An empty list makes get(0) throw; the exception is
                            // caught and both labels stay unchanged.
                            tvServiceTime.setText("(" + mServiceData.getTelephoneNum().get(0).getTime() + ")");
                            tvServicePhoneNum.setText("" + mServiceData.getTelephoneNum().get(0).getNumber());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (response.code() == 401) {
                // A 401 calls refreshToken; this request is not retried here.
                refreshToken();
            }
        }

        @Override
        public void onFailure(Call<ServiceEntity> call, Throwable t) {

        }
    };

    /**
     * One handler serves all these ids and dispatches on view.getId(). A new clickable id needs
     * both an entry in this list and a case below, otherwise clicks on it do nothing.
     */
    @OnClick({R.id.layout_go_vip, R.id.fra_news, R.id.fra_setting, R.id.lin_dadou, R.id.ll_go_red_bag,
            R.id.ll_go_ticket, R.id.lin_go_person_info, R.id.btn_go_order, R.id.rel_delivery, R.id.rel_take, R.id.rel_evaluation,
            R.id.btn_picking_red_package, R.id.btn_buy_statistical, R.id.btn_history,
            R.id.btn_kongnet, R.id.btn_sale_info, R.id.btn_go_feedback, R.id.btn_go_code, R.id.ll_go_service,
            R.id.user_agreement, R.id.privacy_agreement})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.layout_go_vip://vip等级
                // Before account info loads, the VIP screen still opens, but it gets an empty shop
                // name.
                if (mAccountInfo != null) {
                    startActivity(new Intent(getActivity(), VipActivity.class)
                            .putExtra("shop_name", mAccountInfo.getStoreName()));

                } else {
                    startActivity(new Intent(getActivity(), VipActivity.class)
                            .putExtra("shop_name", ""));
                }


                break;
            case R.id.fra_news://消息
                Intent intentNews = new Intent(getActivity(), MessageActivity.class);
                getActivity().startActivity(intentNews);
                break;
            case R.id.fra_setting://设置
                Intent intentSetting = new Intent(getActivity(), SettingActivity.class);
                getActivity().startActivity(intentSetting);
                break;
            case R.id.lin_dadou:
                startActivity(new Intent(getActivity(), DadouHistoryActivity.class));
                break;
            case R.id.ll_go_red_bag://红包管家
                Intent intentRed = new Intent(getActivity(), RedbagListActivity.class);
                getActivity().startActivity(intentRed);
                break;
            case R.id.ll_go_ticket://优惠券管家
                Intent intentTicket = new Intent(getActivity(), TicketAccountActivity.class);
                startActivity(intentTicket);
                break;
            case R.id.lin_go_person_info:
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.btn_go_order:
                Intent intentOrder = new Intent(getActivity(), MyOrderActivity.class);
                startActivity(intentOrder);
                break;
            case R.id.rel_delivery: //待发货
                // The three order shortcuts open MyOrderActivity with state 1, 3 or 4, while
                // btn_go_order opens it with no state extra.
                startActivity(new Intent(getActivity(), MyOrderActivity.class)
                        .putExtra("state", 1));
                break;
            case R.id.rel_take://待取货
                startActivity(new Intent(getActivity(), MyOrderActivity.class)
                        .putExtra("state", 3));
                break;
            case R.id.rel_evaluation://去评价
                startActivity(new Intent(getActivity(), MyOrderActivity.class)
                        .putExtra("state", 4));
                break;
            case R.id.btn_picking_red_package://抢红包
                startActivity(new Intent(getActivity(), PickingRedPackageActivity.class));
                break;
            case R.id.btn_buy_statistical://统计
                startActivity(new Intent(getActivity(), StockStatsActivity.class));
                break;
            case R.id.btn_history://浏览历史
                startActivity(new Intent(getActivity(), BrowsingHistoryActivity.class));
                break;
            case R.id.btn_kongnet:
                // This entry and the two agreement entries do nothing until mAccountInfo is set;
                // all three pass AIR_URL with web_type 3.
                if (mAccountInfo != null) {
                    Intent intent = new Intent(getActivity(), WebViewClientActivity.class);
                    intent.putExtra("url", mAccountInfo.getAIR_URL());
                    intent.putExtra("web_type", 3);
                    startActivity(intent);
                }
                break;
            case R.id.btn_sale_info:
                startActivity(new Intent(getActivity(), SaleInfoActivity.class));
                break;
            case R.id.btn_go_feedback://意见反馈
                Intent intentFeedback = new Intent(getActivity(), FeedbackActivity.class);
                getActivity().startActivity(intentFeedback);
                break;
            case R.id.btn_go_code://我的二维码
                Intent intentCode = new Intent(getActivity(), MycodeActivity.class);
                getActivity().startActivity(intentCode);
                break;
            case R.id.ll_go_service://客服
                // Until a status-1 service response with a telephone entry arrives, a message is
                // shown instead of the dialer.
                if (mServiceData == null || mServiceData.getTelephoneNum() == null
                        || mServiceData.getTelephoneNum().isEmpty()) {
                    Utils.showMsg(getActivity(), "暂无客服信息");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; a number 12345 becomes the URI tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mServiceData.getTelephoneNum().get(0).getNumber()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.user_agreement://用户协议
                if (mAccountInfo != null) {
                    Intent intent1 = new Intent(getActivity(), UserAgreementActivity.class);
                    intent1.putExtra("url", mAccountInfo.getAIR_URL());
                    intent1.putExtra("web_type", 3);
                    startActivity(intent1);
                }
                break;
            case R.id.privacy_agreement://隐私协议
                if (mAccountInfo != null) {
                    Intent intent2 = new Intent(getActivity(), PrivacyAgreementActivity.class);
                    intent2.putExtra("url", mAccountInfo.getAIR_URL());
                    intent2.putExtra("web_type", 3);
                    startActivity(intent2);
                }
                break;
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Callbacks still pending then find those fields null, and
        // each callback's try block catches the resulting exception.
        ButterKnife.unbind(this);
    }


    /**
     * btn_account_setting has its own handler and is not in doClick's id list, so it opens
     * SettingAccountActivity directly.
     */
    @OnClick(R.id.btn_account_setting)
    public void onClick() {
        startActivity(new Intent(getActivity(), SettingAccountActivity.class));
    }

    /**
     * Requests order counts through the inherited webService field, passing "time", and only after
     * a successful account response.
     */
    private void getOrderCount() {
        Call<ResponseEntity<AllOrderCount>> entityCall = webService.getOrderCount("time");
        entityCall.enqueue(new Callback<ResponseEntity<AllOrderCount>>() {
            @Override
            public void onResponse(Call<ResponseEntity<AllOrderCount>> call, Response<ResponseEntity<AllOrderCount>> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getStatus() == 1) {
                            try {
                                allOrderCount = response.body().getData();

                                // Each count label is shown only for a positive count and is
                                // capped at two characters: 12 shows "9+", 9 shows "9", and 0
                                // hides the label.
                                if (allOrderCount.getPrepareCount() > 0) {
                                    tvDeliverNum.setVisibility(View.VISIBLE);
                                    tvDeliverNum.setText(allOrderCount.getPrepareCount() > 9 ? "9+" : "" + allOrderCount.getPrepareCount());

                                } else {
                                    tvDeliverNum.setVisibility(View.GONE);
                                }

                                if (allOrderCount.getOnWayCount() > 0) {
                                    tvTakeNum.setVisibility(View.VISIBLE);
                                    tvTakeNum.setText(allOrderCount.getOnWayCount() > 9 ? "9+" : "" + allOrderCount.getOnWayCount());

                                } else {
                                    tvTakeNum.setVisibility(View.GONE);
                                }

                                if (allOrderCount.getEstimateCount() > 0) {
                                    tvEvaluationNum.setVisibility(View.VISIBLE);
                                    tvEvaluationNum.setText(allOrderCount.getEstimateCount() > 9 ? "9+" : "" + allOrderCount.getEstimateCount());

                                } else {
                                    tvEvaluationNum.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // A failed request leaves the labels with their previous visibility and text.
            @Override
            public void onFailure(Call<ResponseEntity<AllOrderCount>> call, Throwable t) {

            }
        });

    }


}
