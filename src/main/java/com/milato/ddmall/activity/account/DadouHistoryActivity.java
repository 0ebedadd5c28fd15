/*
 * Shows the user's dadou balance and a paged list of dadou records, loaded ten at a time. initData
 * requests the first page behind a spinner that cannot be cancelled. Pull-to-refresh requests
 * offset 0 again, and scrolling to the end requests the next ten at the current list size. All
 * three paths go through callbackDadouHistory, which updates the balance and total count and
 * appends rows to mListData. An HTTP 401 starts a re-login with cached credentials, and a
 * successful login clears the list and calls initData again.
 */
package com.milato.ddmall.activity.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.adapter.RecycleAdapterDadouHistory;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshLayout;
import com.milato.ddmall.customwidget.RefreshLayout.MaterialRefreshListener;
import com.milato.ddmall.entity.DadouHistoryEntity;
import com.milato.ddmall.entity.UserLogin;
import com.milato.ddmall.entity.params.LoginParams;
import com.milato.ddmall.utils.PreferencesUtils;
import com.milato.ddmall.utils.Utils;
import com.milato.ddmall.web.WebConect;
import com.milato.ddmall.web.WebService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description：达豆明细
 */
public class DadouHistoryActivity extends AppCompatActivity {

    @Bind(R.id.img_back)
    ImageView mImgback;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_dadou_num)
    TextView mTvDadouNum;
    @Bind(R.id.recycleview_dadouhistory)
    RecyclerView mRecycleview;
    @Bind(R.id.swipe_search_list)
    MaterialRefreshLayout mSwipeSearchList;

    private RecycleAdapterDadouHistory mAdapter;
    private List<DadouHistoryEntity.DataEntity> mListData;
    private WebService mWebservice = null;
    private ProgressDialog mDialogLoad = null;
    private LinearLayoutManager mLayoutManager;
    private LoginParams loginParams = null;
    /**
     * Last visible adapter position, refreshed on each scroll event and compared with the item
     * count when scrolling stops.
     */
    private int lastVisibleItem = 0;
    private boolean isLoadMore = false;
    /**
     * Total record count reported by the server; loading more stops once mListData reaches it.
     */
    private int countTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dadou_history);
        // Binding must follow setContentView so the ids resolve, and must precede initView, which
        // uses the bound views right away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTvTitle.setText("达豆流水明细");

        mDialogLoad = new ProgressDialog(this);
        mDialogLoad.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The user cannot dismiss this dialog; only the history callback closes it.
        mDialogLoad.setCancelable(false);
        mDialogLoad.setCanceledOnTouchOutside(false);
        mDialogLoad.setMessage("正在加载...");

        mWebservice = WebConect.getInstance().getmWebService();

        mLayoutManager = new LinearLayoutManager(this);
        mRecycleview.setLayoutManager(mLayoutManager);

        mAdapter = new RecycleAdapterDadouHistory(this);

        mListData = new ArrayList<>();

        mRecycleview.setAdapter(mAdapter);

        mRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: with countTotal 25 and 20 rows loaded, reaching the end requests offset
                // 20 with limit 10. Once 25 rows are loaded the size check fails and no request is
                // sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == mAdapter.getItemCount() - 1
                        && mListData.size() < countTotal && !isLoadMore) {
                    // Blocks further load-more requests until a response or failure clears the flag.
                    isLoadMore = true;
                    Call<DadouHistoryEntity> call = mWebservice.getDadouHistory(mListData.size(), 10);
                    call.enqueue(callbackDadouHistory);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        mSwipeSearchList.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //下拉刷新
                Call<DadouHistoryEntity> call = mWebservice.getDadouHistory(0, 10);
                // The list is not cleared here. The callback clears it when it finds the refresh
                // indicator still active, just before appending the new first page.
                call.enqueue(callbackDadouHistory);
            }
        });

    }

    private void initData() {
        // The credentials are re-read on each load, so a re-login uses the values cached at the
        // last load.
        initShares();
        if (Utils.isNetworkConnected(this)) {
            mDialogLoad.show();
            Call<DadouHistoryEntity> call = mWebservice.getDadouHistory(0, 10);
            call.enqueue(callbackDadouHistory);
        } else {
            Utils.showMsg(this, "网络不可用");
        }
    }

    /**
     * description:初始化取本地自动登录的用户名和密码
     */
    private void initShares() {
        String phone = PreferencesUtils.getString("phone_cache", "");
        String pwd = PreferencesUtils.getString("pwd_cache", "");
        loginParams = new LoginParams(phone, pwd, Utils.getVersionName());
    }


    /**
     * description:自动登录
     */
    private void getToken() {
        // loginParams must already be built by initShares. initData does that before any history
        // request can return 401.
        Call<UserLogin> callLogin = mWebservice.getToken(loginParams);
        callLogin.enqueue(callbackLogin);
    }

    private Callback<UserLogin> callbackLogin = new Callback<UserLogin>() {
        @Override
        public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    // After a successful re-login, the first page is requested again into an
                    // emptied list.
                    mListData.clear();
                    // The adapter is given the emptied list before the first page is fetched
                    // again.
                    mAdapter.setData(mListData);
                    initData();
                }
            }
        }

        @Override
        public void onFailure(Call<UserLogin> call, Throwable t) {
            Utils.showMsg(DadouHistoryActivity.this, "网络不可用");
        }
    };


    private Callback<DadouHistoryEntity> callbackDadouHistory = new Callback<DadouHistoryEntity>() {
        @Override
        public void onResponse(Call<DadouHistoryEntity> call, Response<DadouHistoryEntity> response) {
            if (mDialogLoad.isShowing())
                mDialogLoad.dismiss();
            isLoadMore = false;
            // Clearing only while the refresh indicator is active lets a refresh response replace
            // the list, while load-more responses append to it.
            if (mSwipeSearchList.isRefreshing()) {
                mSwipeSearchList.setRefreshing(false);
                mListData.clear();
            }
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    isLoadMore = false;
                    // countTotal is taken from the server on each success and controls both
                    // load-more and the loaded-all flag.
                    countTotal = response.body().getCount();
                    mTvDadouNum.setText("" + response.body().getDadou());
                    List<DadouHistoryEntity.DataEntity> listNew = response.body().getData();
                    mListData.addAll(listNew);
                    if (mListData.size() == 0) {
                        mAdapter.setIsEmpty(true);
                    }
                    mAdapter.setData(mListData);
                    if (mListData.size() == countTotal) {
                        /** 当获取到的数据总条数与服务器数据条数一样时，显示已全部加载*/
                        mAdapter.setIsLoadAll(true);
                    }
                }
            } else if (response.code() == 401) { //登录过期
                // On 401 the history request is not retried directly; getToken's callback re-runs
                // initData after a successful login.
                getToken();
            }
        }

        @Override
        public void onFailure(Call<DadouHistoryEntity> call, Throwable t) {
            if (mDialogLoad.isShowing())
                mDialogLoad.dismiss();
            isLoadMore = false;
            // A failure leaves mListData unchanged, so a failed refresh keeps the old rows.
            if (mSwipeSearchList.isRefreshing())
                mSwipeSearchList.setRefreshing(false);
        }
    };

    @OnClick(R.id.img_back)
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
